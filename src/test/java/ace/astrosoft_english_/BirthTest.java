/*
 * Drives the birth form through the Flow helpers under Robolectric and checks what the user sees:
 * toasts, list rows built from the text of adapter items, and which screen the form starts next.
 * Each test opens its own main menu and form. The hub chain is followed by handing a screen's
 * result back to the form and launching whatever that starts. Expected values come from the
 * reference birth that Flow enters.
 */
package ace.astrosoft_english_;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.os.Environment;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;

import java.io.File;
import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The birth form and the horoscope hub: a person saved and shown, Main and Matching Details. */
@RunWith(RobolectricTestRunner.class)
public class BirthTest {
    @Test
    public void referencePersonShowsMainDetails() {
        birthactivity birth = Flow.openBirth(1);
        Flow.enterReference(birth, "Ref");
        // The handler is called directly with a null view; the latest toast is the only check that
        // the record was stored.
        birth.savedetails(null);
        assertEquals("Details Saved...", ShadowToast.getTextOfLatestToast());

        // show presses Show on the form and launches the screen it starts; the class check proves
        // the horoscope menu leads to detailshorosactivity.
        Activity details = Flow.show(birth);
        assertEquals(detailshorosactivity.class, details.getClass());
        String rows = Flow.rows((ListView) details.findViewById(R.id.lstDH));
        // Lahiri: Moon 251.45 (Sagittarius, Mula), ascendant 288.30 (Capricorn)
        assertTrue(rows, rows.contains("Sagittarius") && rows.contains("Mula") && rows.contains("Capricorn"));
        // The main menu asks for the report ("setpdf"): the PDF library stops on its blank hidden
        // version strings, which the report tells as a failed write, and no file is written.
        assertEquals("Error, unable to write to file", ShadowToast.getTextOfLatestToast());
        // The missing file confirms that the failed write left nothing behind in external storage.
        assertFalse(new File(Environment.getExternalStorageDirectory(), "Ref.pdf").exists());
    }

    /** On a device in Hindi the date set with the picker still opens Main Details: month names are written in English. */
    @Test
    @Config(qualifiers = "hi")
    public void pickedDateOpensMainDetailsOnAHindiDevice() {
        birthactivity birth = Flow.openBirth(1);
        Flow.enterReference(birth, "Ref");
        ((DatePicker) birth.findViewById(R.id.DatePicker)).updateDate(1991, Calendar.MARCH, 10);
        // setbirthdate copies the picker's date into the date field, so the next line checks the
        // form's own formatting of the month.
        birth.setbirthdate(null);
        assertEquals("10-Mar-1991", ((EditText) birth.findViewById(R.id.txtDate)).getText().toString());
        // Only the nakshatra and the ascendant are checked, the same rows the reference test
        // expects, so the picked date must reach the same chart.
        String rows = Flow.rows((ListView) Flow.show(birth).findViewById(R.id.lstDH));
        assertTrue(rows, rows.contains("Mula") && rows.contains("Capricorn"));
    }

    @Test
    public void matchingShowsBoyAndGirlWithKootaTotal() {
        birthactivity birth = Flow.openBirth(2);
        Flow.enterReference(birth, "Ref");
        // Switches to the girl's entry before her data is typed; the rows then pair her name with
        // the reference name in the boy's column.
        birth.girldetails(null);
        Flow.enter(birth, "Lata", "01-May-1993", "10:30 AM", "Mumbai", 0, "05", "30", "18", "58", 0, "72", "50", 0);
        detailshorosactivity details = (detailshorosactivity) Flow.show(birth);
        String rows = Flow.rows((ListView) details.findViewById(R.id.lstDH));
        // Boy Mula-4 (Sagittarius), girl Magha-3 (Leo): varna 1, vasya 0, tara 3, yoni 1 (dog/rat),
        // lords 5 (Jupiter/Sun), gana 6, rasi 0 (5/9), nadi 8 = 24 of 36
        assertTrue(rows, rows.contains("data1=Lata, data0=Ref") && rows.contains("data1=Magha-3, data0=Mula-4")
                && rows.contains("{data3=36, data2=24, data1=, data0=, detail=Total}"));

        // planetposition sets a result on the hub screen; Flow.next passes it to the form, which
        // starts the planet position screen.
        details.planetposition(null);
        planetpositionactivity positions = (planetpositionactivity) Flow.next(birth, details);
        ListView list = (ListView) positions.findViewById(R.id.lstPP);
        // The boy was born before sunrise on a Sunday: Saturday night's part gives Mandi (last row)
        // at 23:55, sidereal 227 (Scorpio); a Friday would give 249 (Sagittarius).
        String mandi = rows(list, list.getAdapter().getCount() - 1);
        assertTrue(mandi, mandi.contains("planet=Md") && mandi.startsWith("{rasi=Sco,"));
        // girlpp refills the same list with the girl's positions, so list is reused and not looked
        // up again.
        positions.girlpp(null);
        // The girl's own Sun, 17 Aries: exalted (the boy's, in Aquarius, is in an enemy's sign)
        assertTrue(rows(list, 1), rows(list, 1).contains("planet=Sun") && rows(list, 1).contains("status=Exalted"));
    }

    @Test
    public void secondPersonSavedPickedAndDeleted() {
        birthactivity birth = Flow.openBirth(1);
        Flow.enter(birth, "Asha", "01-May-1993", "10:30 AM", "Mumbai", 0, "05", "30", "18", "58", 0, "72", "50", 0);
        birth.savedetails(null);
        // Resets every field to the reference values with an empty name, so the name, place and
        // latitude checked later can only come from the spinner pick.
        Flow.enterReference(birth, "");

        birth.showname(null);
        Spinner names = (Spinner) birth.findViewById(R.id.spnHname);
        int asha = position(names, "Asha,");
        names.setSelection(asha);
        // Idling the main looper delivers the spinner's selection callback, which fills the form.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Asha", text(birth, R.id.txtHname));
        assertEquals("Mumbai", text(birth, R.id.txtPlace));
        assertEquals("18", text(birth, R.id.txtLatitudeD));

        birth.deletedetails(null);
        assertEquals("Details Deleted...", ShadowToast.getTextOfLatestToast());
        // The names are reloaded so the check sees the stored data; -1 means no entry starts with
        // the name.
        birth.loadNameList();
        assertEquals(-1, position(names, "Asha,"));
    }

    @Test
    public void formRefusesEmptyNameAndWrongDateOrTime() {
        birthactivity birth = Flow.openBirth(1);
        // A single space counts as an empty name.
        Flow.enterReference(birth, " ");
        birth.savedetails(null);
        assertEquals("Enter Name...", ShadowToast.getTextOfLatestToast());

        // 31 February fails the date check while every other field is valid, so the toast isolates
        // the date.
        Flow.enter(birth, "Ref", "31-Feb-1991", "04:15 AM", "Chennai", 0, "05", "30", "13", "05", 0, "80", "15", 0);
        birth.savedetails(null);
        assertEquals("Invalid Date...", ShadowToast.getTextOfLatestToast());

        // An hour of 13 with AM is out of range; showreport refuses it and starts no screen, which
        // the null next activity shows.
        Flow.enter(birth, "Ref", "10-Mar-1991", "13:15 AM", "Chennai", 0, "05", "30", "13", "05", 0, "80", "15", 0);
        birth.showreport(null);
        assertEquals("Invalid Time....", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(birth).getNextStartedActivity());
    }

    @Test
    public void hubStripOpensSectionAndDrawerClosesTheChain() {
        // This test builds its own main menu controller instead of using Flow.start, so it can
        // pause and resume the menu to see whether the menu finishes.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
        ActivityController<mainactivity> main = Robolectric.buildActivity(mainactivity.class).setup();
        birthactivity birth = openHoroscope(main);
        detailshorosactivity details = (detailshorosactivity) Flow.show(birth);
        details.chart(null);
        assertEquals(chartactivity.class, Flow.next(birth, details).getClass());

        // Home: the chain closes back to the main menu, which stays
        details = (detailshorosactivity) Flow.show(birth);
        drawer(details, R.id.nav_first);
        assertNull(Flow.next(birth, details));
        assertTrue(details.isFinishing() && birth.isFinishing());
        // Pausing and resuming runs the menu's lifecycle again, so whatever it does on return
        // shows up in isFinishing.
        main.pause().resume();
        assertFalse(main.get().isFinishing());

        // Exit: the chain closes and the main menu finishes too
        birth = openHoroscope(main);
        details = (detailshorosactivity) Flow.show(birth);
        drawer(details, R.id.nav_exit);
        assertNull(Flow.next(birth, details));
        assertTrue(birth.isFinishing());
        main.pause().resume();
        assertTrue(main.get().isFinishing());
    }

    private static birthactivity openHoroscope(ActivityController<mainactivity> main) {
        main.get().openMenu(1);
        birthactivity birth = Flow.launch(birthactivity.class, shadowOf(main.get()).getNextStartedActivity());
        Flow.enterReference(birth, "Ref");
        return birth;
    }

    private static void drawer(detailshorosactivity screen, int item) {
        NavigationView nav = (NavigationView) screen.findViewById(R.id.DHNav_view);
        // Calls the drawer listener with the menu's own item, as a tap on that item would.
        screen.onNavigationItemSelected(nav.getMenu().findItem(item));
    }

    /**
     * Returns the first item whose text starts with the prefix, or -1 when none does.
     */
    private static int position(Spinner spinner, String prefix) {
        for (int i = 0; i < spinner.getAdapter().getCount(); i++)
            if (spinner.getAdapter().getItem(i).toString().startsWith(prefix))
                return i;
        return -1;
    }

    private static String rows(ListView list, int row) {
        return list.getAdapter().getItem(row).toString();
    }

    private static String text(Activity form, int id) {
        return ((EditText) form.findViewById(id)).getText().toString();
    }
}
