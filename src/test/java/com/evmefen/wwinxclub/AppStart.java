/*
 * Keeps a list that stands for the back stack: each intent aimed at the app's own package is built
 * into a new activity on top, and intents to anything else are only printed. Each step sleeps a
 * little in real time, then moves the main looper one second. Finished screens are dropped, and
 * the run ends when none remain or after 30 steps. The top screen is read each step, and the head
 * of the tap queue is removed only when a view for it was found and clicked.
 */
package com.evmefen.wwinxclub;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Deque;
import java.util.List;

/**
 * The start, outside the plain test run: mvn test -Dtest=AppStart [-Dtap=Offer,Close]. It plays the
 * host's part: starts the manifest's launcher activity, runs the main looper through the app's
 * timers for 30 s, follows each activity that the app starts, and prints the screen on top and the
 * texts it shows each time they change. -Dtap lists the words of the views to tap, in turn, once
 * they show.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void run() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        List<Activity> screens = new ArrayList<>();
        // An unset property splits to one empty string, which read treats as no word, so nothing
        // is tapped. Once every word is popped, peek gives null.
        Deque<String> taps = new ArrayDeque<>(Arrays.asList(System.getProperty("tap", "").split(",")));
        screens.add(start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())));
        String shown = "";
        for (int second = 0; second < 30 && !screens.isEmpty(); second++) {
            // Real time for the app's background threads, such as network reads, whose answers the
            // paused looper clock cannot hurry.
            Thread.sleep(300);
            // Moves the paused looper's clock one second and runs every timer that falls due
            // within it.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            // getNextStartedActivity removes each intent as it returns it, so this drains
            // everything started since the last step.
            for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
                // An intent with no component compares against null and is printed rather than
                // started, as are components in other packages.
                if (app.getPackageName().equals(next.getComponent() == null ? null : next.getComponent().getPackageName())) {
                    screens.add(start(next));
                } else {
                    System.out.println("opens " + next.getDataString() + " in " + next.getPackage());
                }
            }
            screens.removeIf(Activity::isFinishing);
            if (screens.isEmpty()) {
                break;
            }
            // The screen started last is taken as the one on top.
            Activity top = screens.get(screens.size() - 1);
            List<String> texts = new ArrayList<>();
            View tap = read(top.getWindow().getDecorView(), texts, taps.peek());
            // The key joins the local class name and the list's text, e.g. Cpa[Offer of the day,
            // 10], so each tick of a shown counter counts as a change.
            if (!shown.equals(top.getLocalClassName() + texts)) {
                shown = top.getLocalClassName() + texts;
                System.out.println(top.getLocalClassName() + " " + texts);
            }
            // The word stays at the head of the queue until a view carrying it shows, so taps
            // happen in the given order.
            if (tap != null) {
                System.out.println("tap " + taps.pop());
                tap.performClick();
            }
        }
        System.out.println("done");
    }

    private static Activity start(Intent intent) throws ClassNotFoundException {
        // The component names a class on the test's classpath; setup runs it through create, start
        // and resume with the intent attached.
        Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Collects the texts shown under the view, and returns the shown view that carries the word (a picture once it has one). */
    private static View read(View view, List<String> texts, String word) {
        // A hidden view and everything under it are skipped, for texts and taps alike.
        if (!view.isShown()) {
            return null;
        }
        CharSequence text = view instanceof TextView ? ((TextView) view).getText() : null;
        if (text != null && text.length() > 0) {
            texts.add(text.toString());
        }
        // A view matches by its text or its content description. An ImageView matched by
        // description counts only once it has a drawable, so a picture is not tapped before it
        // loads.
        View found = word != null && !word.isEmpty() && (text != null && word.contentEquals(text)
                || word.contentEquals(String.valueOf(view.getContentDescription()))
                && !(view instanceof ImageView && ((ImageView) view).getDrawable() == null)) ? view : null;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View child = read(((ViewGroup) view).getChildAt(i), texts, word);
            // Keeps the first match in depth-first order, yet still visits every child so that all
            // texts are collected.
            found = found == null ? child : found;
        }
        return found;
    }
}
