package ace.astrosoft_english_;

import android.app.Activity;
import android.os.Bundle;

/** The settings menu that the main menu and every drawer open, with the extras they hold. */
public class mainsettingsactivity extends Activity {
    private Bundle extras;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mainsettings);
        extras = getIntent().getExtras();
        if (extras == null)
            extras = new Bundle();
    }
}
