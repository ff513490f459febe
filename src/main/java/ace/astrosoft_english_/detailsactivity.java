/*
 * Shows a table of daily almanac data for one date and place, all read from the launching intent's
 * extras. A row of buttons switches between day details, panchang element timings, planet
 * positions, special periods, ascendant sign changes, chowgadia, gauri and hora. Each section
 * builder fills the shared rows and hRows lists and then calls populateAdapters. That method binds
 * both lists to the detail list and a fixed header list, using one layout and one set of scaled
 * column widths. Several builders step an ephemeris from sunrise to the next sunrise to find when
 * a value changes. Navigation and the chart section close the activity with an integer result code
 * and a click counter, and the caller decides what happens next.
 */
package ace.astrosoft_english_;

import ephemeris.Ephemeris;
import ephemeris.JulianDay;

import android.content.Context;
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
import android.widget.HorizontalScrollView;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.startapp.android.publish.ads.banner.Banner;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

public class detailsactivity extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener {
    /**
     * Bundle from the launching intent, shared by every method. The code writes mnucnt and
     * mainmenu into it before passing it on to the next activity or result.
     */
    public Bundle extras;
    /**
     * Indexed by planet number in buildPlanetPositions. A value above zero selects
     * planetStates[value - 1]; zero or below shows an empty status.
     */
    private int[] plnetHouses;
    private TextView headerText;
    /**
     * mainMenu picks the report title and is compared against the target in switchActivity.
     * pancMenu is the section shown at launch, and it is not changed when the user picks another
     * section later.
     */
    private int mainMenu, pancMenu, setYear;
    /**
     * When true, the banner is hidden and showSection skips its click-count limit.
     */
    boolean registered;
    private ListView detailList, headerList;
    private Banner dBanner;
    /**
     * Element 0 of each array is the value used for the shown date. For sunR, element 1 plus 24
     * hours is taken as the end of the night, which is next sunrise on the same hour scale.
     * ayan[0] is subtracted from every ephemeris longitude.
     */
    private double[] ayan, sunR, sunS, moonR, moonS, planetPos;
    /**
     * Counts section openings across activities; it arrives as mnucnt and is sent back out under
     * the same key.
     */
    private int clickCount;
    private Button dayButton, pncButton, planetButton,
            chartButton, timeButton, lagnaButton, chowgadiaButton, gowriButton, horaButton;
    private String[] dates, hnames;
    private AstroData calc;
    /**
     * emptyText2 fills the last special-period row on the weekday where that period has no time.
     */
    String emptyText1, emptyText2;
    SimpleAdapter adapter;
    /**
     * rows feeds the scrolling detail list and hRows the single title row. Each builder replaces
     * both lists before calling populateAdapters.
     */
    ArrayList<HashMap<String, String>> rows, hRows;
    private HorizontalScrollView menuScroller;
    /**
     * Set by populateAdapters and read later inside getView. A later populateAdapters call
     * therefore changes the widths used for rows drawn after it, in both lists.
     */
    int[] cellWidths;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_details);
        extras = getIntent().getExtras();
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // An anonymous subclass with no overrides. It must exist before the labels and name tables
        // it loads in initStrings are read by the builders and the title lookup.
        calc = new AstroData() {
        };
        calc.textSizeMode = extras.getInt("deffonts");
        setYear = extras.getInt("setyear");
        registered = extras.getBoolean("register");
        plnetHouses = extras.getIntArray("plnthouse");
        calc.initStrings(getAssets());
        if (registered) {
            dBanner = (Banner) findViewById(R.id.startAppBannerdtl);
            // Only hidden for registered users; otherwise the banner view is left as laid out.
            dBanner.hideBanner();
        }
        emptyText1 = "";
        emptyText2 = "";
        hnames = extras.getStringArray("hnam");
        dates = extras.getStringArray("bdtl");
        ayan = extras.getDoubleArray("ayan");
        planetPos = extras.getDoubleArray("position");
        sunR = extras.getDoubleArray("sunrise");
        sunS = extras.getDoubleArray("sunset");
        moonR = extras.getDoubleArray("moonrise");
        moonS = extras.getDoubleArray("moonset");

        mainMenu = extras.getInt("mainmenu");
        pancMenu = extras.getInt("pancmenu");
        clickCount = extras.getInt("mnucnt");
        headerText = (TextView) findViewById(R.id.txtdtlHead);
        headerText.setText(calc.getReportTitle(mainMenu));

        pncButton = (Button) findViewById(R.id.btnPNCpncdtls);
        dayButton = (Button) findViewById(R.id.btnPNCdaydtls);
        planetButton = (Button) findViewById(R.id.btnPNCplntpos);
        chartButton = (Button) findViewById(R.id.btnPNCcharts);
        timeButton = (Button) findViewById(R.id.btnPNCimptimes);
        lagnaButton = (Button) findViewById(R.id.btnPNCascdtls);
        chowgadiaButton = (Button) findViewById(R.id.btnPNCchowgadia);
        gowriButton = (Button) findViewById(R.id.btnPNCgowri);
        horaButton = (Button) findViewById(R.id.btnPNChora);
        menuScroller = (HorizontalScrollView) findViewById(R.id.hsvPnc);
        detailList = (ListView) findViewById(R.id.lstDtl);
        headerList = (ListView) findViewById(R.id.lstDtlHdr);
        // The header list holds only the column titles, so it is made non-interactive and cannot
        // take focus away from the detail list.
        headerList.setEnabled(false);
        headerList.setFocusable(false);

        // The first bdtl entry is a "!"-separated record. Fields 0 to 2 are day, month name and
        // year, 6 is the city, 7 the zone sign, 8 and 9 the zone hours and minutes, 10 to 12
        // latitude and 13 to 15 longitude.
        String fndate = dates[0];
        String[] nwd = fndate.split("!");
        // Rebuilt as dd-MMM-yyyy text, so field 1 must be an English month abbreviation for the
        // US-locale parser below.
        String fulldate = (nwd[0]) + "-" + (nwd[1]) + "-" + (nwd[2]);
        double[] sunrise = extras.getDoubleArray("sunrise");
        String sunrs = calc.formatHourAmPm(sunrise[0]);
        Date date = new Date();
        DateFormat dateformat = new SimpleDateFormat("dd-MMM-yyyy", Locale.US);
        try {
            // If parsing fails the exception is ignored and date keeps the device's current date
            // and time, so every later value is shown for today.
            date = dateformat.parse(fulldate);
        } catch (ParseException e) {
        }

        // Overwrites the report title set above with the first name, the formatted date and the
        // sunrise time.
        String ptext = hnames[0] + " " + dateformat.format(date) + " " + sunrs;
        headerText.setText(ptext);
        if (pancMenu == 0) {
            // A missing pancmenu extra reads as 0, which is mapped to the day-details section.
            pancMenu = 1;
        }
        // Runs before layout, so the button positions its scroll calls use are not final yet.
        // onWindowFocusChanged repeats the scroll once the views are placed.
        showSection(pancMenu);
        DrawerLayout mDrawer = (DrawerLayout) findViewById(R.id.DTLDrawer_layout);
        ActionBarDrawerToggle mDrawerToggle = new ActionBarDrawerToggle(this,
                mDrawer,
                toolbar, R.string.navigation_drawer_open,
                R.string.navigation_drawer_close);
        if (mDrawer != null)
            mDrawer.setDrawerListener(mDrawerToggle);
        mDrawerToggle.syncState();
        NavigationView nav = (NavigationView) findViewById(R.id.DTLNav_view);
        if (nav != null)
            nav.setNavigationItemSelectedListener(this);
        // Keeps the screen on while this activity is in front.
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            int code = data.getIntExtra("result", 0);
            // Only codes 111, 112 and 113 from a child are passed upward. This activity closes
            // with the same code so the chain of activities can unwind; any other code leaves it
            // open.
            if (code == 111 || code == 112 || code == 113) {
                Intent i = getIntent();
                i.putExtra("result", code);
                setResult(RESULT_OK, i);
                finish();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Closes without calling setResult, so the caller gets whatever result was last set, or a
        // cancelled result if none was.
        finish();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Consumes every options-menu selection without acting on it.
        return true;
    }

    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();
        if (id == R.id.nav_first) {
            // Sets the gohome flag in the AstroPref preferences and closes. The code does not
            // return here, so control still reaches the drawer-closing code at the end.
            SharedPreferences appSPref = getApplicationContext().getSharedPreferences("AstroPref", Context.MODE_PRIVATE);
            SharedPreferences.Editor edit = appSPref.edit();
            edit.putString("gohome", "1");
            edit.commit();
            finish();
        }
        if (id == R.id.nav_horos) {
            switchActivity(1);
        } else if (id == R.id.nav_mmatch) {
            switchActivity(2);
        } else if (id == R.id.nav_panchang) {
            switchActivity(3);
        } else if (id == R.id.nav_transit) {
            // Opens the transit screen with the current extras, sets result 112 and finishes at
            // once. The request code 101 result is therefore never delivered to this activity.
            Intent prgmMnu = new Intent(getBaseContext(), transitactivity.class);
            extras.putInt("mnucnt", clickCount);
            prgmMnu.putExtras(extras);
            startActivityForResult(prgmMnu, 101);
            Intent i = getIntent();
            i.putExtra("result", 112);
            setResult(RESULT_OK, i);
            finish();
        } else if (id == R.id.nav_setting) {
            Intent prgmMnu = new Intent(getBaseContext(), mainsettingsactivity.class);
            extras.putInt("mnucnt", clickCount);
            prgmMnu.putExtras(extras);
            startActivityForResult(prgmMnu, 101);
            Intent i = getIntent();
            i.putExtra("result", 112);
            setResult(RESULT_OK, i);
            finish();
        } else if (id == R.id.nav_exit) {
            // Same pattern as the home item, but sets the finish flag instead.
            SharedPreferences appSPref = getApplicationContext().getSharedPreferences("AstroPref", Context.MODE_PRIVATE);
            SharedPreferences.Editor edit = appSPref.edit();
            edit.putString("finish", "1");
            edit.commit();
            finish();
        }
        // Runs for every item, including those that have already called finish().
        DrawerLayout drwLayout = (DrawerLayout) findViewById(R.id.DTLDrawer_layout);
        if (drwLayout != null)
            drwLayout.closeDrawer(GravityCompat.START);
        return true;
    }

    /**
     * mid is the main-menu number: 1 horoscope, 2 match, 3 panchang, as chosen in
     * onNavigationItemSelected.
     */
    public void switchActivity(int mid) {
        // Another menu relaunches the birth screen with mainmenu set to mid and ends this activity
        // with 112. The current menu returns 111 and closes.
        if (mainMenu != mid) {
            Intent prgmMnu = new Intent(getBaseContext(), birthactivity.class);
            extras.putInt("mainmenu", mid);
            extras.putInt("mnucnt", clickCount);
            prgmMnu.putExtras(extras);
            startActivityForResult(prgmMnu, 102);
            Intent i = getIntent();
            i.putExtra("result", 112);
            setResult(RESULT_OK, i);
            finish();
        } else {
            Intent i = getIntent();
            i.putExtra("result", 111);
            setResult(RESULT_OK, i);
            finish();
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Called after layout, when getLeft() returns real positions. Because pancMenu keeps its
        // launch value, every focus change scrolls back toward the section opened at launch, not
        // the one showing now.
        if (pancMenu == 3)
            menuScroller.scrollTo(planetButton.getLeft() - 100, 0);
        else if (pancMenu == 5)
            menuScroller.scrollTo(timeButton.getLeft() - 100, 0);
        else if (pancMenu == 6)
            menuScroller.scrollTo(lagnaButton.getLeft() - 100, 0);
        else if (pancMenu == 7)
            menuScroller.scrollTo(chowgadiaButton.getLeft() - 100, 0);
        else if (pancMenu > 7)
            menuScroller.scrollTo(gowriButton.getLeft() - 50, 0);
    }

    /**
     * Each of these click handlers is a button onClick target that maps a fixed section number to
     * showSection. Section 4 is the chart.
     */
    public void daydetails(View view) {
        showSection(1);
    }

    public void pandetails(View view) {
        showSection(2);
    }

    public void planetposition(View view) {
        showSection(3);
    }

    public void chart(View view) {
        showSection(4);
    }

    public void imptime(View view) {
        showSection(5);
    }

    public void lagnadetails(View view) {
        showSection(6);
    }

    public void chowdetails(View view) {
        showSection(7);
    }

    public void gowridetails(View view) {
        showSection(8);
    }

    public void horadetails(View view) {
        showSection(9);
    }

    private void showSection(int section) {
        // The chart is not drawn here: the count is raised, mnuid 4 and code 115 go into a result
        // built from the extras, and the caller takes over.
        if (section == 4) {
            clickCount++;
            Intent result = new Intent();
            result.putExtras(extras);
            result.putExtra("mnucnt", clickCount);
            result.putExtra("mnuid", section);
            result.putExtra("result", 115);
            setResult(RESULT_OK, result);
            finish();
        } else {
            // Unregistered users who have opened more than five sections are sent back with code
            // 115 and the requested section in mnuid.
            if (clickCount > 5 && !registered) {
                Intent result = new Intent();
                result.putExtras(extras);
                result.putExtra("mnucnt", clickCount);
                result.putExtra("mnuid", section);
                result.putExtra("result", 115);
                setResult(RESULT_OK, result);
                finish();
            }
            // Clears the highlight on all nine buttons so only the chosen one is grey after the
            // branch below.
            dayButton.setBackgroundColor(0x00000000);
            pncButton.setBackgroundColor(0x00000000);
            planetButton.setBackgroundColor(0x00000000);
            chartButton.setBackgroundColor(0x00000000);
            timeButton.setBackgroundColor(0x00000000);
            lagnaButton.setBackgroundColor(0x00000000);
            chowgadiaButton.setBackgroundColor(0x00000000);
            gowriButton.setBackgroundColor(0x00000000);
            horaButton.setBackgroundColor(0x00000000);

            clickCount++;
            if (section == 1) {
                buildDayDetails();
                dayButton.setBackgroundColor(Color.LTGRAY);
                menuScroller.scrollTo(0, 0);
            } else if (section == 2) {
                buildPanchangTimes();
                pncButton.setBackgroundColor(Color.LTGRAY);
                menuScroller.scrollTo(0, 0);
            } else if (section == 3) {
                buildPlanetPositions();
                planetButton.setBackgroundColor(Color.LTGRAY);
                menuScroller.scrollTo(planetButton.getLeft() - 100, 0);
            } else if (section == 5) {
                buildDayTimes();
                timeButton.setBackgroundColor(Color.LTGRAY);
                menuScroller.scrollTo(timeButton.getLeft() - 100, 0);
            } else if (section == 6) {
                buildLagnaDetails();
                lagnaButton.setBackgroundColor(Color.LTGRAY);
                menuScroller.scrollTo(lagnaButton.getLeft() - 100, 0);
            } else if (section == 7) {
                buildChowgadiaDetails();
                chowgadiaButton.setBackgroundColor(Color.LTGRAY);
                menuScroller.scrollTo(chowgadiaButton.getLeft() - 50, 0);
            } else if (section == 8) {
                buildGowriDetails();
                gowriButton.setBackgroundColor(Color.LTGRAY);
                // Sections 8 and 9 scroll relative to the chowgadia button, 50 pixels to its left,
                // as section 7 does.
                menuScroller.scrollTo(chowgadiaButton.getLeft() - 50, 0);
            } else if (section == 9) {
                buildHoraDetails();
                horaButton.setBackgroundColor(Color.LTGRAY);
                menuScroller.scrollTo(chowgadiaButton.getLeft() - 50, 0);
            }
        }
    }

    private void populateAdapters(int nCols) {
        String[] from;
        int[] to, cspan;
        int layoutSch;
        int screenw = extras.getInt("screenw");
        // Column widths are designed for a 400-pixel-wide screen and scaled linearly. For example,
        // screenw 800 gives a factor of 2.0, and the three-column layout becomes 240, 300 and 240
        // pixels.
        double scaleFactor = screenw / 400.0;
        // nCols chooses the row layout and the map keys bound to its cells. 3 is used by the
        // timing tables, 5 has no caller in this class, 8 is the planet table, and any other
        // value, such as the 2 passed by buildDayDetails, uses the plain details layout.
        if (nCols == 3) {
            from = new String[]{"detail", "data0", "data1"};
            to = new int[]{R.id.DETAILPNC_CELL, R.id.DATAPNC0_CELL, R.id.DATAPNC1_CELL};
            layoutSch = R.layout.rowdetailspanc;
            // The fourth entry, 1, is not scaled; applyStyles receives it with the widths.
            cellWidths = new int[]{(int) (120 * scaleFactor), (int) (150 * scaleFactor), (int) (120 * scaleFactor), 1};
        } else if (nCols == 5) {
            from = new String[]{"detail", "data0", "data1", "data2", "data3"};
            to = new int[]{R.id.DETAILMM_CELL,
                    R.id.DATAMM0_CELL, R.id.DATAMM1_CELL, R.id.DATAMM2_CELL, R.id.DATAMM3_CELL};
            layoutSch = R.layout.rowdetailsmm;
            cspan = new int[]{105, 90, 90, 40, 50};
            cellWidths = new int[cspan.length + 1];
            for (int k = 0; k < cspan.length; k++)
                cellWidths[k] = (int) (cspan[k] * scaleFactor);
            // last entry is passed unscaled
            cellWidths[cspan.length] = 1;
        } else if (nCols == 8) {
            from = new String[]{"planet", "rasi", "rasilord", "degree",
                    "star", "pada", "starlord", "status"};
            to = new int[]{R.id.PLANET_CELL, R.id.RASI_CELL, R.id.RASILORD_CELL, R.id.DEGREE_CELL,
                    R.id.STAR_CELL, R.id.PADA_CELL, R.id.STARLORD_CELL, R.id.PLANETHOUSE_CELL};
            layoutSch = R.layout.rowpp;
            cspan = new int[]{53, 53, 53, 58, 55, 18, 53, 53};
            cellWidths = new int[cspan.length + 1];
            for (int k = 0; k < cspan.length; k++)
                cellWidths[k] = (int) (cspan[k] * scaleFactor);
            // last entry is passed unscaled
            cellWidths[cspan.length] = 1;
        } else {
            from = new String[]{"detail", "data0", "data1"};
            to = new int[]{R.id.DETAIL_CELL, R.id.DATAdtl0_CELL, R.id.DATAdtl1_CELL};
            layoutSch = R.layout.rowdetails;
            cellWidths = new int[]{(int) (140 * scaleFactor), (int) (20 * scaleFactor), (int) (230 * scaleFactor), 1};
        }
        // The detail adapter restyles every row on each bind, because recycled views may hold
        // widths and colours from another row. Odd positions get blue and even positions get
        // yellow.
        adapter = new SimpleAdapter(this, rows, layoutSch, from, to) {

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View view = super.getView(position, convertView, parent);
                calc.applyStyles(cellWidths, (ViewGroup) view);
                if (position % 2 == 1)
                    view.setBackgroundColor(Color.rgb(184, 204, 228));
                else
                    view.setBackgroundColor(Color.rgb(255, 235, 156));
                return view;
            }
        };
        detailList.setAdapter(adapter);
        // The field is reassigned, so adapter ends up referring to the header adapter. Both
        // adapters share the layout, keys and cellWidths, which keeps the title columns aligned
        // with the data columns.
        adapter = new SimpleAdapter(this, hRows, layoutSch, from, to) {

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View view = super.getView(position, convertView, parent);
                calc.applyStyles(cellWidths, (ViewGroup) view);
                return view;
            }
        };
        headerList.setAdapter(adapter);
    }

    /**
     * Builds one label/colon/value row per fact for the given date and place, then shows them with
     * the two-column details layout.
     */
    public void buildDayDetails() {

        String fndate = dates[0];
        String[] nwd = fndate.split("!");
        String fulldate = (nwd[0]) + "-" + (nwd[1]) + "-" + (nwd[2]);
        String city = nwd[6];
        // Zone as hours:minutes, with its sign from field 7 shown before it. Latitude and
        // longitude are degrees:minutes followed by the hemisphere letter.
        String timezone = nwd[8] + ":" + nwd[9];
        String lati = nwd[10] + ":" + nwd[11] + " " + nwd[12];
        String longi = nwd[13] + ":" + nwd[14] + " " + nwd[15];
        String tz = nwd[7];
        Date date = new Date();
        DateFormat dateformat = new SimpleDateFormat("dd-MMM-yyyy", Locale.US);
        try {
            date = dateformat.parse(fulldate);
        } catch (ParseException e) {
        }

        Calendar curTime = Calendar.getInstance();
        curTime.setTime(date);

        String depNC = ":";

        hRows = new ArrayList<>();
        HashMap<String, String> temp = new HashMap<>();
        temp.put("detail", " Day Details");
        temp.put("data0", "");
        temp.put("data1", " Data");
        hRows.add(temp);

        rows = new ArrayList<HashMap<String, String>>();
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("detail", calc.dateLabel);
        hashMap.put("data0", " " + depNC);
        hashMap.put("data1", " " + dateformat.format(date));
        rows.add(hashMap);

        hashMap = new HashMap<String, String>();
        hashMap.put("detail", calc.dayLabel);
        hashMap.put("data0", " " + depNC);
        // DAY_OF_WEEK runs from 1 for Sunday to 7, so the name index runs from 0 for Sunday.
        hashMap.put("data1", calc.getWeekdayName(curTime.get(Calendar.DAY_OF_WEEK) - 1));
        rows.add(hashMap);

        hashMap = new HashMap<String, String>();
        hashMap.put("detail", calc.cityLabel);
        hashMap.put("data0", " " + depNC);
        hashMap.put("data1", " " + city);
        rows.add(hashMap);

        hashMap = new HashMap<String, String>();
        hashMap.put("detail", calc.timezoneLabel);
        hashMap.put("data0", " " + depNC);
        hashMap.put("data1", " " + tz + " " + timezone);
        rows.add(hashMap);

        hashMap = new HashMap<String, String>();
        hashMap.put("detail", calc.latitudeLabel);
        hashMap.put("data0", " " + depNC);
        hashMap.put("data1", " " + lati);
        rows.add(hashMap);

        hashMap = new HashMap<String, String>();
        hashMap.put("detail", calc.longitudeLabel);
        hashMap.put("data0", " " + depNC);
        hashMap.put("data1", " " + longi);
        rows.add(hashMap);

        hashMap = new HashMap<String, String>();
        hashMap.put("detail", calc.ayanamsamLabel);
        hashMap.put("data0", " " + depNC);
        String strAyanamsa = calc.formatSignDegree(ayan[0], true);
        // defayan selects only the label text here. 1 and 2 get their own suffix, and any other
        // value, including a missing extra read as 0, gets the default.
        int ayanamsam = extras.getInt("defayan");
        if (ayanamsam == 1)
            strAyanamsa += " (RAMAN)";
        else if (ayanamsam == 2)
            strAyanamsa += " (KP)";
        else
            strAyanamsa += " (LAHIRI/CHITRAPAKSH)";
        hashMap.put("data1", " " + strAyanamsa);
        rows.add(hashMap);

        hashMap = new HashMap<String, String>();
        hashMap.put("detail", calc.rasiLabel);
        hashMap.put("data0", " " + depNC);
        // Sign index is longitude / 30, so the longitude must lie in [0, 360) to give 0 to 11. For
        // example, 100 degrees gives index 3.
        hashMap.put("data1", calc.rasiNames[(int) (planetPos[2] / 30)]);
        rows.add(hashMap);

        hashMap = new HashMap<String, String>();
        hashMap.put("detail", calc.rasiLordLabel);
        hashMap.put("data0", " " + depNC);
        hashMap.put("data1", calc.planetNames[calc.signLordIndex[(int) (planetPos[2] / 30)]]);
        rows.add(hashMap);

        hashMap = new HashMap<String, String>();
        hashMap.put("detail", calc.nakshatraLabel);
        hashMap.put("data0", " " + depNC);
        // Multiplying by 3/40 divides the circle into 27 parts of 13 1/3 degrees. For example, 100
        // degrees gives 7.5, which is truncated to index 7.
        hashMap.put("data1", calc.nakshatraNames[(int) (planetPos[2] * (3 / 40.0))]);
        rows.add(hashMap);

        hashMap = new HashMap<String, String>();
        hashMap.put("detail", calc.starLordLabel);
        hashMap.put("data0", " " + depNC);
        hashMap.put("data1", calc.getDasaLord(planetPos[2]));
        rows.add(hashMap);

        hashMap = new HashMap<String, String>();
        hashMap.put("detail", calc.sunriseLabel);
        hashMap.put("data0", " " + depNC);
        hashMap.put("data1", " " + calc.formatHourAmPm(sunR[0]));
        rows.add(hashMap);

        hashMap = new HashMap<String, String>();
        hashMap.put("detail", calc.sunsetLabel);
        hashMap.put("data0", " " + depNC);
        hashMap.put("data1", " " + calc.formatHourAmPm(sunS[0]));
        rows.add(hashMap);

        hashMap = new HashMap<String, String>();
        hashMap.put("detail", calc.moonriseLabel);
        hashMap.put("data0", " " + depNC);
        hashMap.put("data1", " " + calc.formatHourAmPm(moonR[0]));
        rows.add(hashMap);

        hashMap = new HashMap<String, String>();
        hashMap.put("detail", calc.moonsetLabel);
        hashMap.put("data0", " " + depNC);
        hashMap.put("data1", " " + calc.formatHourAmPm(moonS[0]));
        rows.add(hashMap);


        hashMap = new HashMap<String, String>();
        hashMap.put("detail", calc.vikramSamvatLabel);
        hashMap.put("data0", " " + depNC);
        hashMap.put("data1", " " + calc.getVikramSamvat(date));
        rows.add(hashMap);

        hashMap = new HashMap<String, String>();
        hashMap.put("detail", calc.sakaSamvatLabel);
        hashMap.put("data0", " " + depNC);
        hashMap.put("data1", " " + calc.getSakaSamvat(date));
        rows.add(hashMap);
        hashMap = new HashMap<String, String>();
        // defmonth 0 shows the lunarMonthNames entry for planetPos[1] / 30 under the monthAbbrev
        // label. Any other value lets getLunarMonth work from planetPos[1] and planetPos[2].
        int ameen = extras.getInt("defmonth");
        if (ameen == 0) {
            hashMap.put("detail", calc.monthAbbrev);
            hashMap.put("data0", " " + depNC);
            hashMap.put("data1", calc.lunarMonthNames[(int) (planetPos[1] / 30)]);
        }
        else {
            hashMap.put("detail", calc.lunarMonthLabel);
            hashMap.put("data0", " " + depNC);
            hashMap.put("data1", calc.getLunarMonth(planetPos[1], planetPos[2]));
        }
        rows.add(hashMap);

        hashMap = new HashMap<String, String>();
        hashMap.put("detail", " Dik Soolai");
        hashMap.put("data0", " " + depNC);
        // By Calendar numbering: Tuesday and Wednesday are North, Monday and Saturday East, Sunday
        // and Friday West, and Thursday (5) keeps the South default.
        int idx = curTime.get(Calendar.DAY_OF_WEEK);
        String direction = " South";
        if (idx == 3 || idx == 4)
            direction = " North";
        else if (idx == 2 || idx == 7)
            direction = " East";
        else if (idx == 1 || idx == 6)
            direction = " West";
        hashMap.put("data1", direction);
        rows.add(hashMap);
        populateAdapters(2);
    }

    /**
     * Finds the value at sunrise for paksha, tithi, nakshatra, yoga, karana, rasi and the
     * amirthadi yoga. Separate stepped searches up to the next sunrise then record each change and
     * the hour it happens. Each search appends the new names and the change hours to comma-joined
     * strings, which are then split into table rows.
     */
    public void buildPanchangTimes() {

        String fndate = dates[0];
        String[] nwd = fndate.split("!");
        String fulldate = (nwd[0]) + "-" + (nwd[1]) + "-" + (nwd[2]);
        Date date = new Date();
        DateFormat dateformat = new SimpleDateFormat("dd-MMM-yyyy", Locale.US);
        try {
            date = dateformat.parse(fulldate);
        } catch (ParseException e) {
        }
        Calendar curTime = Calendar.getInstance();
        curTime.setTime(date);
        // Zone offset in hours, negated when field 7 is "-". For example, 5 and 30 give 5.5.
        double tzDbl = Double.valueOf(nwd[8]) + Double.valueOf(nwd[9]) / 60.0;
        if ("-".equals(nwd[7])) {
            tzDbl *= -1;
        }
        final double rstart = sunR[0];
        // Searches run on a local-hour scale from today's sunrise hour to tomorrow's sunrise hour
        // plus 24.
        double endtimeExt = sunR[1] + 24.0;
        double startTime = rstart, stepTime, diffT, phaseT;
        int pakshaNo, trithi, naksid, rasid, yogam, karanam;
        int astroday;
        double degr, sun0, sun1;
        int idx, idx0, idx1;
        String pak, tit, nak, rasi, yog, amirtha, karn;

        // Values at sunrise from the passed planet positions
        sun0 = planetPos[1];
        sun1 = planetPos[2];
        // Tithi index is the longitude difference, planetPos[2] minus planetPos[1], in 12-degree
        // units, wrapped into 0 to 29. For example, 10 and 50 give 40 / 12 = 3.33, so index 3 and
        // paksha index 0. A difference of -20 gives 28.3, so index 28 and paksha index 1.
        diffT = (sun1 - sun0) / 12;
        if (diffT < 0) diffT += 30;
        trithi = (int) (diffT);
        pakshaNo = trithi / 15;
        naksid = (int) (planetPos[2] * (3 / 40.0));
        rasid = (int) (planetPos[2] / 30);
        // Yoga index is the longitude sum in 13 1/3-degree units, taken modulo 27.
        yogam = (int) ((sun0 + sun1) * (3 / 40.0));
        yogam = yogam % 27;
        diffT = (sun1 - sun0) / 6;
        if (diffT < 0) diffT += 60;
        // Karana runs over 60 six-degree steps. Steps below 57 cycle through 1 to 7, with step 0
        // alone giving 0; steps 57 to 59 map to 8 to 10. For example, 14.2 gives 14 % 7 = 0, which
        // becomes 7, and 58 gives 7 + 2 = 9.
        karanam = (int) (diffT);
        if (karanam < 57) {
            karanam = karanam % 7;
            if (karanam == 0 && diffT >= 1) karanam = 7;
        } else karanam = 7 + karanam % 4;

        Ephemeris ephem = new Ephemeris();
        int ayanamsam = extras.getInt("defayan");
        // The same defayan value that picks the ayanamsa label in buildDayDetails chooses the
        // sidereal mode passed to the ephemeris.
        if (ayanamsam == 1)
            ephem.setSiderealMode(3, 0.0, 0.0);
        else if (ayanamsam == 2)
            ephem.setSiderealMode(5, 0.0, 0.0);
        else
            ephem.setSiderealMode(1, 0.0, 0.0);
        double[] values = new double[6];
        int year = curTime.get(Calendar.YEAR);
        int mon = curTime.get(Calendar.MONTH) + 1;
        int day = curTime.get(Calendar.DATE);
        // Julian day at the local sunrise hour, less the zone offset turned into a fraction of a
        // day. Each step of h hours later adds h / 24 to it.
        double currentJD = JulianDay.fromDate(year, mon, day, rstart) - tzDbl / 24;
        final double startJD = currentJD;
        StringBuffer err = new StringBuffer();

        pak = calc.pakshaNames[pakshaNo];
        tit = calc.getTithiName(trithi);
        nak = calc.nakshatraNames[naksid];
        rasi = calc.rasiNames[rasid];
        amirtha = calc.getYogaType(curTime.get(Calendar.DAY_OF_WEEK) - 1, naksid);
        yog = calc.getYogaName(yogam);
        karn = calc.getKaranaName(karanam);

        //Tithi and paksha changes
        String pakchange = "";
        String trithichange = "";
        // Tithi search over the ephemeris longitudes of bodies 0 and 1. On a change it records the
        // hour and the new name, also checks for a paksha change, and jumps 20 hours ahead.
        // Otherwise the step shrinks with the remaining fraction, for example 20 × (1 − 0.6) = 8
        // hours, and drops to 0.01 hour once the fraction passes 0.97.
        while (startTime < endtimeExt) {
            ephem.calculate(currentJD, 0, 256, values, err);
            sun0 = values[0] - ayan[0];
            if (sun0 < 0) sun0 += 360;
            ephem.calculate(currentJD, 1, 256, values, err);
            sun1 = values[0] - ayan[0];
            if (sun1 < 0) sun1 += 360;
            diffT = (sun1 - sun0) / 12;
            if (diffT < 0) diffT += 30;
            if ((int) diffT != trithi) {
                trithichange += calc.formatHourAmPm(startTime) + ",";
                tit += "," + calc.getTithiName((int) diffT);
                if ((int) diffT / 15 != pakshaNo) {
                    pakshaNo = (int) diffT / 15;
                    pakchange += calc.formatHourAmPm(startTime) + ",";
                    pak += "," + calc.pakshaNames[pakshaNo];
                }
                stepTime = 20;
                trithi = (int) diffT;
            } else {
                phaseT = (diffT % 1.0);
                if (phaseT < 0.97) {
                    stepTime = 20 * (1 - phaseT);
                } else stepTime = 0.01;
            }
            startTime += stepTime;
            currentJD += stepTime / 24;
        }
        // Each search restarts from sunrise with the same Julian day, so the four searches are
        // independent of each other.
        startTime = rstart;
        currentJD = startJD;
        String nakchangeDT = "";
        String rasichange = "";
        while (startTime < endtimeExt) {
            //Nakshatra and rasi changes of the moon
            ephem.calculate(currentJD, 1, 256, values, err);
            sun1 = values[0] - ayan[0];
            if (sun1 < 0) sun1 += 360;
            stepTime = 0.016;
            // Read again on every pass, so each nakshatra change uses the weekday index
            // DAY_OF_WEEK − 1 of the shown date for the amirthadi lookup.
            astroday = curTime.get(Calendar.DAY_OF_WEEK);
            idx1 = (int) (3 * sun1 / 40);
            // Fraction within a 10/3-degree slice, a quarter of a nakshatra. The step is 5 hours
            // times the remaining fraction, or 0.016 hour near a boundary.
            degr = (3 * sun1 / 10.0) % 1;
            degr = degr % 1;
            if (degr < 0.98)
                stepTime = 5 * (1 - degr);
            if (idx1 != naksid) {
                naksid = idx1;
                astroday -= 1;
                nakchangeDT += calc.formatHourAmPm(startTime) + ",";
                nak += "," + calc.nakshatraNames[idx1];
                amirtha += "," + calc.getYogaType(astroday, naksid);
            }
            idx0 = (int) (sun1 / 30);
            if (idx0 != rasid) {
                rasid = idx0;
                rasichange = calc.formatHourAmPm(startTime) + ",";
                rasi += "," + calc.rasiNames[idx0];
            }
            startTime += stepTime;
            currentJD += stepTime / 24;
        }
        startTime = rstart;
        currentJD = startJD;
        String karnchange = "";
        while (startTime < endtimeExt) {
            //Karanam
            ephem.calculate(currentJD, 0, 256, values, err);
            sun0 = values[0] - ayan[0];
            if (sun0 < 0) sun0 += 360;
            ephem.calculate(currentJD, 1, 256, values, err);
            sun1 = values[0] - ayan[0];
            if (sun1 < 0) sun1 += 360;
            // Same karana mapping as at sunrise. The step is 10 hours times the remaining fraction
            // of the six-degree unit, or 0.016 hour once it passes 0.98.
            diffT = (sun1 - sun0) / 6;
            if (diffT < 0) diffT += 60;
            stepTime = 0.016;
            if ((int) diffT < 57) {
                idx = (int) diffT;
                idx = (idx % 7);
                if (idx == 0 && diffT >= 1) idx = 7;
            } else {
                idx = (int) diffT;
                idx = 7 + (idx % 4);
            }
            if (idx != karanam) {
                karnchange += calc.formatHourAmPm(startTime) + ",";
                karn += "," + calc.getKaranaName(idx);
                karanam = idx;
            }
            degr = (diffT % 1.0);
            if (degr < 0.98)
                stepTime = (10 * (1 - degr));
            startTime += stepTime;
            currentJD += stepTime / 24;
        }
        startTime = rstart;
        currentJD = startJD;
        String yogachange = "";
        while (startTime < endtimeExt) {
            //Yogam
            stepTime = 0.016;
            ephem.calculate(currentJD, 0, 256, values, err);
            sun0 = values[0] - ayan[0];
            if (sun0 < 0) sun0 += 360;
            ephem.calculate(currentJD, 1, 256, values, err);
            sun1 = values[0] - ayan[0];
            if (sun1 < 0) sun1 += 360;
            // Yoga position in units of 13 1/3 degrees, modulo 27. The step is 7 hours times the
            // remaining fraction of the current unit.
            degr = (sun1 + sun0) * 3.0 / 40.0 % 27.0;
            idx0 = (int) degr;
            if (idx0 != yogam) {
                yogachange += calc.formatHourAmPm(startTime) + ",";
                yog += "," + calc.getYogaName(idx0);
                yogam = idx0;
            }
            degr = (degr % 1.0);
            if (degr < 0.98)
                stepTime = (7 * (1 - degr));
            startTime += stepTime;
            currentJD += stepTime / 24;
        }

        hRows = new ArrayList<>();
        HashMap<String, String> temp = new HashMap<>();
        temp.put("detail", " Details");
        temp.put("data0", " @Sunrise/Next");
        temp.put("data1", " Ending Time");
        hRows.add(temp);
        rows = new ArrayList<HashMap<String, String>>();
        HashMap<String, String> map = new HashMap<>();

        // Change strings end with a comma, so adding a trailing placeholder gives one ending time
        // per name. The last name gets the placeholder. For example, names "A,B" with changes
        // "t1," produce rows A ending t1 and B ending " ". Formatted times must not contain
        // commas.
        String dataC = pakchange + " ";
        String[] details, data;
        details = pak.split(",");
        data = dataC.split(",");
        for (int k = 0; k < details.length; k++) {
            temp = new HashMap<>();
            // Only the first row of each group carries the label; continuation rows leave it
            // blank.
            if (k == 0)
                temp.put("detail", calc.pakshaLabel);
            else
                temp.put("detail", "");
            temp.put("data0", details[k]);
            temp.put("data1", " " + data[k]);
            rows.add(temp);
        }
        dataC = trithichange + "  --";
        details = tit.split(",");
        data = dataC.split(",");
        for (int k = 0; k < details.length; k++) {
            temp = new HashMap<>();
            if (k == 0)
                temp.put("detail", calc.tithiLabel);
            else
                temp.put("detail", "");
            temp.put("data0", details[k]);
            temp.put("data1", " " + data[k]);
            rows.add(temp);
        }
        dataC = nakchangeDT + "  --";
        details = nak.split(",");
        data = dataC.split(",");
        for (int k = 0; k < details.length; k++) {
            temp = new HashMap<>();
            if (k == 0)
                temp.put("detail", calc.nakshatraLabel);
            else
                temp.put("detail", "");
            temp.put("data0", details[k]);
            temp.put("data1", " " + data[k]);
            rows.add(temp);
        }
        dataC = yogachange + "  --";
        details = yog.split(",");
        data = dataC.split(",");
        for (int k = 0; k < details.length; k++) {
            temp = new HashMap<>();
            if (k == 0)
                temp.put("detail", calc.yogaLabel);
            else
                temp.put("detail", "");
            temp.put("data0", details[k]);
            temp.put("data1", " " + data[k]);
            rows.add(temp);
        }
        dataC = karnchange + "  --";
        details = karn.split(",");
        data = dataC.split(",");
        for (int k = 0; k < details.length; k++) {
            temp = new HashMap<>();
            if (k == 0)
                temp.put("detail", calc.karanaLabel);
            else
                temp.put("detail", "");
            temp.put("data0", details[k]);
            temp.put("data1", " " + data[k]);
            rows.add(temp);
        }
        dataC = rasichange + "  --";
        details = rasi.split(",");
        data = dataC.split(",");
        for (int k = 0; k < details.length; k++) {
            temp = new HashMap<>();
            if (k == 0)
                temp.put("detail", calc.rasiLabel);
            else
                temp.put("detail", "");
            temp.put("data0", details[k]);
            temp.put("data1", " " + data[k]);
            rows.add(temp);
        }
        // Amirtadi yogam changes together with the nakshatra
        dataC = nakchangeDT + "  --";
        details = amirtha.split(",");
        data = dataC.split(",");
        for (int k = 0; k < details.length; k++) {
            temp = new HashMap<>();
            if (k == 0)
                temp.put("detail", calc.amirthathiyogaLabel);
            else
                temp.put("detail", "");
            temp.put("data0", details[k]);
            temp.put("data1", " " + data[k]);
            rows.add(temp);
        }

        populateAdapters(3);
    }

    /**
     * Gives special daytime periods as the k-th part of the sunrise-to-sunset span. A period ends
     * at sunrise + k × part and starts one part earlier. Each table is indexed by weekday, with 0
     * for Sunday.
     */
    public void buildDayTimes() {

        String fndate = dates[0];
        String[] nwd = fndate.split("!");
        String fulldate = (nwd[0]) + "-" + (nwd[1]) + "-" + (nwd[2]);

        Date date = new Date();
        DateFormat dateformat = new SimpleDateFormat("dd-MMM-yyyy", Locale.US);
        try {
            date = dateformat.parse(fulldate);
        } catch (ParseException e) {
        }
        Calendar curTime = Calendar.getInstance();
        curTime.setTime(date);

        hRows = new ArrayList<>();
        HashMap<String, String> temp = new HashMap<>();
        temp.put("detail", " Details");
        temp.put("data0", " Starting Time");
        temp.put("data1", " Ending Time");
        hRows.add(temp);

        rows = new ArrayList<HashMap<String, String>>();
        HashMap<String, String> map = new HashMap<>();
        int index = curTime.get(Calendar.DAY_OF_WEEK) - 1;
        // Day split into 8 parts. For example, sunrise 6.0 and sunset 18.0 give 1.5 hours, and
        // Sunday's k = 8 gives 16.5 to 18.0.
        double t = (sunS[0] - sunR[0]) / 8.0;
        double[] ldhms = new double[]{8, 2, 7, 5, 6, 4, 3};
        double dur = sunR[0] + ldhms[index] * t;
        map = new HashMap<String, String>();
        map.put("detail", calc.muhurtaNames[0]);
        map.put("data0", " " + calc.formatHourAmPm(dur - t));
        map.put("data1", " " + calc.formatHourAmPm(dur));
        rows.add(map);

        ldhms = new double[]{5, 4, 3, 2, 1, 7, 6};
        dur = sunR[0] + ldhms[index] * t;
        map = new HashMap<String, String>();
        map.put("detail", calc.muhurtaNames[1]);
        map.put("data0", " " + calc.formatHourAmPm(dur - t));
        map.put("data1", " " + calc.formatHourAmPm(dur));
        rows.add(map);

        // This row uses k = 7 − weekday index, so Sunday is part 7, 13.5 to 15.0 in the example
        // above.
        int gowri = 7 - index;
        dur = sunR[0] + gowri * t;
        map = new HashMap<String, String>();
        map.put("detail", calc.muhurtaNames[2]);
        map.put("data0", " " + calc.formatHourAmPm(dur - t));
        map.put("data1", " " + calc.formatHourAmPm(dur));
        rows.add(map);

        // From here the day is split into 15 parts instead of 8.
        t = (sunS[0] - sunR[0]) / 15.0;
        ldhms = new double[]{14, 9, 4, 8, 6, 4, 1};
        dur = sunR[0] + ldhms[index] * t;
        map = new HashMap<String, String>();
        map.put("detail", calc.muhurtaNames[3]);
        map.put("data0", " " + calc.formatHourAmPm(dur - t));
        map.put("data1", " " + calc.formatHourAmPm(dur));
        rows.add(map);
        // The fifth period is given only for Monday, Thursday, Friday and Saturday in daylight.
        // Tuesday uses the 7th of 15 night parts after sunset. Sunday and Wednesday get no row, so
        // the table has one row fewer on those days.
        if ((index == 1 || index > 3)) {
            t = (sunS[0] - sunR[0]) / 15.0;
            ldhms = new double[]{0, 12, 0, 0, 12, 9, 2};
            dur = sunR[0] + ldhms[index] * t;
            map = new HashMap<String, String>();
            map.put("detail", calc.muhurtaNames[4]);
            map.put("data0", " " + calc.formatHourAmPm(dur - t));
            map.put("data1", " " + calc.formatHourAmPm(dur));
            rows.add(map);
        } else if (index == 2) {
            t = (sunR[1] + 24.0 - sunS[0]) / 15.0;
            dur = sunS[0] + 7.0 * t;
            map = new HashMap<String, String>();
            map.put("detail", calc.muhurtaNames[4]);
            map.put("data0", " " + calc.formatHourAmPm(dur - t));
            map.put("data1", " " + calc.formatHourAmPm(dur));
            rows.add(map);
        }
        t = (sunS[0] - sunR[0]) / 15.0;
        // The 8th of 15 day parts, which is the same for every weekday; on Wednesday it shows
        // emptyText2 instead.
        dur = sunR[0] + 8 * t;
        map = new HashMap<String, String>();
        map.put("detail", calc.muhurtaNames[5]);
        if (index == 3) {
            map.put("data0", emptyText2);
            map.put("data1", "");
        } else {
            map.put("data0", " " + calc.formatHourAmPm(dur - t));
            map.put("data1", " " + calc.formatHourAmPm(dur));
        }
        rows.add(map);
        populateAdapters(3);
    }

    /**
     * One row per planet from index 0 through the defplnt value, inclusive. Each row shows sign,
     * sign lord, degree, nakshatra, pada, star lord and a status.
     */
    private void buildPlanetPositions() {
        hRows = new ArrayList<>();
        HashMap<String, String> temp = new HashMap<>();
        temp.put("planet", calc.planetLabel);
        temp.put("rasi", calc.rasiLabel);
        temp.put("rasilord", calc.lordLabel);
        temp.put("degree", calc.degreeLabel);
        temp.put("star", calc.starPadaLabel);
        temp.put("pada", "");
        temp.put("starlord", calc.lordLabel);
        temp.put("status", calc.statusLabel);
        hRows.add(temp);

        rows = new ArrayList<HashMap<String, String>>();
        HashMap<String, String> map = new HashMap<>();
        int status = 0;

        int limit = extras.getInt("defplnt");
        for (int pnt = 0; pnt <= limit; pnt++) {
            status = 8;
            map = new HashMap<String, String>();
            map.put("planet", calc.planetShortNames[pnt]);
            map.put("rasi", calc.rasiShortNames[(int) (planetPos[pnt] / 30)]);
            map.put("rasilord", calc.planetShortNames[calc.signLordIndex[(int) (planetPos[pnt] / 30)]]);
            map.put("degree", " " + calc.formatSignDegree(planetPos[pnt], false));
            map.put("star", calc.nakshatraNames[(int) (planetPos[pnt] * (3 / 40.0))]);
            map.put("pada", " " + calc.getPada(planetPos[pnt]));
            map.put("starlord", calc.getDasaLordShort(planetPos[pnt]));
            // Planet 0 and planets from index 10 up get no status. Planets 1, 8 and 9 always take
            // the house-based status. Planets 2 to 7 instead get planetStates[7] when they lie
            // closer to planetPos[1] than their own limit.
            if (pnt > 0 && pnt < 10) {
                if (pnt > 1 && pnt < 8) {
                    // angular distance from the sun decides combustion
                    double negative_flag = planetPos[1] - planetPos[pnt];
                    if (negative_flag > 180) {
                        negative_flag = 360 - negative_flag;
                    }
                    if (negative_flag < -180) {
                        negative_flag += 360;
                    }
                    if (negative_flag < 0) {
                        negative_flag = negative_flag * -1;
                    }

                    if (pnt == 2 && !(negative_flag < 12)) status = 0;
                    else if (pnt == 3 && !(negative_flag < 17)) status = 0;

                    else if (pnt == 4 && !(negative_flag < 14)) status = 0;

                    else if (pnt == 5 && !(negative_flag < 11)) status = 0;

                    else if (pnt == 6 && !(negative_flag < 9)) status = 0;

                    else if (pnt == 7 && !(negative_flag < 15)) status = 0;
                } else {
                    status = 0;
                }
                if (status == 0) {
                    map.put("status", (plnetHouses[pnt] > 0) ? calc.planetStates[plnetHouses[pnt] - 1] : "");
                } else {
                    map.put("status", calc.planetStates[7]);
                }
            } else
                map.put("status", "");
            rows.add(map);
        }
        populateAdapters(8);
    }

    /**
     * Lists the sidereal ascendant sign in force from sunrise, with the time each sign starts and
     * ends.
     */
    private void buildLagnaDetails() {

        String fndate = dates[0];
        String[] nwd = fndate.split("!");
        String fulldate = (nwd[0]) + "-" + (nwd[1]) + "-" + (nwd[2]);
        Date date = new Date();
        DateFormat dateformat = new SimpleDateFormat("dd-MMM-yyyy", Locale.US);
        try {
            date = dateformat.parse(fulldate);
        } catch (ParseException e) {
        }
        Calendar curTime = Calendar.getInstance();
        curTime.setTime(date);
        double tzDbl = Double.valueOf(nwd[8]) + Double.valueOf(nwd[9]) / 60.0;
        if ("-".equals(nwd[7])) {
            tzDbl *= -1;
        }
        // The step starts at 0.01 hour for the first probe. After a sign change it becomes 1.6
        // hours, and while the sign holds it is 0.012 hour.
        double startTime = sunR[0], stepTime = 0.01, endtimeExt = sunR[1] + 24.0;

        // Starting sign taken from planetPos[0], the value at sunrise.
        int idx0 = (int) (planetPos[0] / 30);
        // Coordinates in decimal degrees, negated for S latitude and W longitude before they are
        // passed to calcHouses.
        double lati = Double.valueOf(nwd[10]) + Double.valueOf(nwd[11]) / 60.0;
        if ("S".equals(nwd[12])) {
            lati *= -1;
        }
        double longi = Double.valueOf(nwd[13]) + Double.valueOf(nwd[14]) / 60.0;
        if ("W".equals(nwd[15])) {
            longi *= -1;
        }

        hRows = new ArrayList<>();
        HashMap<String, String> temp = new HashMap<>();
        temp.put("detail", " Lagna");
        temp.put("data0", " Staring Time");
        temp.put("data1", " Ending Time");
        hRows.add(temp);

        rows = new ArrayList<HashMap<String, String>>();
        HashMap<String, String> map = new HashMap<>();

        Ephemeris ephem = new Ephemeris();
        int ayanamsam = extras.getInt("defayan");
        if (ayanamsam == 1)
            ephem.setSiderealMode(3, 0.0, 0.0);
        else if (ayanamsam == 2)
            ephem.setSiderealMode(5, 0.0, 0.0);
        else
            ephem.setSiderealMode(1, 0.0, 0.0);

        int year = curTime.get(Calendar.YEAR);
        int mon = curTime.get(Calendar.MONTH) + 1;
        int day = curTime.get(Calendar.DATE);
        double currentJD = JulianDay.fromDate(year, mon, day, startTime) - tzDbl / 24;
        double[] values = new double[13];
        double[] points = new double[10];

        double lagna;
        String rasi = calc.rasiNames[idx0];
        String dayStr = calc.formatHourAmPm(startTime);
        String endStr = "";
        int aday, count = 0;

        // Ascendant sign changes from sunrise until the next sunrise and at least 13 changes
        while (startTime < endtimeExt || count < 13) {
            startTime += stepTime;
            currentJD += (stepTime / 24);
            ephem.calcHouses(currentJD, 1, lati, longi, 80, values, points);
            // values[1] from calcHouses, less the ayanamsa and wrapped into 0 to 360, is taken as
            // the ascendant. Its sign index is that value / 30.
            lagna = values[1] - ayan[0];
            if (lagna < 0) lagna += 360;
            aday = (int) (lagna / 30);
            if (aday != idx0) {
                count++;
                endStr += calc.formatHourAmPm(startTime) + ",";
                dayStr += "," + calc.formatHourAmPm(startTime);
                rasi += "," + calc.rasiNames[aday];
                stepTime = 1.6;
                idx0 = aday;
            } else {
                stepTime = 0.012;
            }
        }

        String dataC = endStr + calc.formatHourAmPm(startTime);
        String[] details, starts, data;
        details = rasi.split(",");
        starts = dayStr.split(",");
        data = dataC.split(",");
        // Stops one short of the name count, so the sign still in force when the search ended is
        // left out. Row k starts at starts[k], where entry 0 is sunrise, and ends at data[k].
        for (int k = 0; k < details.length - 1; k++) {
            temp = new HashMap<>();
            temp.put("detail", details[k]);
            temp.put("data0", " " + starts[k]);
            temp.put("data1", " " + data[k]);
            rows.add(temp);
        }

        populateAdapters(3);
    }

    /**
     * Splits the day, sunrise to sunset, and the night, sunset to next sunrise, into 8 equal slots
     * each. Every slot is named by a weekday-dependent index into the chowgadia name table.
     */
    private void buildChowgadiaDetails() {
        hRows = new ArrayList<>();
        HashMap<String, String> temp = new HashMap<>();
        temp.put("detail", " Chowgadia");
        temp.put("data0", " From Time");
        temp.put("data1", " To Time");
        hRows.add(temp);

        rows = new ArrayList<HashMap<String, String>>();
        HashMap<String, String> map = new HashMap<>();
        double startTime = sunR[0];
        double endTime = sunS[0];

        String fndate = dates[0];
        String[] nwd = fndate.split("!");
        String fulldate = (nwd[0]) + "-" + (nwd[1]) + "-" + (nwd[2]);
        Date date = new Date();
        DateFormat dateformat = new SimpleDateFormat("dd-MMM-yyyy", Locale.US);
        try {
            date = dateformat.parse(fulldate);
        } catch (ParseException e) {
        }

        Calendar curTime = Calendar.getInstance();
        curTime.setTime(date);

        int index = curTime.get(Calendar.DAY_OF_WEEK);
        double t = (endTime - startTime) / 8.0;

        double dur = sunR[1] + 24.0 - endTime;
        double nt = dur / 8.0;


        // Day slot i uses (start + i) % 7, so the eighth slot repeats the first. For example,
        // Monday (2) starts at 3 and gives 3, 4, 5, 6, 0, 1, 2, 3.
        int nightno = (index - 1) * 3 % 7;
        map.put("detail", " ");
        map.put("data0", calc.dayTimeLabel);
        map.put("data1", " ");
        rows.add(map);
        for (int i = 0; i < 8; i++) {
            int s = i + 1;
            int idxi = (nightno + i) % 7;
            map = new HashMap<>();
            map.put("detail", calc.getChowgadiaDayName(idxi));
            map.put("data0", " " + calc.formatHourAmPm(startTime + i * t));
            map.put("data1", " " + calc.formatHourAmPm(startTime + t * s));
            rows.add(map);
        }
        String startTimeStr;
        map = new HashMap<>();
        map.put("detail",  " ");
        map.put("data0", calc.nightTimeLabel );
        map.put("data1",  " ");
        rows.add(map);
        // Night starts 5 further on and steps back by 2, wrapping negative values. For Monday this
        // gives 1, 6, 4, 2, 0, 5, 3, 1.
        nightno = (nightno + 5);
        nightno = nightno % 7;
        for (int i = 0; i < 8; i++) {
            int idxi = (nightno - i * 2) % 7;
            if (idxi < 0) idxi = idxi + 7;
            startTimeStr = calc.getChowgadiaDayName(idxi);
            map = new HashMap<>();
            map.put("detail", startTimeStr);
            map.put("data0", " " + calc.formatHourAmPm(endTime + nt * i));
            map.put("data1", " " + calc.formatHourAmPm(endTime + nt * i + nt));
            rows.add(map);
        }
        populateAdapters(3);
    }

    /**
     * Builds gauri slots: 8 by day and 8 by night, named from the night-name table. In the one
     * slot per half given by guriAt, name 7 is used instead, and the running name index does not
     * advance.
     */
    private void buildGowriDetails() {
        hRows = new ArrayList<>();
        HashMap<String, String> temp = new HashMap<>();
        temp.put("detail", " Gauri");
        temp.put("data0", " From Time");
        temp.put("data1", " To Time");
        hRows.add(temp);

        rows = new ArrayList<HashMap<String, String>>();
        HashMap<String, String> map = new HashMap<>();
        double startTime = sunR[0];
        double endTime = sunS[0];

        String fndate = dates[0];
        String[] nwd = fndate.split("!");
        String fulldate = (nwd[0]) + "-" + (nwd[1]) + "-" + (nwd[2]);
        Date date = new Date();
        DateFormat dateformat = new SimpleDateFormat("dd-MMM-yyyy", Locale.US);
        try {
            date = dateformat.parse(fulldate);
        } catch (ParseException e) {
        }

        Calendar curTime = Calendar.getInstance();
        curTime.setTime(date);

        int index = curTime.get(Calendar.DAY_OF_WEEK);
        double t = (endTime - startTime) / 8.0;

        double dur = sunR[1] + 24.0 - endTime;
        double nt = dur / 8.0;


        int nightNo = index - 1;
        map.put("detail", " ");
        map.put("data0", calc.dayTimeLabel);
        map.put("data1", " ");
        rows.add(map);
        int idxi = 0;
        // guriAt is indexed by weekday index, 0 for Sunday. It holds the 1-based slot for name 7,
        // and 0 means no slot, so Sunday's day names run 0 to 6 and then 0 again.
        int[] guriAt = new int[]{0, 2, 7, 5, 6, 4, 3};
        int tg = 0;
        String startTimeStr;
        for (int i = 0; i < 8; i++) {
            double starttime = startTime + i * t;
            double endtime = startTime + (i + 1) * t;
            idxi = (nightNo + tg) % 7;
            map = new HashMap<>();
            // Monday: guriAt[1] is 2, so the names are 1, then 7, then 2, 3, 4, 5, 6, 0.
            if (guriAt[nightNo] == i + 1) {
                startTimeStr = calc.getChowgadiaNightName(7);
            } else {
                tg++;
                startTimeStr = calc.getChowgadiaNightName(idxi);
            }
            map.put("detail", startTimeStr);
            map.put("data0", " " + calc.formatHourAmPm(starttime));
            map.put("data1", " " + calc.formatHourAmPm(endtime));
            rows.add(map);
        }
        map = new HashMap<>();
        map.put("detail", " ");
        map.put("data0", calc.nightTimeLabel);
        map.put("data1", " ");
        rows.add(map);

        guriAt = new int[]{0, 2, 7, 5, 6, 4, 3};
        // Night uses weekday index + 4, modulo 7, for both the starting name and the guriAt
        // lookup. For Monday this is 5, so slot 4 shows name 7.
        nightNo = nightNo + 4;
        nightNo = nightNo % 7;
        tg = 0;
        for (int i = 0; i < 8; i++) {
            double starttime = endTime + i * nt;
            double endtime = starttime + nt;
            idxi = (nightNo + tg) % 7;
            map = new HashMap<>();
            if (guriAt[nightNo] == (i + 1)) {
                startTimeStr = calc.getChowgadiaNightName(7);
            } else {
                startTimeStr = calc.getChowgadiaNightName(idxi);
                tg++;
            }
            map.put("detail", startTimeStr);
            map.put("data0", " " + calc.formatHourAmPm(starttime));
            map.put("data1", " " + calc.formatHourAmPm(endtime));
            rows.add(map);
        }
        populateAdapters(3);
    }

    /**
     * 24 horas: 12 equal day parts, sunrise to sunset, then 12 equal night parts up to the next
     * sunrise. Each hora starts where the previous one ended.
     */
    private void buildHoraDetails() {
        hRows = new ArrayList<>();
        HashMap<String, String> temp = new HashMap<>();
        temp.put("detail", " Hora");
        temp.put("data0", " Staring Time");
        temp.put("data1", " Ending Time");
        hRows.add(temp);

        rows = new ArrayList<HashMap<String, String>>();
        HashMap<String, String> map = new HashMap<>();
        double startTime = sunR[0];
        double endTime = sunS[0];

        String fndate = dates[0];
        String[] nwd = fndate.split("!");
        String fulldate = (nwd[0]) + "-" + (nwd[1]) + "-" + (nwd[2]);
        Date date = new Date();
        DateFormat dateformat = new SimpleDateFormat("dd-MMM-yyyy", Locale.US);
        try {
            date = dateformat.parse(fulldate);
        } catch (ParseException e) {
        }
        Calendar curTime = Calendar.getInstance();
        curTime.setTime(date);
        // DAY_OF_WEEK (1 to 7) directly indexes planetNames, so index 0 is never used here.
        int ot = curTime.get(Calendar.DAY_OF_WEEK);

        double t = (endTime - startTime) / 12.0;
        double dur = sunR[1] + 24.0 - endTime;
        double nt = dur / 12.0;

        // each hora is ruled by the planet two weekdays back
        for (int i = 0; i < 24; i++) {
            double endtime = (i < 12) ? (startTime + t) : (startTime + nt);
            map = new HashMap<>();
            map.put("detail", calc.planetNames[ot]);
            map.put("data0", " " + calc.formatHourAmPm(startTime));
            map.put("data1", " " + calc.formatHourAmPm(endtime));
            rows.add(map);

            ot -= 2;
            // Wraps back into 1 to 7. Starting from Sunday (1), the sequence is 1, 6, 4, 2, 7, 5,
            // 3 and then 1 again.
            if (ot < 1) ot += 7;
            startTime = endtime;
        }
        populateAdapters(3);
    }
}
