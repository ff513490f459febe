/*
 * Drives the launcher screen, permissionactivity, under Robolectric through three permission
 * outcomes and checks that each one ends by starting mainactivity. Permissions are granted on the
 * shadow application at one of three points: before setup, after the request prompt, or after a
 * denial while the screen is stopped. The launcher's reaction is read from the shadow's queue of
 * started intents and from its finishing flag.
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
import android.content.pm.PackageManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

/** The start: the launcher, with its permissions granted, opens the main menu. Also the README's start command. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {
    @Test
    public void launcherOpensMainMenu() {
        Application app = RuntimeEnvironment.getApplication();
        // Both permissions are granted before the activity is built, so the launcher already holds
        // them during setup and can go straight on.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE);

        Activity permission = Robolectric.buildActivity(permissionactivity.class).setup().get();
        Intent next = shadowOf(permission).getNextStartedActivity();
        assertEquals(mainactivity.class.getName(), next.getComponent().getClassName());
        // Zero is the default returned when the extra is missing, so this check fails if the
        // launcher does not put notification as 99.
        assertEquals(99, next.getIntExtra("notification", 0));
        assertTrue(permission.isFinishing());

        // The captured intent is reused to build mainactivity, so the menu starts with the same
        // extras the launcher sent.
        Activity main = Robolectric.buildActivity(mainactivity.class, next).setup().get();
        String text = Screens.visibleText(main);
        System.out.println("--- main menu ---\n" + text);
        // savePng returns false where native graphics are unavailable, and the test only prints
        // that outcome without failing on it.
        System.out.println(Screens.savePng(main, "mainactivity") ? "saved target/mainactivity.png" : "no PNG: graphics unavailable");
        assertTrue(text, text.contains("Horoscope") && text.contains("Marriage Matching") && text.contains("Panchang")
                && text.contains("Transit") && text.contains("Settings") && text.contains("Exit"));
    }

    @Test
    public void launcherAsksForPermissionsAndGoesOnWhenGranted() {
        Application app = RuntimeEnvironment.getApplication();
        permissionactivity permission = Robolectric.buildActivity(permissionactivity.class).setup().get();
        // Without prior grants, setup must have raised a request. Its permission list and request
        // code are reused below, so the result answers exactly what was asked.
        String[] asked = shadowOf(permission).getLastRequestedPermission().requestedPermissions;
        assertEquals(2, asked.length);
        // While the answer is still pending, the launcher must stay open.
        assertFalse(permission.isFinishing());

        // The grant is applied before the callback, so any permission check made inside the
        // callback sees both permissions held.
        shadowOf(app).grantPermissions(asked);
        permission.onRequestPermissionsResult(shadowOf(permission).getLastRequestedPermission().requestCode, asked,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        Intent next = shadowOf(permission).getNextStartedActivity();
        // Intents without an explicit component are skipped until the one naming mainactivity; an
        // empty queue would yield null here.
        while (next.getComponent() == null)
            next = shadowOf(permission).getNextStartedActivity();
        assertEquals(mainactivity.class.getName(), next.getComponent().getClassName());
    }

    /** Denied at first, then granted in the app settings that the prompt opens: back on this screen, it goes on. */
    @Test
    public void permissionsGrantedInAppSettingsAreSeenOnReturn() {
        ActivityController<permissionactivity> controller = Robolectric.buildActivity(permissionactivity.class).setup();
        permissionactivity permission = controller.get();
        String[] asked = shadowOf(permission).getLastRequestedPermission().requestedPermissions;
        permission.onRequestPermissionsResult(shadowOf(permission).getLastRequestedPermission().requestCode, asked,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        // Pausing and stopping puts the screen in the background, as when the app settings are
        // opened, and a denial alone must not close it.
        controller.pause().stop();
        assertFalse(permission.isFinishing());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked);
        // Coming back runs restart, start and resume in order, and the launcher has to notice the
        // new grants on this path and finish.
        controller.restart().start().resume();
        assertTrue(permission.isFinishing());
        Intent next = shadowOf(permission).getNextStartedActivity();
        while (next.getComponent() == null)
            next = shadowOf(permission).getNextStartedActivity();
        assertEquals(mainactivity.class.getName(), next.getComponent().getClassName());
    }
}
