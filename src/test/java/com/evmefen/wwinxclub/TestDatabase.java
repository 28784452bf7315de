package com.evmefen.wwinxclub;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;

import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

/** A database server on this machine for the tests: the tree at /.json, and square pictures. */
class TestDatabase implements AutoCloseable {
    final String url;
    private final HttpServer server;
    private final Map<String, byte[]> files = new HashMap<>();
    /**
     * volatile because server threads read it. A count of 0 lets every answer through at once.
     */
    private volatile CountDownLatch held = new CountDownLatch(0);

    TestDatabase(String tree) throws IOException {
        // Port 0 lets the system choose a free port, read back on the next line.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        url = "http://127.0.0.1:" + server.getAddress().getPort();
        files.put("/.json", tree.replace("URL", url).getBytes(StandardCharsets.UTF_8));
        server.createContext("/", exchange -> {
            try {
                // An interrupted wait restores the flag and answers at once.
                held.await();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            byte[] body = files.get(exchange.getRequestURI().getPath());
            // A length of -1 tells the server that no body follows.
            exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                if (body != null) {
                    out.write(body);
                }
            }
        });
        server.start();
        System.setProperty("firebase.database.url", url);
    }

    /** Serves a picture of side × side pixels at /name.png. */
    TestDatabase picture(String name, int side) throws IOException {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(side, side, BufferedImage.TYPE_INT_RGB), "png", png);
        files.put("/" + name + ".png", png.toByteArray());
        return this;
    }

    /** Holds back every answer until {@link #release()}. */
    TestDatabase hold() {
        held = new CountDownLatch(1);
        return this;
    }

    /**
     * Runs what is due on the main looper, lets the held answers go, waits until the tree's answer
     * reaches the main looper, and runs it there.
     */
    void release() throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idle();
        held.countDown();
        // Sleeps at most 500 × 10 ms, 5 s, while nothing is queued, that is, until the answer's
        // post lands on the looper.
        for (int i = 0; i < 500 && shadowOf(Looper.getMainLooper()).isIdle(); i++) {
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper, without moving its clock, until the condition holds. */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            // idle runs only tasks already due, so timers set for later stay pending.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(10);
        }
        fail("timed out");
    }

    /** The picture that a view shows, or null. */
    static Bitmap shown(ImageView view) {
        return view.getDrawable() instanceof BitmapDrawable ? ((BitmapDrawable) view.getDrawable()).getBitmap() : null;
    }

    @Override
    public void close() {
        // Counting down first frees any handler thread still blocked in await.
        held.countDown();
        server.stop(0);
        System.clearProperty("firebase.database.url");
    }
}
