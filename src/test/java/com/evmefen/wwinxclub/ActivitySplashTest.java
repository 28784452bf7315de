/*
 * Robolectric tests of the splash screen. One checks that its root view takes one of three
 * drawables as its background. It also checks that the screen starts HomeActivity and finishes
 * itself once three seconds of main-looper time have passed. Another checks that a turn to
 * landscape is logged under the Orientation tag.
 */
package com.evmefen.wwinxclub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ActivitySplashTest {

    @Test
    public void showsOneOfTheBackgroundsThenHandsOverToHomeAfterThreeSeconds() {
        ActivitySplash splash = Robolectric.buildActivity(ActivitySplash.class).setup().get();
        // getCreatedFromResId gives the drawable resource id the background was inflated from, so
        // it can be compared with the R ids below.
        int background = shadowOf(splash.findViewById(R.id.rela).getBackground()).getCreatedFromResId();
        assertTrue(Arrays.asList(R.drawable.spalch1, R.drawable.splash2, R.drawable.spalsh3).contains(background));

        // 2900 ms is just short of a 3000 ms delay, so nothing may have started yet; the next 100
        // ms crosses it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(HomeActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void turningToLandscapeReachesOnConfigurationChanged() {
        ActivityController<ActivitySplash> controller = Robolectric.buildActivity(ActivitySplash.class).setup();
        // Adds the land qualifier to the current ones, and configurationChange then hands the new
        // configuration to the running activity.
        RuntimeEnvironment.setQualifiers("+land");
        controller.configurationChange();
        assertTrue(ShadowLog.getLogsForTag("Orientation").stream().anyMatch(log -> log.msg.equals("LANDSCAPE MODE")));
    }
}
