/*
 * Covers the Panchang menu and the Transit screen. The Panchang tests reach the day screen through
 * the birth form, switch its sections by calling handlers directly, and read the list rows as
 * text. The Transit tests start from the main menu and drive its fields and buttons. Expected
 * times are tied to the places and dates entered, so changing those inputs changes every
 * assertion.
 */
package ace.astrosoft_english_;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowLooper;

/** Panchang (detailsactivity, chartpactivity) from the main menu, and Transit (transitactivity). */
@RunWith(RobolectricTestRunner.class)
public class PanchangTransitTest {
    private static String rows(Activity screen) {
        // lstDtl is the day screen's one list; each section handler refills it, so the tests read
        // it again after every switch.
        return Flow.rows((ListView) screen.findViewById(R.id.lstDtl));
    }

    @Test
    public void panchangShowsTheDayChosenAndItsChartAtSunrise() {
        birthactivity birth = Flow.openBirth(3);
        Flow.enterReference(birth, "Ref");
        detailsactivity day = (detailsactivity) Flow.show(birth);
        String rows = rows(day);
        // The first page is the day's summary with the sunrise; the nakshatra shows both there and
        // on the Panchang page.
        assertTrue(rows, rows.contains("Sunrise") && rows.contains("06:20 AM") && rows.contains("Mula"));
        day.pandetails(null);
        rows = rows(day);
        assertTrue(rows, rows.contains("Tithi") && rows.contains("Navami") && rows.contains("Mula"));

        day.chart(null);
        Activity chart = Flow.next(birth, day);
        assertEquals(chartpactivity.class, chart.getClass());
        String header = ((TextView) chart.findViewById(R.id.txtChrtHead)).getText().toString();
        // The chart is cast for sunrise on the day entered, not for the 04:15 birth time, which is
        // why the header shows that time.
        assertTrue(header, header.endsWith("10-Mar-1991 06:20 AM"));

        ((EditText) birth.findViewById(R.id.txtDate)).setText("25-Apr-1991");
        // Only the date was changed; the place and zone stay the same, so the new sunrise and
        // nakshatra come from the date alone.
        detailsactivity other = (detailsactivity) Flow.show(birth);
        rows = rows(other);
        assertTrue(rows, rows.contains("05:51 AM") && rows.contains("Purva Phalguni") && !rows.contains("Mula"));
        other.pandetails(null);
        rows = rows(other);
        assertTrue(rows, rows.contains("Dvadasi") && !rows.contains("Navami"));

        // Varanasi, Tuesday 09-Apr-2024: the fixed karana Kimstughna at sunrise, and the night Durmuhurtha
        Flow.enter(birth, "Varanasi", "09-Apr-2024", "06:00 AM", "Varanasi", 0, "05", "30", "25", "19", 0, "83", "00", 0);
        detailsactivity tuesday = (detailsactivity) Flow.show(birth);
        tuesday.pandetails(null);
        rows = rows(tuesday);
        // Rows are matched as whole map text, so spacing such as the space before the time is part
        // of what is expected.
        assertTrue(rows, rows.contains("{data1= 10:09 AM, data0=Kimstughna, detail=Karana}"));
        tuesday.imptime(null);
        rows = rows(tuesday);
        assertTrue(rows, rows.contains("{data1= 11:36 PM, data0= 10:51 PM, detail=Durmuhurtha-2}"));
    }

    /** Unregistered use: past five pages the screen hands back 115 and the birth form restarts the count. */
    @Test
    public void pastFivePagesTheCountRestartsAtTheBirthForm() {
        birthactivity birth = Flow.openBirth(3);
        Flow.enterReference(birth, "Ref");
        detailsactivity day = (detailsactivity) Flow.show(birth);
        // Five page switches stay within the unregistered limit, and the screen keeps running.
        for (int i = 0; i < 5; i++)
            day.pandetails(null);
        assertFalse(day.isFinishing());
        // Only the sixth switch closes the screen, so the limit counts every page shown, the first
        // five included.
        day.horadetails(null);
        assertTrue(day.isFinishing());
        Intent result = shadowOf(day).getResultIntent();
        assertEquals(115, result.getIntExtra("result", 0));
        assertEquals(9, result.getIntExtra("mnuid", 0));

        Activity again = Flow.next(birth, day);
        assertEquals(detailsactivity.class, again.getClass());
        // The form restarts the screen with mnucnt 0, and the header shows it reopened on the Hora
        // page that the result asked for.
        assertEquals(0, again.getIntent().getIntExtra("mnucnt", -1));
        assertFalse(again.isFinishing());
        String header = Flow.rows((ListView) again.findViewById(R.id.lstDtlHdr));
        assertTrue(header, header.contains("Hora"));

        // the drawer's Transit opens the transit screen
        ((detailsactivity) again).onNavigationItemSelected(new RoboMenuItem(R.id.nav_transit));
        // The drawer handler was given a menu item that carries only the Transit id; the intent it
        // records names transitactivity.
        Intent next = shadowOf(again).getNextStartedActivity();
        assertEquals(transitactivity.class.getName(), next.getComponent().getClassName());
        Activity transit = Flow.launch(transitactivity.class, next);
        // A length of four shows the year field holds a full year when the screen opens.
        assertEquals(4, ((TextView) transit.findViewById(R.id.txtTRNyear)).getText().length());
    }

    /** A moment set on the transit screen: year - 1 in the fields, then the manual year +. */
    @Test
    public void transitShowsThePlanetsOfTheTimeSet() {
        mainactivity main = Flow.start();
        main.transit(null);
        transitactivity transit = Flow.launch(transitactivity.class, shadowOf(main).getNextStartedActivity());
        // One click puts the button in Manual mode, which the fields typed below need.
        transit.findViewById(R.id.btnTRNtyp).performClick();
        assertEquals("Manual", ((TextView) transit.findViewById(R.id.btnTRNtyp)).getText().toString());
        ((Spinner) transit.findViewById(R.id.spnTransit)).setSelection(1);
        int[] fields = {R.id.txtTRNyear, R.id.txtTRNmonth, R.id.txtTRNday, R.id.txtTRNhour, R.id.txtTRNmin};
        String[] values = {"2017", "Mar", "10", "04", "15"};
        for (int i = 0; i < fields.length; i++)
            ((TextView) transit.findViewById(fields[i])).setText(values[i]);
        // The year plus button moves 2017 to 2018, the year the header and rows are checked for.
        transit.findViewById(R.id.btnTRNpyear).performClick();

        // 2018 also where the unregistered trial pins the year (offline), so the test holds either way
        assertEquals("2018", ((TextView) transit.findViewById(R.id.txtTRNyear)).getText().toString());
        assertEquals("Transit 10-Mar-2018 04:15 AM", ((TextView) transit.findViewById(R.id.txtTrnHeader)).getText().toString());
        // Lahiri at Chennai, 10-Mar-2018 04:15: Sun Aquarius 25:12, Moon Sagittarius 00:24 (a day after the last
        // quarter), ascendant Capricorn 18:24
        String rows = Flow.rows((ListView) transit.findViewById(R.id.lstTRNPP));
        // (?s) lets .* cross lines, while [^\n]* keeps the rasi and the planet on the same row.
        assertTrue(rows, rows.matches("(?s).*rasi=Aqa[^\n]*planet=Sun, degree= 25:12.*"));
        assertTrue(rows, rows.matches("(?s).*rasi=Sag[^\n]*planet=Mon, degree= 00:24.*"));
        assertTrue(rows, rows.matches("(?s).*rasi=Cap[^\n]*planet=Asc, degree= 18:24.*"));
    }

    /** On a device in Hindi the transit screen opens at the current moment, its month in English as its parse expects. */
    @Test
    @Config(qualifiers = "hi")
    public void transitOpensOnAHindiDevice() {
        mainactivity main = Flow.start();
        main.transit(null);
        transitactivity transit = Flow.launch(transitactivity.class, shadowOf(main).getNextStartedActivity());
        // Three letters with a capital first show the month is written as an English abbreviation
        // even under the hi locale.
        assertTrue(((TextView) transit.findViewById(R.id.txtTRNmonth)).getText().toString().matches("[A-Z][a-z]{2}"));
        ((Spinner) transit.findViewById(R.id.spnTransit)).setSelection(1);
        // Idling lets the work posted by the spinner selection finish before the list is read.
        ShadowLooper.idleMainLooper();
        String rows = Flow.rows((ListView) transit.findViewById(R.id.lstTRNPP));
        assertTrue(rows, rows.contains("planet=Sun") && rows.contains("planet=Asc"));
    }

    /** Lagna Details: a southern place's ascendant runs its own times, not those of its northern twin. */
    @Test
    public void lagnaPageTakesTheSouthernLatitude() {
        birthactivity birth = Flow.openBirth(3);
        // The only change from the reference is ns = 1, the south choice, so any difference in the
        // times comes from the hemisphere.
        Flow.enter(birth, "South", "10-Mar-1991", "04:15 AM", "Chennai", 0, "05", "30", "13", "05", 1, "80", "15", 0);
        detailsactivity day = (detailsactivity) Flow.show(birth);
        day.lagnadetails(null);
        String rows = rows(day);
        // north (13N05): Aries 08:20 AM - 10:07 AM; south (13S05): Aries rises later and longer
        assertTrue(rows, rows.contains("{data1= 10:44 AM, data0= 08:37 AM, detail=Aries}"));
    }
}
