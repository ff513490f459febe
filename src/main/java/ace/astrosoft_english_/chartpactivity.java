/*
 * Shows one astrological chart from data the caller packs into the launching intent, and turns
 * menu and page-button taps into result codes for that caller. onCreate copies the extras into
 * fields, binds and styles the views, and fills a spinner of chart names; each spinner selection
 * runs refreshChart. refreshChart places the twelve house boxes for the chosen chart style, then
 * fills them from the packed integer and double arrays. The extras bundle is shared state:
 * navigation code changes keys in it before handing it to the next activity or returning it. Every
 * navigation path ends in finish(), usually after setResult.
 */
package ace.astrosoft_english_;

import android.app.Activity;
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
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.startapp.android.publish.ads.banner.Banner;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

//Chart entry display activity
public class chartpactivity extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener {
    /**
     * Anonymous subclass instance used only for its text-style helper, string tables, short planet
     * names and time formatting; its textSizeMode must be set before any applyTextStyle call.
     */
    private AstroBaseActivity chartHelper;
    private RelativeLayout chartLayout;
    /**
     * chartName and chartDate sit in the middle of the chart; chartHeader sits above it and gets
     * the record name, date and time.
     */
    private TextView chartName, chartDate, chartHeader;
    /**
     * planetHouse1..12 receive houseTxt[0..11] in that order, so the house number in each field
     * name is one more than its array index.
     */
    private TextView planetHouse1, planetHouse2, planetHouse3, planetHouse4, planetHouse5;
    private TextView planetHouse6, planetHouse7, planetHouse8, planetHouse9, planetHouse10;
    private TextView planetHouse11, planetHouse12;
    /**
     * House-number labels get text only when chartStyle is 0; the other styles blank them and
     * never reposition them.
     */
    private TextView houseNumber1, houseNumber2, houseNumber3, houseNumber4, houseNumber5;
    private TextView houseNumber6, houseNumber7, houseNumber8, houseNumber9, houseNumber10;
    private TextView houseNumber11, houseNumber12;
    /**
     * selectedIndex picks the record shown from birthDetails, houseNames and the packed arrays; it
     * is set to 0 in onCreate and not changed in this class. defaultPlanet is the last planet
     * entry placed, inclusive. mainMenu 3 switches the header time to sunrise.
     */
    private int selectedIndex, defaultPlanet, chartStyle, mainMenu, setYear, menuCount;
    /**
     * One longitude in degrees per record; refreshChart divides it by 30 to get a sign index from
     * 0 to 11.
     */
    private double[] upgrahaPositions;
    /**
     * Each birthDetails entry is a "!"-separated record: fields 0-2 must join into a dd-MMM-yyyy
     * date such as 05-Jan-1990, and fields 3-5 are hour, minute and a suffix.
     */
    private String[] houseNames, birthDetails;
    private Spinner chartSpinner;
    private HorizontalScrollView chartScroll;
    private Button chartButton;
    /**
     * Received extras. Navigation code edits this same bundle ("mainmenu", "mnucnt") before
     * forwarding it, so later code sees those edits too.
     */
    public Bundle intentExtras;

    //Banner ad object
    private Banner banner;
    //Is ad-free?
    boolean registered;

    //Activity loading event
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chartp);

        // Every read below assumes the launching intent carried extras; getExtras returns null
        // when it has none.
        intentExtras = getIntent().getExtras();

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);

        // The toolbar must be the action bar before the drawer toggle below is bound to it.
        setSupportActionBar(toolbar);

        //Get extra info from intent
        houseNames = intentExtras.getStringArray("hnam");
        // String arrays and int settings are all indexed or interpreted by refreshChart; a missing
        // key gives null for arrays and 0 for ints.
        birthDetails = intentExtras.getStringArray("bdtl");
        mainMenu = intentExtras.getInt("mainmenu");
        menuCount = intentExtras.getInt("mnucnt");
        defaultPlanet = intentExtras.getInt("defplnt");
        // chartStyle 1 and 2 select the grid and diamond-style layouts below; any other value,
        // including a missing key (0), selects the last branch.
        chartStyle = intentExtras.getInt("defstyle");
        // Indexed by record (selectedIndex), not by chart position.
        upgrahaPositions = intentExtras.getDoubleArray("upgraha");

        //create helper class object for fonts etc.
        chartHelper = new AstroBaseActivity() {
        };
        // Font mode has to be in place before initStrings and the applyTextStyle calls, which
        // depend on it for sizing.
        chartHelper.textSizeMode = intentExtras.getInt("deffonts");
        setYear = intentExtras.getInt("setyear");

        //check ad-free
        registered = intentExtras.getBoolean("register");
        // Only the registered case touches the banner; otherwise it stays as the layout defines
        // it.
        if (registered) {
            banner = (Banner) findViewById(R.id.startAppBannerChrtP);
            banner.hideBanner();
        }

        //Initialise arrays etc.
        chartHelper.initStrings(getAssets());

        //Get all the text views etc. for drawing
        chartLayout = (RelativeLayout) findViewById(R.id.relativeLayout1);
        // The view lookups must finish before the spinner adapter is set, because the first
        // selection callback draws into these views.
        chartName = (TextView) findViewById(R.id.txtChartPname);
        chartDate = (TextView) findViewById(R.id.txtChartPdate);
        chartHeader = (TextView) findViewById(R.id.txtChrtHead);
        // Planet text boxes, one per house, repositioned on every refresh.
        planetHouse1 = (TextView) findViewById(R.id.txtPH1);
        planetHouse2 = (TextView) findViewById(R.id.txtPH2);
        planetHouse3 = (TextView) findViewById(R.id.txtPH3);
        planetHouse4 = (TextView) findViewById(R.id.txtPH4);
        planetHouse5 = (TextView) findViewById(R.id.txtPH5);
        planetHouse6 = (TextView) findViewById(R.id.txtPH6);
        planetHouse7 = (TextView) findViewById(R.id.txtPH7);
        planetHouse8 = (TextView) findViewById(R.id.txtPH8);
        planetHouse9 = (TextView) findViewById(R.id.txtPH9);
        planetHouse10 = (TextView) findViewById(R.id.txtPH10);
        planetHouse11 = (TextView) findViewById(R.id.txtPH11);
        planetHouse12 = (TextView) findViewById(R.id.txtPH12);

        // House-number labels, positioned only by the chartStyle-0 branch.
        houseNumber1 = (TextView) findViewById(R.id.txtHN1);
        houseNumber2 = (TextView) findViewById(R.id.txtHN2);
        houseNumber3 = (TextView) findViewById(R.id.txtHN3);
        houseNumber4 = (TextView) findViewById(R.id.txtHN4);
        houseNumber5 = (TextView) findViewById(R.id.txtHN5);
        houseNumber6 = (TextView) findViewById(R.id.txtHN6);
        houseNumber7 = (TextView) findViewById(R.id.txtHN7);
        houseNumber8 = (TextView) findViewById(R.id.txtHN8);
        houseNumber9 = (TextView) findViewById(R.id.txtHN9);
        houseNumber10 = (TextView) findViewById(R.id.txtHN10);
        houseNumber11 = (TextView) findViewById(R.id.txtHN11);
        houseNumber12 = (TextView) findViewById(R.id.txtHN12);

        chartSpinner = (Spinner) findViewById(R.id.spnChart);
        chartScroll = (HorizontalScrollView) findViewById(R.id.hsvCP);
        // chartScroll and chartButton are used by onWindowFocusChanged to bring this page's button
        // into view.
        chartButton = (Button) findViewById(R.id.btnCPchart);

        //apply chosen font & size to views
        chartHelper.applyTextStyle(chartName, planetHouse1, planetHouse2,
                planetHouse3, planetHouse4, planetHouse5, planetHouse6, planetHouse7,
                planetHouse8, planetHouse9, planetHouse10, planetHouse11, planetHouse12);

        // Must be set before the spinner listener can fire, since refreshChart uses it immediately
        // as the record index.
        selectedIndex = 0;

        //Display customised Spinner to select Divisional chart
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item, chartHelper.chartNames) {
            // Styles the collapsed spinner view each time the adapter builds or recycles it, so
            // recycled views keep the chosen font size.
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View v = super.getView(position, convertView, parent);
                chartHelper.applyTextStyle((TextView) v);
                return v;
            }

            // The drop-down rows get the same style plus 10 px side and 20 px vertical padding to
            // make them larger touch targets.
            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                View v = super.getDropDownView(position, convertView, parent);
                chartHelper.applyTextStyle((TextView) v);
                v.setPadding(10, 20, 10, 20);
                return v;
            }
        };

        // onCreate never calls refreshChart directly; the chart is first drawn when the Spinner
        // reports its initial selection through the listener set next.
        chartSpinner.setAdapter(adapter);

        //Event for responding to change in selected Divisional chart
        chartSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            // The position argument is ignored; refreshChart reads getSelectedItemPosition itself.
            public void onItemSelected(AdapterView<?> v, View view, int i, long l) {
                refreshChart();
            }

            public void onNothingSelected(AdapterView<?> v) {
            }
        });

        //Menu click event listeners
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.CHRTPDrawer_layout);
        // The toggle links the drawer to the toolbar's home icon.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);

        // Null checks let a layout without a drawer or navigation view still open.
        if (drawer != null) drawer.setDrawerListener(toggle);

        // Syncs the indicator with the drawer's current open or closed state.
        toggle.syncState();

        NavigationView navigationView = (NavigationView) findViewById(R.id.CHRTPNav_view);

        if (navigationView != null) navigationView.setNavigationItemSelectedListener(this);

        //don't sleep while this screen is active
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    //Event when returning from a sub-menu input activity
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK with code 111, 112 or 113 is passed up; any other result leaves this
        // screen open.
        if (resultCode == Activity.RESULT_OK) {
            int code1 = data.getIntExtra("result", 0);
            if (code1 == 111 || code1 == 112 || code1 == 113) {
                // Reuses the launching intent, so the caller gets the original extras plus the
                // forwarded "result" code.
                Intent intent = getIntent();
                intent.putExtra("result", code1);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        }
    }

    //Event when Back button pressed
    @Override
    public void onBackPressed() {
        // No setResult here, so unless navigation code set one earlier, the caller gets Android's
        // default RESULT_CANCELED.
        finish();
    }

    //Event when menu created
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        // Returning true makes the inflated menu appear.
        return true;
    }

    //Event when main menu option selected
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Consumes every options item without acting on it.
        return true;
    }

    //Event when menu option is selected
    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // The nav_first and nav_exit branches sit outside the else-if chain; each writes a flag
        // and finishes, and the drawer-close code after the chain still runs.
        int id = item.getItemId();

        if (id == R.id.nav_first) {
            // commit() writes synchronously, so the "gohome" flag is stored before finish() runs.
            SharedPreferences sPref = getApplicationContext().
                    getSharedPreferences("AstroPref", MODE_PRIVATE);
            SharedPreferences.Editor ed = sPref.edit();
            ed.putString("gohome", "1");
            ed.commit();
            finish();
        }

        // Three of the menu entries go through openMainMenu, which compares the index with the
        // current mainMenu.
        if (id == R.id.nav_horos)
            openMainMenu(1);
        else if (id == R.id.nav_mmatch)
            openMainMenu(2);
        else if (id == R.id.nav_panchang)
            openMainMenu(3);
        else if (id == R.id.nav_transit) {
            // Starts the transit screen with the current extras and immediately finishes this one,
            // so its own caller receives 112 and the new screen takes its place.
            Intent menuIntent = new Intent(getBaseContext(), transitactivity.class);
            // Changes the shared bundle so the next screen sees the up-to-date menu count.
            intentExtras.putInt("mnucnt", menuCount);
            menuIntent.putExtras(intentExtras);
            startActivityForResult(menuIntent, 101);
            Intent intent = getIntent();
            intent.putExtra("result", 112);
            setResult(Activity.RESULT_OK, intent);
            finish();
        } else if (id == R.id.nav_setting) {
            // Same pattern as the transit branch, but opens the settings screen.
            Intent menuIntent = new Intent(getBaseContext(), mainsettingsactivity.class);
            intentExtras.putInt("mnucnt", menuCount);
            menuIntent.putExtras(intentExtras);
            startActivityForResult(menuIntent, 101);
            Intent intent = getIntent();
            intent.putExtra("result", 112);
            setResult(Activity.RESULT_OK, intent);
            finish();
        } else if (id == R.id.nav_exit) {
            // Stores the "finish" flag with a synchronous commit, then closes this screen.
            SharedPreferences sPref = getApplicationContext().
                    getSharedPreferences("AstroPref", MODE_PRIVATE);
            SharedPreferences.Editor ed = sPref.edit();
            ed.putString("finish", "1");
            ed.commit();
            finish();
        }

        // The drawer is closed even when the screen has just been finished; the method always
        // returns true to mark the item as handled.
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.CHRTPDrawer_layout);

        if (drawer != null) drawer.closeDrawer(GravityCompat.START);

        return true;
    }

    //Open main menus
    public void openMainMenu(int menuIndex) {
        // A different main menu starts birthactivity with the new index and reports 112; choosing
        // the current one just reports 111. Example: mainMenu 1 and the item for 2 opens
        // birthactivity; item 1 returns 111.
        if (mainMenu != menuIndex) {
            Intent menuIntent = new Intent(getBaseContext(), birthactivity.class);
            // Written into the shared bundle before it is copied into the new intent, so the next
            // screen gets the new menu index.
            intentExtras.putInt("mainmenu", menuIndex);
            intentExtras.putInt("mnucnt", menuCount);
            menuIntent.putExtras(intentExtras);
            startActivityForResult(menuIntent, 102);
            Intent intent = getIntent();
            intent.putExtra("result", 112);
            setResult(Activity.RESULT_OK, intent);
            finish();
        } else {
            Intent intent = getIntent();
            intent.putExtra("result", 111);
            setResult(Activity.RESULT_OK, intent);
            finish();
        }
    }

    //draw selected divisional chart
    public void refreshChart() {
        // Runs on every spinner selection. It positions the views for chartStyle, writes the
        // header, then builds one text per house from the packed arrays and shows it.
        double[] motion;
        String chartDateStr;
        int scrW;
        int scrH;

        // The record index also scales offsets into the "varga" and "motion" arrays (350 and 13
        // values per record).
        int index = selectedIndex;
        String timeStr;
        // Starts at the current moment; if parsing fails, the empty catch leaves this value, so
        // the header shows today's date instead of throwing.
        Date dt = new Date();

        // "!" has no special meaning as a regular expression, so split cuts at each literal "!".
        String[] details = birthDetails[index].split("!");

        //birth or panchaang start date/time
        String bdate = details[0] + "-" + details[1] + "-" + details[2];

        // For mainMenu 3 the time shown is the first entry of the "sunrise" array, formatted with
        // am/pm, instead of fields 3-5.
        if (mainMenu == 3) {
            double[] sunrise = intentExtras.getDoubleArray("sunrise");
            timeStr = chartHelper.formatHourAmPm(sunrise[0]);
        } else
            timeStr = details[3] + ":" + details[4] + " " + details[5];

        //Set chart title as date of birth etc. and time
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy", java.util.Locale.US);

        // The formatter is fixed to Locale.US, so the month field must use English abbreviations
        // such as "Jan".
        try {
            dt = sdf.parse(bdate);
        } catch (ParseException e) {
        }

        // Re-formatting the parsed date gives a consistent dd-MMM-yyyy header even when the input
        // used other letter case.
        String headerStr = houseNames[index] + " " + sdf.format(dt) + " " + timeStr;
        chartHeader.setText(headerStr);

        //Set date and time as a string
        chartDateStr = sdf.format(dt) + " " + timeStr;

        //get pre-calculated varga values
        int[] vargaArray = intentExtras.getIntArray("varga");

        //get pre-calculated planet motion values
        motion = intentExtras.getDoubleArray("motion");

        //set values for divisional chart
        if (chartStyle == 1) {
            // Each style sizes the chart to the full screen width and 7/8 of the height; e.g.
            // 1080x1600 gives a 1080x1400 chart area.
            scrW = intentExtras.getInt("screenw");
            scrH = intentExtras.getInt("screenh");
            int h = scrH - scrH / 8;

            //set background for south Indian chart
            chartLayout.setBackgroundResource(R.drawable.sichart);
            // Size changes go into the existing layout params and only take effect after
            // requestLayout.
            chartLayout.getLayoutParams().width = scrW;
            chartLayout.getLayoutParams().height = h;
            chartLayout.requestLayout();

            // Origin of the grid inside chartLayout.
            int leftStart = 0;
            int topStart = 0;

            //marginal size of box for planet details
            float mBox = 0;

            // mBox is 0, so chartH equals h and chartW equals scrW; raising it would shrink the
            // grid by that fraction.
            int chartH = (int) ((h) - (h * mBox));
            int chartW = (int) (scrW - (scrW * mBox));

            //determine correct box size
            int boxW = 0;
            int boxH = 0;

            // The grid is 4x4; with 1080x1400, each box is 270x350. The twelve border cells hold
            // the houses and the central 2x2 holds the name and date.
            boxW = chartW / 4;
            boxH = chartH / 4;

            //set rectangles for planetary positions
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(0, 0);

            // Houses run clockwise from the top row: 1-3 in columns 1-3 of row 0, 4-6 down column
            // 3, 7-9 leftward along row 3, and 10-12 up column 0.
            params.leftMargin = leftStart + boxW;
            params.width = boxW;
            params.topMargin = topStart + 0;
            params.height = boxH;

            planetHouse1.setLayoutParams(params);

            params = new RelativeLayout.LayoutParams(0, 0);

            // Each house gets a new params object; sharing one instance between views would make
            // all of them follow the last values set.
            params.leftMargin = leftStart + (2 * boxW);
            params.width = boxW;
            params.topMargin = topStart + 0;
            params.height = boxH;

            planetHouse2.setLayoutParams(params);

            params = new RelativeLayout.LayoutParams(0, 0);

            params.leftMargin = leftStart + (3 * boxW);
            params.width = boxW;
            params.topMargin = topStart + 0;
            params.height = boxH;

            planetHouse3.setLayoutParams(params);

            params = new RelativeLayout.LayoutParams(0, 0);

            // Right column, rows 1 to 3, for houses 4-6.
            params.leftMargin = leftStart + (3 * boxW);
            params.width = boxW;
            params.topMargin = topStart + boxH;
            params.height = boxH;

            planetHouse4.setLayoutParams(params);

            params = new RelativeLayout.LayoutParams(0, 0);

            params.leftMargin = leftStart + (3 * boxW);
            params.width = boxW;
            params.topMargin = topStart + (2 * boxH);
            params.height = boxH;

            planetHouse5.setLayoutParams(params);

            params = new RelativeLayout.LayoutParams(0, 0);

            params.leftMargin = leftStart + (3 * boxW);
            params.width = boxW;
            params.topMargin = topStart + (3 * boxH);
            params.height = boxH;

            planetHouse6.setLayoutParams(params);

            params = new RelativeLayout.LayoutParams(0, 0);

            // Bottom row, right to left, for houses 7-9.
            params.leftMargin = leftStart + (2 * boxW);
            params.width = boxW;
            params.topMargin = topStart + (3 * boxH);
            params.height = boxH;

            planetHouse7.setLayoutParams(params);

            params = new RelativeLayout.LayoutParams(0, 0);

            params.leftMargin = leftStart + (boxW);
            params.width = boxW;
            params.topMargin = topStart + (3 * boxH);
            params.height = boxH;

            planetHouse8.setLayoutParams(params);

            params = new RelativeLayout.LayoutParams(0, 0);

            // Left column, bottom to top, for houses 10-12, with house 12 in the top-left corner.
            params.leftMargin = leftStart;
            params.width = boxW;
            params.topMargin = topStart + (3 * boxH);
            params.height = boxH;

            planetHouse9.setLayoutParams(params);

            params = new RelativeLayout.LayoutParams(0, 0);

            params.leftMargin = leftStart;
            params.width = boxW;
            params.topMargin = topStart + (2 * boxH);
            params.height = boxH;

            planetHouse10.setLayoutParams(params);

            params = new RelativeLayout.LayoutParams(0, 0);

            params.leftMargin = leftStart;
            params.width = boxW;
            params.topMargin = topStart + (1 * boxH);
            params.height = boxH;

            planetHouse11.setLayoutParams(params);

            params = new RelativeLayout.LayoutParams(0, 0);

            params.leftMargin = leftStart;
            params.width = boxW;
            params.topMargin = topStart + (0 * boxH);
            params.height = boxH;

            planetHouse12.setLayoutParams(params);

            // The (3, 3) constructor values are overwritten by the width and height set next.
            params = new RelativeLayout.LayoutParams(3, 3);

            // Name box in the upper half of the centre: with 270x350 boxes, left 270, width 540,
            // top 437, height 262.
            params.leftMargin = leftStart + boxW;
            params.width = 2 * boxW;
            params.topMargin = topStart + (5 * boxH) / 4;
            params.height = (3 * boxH) / 4;

            chartName.setLayoutParams(params);

            params = new RelativeLayout.LayoutParams(0, 0);

            // Date box starts at row 2, right under the name box.
            params.leftMargin = leftStart + boxW;
            params.width = 2 * boxW;
            params.topMargin = topStart + (2 * boxH);
            params.height = (boxH * 3 / 4);

            chartDate.setLayoutParams(params);
        } else if (chartStyle == 2) {

            // Same chart sizing as style 1; only the box geometry differs.
            scrW = intentExtras.getInt("screenw");
            scrH = intentExtras.getInt("screenh");
            int h = scrH - scrH / 8;

            //set background for east Indian chart
            chartLayout.setBackgroundResource(R.drawable.eichart);
            chartLayout.getLayoutParams().width = scrW;
            chartLayout.getLayoutParams().height = h;
            chartLayout.requestLayout();

            // No margin fraction here; the chart uses the full 7/8-height area.
            int chartH = h;
            int chartW = scrW;

            // Fractions of the chart size; for width 1080: w8 135, w6 180, w4 270. Fixed numbers
            // added below (5, 10, 15, 17) are raw pixels and do not scale.
            int w8 = chartW / 8;
            int h8 = chartH / 8;
            int w6 = chartW / 6;
            int h6 = chartH / 6;
            int w4 = chartW / 4;
            int h4 = chartH / 4;

            //set rectangles for chart houses
            int leftStart = 3;
            // A small pixel inset from the top edge, used by several boxes below.
            int topStart = 3;

            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(0, 0);

            // House 1 is centred horizontally: 2*w4 - w6/2 = 540 - 90 = 450, width 180, so it
            // spans 450-630 around the 540 midpoint.
            params.leftMargin = (2 * w4) - w6 / 2;
            params.width = w6;
            params.topMargin = topStart;
            params.height = 2 * h6;

            planetHouse1.setLayoutParams(params);

            params = new RelativeLayout.LayoutParams(0, 0);

            // House 2 sits left of house 1 at the top: 3*w8 - (w6 + 17) = 405 - 197 = 208 for
            // width 1080.
            params.leftMargin = (3 * w8) - (w6 + 17);
            params.width = w6 + 10;
            params.topMargin = 0;
            params.height = h4 - 5;

            planetHouse2.setLayoutParams(params);

            params = new RelativeLayout.LayoutParams(0, 0);

            params.leftMargin = leftStart;
            params.width = w6 + 10;
            params.topMargin = h6 / 2;
            params.height = 2 * h6;

            planetHouse3.setLayoutParams(params);

            params = new RelativeLayout.LayoutParams(0, 0);

            params.leftMargin = leftStart;
            // Houses 4 and 10 (array indexes 3 and 9) get wide 2*w6 boxes; the text step below
            // keeps their content on one line.
            params.width = 2 * w6;
            params.topMargin = (3 * h8);
            params.height = h4;

            planetHouse4.setLayoutParams(params);

            params = new RelativeLayout.LayoutParams(0, 0);

            params.leftMargin = leftStart;
            params.width = w6 + 10;
            params.topMargin = topStart + (5 * h8);
            params.height = h4;

            planetHouse5.setLayoutParams(params);

            params = new RelativeLayout.LayoutParams(0, 0);

            // Houses 6 and 8 share the bottom band at 3*h4 + 10, mirrored on either side of house
            // 7.
            params.leftMargin = (3 * w8) - w6 - 15;
            params.width = w6 + 5;
            params.height = h4;
            params.topMargin = 3 * h4 + 10;

            planetHouse6.setLayoutParams(params);

            params = new RelativeLayout.LayoutParams(0, 0);

            params.leftMargin = (2 * w4) - w6 / 2;
            params.width = w6;
            params.topMargin = topStart + (5 * h8);
            params.height = 2 * h6;

            planetHouse7.setLayoutParams(params);

            params = new RelativeLayout.LayoutParams(0, 0);

            // Right-side mirror of house 6.
            params.leftMargin = 5 * w8;
            params.width = w6 + 5;
            params.height = h4;
            params.topMargin = 3 * h4 + 10;

            planetHouse8.setLayoutParams(params);

            params = new RelativeLayout.LayoutParams(0, 0);

            params.leftMargin = (4 * w4) - w6 - 15;
            params.width = w6 + 10;
            params.topMargin = topStart + (5 * h8);
            params.height = h4;

            planetHouse9.setLayoutParams(params);

            params = new RelativeLayout.LayoutParams(0, 0);

            // House 10 mirrors house 4 on the right, starting just past 5*w8.
            params.leftMargin = (5 * w8) + 5;
            params.width = 2 * w6;
            params.topMargin = 3 * h8 + 3;
            params.height = h4;

            planetHouse10.setLayoutParams(params);

            params = new RelativeLayout.LayoutParams(0, 0);

            params.leftMargin = (4 * w4) - w6 - 15;
            params.width = w6 + 10;
            params.topMargin = h8;
            params.height = h4;

            planetHouse11.setLayoutParams(params);

            params = new RelativeLayout.LayoutParams(0, 0);

            params.leftMargin = (5 * w8) + 3;
            params.width = w6 + 5;
            params.topMargin = topStart;
            params.height = h4;

            planetHouse12.setLayoutParams(params);

            params = new RelativeLayout.LayoutParams(0, 0);

            // Name and date fill the middle 2*w4 width, pulled 15 px toward each other around the
            // vertical centre.
            params.leftMargin = leftStart + w4;
            params.width = w4 * 2;
            params.topMargin = topStart + h4 + 15;
            params.height = h4;

            chartName.setLayoutParams(params);

            params = new RelativeLayout.LayoutParams(0, 0);

            params.leftMargin = leftStart + w4;
            params.width = 2 * w4;
            params.topMargin = 2 * h4 - 15;
            params.height = h4;

            chartDate.setLayoutParams(params);
        } else {
            // Same chart sizing as the other styles.
            scrW = intentExtras.getInt("screenw");
            scrH = intentExtras.getInt("screenh");
            int h = scrH - scrH / 8;

            //set background for north Indian chart
            chartLayout.setBackgroundResource(R.drawable.nichart);
            chartLayout.getLayoutParams().width = scrW;
            chartLayout.getLayoutParams().height = h;
            chartLayout.requestLayout();

            int chartH = h;
            int chartW = scrW;

            //adjust size of house numbers depend on screen size
            int houseNumW, houseNumH, houseDx;

            // House-number label size and offset step up with chart width: 1080 gives 75/30/50,
            // 720 gives 55/30/30, and 599 or less gives 30/30/20.
            if (chartW > 1000) {
                houseNumW = 75;
                houseNumH = 30;
                houseDx = 50;
            } else if (chartW > 800) {
                houseNumW = 65;
                houseNumH = 30;
                houseDx = 40;
            } else if (chartW > 599) {
                // The threshold is > 599, so exactly 600 px wide already gets the 55-px labels.
                houseNumW = 55;
                houseNumH = 30;
                houseDx = 30;
            } else {
                houseNumW = 30;
                houseNumH = 30;
                houseDx = 20;
            }

            // Taller charts override the label height; h 1400 gives 1400/14 = 100 px.
            if (chartH > 600)
                houseNumH = chartH / 14;

            // Quarter and eighth divisions of the chart area used to place the diamond-shaped
            // houses.
            int w4 = chartW / 4;
            int h4 = chartH / 4;
            int w8 = chartW / 8;
            int h8 = chartH / 8;

            //set rectangles for chart houses
            int leftStart = 5;

            //house 1
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(0, 0);

            // House 1 is centred in the upper half: left 5 + 270 + 135 = 410 and width 270 for
            // width 1080, so it spans 410-680.
            params.leftMargin = leftStart + w4 + w8;
            params.width = w4;
            params.topMargin = 2 + h4 / 2;
            params.height = h4;

            planetHouse1.setLayoutParams(params);
            planetHouse1.setGravity(Gravity.CENTER);

            params = new RelativeLayout.LayoutParams(0, 0);

            // House-number labels sit near the inner corner of each house; house 1's label ends
            // just above the vertical centre (2*h4 - houseNumH).
            params.leftMargin = (2 * w4) - houseDx;
            params.width = houseNumW;
            params.height = houseNumH;
            params.topMargin = (2 * h4) - houseNumH;

            houseNumber1.setLayoutParams(params);
            houseNumber1.setGravity(Gravity.CENTER);

            //house 2
            params = new RelativeLayout.LayoutParams(0, 0);

            // House 2 is the top-left triangle: one eighth of the height, starting at w8.
            params.leftMargin = w8;
            params.width = w4 + 5;
            params.topMargin = 2;
            params.height = h8;

            planetHouse2.setLayoutParams(params);
            planetHouse2.setGravity(Gravity.CENTER);

            params = new RelativeLayout.LayoutParams(0, 0);

            // Labels use the same houseDx shift as house 1, measured from the quarter line w4.
            params.leftMargin = w4 - houseDx;
            params.width = houseNumW;
            params.height = houseNumH;
            params.topMargin = h4 - houseNumH;

            houseNumber2.setLayoutParams(params);
            houseNumber2.setGravity(Gravity.CENTER);

            //house 3
            params = new RelativeLayout.LayoutParams(0, 0);

            params.leftMargin = leftStart;
            params.width = w8;
            params.topMargin = h8;
            params.height = h4 + 5;

            planetHouse3.setLayoutParams(params);
            planetHouse3.setGravity(Gravity.CENTER);

            params = new RelativeLayout.LayoutParams(0, 0);

            // Side-triangle labels sit left of the quarter line, centred vertically on it through
            // houseNumH / 2.
            params.leftMargin = w4 - houseNumW - houseDx / 2;
            params.width = houseNumW;
            params.height = houseNumH;
            params.topMargin = h4 - houseNumH / 2;

            houseNumber3.setLayoutParams(params);
            houseNumber3.setGravity(Gravity.CENTER);

            //house 4
            params = new RelativeLayout.LayoutParams(0, 0);

            params.leftMargin = w8 + leftStart;
            params.width = w4;
            params.topMargin = h4 + h8 + 5;
            params.height = h4;

            planetHouse4.setLayoutParams(params);
            planetHouse4.setGravity(Gravity.CENTER);

            params = new RelativeLayout.LayoutParams(0, 0);

            params.leftMargin = (2 * w4) - houseNumW - houseDx / 2;
            // -2 is ViewGroup.LayoutParams.WRAP_CONTENT, so this label sizes itself to its text
            // instead of using houseNumW by houseNumH.
            params.width = -2;
            params.height = -2;
            params.topMargin = (2 * h4) - houseNumH / 2;

            houseNumber4.setLayoutParams(params);
            houseNumber4.setGravity(Gravity.CENTER);

            //house 5
            params = new RelativeLayout.LayoutParams(0, 0);

            params.leftMargin = leftStart;
            params.width = w8;
            params.topMargin = (2 * h4) + h8;
            params.height = h4 + 5;

            planetHouse5.setLayoutParams(params);
            planetHouse5.setGravity(Gravity.CENTER);

            params = new RelativeLayout.LayoutParams(0, 0);

            params.leftMargin = w4 - houseNumW - houseDx / 2;
            params.width = houseNumW;
            params.height = houseNumH;
            params.topMargin = (3 * h4) - houseNumH / 2;

            houseNumber5.setLayoutParams(params);
            houseNumber5.setGravity(Gravity.CENTER);

            //house 6
            params = new RelativeLayout.LayoutParams(0, 0);

            params.leftMargin = w8;
            params.width = w4 + 5;
            params.topMargin = (3 * h4) + h8;
            params.height = h8;

            planetHouse6.setLayoutParams(params);
            planetHouse6.setGravity(Gravity.CENTER);

            params = new RelativeLayout.LayoutParams(0, 0);

            // Bottom triangles put their labels 10 px below the 3*h4 line rather than above it.
            params.leftMargin = w4 - houseDx;
            params.width = houseNumW;
            params.height = houseNumH;
            params.topMargin = (3 * h4) + 10;

            houseNumber6.setLayoutParams(params);
            houseNumber6.setGravity(Gravity.CENTER);

            //house 7
            params = new RelativeLayout.LayoutParams(0, 0);

            params.leftMargin = w4 + w8 + 5;
            params.width = w4;
            params.topMargin = 2 * h4 + h8 + 5;
            params.height = h4;

            planetHouse7.setLayoutParams(params);
            planetHouse7.setGravity(Gravity.CENTER);

            params = new RelativeLayout.LayoutParams(0, 0);

            // House 7's label sits 10 px below the centre line, mirroring house 1's label above
            // it.
            params.leftMargin = 2 * w4 - houseDx;
            params.width = houseNumW;
            params.height = houseNumH;
            params.topMargin = 2 * h4 + 10;

            houseNumber7.setLayoutParams(params);
            houseNumber7.setGravity(Gravity.CENTER);

            //house 8
            params = new RelativeLayout.LayoutParams(0, 0);

            params.leftMargin = (2 * w4) + w8;
            params.width = w4 + 5;
            params.topMargin = (3 * h4) + h8;
            params.height = h8;

            planetHouse8.setLayoutParams(params);
            planetHouse8.setGravity(Gravity.CENTER);

            params = new RelativeLayout.LayoutParams(0, 0);

            params.leftMargin = (3 * w4) - houseDx;
            params.width = houseNumW;
            params.height = houseNumH;
            params.topMargin = (3 * h4) + 10;

            houseNumber8.setLayoutParams(params);
            houseNumber8.setGravity(Gravity.CENTER);

            //house 9
            params = new RelativeLayout.LayoutParams(0, 0);

            params.leftMargin = (3 * w4) + w8 - 5;
            params.width = w8;
            params.topMargin = (2 * h4) + h8;
            params.height = h4 + 5;

            planetHouse9.setLayoutParams(params);
            planetHouse9.setGravity(Gravity.CENTER);

            params = new RelativeLayout.LayoutParams(0, 0);

            // On the right side, labels start 10 px right of the dividing line instead of ending
            // left of it.
            params.leftMargin = (3 * w4) + 10;
            params.width = houseNumW;
            params.height = houseNumH;
            params.topMargin = (3 * h4) - houseNumH / 2;

            houseNumber9.setLayoutParams(params);
            houseNumber9.setGravity(Gravity.CENTER);

            //house 10
            params = new RelativeLayout.LayoutParams(0, 0);

            params.leftMargin = (2 * w4) + w8 + 5;
            params.width = w4;
            params.height = h4;
            params.topMargin = h4 + h8 + 5;

            planetHouse10.setLayoutParams(params);
            planetHouse10.setGravity(Gravity.CENTER);

            params = new RelativeLayout.LayoutParams(0, 0);

            // House 10's label starts just right of the centre, mirroring house 4's.
            params.leftMargin = (2 * w4) + 10;
            params.width = houseNumW;
            params.height = houseNumH;
            params.topMargin = (2 * h4) - houseNumH / 2;

            houseNumber10.setLayoutParams(params);
            houseNumber10.setGravity(Gravity.CENTER);

            //house 11
            params = new RelativeLayout.LayoutParams(0, 0);

            params.leftMargin = (3 * w4) + w8 - 5;
            params.width = w8;
            params.topMargin = h8;
            params.height = h4 + 5;

            planetHouse11.setLayoutParams(params);
            planetHouse11.setGravity(Gravity.CENTER);

            params = new RelativeLayout.LayoutParams(0, 0);

            params.leftMargin = (3 * w4) + 10;
            params.width = houseNumW;
            params.height = houseNumH;
            params.topMargin = h4 - houseNumH / 2;

            houseNumber11.setLayoutParams(params);
            houseNumber11.setGravity(Gravity.CENTER);

            //house 12
            params = new RelativeLayout.LayoutParams(0, 0);

            // House 12 mirrors house 2 in the top-right triangle.
            params.leftMargin = (2 * w4) + w8;
            params.width = w4 + 5;
            params.topMargin = 3;
            params.height = h8;

            planetHouse12.setLayoutParams(params);
            planetHouse12.setGravity(Gravity.CENTER);

            params = new RelativeLayout.LayoutParams(0, 0);

            // House 12's label mirrors house 2's, measured from 3*w4.
            params.leftMargin = (3 * w4) - houseDx;
            params.width = houseNumW;
            params.height = houseNumH;
            params.topMargin = h4 - houseNumH;

            houseNumber12.setLayoutParams(params);
            houseNumber12.setGravity(Gravity.CENTER);
        }

        //offset of the selected divisional chart's values
        int ix = (int) chartSpinner.getSelectedItemPosition() * 13 + index * 350;

        //calculate and paint house numbers
        if (chartStyle == 0) {
            // In this style the centre holds no name or date; the house numbers carry the sign
            // information instead.
            chartName.setText(" ");
            chartDate.setText(" ");

            //sign number of the first house
            int dayOffset = vargaArray[ix];

            // ix points at a 13-value block: 13 per spinner position and 350 per record (position
            // 2, record 0 gives 26). Entry 0 is the first house's 0-based sign, so nextSign turns
            // it into 1-12; starting at 10, houses 1-3 show 11, 12, 1.
            dayOffset = nextSign(dayOffset);

            // The "" prefix converts the int to text.
            houseNumber1.setText("" + dayOffset);

            dayOffset = nextSign(dayOffset);

            houseNumber2.setText("" + dayOffset);

            dayOffset = nextSign(dayOffset);

            houseNumber3.setText("" + dayOffset);

            dayOffset = nextSign(dayOffset);

            houseNumber4.setText("" + dayOffset);

            dayOffset = nextSign(dayOffset);

            houseNumber5.setText("" + dayOffset);

            dayOffset = nextSign(dayOffset);

            houseNumber6.setText("" + dayOffset);

            dayOffset = nextSign(dayOffset);

            houseNumber7.setText("" + dayOffset);

            dayOffset = nextSign(dayOffset);

            houseNumber8.setText("" + dayOffset);

            dayOffset = nextSign(dayOffset);

            houseNumber9.setText("" + dayOffset);

            dayOffset = nextSign(dayOffset);

            houseNumber10.setText("" + dayOffset);

            dayOffset = nextSign(dayOffset);

            houseNumber11.setText("" + dayOffset);

            dayOffset = nextSign(dayOffset);

            houseNumber12.setText("" + dayOffset);
        }
        //set divisional chart name
        else {
            // Other styles label the centre with the chosen chart's name and re-style it, since it
            // changes on every refresh.
            chartName.setText(chartSpinner.getSelectedItem().toString());
            chartHelper.applyTextStyle(chartName);

            // Only the grid style shows the date in the centre; style 2 keeps whatever chartDate
            // already holds.
            if (chartStyle == 1)
                chartDate.setText(chartDateStr);

            // Numbers left from an earlier style-0 drawing are cleared with a blank.
            houseNumber1.setText(" ");
            houseNumber2.setText(" ");
            houseNumber3.setText(" ");
            houseNumber4.setText(" ");
            houseNumber5.setText(" ");
            houseNumber6.setText(" ");
            houseNumber7.setText(" ");
            houseNumber8.setText(" ");
            houseNumber9.setText(" ");
            houseNumber10.setText(" ");
            houseNumber11.setText(" ");
            houseNumber12.setText(" ");
        }

        // Starting from "" avoids a "null" prefix when the planet names are appended.
        String[] houseTxt = new String[12];
        String[] motionTxt = new String[12];

        for (int i = 0; i < 12; i++) {
            houseTxt[i] = "";
            motionTxt[i] = "";
        }

        //place planets in houses, marking those with negative motion
        for (int i = 0; i <= defaultPlanet; i++) {
            // Entries 0 to defaultPlanet inclusive are placed, taken from the same 13-value block
            // as ix.
            int spiritusHouse;

            // In style 0, entry 0 already fixed the house numbering, so i jumps to 1 and the loop
            // continues from there.
            if (chartStyle == 0) {
                //first entry is skipped in the north Indian chart
                if (i == 0)
                    i++;

                // Converts a sign into a house relative to house 1: first-house sign 10 and planet
                // sign 2 give -8, then +12 gives 4, which is the fifth house box.
                spiritusHouse = vargaArray[ix + i] - vargaArray[ix];

                // One wrap is enough because both values lie in 0-11.
                if (spiritusHouse < 0)
                    spiritusHouse += 12;
            } else
                spiritusHouse = vargaArray[ix + i];

            // The other styles index houses by sign directly, so vargaArray values must be 0-11 to
            // stay inside houseTxt.
            houseTxt[spiritusHouse] = houseTxt[spiritusHouse] + chartHelper.planetShortNames[i];

            // Motion uses the same stride of 13 per record. A negative value marks the planet with
            // dashSeparator, except for entries 8 and 9, which never get the mark.
            if (motion[index * 13 + i] < 0 && (i < 8 || i > 9))
                houseTxt[spiritusHouse] = houseTxt[spiritusHouse] + chartHelper.dashSeparator;

            // The trailing space separates items; the display step trims it and may turn spaces
            // into line breaks.
            houseTxt[spiritusHouse] = houseTxt[spiritusHouse] + " ";
        }

        //calculate upgraha position for default chart
        if (chartSpinner.getSelectedItemPosition() == 0) {
            // Added only for spinner position 0, the first chart in the list.
            int mahaHouse;

            // Whole 30-degree signs from the stored longitude; 275.5 gives 9.
            mahaHouse = (int) (upgrahaPositions[index] / 30.0);

            //make relative to the first house in north Indian chart
            if (chartStyle == 0) {
                // Style 0 makes it relative to house 1 like the planets; 9 - 10 = -1, which wraps
                // to 11 below.
                mahaHouse -= vargaArray[ix];
            }

            if (mahaHouse < 0)
                mahaHouse += 12;

            // Appended last with no trailing space, so it ends its house's text.
            houseTxt[mahaHouse] = houseTxt[mahaHouse] + chartHelper.mahaDasaAbbrev;
        }

        //Adjust strings to suit chart type
        for (int i = 0; i < 12; i++) {
            // Short texts become one item per line: in style 1 under 12 characters, in style 2
            // under 18 except the wide houses at indexes 3 and 9. "Su Mo-" becomes "Su\nMo-";
            // style 0 keeps spaces.
            if (houseTxt[i].trim().length() < 12 && chartStyle == 1)
                houseTxt[i] = houseTxt[i].trim().replace(" ", "\n");
            else if (houseTxt[i].trim().length() < 18 && chartStyle == 2 && (i != 3 && i != 9))
                houseTxt[i] = houseTxt[i].trim().replace(" ", "\n");

            //display details
            if (i == 0) {
                // The if-chain sends each houseTxt entry to its view, index i to planetHouse(i +
                // 1).
                planetHouse1.setText(houseTxt[0]);
            } else if (i == 1) {
                planetHouse2.setText(houseTxt[1]);
            } else if (i == 2) {
                planetHouse3.setText(houseTxt[2]);
            } else if (i == 3) {
                planetHouse4.setText(houseTxt[3]);
            } else if (i == 4) {
                planetHouse5.setText(houseTxt[4]);
            } else if (i == 5) {
                planetHouse6.setText(houseTxt[5]);
            } else if (i == 6) {
                planetHouse7.setText(houseTxt[6]);
            } else if (i == 7) {
                planetHouse8.setText(houseTxt[7]);
            } else if (i == 8) {
                planetHouse9.setText(houseTxt[8]);
            } else if (i == 9) {
                planetHouse10.setText(houseTxt[9]);
            } else if (i == 10) {
                planetHouse11.setText(houseTxt[10]);
            } else if (i == 11) {
                planetHouse12.setText(houseTxt[11]);
            }
        }
    }

    //Scroll button event handler
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // Runs on every focus change; by then the button has a laid-out position, so getLeft gives
        // its real x.
        super.onWindowFocusChanged(hasFocus);
        // Scrolls the page-button strip so this page's button sits 50 px from the left edge;
        // scrollTo limits the value to the valid range.
        chartScroll.scrollTo(chartButton.getLeft() - 50, 0);
        // Colouring this page's button marks it as the active page.
        chartButton.setBackgroundColor(Color.LTGRAY);     //highlight the current page's button
    }

    //Event to open day details page
    public void daydetails(View v) {
        // Each page button passes a fixed ID from 1 to 9 to returnWithMenu.
        returnWithMenu(1);
    }

    //Event to open Panchang details page
    public void pandetails(View v) {
        returnWithMenu(2);
    }

    //Event to open Planetary positions page
    public void planetposition(View v) {
        returnWithMenu(3);
    }

    //Event for current Chart page (no action)
    public void chart(View v) {
        // ID 4 is this page, and returnWithMenu does nothing for it.
        returnWithMenu(4);
    }

    //Event to open Important times page
    public void imptime(View v) {
        returnWithMenu(5);
    }

    //Event to open Lagna details page
    public void lagnadetails(View v) {
        returnWithMenu(6);
    }

    //Event to open Chow details page
    public void chowdetails(View v) {
        returnWithMenu(7);
    }

    //Event to open Gowri details page
    public void gowridetails(View v) {
        returnWithMenu(8);
    }

    //Event to open Hora details page
    public void horadetails(View v) {
        returnWithMenu(9);
    }

    //return with menu option ID
    private void returnWithMenu(int menuID) {
        // For every other ID the screen closes and the caller gets result 115, with the chosen
        // page in "mnuid" and an incremented count.
        if (menuID != 4) {
            menuCount++;
            Intent intent = new Intent();
            // Copies all received extras first, so the puts that follow override "mnucnt" and add
            // the new keys; the reverse order would bring back the old count.
            intent.putExtras(intentExtras);
            intent.putExtra("mnucnt", menuCount);
            intent.putExtra("mnuid", menuID);
            intent.putExtra("result", 115);
            setResult(Activity.RESULT_OK, intent);
            // No activity is started here; the caller must act on 115 and "mnuid".
            finish();
        }
    }

    //Function returns next house number in sequence
    private int nextSign(int n) {
        // Advances a 1-based sign number with wrap-around: 12 becomes 1, and a 0-based input of
        // 0-11 becomes its 1-12 form.
        n++;
        if (n > 12)
            n -= 12;
        return n;
    }
}
