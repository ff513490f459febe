/*
 * Drives the horoscope screens for the reference birth and checks computed chart, planet, bhava
 * and varga values and the strip navigation between section screens. Each step calls a strip
 * button's handler on the current screen by reflection and takes the next started screen through
 * Flow.next. The birth form fixes both menu and chart style. The second test enters a boy and a
 * girl for matching, switches the chart between them, and changes the divisional chart through the
 * spinner.
 */
package ace.astrosoft_english_;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

/** Horoscope sections I (chart, planet positions, bhava, varga) reached from the strip, and the matching switch. */
@RunWith(RobolectricTestRunner.class)
public class SectionsOneTest {
    /** A strip button (its onClick name) pressed on a section screen; the screen birthactivity starts for its 114. */
    private static Activity go(birthactivity birth, Activity from, String button) throws Exception {
        // The handler is looked up by name with one View parameter and called with null, as a
        // click would call it. An unknown name throws NoSuchMethodException and fails the test.
        // The cast to Object passes null as the single argument rather than as a null varargs
        // array.
        from.getClass().getMethod(button, View.class).invoke(from, (Object) null);
        return Flow.next(birth, from);
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @SuppressWarnings("unchecked")
    private static Map<String, String> row(Activity screen, int list, int i) {
        // Rows are read as maps keyed by column name; an adapter item that isn't a Map throws
        // ClassCastException here.
        return (Map<String, String>) ((ListView) screen.findViewById(list)).getAdapter().getItem(i);
    }

    private static int count(Activity screen, int list) {
        return ((ListView) screen.findViewById(list)).getAdapter().getCount();
    }

    /**
     * The style is the spnStyle position. These tests use 0 for North and 1 for South; with South,
     * sign n sits in house n.
     */
    private static birthactivity reference(int menu, int style) {
        birthactivity birth = Flow.openBirth(menu);
        Flow.enterReference(birth, "Ref");
        ((Spinner) birth.findViewById(R.id.spnStyle)).setSelection(style);
        return birth;
    }

    @Test
    public void sectionsShowReferenceAndMoveOnAndBack() throws Exception {
        birthactivity birth = reference(1, 0); // North style
        Activity chart = go(birth, Flow.show(birth), "chart");
        assertEquals(chartactivity.class, chart.getClass());
        // North: house 1 is the Capricorn ascendant (sign 10); houses counted from it
        assertEquals("10", text(chart, R.id.txtHN1));
        // The pattern allows only trailing whitespace after the names, so house 1 must hold
        // exactly Saturn and Rahu, in that order; the text itself is the failure message.
        assertTrue(text(chart, R.id.txtH1), text(chart, R.id.txtH1).matches("Sat Rah\\s*"));
        assertTrue(text(chart, R.id.txtH2).contains("Sun") && text(chart, R.id.txtH3).contains("Mer Ven")
                && text(chart, R.id.txtH5).contains("Mar") && text(chart, R.id.txtH7).contains("Jup")
                && text(chart, R.id.txtH7).contains("Ket") && text(chart, R.id.txtH12).contains("Mon"));

        Activity planets = go(birth, chart, "planetposition");
        // Rows 1 and 2 are taken as Sun and Moon; row 0 isn't checked here.
        Map<String, String> sun = row(planets, R.id.lstPP, 1), moon = row(planets, R.id.lstPP, 2);
        // Sun 325.12: Aquarius 25:07, Purva Bhadrapada, star lord Jupiter; Moon 251.45: Sagittarius 11:27, Mula, Ketu
        assertEquals("Aqa 25:07 Purva Bhadrapada Jup", sun.get("rasi") + sun.get("degree") + " " + sun.get("star") + " " + sun.get("starlord"));
        assertEquals("Sag 11:27 Mula Ket", moon.get("rasi") + moon.get("degree") + " " + moon.get("star") + " " + moon.get("starlord"));

        Activity bhava = go(birth, planets, "bhava");
        assertEquals(12, count(bhava, R.id.lstBD));
        assertEquals("Ascendant, Saturn", row(bhava, R.id.lstBD, 0).get("planet"));

        Activity varga = go(birth, bhava, "varga");
        assertEquals(22, count(varga, R.id.lstVD));
        assertEquals("Padamsa", row(varga, R.id.lstVD, 21).get("chart"));
        // 288.30 is 18.30 degrees into Capricorn. Each navamsa spans 3 deg 20 min, and Capricorn's
        // count starts at Capricorn itself, so the sixth part applies: Cap, Aqa, Pis, Ari, Tar,
        // Ge.
        assertEquals("Ge", row(varga, R.id.lstVD, 1).get("Ascendant")); // navamsa of 288.30

        // on to the next section and back through each
        Activity after = go(birth, varga, "avtable");
        // Having crossed into the next section's first screen, each later step presses a back
        // button on the current screen, and the class checks prove that each one leads to the
        // previous section screen.
        assertEquals(ashtaktableactivity.class, after.getClass());
        varga = go(birth, after, "varga");
        assertEquals(vargaactivity.class, varga.getClass());
        bhava = go(birth, varga, "bhava");
        assertEquals(bhavactivity.class, bhava.getClass());
        planets = go(birth, bhava, "planetposition");
        assertEquals(planetpositionactivity.class, planets.getClass());
        chart = go(birth, planets, "chart");
        assertEquals(chartactivity.class, chart.getClass());
        // From the chart, the details button returns to the Main Details screen.
        assertEquals(detailshorosactivity.class, go(birth, chart, "details").getClass());
    }

    @Test
    public void matchingChartSwitchesToGirl() throws Exception {
        birthactivity birth = reference(2, 1); // South style: house n is sign n
        // The reference entered first is the boy; girldetails comes before the second entry, which
        // girlchart later displays.
        birth.girldetails(null);
        // the girl: six months later, Sun (sidereal about 143) in Leo
        Flow.enter(birth, "Girl", "10-Sep-1991", "04:15 AM", "Chennai", 0, "05", "30", "13", "05", 0, "80", "15", 0);
        Activity chart = go(birth, Flow.show(birth), "chart");
        // With the South layout, house n is sign n. Saturn in house 10 is Capricorn, the Sun at
        // 325.12 in house 11 is Aquarius, and the Moon at 251.45 in house 9 is Sagittarius.
        assertTrue(text(chart, R.id.txtH10), text(chart, R.id.txtH10).contains("Sat")
                && text(chart, R.id.txtH11).contains("Sun") && text(chart, R.id.txtH9).contains("Mon"));

        ((chartactivity) chart).girlchart(null);
        assertEquals("Girl Details", text(chart, R.id.txtchrtGHeader));
        assertTrue(text(chart, R.id.txtChrtHead), text(chart, R.id.txtChrtHead).startsWith("Girl 10-Sep-1991"));
        // A girl's Sun near 143 lies in Leo (120 to 150), sign 5, so in the South layout it
        // appears in house 5.
        assertTrue(text(chart, R.id.txtH5), text(chart, R.id.txtH5).contains("Sun"));

        // the chart spinner: Navamsa puts the boy's Sun (Aquarius 25:07) in Taurus
        ((chartactivity) chart).boychart(null);
        ((Spinner) chart.findViewById(R.id.spnChart)).setSelection(1);
        // The spinner's selection handler runs through the main looper, so idling is needed before
        // reading. Aquarius navamsas start at Libra, and 25:07 into the sign falls in the eighth
        // part (Lib, Sco, Sag, Cap, Aqa, Pis, Ari, Tar), which is Taurus and therefore house 2.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(text(chart, R.id.txtH2), text(chart, R.id.txtH2).contains("Sun"));
    }
}
