/*
 * Only two screens are shown: the launcher activity and the activity it starts, each built from
 * the intent that leads to it. waitForStartedActivity is shared with SplashTest. show idles the
 * main looper before printing, so posted work has run by then.
 */
package itis.cv.maker;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start under Robolectric, its host here (not a test: run it with -Dtest=Start). It does
 * the launcher's part: builds the MAIN/LAUNCHER activity that the manifest names, lets the splash
 * delay pass, brings up the activity it starts, and prints what each screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws Exception {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(main, 0).get(0);
        // setClassName fills in the intent's component, so the built activity receives the same
        // intent the launcher resolved.
        Activity screen = Robolectric.buildActivity(
                Class.forName(launcher.activityInfo.name).asSubclass(Activity.class),
                main.setClassName(launcher.activityInfo.packageName, launcher.activityInfo.name)).setup().get();
        show(screen);
        Intent next = waitForStartedActivity(screen);
        screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                .asSubclass(Activity.class), next).setup().get();
        show(screen);
    }

    /** Waits up to ten seconds for the activity that the screen starts. */
    static Intent waitForStartedActivity(Activity screen) throws InterruptedException {
        // Polls 100 times, 100 ms apart. getNextStartedActivity removes the intent it returns, so
        // a later call sees only activities started after it.
        for (int i = 0; i < 100; i++) {
            Intent next = shadowOf(screen).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            Thread.sleep(100);
        }
        throw new IllegalStateException(screen + " started no activity");
    }

    private static void show(Activity screen) {
        shadowOf(screen.getMainLooper()).idle();
        System.out.println("== " + screen.getClass().getSimpleName());
        // A null custom view prints nothing, since print ignores anything that is neither a
        // TextView nor a ViewGroup.
        print(screen.getActionBar().getCustomView(), "  bar: ");
        print(screen.getWindow().getDecorView().findViewById(android.R.id.content), "  ");
    }

    private static void print(View view, String indent) {
        // TextView also covers Button and EditText, and a hint is printed only when one is set.
        // Groups are walked depth-first with the same indent.
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            System.out.println(indent + view.getClass().getSimpleName() + " \"" + text.getText()
                    + "\"" + (text.getHint() == null ? "" : " hint \"" + text.getHint() + "\""));
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent);
            }
        }
    }
}
