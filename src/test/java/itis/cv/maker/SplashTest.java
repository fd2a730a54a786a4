/*
 * Checks that the manifest's launcher activity is Splash, that its action bar's custom view shows
 * the title, that it starts OuterScreen after its delay (waited for with Start's polling helper),
 * and that pausing it finishes it.
 */
package itis.cv.maker;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    @Test
    public void launcherShowsTitleThenOpensOuterScreenAndFinishesWhenPaused() throws Exception {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage("itis.cv.maker");
        // get(0) takes the first match, so the check fails if another activity resolves first.
        assertEquals(Splash.class.getName(), RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(main, 0).get(0).activityInfo.name);

        ActivityController<Splash> controller = Robolectric.buildActivity(Splash.class).setup();
        Splash splash = controller.get();
        assertEquals("CV Maker", ((TextView) splash.getActionBar().getCustomView().findViewById(R.id.tv)).getText());

        Intent next = Start.waitForStartedActivity(splash);
        assertEquals(OuterScreen.class.getName(), next.getComponent().getClassName());
        controller.pause();
        assertTrue(splash.isFinishing());
    }
}
