/*
 * Builds the first details screen from the extras that birthactivity passes: the names, the
 * "!"-separated birth records and a flat array of longitudes in which each person takes 13 slots.
 * onCreate reads the extras and prepares an AstroBaseActivity instance for labels and formatting.
 * It then labels the section strip and fills the rows list, either with one person's main details
 * or with the two-person koota matching, and fillLists binds those rows and one header row to the
 * two lists. Navigation never keeps this screen open. Drawer items and strip buttons set a result
 * code from 111 to 114 and finish, so the calling screen decides what opens next. The Home and
 * Exit items instead leave the "gohome" and "finish" flags in the "AstroPref" preferences for
 * mainactivity to read.
 */
package ace.astrosoft_english_;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.startapp.android.publish.ads.banner.Banner;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Locale;

/**
 * First section of the horoscope (mainmenu 1: Main Details) and of marriage matching (mainmenu 2:
 * Matching Details of the boy, slots 0..12, and the girl, slots 13..25). birthactivity opens it
 * after Show, and again for result 114 with "mnuid" 1.
 */
public class detailshorosactivity extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener {

    // Ashtakoota points, boy's group (row) against girl's group (column)
    private static final double[][] VASYA_POINTS = {
            {2, 1, 1, 0.5, 1}, {1, 2, 0.5, 0, 1}, {1, 0.5, 2, 1, 1}, {0.5, 0, 1, 2, 0}, {1, 1, 1, 0, 2}};
    /**
     * Yoni points out of 4, indexed by getYoniIndex of the boy's star (row) and the girl's star
     * (column); the diagonal is always 4, where both share a yoni.
     */
    private static final int[][] YONI_POINTS = {
            {4, 2, 2, 3, 2, 2, 2, 1, 0, 1, 3, 3, 2, 1}, {2, 4, 3, 3, 2, 2, 2, 2, 3, 1, 2, 3, 2, 0},
            {2, 3, 4, 2, 1, 2, 1, 3, 3, 1, 2, 0, 3, 1}, {3, 3, 2, 4, 2, 1, 1, 1, 1, 2, 2, 2, 0, 2},
            {2, 2, 1, 2, 4, 2, 1, 2, 2, 1, 0, 2, 1, 1}, {2, 2, 2, 1, 2, 4, 0, 2, 2, 1, 3, 3, 2, 1},
            {2, 2, 1, 1, 1, 0, 4, 2, 2, 2, 2, 2, 1, 2}, {1, 2, 3, 1, 2, 2, 2, 4, 3, 0, 3, 2, 2, 1},
            {0, 3, 3, 1, 2, 2, 2, 3, 4, 1, 2, 2, 2, 1}, {1, 1, 1, 2, 1, 1, 2, 0, 1, 4, 1, 1, 2, 1},
            {3, 2, 2, 2, 0, 3, 2, 3, 2, 1, 4, 2, 2, 1}, {3, 3, 0, 2, 2, 3, 2, 2, 2, 1, 2, 4, 3, 2},
            {2, 2, 3, 0, 1, 2, 1, 2, 2, 2, 2, 3, 4, 2}, {1, 0, 1, 2, 1, 1, 2, 1, 1, 1, 1, 2, 2, 4}};
    // Natural relation of the rasi lords Sun..Saturn (1 friend, 0 neutral, -1 enemy)
    private static final int[][] LORD_RELATION = {
            {0, 1, 1, 0, 1, -1, -1}, {1, 0, 0, 1, 0, 0, 0}, {1, 1, 0, -1, 1, 0, 0}, {1, -1, 0, 0, 0, 1, 0},
            {1, 1, 1, -1, 0, -1, 0}, {-1, -1, 0, 1, 0, 0, 1}, {-1, -1, -1, 1, 0, 1, 0}};
    /**
     * Gana points out of 6, indexed by getGanaCode of the boy and then the girl; the table is not
     * symmetric, so the order matters: [1][0] gives 5 while [0][1] gives 6.
     */
    private static final int[][] GANA_POINTS = {{6, 6, 1}, {5, 6, 0}, {1, 0, 6}};

    /**
     * 1 is the horoscope and 2 is matching, as the button and header choices below use it;
     * openMenu also compares it with 3.
     */
    private int mainMenu;
    /**
     * Carried in "mnucnt" through every screen; only finishWithSelection increments it, and every
     * other path writes it back unchanged.
     */
    private int menuCount;
    /**
     * Changed in place ("mainmenu", "mnucnt") before being forwarded, so later screens see those
     * overrides.
     */
    public Bundle extras;
    private String[] houseNames;
    private String[] birthDetails;
    /**
     * Longitudes in degrees, 13 slots per person: 0 ascendant, 1 sun, 2 moon, and 3 as isManglik
     * reads it; the girl's slots start at 13.
     */
    private double[] planetPositions;
    private TextView headerText;
    private ListView detailList, headerList;
    private Banner startAppBanner;
    boolean isRegistered;
    /**
     * A plain instance used only for its label strings, lookup tables and styling; it is never
     * started as an activity.
     */
    private AstroBaseActivity astroStyler;
    /**
     * Each row maps the keys "detail" and "data0".."data3" to cell text; the build methods must
     * fill both lists before fillLists runs.
     */
    ArrayList<HashMap<String, String>> rows, hRows;
    /**
     * Shared by the header and the detail adapters, so their columns line up.
     */
    int[] columnWidths;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detailshoros);

        // Every read below needs these extras, so the screen must be started with a bundle.
        extras = getIntent().getExtras();

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        houseNames = extras.getStringArray("hnam");
        birthDetails = extras.getStringArray("bdtl");
        planetPositions = extras.getDoubleArray("position");
        mainMenu = extras.getInt("mainmenu");
        menuCount = extras.getInt("mnucnt");
        isRegistered = extras.getBoolean("register");

        astroStyler = new AstroBaseActivity() {};
        // The font mode is set and the strings are loaded before any label below is read.
        astroStyler.textSizeMode = extras.getInt("deffonts");
        astroStyler.initStrings(getAssets());

        // Only a registered copy hides the banner; an unregistered copy keeps the layout's banner.
        if (isRegistered) {
            startAppBanner = (Banner) findViewById(R.id.startAppBannerDH);
            startAppBanner.hideBanner();
        }

        headerText = (TextView) findViewById(R.id.txtDHHead);
        detailList = (ListView) findViewById(R.id.lstDH);
        headerList = (ListView) findViewById(R.id.lstDHHdr);
        // The header list only shows the title row, so it takes no touches or focus.
        headerList.setEnabled(false);
        headerList.setFocusable(false);

        // The strip buttons take their titles from the menu items, index = mnuid. Matching has no
        // Predictions item, so its button is hidden.
        String[] menuItems = (mainMenu == 2) ? astroStyler.matchingMenuItems : astroStyler.horoscopeMenuItems;
        // The order follows mnuid 1 to 12, which is why button i shows menuItems[i + 1]: index 0
        // is not a section. If menuItems had 12 entries, i = 11 would need index 12 and that
        // button would be hidden.
        int[] buttonIds = {R.id.btnHRSdetails, R.id.btnHRSchart, R.id.btnHRSplntpos, R.id.btnHRSbhavdtls,
                R.id.btnHRSvargadtls, R.id.btnHRSastaktable, R.id.btnHRSastakchart, R.id.btnHRSdasadtls,
                R.id.btnHRSshadphal, R.id.btnHRSkpsys, R.id.btnHRSotherdtls, R.id.btnHRSpredict};
        for (int i = 0; i < buttonIds.length; i++) {
            Button button = (Button) findViewById(buttonIds[i]);
            if (i + 1 < menuItems.length)
                button.setText(menuItems[i + 1]);
            else
                button.setVisibility(View.GONE);
        }
        // Marks Main Details as the section shown.
        findViewById(R.id.btnHRSdetails).setBackgroundColor(Color.LTGRAY);

        if (mainMenu == 2) {
            headerText.setText(houseNames[0] + astroStyler.commaSeparator + " " + houseNames[1]);
            buildMatchingDetails();
        } else {
            // If the birth record does not parse, formatBirth shows the current moment here.
            headerText.setText(houseNames[0] + " " + formatBirth(0, "dd-MMM-yyyy hh:mm aa"));
            buildMainDetails();
            // Only the horoscope writes the report, and only when the caller passed "setpdf" as
            // true.
            if (extras.getBoolean("setpdf"))
                writeReport();
        }
        astroStyler.applyTextStyle(headerText);

        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.DHDrawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        if (drawer != null) {
            drawer.setDrawerListener(toggle);
        }
        // syncState runs even without a drawer, since the toggle was already built.
        toggle.syncState();

        NavigationView navigationView = (NavigationView) findViewById(R.id.DHNav_view);
        if (navigationView != null) {
            navigationView.setNavigationItemSelectedListener(this);
        }

        // The screen stays on while this activity is visible.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Codes 111 to 113 from a started screen are passed up to this screen's caller.
        if (resultCode == RESULT_OK) {
            int results = data.getIntExtra("result", 0);
            // Only 111 to 113 are forwarded; 114 or any other code leaves this screen open.
            if (results == 111 || results == 112 || results == 113) {
                Intent intent = getIntent();
                intent.putExtra("result", results);
                setResult(RESULT_OK, intent);
                finish();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // No result is set, so the caller receives RESULT_CANCELED.
        finish();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every options item is consumed and does nothing.
        return true;
    }

    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        int id = item.getItemId();

        // This check stands outside the else-if chain, so after finish() the drawer is still
        // closed below.
        if (id == R.id.nav_first) {
            SharedPreferences settings = getApplicationContext().getSharedPreferences("AstroPref", 0);
            SharedPreferences.Editor editor = settings.edit();
            editor.putString("gohome", "1");
            // commit writes the flag synchronously, so it is stored before mainactivity's onResume
            // reads it.
            editor.commit();
            finish();
        }
        if (id == R.id.nav_horos) {
            openMenu(1);
        } else if (id == R.id.nav_mmatch) {
            openMenu(2);
        } else if (id == R.id.nav_panchang) {
            openMenu(3);
        } else if (id == R.id.nav_transit) {
            // Transit and Settings start the next screen and then finish this one with 112, so the
            // caller learns that another menu took over.
            Intent in = new Intent(getBaseContext(), transitactivity.class);
            extras.putInt("mnucnt", menuCount);
            in.putExtras(extras);
            startActivityForResult(in, 101);
            Intent intentMain = getIntent();
            intentMain.putExtra("result", 112);
            setResult(RESULT_OK, intentMain);
            finish();
        } else if (id == R.id.nav_setting) {
            Intent in = new Intent(getBaseContext(), mainsettingsactivity.class);
            extras.putInt("mnucnt", menuCount);
            in.putExtras(extras);
            startActivityForResult(in, 101);
            Intent intentMain = getIntent();
            intentMain.putExtra("result", 112);
            setResult(RESULT_OK, intentMain);
            finish();
        } else if (id == R.id.nav_exit) {
            // mainactivity's onResume finishes itself when it reads "1" here, ending the app's
            // chain of screens.
            SharedPreferences settings = getApplicationContext().getSharedPreferences("AstroPref", 0);
            SharedPreferences.Editor editor = settings.edit();
            editor.putString("finish", "1");
            editor.commit();
            finish();
        }

        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.DHDrawer_layout);
        if (drawer != null) {
            drawer.closeDrawer(GravityCompat.START);
        }
        return true;
    }

    /**
     * The menu already open returns 111 and closes this screen; another menu opens birthactivity
     * with that menu id and returns 112.
     */
    public void openMenu(int menuID) {
        // The extras are changed before they are forwarded, so birthactivity opens the new menu
        // with the same birth data.
        if (mainMenu != menuID) {
            Intent intent = new Intent(getBaseContext(), birthactivity.class);
            extras.putInt("mainmenu", menuID);
            extras.putInt("mnucnt", menuCount);
            intent.putExtras(extras);
            startActivityForResult(intent, 102);
            Intent intentMain = getIntent();
            intentMain.putExtra("result", 112);
            setResult(RESULT_OK, intentMain);
            finish();
        } else {
            Intent intentMain = getIntent();
            intentMain.putExtra("result", 111);
            setResult(RESULT_OK, intentMain);
            finish();
        }
    }

    // Birth date and time of person g; the current time if they do not parse
    private Date birthDate(int g) {
        // Fields 0 to 5 are day, month abbreviation, year, hour, minute and AM/PM. For example,
        // "05!Mar!1990!07!30!PM" becomes "05-Mar-1990 07:30 PM".
        String[] bd = birthDetails[g].split("!");
        // Kept when parsing fails, so a bad record quietly gives the current time.
        Date date = new Date();
        // Locale.US makes month names and AM/PM parse the same whatever the device language is.
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy hh:mm aa", Locale.US);
        try {
            date = sdf.parse(bd[0] + "-" + bd[1] + "-" + bd[2] + " " + bd[3] + ":" + bd[4] + " " + bd[5]);
        } catch (ParseException pex) {
            //do nothing
        }
        return date;
    }

    private String formatBirth(int g, String pattern) {
        return new SimpleDateFormat(pattern, Locale.US).format(birthDate(g));
    }

    /**
     * One-person layout: data0 is a fixed " :" separator column and data1 holds the value.
     */
    private void addRow(String detail, String data) {
        HashMap<String, String> item = new HashMap<String, String>();
        item.put("detail", detail);
        item.put("data0", " :");
        item.put("data1", " " + data);
        rows.add(item);
    }

    /**
     * Matching layout: the boy, the girl, the points and the maximum; the points and the maximum
     * are left empty for plain information rows.
     */
    private void addRow(String detail, String boy, String girl, String points, String maxPoints) {
        HashMap<String, String> item = new HashMap<String, String>();
        item.put("detail", detail);
        item.put("data0", boy);
        item.put("data1", girl);
        item.put("data2", points);
        item.put("data3", maxPoints);
        rows.add(item);
    }

    /**
     * The horoscope report (PDF) of the person shown, from the values birthactivity computed. The
     * report prints its planetLongitudes, houseLongitudes and lagnaLongitudes as the sunset, moonrise
     * and moonset times. A failure of the PDF library is told like a failed write.
     */
    private void writeReport() {
        // The report object is never started; its fields must all be set before init, which reads
        // the assets.
        HoroscopeReportActivity report = new HoroscopeReportActivity() {};
        report.names = houseNames;
        report.birthData = birthDetails;
        report.ayanamsa = extras.getDoubleArray("ayan");
        report.sunrise = extras.getDoubleArray("sunrise");
        report.planetLongitudes = extras.getDoubleArray("sunset");
        report.houseLongitudes = extras.getDoubleArray("moonrise");
        report.lagnaLongitudes = extras.getDoubleArray("moonset");
        report.siderealPositions = planetPositions;
        report.signs = extras.getIntArray("varga");
        report.nakshatraIndices = extras.getIntArray("avarga");
        report.retrograde = extras.getDoubleArray("motion");
        report.planetCount = extras.getInt("defplnt");
        report.chartStyle = extras.getInt("defstyle");
        report.mode = extras.getInt("defmonth");
        report.ayanamsaMode = extras.getInt("defayan");
        report.context = this;
        try {
            report.init(getAssets());
        } catch (RuntimeException e) {
            Toast.makeText(this, "Error, unable to write to file", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Main Details of the horoscope: the birth data, the ascendant and moon details, the
     * panchang of the birth and the moon's varna, vasya, yoni, gana, nadi and rajju.
     */
    private void buildMainDetails() {
        // Fields 6 to 15 give the city, the timezone (7 to 9), the latitude (10 to 12) and the
        // longitude (13 to 15).
        String[] bd = birthDetails[0].split("!");
        double asc = planetPositions[0];
        double sun = planetPositions[1];
        double moon = planetPositions[2];
        double[] ayan = extras.getDoubleArray("ayan");
        double[] sunrise = extras.getDoubleArray("sunrise");
        Date date = birthDate(0);
        Calendar cal = GregorianCalendar.getInstance();
        cal.setTime(date);

        rows = new ArrayList<HashMap<String, String>>();
        addRow(astroStyler.dateOfBirthLabel, formatBirth(0, "dd-MMM-yyyy"));
        addRow(astroStyler.timeOfBirthLabel, formatBirth(0, "hh:mm aa"));
        // DAY_OF_WEEK is 1 for Sunday, so weekDay runs from 0 (Sunday) to 6.
        int weekDay = cal.get(Calendar.DAY_OF_WEEK) - 1;
        addRow(astroStyler.dayLabel, astroStyler.getWeekdayName(weekDay));
        // A birth before sunrise belongs to the previous weekday's astrological day.
        double birthHour = cal.get(Calendar.HOUR_OF_DAY) + cal.get(Calendar.MINUTE) / 60.0;
        // Example: a birth at 05:30 (5.5) with sunrise at 6.25 on a Monday (1) gives (1 + 6) % 7 =
        // 0, which is Sunday; a Sunday birth gives 6, which is Saturday.
        if (birthHour < sunrise[0])
            weekDay = (weekDay + 6) % 7;
        addRow(astroStyler.astrologyDayLabel, astroStyler.getWeekdayName(weekDay));
        addRow(astroStyler.cityLabel, bd[6]);
        addRow(astroStyler.timezoneLabel, bd[7] + " " + bd[8] + ":" + bd[9]);
        addRow(astroStyler.latitudeLabel, bd[10] + ":" + bd[11] + " " + bd[12]);
        addRow(astroStyler.longitudeLabel, bd[13] + ":" + bd[14] + " " + bd[15]);
        String ayanamsa = astroStyler.formatSignDegree(ayan[0], true);
        int ayanamsaMode = extras.getInt("defayan");
        // Any mode other than 1 or 2, including 0, gets the Lahiri label.
        if (ayanamsaMode == 1)
            ayanamsa += " (RAMAN)";
        else if (ayanamsaMode == 2)
            ayanamsa += " (KP)";
        else
            ayanamsa += " (LAHIRI/CHITRAPAKSH)";
        addRow(astroStyler.ayanamsamLabel, ayanamsa);
        addRow(astroStyler.sunriseLabel, astroStyler.formatHourAmPm(sunrise[0]));
        addRow(astroStyler.sunsetLabel, astroStyler.formatHourAmPm(extras.getDoubleArray("sunset")[0]));
        addRow(astroStyler.moonriseLabel, astroStyler.formatHourAmPm(extras.getDoubleArray("moonrise")[0]));
        addRow(astroStyler.moonsetLabel, astroStyler.formatHourAmPm(extras.getDoubleArray("moonset")[0]));
        // With mode 0 the month follows the sun's sign (sun / 30 gives 0 to 11; 45 degrees gives
        // 1); otherwise both the sun and the moon decide it.
        if (extras.getInt("defmonth") == 0)
            addRow(astroStyler.lunarMonthLabel, astroStyler.lunarMonthNames[(int) (sun / 30)]);
        else
            addRow(astroStyler.lunarMonthLabel, astroStyler.getLunarMonth(sun, moon));

        // A sign index is the longitude divided by 30; for example, an ascendant of 95.2 degrees
        // gives 3.
        addRow(astroStyler.planetNames[0], astroStyler.rasiNames[(int) (asc / 30)]);
        addRow(astroStyler.ascendantLordLabel, astroStyler.planetNames[astroStyler.signLordIndex[(int) (asc / 30)]]);
        // asc * 0.075 equals asc * 3 / 40, which counts 13 1/3 degree stars; 95.2 gives 7.14,
        // which is star 7.
        addRow(astroStyler.ascendantStarLabel, astroStyler.nakshatraNames[(int) (asc * 0.075)]);
        addRow(astroStyler.ascStarLordLabel, astroStyler.getDasaLord(asc));
        addRow(astroStyler.rasiLabel, astroStyler.rasiNames[(int) (moon / 30)]);
        addRow(astroStyler.rasiLordLabel, astroStyler.planetNames[astroStyler.signLordIndex[(int) (moon / 30)]]);
        // Star 0 to 26 of the moon, reused below for the pada, the yoni, the gana, the nadi and
        // the rajju; 200 degrees gives 15.
        int star = (int) (moon * 3 / 40);
        addRow(astroStyler.starPadaLabel, astroStyler.nakshatraNames[star] + astroStyler.dashSeparator + astroStyler.getPada(moon));
        addRow(astroStyler.starLordLabel, astroStyler.getDasaLord(moon));
        addRow(astroStyler.birthDasaLabel, astroStyler.getDasaLord(moon) + " " + astroStyler.dasaLabel);
        addRow(astroStyler.balanceDasaLabel, astroStyler.formatDasaBalance(moon));
        addRow(astroStyler.vikramSamvatLabel, "" + astroStyler.getVikramSamvat(date));
        addRow(astroStyler.sakaSamvatLabel, "" + astroStyler.getSakaSamvat(date));

        // Tithi: the moon's lead over the sun in 12 degree steps (0..29)
        double tithiDegree = (moon - sun) / 12.0;
        // Wraps a moon behind the sun: moon 10 and sun 100 give -7.5 + 30 = 22.5, so the tithi is
        // 22 and the paksha is 22 / 15 = 1.
        if (tithiDegree < 0)
            tithiDegree += 30;
        int tithi = (int) tithiDegree;
        addRow(astroStyler.pakshaLabel, astroStyler.pakshaNames[tithi / 15]);
        addRow(astroStyler.tithiLabel, astroStyler.getTithiName(tithi));
        // Yoga counts the sum in 13 1/3 degree steps modulo 27; a sum of 400 degrees gives 30 % 27
        // = 3.
        addRow(astroStyler.yogaLabel, astroStyler.getYogaName((int) ((moon + sun) * 3 / 40) % 27));
        // Karana: 6 degree steps (0..59); 1..56 repeat the seven movable karanas, 57..59 and 0 the fixed ones
        double karanaDegree = (moon - sun) / 6.0;
        if (karanaDegree < 0)
            karanaDegree += 60;
        int karana = (int) karanaDegree;
        // Steps 1 to 7 pass unchanged and 8 to 56 fold to 0 to 6. For example, 14.3 gives 14,
        // which folds to 0.
        if (karana > 7 && karana < 57)
            karana = karana % 7;
        // A folded 0 with a degree of at least 1 becomes 7 (14.3 ends at 7); a true 0 below 1
        // stays 0. Steps 57, 58 and 59 become 8, 9 and 10, so karana always ends from 0 to 10.
        if (karana == 0 && karanaDegree >= 1)
            karana = 7;
        else if (karana > 56)
            karana = karana % 4 + 7;
        addRow(astroStyler.karanaLabel, astroStyler.getKaranaName(karana));

        // Varna comes from the moon's sign, vasya from its longitude, and the other four from its
        // star.
        addRow(astroStyler.varnaLabel, astroStyler.getVarnaName(astroStyler.getVarnaCode((int) (moon / 30))));
        addRow(astroStyler.vasyaLabel, astroStyler.getYoniGroupName(astroStyler.getGanaIndex(moon)));
        addRow(astroStyler.yoniLabel, astroStyler.getYoniAnimalName(astroStyler.getYoniIndex(star)));
        addRow(astroStyler.ganaLabel, astroStyler.getGanaName(astroStyler.getGanaCode(star)));
        addRow(astroStyler.nadiLabel, astroStyler.getNadiName(astroStyler.getNadiCode(star)));
        addRow(astroStyler.rajjuLabel, astroStyler.getBodyPartName(astroStyler.getBodyPartIndex(star)));

        // One header row titles the first column; the value columns stay blank.
        hRows = new ArrayList<HashMap<String, String>>();
        HashMap<String, String> header = new HashMap<String, String>();
        header.put("detail", " " + astroStyler.horoscopeMenuItems[1]);
        header.put("data0", "");
        header.put("data1", "");
        hRows.add(header);

        // Widths are given for a 400-unit screen: label, separator and value.
        fillLists(new int[]{150, 15, 230}, R.layout.rowdetails,
                new String[]{"detail", "data0", "data1"},
                new int[]{R.id.DETAIL_CELL, R.id.DATAdtl0_CELL, R.id.DATAdtl1_CELL});
    }

    /**
     * Matching Details: the boy's (slots 0..12) and the girl's (13..25) moon against each other,
     * the eight kootas with their points out of 36, then mahendra, stree dirga, rajju, vedha and
     * manglik dosha.
     */
    private void buildMatchingDetails() {
        // "0.#" shows 1.5 as "1.5" and 3.0 as "3".
        DecimalFormat df = new DecimalFormat("0.#");
        String yes = "Yes", no = "No";
        // The girl's moon sits 13 slots after the boy's.
        double boyMoon = planetPositions[2], girlMoon = planetPositions[2 + 13];
        int boyRasi = (int) (boyMoon / 30), girlRasi = (int) (girlMoon / 30);
        int boyStar = (int) (boyMoon * 3 / 40), girlStar = (int) (girlMoon * 3 / 40);
        double total = 0, points;

        rows = new ArrayList<HashMap<String, String>>();
        addRow(astroStyler.nameLabel, houseNames[0], houseNames[1], "", "");
        addRow(astroStyler.dateOfBirthLabel, formatBirth(0, "dd-MMM-yyyy"), formatBirth(1, "dd-MMM-yyyy"), "", "");
        addRow(astroStyler.timeOfBirthLabel, formatBirth(0, "hh:mm aa"), formatBirth(1, "hh:mm aa"), "", "");
        addRow(astroStyler.cityLabel, birthDetails[0].split("!")[6], birthDetails[1].split("!")[6], "", "");
        addRow(astroStyler.nakshatraLabel,
                astroStyler.nakshatraNames[boyStar] + astroStyler.dashSeparator + astroStyler.getPada(boyMoon),
                astroStyler.nakshatraNames[girlStar] + astroStyler.dashSeparator + astroStyler.getPada(girlMoon), "", "");

        // Varna (1): the boy's varna the same as or above the girl's (code 0 is the highest)
        int boyVarna = astroStyler.getVarnaCode(boyRasi), girlVarna = astroStyler.getVarnaCode(girlRasi);
        // The boy's code must be at most the girl's code.
        points = boyVarna <= girlVarna ? 1 : 0;
        total += points;
        addRow(astroStyler.varnaLabel, astroStyler.getVarnaName(boyVarna), astroStyler.getVarnaName(girlVarna), df.format(points), "1");

        // Vasya (2)
        int boyVasya = astroStyler.getGanaIndex(boyMoon), girlVasya = astroStyler.getGanaIndex(girlMoon);
        // The row is the boy's vasya group and the column is the girl's.
        points = VASYA_POINTS[boyVasya][girlVasya];
        total += points;
        addRow(astroStyler.vasyaLabel, astroStyler.getYoniGroupName(boyVasya), astroStyler.getYoniGroupName(girlVasya), df.format(points), "2");

        // Tara (3): stars counted from the girl's to the boy's and back; remainders 3, 5 and 7 of 9 fail
        int countToBoy = (boyStar - girlStar + 27) % 27 + 1;
        int countToGirl = (girlStar - boyStar + 27) % 27 + 1;
        points = 0;
        if (countToBoy % 9 != 3 && countToBoy % 9 != 5 && countToBoy % 9 != 7)
            points += 1.5;
        if (countToGirl % 9 != 3 && countToGirl % 9 != 5 && countToGirl % 9 != 7)
            points += 1.5;
        total += points;
        addRow(astroStyler.taraLabel, "" + countToGirl, "" + countToBoy, df.format(points), "3");

        // Yoni (4)
        int boyYoni = astroStyler.getYoniIndex(boyStar), girlYoni = astroStyler.getYoniIndex(girlStar);
        points = YONI_POINTS[boyYoni][girlYoni];
        total += points;
        addRow(astroStyler.yoniLabel, astroStyler.getYoniAnimalName(boyYoni), astroStyler.getYoniAnimalName(girlYoni), df.format(points), "4");

        // Rasi lords (5): 5 for the same lord or mutual friends, down to 0 for mutual enemies
        int boyLord = astroStyler.signLordIndex[boyRasi], girlLord = astroStyler.signLordIndex[girlRasi];
        // Lord indices are 1-based (planetNames[0] labels the ascendant above), hence the - 1. The
        // sum runs from -2 to 2. Friend plus neutral gives 1, for 4 points. A sum of 0 gives 3
        // when both views are neutral, and 1 when a friend faces an enemy. Enemy plus neutral
        // gives 0.5, and two enemies give 0.
        int relation = LORD_RELATION[boyLord - 1][girlLord - 1] + LORD_RELATION[girlLord - 1][boyLord - 1];
        if (boyLord == girlLord || relation == 2)
            points = 5;
        else if (relation == 1)
            points = 4;
        else if (relation == 0)
            points = (LORD_RELATION[boyLord - 1][girlLord - 1] == 0) ? 3 : 1;
        else if (relation == -1)
            points = 0.5;
        else
            points = 0;
        total += points;
        addRow(astroStyler.rasiLordLabel, astroStyler.planetNames[boyLord], astroStyler.planetNames[girlLord], df.format(points), "5");

        // Gana (6)
        int boyGana = astroStyler.getGanaCode(boyStar), girlGana = astroStyler.getGanaCode(girlStar);
        // Row is the boy's gana, column the girl's.
        points = GANA_POINTS[boyGana][girlGana];
        total += points;
        addRow(astroStyler.ganaLabel, astroStyler.getGanaName(boyGana), astroStyler.getGanaName(girlGana), df.format(points), "6");

        // Rasi (7): the girl's rasi 2/12, 5/9 or 6/8 from the boy's fails
        int rasiCount = (girlRasi - boyRasi + 12) % 12 + 1;
        // Counted inclusively from the boy's sign: Aries (0) to sign 4 gives 5 and fails; sign 6
        // gives 7 and passes; the same sign gives 1 and passes.
        points = (rasiCount == 2 || rasiCount == 12 || rasiCount == 5 || rasiCount == 9
                || rasiCount == 6 || rasiCount == 8) ? 0 : 7;
        total += points;
        addRow(astroStyler.rasiLabel, astroStyler.rasiNames[boyRasi], astroStyler.rasiNames[girlRasi], df.format(points), "7");

        // Nadi (8): the same nadi fails
        int boyNadi = astroStyler.getNadiCode(boyStar), girlNadi = astroStyler.getNadiCode(girlStar);
        // The nadi gives all 8 points or none.
        points = boyNadi == girlNadi ? 0 : 8;
        total += points;
        addRow(astroStyler.nadiLabel, astroStyler.getNadiName(boyNadi), astroStyler.getNadiName(girlNadi), df.format(points), "8");

        // The maximum is 1 + 2 + ... + 8 = 36. The rows after it are yes/no checks that never add
        // to the total; for Mahendra, countToBoy 4 gives yes, while 1 or 5 gives no.
        addRow(astroStyler.totalLabel, "", "", df.format(total), "36");

        // Mahendra: the boy's star 4, 7, 10 ... 25 from the girl's
        addRow(astroStyler.mahendraLabel, "", "" + countToBoy, (countToBoy % 3 == 1 && countToBoy > 1) ? yes : no, "");
        // Stree Dirga: the boy's star more than 13 from the girl's
        addRow(astroStyler.streeDirgaLabel, "", "" + countToBoy, countToBoy > 13 ? yes : no, "");
        // Rajju: the same body part fails
        int boyRajju = astroStyler.getBodyPartIndex(boyStar), girlRajju = astroStyler.getBodyPartIndex(girlStar);
        // "Yes" here means the rajju check passes, because the body parts differ.
        addRow(astroStyler.rajjuLabel, astroStyler.getBodyPartName(boyRajju), astroStyler.getBodyPartName(girlRajju),
                boyRajju != girlRajju ? yes : no, "");
        // Vedha: it fails when the girl's star is the vedha star of the boy's
        int vedhaStar = astroStyler.getVedhaStarIndex(boyStar);
        // The vedha star is looked up only from the boy's star.
        addRow(astroStyler.vedhaLabel, astroStyler.nakshatraNames[vedhaStar], astroStyler.nakshatraNames[girlStar],
                vedhaStar != girlStar ? yes : no, "");
        // Manglik dosha: Mars in house 1, 2, 4, 7, 8 or 12 from the ascendant; it matches when both agree
        boolean boyManglik = isManglik(0), girlManglik = isManglik(13);
        // The third column compares the two, so two manglik charts also give "Yes".
        addRow(astroStyler.manglikDoshaLabel, boyManglik ? yes : no, girlManglik ? yes : no,
                boyManglik == girlManglik ? yes : no, "");

        hRows = new ArrayList<HashMap<String, String>>();
        HashMap<String, String> header = new HashMap<String, String>();
        header.put("detail", " " + astroStyler.matchingMenuItems[1]);
        header.put("data0", " " + astroStyler.boyBirthDetailsTitle);
        header.put("data1", " " + astroStyler.girlBirthDetailsTitle);
        header.put("data2", "");
        header.put("data3", "");
        hRows.add(header);

        // These five widths add up to 375 of the 400 units.
        fillLists(new int[]{105, 90, 90, 40, 50}, R.layout.rowdetailsmm,
                new String[]{"detail", "data0", "data1", "data2", "data3"},
                new int[]{R.id.DETAILMM_CELL, R.id.DATAMM0_CELL, R.id.DATAMM1_CELL, R.id.DATAMM2_CELL, R.id.DATAMM3_CELL});
    }

    private boolean isManglik(int base) {
        // Counts signs inclusively from the ascendant to slot base + 3. For example, an ascendant
        // at 10 degrees (sign 0) and slot 3 at 200 degrees (sign 6) give house 7, which is
        // manglik.
        int house = ((int) (planetPositions[base + 3] / 30) - (int) (planetPositions[base] / 30) + 12) % 12 + 1;
        return house == 1 || house == 2 || house == 4 || house == 7 || house == 8 || house == 12;
    }

    // Column widths scaled to the screen width; the last entry is passed unscaled
    private void fillLists(int[] cspan, int layout, String[] from, int[] to) {
        // For example, screenw 1080 gives a factor of 2.7, so a 150-unit column becomes 405
        // pixels; a missing "screenw" reads as 0 and gives zero widths.
        double sw = extras.getInt("screenw") / 400.0;
        columnWidths = new int[cspan.length + 1];
        for (int k = 0; k < cspan.length; k++)
            columnWidths[k] = (int) (cspan[k] * sw);
        columnWidths[cspan.length] = 1;

        // The header uses the same layout and widths as the rows, so its titles sit over the right
        // columns.
        SimpleAdapter adapterHdr = new SimpleAdapter(this, hRows, layout, from, to) {
            @Override
            public View getView(int pos, View inView, ViewGroup parent) {
                View v = super.getView(pos, inView, parent);
                astroStyler.applyStyles(columnWidths, (ViewGroup) v);
                return v;
            }
        };
        headerList.setAdapter(adapterHdr);

        SimpleAdapter adapter = new SimpleAdapter(this, rows, layout, from, to) {
            @Override
            public View getView(int pos, View inView, ViewGroup parent) {
                View v = super.getView(pos, inView, parent);
                astroStyler.applyStyles(columnWidths, (ViewGroup) v);
                // Every call sets the colour, so recycled row views never keep the stripe of their
                // last position.
                if (pos % 2 == 1) {
                    v.setBackgroundColor(Color.rgb(184, 204, 228));
                } else {
                    v.setBackgroundColor(Color.rgb(255, 235, 156));
                }
                return v;
            }
        };
        detailList.setAdapter(adapter);
    }

    //Click handlers of the section strip
    /**
     * This is the current screen, so its button does nothing.
     */
    public void details(View view) {}
    /**
     * Each number is the mnuid of the section, in the same order as buttonIds.
     */
    public void chart(View view) {finishWithSelection(2);}
    public void planetposition(View view) {finishWithSelection(3);}
    public void bhava(View view) {finishWithSelection(4);}
    public void varga(View view) {finishWithSelection(5);}
    public void avtable(View view) {finishWithSelection(6);}
    public void avchart(View view) {finishWithSelection(7);}
    public void dasa(View view) {finishWithSelection(8);}
    public void shadbal(View view) {finishWithSelection(9);}
    public void kpsys(View view) {finishWithSelection(10);}
    public void otherdtl(View view) {finishWithSelection(11);}
    public void predict(View view) {finishWithSelection(12);}

    /**
     * Returns result 114 with the chosen section in "mnuid", so birthactivity opens it.
     */
    private void finishWithSelection(int mnusel) {
        // A section change is the only step that raises the count.
        menuCount++;
        Intent returnIntent = new Intent();
        // All received extras go back with the overrides, so birthactivity has the full state to
        // open the chosen section.
        returnIntent.putExtras(extras);
        returnIntent.putExtra("mnucnt", menuCount);
        returnIntent.putExtra("mnuid", mnusel);
        returnIntent.putExtra("result", 114);
        setResult(RESULT_OK, returnIntent);
        finish();
    }
}
