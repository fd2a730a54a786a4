package itis.cv.maker;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Button;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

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
        add(R.id.plusone);
        assertEquals("", text(R.id.etschool));
        assertEquals("+", ((Button) screen.findViewById(R.id.plusone)).getText().toString());
        add(R.id.plusone);
        assertEquals("Ok", ((Button) screen.findViewById(R.id.plusone)).getText().toString());
        type(R.id.etschool, "Beta College");
        type(R.id.etdegree, "MSc");
        add(R.id.plusone);
        next();
        assertEquals(2, sp.getInt("loopSize", -1));
        assertEquals("Alpha High|2001|BSc|A|Beta College|0|MSc|0", sp.getString("School0", null)
                + "|" + sp.getString("Year0", null) + "|" + sp.getString("Degree0", null)
                + "|" + sp.getString("Grade0", null) + "|" + sp.getString("School1", null)
                + "|" + sp.getString("Year1", null) + "|" + sp.getString("Degree1", null)
                + "|" + sp.getString("Grade1", null));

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
        assertEquals("Acme|2010|Engineer|0|Beta Ltd|0|0|Ran things", sp.getString("Where0", null)
                + "|" + sp.getString("When0", null) + "|" + sp.getString("JobTitle0", null)
                + "|" + sp.getString("Details0", null) + "|" + sp.getString("Where1", null)
                + "|" + sp.getString("When1", null) + "|" + sp.getString("JobTitle1", null)
                + "|" + sp.getString("Details1", null));

        type(R.id.etskills, "Java");
        add(R.id.btn1);
        add(R.id.btn1);
        add(R.id.btn1);
        assertNull(shadowOf(screen).getNextStartedActivity());
        next();
        assertEquals(2, sp.getInt("loopSizeSkills", -1));
        assertEquals("Java", sp.getString("Skills0", null));
        assertEquals("0", sp.getString("Skills1", null));
        assertEquals(Menu.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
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
        shadowOf(screen.getMainLooper()).idle();
    }
}
