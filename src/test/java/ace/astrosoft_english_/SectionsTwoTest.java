package ace.astrosoft_english_;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

/** Horoscope sections II: Ashtakvarga Tables and Charts, Dasa Details, Shadbala Details (reference person, unregistered). */
@RunWith(RobolectricTestRunner.class)
public class SectionsTwoTest {
    private birthactivity birth;

    /** Show for the reference person, then the Main Details strip button of section mnuid (6..9). */
    private Activity open(int mnuid) {
        birth = Flow.openBirth(1);
        Flow.enterReference(birth, "Ref");
        return section(mnuid);
    }

    /** Show for the person on the birth form, then the Main Details strip button of section mnuid (6..9). */
    private Activity section(int mnuid) {
        detailshorosactivity details = (detailshorosactivity) Flow.show(birth);
        View none = null;
        if (mnuid == 6) details.avtable(none);
        else if (mnuid == 8) details.dasa(none);
        else details.shadbal(none);
        return Flow.next(birth, details);
    }

    @SuppressWarnings("unchecked")
    private static Map<String, String> row(ListView list, int i) {
        return (Map<String, String>) list.getAdapter().getItem(i);
    }

    private static double num(String cell) {
        return Double.parseDouble(cell.trim());
    }

    private static void tap(ListView list, int pos) {
        list.performItemClick(list.getAdapter().getView(pos, null, list), pos, pos);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static int visibility(Activity a, int id) {
        return a.findViewById(id).getVisibility();
    }

    @Test
    public void sarvaTotalsAreTheContributorSumsAndTheChartShowsThem() {
        ashtaktableactivity table = (ashtaktableactivity) open(6);
        ListView list = table.findViewById(R.id.lstAVT);
        Map<String, String> total = row(list, 7);
        assertEquals("Total", total.get("planet"));
        for (String sign : total.keySet()) {
            if (sign.equals("planet"))
                continue;
            int sum = 0;
            for (int r = 0; r < 7; r++) // Sun .. Saturn
                sum += (int) num(row(list, r).get(sign));
            assertEquals(sign, sum, (int) num(total.get(sign)));
        }
        assertEquals(337, (int) num(total.get(""))); // Sarva Ashtakvarga always totals 337
        assertEquals(View.GONE, visibility(table, R.id.llAVTOpt));
        table.avt1(null); // Sun's own table: its total is the Sun row of the Sarva table
        assertEquals(View.VISIBLE, visibility(table, R.id.llAVTOpt));
        assertEquals(48, (int) num(row(list, 8).get("")));

        table.avchart(null); // strip: on to the charts, Sarva first; style South: Aries .. Pisces
        ashtakchartactivity chart = (ashtakchartactivity) Flow.next(birth, table);
        int[] houses = {R.id.txtH1, R.id.txtH2, R.id.txtH3, R.id.txtH4, R.id.txtH5, R.id.txtH6, R.id.txtH7,
                R.id.txtH8, R.id.txtH9, R.id.txtH10, R.id.txtH11, R.id.txtH12};
        String[] signs = {"Ari", "Tar", "Ge", "Can", "Leo", "Vir", "Lib", "Sco", "Sag", "Cap", "Aqa", "Pis"};
        for (int h = 0; h < 12; h++)
            assertEquals(signs[h], total.get(signs[h]).trim(),
                    ((TextView) chart.findViewById(houses[h])).getText().toString());
        assertEquals(View.GONE, visibility(chart, R.id.llAVCOpt));
        chart.avc1(null);
        assertEquals("Sun Ashtakvarga", ((TextView) chart.findViewById(R.id.txtAVCCName)).getText().toString());
        assertEquals(View.VISIBLE, visibility(chart, R.id.llAVCOpt));
    }

    @Test
    public void dasaStartsWithMoonStarLordAndDrillsDown() {
        dasaactivity dasa = (dasaactivity) open(8);
        ListView list = dasa.findViewById(R.id.listViewDAS);
        TextView sequence = dasa.findViewById(R.id.txtDAScdas);
        // Moon in Mula: Ketu dasa, balance as Main Details show
        assertEquals("Ketu", row(list, 0).get("dasa"));
        assertEquals("10-Mar-1991", row(list, 0).get("dasaf").trim());
        assertTrue(sequence.getText().toString(), sequence.getText().toString().endsWith("11Mn 25Day"));
        Map<String, String> venus = row(list, 1);
        assertEquals(View.GONE, visibility(dasa, R.id.llDASOpt));

        tap(list, 1); // Venus dasa: its nine bhuktis, Venus first, filling the dasa
        assertEquals(9, list.getAdapter().getCount());
        assertEquals("Venus", sequence.getText().toString());
        assertEquals("Venus", row(list, 0).get("dasa"));
        assertEquals(venus.get("dasaf"), row(list, 0).get("dasaf"));
        assertEquals(venus.get("dasat"), row(list, 8).get("dasat"));
        assertEquals(View.GONE, visibility(dasa, R.id.llDASOpt));

        tap(list, 0); // level 3 is for registered users
        assertEquals(View.VISIBLE, visibility(dasa, R.id.llDASOpt));
    }

    @Test
    public void matchingDasaSwitchesToTheGirl() {
        birth = Flow.openBirth(2);
        Flow.enter(birth, "Boy", "15-Aug-1993", "10:30 PM", "Delhi", 0, "05", "30", "28", "36", 0, "77", "12", 0);
        birth.girldetails(null);
        Flow.enterReference(birth, "Ref"); // the girl is the reference person
        detailshorosactivity details = (detailshorosactivity) Flow.show(birth);
        details.dasa(null);
        dasaactivity dasa = (dasaactivity) Flow.next(birth, details);
        TextView sequence = dasa.findViewById(R.id.txtDAScdas);
        assertTrue(sequence.getText().toString(), !sequence.getText().toString().endsWith("11Mn 25Day"));
        dasa.girldas(null);
        ListView list = dasa.findViewById(R.id.listViewDAS);
        assertEquals("Ketu", row(list, 0).get("dasa"));
        assertTrue(sequence.getText().toString(), sequence.getText().toString().endsWith("11Mn 25Day"));
        assertTrue(((TextView) dasa.findViewById(R.id.txtDASHead)).getText().toString().startsWith("Ref 10-Mar-1991"));
    }

    @Test
    public void shadbalaTotalIsTheSumOfItsBalasInTableAndGraph() {
        shadbalaactivity shad = (shadbalaactivity) open(9);
        shadowOf(Looper.getMainLooper()).idle();
        ListView list = shad.findViewById(R.id.lstShad);
        String[] parts = {"Total Sthan Bala", "Total Dig Bala", "Total Kalabala", "Total Chesta Bala",
                "Total Naisargeka Bala", "Total Drik Bala"};
        String[] planets = {"Sun", "Moon", "Mars", "Mercury", "Jupiter", "Venus", "Saturn"};
        Map<String, String> total = null;
        double[] sums = new double[7];
        for (int r = 0; r < list.getAdapter().getCount(); r++) {
            Map<String, String> cells = row(list, r);
            for (int p = 0; p < 7; p++)
                if (java.util.Arrays.asList(parts).contains(cells.get("shadbala")))
                    sums[p] += num(cells.get(planets[p]));
            if ("Total Shad Bala".equals(cells.get("shadbala")))
                total = cells;
        }
        int[] values = {R.id.shadval1, R.id.shadval2, R.id.shadval3, R.id.shadval4, R.id.shadval5, R.id.shadval6,
                R.id.shadval7};
        tap(list, 0); // a planet row opens the Graha Shadbala Graph
        assertEquals(View.VISIBLE, visibility(shad, R.id.rlShadgraph));
        for (int p = 0; p < 7; p++) {
            // six rounded parts: the shown sum is within 3 of the shown total
            assertEquals(planets[p], num(total.get(planets[p])), sums[p], 3);
            double graph = num(((TextView) shad.findViewById(values[p])).getText().toString());
            assertEquals(planets[p], num(total.get(planets[p])), graph, 0.5);
        }
    }

    /** Kala bala: the year's lord and the lord of the hour of birth, weekdays counted from sunrise. */
    @Test
    public void yearAndHourLordsTakeTheirStrength() {
        // The year (the Sun at sidereal 0 Aries, as the screen finds it) begins on Sunday 15-Apr-1990
        // at about 01:15 at Chennai, before sunrise: Saturday's lord, Saturn, gets the 15 of Abda bala.
        shadbalaactivity shad = (shadbalaactivity) open(9);
        assertEquals(15, shad.planetStrengths[63 + 7], 0);

        // London, Monday 18-Jun-1990 10:52 PM: sunset 9:20 PM, night hours of 37 minutes, so the 3rd
        // night hour, the 15th since sunrise: Moon's, who gets the 60 of Hora bala.
        birth = Flow.openBirth(1);
        Flow.enter(birth, "London", "18-Jun-1990", "10:52 PM", "London", 0, "01", "00", "51", "30", 0, "00", "07", 1);
        shad = (shadbalaactivity) section(9);
        assertEquals(60, shad.planetStrengths[84 + 2], 0);
    }
}
