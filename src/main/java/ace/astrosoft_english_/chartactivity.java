/*
 * Shows a birth chart for one of two people in one of three drawn styles, built from precomputed
 * arrays that arrive in the launching intent's extras. onCreate copies those extras into fields,
 * binds the house, house-number and aspect text views, and wires the chart spinner so that each
 * selection calls updateChart; the boy and girl buttons change genderIndex and call it too.
 * updateChart places every text view over a background drawable for the chosen style, then fills
 * the houses from vargaSigns, planetOrder, motions and positions, offset by person and spinner
 * choice. Navigation and menu handlers set a result code of 111 to 114 on an intent and finish,
 * and onActivityResult passes 111 to 113 from child screens up in the same way.
 */
package ace.astrosoft_english_;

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
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TableRow;
import android.widget.TextView;

import com.startapp.android.publish.ads.banner.Banner;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/*
Chart Activity class
 */
public class chartactivity extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener
{
    /**
     * Set to zero in onCreate; updateChart sets it back to zero whenever it is above five and
     * registered is false.
     */
    private  int clickCount;

    /**
     * Read from "defstyle". The layout code draws the south grid for 1, the east grid for 2 and
     * the north diamond for any other value, but only 0 takes the north path when house numbers
     * and planets are filled.
     */
    private  int chartStyle;
    /**
     * Highest planet entry index placed in the houses, inclusive, so the fill loop visits
     * defaultPlanet + 1 entries. Each person has 13 entries, so values above 12 read into the next
     * block.
     */
    private  int defaultPlanet;
    /**
     * 0 or 1. Selects the entry in birthDetails and houseNames and the per-person block in every
     * offset array (350 entries in vargaSigns, 13 in the others).
     */
    private  int genderIndex;

    private Spinner chartSpinner;
    private  LinearLayout optionsLayout;
    private  RelativeLayout chartLayout;
    /**
     * Read from "mnucnt". finishWithMenu increments it, and it is written back into the bundle
     * before another screen is started.
     */
    private  int menuCount;
    /**
     * Indexed by genderIndex; the selected entry begins the title line.
     */
    private  String[] houseNames;
    /**
     * One string per person with fields separated by "!". Fields 0 to 2 are joined as
     * day-month-year and fields 3 to 5 as hour, minute and a suffix.
     */
    private  String[] birthDetails;
    /**
     * Read from "mainmenu". 2 shows the gender row with the boy header, 3 hides that row, disables
     * the spinner and puts the sunrise time in the title, and switchMenu compares its argument
     * against this value.
     */
    private  int mainMenu;
    /**
     * Sign indices with 0 for the first sign, in blocks of 13 per spinner choice and 350 per
     * person. Entry 0 of a block gives the sign of the first house.
     */
    private  int[] vargaSigns;
    /**
     * One value in degrees per person. It is divided by 30 to pick the sign that gets the
     * mahaDasaAbbrev mark on the first chart option.
     */
    private  double[] upgrahas;
    /**
     * 13 entries per person, not per spinner choice. The south chart formats entries 0 to 9
     * through formatSignDegree.
     */
    private  double[] positions;
    /**
     * 13 entries per person. A negative value adds chartInfo.dashSeparator after that planet's
     * short name.
     */
    private  double[] motions;
    /**
     * 13 entries per person. In the south chart, for spinner choices 0 and 2, it sets the order in
     * which planets are appended to the houses.
     */
    private  int[] planetOrder;
    /**
     * Only element 0 is read, and only when mainMenu is 3, where it replaces the birth time in the
     * title.
     */
    private  double[] sunriseTimes;
    /**
     * Holds the launching intent's extras. This same object is changed (mainmenu, mnucnt) and
     * passed on to every screen started from here.
     */
    public Bundle bundle;
    private int setYear;
    /**
     * True hides the banner and keeps the options layout gone for every spinner choice.
     */
    boolean registered;

    private Banner banner;
    /**
     * Created with new rather than launched. This screen uses it only as a source of strings,
     * lookup tables, a typeface and text-style helpers.
     */
    private AstroBaseActivity chartInfo;

    private  TextView chartName;
    private  TextView chartDate;
    private  TextView titleText;
    private  TextView headerText;
    /**
     * Planet text for the twelve house slots. house1 shows houseLineKey[0] and house12 shows
     * houseLineKey[11]; where each slot sits depends on the chart style.
     */
    private  TextView house1, house2, house3, house4,house5,house6,house7,house8,house9,house10,house11,house12;
    private  TextView  houseNumber1, houseNumber2, houseNumber3, houseNumber4,houseNumber5,houseNumber6,houseNumber7;
    /**
     * In the north chart, house12Label holds the 8th house sign, house9Label to house11Label the
     * 9th to 11th, and house12Number the 12th. Every other style blanks them.
     */
    private  TextView  house12Label, house9Label, house10Label, house11Label, house12Number;
    /**
     * Aspect strips along the lower edge of each south chart cell, filled from aspectPlanet. Other
     * styles set them to empty strings.
     */
    private  TextView  aspectMark1, aspectMark2, aspectMark3, aspectMark4,aspectMark5,
            aspectMark6,aspectMark7,aspectMark8,aspectMark9,aspectMark10,aspectMark11,aspectMark12;

    /**** on create function starts from here ****/
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Runs before setContentView. The super call restores the action bar state, and every
        // findViewById below depends on the layout being set first.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chart);
        // Every read below assumes the launching intent carried extras. Without them, the first
        // getStringArray call throws NullPointerException.
        bundle = getIntent().getExtras();
        clickCount=0;
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        houseNames = bundle.getStringArray("hnam");
        birthDetails = bundle.getStringArray("bdtl");
        mainMenu=bundle.getInt("mainmenu");
        menuCount=bundle.getInt("mnucnt");

        defaultPlanet=bundle.getInt("defplnt");
        chartStyle=bundle.getInt("defstyle");

        // All of these arrays are stored as fields and read only in updateChart, which indexes
        // them by genderIndex and the spinner position.
        upgrahas=bundle.getDoubleArray("upgraha");
        positions=bundle.getDoubleArray("position");
        motions=bundle.getDoubleArray("motion");
        planetOrder=bundle.getIntArray("porder");
        vargaSigns=bundle.getIntArray("varga");
        sunriseTimes=bundle.getDoubleArray("sunrise");

        // Anonymous subclass, so the type can be instantiated directly; no activity lifecycle runs
        // for it.
        chartInfo = new AstroBaseActivity() {
        };
        // textSizeMode is set before initStrings and before any applyTextStyle call, so the
        // styling below can use it.
        chartInfo.textSizeMode =bundle.getInt("deffonts");
        setYear = bundle.getInt("setyear");

        registered = bundle.getBoolean("register");

        // Runs before chartNames, boyDetailsTitle and the style helpers are read below, since the
        // adapter and header take their values from chartInfo.
        chartInfo.initStrings(getAssets());

        optionsLayout = (LinearLayout) findViewById(R.id.llChartOpt);

        if (registered) { //registered users get no banner
            // The banner is looked up only in this branch, so the field stays null for
            // unregistered users and this code never touches it otherwise.
            banner = (Banner)findViewById(R.id.startAppBannerchart);
            banner.hideBanner();
        }


        //screen objects
        TableRow genderRow = (TableRow) findViewById(R.id.TRchrtgender);

        headerText = (TextView) findViewById(R.id.txtchrtGHeader);
        chartLayout = (RelativeLayout) findViewById(R.id.relativeLayout1);

        chartName  = (TextView) findViewById(R.id.txtChartname);
        chartDate  = (TextView) findViewById(R.id.txtChartdate);

        titleText = (TextView) findViewById(R.id.txtChrtHead);

        //planet text objects

        house1 = (TextView) findViewById(R.id.txtH1);
        house2 = (TextView) findViewById(R.id.txtH2);
        house3 = (TextView) findViewById(R.id.txtH3);
        house4 = (TextView) findViewById(R.id.txtH4);
        house5 = (TextView) findViewById(R.id.txtH5);
        house6 = (TextView) findViewById(R.id.txtH6);
        house7 = (TextView) findViewById(R.id.txtH7);
        house8 = (TextView) findViewById(R.id.txtH8);
        house9 = (TextView) findViewById(R.id.txtH9);
        house10 = (TextView) findViewById(R.id.txtH10);
        house11 = (TextView) findViewById(R.id.txtH11);
        house12 = (TextView) findViewById(R.id.txtH12);

        //house number texts

        houseNumber1 = (TextView) findViewById(R.id.txtHN1);
        houseNumber2 = (TextView) findViewById(R.id.txtHN2);
        houseNumber3 = (TextView) findViewById(R.id.txtHN3);
        houseNumber4 = (TextView) findViewById(R.id.txtHN4);
        houseNumber5 = (TextView) findViewById(R.id.txtHN5);
        houseNumber6 = (TextView) findViewById(R.id.txtHN6);
        houseNumber7 = (TextView) findViewById(R.id.txtHN7);
        house12Label = (TextView) findViewById(R.id.txtHN8);
        house9Label = (TextView) findViewById(R.id.txtHN9);
        house10Label  = (TextView) findViewById(R.id.txtHN10);
        house11Label  = (TextView) findViewById(R.id.txtHN11);
        house12Number   = (TextView) findViewById(R.id.txtHN12);

        //second Chart aspect text

        aspectMark1    = (TextView) findViewById(R.id.txtHA1);
        aspectMark2    = (TextView) findViewById(R.id.txtHA2);
        aspectMark3    = (TextView) findViewById(R.id.txtHA3);
        aspectMark4    = (TextView) findViewById(R.id.txtHA4);
        aspectMark5    = (TextView) findViewById(R.id.txtHA5);
        aspectMark6    = (TextView) findViewById(R.id.txtHA6);
        aspectMark7    = (TextView) findViewById(R.id.txtHA7);
        aspectMark8    = (TextView) findViewById(R.id.txtHA8);
        aspectMark9    = (TextView) findViewById(R.id.txtHA9);
        aspectMark10   = (TextView) findViewById(R.id.txtHA10);
        aspectMark11   = (TextView) findViewById(R.id.txtHA11);
        aspectMark12   = (TextView) findViewById(R.id.txtHA12);

        chartSpinner = (Spinner) findViewById(R.id.spnChart);

        Button btnBoy = (Button) findViewById(R.id.btnchrtBoy);
        Button btnGirl = (Button) findViewById(R.id.btnchrtGirl);

        Button btnDash = (Button) findViewById(R.id.btnHRSchart);
        btnDash.setBackgroundColor(Color.LTGRAY);

        // Styles the header and the twelve house texts once. Later layout changes only move these
        // views and do not restyle them.
        chartInfo.applyTextStyle(headerText,
                house1,
                house2,
                house3,
                house4,
                house5,
                house6,
                house7,
                house8,
                house9,
                house10,
                house11,
                house12);

        // Only mainMenu 2 shows the boy/girl row. For 3 the spinner is also disabled, so only the
        // initial chart choice can be shown.
        if (mainMenu==2) {
            headerText.setText(chartInfo.boyDetailsTitle);
        }
        else if (mainMenu==3) {
            genderRow.setVisibility(View.GONE);
            chartSpinner.setEnabled(false);
        }
        else {
            genderRow.setVisibility(View.GONE);
        }

        //start with the first (boy) chart

        genderIndex =0;

        // Adapter for chart spinner

        ArrayAdapter<String> chartdt = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item, chartInfo.chartNames)
        {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View v = super.getView(position, convertView, parent);
                TextView textView=(TextView) v;
                chartInfo.applyTextStyle(textView);
                return v;
            }
            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                View v = super.getDropDownView(position, convertView, parent);
                TextView textView=(TextView) v;
                chartInfo.applyTextStyle(textView);
                textView.setPadding(10,20,10,20);
                return v;
            }
        };
        chartSpinner.setAdapter(chartdt);
        // A Spinner reports its initial selection once it is laid out. onCreate never calls
        // updateChart itself, so this listener also draws the first chart.
        chartSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1,
                                       int arg2, long arg3) {

                updateChart(); // refresh the chart when option changes
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });


        DisplayMetrics dm = new DisplayMetrics();
        chartactivity.this.getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Uses the measured width, while updateChart uses the "screenw" and "screenh" values from
        // the bundle.
        int screenWidth = dm.widthPixels;

        // Each button is two fifths of the screen wide with a 17:3 shape. For example, a width of
        // 1080 gives 432 by 76 pixels (1296 / 17 rounds down).
        int buttonWidth=screenWidth*2/5;
        int buttonHeight=buttonWidth*3/17;


        LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams(buttonWidth, buttonHeight);
        // Both buttons share this one params object, so any later change to it affects both.
        buttonParams.leftMargin=5;

        btnBoy.setLayoutParams(buttonParams);
        btnGirl.setLayoutParams(buttonParams);


        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.ChrtDrawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);

        // The drawer and navigation view are null-checked, but toggle.syncState below still runs
        // when no drawer is found.
        if (drawer != null) {
            drawer.setDrawerListener(toggle);
        }
        toggle.syncState();

        NavigationView navigationView = (NavigationView) findViewById(R.id.ChrtNav_view);
        if (navigationView != null) {
            navigationView.setNavigationItemSelectedListener(this);
        }
        // Keeps the display on while this screen is in front.
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

    }

    @Override
    public void onBackPressed() {
        // Finishes without calling setResult, so the caller sees RESULT_CANCELED unless a result
        // was set earlier, and onActivityResult there passes nothing on.
        finish();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        // Inflating the menu and returning true makes it visible; onOptionsItemSelected then
        // handles each item.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Consumes every option item without acting on it.
        return true;
    }

    //set navigation drawer click event

    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();

        // Stores "gohome" = "1" in the AstroPref preferences for other screens to read, then
        // finishes. The chain below does not match this id, so only the drawer close runs
        // afterwards.
        if (id == R.id.nav_first) {
            SharedPreferences prefs = getApplicationContext().getSharedPreferences("AstroPref",
                    Context.MODE_PRIVATE);
            SharedPreferences.Editor prefsEditor = prefs.edit();
            prefsEditor.putString("gohome","1");
            // commit writes synchronously, so the flag is stored before finish returns control.
            prefsEditor.commit();
            finish();
        }

        // Items 1 to 3 pick a main menu; switchMenu either starts birthactivity for a different
        // one or returns 111 for the current one.
        if (id == R.id.nav_horos) {
            switchMenu(1);
        } else if (id == R.id.nav_mmatch) {
            switchMenu(2);
        } else if (id == R.id.nav_panchang) {
            switchMenu(3);
        } else if (id == R.id.nav_transit) {
            Intent i1 = new Intent(getBaseContext(), transitactivity.class);
            // Writes the current count into the shared bundle so the transit screen receives it;
            // the same bundle then goes out as that screen's extras.
            bundle.putInt("mnucnt",menuCount);
            i1.putExtras(bundle);
            startActivityForResult(i1, 101);
            Intent orgIntent = getIntent();
            // Result 112 goes back through getIntent, the intent this screen was started with, so
            // the caller's onActivityResult can pass it further up.
            orgIntent.putExtra("result",112);
            setResult(RESULT_OK,orgIntent);
            finish();


        } else if (id == R.id.nav_setting) {


            Intent i1 = new Intent(getBaseContext(), mainsettingsactivity.class);
            bundle.putInt("mnucnt",menuCount);
            i1.putExtras(bundle);
            startActivityForResult(i1, 101);
            Intent oIntent = getIntent();
            oIntent.putExtra("result",112);
            setResult(RESULT_OK,oIntent);
            finish();

        } else if (id == R.id.nav_exit) {
            SharedPreferences prefs = getApplicationContext().getSharedPreferences("AstroPref",
                    Context.MODE_PRIVATE);
            SharedPreferences.Editor prefsEditor = prefs.edit();
            // Stores "finish" = "1" in AstroPref, then finishes this screen.
            prefsEditor.putString("finish","1");
            prefsEditor.commit();
            finish();
        }
        // Reached for every item, including those that already called finish, so the drawer is
        // closed either way.
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.ChrtDrawer_layout);
        if (drawer != null) {
            drawer.closeDrawer(GravityCompat.START);
        }
        return true;
    }


    @Override  //this will control the activity returns
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Passes results 111, 112 and 113 from a child up the chain by finishing with the same
        // code. Other values, such as 114, and non-OK results leave this screen open.
        if (resultCode == RESULT_OK) {
            int result = data.getIntExtra("result", 0);
            if (result == 111 || result == 112 || result == 113) {
                Intent parentIntent = getIntent();
                parentIntent.putExtra("result", result);
                setResult(RESULT_OK, parentIntent);
                finish();
            }
        }
    }

    /**
     * Chart button events come here
     */

    public void boychart(View view) {  //this is boychart  function for button click event

        // Returns early when the boy chart is already shown, which saves a redraw. girlchart does
        // the same for index 1.
        if (genderIndex ==0 ){
            return;
        }
        headerText.setText(chartInfo.boyDetailsTitle);
        genderIndex =0;
        updateChart();
    }

    public void girlchart(View view) {  //this is girlchart function for button click event

        if (genderIndex ==1 ){
            return;
        }
        headerText.setText(chartInfo.girlDetailsTitle);
        genderIndex =1;
        updateChart();
    }

    public void updateChart()  // This function is to lay out the chart and fill planet values
    {

        // The options layout is shown only for spinner positions 5 and above, and only when
        // registered is false.
        int index=chartSpinner.getSelectedItemPosition();
        if (!(index>4)||registered) {
            optionsLayout.setVisibility(View.GONE);
        }
        else {
            optionsLayout.setVisibility(View.VISIBLE);
        }

        //genderIndex=0 for boy and 1 for girl
        int genderIndex1 = genderIndex;

        // For example, "05!Jan!1990!07!45!AM" gives dobData "05-Jan-1990" and dobTime "07:45 AM".
        // A string with fewer than six fields throws ArrayIndexOutOfBoundsException when the time
        // is built, unless mainMenu is 3.
        String[] dobValues=birthDetails[genderIndex1].split("!");
        String dobData=dobValues[0]+"-"+dobValues[1]+"-"+dobValues[2];

        if (clickCount>5 && !registered) {
            clickCount++;
            clickCount=0;
        }

        String dobTime;
        if (mainMenu==3){
            // With mainMenu 3, the time shown is sunriseTimes[0] as formatted by formatHourAmPm,
            // and the birth time fields are not read.
            dobTime=chartInfo.formatHourAmPm(sunriseTimes[0]);
        }
        else {
            dobTime = dobValues[3] + ":" + dobValues[4] + " " + dobValues[5];
        }
        // Starts as the current moment. If parsing fails, the exception is swallowed and the title
        // shows today's date instead of the birth date.
        Date date1=new Date();
        // The pattern must match the joined day-month-year text above. An "MMM" month is a short
        // English month name, as the birth form writes it.
        SimpleDateFormat srcDateFormat = new SimpleDateFormat("dd-MMM-yyyy", java.util.Locale.US);
        try {
            date1=srcDateFormat.parse(dobData);
        }
        catch (ParseException ex) {

        }
        // The title is the person's name followed by the date, formatted back through the same
        // pattern, and the time.
        String displayDate=houseNames[genderIndex1]+" "+srcDateFormat.format(date1)+" "+dobTime;

        titleText.setText(displayDate);  //create chart title

        displayDate=srcDateFormat.format(date1)+" "+ dobTime;

        // South style: a 4 by 4 grid whose twelve outer cells hold houseLineKey[0] to [11], going
        // clockwise from the second top cell and ending at the top-left corner. The inner 2 by 2
        // block holds chartName and chartDate.
        if (chartStyle==1) {
            chartInfo.applyDimmedStyle(
                    aspectMark1,
                    aspectMark2,
                    aspectMark3,
                    aspectMark4,
                    aspectMark5,
                    aspectMark6,
                    aspectMark7,
                    aspectMark8,
                    aspectMark9,
                    aspectMark10,
                    aspectMark11,
                    aspectMark12);

            // south indian chart
            int screenWidth =this.bundle.getInt("screenw");
            int screenHeight =this.bundle.getInt("screenh");

            int actualHeight = screenHeight-(screenHeight/8); //leave out an eighth of the height
            // For example, screenw 1080 and screenh 1920 give actualHeight 1680, aspectTextHeight
            // 152, boxWidth 270 and boxHeight 420.
            int aspectTextHeight = actualHeight / 11;

            // The background drawable must line up with this pixel grid; the text views are only
            // placed over it.
            chartLayout.setBackgroundResource(R.drawable.sichart);
            ViewGroup.LayoutParams chartParms = chartLayout.getLayoutParams();
            chartParms.width = screenWidth;
            chartParms.height = actualHeight;
            chartLayout.requestLayout();

            int boxWidth = screenWidth / 4; //width for each house box
            int boxHeight = actualHeight / 4; //height for each house box

            //calculation for layout use as pixels

            int startXpos = 0; //start position of control
            int startYpos = 0; //start position of control

            // house position 0
            RelativeLayout.LayoutParams textParms1 = new RelativeLayout.LayoutParams(startXpos + boxWidth, startYpos);

            textParms1.leftMargin = startXpos+ boxWidth;
            textParms1.width =  boxWidth;
            textParms1.topMargin= startYpos+0;
            textParms1.height = boxHeight;

            house1.setLayoutParams(textParms1);

            // aspect position 0
            RelativeLayout.LayoutParams textParmsb = new RelativeLayout.LayoutParams(startXpos + boxWidth, startYpos);
            textParmsb.leftMargin = startXpos+ boxWidth;
            textParmsb.width = boxWidth;
            // Each aspect strip sits at the lower edge of its cell. With the example sizes, top =
            // 420 - 152 = 268, so the strip covers pixels 268 to 420.
            textParmsb.topMargin = boxHeight+0-aspectTextHeight;
            textParmsb.height = aspectTextHeight;
            aspectMark1.setLayoutParams(textParmsb);


            // house position 1
            RelativeLayout.LayoutParams textParms2 = new RelativeLayout.LayoutParams(startXpos + boxWidth, startYpos);
            textParms2.leftMargin =  startXpos+boxWidth*2;
            textParms2.width = boxWidth;
            textParms2.topMargin = startYpos;
            textParms2.height = boxHeight;
            house2.setLayoutParams(textParms2);


            // aspect position 1
            RelativeLayout.LayoutParams textParms2b = new RelativeLayout.LayoutParams(startXpos+ boxWidth, startYpos);
            textParms2b.leftMargin = startXpos+boxWidth*2;
            textParms2b.width =  boxWidth;
            textParms2b.topMargin = boxHeight-aspectTextHeight;
            textParms2b.height = aspectTextHeight;
            aspectMark2.setLayoutParams(textParms2b);


            // house position 2
            RelativeLayout.LayoutParams textParms3 = new RelativeLayout.LayoutParams(startXpos + boxWidth, startYpos);
            textParms3.leftMargin = startXpos +boxWidth*3;
            textParms3.width = boxWidth;
            textParms3.topMargin = startYpos;
            textParms3.height = boxHeight;
            house3.setLayoutParams(textParms3);


            // aspect position 2
            RelativeLayout.LayoutParams textParms3b = new RelativeLayout.LayoutParams(startXpos + boxWidth, startYpos);
            textParms3b.leftMargin= startXpos+ boxWidth*3;
            textParms3b.width =  boxWidth;
            textParms3b.topMargin = boxHeight-aspectTextHeight;
            textParms3b.height = aspectTextHeight;
            aspectMark3.setLayoutParams(textParms3b);


            // house position 3
            RelativeLayout.LayoutParams textParms4 = new RelativeLayout.LayoutParams(startXpos + boxWidth, startYpos);
            // From house4 on, the slots go down the right column (rows 1 to 3), then leftwards
            // along the bottom row, then up the left column to house12 at the top-left corner.
            textParms4.leftMargin = startXpos + boxWidth*3;
            textParms4.width = boxWidth;
            textParms4.topMargin = boxHeight+0;
            textParms4.height = boxHeight;
            house4.setLayoutParams(textParms4);


            // aspect position 3
            RelativeLayout.LayoutParams textParms4b = new RelativeLayout.LayoutParams(startXpos + boxWidth, startYpos);
            textParms4b.leftMargin = startXpos + boxWidth*3;
            textParms4b.width =  boxWidth;
            textParms4b.topMargin = boxHeight*2+0-aspectTextHeight;
            textParms4b.height = aspectTextHeight;
            aspectMark4.setLayoutParams(textParms4b);


            // house position 4
            RelativeLayout.LayoutParams textParms5 = new RelativeLayout.LayoutParams(startXpos + boxWidth, startYpos);
            textParms5.leftMargin = startXpos + boxWidth*3;
            textParms5.width = boxWidth;
            textParms5.topMargin = boxHeight*2+0;
            textParms5.height = boxHeight;
            house5.setLayoutParams(textParms5);


            // aspect position 4
            RelativeLayout.LayoutParams textParms5b = new RelativeLayout.LayoutParams(startXpos + boxWidth, startYpos);
            textParms5b.leftMargin = startXpos + boxWidth*3;
            textParms5b.width =  boxWidth;
            textParms5b.topMargin = boxHeight*3+0-aspectTextHeight;
            textParms5b.height = aspectTextHeight;
            aspectMark5.setLayoutParams(textParms5b);


            // house position 5
            RelativeLayout.LayoutParams textParms6 = new RelativeLayout.LayoutParams(startXpos + boxWidth, startYpos);
            textParms6.leftMargin = startXpos + boxWidth*3;
            textParms6.width = boxWidth;
            textParms6.topMargin = boxHeight*3+0;
            textParms6.height = boxHeight;
            house6.setLayoutParams(textParms6);


            // aspect position 5
            RelativeLayout.LayoutParams textParms6b = new RelativeLayout.LayoutParams(startXpos + boxWidth, startYpos);
            textParms6b.leftMargin = startXpos + boxWidth*3;
            textParms6b.width =  boxWidth;
            textParms6b.topMargin = boxHeight*4+0-aspectTextHeight;
            textParms6b.height = aspectTextHeight;
            aspectMark6.setLayoutParams(textParms6b);


            // house position 6
            RelativeLayout.LayoutParams textParms7 = new RelativeLayout.LayoutParams(startXpos + boxWidth, startYpos);
            textParms7.leftMargin = startXpos +boxWidth*2;
            textParms7.width = boxWidth;
            textParms7.topMargin = boxHeight*3+0;
            textParms7.height = boxHeight;
            house7.setLayoutParams(textParms7);


            // aspect position 6
            RelativeLayout.LayoutParams textParms7b = new RelativeLayout.LayoutParams(startXpos + boxWidth, startYpos);
            textParms7b.leftMargin = startXpos + boxWidth*2;
            textParms7b.width =  boxWidth;
            textParms7b.topMargin = boxHeight*4+0-aspectTextHeight;
            textParms7b.height = aspectTextHeight;
            aspectMark7.setLayoutParams(textParms7b);


            // house position 7
            RelativeLayout.LayoutParams textParms8 = new RelativeLayout.LayoutParams(startXpos + boxWidth, startYpos);
            textParms8.leftMargin = startXpos + boxWidth;
            textParms8.width = boxWidth;
            textParms8.topMargin = boxHeight*3+0;
            textParms8.height = boxHeight;
            house8.setLayoutParams(textParms8);


            // aspect position 7
            RelativeLayout.LayoutParams textParms8b = new RelativeLayout.LayoutParams(startXpos + boxWidth, startYpos);
            textParms8b.leftMargin = startXpos + boxWidth;
            textParms8b.width =  boxWidth;
            textParms8b.topMargin = boxHeight*4+0-aspectTextHeight;
            textParms8b.height = aspectTextHeight;
            aspectMark8.setLayoutParams(textParms8b);


            // house position 8
            RelativeLayout.LayoutParams textParms9 = new RelativeLayout.LayoutParams(startXpos + boxWidth, startYpos);
            textParms9.leftMargin = startXpos;
            textParms9.width = boxWidth;
            textParms9.topMargin = boxHeight*3+0;
            textParms9.height = boxHeight;
            house9.setLayoutParams(textParms9);


            // aspect position 8
            RelativeLayout.LayoutParams textParms9b = new RelativeLayout.LayoutParams(startXpos + boxWidth, startYpos);
            textParms9b.leftMargin = startXpos;
            textParms9b.width =  boxWidth;
            textParms9b.topMargin = boxHeight*4+0-aspectTextHeight;
            textParms9b.height = aspectTextHeight;
            aspectMark9.setLayoutParams(textParms9b);


            // house position 9
            RelativeLayout.LayoutParams textParms10 = new RelativeLayout.LayoutParams(startXpos + boxWidth, startYpos);
            textParms10.leftMargin = startXpos;
            textParms10.width = boxWidth;
            textParms10.topMargin = boxHeight*2+0;
            textParms10.height = boxHeight;
            house10.setLayoutParams(textParms10);


            // aspect position 9
            RelativeLayout.LayoutParams textParms10b = new RelativeLayout.LayoutParams(startXpos + boxWidth, startYpos);
            textParms10b.leftMargin = startXpos;
            textParms10b.width =  boxWidth;
            textParms10b.topMargin = boxHeight*3+0-aspectTextHeight;
            textParms10b.height = aspectTextHeight;
            aspectMark10.setLayoutParams(textParms10b);


            // house position 10
            RelativeLayout.LayoutParams textParms11 = new RelativeLayout.LayoutParams(startXpos + boxWidth, startYpos);
            textParms11.leftMargin = startXpos;
            textParms11.width = boxWidth;
            textParms11.topMargin = boxHeight+0;
            textParms11.height = boxHeight;
            house11.setLayoutParams(textParms11);


            // aspect position 10
            RelativeLayout.LayoutParams textParms11b = new RelativeLayout.LayoutParams(startXpos + boxWidth, startYpos);
            textParms11b.leftMargin = startXpos;
            textParms11b.width =  boxWidth;
            textParms11b.topMargin = boxHeight*2+0-aspectTextHeight;
            textParms11b.height = aspectTextHeight;
            aspectMark11.setLayoutParams(textParms11b);


            // house position 11
            RelativeLayout.LayoutParams textParms12 = new RelativeLayout.LayoutParams(startXpos + boxWidth, startYpos);
            textParms12.leftMargin = startXpos;
            textParms12.width = boxWidth;
            textParms12.topMargin = startYpos+0;
            textParms12.height = boxHeight;
            house12.setLayoutParams(textParms12);


            // aspect position 11
            RelativeLayout.LayoutParams textParms12b = new RelativeLayout.LayoutParams(startXpos + boxWidth, startYpos);
            textParms12b.leftMargin = startXpos;
            textParms12b.width = boxWidth;
            textParms12b.topMargin = boxHeight+0-aspectTextHeight;
            textParms12b.height = aspectTextHeight;
            aspectMark12.setLayoutParams(textParms12b);



            //title textbox
            RelativeLayout.LayoutParams textParms13 = new RelativeLayout.LayoutParams(5, 5);
            textParms13.leftMargin = startXpos + boxWidth;
            textParms13.width = boxWidth ;
            textParms13.topMargin = startYpos + boxHeight+10*2-5*2;
            textParms13.height = boxHeight*2-20;
            chartName.setLayoutParams(textParms13);

            //date object
            RelativeLayout.LayoutParams textParms14 = new RelativeLayout.LayoutParams(startXpos 	+ boxWidth, startYpos);
            textParms14.leftMargin =  + startXpos+boxWidth*2;
            textParms14.width = boxWidth;
            textParms14.topMargin = startYpos + boxHeight+10*2-5*2;
            textParms14.height = boxHeight*2-20;
            chartDate.setLayoutParams(textParms14);
        }

        else if (chartStyle==2) { // east indian chart

            int screenWidth =this.bundle.getInt("screenw");
            int screenHeight =this.bundle.getInt("screenh");

            int actualHeight = screenHeight-(screenHeight/8); //leave out an eighth of the height

            chartLayout.setBackgroundResource(R.drawable.eichart);
            ViewGroup.LayoutParams chartParms = chartLayout.getLayoutParams();
            chartParms.width = screenWidth;
            chartParms.height = actualHeight;
            chartLayout.requestLayout();

            //eighth, sixth and quarter of the chart width and height
            int boxWidth = screenWidth / 8;
            int boxHeight = actualHeight / 8;
            int sideWidth = screenWidth / 6;
            int sideHeight = actualHeight / 6;
            // For example, 1080 by 1680 gives boxWidth 135, boxHeight 210, sideWidth 180,
            // sideHeight 280, quarterWidth 270 and quarterHeight 420.
            int quarterWidth = screenWidth / 4;
            int quarterHeight = actualHeight / 4;

            //calculation for layout use as pixels
            RelativeLayout.LayoutParams textParms1 = new RelativeLayout.LayoutParams(quarterWidth+3,3); //width and height
            // house1 is centred horizontally at the top: with the example sizes, left = 540 - 90 =
            // 450, width 180 and height 560.
            textParms1.leftMargin = quarterWidth*2-sideWidth/2;
            textParms1.width =  sideWidth;
            textParms1.topMargin = 3;
            textParms1.height = sideHeight*2;

            house1.setLayoutParams(textParms1);


            RelativeLayout.LayoutParams textParms2 = new RelativeLayout.LayoutParams(quarterWidth+3,3); //width and height
            // With the example sizes, left = 405 - 197 = 208. The fixed 17 px trims the box so it
            // clears the centre slot.
            textParms2.leftMargin = boxWidth*3-(sideWidth+17);
            textParms2.width =  sideWidth+10;
            textParms2.topMargin = 0;
            textParms2.height = quarterHeight-5;

            house2.setLayoutParams(textParms2);


            RelativeLayout.LayoutParams textParms3 = new RelativeLayout.LayoutParams(quarterWidth+3,3); //width and height
            textParms3.leftMargin = 3;
            textParms3.width =  sideWidth+10;
            textParms3.topMargin = sideHeight/2;
            textParms3.height = sideHeight*2;

            house3.setLayoutParams(textParms3);


            RelativeLayout.LayoutParams textParms4 = new RelativeLayout.LayoutParams(quarterWidth+3,3); //width and height
            textParms4.leftMargin =  3;
            // house4 and house10 are the wide side slots (sideWidth*2). The wrap step below leaves
            // their text on one line for that reason.
            textParms4.width =  sideWidth*2;
            textParms4.topMargin = boxHeight*3;
            textParms4.height = quarterHeight;

            house4.setLayoutParams(textParms4);


            RelativeLayout.LayoutParams textParms5 = new RelativeLayout.LayoutParams(quarterWidth+3,3); //width and height
            textParms5.leftMargin = 3;
            textParms5.width =  sideWidth+10;
            textParms5.topMargin = boxHeight*5+3;
            textParms5.height = quarterHeight;

            house5.setLayoutParams(textParms5);


            RelativeLayout.LayoutParams textParms6 = new RelativeLayout.LayoutParams(quarterWidth+3,3); //width and height
            textParms6.leftMargin = boxWidth*3-sideWidth-15;
            textParms6.width =  sideWidth+5;
            textParms6.height = quarterHeight;
            textParms6.topMargin = quarterHeight*3+10;

            house6.setLayoutParams(textParms6);


            RelativeLayout.LayoutParams textParms7 = new RelativeLayout.LayoutParams(quarterWidth+3,3); //width and height
            textParms7.leftMargin =  quarterWidth*2-sideWidth/2;
            textParms7.width =  sideWidth;
            textParms7.topMargin = boxHeight*5+3;
            textParms7.height = sideHeight*2;

            house7.setLayoutParams(textParms7);


            RelativeLayout.LayoutParams textParms8 = new RelativeLayout.LayoutParams(quarterWidth+3,3); //width and height
            textParms8.leftMargin = boxWidth*5;
            textParms8.width =  sideWidth+5;
            textParms8.height = quarterHeight;
            textParms8.topMargin = quarterHeight*3+10;

            house8.setLayoutParams(textParms8);


            RelativeLayout.LayoutParams textParms9 = new RelativeLayout.LayoutParams(quarterWidth+3,3); //width and height
            textParms9.leftMargin = quarterWidth*4-(sideWidth+15);
            textParms9.width =  sideWidth+10;
            textParms9.topMargin = boxHeight*5+3;
            textParms9.height = quarterHeight;

            house9.setLayoutParams(textParms9);


            RelativeLayout.LayoutParams textParms10 = new RelativeLayout.LayoutParams(quarterWidth+3,3); //width and height
            textParms10.leftMargin = boxWidth*5+5;
            textParms10.width =  sideWidth*2;
            textParms10.topMargin = boxHeight*3+3;
            textParms10.height = quarterHeight;

            house10.setLayoutParams(textParms10);


            RelativeLayout.LayoutParams textParms11 = new RelativeLayout.LayoutParams(quarterWidth+3,3); //width and height
            textParms11.leftMargin = quarterWidth*4-(sideWidth+15);
            textParms11.width =  sideWidth+10;
            textParms11.topMargin = boxHeight;
            textParms11.height = quarterHeight;

            house11.setLayoutParams(textParms11);


            RelativeLayout.LayoutParams textParms12 = new RelativeLayout.LayoutParams(quarterWidth+3,3); //width and height
            textParms12.leftMargin = boxWidth*5+3;
            textParms12.width =  sideWidth+5;
            textParms12.topMargin = 3;
            textParms12.height = quarterHeight;

            house12.setLayoutParams(textParms12);

            //! title textbox
            RelativeLayout.LayoutParams textParms13 = new RelativeLayout.LayoutParams(quarterWidth+3,3); //width and height
            // chartName takes the middle two quarters; with the example sizes, left 273, width 540
            // and top 438. chartDate overlaps it, starting 15 px above the halfway point.
            textParms13.leftMargin = quarterWidth+3;
            textParms13.width =  quarterWidth*2;
            textParms13.topMargin = quarterHeight+3+15;
            textParms13.height = quarterHeight*2;
            chartName.setLayoutParams(textParms13);


            //! date object
            RelativeLayout.LayoutParams textParms14 = new RelativeLayout.LayoutParams(quarterWidth+3,3); //width and height
            textParms14.leftMargin = quarterWidth+3;
            textParms14.width =  quarterWidth*2;
            textParms14.topMargin = quarterHeight+quarterHeight-15;
            textParms14.height = quarterHeight;
            chartDate.setLayoutParams(textParms14);


        }

        else { // North indian chart

            int screenWidth =this.bundle.getInt("screenw");
            int screenHeight =this.bundle.getInt("screenh");
            int actualHeight = screenHeight-(screenHeight/8); //leave out an eighth of the height

            int boxWidth = 30;
            int boxHeight = 30;
            int abbrevWidth = 20;

            //wider house number boxes on wider screens
            if (screenWidth>1000) {
                boxWidth = 75;
                abbrevWidth = 50;
            }
            else if (screenWidth>800) {
                boxWidth = 65;
                abbrevWidth = 40;
            }
            else if (screenWidth>599) {
                boxWidth = 55;
                abbrevWidth = 30;
            }

            // Heights over 600 scale the number boxes; for example, 1680 / 14 gives 120. Smaller
            // charts keep 30.
            if (actualHeight > 600) {
                boxHeight = actualHeight / 14;
            }

            int startYpos = 0; //start position of control

            chartLayout.setBackgroundResource(R.drawable.nichart);
            ViewGroup.LayoutParams chartParms = chartLayout.getLayoutParams();
            chartParms.width = screenWidth;
            chartParms.height = actualHeight;
            chartLayout.requestLayout();

            // With a 1080 by 1680 chart, chartBoxWidth is 270 and chartBoxHeight 420, so boxPos2
            // is 135.
            int chartBoxWidth = screenWidth / 4; //Width for each planet-aspect
            int chartBoxHeight = actualHeight / 4; //Height for each planet-aspect

            int boxPos1 = 5;
            int boxPos2 = chartBoxWidth/2;

            //calculation for layout use as pixels
            RelativeLayout.LayoutParams textParms1 = new RelativeLayout.LayoutParams(chartBoxWidth + boxPos1, startYpos + 5); //width and height
            // house1 is the top centre diamond: with the example sizes, left 410, top 212, and 270
            // by 420.
            textParms1.leftMargin = chartBoxWidth + boxPos2 + boxPos1;
            textParms1.height = chartBoxHeight;
            textParms1.topMargin = chartBoxHeight/2 + 2;
            textParms1.width = chartBoxWidth;
            house1.setLayoutParams(textParms1);
            house1.setGravity(Gravity.CENTER);


            RelativeLayout.LayoutParams textParms2 = new RelativeLayout.LayoutParams(boxWidth, boxHeight); //width and height
            // With the example sizes, houseNumber1 sits at left 540 - 50 = 490 and top 840 - 120 =
            // 720, just above the centre of the chart.
            textParms2.leftMargin =  2*chartBoxWidth - abbrevWidth;
            textParms2.topMargin = chartBoxHeight*2 - boxHeight;
            textParms2.height = boxHeight;
            textParms2.width = boxWidth;
            houseNumber1.setLayoutParams(textParms2);
            houseNumber1.setGravity(Gravity.CENTER);

            RelativeLayout.LayoutParams textParms3 = new RelativeLayout.LayoutParams(chartBoxWidth + boxPos1, startYpos + boxPos1); //width and height
            textParms3.leftMargin = chartBoxWidth/2;
            textParms3.width = chartBoxWidth + boxPos1;
            textParms3.topMargin = startYpos+2;
            textParms3.height = chartBoxHeight/2;
            house2.setLayoutParams(textParms3);
            house2.setGravity(Gravity.CENTER);


            RelativeLayout.LayoutParams textParms4 = new RelativeLayout.LayoutParams(chartBoxWidth + boxPos1, startYpos + boxPos1); //width and height
            textParms4.leftMargin = chartBoxWidth -abbrevWidth;
            textParms4.topMargin = chartBoxHeight - boxHeight;
            textParms4.height = boxHeight;
            textParms4.width = boxWidth;
            houseNumber2.setLayoutParams(textParms4);
            houseNumber2.setGravity(Gravity.CENTER);

            RelativeLayout.LayoutParams textParms5 = new RelativeLayout.LayoutParams(chartBoxWidth + boxPos1, startYpos + boxPos1); //width and height
            textParms5.leftMargin = boxPos1;
            textParms5.width = chartBoxWidth/2;
            textParms5.topMargin = chartBoxHeight/2;
            textParms5.height = chartBoxHeight + boxPos1;
            house3.setLayoutParams(textParms5);
            house3.setGravity(Gravity.CENTER);


            RelativeLayout.LayoutParams textParms6 = new RelativeLayout.LayoutParams(chartBoxWidth + boxPos1, startYpos + boxPos1); //width and height
            textParms6.leftMargin = chartBoxWidth - boxWidth - abbrevWidth/2;
            textParms6.topMargin = chartBoxHeight - boxHeight/2;
            textParms6.height = boxHeight;
            textParms6.width = boxWidth;
            houseNumber3.setLayoutParams(textParms6);
            houseNumber3.setGravity(Gravity.CENTER);

            RelativeLayout.LayoutParams textParms7 = new RelativeLayout.LayoutParams(chartBoxWidth + boxPos1, startYpos + boxPos1); //width and height
            textParms7.leftMargin = boxPos2 + boxPos1;
            textParms7.width = chartBoxWidth;
            textParms7.topMargin = chartBoxHeight + chartBoxHeight/2 + 5;
            textParms7.height = chartBoxHeight;
            house4.setLayoutParams(textParms7);
            house4.setGravity(Gravity.CENTER);


            RelativeLayout.LayoutParams textParms8 = new RelativeLayout.LayoutParams(chartBoxWidth + boxPos1, startYpos + boxPos1); //width and height
            textParms8.leftMargin = 2*chartBoxWidth - boxWidth - abbrevWidth/2;
            textParms8.topMargin = chartBoxHeight*2 - boxHeight/2;
            // -2 is ViewGroup.LayoutParams.WRAP_CONTENT, so houseNumber4 takes the size of its
            // text, while the other number boxes use boxWidth by boxHeight.
            textParms8.height = -2;
            textParms8.width = -2;
            houseNumber4.setLayoutParams(textParms8);
            houseNumber4.setGravity(Gravity.CENTER);


            RelativeLayout.LayoutParams textParms9 = new RelativeLayout.LayoutParams(chartBoxWidth + boxPos1, startYpos + boxPos1); //width and height
            textParms9.leftMargin = 5;
            textParms9.width = chartBoxWidth / 2;
            textParms9.topMargin  = chartBoxHeight * 2 + chartBoxHeight/2;
            textParms9.height = chartBoxHeight + boxPos1;
            house5.setLayoutParams(textParms9);
            house5.setGravity(Gravity.CENTER);


            RelativeLayout.LayoutParams textParms10 = new RelativeLayout.LayoutParams(chartBoxWidth + boxPos1, startYpos + boxPos1); //width and height
            textParms10.leftMargin = chartBoxWidth - boxWidth - abbrevWidth/2;
            textParms10.topMargin = chartBoxHeight*3 - (boxHeight/2);
            textParms10.height = boxHeight;
            textParms10.width = boxWidth;
            houseNumber5.setLayoutParams(textParms10);
            houseNumber5.setGravity(Gravity.CENTER);

            RelativeLayout.LayoutParams textParms11 = new RelativeLayout.LayoutParams(chartBoxWidth + boxPos1, startYpos + boxPos1); //width and height
            textParms11.leftMargin = boxPos2;
            textParms11.width = chartBoxWidth + boxPos1;
            textParms11.topMargin = chartBoxHeight*3 + chartBoxHeight/2;
            textParms11.height = chartBoxHeight/2;
            house6.setLayoutParams(textParms11);
            house6.setGravity(Gravity.CENTER);


            RelativeLayout.LayoutParams textParms12 = new RelativeLayout.LayoutParams(chartBoxWidth + boxPos1, startYpos + boxPos1); //width and height
            textParms12.leftMargin = chartBoxWidth - abbrevWidth;
            textParms12.topMargin = chartBoxHeight*3 + 10;
            textParms12.height = boxHeight;
            textParms12.width = boxWidth;
            houseNumber6.setLayoutParams(textParms12);
            houseNumber6.setGravity(Gravity.CENTER);


            RelativeLayout.LayoutParams textParms13 = new RelativeLayout.LayoutParams(chartBoxWidth + boxPos1, startYpos + boxPos1); //width and height
            textParms13.leftMargin = chartBoxWidth+boxPos1+chartBoxWidth/2;
            textParms13.width = chartBoxWidth;
            textParms13.topMargin = chartBoxHeight*2 + chartBoxHeight/2 + 5;
            textParms13.height = chartBoxHeight;
            house7.setLayoutParams(textParms13);
            house7.setGravity(Gravity.CENTER);

            RelativeLayout.LayoutParams textParms14 = new RelativeLayout.LayoutParams(chartBoxWidth + boxPos1, startYpos + boxPos1); //width and height
            textParms14.leftMargin = chartBoxWidth*2 - abbrevWidth;
            textParms14.topMargin = chartBoxHeight*2 + 10;
            textParms14.height = boxHeight;
            textParms14.width = boxWidth;
            houseNumber7.setLayoutParams(textParms14);
            houseNumber7.setGravity(Gravity.CENTER);

            RelativeLayout.LayoutParams textParms15 = new RelativeLayout.LayoutParams(chartBoxWidth + boxPos1, startYpos + boxPos1); //width and height
            textParms15.leftMargin = chartBoxWidth*2 + boxPos2;
            textParms15.width = chartBoxWidth + boxPos1;
            textParms15.topMargin = chartBoxHeight*3+chartBoxHeight/2;
            textParms15.height = chartBoxHeight/2;
            house8.setLayoutParams(textParms15);
            house8.setGravity(Gravity.CENTER);

            RelativeLayout.LayoutParams textParms16 = new RelativeLayout.LayoutParams(chartBoxWidth + boxPos1, startYpos + boxPos1); //width and height
            textParms16.leftMargin = chartBoxWidth*3 - abbrevWidth;
            textParms16.topMargin = chartBoxHeight*3 + 10;
            textParms16.height = boxHeight;
            textParms16.width = boxWidth;
            house12Label.setLayoutParams(textParms16);
            house12Label.setGravity(Gravity.CENTER);


            RelativeLayout.LayoutParams textParms17 = new RelativeLayout.LayoutParams(chartBoxWidth + boxPos1, startYpos + boxPos1); //width and height
            textParms17.leftMargin = chartBoxWidth*3+chartBoxWidth/2-5;
            textParms17.width = chartBoxWidth/2;
            textParms17.topMargin = chartBoxHeight*2+chartBoxHeight/2;
            textParms17.height = chartBoxHeight + boxPos1;
            house9.setLayoutParams(textParms17);
            house9.setGravity(Gravity.CENTER);


            RelativeLayout.LayoutParams textParms18 = new RelativeLayout.LayoutParams(chartBoxWidth + boxPos1, startYpos + boxPos1); //width and height
            textParms18.leftMargin = chartBoxWidth*3+10;
            textParms18.topMargin = chartBoxHeight*3 - boxHeight/2;
            textParms18.height = boxHeight;
            textParms18.width = boxWidth;
            house9Label.setLayoutParams(textParms18);
            house9Label.setGravity(Gravity.CENTER);

            RelativeLayout.LayoutParams textParms19 = new RelativeLayout.LayoutParams(chartBoxWidth + boxPos1, startYpos + boxPos1); //width and height
            textParms19.leftMargin = 2*chartBoxWidth + chartBoxWidth/2+5;
            textParms19.width = chartBoxWidth;
            textParms19.topMargin = chartBoxHeight+chartBoxHeight/2+boxPos1;
            textParms19.height = chartBoxHeight;
            house10.setLayoutParams(textParms19);
            house10.setGravity(Gravity.CENTER);


            RelativeLayout.LayoutParams textParms20 = new RelativeLayout.LayoutParams(chartBoxWidth + boxPos1, startYpos + boxPos1); //width and height
            textParms20.leftMargin =  2*chartBoxWidth + 10;
            textParms20.topMargin = chartBoxHeight*2 - boxHeight/2;
            textParms20.height = boxHeight;
            textParms20.width = boxWidth;
            house10Label.setLayoutParams(textParms20);
            house10Label.setGravity(Gravity.CENTER);

            RelativeLayout.LayoutParams textParms21 = new RelativeLayout.LayoutParams(chartBoxWidth + boxPos1, startYpos + boxPos1); //width and height
            textParms21.leftMargin = chartBoxWidth*3+chartBoxWidth/2-5;
            textParms21.width = chartBoxWidth/2;
            textParms21.topMargin = chartBoxHeight/2;
            textParms21.height = chartBoxHeight + boxPos1;
            house11.setLayoutParams(textParms21);
            house11.setGravity(Gravity.CENTER);

            RelativeLayout.LayoutParams textParms22 = new RelativeLayout.LayoutParams(chartBoxWidth + boxPos1, startYpos + boxPos1); //width and height
            textParms22.leftMargin = chartBoxWidth*3+10;
            textParms22.topMargin = chartBoxHeight - boxHeight/2;
            textParms22.height = boxHeight;
            textParms22.width = boxWidth;
            house11Label.setLayoutParams(textParms22);
            house11Label.setGravity(Gravity.CENTER);

            RelativeLayout.LayoutParams textParms23 = new RelativeLayout.LayoutParams(chartBoxWidth + boxPos1, startYpos + boxPos1); //width and height
            textParms23.leftMargin = 2*chartBoxWidth + chartBoxWidth/2;
            textParms23.width = chartBoxWidth + boxPos1;
            textParms23.topMargin = 3;
            textParms23.height = chartBoxHeight/2;
            house12.setLayoutParams(textParms23);
            house12.setGravity(Gravity.CENTER);


            RelativeLayout.LayoutParams textParms24 = new RelativeLayout.LayoutParams(chartBoxWidth + boxPos1, startYpos + boxPos1); //width and height
            textParms24.leftMargin = 3*chartBoxWidth - abbrevWidth;
            textParms24.topMargin  = chartBoxHeight - boxHeight;
            textParms24.height = boxHeight;
            textParms24.width = boxWidth;
            house12Number.setLayoutParams(textParms24);
            house12Number.setGravity(Gravity.CENTER);
        }




        // fill planet values in this section
        int k1=13;
        // k1 is the number of entries per chart option and per person in the 13-wide arrays.
        int counter=0;


        int selectedPos=chartSpinner.getSelectedItemPosition();

        // 13 entries per chart option, 350 entries per person
        int tempOffset = genderIndex1 * 350+selectedPos*k1 ;


        // Only style 0 fills the house sign numbers; every other style blanks them and clears the
        // aspect strips.
        if (chartStyle == 0) { // North chart

            //fill house number
            int houseSign = vargaSigns[tempOffset] ;

            // vargaSigns counts from 0 and nextSign adds one and wraps, so the numbers shown run
            // from 1 to 12. For example, a first-house sign of 11 shows 12, then 1, 2 and so on.
            houseSign = nextSign(houseSign);
            houseNumber1.setText(""+houseSign );  //1st house sign
            houseSign = nextSign(houseSign);
            houseNumber2.setText(""+houseSign );  //2nd house sign
            houseSign = nextSign(houseSign);
            houseNumber3.setText(""+houseSign );  //3nd house sign
            houseSign = nextSign(houseSign);
            houseNumber4.setText(""+houseSign );  //4th house sign
            houseSign = nextSign(houseSign);
            houseNumber5.setText(""+houseSign );  //5th house sign
            houseSign = nextSign(houseSign);
            houseNumber6.setText(""+houseSign );  //6th house sign
            houseSign = nextSign(houseSign);
            houseNumber7.setText(""+houseSign );  //7th house sign
            houseSign = nextSign(houseSign);
            house12Label.setText(""+houseSign );  //8th house sign
            houseSign = nextSign(houseSign);
            house9Label.setText(""+houseSign );  //9th house sign
            houseSign = nextSign(houseSign);
            house10Label.setText(""+houseSign );  //10th house sign
            houseSign = nextSign(houseSign);
            house11Label.setText(""+houseSign );  //11th house sign
            houseSign = nextSign(houseSign);
            house12Number.setText(""+houseSign );  //12th house sign

            chartName.setText(" ");
            chartDate.setText(" ");

        }

        else { //south and east charts

            // Shows the chosen chart name. In the south style, chartName is later overwritten with
            // planet degrees.
            chartName.setText(chartSpinner.getSelectedItem().toString());
            // Passed as an explicit array, which the varargs parameter accepts just like the
            // single-view calls above.
            chartInfo.applyTextStyle(new TextView[] {chartName});

            houseNumber1.setText(" ");
            houseNumber2.setText(" ");
            houseNumber3.setText(" ");
            houseNumber4.setText(" ");
            houseNumber5.setText(" ");
            houseNumber6.setText(" ");
            houseNumber7.setText(" ");
            house12Label.setText(" ");
            house9Label.setText(" ");
            house10Label.setText(" ");
            house11Label.setText(" ");
            house12Number.setText(" ");

            aspectMark1.setText("");
            aspectMark2.setText("");
            aspectMark3.setText("");
            aspectMark4.setText("");
            aspectMark5.setText("");
            aspectMark6.setText("");
            aspectMark7.setText("");
            aspectMark8.setText("");
            aspectMark9.setText("");
            aspectMark10.setText("");
            aspectMark11.setText("");
            aspectMark12.setText("");

        }

        //Aspect calculation - start
        //0 to 11 - aspect text for each sign, planet text for each house
        String aspectPlanet[] = new String[12];
        String houseLineKey[] = new String[12];
        int	planetAspect;


        for (int z=0; z<=11; z++) {
            aspectPlanet[z] = "" ;
            houseLineKey[z] ="" ;
        }


        // Starts one below the first-house sign so that the first pass of the loop lands on that
        // sign. A first sign of 0 gives -1, then (−1 + 1) % 12 = 0.
        int houseSign = vargaSigns[tempOffset] - 1 ; // 0 for aries
        for (int z=0; z<=11; z++) {
            houseLineKey[z]="" ;
            // After this step, houseSign is the sign of house z + 1, counted onward from the first
            // house and wrapping after 11.
            houseSign = (houseSign + 1) % 12;

            // signs 7 and 10 have two candidate lords, picked by comparing vargaValues
            if (houseSign == 7)
            {
                // Compares two vargaValues entries: the sign of entry 3 plus 24 against the sign
                // of entry 9 plus 96. The smaller value picks entry 9, otherwise entry 3. Sign 10
                // works the same way with entries 7 and 8.
                if (chartInfo.vargaValues[vargaSigns[tempOffset + 3] + (12 * 2)] <
                        chartInfo.vargaValues[vargaSigns[tempOffset + 9] + (12 * 8)])
                {
                    planetAspect = 9;
                }
                else
                {
                    planetAspect = 3;
                }
            }
            else if (houseSign == 10)
            {
                if (chartInfo.vargaValues[vargaSigns[tempOffset + 7] + (12 * 6)] <
                        chartInfo.vargaValues[vargaSigns[tempOffset + 8] + (12 * 7)])
                {
                    planetAspect = 8;
                }
                else
                {
                    planetAspect = 7;
                }
            }
            else
            {
                // For the other ten signs, signLordIndex gives the planet entry index directly,
                // which is then looked up in this chart's block of vargaSigns.
                planetAspect = chartInfo.signLordIndex[houseSign];
            }

            // distance from this sign to the sign held by its lord
            int currentAspectIndex = vargaSigns[planetAspect + tempOffset] - houseSign;

            //if the difference is in negative, then add numbers to get positive.
            if (currentAspectIndex<0) currentAspectIndex += 12;

            // count the same distance again from the lord's sign
            int hNumber = vargaSigns[planetAspect + tempOffset] + currentAspectIndex;

            // distances 0, 3, 6 and 9 are moved back by three signs
            if (currentAspectIndex == 0 || currentAspectIndex == 3 || currentAspectIndex == 6 || currentAspectIndex == 9) {
                hNumber=hNumber-3;
            }
            // hNumber can range from -3 to 22 here, so adding 12 to a negative value and then
            // taking % 12 always leaves 0 to 11. For example, a lord in the same sign 1 gives 1 -
            // 3 = -2, which becomes 10.
            if (hNumber<0) hNumber += 12;
            hNumber = hNumber % 12;

            // line break for longer entries
            if (aspectPlanet[hNumber].length()>8 && aspectPlanet[hNumber].length()<12) {
                aspectPlanet[hNumber]=aspectPlanet[hNumber]+"\n";
            }

            // AL for the 1st house, UL for the 12th, A2..A11 otherwise
            if (z==0) {
                // Plain assignment instead of appending. z is 0 only on the first pass, when every
                // entry is still empty, so nothing is lost.
                aspectPlanet[hNumber]="AL" ;

            }
            else if (z==11) {

                aspectPlanet[hNumber]=aspectPlanet[hNumber]+" UL";

            }
            else {

                aspectPlanet[hNumber]=aspectPlanet[hNumber]+" "+"A"+(z+1);
            }

        }  // all aspect completed



        //Aspect calculation- over


        int planetpos=0;
        // loop through all the planets now

        for (int j=0;j<=defaultPlanet;j++) {

            // ix is the planet entry placed on this pass: taken from planetOrder in the south
            // style for spinner choices 0 and 2, otherwise equal to j.
            int ix=0;
            if (chartStyle==1 && (selectedPos==0||selectedPos==2)) {
                // take planets in the stored order, skipping those above defaultPlanet
                while (planetOrder[genderIndex1 * k1+planetpos] > defaultPlanet) {
                    planetpos++;
                }
                ix = planetOrder[genderIndex1 * k1+planetpos];
                planetpos++;
            }
            else {
                ix=j;
            }

            // In the north style, entry 0 only fixes the first house (vargaSigns[tempOffset]) and
            // is not written into any house.
            if (chartStyle==0&&ix==0) continue;

            if (chartStyle==0) {
                //north chart: houses counted from the first entry's sign
                counter=vargaSigns[ix+tempOffset] - vargaSigns[tempOffset];
                if (counter<0) counter=counter+12;
            }
            else {
                //for second or third chart
                counter=vargaSigns[ix+tempOffset]; // 0 means aries
            }


            houseLineKey[counter] = houseLineKey[counter] + chartInfo.planetShortNames[ix];
            // A negative motion adds the dash separator, except for entries 8 and 9. The motion is
            // read from the person's block, not from the chart-option block.
            if ((motions[genderIndex1*k1+ix]<0)&&(ix<8||ix>9)) {
                houseLineKey[counter] = houseLineKey[counter] +chartInfo.dashSeparator;
            }
            // The trailing space separates names. The wrap step below turns these spaces into line
            // breaks for short entries.
            houseLineKey[counter] = houseLineKey[counter] +" ";

        }



        //for south chart, additional details



        if (chartStyle==1) {

            String planetInformation="";
            // Builds one line per entry for entries 0 to 4, each as a leading space, the short
            // name, "-", a dash separator if the motion is negative, and the formatted degree.
            // This replaces the chart name set earlier.
            for (int i=0;i<=4;i++) {

                String planetName;

                planetName=" "+chartInfo.planetShortNames[i]+"-";

                if (motions[genderIndex1*k1+i]<0) {
                    //Planet is retrograde
                    planetName=planetName + chartInfo.dashSeparator;
                }
                planetName =planetName+ chartInfo.formatSignDegree(positions[genderIndex1*k1+i], false) + "\n";

                planetInformation=planetInformation+ planetName;
            }

            chartName.setText(planetInformation);
            chartName.setTypeface(chartInfo.typeface);
            // setTextSize with a float uses scaled pixels, so 14 follows the user's font scale.
            chartName.setTextSize(14);

            planetInformation="";
            for (int a=5;a<=9;a++) {

                String row3 ;

                row3=chartInfo.planetShortNames[a]+"-";
                // In the second column, only entries 5 to 7 can get the dash separator; entries 8
                // and 9 never do, matching the house loop.
                if (motions[genderIndex1*k1+a]<0&&a<8) {
                    //Planet is retrograde
                    row3=row3+chartInfo.dashSeparator;
                }

                row3=row3+ chartInfo.formatSignDegree(positions[genderIndex1*k1+a], false) + "\n";
                planetInformation=planetInformation+ row3;
            }

            chartDate.setText(planetInformation);
            chartDate.setTypeface(chartInfo.typeface);
            chartDate.setTextSize(14);

            // aspectPlanet[i] goes to aspectMark(i + 1), which sits in the same south grid cell as
            // house(i + 1).
            aspectMark1.setText(aspectPlanet[0]);
            aspectMark2.setText(aspectPlanet[1]);
            aspectMark3.setText(aspectPlanet[2]);
            aspectMark4.setText(aspectPlanet[3]);
            aspectMark5.setText(aspectPlanet[4]);
            aspectMark6.setText(aspectPlanet[5]);
            aspectMark7.setText(aspectPlanet[6]);
            aspectMark8.setText(aspectPlanet[7]);
            aspectMark9.setText(aspectPlanet[8]);
            aspectMark10.setText(aspectPlanet[9]);
            aspectMark11.setText(aspectPlanet[10]);
            aspectMark12.setText(aspectPlanet[11]);

        }


        //first chart option: mark the sign of upgrahas[genderIndex1]

        if (chartSpinner.getSelectedItemPosition()==0) {
            // Whole signs of 30 degrees; for example, 245.5 gives sign 8. The north style then
            // counts from the first house, adding 12 when the result is negative.
            int houseID = (int) (upgrahas[genderIndex1] / 30);
            if (chartStyle==0) {
                houseID=houseID- vargaSigns[tempOffset];
            }
            if (houseID<0) houseID += 12;
            // The abbreviation is appended after the trailing space of any planets already in that
            // house, so it reads as a separate word.
            houseLineKey[houseID] =houseLineKey[houseID] + chartInfo.mahaDasaAbbrev;
        }



        for (int h=0;h<12;h++) {
            // South entries shorter than 12 characters, once trimmed, get one name per line. For
            // example, "Su Mo Ma" becomes three lines. Longer entries and every north entry stay
            // space-separated.
            if (houseLineKey[h].trim().length()<12&& chartStyle==1 )
                houseLineKey[h]=houseLineKey[h].trim().replace(" ","\n");
            else if (houseLineKey[h].trim().length()<18&&chartStyle==2) {
                // In the east style the limit is 18 characters, and slots 3 and 9 are skipped
                // because their boxes are twice as wide.
                if (h!=3 && h !=9) houseLineKey[h]=houseLineKey[h].trim().replace(" ","\n");
            }
        }

        //display planet in the display as per above content
        house1.setText(houseLineKey[0]);
        house2.setText(houseLineKey[1]);
        house3.setText(houseLineKey[2]);
        house4.setText(houseLineKey[3]);
        house5.setText(houseLineKey[4]);
        house6.setText(houseLineKey[5]);
        house7.setText(houseLineKey[6]);
        house8.setText(houseLineKey[7]);
        house9.setText(houseLineKey[8]);
        house10.setText(houseLineKey[9]);
        house11.setText(houseLineKey[10]);
        house12.setText(houseLineKey[11]);

    }

    /**
     * Click handler with an empty body, so pressing it leaves the screen as it is.
     */
    public void chart(View view) {
    }

    /**
     * Each of these handlers returns a menu id to the caller through finishWithMenu; the caller
     * opens the matching screen.
     */
    public void details(View view) {
        // menu item 1
        finishWithMenu(1);
    }



    public void planetposition(View view) {
        // menu item 3
        finishWithMenu(3);
    }

    public void bhava(View view) {
        // menu item 4
        finishWithMenu(4);
    }

    public void varga(View view) {
        // menu item 5
        finishWithMenu(5);
    }

    public void avtable(View view) {
        // menu item 6
        finishWithMenu(6);
    }

    public void avchart(View view) {
        // menu item 7
        finishWithMenu(7);
    }

    public void dasa(View view) {
        // menu item 8
        finishWithMenu(8);
    }

    public void shadbal(View view) {
        // menu item 9
        finishWithMenu(9);
    }

    public void kpsys(View view) {
        // menu item 10
        finishWithMenu(10);
    }

    public void otherdtl(View view) {
        // menu item 11
        finishWithMenu(11);
    }

    public void predict(View view) {
        // menu item 12
        finishWithMenu(12);
    }


    public void yogas(View view) {
        // menu item 13
        finishWithMenu(13);
    }

    /**
     * Returns result 114 with "mnuid" and the incremented "mnucnt" on a new intent that copies the
     * bundle. Every caller here passes 1 to 13; a value of 0 or less would only increment the
     * count.
     */
    private void finishWithMenu(int iMenu) {
        menuCount++;
        if (iMenu>0) {
            Intent orgIntent = new Intent();
            orgIntent.putExtras(bundle);
            orgIntent.putExtra("mnucnt",menuCount);
            orgIntent.putExtra("mnuid",iMenu);
            orgIntent.putExtra("result",114);
            setResult(RESULT_OK,orgIntent);
            finish();
        }
    }

    public void switchMenu(int mm)  {
        if (mainMenu != mm) {
            // A different main menu starts birthactivity with "mainmenu" replaced in the shared
            // bundle, then returns 112. The mainMenu field itself is not changed.
            Intent intent2 = new Intent(getBaseContext(), birthactivity.class);
            bundle.putInt("mainmenu",mm);
            bundle.putInt("mnucnt",menuCount);
            intent2.putExtras(bundle);
            startActivityForResult(intent2, 102);

            Intent orgIntent = getIntent();
            orgIntent.putExtra("result",112);
            setResult(RESULT_OK,orgIntent);
            finish();
        } else {
            Intent parentIntent = getIntent();
            // The same main menu returns 111 without starting anything; the caller's
            // onActivityResult passes that code up.
            parentIntent.putExtra("result",111);
            setResult(RESULT_OK,parentIntent);
            finish();
        }
    }

    @Override
    public void onStop() {
        // onStop and onStart only call the superclass, so no state is saved or reloaded when the
        // screen is hidden.
        super.onStop();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Adds one and wraps with a single subtraction, so inputs from 0 to 23 map into 1 to 12. For
     * example, 12 becomes 1 and 0 becomes 1.
     */
    private  int nextSign(int curSign) {
        int ns=curSign+1;
        if (ns>12) ns=ns-12;
        return ns;
    }


}
