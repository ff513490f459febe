/*
 * Opens the KP System, Other Details and Predictions screens from Main Details for the reference
 * birth, then checks lords, yogas, readings and transit text. section shows the birth form,
 * presses the chosen strip button and takes the started screen. kpRows selects a KP page, idles
 * the main looper so the spinner handler refills the list, and turns the rows into one string for
 * substring checks. The prediction tests seed a transit table in the external-storage data file
 * first. One of them moves the default time zone so the present moment reads about 12:30.
 */
package ace.astrosoft_english_;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Calendar;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

/** Horoscope sections III: KP System, Other Details and Predictions for the reference person. */
@RunWith(RobolectricTestRunner.class)
public class SectionsThreeTest {
    /** Show on the birth form, then the Main Details strip button of section mnuid (10 KP, 11 Other Details, 12 Predictions). */
    private static Activity section(birthactivity birth, int mnuid) {
        Activity details = Flow.show(birth);
        // Any mnuid other than 10 or 11 presses predict, so 12 isn't checked as such.
        if (mnuid == 10) ((detailshorosactivity) details).kpsys(null);
        else if (mnuid == 11) ((detailshorosactivity) details).otherdtl(null);
        else ((detailshorosactivity) details).predict(null);
        return Flow.next(birth, details);
    }

    private static birthactivity reference(int menu) {
        birthactivity birth = Flow.openBirth(menu);
        Flow.enterReference(birth, "Ref");
        return birth;
    }

    private static String kpRows(kpactivity kp, int option) {
        ((Spinner) kp.findViewById(R.id.spnKPsubmenu)).setSelection(option);
        ShadowLooper.idleMainLooper();
        // Page 4 fills a separate list, lstKP1, while every other page shares lstKP. The
        // assertions match substrings of the joined rows, so they depend on the key order that
        // text comes out in.
        return Flow.rows((ListView) kp.findViewById(option == 4 ? R.id.lstKP1 : R.id.lstKP));
    }

    @Test
    public void kpShowsLordsAndRulingPlanets() {
        kpactivity kp = (kpactivity) section(reference(1), 10);
        // Moon 251.45 in Mula (Ketu), sub Mercury; ascendant 288.30 in Shravana (Moon), sub Mercury, sub-sub Venus
        String planets = kpRows(kp, 0);
        // Moon 251.45 is in Sagittarius, whose lord is Jupiter. Mula runs from 240 to 253:20 under
        // Ketu, so the Moon is 11.45 degrees into it, just past the start of the star's last sub,
        // Mercury.
        assertTrue(planets, planets.contains("planet=Moon, starlord2=Mercury, signlord=Jupiter, starlord1=Mercury, starlord=Ketu"));
        String cusps = kpRows(kp, 1);
        // The ascendant at 288.30 is in Capricorn, with Saturn as sign lord. Shravana runs from
        // 280 to 293:20 under the Moon.
        assertTrue(cusps, cusps.contains("bhav= 1, starlord2=Venus, signlord=Saturn, starlord1=Mercury, starlord=Moon"));
        // 04:15 is before sunrise on Sunday 10-Mar-1991: Saturday's lord rules the day
        String ruling = kpRows(kp, 4);
        // The closing brace ties the ascendant star lord entry to the end of a row.
        assertTrue(ruling, ruling.contains("planet=Saturn, details=Daylord") && ruling.contains("planet=Ketu, details=Star Lord")
                && ruling.contains("planet=Moon, details=Ascendant Star Lord}"));

        // A planet row opens the significator page two places on; rows past the last page keep the page
        Spinner pages = (Spinner) kp.findViewById(R.id.spnKPsubmenu);
        ListView list = (ListView) kp.findViewById(R.id.lstKP);
        pages.setSelection(0);
        ShadowLooper.idleMainLooper();
        // The clicks pass a null view, so the handler goes only by position. Row 5 leaves the page
        // at 0 first, which shows that the later move to page 2 comes from row 0.
        list.performItemClick(null, 5, 5);
        ShadowLooper.idleMainLooper();
        assertEquals(0, pages.getSelectedItemPosition());
        list.performItemClick(null, 0, 0);
        ShadowLooper.idleMainLooper();
        assertEquals(2, pages.getSelectedItemPosition());
    }

    @Test
    public void kpGirlInMatchingHasHerOwnChart() {
        birthactivity birth = reference(2);
        birth.girldetails(null);
        Flow.enter(birth, "Girl", "15-Aug-1993", "10:30 AM", "Chennai", 0, "05", "30", "13", "05", 0, "80", "15", 0);
        kpactivity kp = (kpactivity) section(birth, 10);
        // Switching to the girl must come before kpRows, which reads whatever chart the screen is
        // showing.
        kp.girlKP(null);
        String girl = kpRows(kp, 0);
        // The girl's Moon 83.42: Gemini (Mercury), Punarvasu (Jupiter), sub Saturn, sub-sub Rahu
        assertTrue(girl, girl.contains("planet=Moon, starlord2=Rahu, signlord=Mercury, starlord1=Saturn, starlord=Jupiter"));
    }

    @Test
    public void otherDetailsShowYogaInduLagnaAndYogiPoint() {
        Activity od = section(reference(1), 11);
        String rows = Flow.rows((ListView) od.findViewById(R.id.lstOD));
        // Sunday, Moon in Mula: Amirth Yog; 9th lords Mercury (8) + Sun (30) = 38 -> 2nd from Sagittarius
        assertTrue(rows, rows.contains("data1=Amirth Yog, data0= :, detail=Amirthathiyoga"));
        assertTrue(rows, rows.contains("data1=Capricorn, data0= :, detail=Indu Lagna"));
        // Sun 325.12 + Moon 251.45 + 93.33 = 309.90, Shatabhisha (Rahu)
        assertTrue(rows, rows.contains("data1= 309:54") && rows.contains("data1=Shatabhisha, data0= :, detail=Yogi Star"));
    }

    @Test
    public void predictionsShowReadingsAndTransitRanges() {
        birthactivity birth = reference(1);
        // Seven rows, c1 from 1 to 7 and all with the same change date, go into the astrotrnt
        // table of that file before the screen opens. The transit text then shows that date as
        // 31-01-1990.
        File file = new File(Environment.getExternalStorageDirectory(), "astrodata/astrosoft1.jet");
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(file, null);
        for (int planet = 1; planet < 8; planet++) {
            ContentValues row = new ContentValues();
            row.put("c1", planet);
            row.put("dat", "1990-01-31");
            db.insert("astrotrnt", null, row);
        }
        // The database is closed before the prediction screen works with the same file.
        db.close();
        predictionactivity prediction = (predictionactivity) section(birth, 12);
        EditText text = (EditText) prediction.findViewById(R.id.etPredDetails);
        assertTrue(text.getText().toString().startsWith("Capricorn Ascendant\n\n\tPeople with Capricorn rising"));
        prediction.predplntinbhav(null);
        assertTrue(text.getText().toString().startsWith("Sun in house - 2\n\n\tYou need to feel"));
        prediction.predplntinrasi(null);
        assertTrue(text.getText().toString().startsWith("Sun in Aquarius\n\n\tYou tend to be friendly"));
        prediction.predtransit(null);
        // A transit opens at the last sign change on record; with no later change it stays open
        String transits = text.getText().toString();
        // The date appears on its own, followed by the reading, and never as the start of a range
        // with an end date.
        assertTrue(transits, transits.contains(" (31-01-1990)\n\n\t") && !transits.contains("(31-01-1990 - "));
    }

    /** Opened in the hour after noon, the predictions still take the transit moment: its hour is 12, not 0. */
    @Test
    public void predictionsOpenedAfterNoonTakeTheTransitMoment() {
        TimeZone zone = TimeZone.getDefault();
        Calendar utc = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        // Minutes since midnight UTC.
        int minutes = utc.get(Calendar.HOUR_OF_DAY) * 60 + utc.get(Calendar.MINUTE);
        // a zone where it is now about 12:30
        TimeZone.setDefault(new SimpleTimeZone((750 - minutes) * 60000, "Noon"));
        try {
            section(reference(1), 12);
            // The check passes as long as the latest toast isn't that text.
            assertNotEquals("Invalid Time...", ShadowToast.getTextOfLatestToast());
        } finally {
            // Restoring the default keeps the changed zone from reaching later tests in the same
            // JVM.
            TimeZone.setDefault(zone);
        }
    }
}
