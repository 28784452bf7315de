/*
 * Robolectric tests of BuildActivity against a TestDatabase serving a Build node. The picture
 * loads from its link, and a click on it opens the offer link, with one browser package expected
 * and no package when that one is absent. The close button appears at nine seconds and closes the
 * screen. A link that fails leaves no bitmap, and data that arrives after destroy sets no click
 * listener.
 */
package com.evmefen.wwinxclub;

import static com.evmefen.wwinxclub.TestDatabase.shown;
import static com.evmefen.wwinxclub.TestDatabase.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPackageManager;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class BuildActivityTest {
    /**
     * TestDatabase replaces URL with its own address, so the picture link points at /build.png on
     * the local server.
     */
    static final String TREE = "{\"Build\": {\"LienImage\": \"URL/build.png\", \"SiteOffer\": \"http://offer.test/build\"}}";

    @Test
    public void showsThePictureOpensTheOfferAndClosesAfterNineSeconds() throws Exception {
        // Serves a 12×12 PNG, whose width is later read back to prove that the bitmap shown is
        // that file.
        try (TestDatabase db = new TestDatabase(TREE).picture("build", 12)) {
            BuildActivity build = Robolectric.buildActivity(BuildActivity.class).setup().get();
            ImageView picture = build.findViewById(R.id.imageViewBuild);
            // waitFor idles the looper without moving its clock, so the nine-second timer is still
            // pending at the checks below.
            waitFor(() -> shown(picture) != null);
            assertEquals(12, shown(picture).getWidth());

            picture.performClick();
            Intent offer = shadowOf(build).getNextStartedActivity();
            assertEquals("http://offer.test/build", offer.getDataString());
            assertEquals("com.android.chrome", offer.getPackage());

            View close = build.findViewById(R.id.button);
            // 8900 ms stays under nine seconds and the next 100 ms reaches it, pinning the moment
            // the close button appears.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(8900));
            assertEquals(View.INVISIBLE, close.getVisibility());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            assertEquals(View.VISIBLE, close.getVisibility());
            close.performClick();
            assertTrue(build.isFinishing());
        }
    }

    @Test
    public void opensTheOfferInAnyBrowserWhenChromeIsAbsent() throws Exception {
        // Registers one activity that takes http views. With checkActivities on, starting an
        // intent that nothing resolves throws, so the preferred browser package is absent here.
        ShadowPackageManager packages = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        ComponentName browser = new ComponentName("org.browser", "org.browser.Main");
        packages.addActivityIfNotPresent(browser);
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("http");
        packages.addIntentFilterForActivity(browser, filter);
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        try (TestDatabase db = new TestDatabase(TREE).picture("build", 12)) {
            BuildActivity build = Robolectric.buildActivity(BuildActivity.class).setup().get();
            ImageView picture = build.findViewById(R.id.imageViewBuild);
            waitFor(() -> shown(picture) != null);
            picture.performClick();
            Intent offer = shadowOf(build).getNextStartedActivity();
            assertEquals("http://offer.test/build", offer.getDataString());
            assertNull(offer.getPackage());
        }
    }

    @Test
    public void aPictureLinkThatFailsLeavesTheViewWithoutAPicture() throws Exception {
        // No picture is served, so /build.png answers 404.
        try (TestDatabase db = new TestDatabase(TREE)) {
            BuildActivity build = Robolectric.buildActivity(BuildActivity.class).setup().get();
            ImageView picture = build.findViewById(R.id.imageViewBuild);
            // Waits only until the view holds some drawable, then requires that it is not a
            // BitmapDrawable.
            waitFor(() -> picture.getDrawable() != null);
            assertNull(shown(picture));
        }
    }

    @Test
    public void dataThatComesAfterTheScreenIsClosedIsLeftAlone() throws Exception {
        // hold keeps the tree back, so it reaches the looper only at release, after the screen is
        // destroyed.
        try (TestDatabase db = new TestDatabase(TREE).picture("build", 12).hold()) {
            ActivityController<BuildActivity> screen = Robolectric.buildActivity(BuildActivity.class).setup();
            ImageView picture = screen.get().findViewById(R.id.imageViewBuild);
            screen.pause().stop().destroy();
            db.release();
            // No click listener means the late tree was not applied to the destroyed screen.
            assertFalse(picture.hasOnClickListeners());
        }
    }
}
