/*
 * Walks the app by touch on a 360 x 740 dp phone, starting from the permission screen and going
 * through settings, transit, the horoscope form, its details and the dasa screen. tap sends a down
 * and an up event at a control's centre through the window, then launches whatever intent that
 * touch started. usable runs over a screen's view tree and, for each visible, enabled control,
 * scrolls it into view and checks its size, that it lies on screen, that a hit test at its centre
 * reaches it, and that its words stay whole. The looper is idled after each step, so posted clicks
 * and layout passes finish before anything is measured.
 */
package ace.astrosoft_english_;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.SystemClock;
import android.provider.Settings;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/**
 * On a phone of 360 x 740 dp, the ways in from the launcher, taken by touch: every control that a screen
 * shows has a size, lies on the screen once scrolled to, takes the touch at its centre and keeps its words whole.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
public class PhoneWalkTest {
    @Test
    public void everyScreenWithinThreeTouchesIsUsable() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
        // Writes a fixed ANDROID_ID before anything launches, so any read of it during the walk
        // returns the same value on every run.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID, "5a3c0e7f21b94d68");
        // The permission screen is built first, and the screen it starts is taken as the main
        // menu.
        Activity main = next(Robolectric.buildActivity(permissionactivity.class).setup().get());
        usable(main);

        Activity menu = tap(main, R.id.btnMainSettings);
        usable(menu);
        usable(tap(menu, R.id.btnMSSettings));
        usable(tap(menu, R.id.btnMSCities));
        usable(tap(menu, R.id.btnMSRegister));

        Activity transit = tap(main, R.id.btnMainTransit);
        usable(transit);
        // Touching the type button changes its label to Manual, and the screen is then checked
        // again in that second state.
        touch(transit, transit.findViewById(R.id.btnTRNtyp));
        assertEquals("Manual", ((TextView) transit.findViewById(R.id.btnTRNtyp)).getText().toString());
        usable(transit);

        birthactivity birth = (birthactivity) tap(main, R.id.btnMainHoroscope);
        usable(birth);
        Flow.enterReference(birth, "Ref");
        // The form has to be filled first, because btnShow reads the reference person entered just
        // above.
        Activity details = tap(birth, R.id.btnShow);
        usable(details);
        touch(details, details.findViewById(R.id.btnHRSdasadtls));
        // The details screen answers with a result rather than starting dasa itself; relaying that
        // result to the birth form makes it start the dasa screen.
        Activity dasa = Flow.next(birth, details);
        assertEquals(dasaactivity.class, dasa.getClass());
        usable(dasa);

        ViewGroup toolbar = (ViewGroup) dasa.findViewById(R.id.toolbar);
        // Every image button on the toolbar is touched; the assertion below requires that one of
        // them opens the drawer.
        for (int i = 0; i < toolbar.getChildCount(); i++)
            if (toolbar.getChildAt(i) instanceof ImageButton)
                touch(dasa, toolbar.getChildAt(i));
        DrawerLayout drawer = (DrawerLayout) dasa.findViewById(R.id.DASADrawer_layout);
        // 20 frames of 50 ms give one second of looper time, and each computeScroll moves the
        // drawer's slide forward by one frame.
        for (int frame = 0; frame < 20; frame++) { // the frames that slide the drawer in
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            drawer.computeScroll();
        }
        assertTrue(drawer.isDrawerOpen(Gravity.START));
    }

    /** Touches a control and opens the screen it starts. */
    private static Activity tap(Activity screen, int id) {
        touch(screen, screen.findViewById(id));
        return next(screen);
    }

    private static Activity next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started from " + from.getClass().getSimpleName(), intent);
        return Flow.launch(intent);
    }

    /** A finger down and up at the centre of the view, after scrolling it into sight. */
    private static void touch(Activity screen, View view) {
        Rect place = place(screen, view);
        View root = screen.getWindow().getDecorView();
        // Both events share the same down time and position, so the view sees a tap, with the up
        // 50 ms after the down.
        long now = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, place.centerX(), place.centerY(), 0));
        root.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, place.centerX(), place.centerY(), 0));
        // A view runs its click handler from a post after the up event, so the looper must run
        // before a started intent appears.
        ShadowLooper.idleMainLooper();
    }

    private static Rect place(Activity screen, View view) {
        // immediate is true so ancestors scroll without animating, and the looper is idled so
        // layout settles before the location is read.
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        ShadowLooper.idleMainLooper();
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return new Rect(at[0], at[1], at[0] + view.getWidth(), at[1] + view.getHeight());
    }

    private static void usable(Activity screen) {
        ShadowLooper.idleMainLooper();
        usable(screen, screen.getWindow().getDecorView());
    }

    private static void usable(Activity screen, View view) {
        if (view.getVisibility() != View.VISIBLE)
            return;
        // A Spinner's item views are not walked, because the spinner is checked as the control
        // itself.
        if (view instanceof ViewGroup && !(view instanceof Spinner))
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                usable(screen, ((ViewGroup) view).getChildAt(i));
        boolean control = view instanceof Button || view instanceof EditText || view instanceof Spinner
                || view instanceof ImageButton || view instanceof CompoundButton;
        // Disabled controls and non-controls are not checked themselves, but their children were
        // already visited above.
        if (!control || !view.isEnabled())
            return;
        String name = screen.getClass().getSimpleName() + " " + (view.getId() > 0
                ? screen.getResources().getResourceEntryName(view.getId()) : view.toString());
        // Both sides must exceed 1 px; a 1 x 40 view fails.
        assertTrue(name + " is 0 px", view.getWidth() > 1 && view.getHeight() > 1);
        Rect place = place(screen, view);
        View root = screen.getWindow().getDecorView();
        assertTrue(name + " is off the screen at " + place, new Rect(0, 0, root.getWidth(), root.getHeight()).contains(place));
        // The hit test runs at the centre, and the loop then climbs parents. The check passes if
        // it hits the view or one of its descendants, but a clickable sibling drawn on top never
        // leads up to the view, so hit ends null.
        View hit = touched(root, place.centerX(), place.centerY());
        while (hit != null && hit != view)
            hit = hit.getParent() instanceof View ? (View) hit.getParent() : null;
        assertTrue(name + " is covered", hit == view);
        // Line count may not exceed word count. For example, "Marriage Matching" may wrap onto two
        // lines, but a third line means a word was split. EditTexts are skipped.
        if (view instanceof TextView && ((TextView) view).getLayout() != null && !(view instanceof EditText)) {
            TextView text = (TextView) view;
            assertTrue(name + " breaks its words", text.getLayout().getLineCount()
                    <= text.getText().toString().trim().split(" +").length);
        }
    }

    /** The view that takes a touch at x, y: the topmost clickable one there. */
    private static View touched(View view, int x, int y) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // Bounds are half-open: a point on the right or bottom edge falls outside.
        if (view.getVisibility() != View.VISIBLE || x < at[0] || y < at[1]
                || x >= at[0] + view.getWidth() || y >= at[1] + view.getHeight())
            return null;
        if (view instanceof ViewGroup)
            for (int i = ((ViewGroup) view).getChildCount() - 1; i >= 0; i--) {
                View child = touched(((ViewGroup) view).getChildAt(i), x, y);
                if (child != null)
                    return child;
            }
        // Only when no child takes the touch is the view itself a candidate, and only if it is
        // clickable. A non-clickable view returns null even though the point lies inside it.
        return view.isClickable() ? view : null;
    }
}
