/*
 * Menu screen whose buttons open the settings, city, register and contact pages, passing the
 * extras it was started with on to the pages that read them.
 */
package ace.astrosoft_english_;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/** The settings menu that the main menu and every drawer open, with the extras they hold. */
public class mainsettingsactivity extends Activity {
    private Bundle extras;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mainsettings);
        // Replaced by an empty bundle when the intent carried none, so putExtras below always gets
        // a bundle.
        extras = getIntent().getExtras();
        if (extras == null)
            extras = new Bundle();
    }

    // Settings reads "setlang" and "langkey".
    public void settings(View v) {
        Intent intent = new Intent(this, settingsactivity.class);
        intent.putExtras(extras);
        startActivity(intent);
    }

    public void cities(View v) {
        // Cities gets no extras, unlike the other pages.
        startActivity(new Intent(this, cityactivity.class));
    }

    public void register(View v) {
        openRegister(0);
    }

    public void contactus(View v) {
        openRegister(1);
    }

    // "head" 0 opens the Register page, 1 the Contact Us page; Register reads "setlang".
    private void openRegister(int head) {
        Intent intent = new Intent(this, registeractivity.class);
        intent.putExtras(extras);
        // Put after the forwarded extras, so it overrides any "head" they already held.
        intent.putExtra("head", head);
        startActivity(intent);
    }
}
