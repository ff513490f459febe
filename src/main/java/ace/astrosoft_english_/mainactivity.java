package ace.astrosoft_english_;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

/** The main menu that permissionactivity opens. */
public class mainactivity extends Activity {
    private AstroBaseActivity labels;
    private boolean registered;
    private int setLang, langKey, setYear, menuCount;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        clearPreferences();

        labels = new AstroData() {};
        setYear = 9999;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && data != null)
            menuCount = data.getIntExtra("mnucnt", menuCount);
        // A drawer's Exit writes "finish"; its Home writes "gohome", which ends here.
        String finishval = getSharedPreferences("AstroPref", MODE_PRIVATE).getString("finish", "");
        clearPreferences();
        if (finishval.compareTo("1") == 0)
            finish();
    }

    private void clearPreferences() {
        SharedPreferences.Editor editor = getSharedPreferences("AstroPref", MODE_PRIVATE).edit();
        editor.putString("gohome", "");
        editor.putString("finish", "");
        editor.commit();
    }

    private Bundle menuExtras() {
        Bundle extras = new Bundle();
        extras.putInt("setlang", setLang);
        extras.putInt("setyear", setYear);
        extras.putInt("mnucnt", menuCount);
        extras.putBoolean("register", registered);
        extras.putInt("langkey", langKey);
        return extras;
    }

    public void settings(View v) {
        Intent intent = new Intent(this, mainsettingsactivity.class);
        intent.putExtras(menuExtras());
        startActivityForResult(intent, 101);
    }

    public void exit(View v) {
        finish();
    }
}
