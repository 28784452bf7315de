/*
 * Clicks each home button in turn and checks through the shadow that the started intent names Cpa,
 * then BuildActivity. Each getNextStartedActivity call takes its intent off the queue, so the
 * second check sees only the second click.
 */
package com.evmefen.wwinxclub;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    @Test
    public void eachButtonStartsItsOfferScreen() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.buttonCpa).performClick();
        assertEquals(Cpa.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        home.findViewById(R.id.buttonBuild).performClick();
        assertEquals(BuildActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }
}
