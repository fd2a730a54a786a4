/*
 * Drives the OuterScreen wizard through its views. Each next press stores the shown page's fields
 * in "MyPrefs" and replaces the page inside fragment_layout. The education, experience and skills
 * pages each have an add button that stores numbered entries and a count, with a blank field
 * stored as "0". The first test walks every page and returns to the skills page after Menu starts;
 * the second checks that recreating the activity keeps the page and an entry already added. All
 * helpers act on the screen field, which must be reassigned after a recreate.
 */
package itis.cv.maker;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class OuterScreenTest {

    private Activity screen;

    @Test
    public void nextSavesEachPageInTurnThenOpensMenu() {
        screen = Robolectric.buildActivity(OuterScreen.class).setup().get();
        SharedPreferences sp = screen.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);

        type(R.id.etname, "Jane Roe");
        next();
        assertEquals("Jane Roe", sp.getString("NAMEONCV", null));

        type(R.id.address, "1 Main St");
        type(R.id.zipcode, "44000");
        type(R.id.phone, "555-1234");
        next();
        assertEquals("1 Main St", sp.getString("ADDRESS", null));
        assertEquals("44000", sp.getString("ZIPCODE", null));
        assertEquals("555-1234", sp.getString("Phone", null));

        type(R.id.etsum, "To build things");
        next();
        assertEquals("To build things", sp.getString("SUMMARY", null));

        type(R.id.etschool, "Alpha High");
        type(R.id.ettime, "2001");
        type(R.id.etdegree, "BSc");
        type(R.id.etgrade, "A");
        // The first press clears the filled fields and keeps the label "+"; pressing again with
        // every field empty turns it to "Ok".
        add(R.id.plusone);
        assertEquals("", text(R.id.etschool));
        assertEquals("+", ((Button) screen.findViewById(R.id.plusone)).getText().toString());
        add(R.id.plusone);
        assertEquals("Ok", ((Button) screen.findViewById(R.id.plusone)).getText().toString());
        type(R.id.etschool, "Beta College");
        type(R.id.etdegree, "MSc");
        add(R.id.plusone);
        next();
        // The three presses leave two entries: the blank press adds none, and Beta College's blank
        // year and grade are stored as "0".
        assertEquals(2, sp.getInt("loopSize", -1));
        assertEquals("Alpha High|2001|BSc|A|Beta College|0|MSc|0|",
                entries(sp, 2, "School", "Year", "Degree", "Grade"));

        type(R.id.etesub, "Acme");
        type(R.id.etetime, "2010");
        type(R.id.ettitle, "Engineer");
        add(R.id.plustwo);
        add(R.id.plustwo);
        type(R.id.etesub, "Beta Ltd");
        type(R.id.etedet, "Ran things");
        add(R.id.plustwo);
        next();
        assertEquals(2, sp.getInt("loopSizeExp", -1));
        assertEquals("Acme|2010|Engineer|0|Beta Ltd|0|0|Ran things|",
                entries(sp, 2, "Where", "When", "JobTitle", "Details"));

        type(R.id.etskills, "Java");
        add(R.id.btn1);
        add(R.id.btn1);
        add(R.id.btn1);
        // Here three presses after typing Java leave two entries, the second being "0", and no
        // activity starts until next.
        assertNull(shadowOf(screen).getNextStartedActivity());
        next();
        assertEquals(2, sp.getInt("loopSizeSkills", -1));
        assertEquals("Java|0|", entries(sp, 2, "Skills"));
        assertEquals(Menu.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

        // Back from the CV, one more skill is added to the ones already saved.
        type(R.id.etskills, "Maths");
        add(R.id.btn1);
        add(R.id.btn1);
        next();
        // The count goes from 2 to 3, so Maths lands under Skills2 beside the earlier keys instead
        // of replacing them.
        assertEquals(3, sp.getInt("loopSizeSkills", -1));
        assertEquals("Java|0|Maths|", entries(sp, 3, "Skills"));
    }

    @Test
    public void rotationKeepsThePageShownAndItsEntries() {
        ActivityController<OuterScreen> controller = Robolectric.buildActivity(OuterScreen.class).setup();
        screen = controller.get();
        // Three next presses with empty fields pass the name, contact and summary pages to reach
        // education.
        next();
        next();
        next();
        type(R.id.etschool, "Alpha High");
        add(R.id.plusone);
        // recreate destroys and rebuilds the activity, so screen is reassigned; a single child in
        // fragment_layout shows the page was restored, not added twice.
        screen = controller.recreate().get();
        assertEquals(1, ((ViewGroup) screen.findViewById(R.id.fragment_layout)).getChildCount());
        next();
        SharedPreferences sp = screen.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
        // The entry added before recreation is still saved under School0 with a count of 1, and
        // the following page opens with etesub empty.
        assertEquals(1, sp.getInt("loopSize", -1));
        assertEquals("Alpha High", sp.getString("School0", null));
        assertEquals(1, ((ViewGroup) screen.findViewById(R.id.fragment_layout)).getChildCount());
        assertEquals("", text(R.id.etesub));
    }

    /** The values stored under each key with suffixes 0 to count-1, entry by entry. */
    private static String entries(SharedPreferences sp, int count, String... keys) {
        StringBuilder all = new StringBuilder();
        for (int n = 0; n < count; n++) {
            for (String key : keys) {
                // A missing key appends "null", so the expected strings also catch absent entries.
                all.append(sp.getString(key + n, null)).append('|');
            }
        }
        return all.toString();
    }

    private void type(int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    private String text(int id) {
        return ((EditText) screen.findViewById(id)).getText().toString();
    }

    private void add(int id) {
        screen.findViewById(id).performClick();
    }

    private void next() {
        screen.findViewById(R.id.next).performClick();
        // Idling runs work posted to the main looper, such as the page change, before the test
        // looks up the next page's views.
        shadowOf(screen.getMainLooper()).idle();
    }
}
