/*
 * Computes shadbala, the strength rows of planets 1 to 7, and bhava bala for houses 1 to 12 for
 * one of two people. Its inputs are birth records, longitudes, cusps, varga signs, sunrise, sunset
 * and ayanamsa passed in the launching Intent's extras. computeShadbala fills planetStrengths,
 * planetTotals and bhavaTotals for the person chosen by genderIndex, and it must run before any
 * show method reads them. The spinner picks one of four views, two tables and two bar charts, and
 * the boy and girl buttons recompute and then redraw the current view. Drawer items and menu
 * buttons end the activity with a result code and extras for its caller.
 */
package ace.astrosoft_english_;

import a.ak;
import a.s;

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
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SimpleAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import com.startapp.android.publish.ads.banner.Banner;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Registered as the navigation view's item listener in onCreate; results pass between methods
 * through fields, since computeShadbala writes arrays that the table and bar builders read later.
 */
public class shadbalaactivity extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener {

    /**
     * Bundle taken from the launching Intent; it supplies every input, and the navigation code
     * also writes mainmenu and mnucnt into it before forwarding it, so those writes travel with it
     * to the next screen.
     */
    public Bundle extras;
    /**
     * mainMenu 1 or 3 hides the gender selector, 2 shows it, and switchMenu compares it with the
     * requested menu; genderIndex is 0 or 1 and picks the person whose data is used; clickCount
     * arrives as mnucnt, is forwarded on navigation and is raised by one in returnToMenu.
     */
    private int mainMenu, genderIndex, clickCount, setYear;
    /**
     * birthData holds one '!'-separated record per person, split again by computeShadbala,
     * getVaraLord and getHoraLord; titleNames gives the name shown before the date in the header.
     */
    private String[] birthData, titleNames;
    /**
     * One entry per person, indexed by genderIndex; sunrise and sunset are compared with the clock
     * hour of the birth time, so they are hours of the local day, and ayanamsa is added to a
     * longitude in the ayana bala step.
     */
    private double[] ayanamsa, sunriseTimes, sunsetTimes;

    private RelativeLayout shadGraphLayout;
    private LinearLayout shadListLayout, genderLayout;
    private ListView shadListView, shadHeaderList, shadBavaListView, shadBavaHeaderList;
    private Button boyButton, girlButton, phalButton;
    /**
     * Twelve bars used as colored boxes whose width shows a value; the shadbala chart uses the
     * first seven and the bhava chart all twelve, each paired with the shadValNText of the same
     * number.
     */
    private EditText shadBar1, shadBar2, shadBar3, shadBar4, shadBar5, shadBar6, shadBar7, shadBar8, shadBar9, shadBar10, shadBar11, shadBar12;
    private TextView headerText, genderHeaderText,
            shadVal1Text, shadVal2Text, shadVal3Text, shadVal4Text, shadVal5Text, shadVal6Text, shadVal7Text, shadVal8Text,
            shadVal9Text, shadVal10Text, shadVal11Text, shadVal12Text;
    private Spinner menuSpinner;
    private HorizontalScrollView hrsScrollView;

    /**
     * Reloaded from extras on each computeShadbala; both use a stride of 13 per person, with
     * longitudes in degrees, planets 1 to 7 at offsets 1 to 7 of planetPositions, and the cusp of
     * house h at offset h - 1 of houseCusps.
     */
    private double[] planetPositions, houseCusps;
    /**
     * Parsed birth time; if parsing fails it holds the time at which computeShadbala ran.
     */
    private Date birthDate;

    public AstroBaseActivity astroData;
    /**
     * Used by getVaraLord and getHoraLord, which call it with fresh buffers on every call.
     */
    public ak calculator = new ak();

    /**
     * Strength rows of seven slots: row r for planet p (1 to 7) is at r * 7 + p, and slot 0 is
     * unused. Rows 0-4 are uchcha, saptavarga, ojayugma, kendradi and drekkana, 5 dig bala, 6-14
     * kala bala, 15 cheshta, 16 naisargika, 17 drik, and 18 and 19 the square-root pair; house h
     * then uses 147 + h, 159 + h and 171 + h, so 183 is the highest slot written.
     */
    public double[] planetStrengths = new double[200];
    /**
     * planetTotals[p] sums rows 0 to 17 for planet p and bhavaTotals[h] sums the three house rows;
     * index 0 of each is not written.
     */
    double[] planetTotals = new double[8];
    double[] bhavaTotals = new double[13];

    // deep debilitation points (deep exaltation + 180) of Sun..Saturn: uchcha bala is the distance from them / 3
    public int[] exaltationDegrees = {190, 213, 118, 345, 275, 177, 20};
    // natural (Parashari) relation of planet row to planet column, Sun..Ketu: 0 neutral, 1 enemy, 2 friend
    public int[] naturalFriendship = {
            0, 2, 2, 0, 2, 1, 1, 0, 0,
            2, 0, 0, 2, 0, 0, 0, 0, 0,
            2, 2, 0, 1, 2, 0, 0, 0, 0,
            2, 1, 0, 0, 0, 2, 0, 0, 0,
            2, 2, 2, 1, 0, 1, 0, 0, 0,
            1, 1, 0, 2, 0, 0, 2, 0, 0,
            1, 1, 1, 2, 0, 2, 0, 0, 0,
            0, 0, 0, 0, 0, 0, 0, 0, 0,
            0, 0, 0, 0, 0, 0, 0, 0, 0};
    /**
     * 9 x 9 tables in row-major order, entry (p1 - 1) * 9 + (p2 - 1) for planets 1 to 9, like
     * naturalFriendship; temporalFriendship holds 3 on the diagonal and 2 or 1 elsewhere, and
     * compoundFriendship holds the codes 0 to 5 built in computeShadbala.
     */
    int[] temporalFriendship = new int[81], compoundFriendship = new int[81];

    /**
     * Read from the register extra; when true, onCreate hides the banner.
     */
    boolean registered;
    /**
     * Column widths in pixels handed to applyStylesAlt for every table row; showShadbalaTable and
     * showBavaTable rebuild them on each call.
     */
    int[] balaCellIds;
    int[] bavaCellIds;
    private Banner startAppBanner;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shadbala);

        extras = getIntent().getExtras();

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // text size and font from master activity
        astroData = new AstroBaseActivity() {
        };
        // This anonymous AstroBaseActivity is not started as an activity here; the class reads
        // strings, text sizes and the typeface from it and calls its helpers such as
        // normalizeDegree and applyStylesAlt.
        astroData.textSizeMode = extras.getInt("deffonts");
        astroData.initStrings(getAssets());

        // Bundle returns null for a missing array key and 0 for a missing int key, and
        // computeShadbala indexes these arrays by genderIndex, so the caller must supply them for
        // each person this screen can select.
        titleNames = extras.getStringArray("hnam");
        birthData = extras.getStringArray("bdtl");
        ayanamsa = extras.getDoubleArray("ayan");
        sunriseTimes = extras.getDoubleArray("sunrise");
        sunsetTimes = extras.getDoubleArray("sunset");
        mainMenu = extras.getInt("mainmenu");
        clickCount = extras.getInt("mnucnt");
        setYear = extras.getInt("setyear");

        registered = extras.getBoolean("register");
        if (registered == true) {
            startAppBanner = (Banner) findViewById(R.id.startAppBannerShad);
            startAppBanner.hideBanner();
        }

        shadGraphLayout = (RelativeLayout) findViewById(R.id.rlShadgraph);

        shadListLayout = (LinearLayout) findViewById(R.id.llshadlist);
        shadListView = (ListView) findViewById(R.id.lstShad);
        shadHeaderList = (ListView) findViewById(R.id.lstShadHdr);
        // The header lists only show fixed caption rows, so they are disabled and unfocusable and
        // do not react to taps or focus.
        shadHeaderList.setEnabled(false);
        shadHeaderList.setFocusable(false);
        shadBavaListView = (ListView) findViewById(R.id.lstShad1);
        shadBavaHeaderList = (ListView) findViewById(R.id.lstShadHdr1);
        shadBavaHeaderList.setEnabled(false);
        shadBavaHeaderList.setFocusable(false);

        headerText = (TextView) findViewById(R.id.txtShadHead);
        genderHeaderText = (TextView) findViewById(R.id.txtShadGHeader);
        boyButton = (Button) findViewById(R.id.btnShadBoy);
        girlButton = (Button) findViewById(R.id.btnShadGirl);

        shadBar1 = (EditText) findViewById(R.id.shadbar1);
        shadVal1Text = (TextView) findViewById(R.id.shadval1);
        shadBar2 = (EditText) findViewById(R.id.shadbar2);
        shadVal2Text = (TextView) findViewById(R.id.shadval2);
        shadBar3 = (EditText) findViewById(R.id.shadbar3);
        shadVal3Text = (TextView) findViewById(R.id.shadval3);
        shadBar4 = (EditText) findViewById(R.id.shadbar4);
        shadVal4Text = (TextView) findViewById(R.id.shadval4);
        shadBar5 = (EditText) findViewById(R.id.shadbar5);
        shadVal5Text = (TextView) findViewById(R.id.shadval5);
        shadBar6 = (EditText) findViewById(R.id.shadbar6);
        shadVal6Text = (TextView) findViewById(R.id.shadval6);
        shadBar7 = (EditText) findViewById(R.id.shadbar7);
        shadVal7Text = (TextView) findViewById(R.id.shadval7);
        shadBar8 = (EditText) findViewById(R.id.shadbar8);
        shadVal8Text = (TextView) findViewById(R.id.shadval8);
        shadBar9 = (EditText) findViewById(R.id.shadbar9);
        shadVal9Text = (TextView) findViewById(R.id.shadval9);
        shadBar10 = (EditText) findViewById(R.id.shadbar10);
        shadVal10Text = (TextView) findViewById(R.id.shadval10);
        shadBar11 = (EditText) findViewById(R.id.shadbar11);
        shadVal11Text = (TextView) findViewById(R.id.shadval11);
        shadBar12 = (EditText) findViewById(R.id.shadbar12);
        shadVal12Text = (TextView) findViewById(R.id.shadval12);

        hrsScrollView = (HorizontalScrollView) findViewById(R.id.hsvHRS);
        phalButton = (Button) findViewById(R.id.btnHRSshadphal);
        // Highlights phalButton in the horizontal menu; onWindowFocusChanged scrolls that menu to
        // it.
        phalButton.setBackgroundColor(Color.LTGRAY);
        genderLayout = (LinearLayout) findViewById(R.id.LLShadgender);
        // With mainMenu 1 or 3 only person 0 is shown and the boy and girl buttons are hidden;
        // with 2 the gender header starts on the boy title to match genderIndex 0.
        if (mainMenu == 1 || mainMenu == 3) {
            genderLayout.setVisibility(LinearLayout.GONE);
        } else if (mainMenu == 2) {
            genderHeaderText.setText(astroData.boyDetailsTitle);
        }
        astroData.applyTextStyle(new TextView[]{});
        genderIndex = 0;
        computeShadbala();

        menuSpinner = (Spinner) findViewById(R.id.spnShadBalamenu);
        // Spinner entries come from shadbalaChartTitles, and positions 0 to 3 select the shadbala
        // table, bhava table, shadbala bars and bhava bars in onItemSelected, boyShad and
        // girlShad. Both overrides restyle the recycled TextView with the shared typeface and
        // caption size.
        ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, astroData.shadbalaChartTitles) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View spinnerView = super.getView(position, convertView, parent);
                TextView myText = (TextView) spinnerView;
                myText.setTypeface(astroData.typeface);
                myText.setTextSize(astroData.captionTextSize);
                return spinnerView;
            }

            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                View spinnerDropView = super.getDropDownView(position, convertView, parent);
                TextView myText = (TextView) spinnerDropView;
                myText.setTypeface(astroData.typeface);
                myText.setTextSize(astroData.captionTextSize);
                // Padding of 10, 20, 10, 20 px makes the drop-down rows taller than the closed
                // spinner.
                spinnerDropView.setPadding(10, 20, 10, 20);
                return spinnerDropView;
            }
        };
        menuSpinner.setAdapter(spinnerAdapter);

        // Android reports the spinner's initial selection once it is laid out, so position 0 draws
        // the shadbala table without a direct call from onCreate; choosing the entry already shown
        // does not fire the listener again.
        menuSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> spinner, View spinnerView, int position, long id) {
                int selectedMenu = menuSpinner.getSelectedItemPosition();
                if (selectedMenu == 0) {
                    showShadbalaTable();
                } else if (selectedMenu == 1) {
                    showBavaTable();
                } else if (selectedMenu == 2) {
                    showShadbalaBars();
                } else if (selectedMenu == 3) {
                    showBavaBars();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> spinner) {
            }
        });
        shadListView.setOnItemClickListener(new ListView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long rowId) {
                int clickedrow = position;
                // rows 0-6 open the planets' bar chart (entry 2; the spinner has 4 entries)
                if (menuSpinner.getSelectedItemPosition() == 0 && clickedrow < 7) {
                    menuSpinner.setSelection(2);
                }
            }
        });
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(5, 5);

        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // The boy and girl buttons are each two fifths of the screen width, with height = width *
        // 3 / 17; at 1080 px that is 432 x 76 px (1296 / 17 truncated), with a 5 px left margin.
        int btnWidth = displayMetrics.widthPixels * 2 / 5;

        LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams(5, 5);
        buttonParams.height = btnWidth * 3 / 17;
        buttonParams.width = btnWidth;
        buttonParams.leftMargin = 5;

        boyButton.setLayoutParams(buttonParams);
        girlButton.setLayoutParams(buttonParams);

        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.SHADDrawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        // findViewById returns null when the layout lacks the id, so the drawer and the navigation
        // view are checked before use.
        if (drawer != null) drawer.setDrawerListener(toggle);
        toggle.syncState();

        NavigationView navigationView = (NavigationView) findViewById(R.id.SHADNav_view);
        if (navigationView != null) navigationView.setNavigationItemSelectedListener(this);

        getWindow().addFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent mdata) {
        if (resultCode == RESULT_OK) {
            int newIntentCode = mdata.getIntExtra("result", 0);
            if (newIntentCode == 111 || newIntentCode == 112 || newIntentCode == 113) {
                Intent temp = getIntent();
                temp.putExtra("result", newIntentCode);
                setResult(RESULT_OK, temp);
                finish();
            }
        }
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return true;
    }

    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        Intent intent;
        int id = item.getItemId();

        if (id == R.id.nav_first) {
            SharedPreferences prfs = getApplicationContext().getSharedPreferences("AstroPref", MODE_PRIVATE);
            SharedPreferences.Editor editor = prfs.edit();
            editor.putString("gohome", "1");
            // commit writes before it returns, so the gohome flag is stored by the time finish is
            // called; exit does the same with the finish flag.
            editor.commit();
            finish();
        }
        if (id == R.id.nav_horos) {
            switchMenu(1);
        } else if (id == R.id.nav_mmatch) {
            switchMenu(2);
        } else if (id == R.id.nav_panchang) {
            switchMenu(3);
        } else if (id == R.id.nav_transit) {
            // mnucnt in the shared extras is refreshed before they go into the Intent, so the
            // child receives the current click count.
            intent = new Intent(getBaseContext(), transitactivity.class);
            extras.putInt("mnucnt", clickCount);
            intent.putExtras(extras);
            // This activity finishes right after starting the child and reports 112 to its own
            // caller instead of waiting for the child's result.
            startActivityForResult(intent, 101);
            Intent temp = getIntent();
            temp.putExtra("result", 112);
            setResult(RESULT_OK, temp);
            finish();
        } else if (id == R.id.nav_setting) {
            intent = new Intent(getBaseContext(), mainsettingsactivity.class);
            extras.putInt("mnucnt", clickCount);
            intent.putExtras(extras);
            startActivityForResult(intent, 101);
            Intent temp = getIntent();
            temp.putExtra("result", 112);
            setResult(RESULT_OK, temp);
            finish();
        } else if (id == R.id.nav_exit) {
            SharedPreferences prfs = getApplicationContext().getSharedPreferences("AstroPref", MODE_PRIVATE);
            SharedPreferences.Editor editor = prfs.edit();
            editor.putString("finish", "1");
            editor.commit();
            finish();// exit
        }

        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.SHADDrawer_layout);
        if (drawer != null) drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    /**
     * Picking a different main menu starts birthactivity with mainmenu set to index and reports
     * 112; picking the current one only reports 111. The shared extras bundle is changed in place,
     * so its mainmenu value changes as well.
     */
    public void switchMenu(int index) {

        if (mainMenu != index) {
            Intent intent = new Intent(getBaseContext(), birthactivity.class);

            extras.putInt("mainmenu", index);
            extras.putInt("mnucnt", clickCount);
            intent.putExtras(extras);
            startActivityForResult(intent, 102);
            Intent temp = getIntent();
            temp.putExtra("result", 112);
            setResult(RESULT_OK, temp);
            finish();
        } else {

            Intent temp = getIntent();
            temp.putExtra("result", 111);
            setResult(RESULT_OK, temp);
            finish();
        }
    }

    public void shadbal(View view) {

    }

    /**
     * Switches to person 0: it returns early when that person is already shown, otherwise it
     * updates the header, recomputes every strength and redraws whichever of the four views the
     * spinner shows. girlShad does the same for person 1.
     */
    public void boyShad(View view) {
        if (genderIndex == 0) {
            return;
        }
        genderHeaderText.setText(astroData.boyDetailsTitle);
        genderIndex = 0;
        computeShadbala();
        int selectedMenu = menuSpinner.getSelectedItemPosition();
        if (selectedMenu == 0) {
            showShadbalaTable();
        } else if (selectedMenu == 1) {
            showBavaTable();
        } else if (selectedMenu == 2) {
            showShadbalaBars();
        } else if (selectedMenu == 3) {
            showBavaBars();
        }
    }

    public void girlShad(View view) {
        if (genderIndex == 1) {
            return;
        }
        genderHeaderText.setText(astroData.girlDetailsTitle);
        genderIndex = 1;
        computeShadbala();
        int selectedMenu = menuSpinner.getSelectedItemPosition();
        if (selectedMenu == 0) {
            showShadbalaTable();
        } else if (selectedMenu == 1) {
            showBavaTable();
        } else if (selectedMenu == 2) {
            showShadbalaBars();
        } else if (selectedMenu == 3) {
            showBavaBars();
        }
    }

    /**
     * Fills planetStrengths row by row, moving strengthIndex on by 7 per row, then fills
     * planetTotals and bhavaTotals for the person at genderIndex. Later sections read earlier
     * ones: cheshta copies ayana and paksha slots, the square-root pair reads uchcha and cheshta,
     * bhava bala reads planetTotals, and the drik and house aspects use flags changed in the
     * paksha step, so the section order must be kept. A malformed number in the record makes
     * Double.valueOf throw NumberFormatException.
     */
    public void computeShadbala() {
        String[] subValues;
        // Record fields: 0-2 day, month abbreviation and year; 3-5 hour, minute and AM/PM; 7 the
        // sign of the time zone and 8-9 its hours and minutes; 10-12 degrees, minutes and a letter
        // for the value named longitude (negated on S); 13-15 the same for latitude (negated on
        // W). Field 6 is not read.
        subValues = birthData[genderIndex].split("!");
        String startDate = subValues[0] + "-" + subValues[1] + "-" + subValues[2];
        String startTime = subValues[3] + ":" + subValues[4] + " " + subValues[5];
        double hours = Double.valueOf(subValues[8]);
        double minutes = Double.valueOf(subValues[9]);
        // Minutes become a fraction of an hour; '-', '5', '30' gives -5.5.
        double timeZone = hours + minutes / 60;
        if (subValues[7].compareTo("-") == 0) {
            timeZone = timeZone * -1;
        }
        double longdegs = Double.valueOf(subValues[10]);
        double longmins = Double.valueOf(subValues[11]);
        double longitude = longdegs + longmins / 60;
        if (subValues[12].compareTo("S") == 0) {
            longitude = longitude * -1;
        }
        double latidegs = Double.valueOf(subValues[13]);
        double latimins = Double.valueOf(subValues[14]);
        double latitude = latidegs + latimins / 60;
        if (subValues[15].compareTo("W") == 0) {
            latitude = latitude * -1;
        }

        birthDate = new Date();
        // The pattern matches strings such as '07-Mar-1990 09:30 PM', and Locale.US keeps month
        // and AM/PM parsing independent of the device language. If parsing fails the exception is
        // ignored and birthDate keeps the current time set just above.
        DateFormat dateFormat = new SimpleDateFormat("dd-MMM-yyyy hh:mm aa", Locale.US);
        try {
            birthDate = dateFormat.parse(startDate + " " + startTime);
        } catch (ParseException x) {
        }
        // The calendar uses the device's default time zone, the same one the parser used, so
        // HOUR_OF_DAY and MINUTE below give back the clock time from the record.
        Calendar calendar = GregorianCalendar.getInstance();
        calendar.setTime(birthDate);

        String headerText1 = titleNames[genderIndex] + " " + dateFormat.format(birthDate);
        headerText.setText(headerText1);

        // get varga positions from master activity
        int[] tempVargas = extras.getIntArray("varga");
        planetPositions = extras.getDoubleArray("position");
        houseCusps = extras.getDoubleArray("housecusp");
        // Each person takes 350 entries of the varga array and 13 of the position and cusp arrays,
        // so person 1 starts at 350 and 13. In a varga block, offset 0 holds the sign that
        // kendradi bala counts from, and offsets 1 to 9 hold the planets' signs.
        int vIndex = genderIndex * 350;
        int pIndex = genderIndex * 13;

        // All 200 slots are cleared because several sections write only some slots (tribhaga and
        // the four weekday and hour lords) and drik bala adds to its slots with +=; without the
        // reset the values of the other person would carry over.
        for (int p = 0; p < planetStrengths.length; p++) {
            planetStrengths[p] = 0;
        }

        // temporal friendship from the sign distance between each pair of planets
        for (int p1 = 1; p1 < 10; p1++) {
            // Planet p2 is counted from planet p1 by sign, inclusive: signs 2-4 and 10-12 from it
            // make a friend (2), every other sign an enemy (1), and a planet with itself gets 3.
            int r1SignNo = tempVargas[vIndex + p1];
            for (int p2 = 1; p2 < 10; p2++) {
                int index1 = (p1 - 1) * 9 + p2 - 1;
                if (p1 == p2) {
                    temporalFriendship[index1] = 3;
                } else {
                    int r2SignNo = tempVargas[vIndex + p2];
                    // E.g. p1 in sign 5 and p2 in sign 3: 3 - 5 + 1 = -1, +12 = 11, a friend; two
                    // planets in the same sign give 1, an enemy.
                    int signDistance = r2SignNo - r1SignNo + 1;
                    if (signDistance <= 0) {
                        signDistance = signDistance + 12;
                    }
                    if (signDistance == 2 || signDistance == 3 || signDistance == 4 || signDistance == 10 || signDistance == 11 || signDistance == 12) {
                        temporalFriendship[index1] = 2;
                    } else {
                        temporalFriendship[index1] = 1;
                    }
                }
            }
        }
        // compound friendship from natural and temporal friendship
        for (int p1 = 0; p1 < 9; p1++) {
            for (int p2 = 0; p2 < 9; p2++) {
                int index1 = p1 * 9 + p2;
                int p1friendship = naturalFriendship[index1];
                int p2friendship = temporalFriendship[index1];
                if (p1friendship == 0 && p2friendship == 1) {
                    compoundFriendship[index1] = 1;
                } else if (p1friendship == 0 && p2friendship == 2) {
                    compoundFriendship[index1] = 2;
                } else if (p1friendship == 1 && p2friendship == 1) {
                    compoundFriendship[index1] = 4;
                } else if (p1friendship == 1 && p2friendship == 2) {
                    compoundFriendship[index1] = 0;
                } else if (p1friendship == 2 && p2friendship == 1) {
                    compoundFriendship[index1] = 0;
                } else if (p1friendship == 2 && p2friendship == 2) {
                    compoundFriendship[index1] = 5;
                } else {
                    // Natural values are 0 to 2 and temporal values 1 to 3, so only temporal 3 on
                    // the diagonal reaches this branch; a planet in a sign it rules thus gets code
                    // 3.
                    compoundFriendship[index1] = 3;
                }
            }
        }

        // 0 benefic, 1 malefic (natural), index = planet 0..9: Sun, Mars, Saturn, Rahu, Ketu malefic
        int[] flags = {0, 1, 0, 1, 0, 0, 0, 1, 1, 1};
        // Row 0 (uchcha) uses slots p + 0; strengthIndex 7 is the base of row 1, and this loop
        // writes rows 1 to 4 at strengthIndex + p, + 7, + 14 and + 21.
        int strengthIndex = 7;
        for (int p = 1; p < 8; p++) {
            // uchcha bala
            double tempSray = planetPositions[pIndex + p] - (double) exaltationDegrees[p - 1];
            // The arc to the point in exaltationDegrees is folded to the shorter side, 0 to 180
            // degrees. E.g. planet 1 at 100: 100 - 190 = -90, +360 = 270, which is over 180, so
            // 190 - 100 = 90, and 90 / 3 = 30.
            if (tempSray < 0) {
                tempSray += 360;
            }
            if (tempSray > 180) {
                tempSray = (double) exaltationDegrees[p - 1] - planetPositions[pIndex + p];
            }
            if (tempSray < 0) {
                tempSray += 360;
            }

            // Dividing by 3 maps 0-180 degrees onto 0-60 points.
            tempSray /= 3;
            if (tempSray >= 60) {
                tempSray -= 60;
            }
            planetStrengths[p + 0] = tempSray;

            // saptavarga bala
            planetStrengths[strengthIndex + p] = 0;
            // Seven vargas per planet: dw 1 reads the rasi sign at offset 0, and dw 2 to 7 read
            // the blocks at offsets 13, 39, 52, 104, 156 and 221 of the person's varga block, each
            // block indexed by planet number.
            for (int dw = 1; dw < 8; dw++) {
                int signNo;
                if (dw == 1) {
                    double checkDegree = planetPositions[pIndex + p];
                    // A rasi longitude strictly between this planet's rangeStarts and rangeEnds
                    // scores a flat 45 and skips the friendship score for that varga; a longitude
                    // exactly on a bound falls through to the friendship score.
                    if (checkDegree > astroData.rangeStarts[p - 1] && checkDegree < astroData.rangeEnds[p - 1]) {
                        planetStrengths[strengthIndex + p] += 45;
                        continue;
                    }
                    signNo = tempVargas[vIndex + p];
                } else if (dw == 2) {
                    signNo = tempVargas[vIndex + 13 + p];
                } else if (dw == 3) {
                    signNo = tempVargas[vIndex + 39 + p];
                } else if (dw == 4) {
                    signNo = tempVargas[vIndex + 52 + p];
                } else if (dw == 5) {
                    signNo = tempVargas[vIndex + 104 + p];
                } else if (dw == 6) {
                    signNo = tempVargas[vIndex + 156 + p];
                } else {
                    signNo = tempVargas[vIndex + 221 + p];
                }

                // friendship of the planet with the lord of its varga sign
                int friendship = compoundFriendship[astroData.signLordIndex[signNo] + (p * 9 - 10)];
                // signLordIndex[signNo] + p * 9 - 10 equals (p - 1) * 9 + (lord - 1), the row of
                // planet p and the column of the sign's lord when lords are numbered 1 to 9. Code
                // 3 scores 30, 5 scores 22.5, 2 scores 15, 0 scores 7.5, 1 scores 3.75 and 4
                // scores 1.875, so the row lies between 13.125 and 225.
                if (friendship == 0) {
                    planetStrengths[strengthIndex + p] += 7.5;
                } else if (friendship == 1) {
                    planetStrengths[strengthIndex + p] += 3.75;
                } else if (friendship == 2) {
                    planetStrengths[strengthIndex + p] += 15;
                } else if (friendship == 3) {
                    planetStrengths[strengthIndex + p] += 30;
                } else if (friendship == 4) {
                    planetStrengths[strengthIndex + p] += 1.875;
                } else if (friendship == 5) {
                    planetStrengths[strengthIndex + p] += 22.5;
                }
            }

            // ojayugma bala from rasi and navamsa signs
            planetStrengths[strengthIndex + p + 7] = 0;
            // Planets 2 and 6 score 15 when their sign number is odd and the rest when it is even,
            // checked for the rasi sign and again for the +13 block, so the row is 0, 15 or 30.
            int parityOffset;
            if (p == 2 || p == 6) {
                parityOffset = 1;
            } else {
                parityOffset = 0;
            }
            if ((tempVargas[vIndex + p] + parityOffset) % 2 == 0) {
                planetStrengths[strengthIndex + p + 7] += 15;
            }
            if ((tempVargas[vIndex + p + 13] + parityOffset) % 2 == 0) {
                planetStrengths[strengthIndex + p + 7] += 15;
            }

            // kendradi bala
            int hDistance = tempVargas[vIndex] - tempVargas[vIndex + p];
            // The distance is counted backwards from the sign at varga offset 0 to the planet's
            // sign and wrapped into 0-11. E.g. offset 0 in sign 4: a planet in sign 2 gives 2, and
            // 2 % 3 = 2 scores 30; sign 6 gives -2 + 12 = 10, % 3 = 1, scoring 15; the same sign
            // gives 0, scoring 60.
            if (hDistance < 0) {
                hDistance = hDistance + 12;
            }
            planetStrengths[strengthIndex + p + 14] = 0;
            switch (hDistance % 3) {
                case 0:
                    planetStrengths[strengthIndex + p + 14] += 60;
                    break;
                case 1:
                    planetStrengths[strengthIndex + p + 14] += 15;
                    break;
                default:
                    planetStrengths[strengthIndex + p + 14] += 30;
                    break;
            }

            // drekkana bala
            planetStrengths[strengthIndex + p + 21] = 0;
            // Degree within the sign rounded up, so 10.2 counts as 11 and lands in the middle
            // third, while exactly 10.0 stays in the first.
            int deg = (int) Math.ceil(planetPositions[pIndex + p] % 30);
            // Planets 1, 3 and 5 score 15 in the first third (up to 10), 2 and 6 in the last (over
            // 20), and 4 and 7 in the middle; any other placement keeps the 0 from the reset.
            switch (p) {
                case 1:
                case 3:
                case 5:
                    if (deg <= 10) {
                        planetStrengths[strengthIndex + p + 21] = 15;
                    }
                    break;
                case 2:
                case 6:
                    if (deg > 20) {
                        planetStrengths[strengthIndex + p + 21] = 15;
                    }
                    break;
                case 4:
                case 7:
                    if (deg > 10 && deg <= 20) {
                        planetStrengths[strengthIndex + p + 21] = 15;
                    }
                    break;
            }
        }
        // strengthIndex 35 is the base of row 5, dig bala.
        strengthIndex = strengthIndex + 28;

        // # digbala
        for (int p = 1; p < 8; p++) {
            // Planets 1 and 3 are measured from cusp offset 3 (house 4), 2 and 6 from offset 9
            // (house 10), and 4 and 5 from offset 6 (house 7). Planet 7, which the switch leaves
            // out, keeps houseNo 0 (house 1).
            int houseNo = 0;
            switch (p) {
                case 1:
                case 3:
                    houseNo = 3;
                    break;
                case 2:
                case 6:
                    houseNo = 9;
                    break;
                case 4:
                case 5:
                    houseNo = 6;
                    break;
            }
            // Shorter arc over 3, as in uchcha bala: planet 1 at 100 with that cusp at 190 gives
            // 90 degrees, so 30.
            double plnPos = planetPositions[pIndex + p];
            double hPos = houseCusps[pIndex + houseNo];
            planetStrengths[strengthIndex + p] = plnPos - hPos;
            if (planetStrengths[strengthIndex + p] < 0) {
                planetStrengths[strengthIndex + p] = planetStrengths[strengthIndex + p] + 360;
            }
            if (planetStrengths[strengthIndex + p] > 180) {
                planetStrengths[strengthIndex + p] = hPos - plnPos;
            }
            if (planetStrengths[strengthIndex + p] < 0) {
                planetStrengths[strengthIndex + p] = planetStrengths[strengthIndex + p] + 360;
            }
            planetStrengths[strengthIndex + p] = (planetStrengths[strengthIndex + p]) / 3;
            if (planetStrengths[strengthIndex + p] >= 60) {
                planetStrengths[strengthIndex + p] -= 60;
            }
        }
        // strengthIndex 42 is the base of row 6, the day and night strength.
        strengthIndex = strengthIndex + 7;

        // # kalabala: day/night strength relative to midday
        double sunrise = sunriseTimes[genderIndex];
        double sunset = sunsetTimes[genderIndex];
        double todayTime = calendar.get(Calendar.HOUR_OF_DAY) + calendar.get(Calendar.MINUTE) / 60.0;
        // A birth before sunrise belongs to the previous night, so 24 is added: at 3:00 with
        // sunrise at 6 the time becomes 27 and compares correctly with sunset.
        if (todayTime < sunriseTimes[genderIndex]) {
            todayTime = todayTime + 24;
        }
        // Midpoint of sunrise and sunset, e.g. 12 for 6 and 18.
        double targetTime = (sunset + sunrise) / 2;

        for (int p = 1; p < 8; p++) {
            // Planets 1, 5 and 6 peak at the midpoint and lose 5 per hour from it. With sunrise 6
            // and sunset 18: 9:00 gives 60 - 3 * 5 = 45; 15:00 gives 75, folded to 120 - 75 = 45;
            // 21:00 gives 60 - 45 = 15; 3:00 (27) gives -15, made positive as 15.
            if (p == 1 || p == 5 || p == 6) {
                if (todayTime >= sunrise && todayTime <= sunset) {
                    planetStrengths[strengthIndex + p] = 60 - (targetTime - todayTime) * 5;
                    if (planetStrengths[strengthIndex + p] > 60) {
                        planetStrengths[strengthIndex + p] = 60 * 2 - planetStrengths[strengthIndex + p];
                    }
                } else {
                    planetStrengths[strengthIndex + p] = 60 - (todayTime - targetTime) * 5;
                    if (planetStrengths[strengthIndex + p] < 0) {
                        planetStrengths[strengthIndex + p] = planetStrengths[strengthIndex + p] * -1;
                    }
                }
            } else {
                // Planet 4 scores 60 at any hour.
                if (p == 4) {
                    planetStrengths[strengthIndex + p] = 60;
                } else {
                    // Planets 2, 3 and 7 run the other way, 0 at the midpoint and 5 more per hour
                    // away from it: 9:00 gives 15, 21:00 gives 45, 24:00 gives 60, and later night
                    // times fold down from 120 (27 gives 75, then 45). The night branch truncates
                    // to a whole number.
                    if (todayTime >= sunrise && todayTime <= sunset) {
                        planetStrengths[strengthIndex + p] = (targetTime - todayTime) * 5;
                        if (planetStrengths[strengthIndex + p] < 0) {
                            planetStrengths[strengthIndex + p] = planetStrengths[strengthIndex + p] * -1;
                        }
                    } else {
                        planetStrengths[strengthIndex + p] = (int) ((todayTime - targetTime) * 5);
                        if (planetStrengths[strengthIndex + p] > 60) {
                            planetStrengths[strengthIndex + p] = 60 * 2 - planetStrengths[strengthIndex + p];
                        }
                    }
                }
            }
        }
        strengthIndex = strengthIndex + 7;

        // # paksha bala from the sun-moon distance
        double litplntorSun = Math.abs(planetPositions[pIndex + 2] - planetPositions[pIndex + 1]);
        // Angle between planets 1 and 2, folded to 0-180 and divided by 3: at 10 and 100 the angle
        // is 90, so 30; at 10 and 350, 340 folds to 20, giving about 6.67.
        double pakshaValue = (litplntorSun > 180 ? 360 - litplntorSun : litplntorSun) / 3.0;
        // Below 30, that is under 90 degrees apart, planet 2 counts as malefic for the rest of
        // this method, which includes its aspects in drik and bhava bala.
        if (pakshaValue < 30) {
            flags[2] = 1;
        }
        // Planet 4 takes the flag of each planet in its rasi sign, malefic for 8 and 9. Matches
        // are taken in planet order, each overwriting the last, so the highest-numbered one
        // decides: with planets 2 (benefic) and 7 (malefic) in its sign the flag ends as 1. No
        // match leaves it 0, and the loop follows the flags[2] update so it sees planet 2's new
        // flag.
        for (int p = 1; p < 10; p++) {
            if ((p != 4) && (tempVargas[vIndex + p] == tempVargas[vIndex + 4])) {
                if (p > 7) {
                    flags[4] = 1;
                } else {
                    flags[4] = flags[p];
                }
            }
        }
        // Benefics take pakshaValue and malefics 60 minus it; at the 90-degree example both give
        // 30.
        for (int p = 1; p < 8; p++) {
            if (flags[p] == 0) {
                planetStrengths[strengthIndex + p] = pakshaValue;
            } else {
                planetStrengths[strengthIndex + p] = 60 - pakshaValue;
            }
        }
        // Planet 2's value is doubled, giving 0 to 120; cheshta bala later copies this slot.
        planetStrengths[strengthIndex + 2] = planetStrengths[strengthIndex + 2] * 2;
        strengthIndex = strengthIndex + 7;

        // # tribhaga bala
        planetStrengths[strengthIndex + 5] = 60;
        double daysLord;
        todayTime = calendar.get(Calendar.HOUR_OF_DAY) + calendar.get(Calendar.MINUTE) / 60.0;
        if (todayTime < sunriseTimes[genderIndex]) {
            todayTime = todayTime + 24;
        }
        // Planet 5 scores 60 at any time, and one more planet scores 60 by the third of the day or
        // night that holds the birth: day thirds go to planets 4, 1 and 7, and night thirds from
        // sunset to 2, 6 and 3. With sunrise 6 and sunset 18, a birth at 11:00 falls in 10-14,
        // which goes to planet 1.
        if (todayTime >= sunriseTimes[genderIndex] && todayTime <= sunsetTimes[genderIndex]) {  // day
            daysLord = (sunsetTimes[genderIndex] - sunriseTimes[genderIndex]) / 3;
            if (todayTime <= sunriseTimes[genderIndex] + daysLord) {
                planetStrengths[strengthIndex + 4] = 60;
            } else if (todayTime <= sunriseTimes[genderIndex] + daysLord * 2) {
                planetStrengths[strengthIndex + 1] = 60;
            } else if (todayTime <= sunriseTimes[genderIndex] + daysLord * 3) {
                planetStrengths[strengthIndex + 7] = 60;
            }
        } else { // night
            // Night length is 24 - sunset + sunrise; with 18 and 6 each third is 4 hours, so 2:00
            // (26 after the shift) falls in 22-26 and goes to planet 6.
            daysLord = (24 - sunsetTimes[genderIndex] + sunriseTimes[genderIndex]) / 3;
            if (todayTime <= sunsetTimes[genderIndex] + daysLord) {
                planetStrengths[strengthIndex + 2] = 60;
            } else if (todayTime <= sunsetTimes[genderIndex] + daysLord * 2) {
                planetStrengths[strengthIndex + 6] = 60;
            } else if (todayTime <= sunsetTimes[genderIndex] + daysLord * 3) {
                planetStrengths[strengthIndex + 3] = 60;
            }
        }
        strengthIndex = strengthIndex + 7;

        // Row 9 gives 15 to the returned planet. getVaraLord and getHoraLord return 1 to 7 from
        // Calendar.DAY_OF_WEEK, Sunday 1 to Saturday 7, whose weekday lords run in the same order
        // as planets 1 to 7, so the weekday number is the planet slot.
        int varaLord = getVaraLord();
        planetStrengths[strengthIndex + varaLord] = 15;
        strengthIndex = strengthIndex + 7;

        // Row 10 gives 30 to the planet returned by getHoraLord.
        int horaLord = getHoraLord();
        planetStrengths[strengthIndex + horaLord] = 30;
        strengthIndex = strengthIndex + 7;

        // lord of the weekday, counted from sunrise
        calendar.setTime(birthDate);
        // Row 11 gives 45 to the lord of the birth weekday, with the day starting at sunrise.
        double riseTime = sunriseTimes[genderIndex];
        double setTime = sunsetTimes[genderIndex];
        int weekDay = calendar.get(Calendar.DAY_OF_WEEK);
        // Before sunrise the previous weekday rules: Sunday (1) at 4:00 with sunrise 6 gives 0,
        // wrapped to 7, so planet 7.
        if (calendar.get(Calendar.HOUR_OF_DAY) + calendar.get(Calendar.MINUTE) / 60.0 < riseTime) {
            weekDay = weekDay - 1;
        }
        int dayLord = weekDay < 1 ? weekDay + 7 : weekDay;
        planetStrengths[strengthIndex + dayLord] = 45;
        strengthIndex = strengthIndex + 7;

        // lord of the planetary hour of birth
        todayTime = calendar.get(Calendar.HOUR_OF_DAY) + calendar.get(Calendar.MINUTE) / 60.0;
        if (todayTime < riseTime) {
            todayTime = todayTime + 24;
        }
        // Row 12 gives 60 to the lord of the planetary hour. A day hour is a twelfth of daylight,
        // 1 hour for sunrise 6 and sunset 18.
        double currentTimee = (setTime - riseTime) / 12;
        // Stepping by -2 modulo 7 walks planets 1, 6, 4, 2, 7, 5, 3; the +2 is taken back by the
        // first step, so the first hour after sunrise belongs to the weekday's planet. A time
        // shifted past 24 belongs to the previous weekday, hence the -1.
        int currentTimei = calendar.get(Calendar.DAY_OF_WEEK) + 2;
        if (todayTime > 24) {
            currentTimei -= 1;
        }
        // Each pass moves to the next hour boundary until it passes the birth time. Sunday,
        // sunrise 6, birth 8:30: the index goes from 3 to 1 at 7:00, 6 at 8:00 and 4 at 9:00, so
        // planet 4 rules 8:00-9:00.
        while (riseTime < todayTime) {
            riseTime += currentTimee;
            if (riseTime >= setTime) {
                // Past sunset the hour length becomes 2 - daylight / 12, which equals (24 -
                // daylight) / 12, a twelfth of the night.
                currentTimee = 2 - (setTime - sunriseTimes[genderIndex]) / 12;
            }
            currentTimei -= 2;
            if (currentTimei <= 0) {
                currentTimei += 7;
            }
        }
        planetStrengths[strengthIndex + currentTimei] = 60;
        strengthIndex = strengthIndex + 7;

        // # ayana bala from the declination of the tropical longitude
        double[] westrnAxList = {0, 362, 703, 1002, 1238, 1388};
        // Interpolation table in 15-degree steps: westrnAxList holds running totals and
        // tempValList the step to the next entry (0 + 362 = 362, 362 + 341 = 703, up to 1388 + 52
        // = 1440). Dividing the total by 60 and the remainder term by 900 (15 x 60) puts both on
        // one scale, reaching 24 at 90 degrees.
        double[] tempValList = {362, 341, 299, 236, 150, 52};
        for (int p = 1; p < 8; p++) {
            double opPlnt = astroData.normalizeDegree(planetPositions[pIndex + p] + ayanamsa[genderIndex]);
            boolean southern;
            // Folds the longitude into 0-90: 0-90 stays as it is, 90-180 becomes 180 - x, 180-270
            // becomes x - 180 and 270-360 becomes 360 - x, and the last two are marked southern.
            if (opPlnt <= 90) {
                southern = false;
            } else if (opPlnt <= 180) {
                opPlnt = 180 - opPlnt;
                southern = false;
            } else {
                if (opPlnt <= 270) {
                    opPlnt -= 180;
                } else {
                    opPlnt = 360 - opPlnt;
                }
                southern = true;
            }
            // E.g. 40 degrees: entry 2 with remainder 10, so 703 / 60 + 10 * 299 / 900 = 11.72 +
            // 3.32 = 15.04.
            int nakeri = (int) (opPlnt / 15);
            double remainder = opPlnt % 15;
            double declination = westrnAxList[nakeri] / 60 + remainder * tempValList[nakeri] / 900;
            // Planets 1, 3, 5 and 6 keep the value for northern longitudes and negate it for
            // southern ones, planets 2 and 7 do the reverse, and planet 4 keeps it positive in
            // both halves.
            if (p == 1 || p == 3 || p == 5 || p == 6) {
                if (southern) {
                    declination *= -1;
                }
            } else if ((p == 2 || p == 7) && !southern) {
                declination *= -1;
            }
            // Adding 23.45 and scaling by 1.2793 maps -23.45 to 23.45 onto about 0 to 60; the
            // 15.04 example gives 1.2793 x 38.49 = 49.24, and anything below 0 is clamped to 0.
            double ayanaValue = 1.2793 * (declination + 23.45);
            if (ayanaValue < 0) {
                ayanaValue = 0;
            }
            planetStrengths[strengthIndex + p] = ayanaValue;
        }
        // Planet 1's value is doubled, and cheshta bala copies this doubled slot for planet 1.
        planetStrengths[strengthIndex + 1] = planetStrengths[strengthIndex + 1] * 2;
        strengthIndex = strengthIndex + 7;

        // # cheshta bala from mean longitudes
        double[] meanLongitudes = new double[8];
        // If the birth string fails to parse, the epoch line is skipped as well and both Dates
        // keep the current time, so elapsedDays comes down to its correction term.
        Date epochDate = new Date();
        Date startDateTime = new Date();
        DateFormat cheshtaFormat = new SimpleDateFormat("dd-MMM-yyyy hh:mm aa", Locale.US);
        try {
            startDateTime = cheshtaFormat.parse(startDate + " " + startTime);
            epochDate = cheshtaFormat.parse("01-Jan-1900 12:00 AM");
        } catch (ParseException x) {
        }
        // Days from the epoch to the birth time (8.64E07 ms per day), both parsed in the device
        // time zone, plus (latitude / 15 - timeZone) / 24; with the value named latitude at 0 and
        // time zone 5.5, that correction is about -0.229 days.
        double elapsedDays = (startDateTime.getTime() - epochDate.getTime()) / 8.64E07 + (latitude / 15.0 - timeZone) / 24.0;
        // Mean longitudes for planets 1 and 3 to 7, each a rate in degrees per day times
        // elapsedDays plus an offset; planet 2 needs none because its cheshta value is copied.
        meanLongitudes[1] = (0.9856 * elapsedDays + 257.4568) % 360.0;
        meanLongitudes[3] = (0.524 * elapsedDays + 270.22) % 360.0;
        meanLongitudes[4] = (4.092318 * elapsedDays + 164.0) % 360.0;
        meanLongitudes[5] = (0.0831 * elapsedDays + 220.04) % 360.0;
        meanLongitudes[6] = (1.60215 * elapsedDays + 328.51) % 360.0;
        meanLongitudes[7] = (elapsedDays * 0.033439 + 236.74) % 360.0;
        // strengthIndex goes from 98 to 105, so row 14 (slots 99-105) gets no value here and keeps
        // the 0 from the reset; row 15, cheshta, starts at 105.
        strengthIndex = strengthIndex + 7;
        // Planet 1 copies slot 92 (row 13, doubled ayana) and planet 2 copies slot 51 (row 7,
        // doubled paksha), so both rows must be filled before this point.
        planetStrengths[strengthIndex + 1] = planetStrengths[strengthIndex - 13];
        planetStrengths[strengthIndex + 2] = planetStrengths[strengthIndex - 54];
        // Planets 3, 5 and 7 use the mean of planet 1 minus the average of their own mean and true
        // longitudes; planets 4 and 6 use their own mean minus the average of planet 1's mean and
        // their true longitude.
        for (int p = 3; p < 8; p++) {
            if (p == 3 || p == 5 || p == 7) {
                planetStrengths[strengthIndex + p] = meanLongitudes[1] - (meanLongitudes[p] + planetPositions[pIndex + p]) / 2;
            } else if (p == 4 || p == 6) {
                planetStrengths[strengthIndex + p] = meanLongitudes[p] - (meanLongitudes[1] + planetPositions[pIndex + p]) / 2;
            }
            // Folded into 0-180 and divided by 3, giving 0-60; e.g. -100 becomes 260, then 100,
            // then 33.33.
            if (planetStrengths[strengthIndex + p] < 0) {
                planetStrengths[strengthIndex + p] += 360;
            }
            if (planetStrengths[strengthIndex + p] > 180) {
                planetStrengths[strengthIndex + p] = 360 - planetStrengths[strengthIndex + p];
            }
            planetStrengths[strengthIndex + p] = (planetStrengths[strengthIndex + p]) / 3;
        }
        strengthIndex = strengthIndex + 7;

        // # naisargika bala
        planetStrengths[strengthIndex + 1] = 60;
        planetStrengths[strengthIndex + 2] = 51.43;
        planetStrengths[strengthIndex + 3] = 17.14;
        planetStrengths[strengthIndex + 4] = 25.7;
        planetStrengths[strengthIndex + 5] = 34.38;
        planetStrengths[strengthIndex + 6] = 42.85;
        planetStrengths[strengthIndex + 7] = 8.57;

        // # drik bala
        strengthIndex = strengthIndex + 7;
        // Drik bala: each other planet s from 1 to 7 adds or removes a quarter of its aspect on
        // planet p, so planets 8 and 9 take no part. The slots start at 0 from the reset and only
        // accumulate.
        for (int p = 1; p < 8; p++) {
            for (int s = 1; s < 8; s++) {
                if (p == s) {
                    continue;
                }
                // Distance of the aspected planet p counted forward from the aspecting planet s,
                // in 0-360.
                double plnDistance = astroData.normalizeDegree(planetPositions[pIndex + p] - planetPositions[pIndex + s]);
                double tempSay = 0;
                // Aspect value by distance: 0 below 30 and above 300, rising to 15 at 60 and 45 at
                // 90, falling to 30 at 120 and 0 at 150, rising to 60 at 180 and dropping back to
                // 0 at 300. Exactly 30 meets no branch and stays 0.
                if (plnDistance < 30 || plnDistance > 300) {
                    tempSay = 0;
                } else if (plnDistance > 30 && plnDistance <= 60) {
                    tempSay = (plnDistance - 30) / 2;
                } else if (plnDistance > 60 && plnDistance <= 90) {
                    tempSay = plnDistance - 45;
                } else if (plnDistance > 90 && plnDistance <= 120) {
                    tempSay = (180 - plnDistance) / 2;
                } else if (plnDistance > 120 && plnDistance <= 150) {
                    tempSay = (150 - plnDistance);
                } else if (plnDistance > 150 && plnDistance <= 180) {
                    tempSay = (plnDistance - 150) * 2;
                } else if (plnDistance > 180 && plnDistance <= 300) {
                    tempSay = (300 - plnDistance) / 2;
                }
                // special aspects of planets 3, 5 and 7
                if (s == 3) {
                    if (plnDistance > 90 && plnDistance <= 120) {
                        tempSay += 15;
                    } else if (plnDistance > 210 && plnDistance <= 240) {
                        tempSay += 15;
                    }
                } else if (s == 5) {
                    if (plnDistance > 120 && plnDistance <= 150) {
                        tempSay += 30;
                    } else if (plnDistance > 240 && plnDistance <= 270) {
                        tempSay += 30;
                    }
                } else if (s == 7) {
                    if (plnDistance > 60 && plnDistance <= 90) {
                        tempSay += 45;
                    } else if (plnDistance > 270 && plnDistance <= 300) {
                        tempSay += 45;
                    }
                }
                // the flag is 0 for a benefic aspect and 1 for a malefic one
                if (flags[s] == 0) {
                    // Quarter weight: a full 60 at 180 degrees adds 15 from a benefic and
                    // subtracts 15 from a malefic, so the sum can go negative.
                    planetStrengths[strengthIndex + p] += (tempSay / 4);
                } else {
                    planetStrengths[strengthIndex + p] -= (tempSay / 4);
                }
            }
        }
        strengthIndex = strengthIndex + 7;

        // Rows 18 and 19 pair uchcha (slot p) with cheshta (slot p + 105) as sqrt(u x c) and
        // sqrt(|(60 - u)(60 - c)|); u 30 and c 40 give 34.64 and sqrt(30 x 20) = 24.49. Neither
        // row is added to the totals.
        for (int p = 1; p < 8; p++) {
            double seda = planetStrengths[p];
            double basa = planetStrengths[p + 105];
            planetStrengths[strengthIndex + p] = Math.sqrt(seda * basa);
            planetStrengths[strengthIndex + 7 + p] = Math.sqrt(Math.abs((60 - seda) * (60 - basa)));
        }
        // 126 + 21 = 147, the base of the bhava rows; slots 141 to 147 are left unwritten.
        strengthIndex = strengthIndex + 21;

        // shadbala totals: rows 0-17 (sthana, dig, kala, cheshta, naisargika and drik bala)
        for (int p = 1; p < 8; p++) {
            // Sums rows 0 to 17 for each planet; together the two inner loops cover the same rows
            // as one loop over 0 to 17.
            planetTotals[p] = 0;
            for (int s = 0; s < 5; s++) {
                planetTotals[p] += planetStrengths[s * 7 + p];
            }
            for (int s = 5; s < 18; s++) {
                planetTotals[p] += planetStrengths[s * 7 + p];
            }
        }

        // # bhava bala
        // sign type of each half sign: 1 quadruped, 2 human, 3 watery, 4 insect (Scorpio)
        int[] cuspSignTypes = {1, 1, 1, 1, 2, 2, 3, 3, 1, 1, 2, 2, 2, 2, 4, 4, 2, 1, 1, 3, 2, 2, 3, 3};
        // For house h, row 147 + h takes the shadbala total of the lord of the cusp's sign, row
        // 159 + h a directional value from the cusp's half-sign type, and row 171 + h the aspects
        // on the cusp; bhavaTotals[h] adds the three.
        for (int h = 1; h < 13; h++) {
            int cuspIndex = pIndex + h - 1;
            // Here signLordIndex is indexed by the sign 0-11 from cusp / 30, and the planet number
            // it holds picks the total; a cusp at 100 uses sign index 3.
            planetStrengths[strengthIndex + h] = planetTotals[astroData.signLordIndex[(int) (houseCusps[cuspIndex] / 30)]];
            // The half-sign 0-23 of the cusp picks a type from cuspSignTypes; a cusp at 100
            // degrees is half-sign 6.
            int halfSign = (int) (houseCusps[cuspIndex] / 15);
            double strongHouse;
            double weakHouse;
            if (cuspSignTypes[halfSign] == 2) {
                strongHouse = 1;
                weakHouse = 7;
            } else {
                strongHouse = 0;
                weakHouse = 0;
            }
            if (cuspSignTypes[halfSign] == 3) {
                strongHouse = 4;
                weakHouse = 10;
            }
            if (cuspSignTypes[halfSign] == 1) {
                strongHouse = 10;
                weakHouse = 4;
            }
            if (cuspSignTypes[halfSign] == 4) {
                strongHouse = 7;
                weakHouse = 1;
            }
            double houseNo = h;
            double digValue;
            // Each type names a strong house and a weak house six apart: type 1 strong 10 and weak
            // 4, type 2 strong 1 and weak 7, type 3 strong 4 and weak 10, type 4 strong 7 and weak
            // 1. The strong house scores 60, and any other scores 10 per house of distance from
            // the weak one, folded to 0-5, since a distance of 6 is the strong house.
            if (houseNo == strongHouse) {
                digValue = 60;
            } else {
                double houseDistance = weakHouse - houseNo;
                if (houseDistance < 0) {
                    houseDistance *= -1;
                }
                if (houseDistance > 6) {
                    houseDistance = 12 - houseDistance;
                }
                // E.g. type 3 (cusp at 100, half-sign 6) for house 2: |10 - 2| = 8, folded to 4,
                // so 40; house 10 gives 0 and house 4 gives 60.
                digValue = houseDistance % 6 * 10;
            }
            planetStrengths[strengthIndex + 12 + h] = digValue;
            planetStrengths[strengthIndex + 24 + h] = 0;
            // Same aspect curve and quarter weighting as drik bala, with the cusp counted forward
            // from each planet 1-7 and the extra values keyed on that aspecting planet p.
            for (int p = 1; p < 8; p++) {
                double cuspDistance = astroData.normalizeDegree(houseCusps[cuspIndex] - planetPositions[pIndex + p]);
                double value;
                if (!(cuspDistance < 30) && !(cuspDistance > 300)) {
                    if (cuspDistance > 30 && cuspDistance <= 60) {
                        value = (cuspDistance - 30) / 2;
                    } else if (cuspDistance > 60 && cuspDistance <= 90) {
                        value = cuspDistance - 45;
                    } else if (cuspDistance > 90 && cuspDistance <= 120) {
                        value = (180 - cuspDistance) / 2;
                    } else if (cuspDistance > 120 && cuspDistance <= 150) {
                        value = 150 - cuspDistance;
                    } else if (cuspDistance > 150 && cuspDistance <= 180) {
                        value = (cuspDistance - 150) * 2;
                    } else if (cuspDistance > 180 && cuspDistance <= 300) {
                        value = (300 - cuspDistance) / 2;
                    } else {
                        value = 0;
                    }
                } else {
                    value = 0;
                }
                if (p == 3) {
                    if (cuspDistance > 90 && cuspDistance <= 120) {
                        value += 15;
                    } else if (cuspDistance > 210 && cuspDistance <= 240) {
                        value += 15;
                    }
                } else if (p == 5) {
                    if (cuspDistance > 120 && cuspDistance <= 150) {
                        value += 30;
                    } else if (cuspDistance > 240 && cuspDistance <= 270) {
                        value += 30;
                    }
                } else if (p == 7) {
                    if (cuspDistance > 60 && cuspDistance <= 90) {
                        value += 45;
                    } else if (cuspDistance > 270 && cuspDistance <= 300) {
                        value += 45;
                    }
                }
                if (flags[p] == 0) {
                    planetStrengths[strengthIndex + 24 + h] += value / 4;
                } else {
                    planetStrengths[strengthIndex + 24 + h] -= value / 4;
                }
            }
            bhavaTotals[h] = planetStrengths[strengthIndex + h] + planetStrengths[strengthIndex + 12 + h] + planetStrengths[strengthIndex + 24 + h];
        }
    }

    /**
     * Builds the detail table for planets 1-7 and a separate one-row header list. Rows are maps
     * keyed by planet name, so planetNames[1] to [7] must be distinct, and every value is rounded
     * to a whole number.
     */
    public void showShadbalaTable() {
        shadGraphLayout.setVisibility(RelativeLayout.GONE);
        shadListLayout.setVisibility(LinearLayout.VISIBLE);
        shadListView.setVisibility(ListView.VISIBLE);
        shadHeaderList.setVisibility(ListView.VISIBLE);
        shadBavaListView.setVisibility(ListView.GONE);
        shadBavaHeaderList.setVisibility(ListView.GONE);

        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        ArrayList<Map<String, String>> listArray = new ArrayList<Map<String, String>>();
        Map<String, String> listValues = new HashMap<>();

        // Header row: the label column caption and the short name of each planet under that
        // planet's key.
        listValues.put("shadbala", astroData.balaLabel);
        for (int i = 1; i < 8; i++) {
            listValues.put(astroData.planetNames[i], astroData.planetShortNames[i]);
        }
        listArray.add(listValues);
        ArrayList<Map<String, String>> tableArray = new ArrayList<Map<String, String>>();

        // Each pass appends detail row r, and where a group ends its total goes first: sthana
        // total before row 5, dig before 6, kala before 15, cheshta before 16, naisargika before
        // 17, and drik, grand total and rupas before 18. Rows 0-4, the sthana total and row 5 thus
        // take list positions 0-6, which the click listener in onCreate relies on.
        for (int r = 0; r < 20; r++) {
            if (r == 5) {
                listValues = new HashMap<String, String>();
                listValues.put("shadbala", astroData.totalSthanBalaLabel);
                for (int i = 1; i < 8; i++) {
                    // Sthana total adds rows 0 to 4 (slots i to i + 28).
                    listValues.put(astroData.planetNames[i], " " + (Math.round(
                            (planetStrengths[i + 0] + planetStrengths[i + 7] + planetStrengths[i + 14] + planetStrengths[i + 21] + planetStrengths[i + 28])) + ""));
                }
                tableArray.add(listValues);
            }
            if (r == 6) {
                listValues = new HashMap<String, String>();
                listValues.put("shadbala", astroData.totalDigBalaLabel);
                for (int i = 1; i < 8; i++) {
                    listValues.put(astroData.planetNames[i], " " + Math.round(planetStrengths[i + 35]));
                }
                tableArray.add(listValues);
            }
            if (r == 15) {
                listValues = new HashMap<String, String>();
                listValues.put("shadbala", astroData.totalKalaBalaLabel);
                for (int i = 1; i < 8; i++) {
                    // Kala total adds rows 6 to 14 (slots i + 42 to i + 98).
                    listValues.put(astroData.planetNames[i], " " + Math.round(
                            (planetStrengths[i + 42] + planetStrengths[i + 49] + planetStrengths[i + 56] + planetStrengths[i + 63] + planetStrengths[i + 70] + planetStrengths[i + 77]
                            + planetStrengths[i + 84] + planetStrengths[i + 91] + planetStrengths[i + 98])));
                }
                tableArray.add(listValues);
            }
            if (r == 16) {
                listValues = new HashMap<String, String>();
                listValues.put("shadbala", astroData.totalChestaBalaLabel);
                for (int i = 1; i < 8; i++) {
                    listValues.put(astroData.planetNames[i], " " + Math.round(planetStrengths[i + 105]));
                }
                tableArray.add(listValues);
            }
            if (r == 17) {
                listValues = new HashMap<String, String>();
                listValues.put("shadbala", astroData.totalNaisargekaBalaLabel);
                for (int i = 1; i < 8; i++) {
                    listValues.put(astroData.planetNames[i], " " + Math.round(planetStrengths[i + 112]));
                }
                tableArray.add(listValues);
            }
            if (r == 18) {
                listValues = new HashMap<String, String>();
                listValues.put("shadbala", astroData.totalDrikBalaLabel);
                for (int i = 1; i < 8; i++) {
                    listValues.put(astroData.planetNames[i], " " + Math.round(planetStrengths[i + 119]));
                }
                tableArray.add(listValues);

                listValues = new HashMap<String, String>();
                listValues.put("shadbala", astroData.totalShadBalaLabel);
                for (int i = 1; i < 8; i++) {
                    listValues.put(astroData.planetNames[i], " " + Math.round(planetTotals[i]));
                }
                tableArray.add(listValues);

                listValues = new HashMap<String, String>();
                listValues.put("shadbala", astroData.shadBalaRupasLabel);
                for (int i = 1; i < 8; i++) {
                    // Rupas to one decimal place: a total of 412 gives 412 / 6 = 68.67, rounded to
                    // 69, shown as 6.9.
                    listValues.put(astroData.planetNames[i], " " + Math.round(planetTotals[i] / 6.0) / 10.0 + "");
                }
                tableArray.add(listValues);
            }
            listValues = new HashMap<String, String>();
            listValues.put("shadbala", astroData.balaNames[r]);
            for (int i = 1; i < 8; i++) {
                listValues.put(astroData.planetNames[i], " " + Math.round(planetStrengths[r * 7 + i]));
            }
            tableArray.add(listValues);
        }
        listValues = new HashMap<String, String>();
        listValues.put("shadbala", "");
        for (int i = 1; i < 8; i++) {
            listValues.put(astroData.planetNames[i], "");
        }
        tableArray.add(listValues);
        // Column widths scale with the screenw extra divided by 400: at 1080 that is 2.7, giving
        // 297 px for the label column and 108 px for each planet column.
        double dpi = extras.getInt("screenw") / 400.0;
        int rowsize = (int) (40 * dpi);
        balaCellIds = new int[]{(int) (110 * dpi), rowsize, rowsize, rowsize, rowsize, rowsize, rowsize, rowsize};
        SimpleAdapter myAdapter1 = new SimpleAdapter(this, tableArray, R.layout.rowshadbala,
                new String[]{"shadbala", astroData.planetNames[1], astroData.planetNames[2], astroData.planetNames[3], astroData.planetNames[4], astroData.planetNames[5], astroData.planetNames[6], astroData.planetNames[7]},
                new int[]{R.id.SHADBALA_CELL, R.id.SHADPLNT1_CELL, R.id.SHADPLNT2_CELL, R.id.SHADPLNT3_CELL, R.id.SHADPLNT4_CELL, R.id.SHADPLNT5_CELL, R.id.SHADPLNT6_CELL, R.id.SHADPLNT7_CELL}) {

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View spinnerDropView = super.getView(position, convertView, parent);
                astroData.applyStylesAlt(balaCellIds, (ViewGroup) spinnerDropView);
                // Odd positions get a blue-grey background and even ones pale yellow; the color is
                // set on every call because recycled views keep the last one.
                if (position % 2 == 1) {
                    spinnerDropView.setBackgroundColor(Color.rgb(184, 204, 228));
                } else {
                    spinnerDropView.setBackgroundColor(Color.rgb(255, 235, 156));
                }
                return spinnerDropView;
            }

            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                View spinnerDropView = super.getView(position, convertView, parent);
                astroData.applyStylesAlt(balaCellIds, (ViewGroup) spinnerDropView);
                return spinnerDropView;
            }
        };
        shadListView.setAdapter(myAdapter1);

        // The header list uses the same row layout and column widths, so its cells line up with
        // the table below.
        SimpleAdapter myAdapter2 = new SimpleAdapter(this, listArray, R.layout.rowshadbala,
                new String[]{"shadbala", astroData.planetNames[1], astroData.planetNames[2], astroData.planetNames[3], astroData.planetNames[4], astroData.planetNames[5], astroData.planetNames[6], astroData.planetNames[7]},
                new int[]{R.id.SHADBALA_CELL, R.id.SHADPLNT1_CELL, R.id.SHADPLNT2_CELL, R.id.SHADPLNT3_CELL, R.id.SHADPLNT4_CELL, R.id.SHADPLNT5_CELL, R.id.SHADPLNT6_CELL, R.id.SHADPLNT7_CELL}) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View spinnerDropView = super.getView(position, convertView, parent);
                astroData.applyStylesAlt(balaCellIds, (ViewGroup) spinnerDropView);
                return spinnerDropView;
            }

            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                View spinnerDropView = super.getView(position, convertView, parent);
                astroData.applyStylesAlt(balaCellIds, (ViewGroup) spinnerDropView);
                return spinnerDropView;
            }
        };
        shadHeaderList.setAdapter(myAdapter2);
    }

    /**
     * Shows houses 1-12 with the lord's total, directional value, aspect value, their sum and the
     * sum in rupas, read from slots 147 + i, 159 + i and 171 + i and from bhavaTotals.
     */
    public void showBavaTable() {
        shadGraphLayout.setVisibility(RelativeLayout.GONE);
        shadListLayout.setVisibility(LinearLayout.VISIBLE);
        shadBavaListView.setVisibility(ListView.VISIBLE);
        shadBavaHeaderList.setVisibility(ListView.VISIBLE);
        shadListView.setVisibility(ListView.GONE);
        shadHeaderList.setVisibility(ListView.GONE);

        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        ArrayList<Map<String, String>> listArray = new ArrayList<Map<String, String>>();
        Map<String, String> listValues = new HashMap<>();
        listValues.put("shadbava1", astroData.bhavaLabel);
        listValues.put("shadbava2", astroData.bhavaBalaNames[0]);
        listValues.put("shadbava3", astroData.bhavaBalaNames[1]);
        listValues.put("shadbava4", astroData.bhavaBalaNames[2]);
        listValues.put("shadbava5", astroData.totalBhavaBalaLabel);
        listValues.put("shadbava6", astroData.bhavaBalaRupasLabel);
        listArray.add(listValues);
        ArrayList<Map<String, String>> tableArray = new ArrayList<Map<String, String>>();

        for (int i = 1; i < 13; i++) {
            listValues = new HashMap<String, String>();
            listValues.put("shadbava1", " " + i);
            listValues.put("shadbava2", " " + Math.round(planetStrengths[i + 147]));
            listValues.put("shadbava3", " " + Math.round(planetStrengths[i + 12 + 147]));
            listValues.put("shadbava4", " " + Math.round(planetStrengths[i + 24 + 147]));
            listValues.put("shadbava5", " " + Math.round(bhavaTotals[i]));
            // Same rupa rounding as the planet table: a total of 412 shows as 6.9.
            listValues.put("shadbava6", " " + Math.round(bhavaTotals[i] / 6) / 10.0);
            tableArray.add(listValues);
        }
        listValues = new HashMap<String, String>();
        listValues.put("shadbava1", " ");
        listValues.put("shadbava2", " ");
        listValues.put("shadbava3", " ");
        listValues.put("shadbava4", " ");
        listValues.put("shadbava5", " ");
        listValues.put("shadbava6", " ");
        tableArray.add(listValues);
        // At screenw 1080 the factor is 2.7, giving 81 px for the house column and 197 px for each
        // of the five value columns.
        double dpi = extras.getInt("screenw") / 400.0;
        int rowsize = (int) (73 * dpi);
        bavaCellIds = new int[]{(int) (30 * dpi), rowsize, rowsize, rowsize, rowsize, rowsize};
        SimpleAdapter myAdapter1 = new SimpleAdapter(this, tableArray, R.layout.rowshadbala1,
                new String[]{"shadbava1", "shadbava2", "shadbava3", "shadbava4", "shadbava5", "shadbava6"},
                new int[]{R.id.SHADBAVA1_CELL, R.id.SHADBAVA2_CELL, R.id.SHADBAVA3_CELL, R.id.SHADBAVA4_CELL, R.id.SHADBAVA5_CELL, R.id.SHADBAVA6_CELL}) {

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View spinnerDropView = super.getView(position, convertView, parent);
                astroData.applyStylesAlt(bavaCellIds, (ViewGroup) spinnerDropView);
                if (position % 2 == 1) {
                    spinnerDropView.setBackgroundColor(Color.rgb(184, 204, 228));
                } else {
                    spinnerDropView.setBackgroundColor(Color.rgb(255, 235, 156));
                }
                return spinnerDropView;
            }

            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                View spinnerDropView = super.getView(position, convertView, parent);
                astroData.applyStylesAlt(bavaCellIds, (ViewGroup) spinnerDropView);
                return spinnerDropView;
            }
        };
        shadBavaListView.setAdapter(myAdapter1);

        SimpleAdapter myAdapter2 = new SimpleAdapter(this, listArray, R.layout.rowshadbalah1,
                new String[]{"shadbava1", "shadbava2", "shadbava3", "shadbava4", "shadbava5", "shadbava6"},
                new int[]{R.id.SHADBAVA1_CELL, R.id.SHADBAVA2_CELL, R.id.SHADBAVA3_CELL, R.id.SHADBAVA4_CELL, R.id.SHADBAVA5_CELL, R.id.SHADBAVA6_CELL}) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View spinnerDropView = super.getView(position, convertView, parent);
                astroData.applyStylesAlt(bavaCellIds, (ViewGroup) spinnerDropView);
                return spinnerDropView;
            }

            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                View spinnerDropView = super.getView(position, convertView, parent);
                astroData.applyStylesAlt(bavaCellIds, (ViewGroup) spinnerDropView);
                return spinnerDropView;
            }
        };
        shadBavaHeaderList.setAdapter(myAdapter2);
    }

    /**
     * Draws planets 1-7 as horizontal bars and hides bars 8-12. The graph takes 60% of the screen
     * height, split into seven bar heights, and the bar widths share 80% of the screen width.
     */
    public void showShadbalaBars() {
        shadGraphLayout.setVisibility(RelativeLayout.VISIBLE);
        shadListLayout.setVisibility(LinearLayout.GONE);
        shadBar8.setVisibility(View.GONE);
        shadBar9.setVisibility(View.GONE);
        shadBar10.setVisibility(View.GONE);
        shadBar11.setVisibility(View.GONE);
        shadBar12.setVisibility(View.GONE);
        shadVal8Text.setVisibility(View.GONE);
        shadVal9Text.setVisibility(View.GONE);
        shadVal10Text.setVisibility(View.GONE);
        shadVal11Text.setVisibility(View.GONE);
        shadVal12Text.setVisibility(View.GONE);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int screenWidth = displayMetrics.widthPixels * 8 / 10;
        int screenHeight = displayMetrics.heightPixels * 6 / 10;
        shadGraphLayout.getLayoutParams().height = screenHeight;
        int barHeight = screenHeight / 7;

        EditText[] shadbarArr = {shadBar1, shadBar2, shadBar3, shadBar4, shadBar5, shadBar6, shadBar7};
        TextView[] shadBarValueArr = {shadVal1Text, shadVal2Text, shadVal3Text, shadVal4Text, shadVal5Text, shadVal6Text, shadVal7Text};
        double maxVal = 0;
        for (long j = 1; j < 8; j++) {
            if (maxVal < planetTotals[(int) j]) {
                maxVal = planetTotals[(int) j];
            }
        }
        // The scale top is the largest total plus 20, so the longest bar stops short of the full
        // width.
        double newValue = maxVal + 20;

        double displayIndex = 0;
        displayIndex = planetTotals[1];
        displayIndex = Math.round((displayIndex) * 100.0) / 100.0;
        shadBarValueArr[0].setText(" " + displayIndex);
        shadbarArr[0].setText(" " + astroData.planetNames[1]);
        // Width = value x usable width / scale top, using the value already rounded to two
        // decimals: at 1080 px (864 usable) with a largest total of 450, a total of 450 gets 450 x
        // 864 / 470 = 827 px.
        shadbarArr[0].getLayoutParams().width = (int) ((displayIndex * screenWidth / newValue));
        shadbarArr[0].setBackgroundColor(Color.parseColor("#FFA726"));
        shadbarArr[0].getLayoutParams().height = barHeight;

        displayIndex = planetTotals[2];
        displayIndex = Math.round((displayIndex) * 100.0) / 100.0;
        shadBarValueArr[1].setText(" " + displayIndex);
        shadbarArr[1].setText(" " + astroData.planetNames[2]);
        shadbarArr[1].getLayoutParams().width = (int) ((displayIndex * screenWidth / newValue));
        shadbarArr[1].setBackgroundColor(Color.parseColor("#B0BEC5"));
        shadbarArr[1].getLayoutParams().height = barHeight;

        displayIndex = planetTotals[3];
        displayIndex = Math.round((displayIndex) * 100.0) / 100.0;
        shadBarValueArr[2].setText(" " + displayIndex);
        shadbarArr[2].setText(astroData.planetNames[3]);
        shadbarArr[2].getLayoutParams().width = (int) ((displayIndex * screenWidth / newValue));
        shadbarArr[2].setBackgroundColor(Color.parseColor("#EF5350"));
        shadbarArr[2].getLayoutParams().height = barHeight;

        displayIndex = planetTotals[4];
        displayIndex = Math.round((displayIndex) * 100.0) / 100.0;
        shadBarValueArr[3].setText(" " + displayIndex);
        shadbarArr[3].setText(astroData.planetNames[4]);
        shadbarArr[3].getLayoutParams().width = (int) ((displayIndex * screenWidth / newValue));
        shadbarArr[3].setBackgroundColor(Color.parseColor("#66BB6A"));
        shadbarArr[3].getLayoutParams().height = barHeight;

        displayIndex = planetTotals[5];
        displayIndex = Math.round((displayIndex) * 100.0) / 100.0;
        shadBarValueArr[4].setText(" " + displayIndex);
        shadbarArr[4].setText(astroData.planetNames[5]);
        shadbarArr[4].getLayoutParams().width = (int) ((displayIndex * screenWidth / newValue));
        shadbarArr[4].setBackgroundColor(Color.parseColor("#FFEE58"));
        shadbarArr[4].getLayoutParams().height = barHeight;

        displayIndex = planetTotals[6];
        displayIndex = Math.round((displayIndex) * 100.0) / 100.0;
        shadBarValueArr[5].setText(" " + displayIndex);
        shadbarArr[5].setText(astroData.planetNames[6]);
        shadbarArr[5].getLayoutParams().width = (int) ((displayIndex * screenWidth / newValue));
        shadbarArr[5].setBackgroundColor(Color.parseColor("#CE93D8"));
        shadbarArr[5].getLayoutParams().height = barHeight;

        displayIndex = planetTotals[7];
        displayIndex = Math.round((displayIndex) * 100.0) / 100.0;
        shadBarValueArr[6].setText(" " + displayIndex);
        shadbarArr[6].setText(astroData.planetNames[7]);
        shadbarArr[6].getLayoutParams().width = (int) ((displayIndex * screenWidth / newValue));
        shadbarArr[6].setBackgroundColor(Color.parseColor("#5C6BC0"));
        shadbarArr[6].getLayoutParams().height = barHeight;

        // Restyles the bar labels; the value TextViews keep the styling from their layout.
        styleValueViews(shadbarArr[0], shadbarArr[1], shadbarArr[2], shadbarArr[3], shadbarArr[4], shadbarArr[5], shadbarArr[6]);
    }

    /**
     * Draws houses 1-12 from bhavaTotals: half the screen height is split into twelve bars, and
     * each bar and its value text get that height. Widths follow the same scale as in
     * showShadbalaBars.
     */
    public void showBavaBars() {
        shadGraphLayout.setVisibility(RelativeLayout.VISIBLE);
        shadBar8.setVisibility(View.VISIBLE);
        shadBar9.setVisibility(View.VISIBLE);
        shadBar10.setVisibility(View.VISIBLE);
        shadBar11.setVisibility(View.VISIBLE);
        shadBar12.setVisibility(View.VISIBLE);
        shadVal8Text.setVisibility(View.VISIBLE);
        shadVal9Text.setVisibility(View.VISIBLE);
        shadVal10Text.setVisibility(View.VISIBLE);
        shadVal11Text.setVisibility(View.VISIBLE);
        shadVal12Text.setVisibility(View.VISIBLE);
        shadListLayout.setVisibility(LinearLayout.GONE);

        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int screenWidth = metrics.widthPixels * 8 / 10;
        int screenHeight = metrics.heightPixels / 2;
        shadGraphLayout.getLayoutParams().height = screenHeight;
        int barHeight = screenHeight / 12;

        EditText[] shadbarArr = {shadBar1, shadBar2, shadBar3, shadBar4, shadBar5, shadBar6, shadBar7, shadBar8, shadBar9, shadBar10, shadBar11, shadBar12};
        TextView[] shadBarValueArr = {shadVal1Text, shadVal2Text, shadVal3Text, shadVal4Text, shadVal5Text, shadVal6Text, shadVal7Text, shadVal8Text, shadVal9Text, shadVal10Text, shadVal11Text, shadVal12Text};
        double maxVal = 0;
        for (long j = 1; j < 13; j++) {
            if (maxVal < bhavaTotals[(int) j]) {
                maxVal = bhavaTotals[(int) j];
            }
        }
        double newValue = maxVal + 20;

        double displayIndex = 0;

        displayIndex = Math.round((bhavaTotals[1]) * 100.0) / 100.0;
        shadBarValueArr[0].setText(" " + displayIndex);
        shadBarValueArr[0].getLayoutParams().height = barHeight;
        shadbarArr[0].setText(" " + astroData.bhavaLabel + " 1");
        shadbarArr[0].getLayoutParams().width = (int) ((displayIndex * screenWidth / newValue));
        shadbarArr[0].getLayoutParams().height = barHeight;
        shadbarArr[0].setBackgroundColor(Color.parseColor("#FFA726"));

        displayIndex = Math.round((bhavaTotals[2]) * 100.0) / 100.0;
        shadBarValueArr[1].setText(" " + displayIndex);
        shadBarValueArr[1].getLayoutParams().height = barHeight;
        shadbarArr[1].setText(" " + astroData.bhavaLabel + " 2");
        shadbarArr[1].getLayoutParams().width = (int) ((displayIndex * screenWidth / newValue));
        shadbarArr[1].getLayoutParams().height = barHeight;
        shadbarArr[1].setBackgroundColor(Color.parseColor("#B0BEC5"));

        displayIndex = Math.round((bhavaTotals[3]) * 100.0) / 100.0;
        shadBarValueArr[2].setText(" " + displayIndex);
        shadBarValueArr[2].getLayoutParams().height = barHeight;
        shadbarArr[2].setText(" " + astroData.bhavaLabel + " 3");
        shadbarArr[2].getLayoutParams().width = (int) ((displayIndex * screenWidth / newValue));
        shadbarArr[2].getLayoutParams().height = barHeight;
        shadbarArr[2].setBackgroundColor(Color.parseColor("#EF5350"));

        displayIndex = Math.round((bhavaTotals[4]) * 100.0) / 100.0;
        shadBarValueArr[3].setText(" " + displayIndex);
        shadBarValueArr[3].getLayoutParams().height = barHeight;
        shadbarArr[3].setText(" " + astroData.bhavaLabel + " 4");
        shadbarArr[3].getLayoutParams().width = (int) ((displayIndex * screenWidth / newValue));
        shadbarArr[3].getLayoutParams().height = barHeight;
        shadbarArr[3].setBackgroundColor(Color.parseColor("#66BB6A"));

        displayIndex = Math.round((bhavaTotals[5]) * 100.0) / 100.0;
        shadBarValueArr[4].setText(" " + displayIndex);
        shadBarValueArr[4].getLayoutParams().height = barHeight;
        shadbarArr[4].setText(" " + astroData.bhavaLabel + " 5");
        shadbarArr[4].getLayoutParams().width = (int) ((displayIndex * screenWidth / newValue));
        shadbarArr[4].getLayoutParams().height = barHeight;
        shadbarArr[4].setBackgroundColor(Color.parseColor("#FFEE58"));

        displayIndex = Math.round((bhavaTotals[6]) * 100.0) / 100.0;
        shadBarValueArr[5].setText(" " + displayIndex);
        shadBarValueArr[5].getLayoutParams().height = barHeight;
        shadbarArr[5].setText(" " + astroData.bhavaLabel + " 6");
        shadbarArr[5].getLayoutParams().width = (int) ((displayIndex * screenWidth / newValue));
        shadbarArr[5].getLayoutParams().height = barHeight;
        shadbarArr[5].setBackgroundColor(Color.parseColor("#CE93D8"));

        displayIndex = Math.round((bhavaTotals[7]) * 100.0) / 100.0;
        shadBarValueArr[6].setText(" " + displayIndex);
        shadBarValueArr[6].getLayoutParams().height = barHeight;
        shadbarArr[6].setText(" " + astroData.bhavaLabel + " 7");
        shadbarArr[6].getLayoutParams().width = (int) ((displayIndex * screenWidth / newValue));
        shadbarArr[6].getLayoutParams().height = barHeight;
        shadbarArr[6].setBackgroundColor(Color.parseColor("#5C6BC0"));

        displayIndex = Math.round((bhavaTotals[8]) * 100.0) / 100.0;
        shadBarValueArr[7].setText(" " + displayIndex);
        shadBarValueArr[7].getLayoutParams().height = barHeight;
        shadbarArr[7].setText(" " + astroData.bhavaLabel + " 8");
        shadbarArr[7].getLayoutParams().width = (int) ((displayIndex * screenWidth / newValue));
        shadbarArr[7].getLayoutParams().height = barHeight;
        shadbarArr[7].setBackgroundColor(Color.parseColor("#26A69A"));

        displayIndex = Math.round((bhavaTotals[9]) * 100.0) / 100.0;
        shadBarValueArr[8].setText(" " + displayIndex);
        shadBarValueArr[8].getLayoutParams().height = barHeight;
        shadbarArr[8].setText(" " + astroData.bhavaLabel + " 9");
        shadbarArr[8].getLayoutParams().width = (int) ((displayIndex * screenWidth / newValue));
        shadbarArr[8].getLayoutParams().height = barHeight;
        shadbarArr[8].setBackgroundColor(Color.parseColor("#A1887F"));

        displayIndex = Math.round((bhavaTotals[10]) * 100.0) / 100.0;
        shadBarValueArr[9].setText(" " + displayIndex);
        shadBarValueArr[9].getLayoutParams().height = barHeight;
        shadbarArr[9].setText(" " + astroData.bhavaLabel + " 10");
        shadbarArr[9].getLayoutParams().width = (int) ((displayIndex * screenWidth / newValue));
        shadbarArr[9].getLayoutParams().height = barHeight;
        shadbarArr[9].setBackgroundColor(Color.parseColor("#F48FB1"));

        displayIndex = Math.round((bhavaTotals[11]) * 100.0) / 100.0;
        shadBarValueArr[10].setText(" " + displayIndex);
        shadBarValueArr[10].getLayoutParams().height = barHeight;
        shadbarArr[10].setText(" " + astroData.bhavaLabel + " 11");
        shadbarArr[10].getLayoutParams().width = (int) ((displayIndex * screenWidth / newValue));
        shadbarArr[10].getLayoutParams().height = barHeight;
        shadbarArr[10].setBackgroundColor(Color.parseColor("#4DD0E1"));

        displayIndex = Math.round((bhavaTotals[12]) * 100.0) / 100.0;
        shadBarValueArr[11].setText(" " + displayIndex);
        shadBarValueArr[11].getLayoutParams().height = barHeight;
        shadbarArr[11].setText(" " + astroData.bhavaLabel + " 12");
        shadbarArr[11].getLayoutParams().width = (int) ((displayIndex * screenWidth / newValue));
        shadbarArr[11].getLayoutParams().height = barHeight;
        shadbarArr[11].setBackgroundColor(Color.parseColor("#D4E157"));

        styleValueViews(shadbarArr[0], shadbarArr[1], shadbarArr[2], shadbarArr[3], shadbarArr[4], shadbarArr[5], shadbarArr[6], shadbarArr[7], shadbarArr[8], shadbarArr[9], shadbarArr[10], shadbarArr[11]);
    }

    /**
     * Returns a weekday, 1 (Sunday) to 7, for the moment at which sunPos[0] minus the calculator.b
     * value reaches 0 degrees, counted from sunrise. The search starts sunDegrees + 6 days before
     * birth, because the Sun moves about a degree a day, so that point lies at or just before the
     * wanted moment. The weekday is then corrected by the sunrise hour derived from result.a.
     */
    public int getVaraLord() {
        String[] subValues = birthData[genderIndex].split("!");
        Calendar calendar = GregorianCalendar.getInstance();
        // Slot 1 of the person's positions, truncated to whole degrees.
        int sunDegrees = (int) planetPositions[genderIndex * 13 + 1];
        String startDate = subValues[0] + "-" + subValues[1] + "-" + subValues[2];
        String startTime = subValues[3] + ":" + subValues[4] + " " + subValues[5];
        Date startTimeDate = new Date();
        DateFormat startDateFormat = new SimpleDateFormat("dd-MMM-yyyy hh:mm aa", Locale.US);
        try {
            startTimeDate = startDateFormat.parse(startDate + " " + startTime);
        } catch (ParseException x) {
        }
        calendar.setTime(startTimeDate);
        // E.g. sunDegrees 100 moves the calendar back 106 days.
        calendar.add(Calendar.DATE, (sunDegrees + 6) * -1);
        double timeZone = Double.valueOf(subValues[8]) + Double.valueOf(subValues[9]) / 60;
        if (subValues[7].compareTo("-") == 0) {
            timeZone = timeZone * -1;
        }
        double longdegs = Double.valueOf(subValues[10]);
        double longmins = Double.valueOf(subValues[11]);
        double longitude = longdegs + longmins / 60;
        if (subValues[12].compareTo("S") == 0) {
            longitude = longitude * -1;
        }
        double latidegs = Double.valueOf(subValues[13]);
        double latimins = Double.valueOf(subValues[14]);
        double latitude = latidegs + latimins / 60;
        if (subValues[15].compareTo("W") == 0) {
            latitude = latitude * -1;
        }
        // Passed as {latitude, longitude, 0} with the values as named above.
        double[] currentlocation = new double[]{latitude, longitude, 0};
        int month = calendar.get(Calendar.MONTH) + 1;
        double julianDateStart = s.a(calendar.get(Calendar.YEAR), month, calendar.get(Calendar.DAY_OF_MONTH), 0.0);
        a.b result = new a.b();
        StringBuffer caption = new StringBuffer();
        StringBuffer errorMsg = new StringBuffer();
        calculator.a(julianDateStart, 0, caption, 0, 0, currentlocation, 0.0, 0.0, result, errorMsg);
        // Keeps the fraction of result.a shifted by half a day and by the time zone, as hours: for
        // result.a ending in .54 and time zone 5.5, (0.54 + 0.5 + 0.2292) % 1 x 24 = 6.46.
        double sunrise = (result.a + 0.5 + timeZone / 24) % 1 * 24;
        // The search starts at the clock time of the birth record on the moved-back date.
        double hour = calendar.get(Calendar.HOUR_OF_DAY) + calendar.get(Calendar.MINUTE) / 60.0;
        double[] sunPos = new double[6];
        double repeatDay = calculator.b(julianDateStart);
        StringBuffer caption1 = new StringBuffer();
        calculator.a(julianDateStart, 0, 256, sunPos, caption1);
        // distance is sunPos[0] less the calculator.b value, wrapped into 0-360.
        double distance = sunPos[0] - repeatDay;
        if (distance < 0) {
            distance += 360;
        }
        // step the time until the sun's sidereal longitude reaches 0 degrees
        while (distance > 0.05 && distance < 359.95) {
            // An hour outside 0-24 rolls the calendar by one day and brings hour back into range.
            if (hour > 24) {
                hour = hour % 24;
                calendar.add(Calendar.DATE, 1);
            } else if (hour < 0) {
                hour += 24;
                calendar.add(Calendar.DATE, -1);
            }

            julianDateStart = s.a(calendar.get(Calendar.YEAR), month, calendar.get(Calendar.DAY_OF_MONTH), hour) - timeZone / 24;
            calculator.a(julianDateStart, 0, 256, sunPos, caption1);
            distance = sunPos[0] - repeatDay;
            if (distance < 0) {
                distance += 360;
            }
            // Within 10 degrees below 360 the hour moves forward by 1, within 2 above 0 it moves
            // back by 1, and anywhere else hour becomes -1, which the roll-over at the top of the
            // loop turns into 23:00 of the previous day. The loop ends once distance is within
            // 0.05 of 0 or 360.
            if (distance > 350) {
                hour = hour + 1;
            } else if (distance < 2) {
                hour = hour - 1;
            } else {
                hour = -1;
            }
        }
        // Weekday of the final date, moved back a day when the found hour is before sunrise:
        // Tuesday (3) at 4.5 with sunrise 6.2 gives 2.
        int dom = calendar.get(Calendar.DAY_OF_WEEK);
        if (hour < sunrise) {
            dom = dom - 1;
        }
        if (dom < 1) {
            dom = dom + 7;
        }
        return (dom);
    }

    /**
     * Same search as getVaraLord, but it looks for the moment the sun value falls to firedaysPast.
     * It starts dom days before birth, steps back 0.1 hour at a time, and returns that moment's
     * weekday counted from sunrise.
     */
    public int getHoraLord() {
        String[] subValues = birthData[genderIndex].split("!");
        Calendar calendar = GregorianCalendar.getInstance();

        double moonPosition = planetPositions[genderIndex * 13 + 1];
        // Reads slot 1, as getVaraLord does. The cast binds before %, so dom is the whole degrees
        // within the sign and firedaysPast is the sign start plus the fraction: 135.7 gives dom 15
        // and firedaysPast 120.7.
        int dom = (int) moonPosition % 30;
        double firedaysPast = moonPosition - dom;
        // Zero occurs for a whole-number position under 30; the target then becomes 359.995, just
        // below 360.
        if (firedaysPast == 0) {
            firedaysPast = 359.995;
        }
        String startDate = subValues[0] + "-" + subValues[1] + "-" + subValues[2];
        String startTime = subValues[3] + ":" + subValues[4] + " " + subValues[5];
        Date startTimeDate = new Date();
        DateFormat startDateFormat = new SimpleDateFormat("dd-MMM-yyyy hh:mm aa", Locale.US);
        try {
            startTimeDate = startDateFormat.parse(startDate + " " + startTime);
        } catch (ParseException x) {
        }
        calendar.setTime(startTimeDate);
        // Moves back dom days, 15 for the 135.7 example.
        calendar.add(Calendar.DATE, dom * -1);
        double timeZone = Double.valueOf(subValues[8]) + Double.valueOf(subValues[9]) / 60;
        if (subValues[7].compareTo("-") == 0) {
            timeZone = timeZone * -1;
        }
        double longdegs = Double.valueOf(subValues[10]);
        double longmins = Double.valueOf(subValues[11]);
        double longitude = longdegs + longmins / 60;
        if (subValues[12].compareTo("S") == 0) {
            longitude = longitude * -1;
        }
        double latidegs = Double.valueOf(subValues[13]);
        double latimins = Double.valueOf(subValues[14]);
        double latitude = latidegs + latimins / 60;
        if (subValues[15].compareTo("W") == 0) {
            latitude = latitude * -1;
        }

        double[] currentlocation = new double[]{latitude, longitude, 0};
        int month = calendar.get(Calendar.MONTH) + 1;
        double julianDateStart = s.a(calendar.get(Calendar.YEAR), month, calendar.get(Calendar.DAY_OF_MONTH), 0.0);
        a.b result = new a.b();
        StringBuffer caption = new StringBuffer();
        StringBuffer errorMsg = new StringBuffer();
        calculator.a(julianDateStart, 0, caption, 0, 0, currentlocation, 0.0, 0.0, result, errorMsg);
        double sunrise = (result.a + 0.5 + timeZone / 24) % 1 * 24;
        double hour = calendar.get(Calendar.HOUR_OF_DAY) + calendar.get(Calendar.MINUTE) / 60.0;
        double[] sunPos = new double[6];
        double repeatDay = calculator.b(julianDateStart);
        StringBuffer caption1 = new StringBuffer();
        calculator.a(julianDateStart, 0, 256, sunPos, caption1);
        double distance = sunPos[0] - repeatDay;
        if (distance < 0) {
            distance += 360;
        }
        // Step of 0.1 hour, that is 6 minutes.
        double incdecRate = 0.1;
        // step the time until the sun's sidereal longitude reaches the start of its sign
        while (distance > firedaysPast) {
            if (hour > 24) {
                hour = hour % 24;
                calendar.add(Calendar.DATE, 1);
            } else if (hour < 0) {
                hour += 24;
                calendar.add(Calendar.DATE, -1);
            }

            julianDateStart = s.a(calendar.get(Calendar.YEAR), month, calendar.get(Calendar.DAY_OF_MONTH), hour) - timeZone / 24;
            calculator.a(julianDateStart, 0, 256, sunPos, caption1);
            distance = sunPos[0] - repeatDay;
            if (distance < 0) {
                distance += 360;
            }
            // While above the target the hour drops by 0.1; the +0.1 branch runs only on the pass
            // that ends the loop, so the hour compared with sunrise is 0.1 after the first sample
            // at or below the target.
            if (distance > firedaysPast) {
                hour = hour - incdecRate;
            } else {
                hour = hour + incdecRate;
            }
        }
        dom = calendar.get(Calendar.DAY_OF_WEEK);
        if (hour < sunrise) {
            dom = dom - 1;
        }
        if (dom < 1) {
            dom = dom + 7;
        }
        return (dom);
    }

    /**
     * Applies the shared typeface, caption size, vertical centering, black text and 5 px left and
     * 10 px top padding to each view given.
     */
    public void styleValueViews(TextView... views) {
        for (TextView view : views) {
            view.setTypeface(astroData.typeface);
            view.setTextSize(astroData.captionTextSize);
            view.setGravity(Gravity.CENTER_VERTICAL);
            view.setTextColor(Color.parseColor("#000000"));
            view.setPadding(5, 10, 0, 0);
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        hrsScrollView.scrollTo(phalButton.getLeft() - 100, 0);
    }

    /**
     * Each menu button reports its screen number through returnToMenu: details 1, chart 2,
     * planetposition 3, bhava 4, varga 5, avtable 6, avchart 7, dasa 8, kpsys 10, otherdtl 11 and
     * predict 12.
     */
    public void details(View view) {
        returnToMenu(1);
    }

    public void chart(View view) {
        returnToMenu(2);
    }

    public void planetposition(View view) {
        returnToMenu(3);
    }

    public void bhava(View view) {
        returnToMenu(4);
    }

    public void varga(View view) {
        returnToMenu(5);
    }

    public void avtable(View view) {
        returnToMenu(6);
    }

    public void avchart(View view) {
        returnToMenu(7);
    }

    public void dasa(View view) {
        returnToMenu(8);
    }

    public void kpsys(View view) {
        returnToMenu(10);
    }

    public void otherdtl(View view) {
        returnToMenu(11);
    }

    public void predict(View view) {
        returnToMenu(12);
    }

    /**
     * Returns to the caller with result 114, the screen number as mnuid and the raised click count
     * as mnucnt, in a new Intent carrying extras, then finishes; a number of 0 or less changes
     * only clickCount.
     */
    private void returnToMenu(int mnuID) {
        clickCount += 1;
        if (mnuID > 0) {
            Intent temp = new Intent();
            temp.putExtras(extras);
            temp.putExtra("mnucnt", clickCount);
            temp.putExtra("mnuid", mnuID);
            temp.putExtra("result", 114);
            setResult(RESULT_OK, temp);
            finish();
        }
    }

}
