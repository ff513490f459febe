/*
 * Adds a city through the Cities screen, finds it by prefix in Settings, saves settings and checks
 * they come back when Settings opens again. Both screens are opened from the settings menu through
 * the RegisterTest helpers. Before each test, storage and phone-state permissions are granted so
 * the screens can use the data file. An incomplete city save stops with a toast naming a missing
 * field: first the name, and later the longitude degree.
 */
package ace.astrosoft_english_;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.Spinner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Cities and Settings over the data file the start creates. */
@RunWith(RobolectricTestRunner.class)
public class SettingsCityTest {
    @Before
    public void device() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE);
    }

    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    private static String text(Activity screen, int id) {
        return ((EditText) screen.findViewById(id)).getText().toString();
    }

    private static void touch(Spinner spinner) {
        // Only a down event is sent, with the same down and event time. The test relies on this
        // touch to fill the spinner from the place text typed so far.
        long now = SystemClock.uptimeMillis();
        spinner.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
    }

    @Test
    public void cityAddedIsFoundBySettingsAndSavedSettingsComeBackOnTheNextStart() {
        Activity city = RegisterTest.open(RegisterTest.settingsMenu(), R.id.btnMSCities, cityactivity.class);
        city.findViewById(R.id.btnCtySave).performClick();
        // This first save has every field empty.
        assertEquals("Enter Name...", ShadowToast.getTextOfLatestToast());
        type(city, R.id.txtCtyName, "Madurai");
        type(city, R.id.txtCtyState, "Tamilnadu");
        type(city, R.id.txtCtyCountry, "India");
        type(city, R.id.txtCtyTzHour, "5");
        type(city, R.id.txtCtyTzMinute, "30");
        type(city, R.id.txtCtyLatitudeD, "9");
        type(city, R.id.txtCtyLatitudeM, "55");
        city.findViewById(R.id.btnCtySave).performClick();
        // Everything up to the latitude is filled, but the longitude isn't.
        assertEquals("Enter Logitude Degree...", ShadowToast.getTextOfLatestToast());
        type(city, R.id.txtCtyLogitudeD, "78");
        type(city, R.id.txtCtyLogitudeM, "7");
        city.findViewById(R.id.btnCtySave).performClick();
        assertEquals("Details Saved...", ShadowToast.getTextOfLatestToast());

        Activity settings = RegisterTest.open(RegisterTest.settingsMenu(), R.id.btnMSSettings, settingsactivity.class);
        type(settings, R.id.txtDSPlace, "Madu");
        Spinner cities = settings.findViewById(R.id.spnDSCity);
        touch(cities);
        // Two items: the match and whatever sits at position 0, which isn't checked.
        assertEquals(2, cities.getCount());
        assertTrue(cities.getItemAtPosition(1).toString(), cities.getItemAtPosition(1).toString().startsWith("Madurai,Tamilnadu,India"));
        cities.setSelection(1);
        // Idling runs the selection handler, which copies the city's place and coordinates into
        // the settings fields.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Madurai,Tamilnadu,India", text(settings, R.id.txtDSPlace));
        assertEquals("9", text(settings, R.id.txtDSLatitudeD));
        assertEquals("78", text(settings, R.id.txtDSLogitudeD));
        ((Spinner) settings.findViewById(R.id.spnDSAyan)).setSelection(2);
        ((Spinner) settings.findViewById(R.id.spnDSStyle)).setSelection(1);
        settings.findViewById(R.id.btnDSsave).performClick();
        assertEquals("Details Saved...", ShadowToast.getTextOfLatestToast());
        // A successful save both shows the toast and finishes the screen.
        assertTrue(settings.isFinishing());

        // A new Settings instance must load the saved values: latitude minutes 55 from the chosen
        // city, and ayanamsa 2 and style 1 from the spinners.
        settings = RegisterTest.open(RegisterTest.settingsMenu(), R.id.btnMSSettings, settingsactivity.class);
        assertEquals("Madurai,Tamilnadu,India", text(settings, R.id.txtDSPlace));
        assertEquals("55", text(settings, R.id.txtDSLatitudeM));
        assertEquals(2, ((Spinner) settings.findViewById(R.id.spnDSAyan)).getSelectedItemPosition());
        assertEquals(1, ((Spinner) settings.findViewById(R.id.spnDSStyle)).getSelectedItemPosition());
    }
}
