/*
 * Seeds the "MyPrefs" preferences with a CV's fields and entry counts, then sets up the Menu
 * activity, which writes a PDF to external storage during setup. The test reads that file's text
 * back with iText to check which sections and entries it holds. A "0" value is what OuterScreen
 * stores for a blank field, and the assertions fix which such entries are printed and which are
 * dropped.
 */
package itis.cv.maker;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Environment;

import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.parser.PdfTextExtractor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {

    private static final String[] BASE = {"NAMEONCV", "Jane Roe", "ADDRESS", "1 Main St",
            "ZIPCODE", "44000", "Phone", "555-1234", "SUMMARY", "To build things",
            "loopSize", "1", "School0", "Alpha High", "Year0", "2001", "Degree0", "BSc", "Grade0", "A"};

    @Test
    public void writesEachSectionAndOpenButtonViewsThatFile() throws Exception {
        // loopSize 3 replaces BASE's 1. The value "0" marks entry 1's degree and grade, entry 2's
        // school, experience 1's year and title, and skill 1.
        Menu menu = build(BASE, "loopSize", "3",
                "School1", "Beta College", "Year1", "2005", "Degree1", "0", "Grade1", "0",
                "School2", "0", "Year2", "2009", "Degree2", "MSc", "Grade2", "B",
                "loopSizeExp", "2", "Where0", "Acme", "When0", "2010", "JobTitle0", "Engineer",
                "Details0", "Built things", "Where1", "Beta Ltd", "When1", "0", "JobTitle1", "0",
                "Details1", "Ran things",
                "loopSizeSkills", "3", "Skills0", "Java", "Skills1", "0", "Skills2", "Maths");
        File pdf = written();
        String text = text(pdf);
        for (String line : new String[] {"Jane Roe", "1 Main St", "44000", "555-1234", "Career Objective",
                "To build things", "Education", "Alpha High , 2001", "BSc , A", "Beta College , 2005", "Experience",
                "Acme , 2010", "Engineer", "Built things", "Beta Ltd", "Skills", "* Java", "* Maths"}) {
            assertTrue(line + " in " + text, text.contains(line));
        }
        // Each of these is printed once. MSc goes with the entry whose school is "0", and Ran
        // things must be absent even though Details1 holds it.
        assertOnce(text, "BSc , A");
        assertOnce(text, "Engineer");
        assertOnce(text, "Built things");
        assertOnce(text, "* Java");
        assertFalse(text.contains("MSc"));
        assertFalse(text.contains("Ran things"));

        // button1 must view the very file that was written, as a PDF given by its file URI.
        menu.findViewById(R.id.button1).performClick();
        Intent view = shadowOf(menu).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("application/pdf", view.getType());
        assertEquals(Uri.fromFile(pdf), view.getData());
    }

    @Test
    public void countsOfZeroLeaveOutExperienceAndSkills() throws Exception {
        // With both counts at 0 neither heading appears, while BASE's education entry is still
        // printed.
        build(BASE, "loopSizeExp", "0", "loopSizeSkills", "0");
        String text = text(written());
        assertTrue(text.contains("BSc , A"));
        assertFalse(text.contains("Experience"));
        assertFalse(text.contains("Skills"));
    }

    @Test
    public void storageThatCannotBeWrittenClosesWithNoCv() throws Exception {
        // The storage root becomes a path under a new temp directory that is never created, so
        // writing fails during setup; Menu then shows the toast and finishes.
        ShadowEnvironment.setExternalStorageDirectory(Files.createTempDirectory("cv").resolve("unmounted"));
        Menu menu = build(BASE);
        assertEquals("CV Not Saved", ShadowToast.getTextOfLatestToast());
        assertTrue(menu.isFinishing());
    }

    /**
     * Pairs are put in order with base first, so a key repeated in more wins. Keys starting with
     * loopSize go in as ints and all others as strings, which is why BASE's "1" must parse.
     */
    private static Menu build(String[] base, String... more) {
        SharedPreferences.Editor editor = RuntimeEnvironment.getApplication()
                .getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).edit();
        for (String[] pairs : new String[][] {base, more}) {
            for (int i = 0; i < pairs.length; i += 2) {
                if (pairs[i].startsWith("loopSize")) {
                    editor.putInt(pairs[i], Integer.parseInt(pairs[i + 1]));
                } else {
                    editor.putString(pairs[i], pairs[i + 1]);
                }
            }
        }
        editor.commit();
        return Robolectric.buildActivity(Menu.class).setup().get();
    }

    private static File written() {
        // Exactly one file may match, so each setup writes one CV.
        File[] files = Environment.getExternalStorageDirectory().listFiles(
                (dir, name) -> name.matches("Resume\\d{8}_\\d{6}\\.pdf"));
        assertEquals(1, files.length);
        return files[0];
    }

    private static String text(File pdf) throws Exception {
        PdfReader reader = new PdfReader(pdf.getPath());
        StringBuilder text = new StringBuilder();
        for (int page = 1; page <= reader.getNumberOfPages(); page++) {
            text.append(PdfTextExtractor.getTextFromPage(reader, page)).append('\n');
        }
        reader.close();
        return text.toString();
    }

    private static void assertOnce(String text, String line) {
        // Equal indexes mean one occurrence, but also none (both -1), so each line checked here is
        // also checked as present above.
        assertEquals(line + " once in " + text, text.indexOf(line), text.lastIndexOf(line));
    }
}
