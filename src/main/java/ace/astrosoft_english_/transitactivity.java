/*
 * Shows where the planets stand at a chosen moment for one stored location, either as labels and
 * dots placed around a wheel image or as a table with sign, lord, degree, star, pada and status
 * for each body. onCreate reads the location and calculation settings from one database row, sizes
 * the controls, fills the five date and time views with the current moment and calls showreport.
 * Date buttons, spinner choices and the 5-second auto step all lead back to showreport. showreport
 * rebuilds the transit string in chartStrings[1] from those views, fills planetLongitudes,
 * planetSpeeds and planetStatus, then calls showwheel or showDetails depending on the spinner. The
 * date and time text views are the only place the current moment is kept, so every step parses
 * them, changes a Calendar and writes them back.
 */
package ace.astrosoft_english_;

import a.ak;
import a.s;

import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SimpleAdapter;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.startapp.android.publish.ads.banner.Banner;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * Implementing the drawer listener lets onNavigationItemSelected receive the side menu's choices;
 * each choice that leaves this screen sets a result code and finishes.
 */
public class transitactivity extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener {

    /**
     * The table is two lists that share the row layout: planetList holds one row per body and
     * headerList holds the single row of column titles. showreport hides both while the wheel is
     * shown.
     */
    private ListView planetList     = null;
    private ListView headerList     = null;

    /**
     * Supplies the names, labels, lookup tables and text styling that onCreate, showDetails and
     * showwheel read.
     */
    private AstroData chartData = null;

    /**
     * Position 0 selects the wheel, and any other position selects the table (see the end of
     * showreport).
     */
    private Spinner spinner = null;

    /**
     * The wheel image is this layout's background, and showwheel places the house, planet and dot
     * views inside it by their left and top margins.
     */
    private RelativeLayout chartLayout  = null;
    /**
     * Reassigned with fresh RelativeLayout params for each child that showwheel positions.
     */
    RelativeLayout.LayoutParams chartParams = null;

    private TextView titleView = null;

    /**
     * These five views hold the moment on screen as text in the patterns "yyyy", "MMM" (US
     * English), "dd", "HH" and "mm". shiftDateTime and showreport parse that text back, so any
     * other text written here makes their parses fail.
     */
    private TextView yearView   = null;
    private TextView monthView  = null;
    private TextView dayView    = null;
    private TextView hourView   = null;
    private TextView minuteView = null;

    /**
     * The plus and minus buttons are visible only in Manual mode, and transittype switches them.
     */
    private Button yearPlusButton   = null;
    private Button monthPlusButton  = null;
    private Button dayPlusButton    = null;
    private Button hourPlusButton   = null;
    private Button minutePlusButton = null;

    private Button yearMinusButton   = null;
    private Button monthMinusButton  = null;
    private Button dayMinusButton    = null;
    private Button hourMinusButton   = null;
    private Button minuteMinusButton = null;

    /**
     * The auto buttons are visible only in Auto mode; the one drawn in red marks the field that
     * autoRefresh advances.
     */
    private Button autoYearButton   = null;
    private Button autoMonthButton  = null;
    private Button autoDayButton    = null;
    private Button autoHourButton   = null;
    private Button autoMinuteButton = null;

    /**
     * The button's text, "Auto" or "Manual", is the mode flag that transittype and onResume
     * compare against.
     */
    private Button typeButton = null;

    /**
     * Slots 0 to 9 are bound in onCreate and drawn by showwheel, one label per entry of
     * planetLongitudes with the same index.
     */
    private TextView[]   planetViews    = new TextView[13];
    private TextView[]   houseViews     = new TextView[12];

    /**
     * Slots 0 to 9 hold small squares, colored like the matching planet label, that mark each
     * body's exact point on the wheel.
     */
    private TextView[]  dotViews = new TextView[13];

    /**
     * chartStrings[0] is the location part,
     * "place!sign!tzHours!tzMinutes!latDeg!latMin!N|S!lonDeg!lonMin!E|W!". chartStrings[1] is the
     * full transit string "dd!MMM!yyyy!hour!mm!AM|PM!" followed by chartStrings[0], which
     * showreport builds and showDetails reads.
     */
    public String[] chartStrings = { "", ""};
    public String[] reportLabel = { "", ""};

    public ak calc = new ak();

    public double[] cosineTable = {0, 0.058, 0.116, 0.174, 0.231, 0.287,
                                   0.342, 0.396, 0.449, 0.500, 0.549, 0.597,
                                   0.643, 0.686, 0.727, 0.766, 0.802, 0.835,
                                   0.866, 0.894, 0.918, 0.940, 0.958, 0.973,
                                   0.984, 0.993, 0.998, 1.000};

    /**
     * Holds 91 entries indexed by whole degrees 0 to 90. The drawing code reads entry d for one
     * axis and entry 90-d for the other, so each index it passes must stay within 0..90.
     */
    public double[] degreeSineTable = {0, 0.0175, 0.0349, 0.0523, 0.0698, 0.0872, 0.1045, 0.1219, 0.1392, 0.1564,
            0.1736, 0.1908, 0.2079, 0.2250, 0.2419,0.2588,0.2756,0.2924,0.3090,
            0.3256,0.3420,0.3584,0.3746,0.3907,0.4067,0.4226,0.4384,0.4540,0.4695,
            0.4848,0.5000,0.5150,0.5299,0.5446,0.5592,0.5736,0.5878,0.6018,0.6157,
            0.6293,0.6428,0.6561,0.6691,0.6820,0.6947,0.7071,0.7193,0.7314,0.7431,
            0.7547,0.7660,0.7771,0.7880,0.7986,0.8090,0.8192,0.8290,0.8387,0.8480,
            0.8572,0.8660,0.8746,0.8829,0.8910,0.8988,0.9063,0.9135,0.9205,0.9272,
            0.9336,0.9397,0.9455,0.9511,0.9563,0.9613,0.9659,0.9703,0.9744,0.9781,
            0.9816,0.9848,0.9877,0.9903,0.9925,0.9945,0.9962,0.9976,0.9986,0.9994,
            0.9998,1.0000};

    /**
     * Holds the longitudes in degrees, in the range 0 up to 360 once ayanamsaValues[0] has been
     * subtracted. Slot 0 comes from the position array, and slots 1 to 12 come from separate
     * calc.a calls in the order set in showreport.
     */
    public double[] planetLongitudes = new double[13];

    /**
     * 0 means no status; any other value is a 1-based index into chartData.planetStates. Only
     * slots 1 to 9 are set.
     */
    public int[] planetStatus = new int[13];

    int menuCount;
    int mainMenu;
    /**
     * A value below 9999 replaces the year of the moment in onCreate.
     */
    int chartYear;
    int language;
    /**
     * Chooses the first argument of calc.a: 1 gives 3, 2 gives 5, and anything else gives 1.
     */
    private int calcMode;
    /**
     * Chooses code 10 (when 0) or 11 (otherwise) for the calc.a call that fills slots 8 and 9.
     */
    private int nodeMode;
    /**
     * Read from field 14 of the settings row; onCreate uses it to set planetCount.
     */
    private int dstFlag;
    private int houseSystem;
    private int aspectMode;
    /**
     * showDetails lists rows 0 through planetCount inclusive, so 9 gives ten rows and 12 gives
     * thirteen.
     */
    private int planetCount;
    boolean registered;

    public Bundle extras = null;

    /**
     * Despite the name, these ten colors are indexed by planet slot 0 to 9, for both the labels
     * and the dots.
     */
    int[] signColors = {Color.BLACK, Color.rgb(255,140,0), Color.GRAY, Color.RED,
                        Color.rgb(34,139,34), Color.rgb(153,101,21), Color.rgb(0,191,255),
                        Color.rgb(0,0,128), Color.rgb(238,130,238), Color.rgb(160,0,0)};

    /**
     * showDetails sets this before the list adapters' getView methods read it to size each cell.
     */
    int[] columnWidths = null;
    DisplayMetrics metrics = new DisplayMetrics();

    /**
     * Posts autoRefresh on the thread that created the activity, so its view updates run on the UI
     * thread.
     */
    private Handler handler = new Handler();
    private Banner banner = null;
    /**
     * Values 1 to 5 select year, month, day, hour or minute for the auto step; shiftDateTime
     * treats any other value as no change.
     */
    private int autoField = 1;

    /**
     * showwheel checks the sign of each entry: a negative speed adds chartData.dashSeparator to
     * that planet's label.
     */
    double[] planetSpeeds = new double[13];
    double[] houses = new double[13];
    double[] planets = new double[13];
    /**
     * Entry 0 is subtracted from every computed longitude in showreport.
     */
    double[] ayanamsaValues = new double[2];

    /**
     * Passes codes 111, 112 and 113 from a child screen up to this screen's caller and closes this
     * screen, so a whole chain of screens can unwind at once.
     */
    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent intent) {

        if (resultCode == RESULT_OK) {
            // An intent without the extra reads as 0.
            int result = intent.getIntExtra("result", 0);
            // Any other result code, or a result other than RESULT_OK, leaves this screen open.
            if (result == 111 || result == 112 || result == 113) {
                Intent returnIntent = getIntent();
                returnIntent.putExtra("result", result);
                setResult(RESULT_OK, returnIntent);
                finish();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(ace.astrosoft_english_.R.layout.activity_transit);

        // getExtras returns null when the launching intent carries none, so this screen must be
        // started with extras. Keys that are absent read as 0 or false.
        extras = getIntent().getExtras();

        Toolbar toolbar = (Toolbar) findViewById(ace.astrosoft_english_.R.id.toolbar);
        setSupportActionBar(toolbar);

        language = extras.getInt("setlang");
        chartYear = extras.getInt("setyear");
        // This value is overwritten below from dstFlag, whatever the extras held.
        planetCount = extras.getInt("defplnt");
        registered = extras.getBoolean("register");

        mainMenu = extras.getInt("mainmenu");
        menuCount = extras.getInt("mnucnt");

        chartData = new AstroData() {};

        banner = (Banner) findViewById(ace.astrosoft_english_.R.id.startAppBannerTrn);
        // A registered user sees no banner.
        if (registered)
            banner.hideBanner();

        String path = getResources().getString(ace.astrosoft_english_.R.string.app_path);
        // The path comes from a string resource. A null return stops onCreate here, before any
        // view is looked up or the report is drawn.
        SQLiteDatabase database = chartData.openAstroDatabase(path,0);

        if (database == null)
            return;

        // Column 1 ("details") holds the "!"-separated settings string that is split below.
        String[] a_orderBy = {"data","details"};

        // Selects the single settings row by its fixed key in the data column.
        String strWhere = "data='Astrosoft All In One{{{'";

        Cursor mCursor;

        mCursor = database.query("usermst", a_orderBy,
                strWhere, null, null, null, null);

        // Ties the cursor's lifecycle to this activity, so it is deactivated and closed along with
        // it.
        startManagingCursor(mCursor);
        if(mCursor.getCount() > 0) {
            // Only the first matching row is read.
            mCursor.moveToNext();
            // Field meanings used below: 0 place, 1 time zone sign flag, 2 to 5 time zone and
            // latitude numbers, 6 north/south flag, 7 to 8 longitude numbers, 9 east/west flag, 10
            // house system, 12 calcMode, 13 nodeMode, 14 dstFlag and 17 aspectMode.
            String[] datestart = mCursor.getString(1).split("!");

            // A flag of 0 gives "+" and anything else gives "-". showreport later negates the time
            // zone when it finds "-", so a row with flag 1 and offset 5 and 30 gives -5.5 hours.
            if (Integer.valueOf(datestart[1]) == 0)
                chartStrings[0] = datestart[0] + "!+!";
            else
                chartStrings[0] = datestart[0] + "!-!";

            // These four numbers land in slots 8 to 11 of the split transit string: time zone
            // hours and minutes, then latitude degrees and minutes.
            chartStrings[0] = chartStrings[0] + datestart[2] + "!" + datestart[3] + "!" + datestart[4]+"!"  + datestart[5];
            // A flag of 0 means north, and anything else means south, which showreport turns into
            // a negative latitude.
            if (Integer.valueOf(datestart[6]) == 0)
                chartStrings[0] = chartStrings[0] + "!N!" + datestart[7] + "!" + datestart[8];
            else
                chartStrings[0] = chartStrings[0] + "!S!" + datestart[7] + "!" + datestart[8];
            // A flag of 0 means east, and anything else means west, which showreport turns into a
            // negative longitude.
            if (Integer.valueOf(datestart[9]) == 0)
                chartStrings[0] = chartStrings[0] + "!E!";
            else
                chartStrings[0] = chartStrings[0] + "!W!";

            // A language value below 10 is used directly as the house system. Otherwise field 10
            // is used, and any value above 4 falls back to 0.
            if (language < 10)
                houseSystem = language;
            else {
                houseSystem = Integer.valueOf(datestart[10]);
                if (houseSystem > 4) houseSystem = 0;
            }

            // Integer.valueOf throws NumberFormatException if any of these fields is not a whole
            // number, and an ArrayIndexOutOfBoundsException follows if the row has fewer than 18
            // fields.
            calcMode = Integer.valueOf(datestart[12]);
            nodeMode = Integer.valueOf(datestart[13]);
            dstFlag  = Integer.valueOf(datestart[14]);

            aspectMode = Integer.valueOf(datestart[17]);
        }
        else {
            // Used when no settings row exists. It has the same shape as the string built above,
            // with "+", 05 and 30 giving a time zone of +5.5 hours.
            chartStrings[0] = "Chennai,Tamilnadu,India!+!05!30!13!05!N!80!15!E!";

            if (language < 10)
                houseSystem = language;
            else
                houseSystem = 0;

            calcMode = 0;
            nodeMode = 0;
            aspectMode = 0;
            dstFlag = 0;
        }

        // planetCount is set to 9 when dstFlag is 0 and to 12 otherwise, which sets how many table
        // rows showDetails builds.
        if (dstFlag == 0)
            planetCount = 9;
        else
            planetCount = 12;

        chartData.textSizeMode = extras.getInt("deffonts");
        // Called before the name arrays of chartData are read to label the views below.
        chartData.initStrings(getAssets());

        // The auto step starts on the year field until transittype switches it to minutes.
        autoField = 1;

        chartLayout = (RelativeLayout)findViewById(ace.astrosoft_english_.R.id.rlTRNchart);
        titleView   = (TextView)findViewById(ace.astrosoft_english_.R.id.txtTrnHeader);

        yearView    = (TextView)findViewById(ace.astrosoft_english_.R.id.txtTRNyear);
        monthView   = (TextView)findViewById(ace.astrosoft_english_.R.id.txtTRNmonth);
        dayView     = (TextView)findViewById(ace.astrosoft_english_.R.id.txtTRNday);
        hourView    = (TextView)findViewById(ace.astrosoft_english_.R.id.txtTRNhour);
        minuteView  = (TextView)findViewById(ace.astrosoft_english_.R.id.txtTRNmin);

        yearPlusButton  = (Button)findViewById(ace.astrosoft_english_.R.id.btnTRNpyear);
        monthPlusButton = (Button)findViewById(ace.astrosoft_english_.R.id.btnTRNpmonth);
        dayPlusButton   = (Button)findViewById(ace.astrosoft_english_.R.id.btnTRNpday);
        hourPlusButton  = (Button)findViewById(ace.astrosoft_english_.R.id.btnTRNphour);
        minutePlusButton= (Button)findViewById(ace.astrosoft_english_.R.id.btnTRNpmin);

        yearMinusButton  = (Button)findViewById(ace.astrosoft_english_.R.id.btnTRNmyear);
        monthMinusButton = (Button)findViewById(ace.astrosoft_english_.R.id.btnTRNmmonth);
        dayMinusButton   = (Button)findViewById(ace.astrosoft_english_.R.id.btnTRNmday);
        hourMinusButton  = (Button)findViewById(ace.astrosoft_english_.R.id.btnTRNmhour);
        minuteMinusButton= (Button)findViewById(ace.astrosoft_english_.R.id.btnTRNmmin);

        autoYearButton   = (Button)findViewById(ace.astrosoft_english_.R.id.btnTRNayear);
        autoMonthButton  = (Button)findViewById(ace.astrosoft_english_.R.id.btnTRNamonth);
        autoDayButton    = (Button)findViewById(ace.astrosoft_english_.R.id.btnTRNaday);
        autoHourButton   = (Button)findViewById(ace.astrosoft_english_.R.id.btnTRNahour);
        autoMinuteButton = (Button)findViewById(ace.astrosoft_english_.R.id.btnTRNamin);

        typeButton = (Button)findViewById(ace.astrosoft_english_.R.id.btnTRNtyp);

        dotViews[0] = (TextView)findViewById(ace.astrosoft_english_.R.id.txtDot0);
        dotViews[1] = (TextView)findViewById(ace.astrosoft_english_.R.id.txtDot1);
        dotViews[2] = (TextView)findViewById(ace.astrosoft_english_.R.id.txtDot2);
        dotViews[3] = (TextView)findViewById(ace.astrosoft_english_.R.id.txtDot3);
        dotViews[4] = (TextView)findViewById(ace.astrosoft_english_.R.id.txtDot4);
        dotViews[5] = (TextView)findViewById(ace.astrosoft_english_.R.id.txtDot5);
        dotViews[6] = (TextView)findViewById(ace.astrosoft_english_.R.id.txtDot6);
        dotViews[7] = (TextView)findViewById(ace.astrosoft_english_.R.id.txtDot7);
        dotViews[8] = (TextView)findViewById(ace.astrosoft_english_.R.id.txtDot8);
        dotViews[9] = (TextView)findViewById(ace.astrosoft_english_.R.id.txtDot9);

        planetViews[0] = (TextView)findViewById(ace.astrosoft_english_.R.id.txtTP0);
        planetViews[1] = (TextView)findViewById(ace.astrosoft_english_.R.id.txtTP1);
        planetViews[2] = (TextView)findViewById(ace.astrosoft_english_.R.id.txtTP2);
        planetViews[3] = (TextView)findViewById(ace.astrosoft_english_.R.id.txtTP3);
        planetViews[4] = (TextView)findViewById(ace.astrosoft_english_.R.id.txtTP4);
        planetViews[5] = (TextView)findViewById(ace.astrosoft_english_.R.id.txtTP5);
        planetViews[6] = (TextView)findViewById(ace.astrosoft_english_.R.id.txtTP6);
        planetViews[7] = (TextView)findViewById(ace.astrosoft_english_.R.id.txtTP7);
        planetViews[8] = (TextView)findViewById(ace.astrosoft_english_.R.id.txtTP8);
        planetViews[9] = (TextView)findViewById(ace.astrosoft_english_.R.id.txtTP9);

        houseViews[ 0] = (TextView)findViewById(ace.astrosoft_english_.R.id.txtTR1);
        houseViews[ 1] = (TextView)findViewById(ace.astrosoft_english_.R.id.txtTR2);
        houseViews[ 2] = (TextView)findViewById(ace.astrosoft_english_.R.id.txtTR3);
        houseViews[ 3] = (TextView)findViewById(ace.astrosoft_english_.R.id.txtTR4);
        houseViews[ 4] = (TextView)findViewById(ace.astrosoft_english_.R.id.txtTR5);
        houseViews[ 5] = (TextView)findViewById(ace.astrosoft_english_.R.id.txtTR6);
        houseViews[ 6] = (TextView)findViewById(ace.astrosoft_english_.R.id.txtTR7);
        houseViews[ 7] = (TextView)findViewById(ace.astrosoft_english_.R.id.txtTR8);
        houseViews[ 8] = (TextView)findViewById(ace.astrosoft_english_.R.id.txtTR9);
        houseViews[ 9] = (TextView)findViewById(ace.astrosoft_english_.R.id.txtTR10);
        houseViews[10] = (TextView)findViewById(ace.astrosoft_english_.R.id.txtTR11);
        houseViews[11] = (TextView)findViewById(ace.astrosoft_english_.R.id.txtTR12);

        // Only the ten slots bound above receive text and a color.
        for (int i = 0; i < 10; i++) {
            planetViews[i].setText(chartData.planetShortNames[i]);
            planetViews[i].setTextColor(signColors[i]);
        }

        for (int i = 0; i < 12; i++)
            houseViews[i].setText(chartData.rasiShortNames[i]);

        chartData.applyTextStyle(planetViews[0],planetViews[1],planetViews[2],planetViews[3],planetViews[4],
                                 planetViews[5],planetViews[6],planetViews[7],planetViews[8],planetViews[9]);

        chartData.applyTextStyle(houseViews[0],houseViews[1],houseViews[2],houseViews[3],houseViews[4],houseViews[5],
                houseViews[6],houseViews[7],houseViews[8],houseViews[9],houseViews[10],houseViews[11]);

        titleView.setText("Transit");

        planetList = (ListView)findViewById(ace.astrosoft_english_.R.id.lstTRNPP);
        headerList = (ListView)findViewById(ace.astrosoft_english_.R.id.lstTRNPPHdr);

        // Disabled and unfocusable, so the header row cannot be scrolled or clicked; only the body
        // list responds to touch.
        headerList.setEnabled(false);
        headerList.setFocusable(false);

        spinner = (Spinner)findViewById(ace.astrosoft_english_.R.id.spnTransit);

        // Both the closed spinner and its drop-down rows are restyled through chartData so they
        // match the rest of the screen.
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item,
                chartData.chartMenuItems) {

            public View getView(int position, View convertView, ViewGroup parent) {
                View v = super.getView(position, convertView, parent);
                TextView[] fontViews = new TextView[1];
                fontViews[0] = (TextView) v;
                chartData.applyTextStyle(fontViews);
                return v;
            }

            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                View v = super.getDropDownView(position, convertView, parent);
                TextView[] fontViews = new TextView[1];
                fontViews[0] = (TextView) v;
                chartData.applyTextStyle(fontViews);

                // Taller padding makes each drop-down row easier to tap.
                v.setPadding(10,20,10,20);
                return v;
            }

        };

        spinner.setAdapter(adapter);
        spinner.setOnItemSelectedListener(
                new AdapterView.OnItemSelectedListener() {

                    public void onItemSelected(AdapterView<?> arg0,
                                               View arg1, int position, long id) {
                        // Any selection rebuilds the whole report; showreport reads
                        // getSelectedItemPosition to choose between the wheel and the table.
                        showreport();
                    }

                    public void onNothingSelected(AdapterView<?> arg0) {
                    }
                });

        // Must run before the sizes below, which are all in raw pixels taken from these metrics.
        getWindowManager().getDefaultDisplay().getMetrics(metrics);

        // The (5, 5) size is a placeholder that the next lines overwrite; the same holds for each
        // params object below.
        LinearLayout.LayoutParams spinnerParams = new LinearLayout.LayoutParams(5, 5);
        spinnerParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        // The spinner fills the screen width less 170 pixels, leaving room for the type button
        // beside it.
        spinnerParams.width = metrics.widthPixels - 170;
        spinnerParams.leftMargin = 5;
        spinnerParams.topMargin = 5;
        spinnerParams.bottomMargin = 5;
        spinner.setLayoutParams(spinnerParams);

        LinearLayout.LayoutParams listParams = new LinearLayout.LayoutParams(5, 5);
        // The list and the wheel share the same box: on a 1920 by 1080 screen, 1920 / 2.5 gives
        // 768 pixels high and 1080 - 10 gives 1070 wide. showwheel recomputes these numbers, so
        // the two must change together.
        int height1 = (int) (metrics.heightPixels / 2.5);
        int width1 = metrics.widthPixels - 10;
        listParams.height = height1;
        listParams.width = width1;
        listParams.leftMargin = 5;
        listParams.topMargin = 0;
        listParams.bottomMargin = 0;
        planetList.setLayoutParams(listParams);

        // This local LinearLayout params object hides the RelativeLayout field of the same name,
        // which showwheel uses.
        LinearLayout.LayoutParams chartParams = new LinearLayout.LayoutParams(5, 5);
        height1 = (int) (metrics.heightPixels / 2.5);
        width1 = metrics.widthPixels - 10;
        chartParams.height = height1;
        chartParams.width = width1;
        chartParams.leftMargin = 5;
        chartParams.topMargin = 0;
        chartParams.bottomMargin = 0;
        chartLayout.setLayoutParams(chartParams);

        int drawable = ace.astrosoft_english_.R.drawable.trnchart;
        // The wheel outline comes from this drawable; showwheel only places text and dots over it.
        chartLayout.setBackgroundResource(drawable);
        chartLayout.requestLayout();

        // Each date button is one sixteenth of the screen height and one sixth of its width: 120
        // by 180 pixels on a 1920 by 1080 screen.
        height1 = metrics.heightPixels / 16;
        width1  = metrics.widthPixels / 6;

        LinearLayout.LayoutParams typeParams = new LinearLayout.LayoutParams(5, 5);
        typeParams.height = height1;
        typeParams.width = 155;
        typeParams.leftMargin = 5;
        typeParams.topMargin = 0;
        typeParams.bottomMargin = 0;
        typeButton.setLayoutParams(typeParams);

        // Toggles from whatever text the layout gives the button. If that text is "Manual", the
        // screen starts in Auto mode with the timer already posted.
        transittype(typeButton);

        LinearLayout.LayoutParams plusParams = new LinearLayout.LayoutParams(5, 5);
        plusParams.height = height1;
        // The year column is 20 pixels wider than the others, to fit four digits.
        plusParams.width = width1+20;
        plusParams.leftMargin = 5;
        plusParams.topMargin = 0;
        plusParams.bottomMargin = 0;
        yearPlusButton.setLayoutParams(plusParams);

        plusParams = new LinearLayout.LayoutParams(5, 5);
        plusParams.height = height1;
        plusParams.width = width1;
        plusParams.leftMargin = 5;
        plusParams.topMargin = 0;
        plusParams.bottomMargin = 0;
        monthPlusButton.setLayoutParams(plusParams);

        plusParams = new LinearLayout.LayoutParams(5, 5);
        plusParams.height = height1;
        plusParams.width = width1;
        plusParams.leftMargin = 5;
        plusParams.topMargin = 0;
        plusParams.bottomMargin = 0;
        dayPlusButton.setLayoutParams(plusParams);

        plusParams = new LinearLayout.LayoutParams(5, 5);
        plusParams.height = height1;
        plusParams.width = width1;
        plusParams.leftMargin = 5;
        plusParams.topMargin = 0;
        plusParams.bottomMargin = 0;
        hourPlusButton.setLayoutParams(plusParams);

        plusParams = new LinearLayout.LayoutParams(5, 5);
        plusParams.height = height1;
        plusParams.width = width1;
        plusParams.leftMargin = 5;
        plusParams.topMargin = 0;
        plusParams.bottomMargin = 0;
        minutePlusButton.setLayoutParams(plusParams);

        LinearLayout.LayoutParams minusParams = new LinearLayout.LayoutParams(5, 5);
        minusParams.height = height1;
        minusParams.width = width1 + 20;
        minusParams.topMargin = 0;
        minusParams.bottomMargin = 0;
        minusParams.leftMargin = 5;
        yearMinusButton.setLayoutParams(minusParams);

        minusParams = new LinearLayout.LayoutParams(5, 5);
        minusParams.height = height1;
        minusParams.width = width1;
        minusParams.leftMargin = 5;
        minusParams.topMargin = 0;
        minusParams.bottomMargin = 0;
        monthMinusButton.setLayoutParams(minusParams);

        minusParams = new LinearLayout.LayoutParams(5, 5);
        minusParams.height = height1;
        minusParams.width = width1;
        minusParams.leftMargin = 5;
        minusParams.topMargin = 0;
        minusParams.bottomMargin = 0;
        dayMinusButton.setLayoutParams(minusParams);

        minusParams = new LinearLayout.LayoutParams(5, 5);
        minusParams.height = height1;
        minusParams.width = width1;
        minusParams.leftMargin = 5;
        minusParams.topMargin = 0;
        minusParams.bottomMargin = 0;
        hourMinusButton.setLayoutParams(minusParams);

        minusParams = new LinearLayout.LayoutParams(5, 5);
        minusParams.height = height1;
        minusParams.width = width1;
        minusParams.leftMargin = 5;
        minusParams.topMargin = 0;
        minusParams.bottomMargin = 0;
        minuteMinusButton.setLayoutParams(minusParams);

        LinearLayout.LayoutParams itemParams = new LinearLayout.LayoutParams(5, 5);
        itemParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        itemParams.width  = width1 + 20;
        itemParams.leftMargin = 5;
        itemParams.topMargin = 0;
        itemParams.bottomMargin = 0;
        yearView.setLayoutParams(itemParams);

        itemParams = new LinearLayout.LayoutParams(5, 5);
        itemParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        itemParams.width  = width1;
        itemParams.leftMargin = 5;
        itemParams.topMargin = 0;
        itemParams.bottomMargin = 0;
        monthView.setLayoutParams(itemParams);

        itemParams = new LinearLayout.LayoutParams(5, 5);
        itemParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        itemParams.width  = width1;
        itemParams.leftMargin = 5;
        itemParams.topMargin = 0;
        itemParams.bottomMargin = 0;
        dayView.setLayoutParams(itemParams);

        itemParams = new LinearLayout.LayoutParams(5, 5);
        itemParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        itemParams.width  = width1;
        itemParams.leftMargin = 5;
        itemParams.topMargin = 0;
        itemParams.bottomMargin = 0;
        hourView.setLayoutParams(itemParams);

        itemParams = new LinearLayout.LayoutParams(5, 5);
        itemParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        itemParams.width  = width1;
        itemParams.leftMargin = 5;
        itemParams.topMargin = 0;
        itemParams.bottomMargin = 0;
        minuteView.setLayoutParams(itemParams);

        java.util.Calendar rightNow = java.util.GregorianCalendar.getInstance();

        // Only the year is replaced; month, day and time stay at the current moment.
        if (chartYear < 9999)
            rightNow.set(Calendar.YEAR,chartYear);

        SimpleDateFormat formatter;

        formatter = new SimpleDateFormat("yyyy");
        String s = formatter.format(rightNow.getTime());
        yearView.setText(s);

        // The month uses the US locale so that shiftDateTime and showreport, which also parse with
        // the US locale, can read it back.
        formatter = new SimpleDateFormat("MMM", java.util.Locale.US);
        s = formatter.format(rightNow.getTime());
        monthView.setText(s);

        formatter = new SimpleDateFormat("dd");
        s = formatter.format(rightNow.getTime());
        dayView.setText(s);

        formatter = new SimpleDateFormat("HH");
        s = formatter.format(rightNow.getTime());
        hourView.setText(s);

        formatter = new SimpleDateFormat("mm");
        s = formatter.format(rightNow.getTime());
        minuteView.setText(s);

        // The first report is drawn here, before the drawer is wired up.
        showreport();

        DrawerLayout drawer = (DrawerLayout) findViewById(ace.astrosoft_english_.R.id.TRNDrawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, ace.astrosoft_english_.R.string.navigation_drawer_open, ace.astrosoft_english_.R.string.navigation_drawer_close);

        if (drawer != null)
            drawer.setDrawerListener(toggle);

        toggle.syncState();

        NavigationView navigationView = (NavigationView) findViewById(ace.astrosoft_english_.R.id.TRNNav_view);

        if (navigationView != null)
            navigationView.setNavigationItemSelectedListener(this);

        // Keeps the display awake while this screen is visible, which lets the auto step run
        // without the screen sleeping.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    public void onBackPressed() {

        // No setResult call, so the caller receives the default canceled result.
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops the auto step while the screen is not in front.
        handler.removeCallbacks(autoRefresh);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Removing first avoids two queued copies of autoRefresh, for example when onResume
        // follows the post that transittype makes during onCreate.
        handler.removeCallbacks(autoRefresh);
        if (typeButton != null && typeButton.getText().toString().compareTo("Auto") == 0)
            handler.postDelayed(autoRefresh, 5000);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(ace.astrosoft_english_.R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Every action-bar item is reported as handled without any action.
        return true;
    }

    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();

        // commit writes the flag synchronously, so it is stored before this screen finishes. The
        // method then continues to the drawer-closing code below.
        if (id == ace.astrosoft_english_.R.id.nav_first) {

            SharedPreferences.Editor editor = getApplicationContext().getSharedPreferences("AstroPref",
                    MODE_PRIVATE).edit();

            editor.putString("gohome", "1");
            editor.commit();

            finish();
        }

        // This else-if chain is separate from the check above, so nav_first never matches any of
        // these branches.
        if (id == ace.astrosoft_english_.R.id.nav_horos)
            navigateTo(1);
        else if (id == ace.astrosoft_english_.R.id.nav_mmatch)
            navigateTo(2);
        else if (id == ace.astrosoft_english_.R.id.nav_panchang)
            navigateTo(3);
        else if (id == ace.astrosoft_english_.R.id.nav_transit) {

            // Opens a fresh transit screen with the same extras, then returns 112 and finishes so
            // this instance leaves the back stack.
            Intent extInt = new Intent(getBaseContext(), transitactivity.class);
            extras.putInt("mnucnt", menuCount);
            extInt.putExtras(extras);
            startActivityForResult(extInt, 101);

            Intent returnIntent = getIntent();
            returnIntent.putExtra("result", 112);
            setResult(RESULT_OK, returnIntent);
            finish();
        }
        else if (id == ace.astrosoft_english_.R.id.nav_setting) {

            // The settings screen opens the same way, with 112 returned to the caller and this
            // screen closed.
            Intent mnconfintent = new Intent(getBaseContext(), mainsettingsactivity.class);
            extras.putInt("mnucnt", menuCount);
            mnconfintent.putExtras(extras);
            startActivityForResult(mnconfintent, 101);

            Intent returnIntent = getIntent();
            returnIntent.putExtra("result", 112);
            setResult(RESULT_OK, returnIntent);
            finish();
        }

        else if (id == ace.astrosoft_english_.R.id.nav_exit) {

            SharedPreferences.Editor editor = getApplicationContext().getSharedPreferences("AstroPref",
                    MODE_PRIVATE).edit();

            // Stores the exit request, then finishes this screen; the flag is left for other
            // screens to read.
            editor.putString("finish", "1");
            editor.commit();

            finish();
        }

        // Runs even after finish has been requested, which is harmless because the drawer belongs
        // to this closing screen.
        DrawerLayout drawer = (DrawerLayout) findViewById(ace.astrosoft_english_.R.id.TRNDrawer_layout);

        if (drawer != null)
            drawer.closeDrawer(GravityCompat.START);

        return true;
    }

    /**
     * Ends this screen with a result code and optionally opens birthactivity in the chosen mode.
     */
    public void navigateTo(int mode) {

        Intent returnIntent;

        // A different mode opens birthactivity in that mode and returns 112. The same mode opens
        // nothing and returns 111, leaving the caller to show that mode.
        if (this.mainMenu != mode) {

            Intent newintent = new Intent(getBaseContext(), birthactivity.class);
            // putInt changes the extras field itself, so any later launch from this instance also
            // carries the new values.
            extras.putInt("mainmenu", mode);
            extras.putInt("mnucnt", menuCount);
            newintent.putExtras(extras);
            startActivityForResult(newintent, 102);

            returnIntent = getIntent();
            returnIntent.putExtra("result", 112);

        } else {
            returnIntent = getIntent();
            returnIntent.putExtra("result", 111);
        }

        setResult(RESULT_OK, returnIntent);
        finish();
    }

    /**
     * Switches between Manual and Auto, using the button's current text as the state.
     */
    public void transittype(View view) {

        int viz;
        Boolean cmd;

        // Entering Auto hides the plus and minus buttons, shows the field buttons, disables the
        // date views, resets the auto field to minutes and starts the 5-second timer.
        if (typeButton.getText().toString().compareTo("Manual") == 0) {

            typeButton.setText("Auto");
            viz = View.GONE;
            cmd = false;

            autominute(typeButton);

            handler.postDelayed(autoRefresh, 5000);
        }
        else {
            // Any other text, including "Auto", switches to Manual and stops the timer.
            typeButton.setText("Manual");
            viz = View.VISIBLE;
            cmd = true;

            handler.removeCallbacks(autoRefresh);
        }

        yearPlusButton.setVisibility(viz);
        yearMinusButton.setVisibility(viz);
        monthPlusButton.setVisibility(viz);
        monthMinusButton.setVisibility(viz);
        dayPlusButton.setVisibility(viz);
        dayMinusButton.setVisibility(viz);
        hourPlusButton.setVisibility(viz);
        hourMinusButton.setVisibility(viz);
        minutePlusButton.setVisibility(viz);
        minuteMinusButton.setVisibility(viz);

        // The auto buttons always take the opposite visibility to the plus and minus buttons.
        if (viz == View.VISIBLE)
            viz = View.GONE;
        else viz = View.VISIBLE;

        autoYearButton.setVisibility(viz);
        autoMonthButton.setVisibility(viz);
        autoDayButton.setVisibility(viz);
        autoHourButton.setVisibility(viz);
        autoMinuteButton.setVisibility(viz);

        // The date views accept taps only in Manual mode.
        yearView.setEnabled(cmd);
        yearView.setClickable(cmd);
        monthView.setEnabled(cmd);
        monthView.setClickable(cmd);
        dayView.setEnabled(cmd);
        dayView.setClickable(cmd);
        hourView.setEnabled(cmd);
        hourView.setClickable(cmd);
        minuteView.setEnabled(cmd);
        minuteView.setClickable(cmd);
    }

    public void yearplus(View view) {
        // Field codes 1 to 5 are year, month, day, hour and minute. Each plus or minus handler
        // moves its field by one step.
        shiftDateTime(1, 1);
    }

    public void monthplus(View view) {
        shiftDateTime(2, 1);
    }

    public void dateplus(View view) {
        shiftDateTime(3, 1);
    }

    public void hourplus(View view) {
        shiftDateTime(4, 1);
    }

    public void minuteplus(View view) {
        shiftDateTime(5, 1);
    }

    public void yearminus(View view) {
        shiftDateTime(1, -1);
    }

    public void monthminus(View view) {
        shiftDateTime(2, -1);
    }

    public void dateminus(View view) {
        shiftDateTime(3, -1);
    }

    public void hourminus(View view) {
        shiftDateTime(4, -1);
    }

    public void minuteminus(View view) {
        shiftDateTime(5, -1);
    }

    public void autoyear(View view) {

        // Red marks the chosen auto field and black the rest; autoField is what autoRefresh
        // actually reads.
        autoYearButton.setTextColor(Color.RED);
        autoMonthButton.setTextColor(Color.BLACK);
        autoDayButton.setTextColor(Color.BLACK);
        autoHourButton.setTextColor(Color.BLACK);
        autoMinuteButton.setTextColor(Color.BLACK);

        autoField = 1;
    }

    public void automonth(View view) {

        autoYearButton.setTextColor(Color.BLACK);
        autoMonthButton.setTextColor(Color.RED);
        autoDayButton.setTextColor(Color.BLACK);
        autoHourButton.setTextColor(Color.BLACK);
        autoMinuteButton.setTextColor(Color.BLACK);

        autoField = 2;
    }

    public void autodate(View view) {

        autoYearButton.setTextColor(Color.BLACK);
        autoMonthButton.setTextColor(Color.BLACK);
        autoDayButton.setTextColor(Color.RED);
        autoHourButton.setTextColor(Color.BLACK);
        autoMinuteButton.setTextColor(Color.BLACK);

        autoField = 3;
    }

    public void autohour(View view) {

        autoYearButton.setTextColor(Color.BLACK);
        autoMonthButton.setTextColor(Color.BLACK);
        autoDayButton.setTextColor(Color.BLACK);
        autoHourButton.setTextColor(Color.RED);
        autoMinuteButton.setTextColor(Color.BLACK);

        autoField = 4;
    }

    public void autominute(View view) {

        autoYearButton.setTextColor(Color.BLACK);
        autoMonthButton.setTextColor(Color.BLACK);
        autoDayButton.setTextColor(Color.BLACK);
        autoHourButton.setTextColor(Color.BLACK);
        autoMinuteButton.setTextColor(Color.RED);

        autoField = 5;
    }

    /**
     * Each run advances the chosen field by one and posts itself again after 5000 ms, so it
     * repeats until onPause or the switch to Manual removes it.
     */
    private Runnable autoRefresh = new Runnable() {
        public void run() {

            shiftDateTime(autoField, 1);
            handler.postDelayed(autoRefresh, 5000);
        }
    };

    /**
     * Reads the moment from the five views, adds count units to the chosen field, writes the
     * result back and redraws. Calendar.add carries into higher fields, so 23:59 plus one minute
     * becomes 00:00 on the next day. A month step clamps the day, so 31 Jan plus one month lands
     * on the last day of February.
     */
    public void shiftDateTime(int field, int count) {

        // The text is rebuilt as "dd-MMM-yyyy", to match the parse pattern below.
        String s = dayView.getText().toString() + "-" +
                monthView.getText().toString() + "-" +
                yearView.getText().toString();

        String s1 = hourView.getText().toString()+":"+minuteView.getText().toString();

        Date date = new Date();
        // The pattern matches the text the views hold: "dd", "MMM" (in English), "yyyy", "HH" and
        // "mm".
        SimpleDateFormat datetimeFormat = new SimpleDateFormat("dd-MMM-yyyy HH:mm", java.util.Locale.US);

        try {
            // A count of 0 resets to the current moment and sets field to 0, so no add is made.
            if (count == 0) {
                date = new Date();
                field = 0;
            }
            else
                date = datetimeFormat.parse(s + " " + s1);
        } catch (ParseException e) {

            // Unparseable view text also falls back to the current moment, and the step is then
            // applied to that.
            date = new Date();
        }

        java.util.Calendar calendar = java.util.GregorianCalendar.getInstance();
        calendar.setTime(date);

        // Calendar.HOUR and HOUR_OF_DAY both move the time by whole hours when adding, so field 4
        // steps by one hour across noon and midnight.
        if (field == 1)
            calendar.add(Calendar.YEAR, count);
        else if (field == 2)
            calendar.add(Calendar.MONTH, count);
        else if (field == 3)
            calendar.add(Calendar.DATE, count);
        else if (field == 4)
            calendar.add(Calendar.HOUR, count);
        else if (field == 5)
            calendar.add(Calendar.MINUTE, count);

        if (chartYear < 9999) {
            if (banner.getMeasuredHeight() == 0)
                calendar.set(Calendar.YEAR,chartYear);
        }

        SimpleDateFormat formatter;

        // The views are rewritten in the same patterns and locale that the parse above expects,
        // keeping the next step readable.
        formatter = new SimpleDateFormat("yyyy");
        String s2 = formatter.format(calendar.getTime());
        yearView.setText(s2);

        formatter = new SimpleDateFormat("MMM", java.util.Locale.US);
        s2 = formatter.format(calendar.getTime());
        monthView.setText(s2);

        formatter = new SimpleDateFormat("dd");
        s2 = formatter.format(calendar.getTime());
        dayView.setText(s2);

        formatter = new SimpleDateFormat("HH");
        s2 = formatter.format(calendar.getTime());
        hourView.setText(s2);

        formatter = new SimpleDateFormat("mm");
        s2 = formatter.format(calendar.getTime());
        minuteView.setText(s2);

        // The title shows the time on a 12-hour clock with AM/PM, while the hour view keeps
        // 24-hour text.
        s2 = "Transit " + new SimpleDateFormat("dd-MMM-yyyy hh:mm aa", java.util.Locale.US).format(calendar.getTime());
        titleView.setText(s2);

        showreport();
    }

    /**
     * Rebuilds the transit string from the views, checks it, computes all longitudes and statuses,
     * and then draws the view the spinner selects. Any failed check shows a toast and returns,
     * leaving the previous drawing on screen.
     */
    public void showreport() {

        String datestring =
                dayView.getText().toString() + "!" +
                        monthView.getText().toString() + "!" +
                        yearView.getText().toString();

        // The 24-hour view text becomes a 12-hour number with AM or PM: 14 gives "2" PM, 12 gives
        // "0" PM and 9 stays "9" AM.
        int hour = Integer.parseInt(hourView.getText().toString());
        String timestring;

        if (hour > 11)
            timestring = datestring + "!" + hour % 12 + "!" +
                          minuteView.getText().toString() + "!PM!"+chartStrings[0];
        else
            timestring = datestring + "!" + hour + "!" +
                         minuteView.getText().toString() + "!AM!" +
                         chartStrings[0];


        reportLabel[0] = "Transit";
        // showDetails reads this string back.
        chartStrings[1] = timestring;

        // Slots after splitting: 0 to 2 date, 3 hour, 4 minute, 5 AM/PM, 6 place, 7 time zone
        // sign, 8 to 9 time zone, 10 to 12 latitude, 13 to 15 longitude. The trailing empty field
        // after the last "!" is dropped by split.
        String[] location = timestring.split("!");

        datestring = location[0] + "-" + location[1] + "-" + location[2];
        timestring = location[3] + ":" + location[4] + " " + location[5];

        Date date;

        try {

            SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MMM-yyyy", java.util.Locale.US);
            // Non-lenient parsing rejects impossible dates such as 31-Feb instead of rolling them
            // into the next month.
            dateFormat.setLenient(false);
            dateFormat.parse(datestring);
        } catch (ParseException e) {

            Toast toast = Toast.makeText(transitactivity.this,datestring + " Invalid Date1...",
                            Toast.LENGTH_LONG);
            toast.show();
            return;
        }

        try {
            // parse(String) accepts text left over after the match, so this check reads only the
            // hour and minute and ignores the trailing AM/PM.
            SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", java.util.Locale.US);
            timeFormat.setLenient(false);
            timeFormat.parse(timestring);

        }
        catch (ParseException e) {

            Toast toast = Toast.makeText(transitactivity.this,"Invalid Time...",
                            Toast.LENGTH_LONG);
            toast.show();
            return;
        }

        try {
            // Lenient parsing with "hh" treats hour 0 as the first hour of the half, so "0:30 PM"
            // becomes 12:30 in the afternoon.
            SimpleDateFormat datetimeFormat = new SimpleDateFormat("dd-MMM-yyyy hh:mm aa", java.util.Locale.US);
            date = datetimeFormat.parse(datestring + " " + timestring);

        } catch (ParseException e) {
            Toast toast = Toast.makeText(transitactivity.this,"Invalid Date2...", Toast.LENGTH_LONG);
            toast.show();
            return;
        }

        // Chooses the first argument passed to calc.a for this calculation from calcMode.
        if (calcMode == 1)
            calc.a(3, 0.0, 0.0);
        else if (calcMode == 2)
            calc.a(5, 0.0, 0.0);
        else
            calc.a(1, 0.0, 0.0);

        //Date to Calendar

        java.util.Calendar calendar = java.util.GregorianCalendar.getInstance();
        // All date and time fields used below come from this calendar, which holds the parsed
        // local time.
        calendar.setTime(date);

        //Time Zone(Hours)

        Double d1 = Double.valueOf(location[8]);

        // Hours plus minutes over 60: "+", 05 and 30 give 5.5, and "-" makes it -5.5.
        d1 = d1 + Double.valueOf(location[9]) / 60;
        if (location[7].compareTo("-") == 0)
            d1 = d1 * -1;

        double timezone = d1;

        //Latitude

        d1 = Double.valueOf(location[10]);
        // Degrees plus minutes over 60, so 13 and 05 give about 13.083; "S" makes the value
        // negative.
        d1 = d1 + Double.valueOf(location[11]) / 60;
        if (location[12].compareTo("S") == 0)
            d1 = d1 * -1;
        double latitude = d1;

        //Longitude

        d1 = Double.valueOf(location[13]);
        d1 = d1 + Double.valueOf(location[14]) / 60;
        // "W" makes the longitude negative, and any other text leaves it positive.
        if (location[15].compareTo("W") == 0)
            d1 = d1 * -1;

        double longitude = d1;

        //Julian Day

        int month = calendar.get(Calendar.MONTH);
        // Calendar.MONTH counts from 0, so 1 is added before the value goes to s.a.
        month = month + 1;
        // s.a receives year, 1-based month, day and 0.0 here, and the result is used only as the
        // argument of calc.b for ayanamsaValues[0].
        double jday = s.a(calendar.get(Calendar.YEAR), month,
                calendar.get(Calendar.DAY_OF_MONTH), 0.0);

        StringBuffer sb = new StringBuffer();

        //Time
        d1 = (double) calendar.get(Calendar.HOUR_OF_DAY);
        // Local clock time as fractional hours: 14:45 gives 14.75.
        d1 = d1 + ((double) calendar.get(Calendar.MINUTE) / 60);
        double time = d1;
        double[] planetInfo = new double[6];

        ayanamsaValues[0] = calc.b(jday);

        sb = new StringBuffer();

        double[] position = new double[13];
        double[] cusps = new double[10];

        // The same call with the fractional local hour, less the time zone expressed in days. An
        // offset of 5.5 hours subtracts 5.5 / 24, about 0.229.
        double jtime = s.a(calendar.get(Calendar.YEAR),
                  month,
                  calendar.get(Calendar.DAY_OF_MONTH),
                  time) - (timezone / 24);

        // Fills position and cusps; the next loop reads position from index 1 to 12.
        calc.a(jtime, 1, latitude, longitude, 80, position,cusps);

        // Shifts entries 1 to 12 down by one slot while subtracting ayanamsaValues[0], then wraps
        // negatives: 10 - 24 gives -14, which becomes 346. position[12] keeps its unshifted value.
        for (int i = 1; i < 13; i++) {
            position[i - 1] = position[i] - ayanamsaValues[0];
            if (position[i - 1] < 0)
                position[i - 1]= position[i - 1] + 360;
        }

        for (int i = 0; i < 12; i++) {
            if (aspectMode == 0) {
                planets[i] = position[i];
                if (i == 0)
                    houses[i] = position[11];
                else
                    houses[i] = position[i - 1];

                if (position[i] > houses[i])
                    houses[i] = houses[i] + position[i];
                else
                    houses[i] = houses[i] + position[i] + 360;

                houses[i] = houses[i] / 2;
                houses[i] = houses[i] % 360;
            }
            else {
                houses[i] = position[i];
                planets[i] = position[i];

                int k = (i + 1) % 12;
                if (position[k] > planets[i])
                    planets[i] = planets[i] + (position[k] - planets[i]) / 2;
                else
                    planets[i] = planets[i] + (position[k] - planets[i] + 360) / 2;

                planets[i] = planets[i] % 360;
            }
        }

        sb = new StringBuffer();

        // flag 256 requests the speed values along with the positions
        planetLongitudes[0] = position[0];
        // Codes 0, 1, 4, 2, 5, 3 and 6 fill slots 1 to 7 in that order. planetInfo[0] is stored as
        // the longitude and planetInfo[3] as the speed, and planetInfo is overwritten by each
        // call.
        calc.a(jtime, 0, 256, planetInfo, sb);
        planetLongitudes[1] = planetInfo[0];
        planetSpeeds[1] = planetInfo[3];
        calc.a(jtime, 1, 256, planetInfo, sb);
        planetLongitudes[2] = planetInfo[0];
        planetSpeeds[2] = planetInfo[3];
        calc.a(jtime, 4, 256, planetInfo, sb);
        planetLongitudes[3] = planetInfo[0];
        planetSpeeds[3] = planetInfo[3];
        calc.a(jtime, 2, 256, planetInfo, sb);
        planetLongitudes[4] = planetInfo[0];
        planetSpeeds[4] = planetInfo[3];
        calc.a(jtime, 5, 256, planetInfo, sb);
        planetLongitudes[5] = planetInfo[0];
        planetSpeeds[5] = planetInfo[3];
        calc.a(jtime, 3, 256, planetInfo, sb);
        planetLongitudes[6] = planetInfo[0];
        planetSpeeds[6] = planetInfo[3];
        calc.a(jtime, 6, 256, planetInfo, sb);
        planetLongitudes[7] = planetInfo[0];
        planetSpeeds[7] = planetInfo[3];

        // Slots 8 and 9 both come from this one call, with nodeMode choosing the code.
        if (nodeMode == 0)
            calc.a(jtime, 10, 256, planetInfo, sb);
        else
            calc.a(jtime, 11, 256, planetInfo, sb);

        planetLongitudes[8] = planetInfo[0];
        // The speed is stored negated for both node slots, so the retrograde marker in showwheel
        // depends on the sign this produces.
        planetSpeeds[8] = planetInfo[3] * -1;

        // Slot 9 is the opposite point of slot 8: 100 gives 280 and 200 gives 20. Both slots are
        // adjusted by ayanamsaValues[0] in the loop below.
        if (planetInfo[0] > 180)
            planetLongitudes[9] = planetInfo[0] - 180;
        else
            planetLongitudes[9] = planetInfo[0] + 180;

        planetSpeeds[9] = planetInfo[3] * -1;

        // Codes 7, 8 and 9 fill slots 10 to 12.
        calc.a(jtime, 7, 256, planetInfo, sb);
        planetLongitudes[10] = planetInfo[0];
        planetSpeeds[10] = planetInfo[3];
        calc.a(jtime, 8, 256, planetInfo, sb);
        planetLongitudes[11] = planetInfo[0];
        planetSpeeds[11] = planetInfo[3];
        calc.a(jtime, 9, 256, planetInfo, sb);
        planetLongitudes[12] = planetInfo[0];
        planetSpeeds[12] = planetInfo[3];

        // Slot 0 is skipped because it was adjusted earlier; wrapping keeps every value at 0 or
        // above.
        for (int i = 1; i < 13; i++) {
            planetLongitudes[i] = planetLongitudes[i] - ayanamsaValues[0];

            if (planetLongitudes[i] < 0)
                planetLongitudes[i] = planetLongitudes[i] + 360;
        }

        // Cleared on every report so slots 0 and 10 to 12 read as no status.
        for (int i = 0; i < 13; i++)
            planetStatus[i] = 0;

        // Slots 1 to 9 whose longitude lies in the inclusive range given by chartData.rangeStarts
        // and rangeEnds get status 7. Otherwise the value comes from a 12-entry row per body in
        // vargaValues, picked by sign: slot 3 at 75 degrees reads index 2 * 12 + 2 = 26.
        for (int i = 1; i < 10; i++) {
            if ((planetLongitudes[i] >= chartData.rangeStarts[i - 1]) &&
                    (planetLongitudes[i] <= chartData.rangeEnds[i - 1]))
                planetStatus[i] = 7;
            else
                planetStatus[i] = chartData.vargaValues[((i - 1) * 12) + (int) (planetLongitudes[i] / 30)];
        }

        // Only one of the two presentations is visible at a time, and only that one is rebuilt.
        if (spinner.getSelectedItemPosition() == 0) {
            planetList.setVisibility(View.GONE);
            headerList.setVisibility(View.GONE);
            chartLayout.setVisibility(View.VISIBLE);
            showwheel();
        }
        else {
            planetList.setVisibility(View.VISIBLE);
            headerList.setVisibility(View.VISIBLE);
            chartLayout.setVisibility(View.GONE);
            showDetails();
        }
    }

    /**
     * Builds the table from planetLongitudes and planetStatus, one row per slot 0 to planetCount,
     * plus a separate one-row header list with the same column layout.
     */
    private void showDetails() {

        String datestring;
        String timestring;

        // The transit string (date, time and location fields, built by showreport) is split, and
        // only the first six fields are read here. If parsing fails, dt stays at the current time.
        String[] location = chartStrings[1].split("!");

        // Rejoined as "dd-MMM-yyyy" and "h:mm AM|PM" so the pattern below can read them.
        datestring = location[0] + "-" + location[1] + "-" + location[2];
        timestring = location[3] + ":" + location[4] + " " + location[5];

        java.util.Date dt = new Date();
        DateFormat df = new SimpleDateFormat("dd-MMM-yyyy hh:mm aa", java.util.Locale.US);

        try {
            dt = df.parse(datestring + " " + timestring);
        } catch (ParseException e) {
        }

        // Keeps the title in step with the moment shown, in the same format that shiftDateTime
        // uses.
        datestring = "Transit " + df.format(dt);
        titleView.setText(datestring);

        List<HashMap<String, String>> pdata  = new ArrayList<HashMap<String, String>>();
        List<HashMap<String, String>> fillMaps   = new ArrayList<HashMap<String, String>>();
        HashMap<String, String> map = new HashMap<String, String>();

        // The header map uses the same keys as each row, so both adapters bind through one key
        // list. The pada header is blank because the star title covers both columns.
        map.put("planet",     chartData.planetLabel);
        map.put("rasi",       chartData.rasiLabel);
        map.put("rasilord",   chartData.lordLabel);
        map.put("degree",     chartData.degreeLabel);
        map.put("star",       chartData.starPadaLabel);
        map.put("pada",       "");
        map.put("starlord",   chartData.lordLabel);
        map.put("status",     chartData.statusLabel);

        fillMaps.add(map);

        //Set the data to be displayed in the ListView

        int h = 0;

        // This map is replaced at the top of each loop pass, so it is never added.
        map = new HashMap<String, String>();

        // Inclusive bound: rows run from slot 0 to planetCount, so planetCount must be at most 12.
        for (int i=0; i<=planetCount; i++) {

            map = new HashMap<String, String>();
            map.put("planet", chartData.planetShortNames[i]);
            // The sign index is the longitude over 30, so 75 degrees gives 2. Each longitude must
            // stay below 360 to keep the index within the 12 names.
            map.put("rasi", chartData.rasiShortNames[(int) (planetLongitudes[i] / 30)]);
            map.put("rasilord", chartData.planetShortNames[chartData.signLordIndex[(int) (planetLongitudes[i] / 30)]]);
            map.put("degree",    " " + chartData.formatSignDegree(planetLongitudes[i],false));
            // 0.075 is 27 / 360, which splits the circle into 27 stars: 100 degrees gives 7.5, and
            // the cast truncates to 7.
            map.put("star",      chartData.nakshatraNames[(int) (planetLongitudes[i] * 0.075)]);
            map.put("pada",      " " + chartData.getPada(planetLongitudes[i]));
            map.put("starlord", chartData.getDasaLordShort(planetLongitudes[i]));

            // Only slots 1 to 9 can show a status; the rest get an empty status cell.
            if ((i > 0) && (i < 10)) {
                h = 0;

                // planets within their orb of the Sun take the eighth status label
                if ((i > 1) && (i < 8)) {

                    // Folds the gap into the range 0 to 180 degrees: slot 1 at 10 and another at
                    // 350 give -340, then 20. Slot 1 at 350 and another at 10 give 340, then 20.
                    double d = planetLongitudes[1] - planetLongitudes[i];
                    if (d > 180) d = 360 - d;
                    if (d < -180) d = d + 360;
                    if (d < 0) d = d * -1;

                    // Each of slots 2 to 7 has its own threshold in degrees; a gap under it sets h
                    // to 1.
                    if (i == 2) h = d < 12 ? 1 : 0;
                    else if (i == 3) h = d < 17 ? 1 : 0;
                    else if (i == 4) h = d < 14 ? 1 : 0;
                    else if (i == 5) h = d < 11 ? 1 : 0;
                    else if (i == 6) h = d < 9 ? 1 : 0;
                    else if (i == 7) h = d < 15 ? 1 : 0;
                }

                // A body within its threshold always shows planetStates[7] instead of its status.
                // Otherwise a status of 0 leaves the cell empty.
                if (h == 0) {
                    if (planetStatus[i] > 0)
                        map.put("status", chartData.planetStates[planetStatus[i] - 1]);
                    else
                        map.put("status", "");
                }
                else
                    map.put("status", chartData.planetStates[7]);
            }
            else
                map.put("status","");

            pdata.add(map);
        }

        // Column widths are based on a 400-pixel design width: a 1080-pixel screen gives f = 2.7,
        // so 53 becomes 143 pixels. The last column is 1 pixel.
        double f = metrics.widthPixels / 400.0;
        int[] widths = new int[]{(int) (53*f),(int) (53*f),(int) (53*f),
                (int) (58*f),(int) (55*f),(int) (18*f),
                (int) (53*f), (int) (53*f),1};
        columnWidths = widths;

        SimpleAdapter adapter = new SimpleAdapter(this, pdata , ace.astrosoft_english_.R.layout.rowpp ,
                new String[] { "planet","rasi","rasilord",
                        "degree","star","pada","starlord","status"},
                new int[] {ace.astrosoft_english_.R.id.PLANET_CELL, ace.astrosoft_english_.R.id.RASI_CELL,
                        ace.astrosoft_english_.R.id.RASILORD_CELL, ace.astrosoft_english_.R.id.DEGREE_CELL,
                        ace.astrosoft_english_.R.id.STAR_CELL, ace.astrosoft_english_.R.id.PADA_CELL,
                        ace.astrosoft_english_.R.id.STARLORD_CELL, ace.astrosoft_english_.R.id.PLANETHOUSE_CELL}) {

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View v = super.getView(position, convertView, parent);

                chartData.applyStyles(columnWidths, (ViewGroup) v);

                // Odd rows are blue and even rows are yellow, based on the adapter position.
                int color = (position % 2 == 1) ? Color.rgb(184,204,228) :
                        Color.rgb(255,235,156);

                v.setBackgroundColor(color);

                return v;
            }
        };

        planetList.setAdapter(adapter);

        // The header uses the same row layout and columnWidths, so its cells line up above the
        // body columns.
        adapter = new SimpleAdapter(this, fillMaps , ace.astrosoft_english_.R.layout.rowpp ,
                new String[] { "planet","rasi","rasilord",
                        "degree","star","pada","starlord","status"},
                new int[] {ace.astrosoft_english_.R.id.PLANET_CELL, ace.astrosoft_english_.R.id.RASI_CELL,
                        ace.astrosoft_english_.R.id.RASILORD_CELL, ace.astrosoft_english_.R.id.DEGREE_CELL,
                        ace.astrosoft_english_.R.id.STAR_CELL, ace.astrosoft_english_.R.id.PADA_CELL,
                        ace.astrosoft_english_.R.id.STARLORD_CELL, ace.astrosoft_english_.R.id.PLANETHOUSE_CELL}) {

            public View getView(int position, View convertView, ViewGroup parent) {
                View v = super.getView(position, convertView, parent);

                chartData.applyStyles(columnWidths, (ViewGroup) v);

                return v;
            }
        };

        headerList.setAdapter(adapter);
    }

    /**
     * Places the twelve sign labels, ten planet labels and ten dots over the wheel image. Vertical
     * offsets use the height-based values (x, tx, centerY) and horizontal offsets the width-based
     * ones (y, ty, centerX), which makes the circle an ellipse that fills the box.
     */
    private void showwheel() {

        // These must match the box size that onCreate gives chartLayout, or the labels drift off
        // the image.
        int cHeight = (int) (metrics.heightPixels / 2.5);
        int cWidth  = metrics.widthPixels - 10;

        int centerY = cHeight/2;
        int centerX = cWidth/2;

        // r2 is the vertical radius for sign labels and r1 the horizontal one; on a 768 by 1070
        // box they are 202 and 277.
        int r2 = (cHeight/4)+ 10;
        int r1 = (cWidth/4) + 10;

        // One fixed screen angle per sign label; the angle mod 90 picks the table entries, and the
        // index i picks the quadrant.
        int houseDeg[] = {20,45,70,95,125,160,190,225,260,295,325,350};
        int i,deg,tx,ty;

        double x,y;

        for (i=0; i<12; i++) {

            deg = houseDeg[i];
            // Keeps deg within 0..89 so that both deg and 90-deg are valid indexes into
            // degreeSineTable.
            deg = deg % 90;
            tx = r2;
            ty = r1;

            // Signs 1 to 3 move slightly outward, while signs 7 to 9 and sign 10 move inward, to
            // suit the image's spacing.
            if ((i>0) && (i<4)) {
                tx = (int) (r2*1.05);
                ty = (int) (r1*1.05);
            }
            else if ((i>6) && (i<10)) {
                tx = (int) (r2*0.8);
                ty = (int) (r1*0.8);
            }
            else if (i == 10) {
                tx = (int) (r2*0.9);
                ty = (int) (r1*0.9);
            }

            // For example, sign 0 at 20 degrees in a 768 by 1070 box: x = 384 - (int)(0.3420 *
            // 202) = 315 and y = 535 - (int)(0.9397 * 277) = 275.
            if (i < 3) {
                x = centerY - (int) (degreeSineTable[deg] * tx);
                y = centerX - (int) (degreeSineTable[90-deg] * ty);
            }
            else if (i < 6) {
                x = centerY - (int) (degreeSineTable[90-deg] * tx);
                y = centerX + (int) (degreeSineTable[deg] * ty);
            }
            else if (i < 9) {
                x = centerY + (int) (degreeSineTable[deg] * tx);
                y = centerX + (int) (degreeSineTable[90-deg] * ty);

                // Sign 6 alone moves 15 pixels left.
                if (i == 6) y -= 15;
            }
            else {
                x = centerY + (int) (degreeSineTable[90-deg] * tx);
                y = centerX - (int) (degreeSineTable[deg] * ty);
            }

            chartParams = new RelativeLayout.LayoutParams(5, 5);
            chartParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
            chartParams.width  = LinearLayout.LayoutParams.WRAP_CONTENT;
            // y becomes the left margin and x the top margin.
            chartParams.leftMargin = (int) y;
            chartParams.topMargin = (int) x;
            houseViews[i].setLayoutParams(chartParams);
        }

        // Each planet label is two ninths of the box width: 118 pixels when centerX is 535.
        int tw = 2*centerX/9;

        // In this loop deg is the planet slot and i is the angle within the current quadrant.
        for (deg = 0 ; deg < 10; deg++) {

            double longitude = planetLongitudes[deg];
            // The part of the longitude within its 90-degree quadrant, truncated to 0..89 for the
            // table.
            i = (int) (longitude % 90);
            // Planet labels sit on an ellipse four fifths of the half-height and half-width.
            x = centerY-(centerY/5);
            y = centerX-(centerX/5);
            tx = 0;
            ty = 0;

            // Longitude 0 sits at the left middle of the wheel and increases clockwise: up to the
            // top at 90, the right at 180 and the bottom at 270. The pixel shifts in each
            // 30-degree band keep the label box off the dot. For example, 45 degrees with centerY
            // 384 and centerX 535 gives a top of 384 - 217 - 19 = 148 and a left of 535 - 302 -
            // 118 = 115.
            if (longitude < 30) {
                tx = centerY - (int) (x * degreeSineTable[i]);
                ty = centerX - (int) (degreeSineTable[90-i] * y);
                tx -= 19;
                ty -= tw;
            }
            else if (longitude < 60) {
                tx = centerY - (int) (x * degreeSineTable[i]);
                ty = centerX - (int) (degreeSineTable[90-i] * y);
                tx -= 19;
                ty -= tw;
            }
            else if (longitude < 90) {
                tx = centerY - (int) (x * degreeSineTable[i]);
                ty = centerX - (int) (degreeSineTable[90 - i] * y);
                tx -= 38;
                ty -= tw/2;
            }
            else if (longitude < 120) {
                tx = centerY - (int) (x * degreeSineTable[90 - i]);
                ty = centerX + (int) (degreeSineTable[i] * y);
                tx -= 38;
            }
            else if (longitude < 150) {
                tx = centerY - (int) (x * degreeSineTable[90 - i]);
                ty = centerX+(int) (degreeSineTable[i] * y);
                tx -= 19;
            }
            else if (longitude < 180) {
                tx = centerY - (int) (x * degreeSineTable[90 - i]);
                ty = centerX + (int) (degreeSineTable[i] * y);
                tx -= 19;
            }
            else if (longitude < 210) {
                tx = centerY + (int) (x * degreeSineTable[i]);
                ty = centerX + (int) (degreeSineTable[90 - i] * y);
                tx -= 19;
            }
            else if (longitude < 240) {
                tx = centerY + (int)(x*degreeSineTable[i]);
                ty = centerX+(int)(degreeSineTable[90-i]*y);
                tx -= 19;
            }
            else if (longitude < 270) {
                tx = centerY+(int)(x*degreeSineTable[i]);
                ty = centerX+(int)(degreeSineTable[90-i]*y);
                tx -= 12;
            }
            else if (longitude < 300) {
                tx = centerY+(int)(x*degreeSineTable[90-i]);
                ty = centerX-(int)(degreeSineTable[i]*y);
                tx -= 12;
                ty -= tw;
            }
            else if (longitude < 330) {
                tx = centerY+(int)(x*degreeSineTable[90-i]);
                ty = centerX-(int)(degreeSineTable[i]*y);
                tx -= 19;
                ty -= tw;
            }
            else {
                tx = centerY + (int) (degreeSineTable[90-i] * x);
                ty = centerX - (int) (degreeSineTable[i] * y);
                tx -= 19;
                ty -= tw;
            }

            chartParams = new RelativeLayout.LayoutParams(5, 5);
            chartParams.height = 38;
            chartParams.width = tw;
            chartParams.leftMargin = ty;
            chartParams.topMargin = tx;
            planetViews[deg].setLayoutParams(chartParams);

            // A negative speed marks the body by appending the separator text.
            String s = chartData.planetShortNames[deg] + (planetSpeeds[deg] < 0 ? chartData.dashSeparator : "");
            planetViews[deg].setText(s);
            planetViews[deg].setTextColor(signColors[deg]);

            // Labels on the left half of the wheel are right-aligned and those on the right half
            // left-aligned, so the text sits toward the rim.
            if ((longitude < 90) || (longitude > 270))
                planetViews[deg].setGravity(Gravity.RIGHT);
            else
                planetViews[deg].setGravity(Gravity.LEFT);
        }

        // Dots use the same angles as the labels, with their own small offsets.
        for (deg = 0 ; deg < 10; deg++) {

            double longitude = planetLongitudes[deg];

            i = (int) (longitude % 90);
            x = centerY - (centerY / 5);
            y = centerX - (centerX / 5);

            // Dots sit on an ellipse 39/40 of the label ellipse, just inside it.
            tx = (int)(x*39/40);
            ty = (int)(y*39/40 );

            if (longitude < 30) {
                tx = centerY - (int) (degreeSineTable[i] * tx);
                ty = centerX - (int) (degreeSineTable[90 - i] * ty);
                tx -= 5;
            } else if (longitude < 60) {
                tx = centerY - (int) (degreeSineTable[i] * tx);
                ty = centerX - (int) (degreeSineTable[90 - i] * ty);
                tx -= 3;
            } else if (longitude < 90) {
                tx = centerY - (int) (degreeSineTable[i] * tx);
                ty = centerX - (int) (degreeSineTable[90 - i] * ty);
                ty -= 5;
            } else if (longitude < 120) {
                tx = centerY - (int) (degreeSineTable[90 - i] * tx);
                ty = centerX + (int) (degreeSineTable[i] * ty);

                ty -= 5;
            } else if (longitude < 150) {
                tx = centerY - (int) (degreeSineTable[90 - i] * tx);
                ty = centerX + (int) (degreeSineTable[i] * ty);

                tx -= 3;
                ty -= 5;
            } else if (longitude < 180) {
                tx = centerY - (int) (degreeSineTable[90 - i] * tx);
                ty = centerX + (int) (degreeSineTable[i] * ty);

                tx -= 5;
                ty -= 10;
            } else if (longitude < 210) {
                tx = centerY + (int) (degreeSineTable[i] * tx);
                ty = centerX + (int) (degreeSineTable[90 - i] * ty);

                tx -= 5;
                ty -= 10;
            } else if (longitude < 240) {
                tx = centerY + (int) (degreeSineTable[i] * tx);
                ty = centerX + (int) (degreeSineTable[90 - i] * ty);
                tx -= 5;
                ty -= 6;
            } else if (longitude < 270) {
                tx = centerY + (int) (degreeSineTable[i] * tx);
                ty = centerX + (int)(degreeSineTable[90 - i] * ty);
                tx -= 10;
            } else if (longitude < 300) {
                tx = centerY + (int) (degreeSineTable[90 - i] * tx);
                ty = centerX - (int) (degreeSineTable[i] * ty);
                tx -= 10;
                ty -= 5;
            } else if (longitude < 330) {
                tx = centerY + (int) (degreeSineTable[90 - i] * tx);
                ty = centerX - (int) (degreeSineTable[i] * ty);
                tx -= 5;
            } else {
                tx = centerY + (int) (degreeSineTable[90 - i] * tx);
                ty = centerX - (int) (degreeSineTable[i] * ty);
                tx -= 5;
            }

            // A 10 by 10 square filled with the planet's color and drawn with no padding.
            chartParams = new RelativeLayout.LayoutParams(5, 5);
            chartParams.height = 10;
            chartParams.width  = 10;
            chartParams.leftMargin =ty;
            chartParams.topMargin = tx;

            dotViews[deg].setLayoutParams(chartParams);
            dotViews[deg].setTextColor(signColors[deg]);
            dotViews[deg].setPadding(0,0,0,0);
            dotViews[deg].setBackgroundColor(signColors[deg]);
        }
    }
}
