/*
 * Runs the settings screens with the storage and phone state permissions granted and one preset
 * secure device id, and checks the refusals and what each page shows. Files are looked for in the
 * app's folder under external storage, named by the app_path string. The second test writes a
 * registration file by hand before the main menu starts, then checks the extras the menu passes to
 * the settings screen.
 */
package ace.astrosoft_english_;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

/** The Register and Contact Us pages and the licence check at the start, as an unregistered user. */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest {
    private File folder;

    @Before
    public void device() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE);
        // Pinning ANDROID_ID gives every test the same device identity.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "5a3c0e7f21b94d68");
        folder = new File(Environment.getExternalStorageDirectory(), app.getString(R.string.app_path));
    }

    /** Opens the settings menu from the start, as its Settings button does. */
    static Activity settingsMenu() {
        // The main menu is started with notification 99 as an extra. Settings is then clicked, and
        // the settings screen is built from the recorded intent.
        Activity main = Robolectric.buildActivity(mainactivity.class, new Intent().putExtra("notification", 99)).setup().get();
        main.findViewById(R.id.btnMainSettings).performClick();
        return Robolectric.buildActivity(mainsettingsactivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    static Activity open(Activity from, int button, Class<? extends Activity> screen) {
        from.findViewById(button).performClick();
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Fails early, with a clear message, when the button starts a different screen.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    @Test
    public void registerRefusesWrongCodesAndContactUsHidesTheFields() {
        Activity menu = settingsMenu();
        Activity register = open(menu, R.id.btnMSRegister, registeractivity.class);
        String text = Screens.visibleText(register);
        assertTrue(text, text.contains("REGISTRATION"));
        String id = ((TextView) register.findViewById(R.id.txtYourid)).getText().toString();
        assertTrue(id, id.matches("\\d{4} \\d{4} \\d{4}"));

        ((EditText) register.findViewById(R.id.txtSerial)).setText("AB");
        ((EditText) register.findViewById(R.id.txtRCode1)).setText("1234 5678 3210");
        // A two-character serial is refused before the code is looked at, so the serial length
        // check comes first.
        register.findViewById(R.id.btnRegOk).performClick();
        assertEquals("\n\tEnter 4 Character Serial no.\t\n", ShadowToast.getTextOfLatestToast());

        ((EditText) register.findViewById(R.id.txtSerial)).setText("ABCD");
        // With a four-character serial the wrong code is checked and refused; no astrosoft.inf is
        // written and the page stays open.
        register.findViewById(R.id.btnRegOk).performClick();
        assertEquals("\n\tInvalid Code\t\n", ShadowToast.getTextOfLatestToast());
        assertFalse(new File(folder, "astrosoft.inf").exists());
        assertFalse(register.isFinishing());

        // Contact Us opens the same registeractivity class, with the serial, code, OK button and
        // id hidden.
        Activity contact = open(menu, R.id.btnMSContact, registeractivity.class);
        text = Screens.visibleText(contact);
        assertTrue(text, text.contains("CONTACT US") && text.contains("Payment"));
        assertEquals(View.GONE, contact.findViewById(R.id.txtSerial).getVisibility());
        assertEquals(View.GONE, contact.findViewById(R.id.txtRCode1).getVisibility());
        assertEquals(View.GONE, contact.findViewById(R.id.btnRegOk).getVisibility());
        assertEquals(View.GONE, contact.findViewById(R.id.txtYourid).getVisibility());
    }

    @Test
    public void aCodeOfAnotherDeviceLeavesTheStartUnregistered() throws Exception {
        folder.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(folder, "astrosoft.inf"))) {
            // The code in the file belongs to another device, so the start must still treat the
            // user as unregistered.
            out.write("000000000000!ABCD!123456783210".getBytes());
        }
        Activity main = Robolectric.buildActivity(mainactivity.class).setup().get();
        main.findViewById(R.id.btnMainSettings).performClick();
        Intent menu = shadowOf(main).getNextStartedActivity();
        // The default of true makes a missing extra fail this check, so false must be passed
        // explicitly.
        assertFalse(menu.getBooleanExtra("register", true));
        assertEquals(0, menu.getIntExtra("langkey", -1));
        assertEquals(0, menu.getIntExtra("setlang", -1));
        // Starting the main menu leaves astrosoft1.jet in the folder.
        assertTrue(new File(folder, "astrosoft1.jet").exists());

        // a missing data file is told, not a crash
        assertTrue(new File(folder, "astrosoft.jet").delete());
        // The data file was deleted just before, with the return value checked, which also shows
        // the start had created it; Cities then reports it missing with a toast.
        open(Robolectric.buildActivity(mainsettingsactivity.class, menu).setup().get(), R.id.btnMSCities, cityactivity.class);
        assertEquals("Data file not exist", ShadowToast.getTextOfLatestToast());
    }
}
