/*
 * Drives the app's screens under Robolectric the way a user would. start grants the permissions
 * and builds the main activity, and openBirth picks a menu entry there and launches the birth form
 * that entry starts. enter and enterReference fill that form's text fields and spinners, and show,
 * next and launch turn each intent a screen has started into a running activity. Calls must follow
 * the screens' own order: fill the form before show, and pass next the screen whose result the
 * birth form should receive.
 */
package ace.astrosoft_english_;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/**
 * Test helper: walks the app the way a user does, from the main menu through the birth form to
 * the report screens. The reference person: Chennai 13N05 80E15, 10-Mar-1991 04:15 AM, zone +05:30.
 */
final class Flow {
    private Flow() {
    }

    static mainactivity start() {
        // The permissions are granted before the activity is built, so its setup already sees them
        // granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
        return Robolectric.buildActivity(mainactivity.class).setup().get();
    }

    /** The birth form opened from the main menu: 1 Horoscope, 2 Marriage Matching, 3 Panchang. */
    static birthactivity openBirth(int menu) {
        mainactivity main = start();
        main.openMenu(menu);
        // getNextStartedActivity takes the recorded intent off Robolectric's queue, so a second
        // call returns the next one, or null.
        return launch(birthactivity.class, shadowOf(main).getNextStartedActivity());
    }

    static <T extends Activity> T launch(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * tzSign, ns and ew are spinner positions, not values. enterReference passes 0 for each, which
     * there stands for the +, N and E of the reference person.
     */
    static void enter(Activity form, String name, String date, String time, String place, int tzSign,
                      String tzHour, String tzMinute, String latDeg, String latMin, int ns,
                      String lonDeg, String lonMin, int ew) {
        text(form, R.id.txtHname, name);
        text(form, R.id.txtDate, date);
        text(form, R.id.txtTime, time);
        text(form, R.id.txtPlace, place);
        ((Spinner) form.findViewById(R.id.spnTzone)).setSelection(tzSign);
        text(form, R.id.txtTzHour, tzHour);
        text(form, R.id.txtTzMinute, tzMinute);
        text(form, R.id.txtLatitudeD, latDeg);
        text(form, R.id.txtLatitudeM, latMin);
        ((Spinner) form.findViewById(R.id.spnLat)).setSelection(ns);
        text(form, R.id.txtLogitudeD, lonDeg);
        text(form, R.id.txtLogitudeM, lonMin);
        ((Spinner) form.findViewById(R.id.spnLog)).setSelection(ew);
    }

    static void enterReference(Activity form, String name) {
        enter(form, name, "10-Mar-1991", "04:15 AM", "Chennai", 0, "05", "30", "13", "05", 0, "80", "15", 0);
    }

    private static void text(Activity form, int id, String value) {
        ((EditText) form.findViewById(id)).setText(value);
    }

    /** Show on the birth form: the report screen it starts (detailshorosactivity or detailsactivity). */
    static Activity show(birthactivity birth) {
        // Calls the button's click handler directly with a null view instead of touching the
        // button.
        birth.showreport(null);
        return launch(shadowOf(birth).getNextStartedActivity());
    }

    /** The screen an intent names, launched. */
    static Activity launch(Intent next) {
        try {
            // The intent must name an explicit component, since the class to build is resolved
            // from that component's class name.
            return launch(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
        } catch (ClassNotFoundException e) {
            // A missing class becomes an AssertionError, so the calling test fails without having
            // to declare a checked exception.
            throw new AssertionError(e);
        }
    }

    /**
     * A screen's answer (its result, e.g. 114 + "mnuid" from a section strip button) handed to the
     * birth form, which starts the next screen: that screen, launched; null when none is started.
     */
    static Activity next(birthactivity birth, Activity from) {
        ShadowActivity shadow = shadowOf(from);
        // The intent that started from is passed as the request, so Robolectric can match the
        // result to the request code the birth form used when it started that screen.
        shadowOf(birth).receiveResult(from.getIntent(), shadow.getResultCode(), shadow.getResultIntent());
        Intent next = shadowOf(birth).getNextStartedActivity();
        return next == null ? null : launch(next);
    }

    /** The rows a list shows, each row's cells joined by " | ". */
    static String rows(ListView list) {
        StringBuilder text = new StringBuilder();
        // Each row is the adapter item's toString. An empty adapter gives an empty string.
        for (int i = 0; i < list.getAdapter().getCount(); i++)
            text.append(list.getAdapter().getItem(i)).append('\n');
        return text.toString();
    }
}
