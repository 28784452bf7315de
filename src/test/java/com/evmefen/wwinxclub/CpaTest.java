/*
 * Robolectric tests of Cpa against a TestDatabase serving an ogadsImages node. They check the
 * title's text, colour and centring, a button picture that opens the offer link, and a ten-second
 * countdown that cycles through three slide pictures. They then check that the count is hidden and
 * the close button appears a second later. A separate test checks that a tree arriving after
 * destroy starts no countdown.
 */
package com.evmefen.wwinxclub;

import static com.evmefen.wwinxclub.TestDatabase.shown;
import static com.evmefen.wwinxclub.TestDatabase.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class CpaTest {
    static final String TREE = "{\"ogadsImages\": {\"btnimage\": \"URL/btn.png\", \"lien1\": \"URL/one.png\","
            + " \"lien2\": \"URL/two.png\", \"lien3\": \"URL/three.png\", \"title\": \"Offer of the day\","
            + " \"urloffer\": \"http://offer.test/go\", \"ColorTitle\": \"#123456\"}}";

    @Test
    public void showsTheOfferAndItsSlidesThroughTheCountdown() throws Exception {
        // Each picture has its own side, 5, 10, 20 or 30, so the width of a loaded bitmap tells
        // which file it is. Releasing right after setup makes the tree land at a known looper
        // time.
        try (TestDatabase db = new TestDatabase(TREE).picture("btn", 5).picture("one", 10).picture("two", 20).picture("three", 30).hold()) {
            Cpa cpa = Robolectric.buildActivity(Cpa.class).setup().get();
            db.release();
            TextView title = cpa.findViewById(R.id.txtTitle);
            TextView count = cpa.findViewById(R.id.textView);
            ImageView button = cpa.findViewById(R.id.button2);
            ImageView slide = cpa.findViewById(R.id.imageView4);
            View close = cpa.findViewById(R.id.button3);
            waitFor(() -> shown(button) != null);
            assertEquals("Offer of the day", title.getText().toString());
            assertEquals(Color.parseColor("#123456"), title.getCurrentTextColor());
            assertEquals(Gravity.CENTER, title.getGravity());
            assertEquals(5, shown(button).getWidth());

            button.performClick();
            Intent offer = shadowOf(cpa).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, offer.getAction());
            assertEquals("http://offer.test/go", offer.getDataString());
            assertEquals("com.android.chrome", offer.getPackage());

            assertEquals("10", count.getText().toString());
            // Each row gives the seconds to advance, the count expected, and the expected slide
            // width. After 2, 4, 6 and 7 seconds in total, the count is 8, 6, 4 and 3 and the
            // slides are one, two, three, then one again.
            int[][] slides = {{2, 8, 10}, {2, 6, 20}, {2, 4, 30}, {1, 3, 10}};
            for (int[] step : slides) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(step[0]));
                assertEquals(String.valueOf(step[1]), count.getText().toString());
                // Slide pictures load on a background thread, so this polls for them. step is
                // effectively final in each pass, so the lambda may read it.
                waitFor(() -> shown(slide) != null && shown(slide).getWidth() == step[2]);
            }
            // At 8 s in total the count, imageView2 and close are expected to be hidden; one more
            // second shows close.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            assertEquals(View.INVISIBLE, count.getVisibility());
            assertEquals(View.INVISIBLE, cpa.findViewById(R.id.imageView2).getVisibility());
            assertEquals(View.INVISIBLE, close.getVisibility());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            assertEquals(View.VISIBLE, close.getVisibility());
            close.performClick();
            assertTrue(cpa.isFinishing());
        }
    }

    @Test
    public void dataThatComesAfterTheScreenIsClosedStartsNoCountdown() throws Exception {
        try (TestDatabase db = new TestDatabase(TREE).hold()) {
            ActivityController<Cpa> screen = Robolectric.buildActivity(Cpa.class).setup();
            TextView count = screen.get().findViewById(R.id.textView);
            screen.pause().stop().destroy();
            db.release();
            // Empty text means the countdown never began on the destroyed screen.
            assertEquals("", count.getText().toString());
        }
    }
}
