/*
 * Starts the app: it makes sure the external data folder and its two SQLite files exist with their
 * tables, reads the registration file, and then serves as the menu. The menu launches
 * birthactivity, transitactivity and mainsettingsactivity with a common bundle of flags. A
 * returned result may carry back "mnucnt". onResume reads and clears the preference flags that
 * deeper screens' drawers set, and finishes the app when "finish" is "1".
 */
package ace.astrosoft_english_;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

/** The main menu that permissionactivity opens. */
public class mainactivity extends Activity {
    // The data files and their tables (created at the start when a file is absent).
    static final String[] MAIN_TABLES = {
            "create table usermst (data TEXT, details TEXT)",
            "create table place (City TEXT, State TEXT, Nation TEXT, GMTTim TEXT, LatDeg TEXT, LatMin TEXT,"
                    + " LatNS TEXT, LonDeg TEXT, LonMin TEXT, LonEW TEXT, Scity TEXT)"};
    /**
     * The transit tables go into a separate file, astrosoft1.jet.
     */
    static final String[] TRANSIT_TABLES = {
            "create table astrotrnt (c1 INTEGER, dat TEXT)",
            "create table astrotrnm (c1 INTEGER, dat TEXT)"};
    /**
     * Used only for its helpers (strings, isOnline, openAstroDatabase); it is never started.
     */
    private AstroBaseActivity labels;
    private boolean registered;
    private int setLang, langKey, menuCount;
    // the report of Main Details (HoroscopeReportActivity) is written when this allows
    private boolean setPdf = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        labels = new AstroData() {};
        // Stored in the shared static field before any helper runs.
        AstroBaseActivity.appContext = getApplicationContext();
        File folder = new File(Environment.getExternalStorageDirectory(), getString(R.string.app_path));
        folder.mkdirs();
        createDataFile(new File(folder, "astrosoft.jet"), MAIN_TABLES);
        createDataFile(new File(folder, "astrosoft1.jet"), TRANSIT_TABLES);
        checkRegistration(new File(folder, "astrosoft.inf"));
    }

    private void createDataFile(File file, String[] tables) {
        // An existing file is left as it is, so the tables are created only on the first start.
        if (file.exists())
            return;
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(file, null);
        for (String table : tables)
            db.execSQL(table);
        db.close();
    }

    // astrosoft.inf holds userId!serial!regCode (registeractivity.registerapp); the code is checked
    // against this device by the same check, at every start.
    private void checkRegistration(File inf) {
        // Reset first, so every early return below leaves the copy unregistered with language key
        // 0.
        registered = false;
        setLang = 0;
        langKey = 0;
        String text = "";
        try {
            BufferedReader br = new BufferedReader(new FileReader(inf));
            String line;
            while ((line = br.readLine()) != null)
                text = text + line;
            br.close();
        } catch (IOException e) {
            // A missing or unreadable file means unregistered.
            return;
        }
        // Lines are joined with no separator before the fields are split.
        String[] fields = text.trim().split("!");
        if (fields.length < 3)
            return;
        String userId = registeractivity.deviceUserId(this, labels).replace(" ", "");
        // A negative result marks a code that does not fit this device.
        if (registeractivity.codeLanguage(labels, userId, fields[1], fields[2], setLang) < 0)
            return;
        registered = true;
        // Characters 8 and 9 of the registration code, read as a number.
        langKey = Integer.valueOf(fields[2].substring(8, 10));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && data != null)
            menuCount = data.getIntExtra("mnucnt", menuCount);
    }

    // Every chain of screens ends back here, also one whose first screen was started from a
    // drawer: a drawer's Exit writes "finish"; its Home writes "gohome", which ends here.
    @Override
    protected void onResume() {
        super.onResume();
        String finishval = getSharedPreferences("AstroPref", MODE_PRIVATE).getString("finish", "");
        // Both flags are cleared on every resume, so a leftover "gohome" cannot affect the next
        // chain.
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
        // the year is free; the trial pins it where a screen finds the copy unregistered and offline
        extras.putInt("setyear", 9999);
        extras.putInt("mnucnt", menuCount);
        extras.putBoolean("register", registered);
        extras.putInt("langkey", langKey);
        return extras;
    }

    public void openMenu(int menu) {
        Intent intent = new Intent(this, birthactivity.class);
        intent.putExtras(menuExtras());
        intent.putExtra("mainmenu", menu);
        intent.putExtra("setpdf", setPdf);
        // The menu id also serves as the request code.
        startActivityForResult(intent, menu);
    }

    public void horoscope(View v) {
        openMenu(1);
    }

    public void matching(View v) {
        openMenu(2);
    }

    public void panchang(View v) {
        openMenu(3);
    }

    public void transit(View v) {
        Intent intent = new Intent(this, transitactivity.class);
        intent.putExtras(menuExtras());
        intent.putExtra("mainmenu", 0);
        // As in birthactivity: an unregistered copy that is offline is a trial with the year pinned.
        if (!registered && !labels.isOnline(this, null))
            intent.putExtra("setyear", 2018);
        // Field 16 of the settings row is the font mode.
        intent.putExtra("deffonts", settingsField(16));
        startActivityForResult(intent, 4);
    }

    // A field of the settings row (settingsactivity.savedetails: font size is field 16), 0 when unset.
    private int settingsField(int index) {
        int value = 0;
        SQLiteDatabase db = labels.openAstroDatabase(getString(R.string.app_path), 0);
        Cursor cursor = db.query("usermst", new String[]{"details"}, "data=?",
                new String[]{"Astrosoft All In One{{{"}, null, null, null);
        // Without a settings row the value stays 0.
        if (cursor.moveToFirst())
            value = Integer.valueOf(cursor.getString(0).split("!")[index]);
        cursor.close();
        db.close();
        return value;
    }

    public void settings(View v) {
        Intent intent = new Intent(this, mainsettingsactivity.class);
        intent.putExtras(menuExtras());
        // Settings shares request code 101 with the drawer's settings entry.
        startActivityForResult(intent, 101);
    }

    public void exit(View v) {
        finish();
    }
}
