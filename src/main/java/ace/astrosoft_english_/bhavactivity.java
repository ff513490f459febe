/*
 * Shows, for one birth chart, a twelve-row table giving each bhav's start sign and degree, its
 * middle sign and degree, and the planets that fall inside it. All input comes from the launching
 * Intent's extras: display names, "!"-separated birth detail strings, and longitude arrays stored
 * in blocks of 13 per person. onCreate reads these, sizes the views and calls refreshBhavLists,
 * which rebuilds the header and body adapters; boybhav and girlbhav switch the person index and
 * rebuild. Drawer items and chart buttons end this screen by setting a "result" code (111, 112 or
 * 114) and extras for the caller, then finishing.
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
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.startapp.android.publish.ads.banner.Banner;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

public class bhavactivity extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener{

    /**
     * Menu this screen was opened from; values 1 and 3 hide the gender selector, 2 shows the boy
     * title, and openMenu compares it with the chosen menu.
     */
    private int mainMenu;
    private String[] houseNames;
    private TextView headerText, genderHeader;
    /**
     * Planet longitudes in degrees, read at index j+gender*13 for planets 0 to defaultPlanet.
     */
    private double[] planetPositions;
    /**
     * Bhav middle longitudes, read at index i+gender*13 for houses 0 to 11.
     */
    private double[] houseCusps;
    /**
     * One "!"-separated birth string per person, index 0 for the boy and 1 for the girl;
     * refreshBhavLists needs at least six fields in it.
     */
    private String[] bhavDetails;
    /**
     * Bhav start longitudes in the same 13-per-person layout; entry g*13 is also the end of house
     * 12.
     */
    private double[] bhavPositions;
    /**
     * 0 selects the boy's block and 1 the girl's, both in the arrays and in houseNames and
     * bhavDetails.
     */
    private int gender;
    private Button boyButton;
    private Button girlButton;
    private ListView planetList;
    /**
     * Rebuilt by each refreshBhavLists call and read by the adapters when rows are drawn, so rows
     * always use the latest widths.
     */
    int[] columnWidths;
    private ListView headerList;
    /**
     * Passed back as "mnucnt"; finishWithSelection adds one before returning it.
     */
    private int menuCount;
    public Bundle extras;
    /**
     * Highest planet index tested, so defaultPlanet+1 planets are placed into bhavs.
     */
    private int defaultPlanet;
    private Banner startAppBanner;
    boolean isRegistered;
    private Button bhavDetailsButton;
    private HorizontalScrollView scrollView;
    /**
     * Used only for its name tables, separators and styling helpers; textSizeMode is set from
     * "deffonts" before initStrings loads strings from the assets.
     */
    private AstroBaseActivity astroStyler;
    private int setYear;


    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_bhav);


        // Every field below is read from this bundle, so the screen cannot start without extras.
        extras = getIntent().getExtras();

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        //Retrieve additional data from bundle items
        houseNames = extras.getStringArray("hnam");

        bhavDetails = extras.getStringArray("bdtl");

        mainMenu=extras.getInt("mainmenu");
        menuCount = extras.getInt("mnucnt");
        defaultPlanet=extras.getInt("defplnt");
        astroStyler = new AstroBaseActivity() {};
        astroStyler.textSizeMode = extras.getInt("deffonts");
        astroStyler.initStrings(getAssets());
        setYear = extras.getInt("setyear");

        isRegistered = extras.getBoolean("register");

        LinearLayout LLBDOpt = (LinearLayout) findViewById(R.id.llBDOpt);

        //Hide the banner for registered users, otherwise show the options layout
        if (isRegistered) {
            startAppBanner = (Banner) findViewById(R.id.startAppBannerBD);
            startAppBanner.hideBanner();
        }
        else {
            LLBDOpt.setVisibility(View.VISIBLE);
        }


        //Assign all view object variables
        headerText = (TextView) findViewById(R.id.txtBDHead);
        genderHeader = (TextView) findViewById(R.id.txtBDGHeader);

        boyButton = (Button) findViewById(R.id.btnBDBoy);
        girlButton = (Button) findViewById(R.id.btnBDGirl);

        LinearLayout LLbdgender = (LinearLayout) findViewById(R.id.LLBDgender);

        planetList = (ListView) findViewById(R.id.lstBD);
        headerList = (ListView) findViewById(R.id.lstBDHdr);

        scrollView = (HorizontalScrollView) findViewById(R.id.hsvHRS);
        bhavDetailsButton = (Button) findViewById(R.id.btnHRSbhavdtls);
        bhavDetailsButton.setBackgroundColor(Color.LTGRAY);

        // The header list holds one non-interactive title row drawn with the same row layout as
        // the body, so its cells line up with planetList.
        headerList.setEnabled(false);
        headerList.setFocusable(false);


        //For calculations
        planetPositions = extras.getDoubleArray("position");
        houseCusps = extras.getDoubleArray("housecusp");
        bhavPositions = extras.getDoubleArray("bhav");

        //Hide the gender selector for the horoscope and panchang menus
        if (mainMenu==1 || mainMenu==3) {
            LLbdgender.setVisibility(View.GONE);
        }
        else if (mainMenu==2) {
            genderHeader.setText(astroStyler.boyDetailsTitle);
        }

        astroStyler.applyTextStyle(new TextView[]{genderHeader});
        // Must be set before refreshBhavLists, which picks the data block from it.
        gender=0;//Indicating boy's details is displayed by default

        //Create all variable data
        refreshBhavLists();


        //Resize the display button with the length of the screen
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(5, 5);

        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int dispWidth = dm.widthPixels;

        // Example: a 1080-pixel-wide screen gives a button width of 432 and a height of 432*3/17 =
        // 76 in integer maths.
        int bWidth = dispWidth * 2/5;
        lp = new LinearLayout.LayoutParams(5, 5);
        int bHeight = bWidth * 3/17;

        lp.height=bHeight;
        lp.width=bWidth;
        lp.leftMargin=5;

        // Both buttons share one LayoutParams object, so they always get the same size.
        boyButton.setLayoutParams(lp);
        girlButton.setLayoutParams(lp);

        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.BDDrawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        // The drawer and navigation view are null-checked, so a layout without them still opens.
        if (drawer!=null) {
            drawer.setDrawerListener(toggle);
        }
        toggle.syncState();

        NavigationView navigationView = (NavigationView) findViewById(R.id.BDNav_view);
        if (navigationView!=null) {
            navigationView.setNavigationItemSelectedListener(this);
        }

        // The screen stays on while this activity's window is shown.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Pass the navigation result of the started activity back to the caller
        if (resultCode==RESULT_OK)  {
            int results = data.getIntExtra("result", 0);
            if (results==111 || results==112 || results==113) {
                Intent intent = getIntent();
                intent.putExtra("result", results);
                setResult(RESULT_OK, intent);
                finish();
            }
        }
    }



    @Override
    public void onBackPressed() {
        // Finishes without calling setResult itself, so the caller gets whatever result was set
        // earlier, or a cancel.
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
        // Every action bar item is consumed without doing anything.
        return true;
    }

    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();

        // Home and exit store a "1" flag under "gohome" or "finish" in the "AstroPref"
        // preferences; commit writes it synchronously before finish.
        if (id == R.id.nav_first) {
            //Saving the Home preference
            SharedPreferences settings = getApplicationContext().getSharedPreferences("AstroPref", 0);
            SharedPreferences.Editor editor = settings.edit();
            editor.putString("gohome", "1");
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
            // Transit and settings start their screen, then at once set result 112 and finish this
            // one; the shared extras bundle is updated in place with the current menuCount.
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
            //Saving the finish preference
            SharedPreferences settings = getApplicationContext().getSharedPreferences("AstroPref", 0);
            SharedPreferences.Editor editor = settings.edit();
            editor.putString("finish", "1");
            editor.commit();
            finish();
        }

        // The drawer is closed for every item, including ones that have already called finish.
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.BDDrawer_layout);
        if (drawer!=null) {
            drawer.closeDrawer(GravityCompat.START);
        }


        return true;
    }


    public void openMenu(int menuID) {
        // A different menu starts birthactivity with "mainmenu" rewritten in this screen's own
        // extras and returns 112; the same menu only returns 111 and finishes without starting
        // anything.
        if (mainMenu!=menuID) {
            //close the present window and open the window selected
            Intent intent = new Intent(getBaseContext(), birthactivity.class);
            extras.putInt("mainmenu", menuID);//Save the menu option selected by user
            extras.putInt("mnucnt", menuCount);
            intent.putExtras(extras);
            startActivityForResult(intent, 102);
            Intent intentMain = getIntent();
            intentMain.putExtra("result", 112);
            setResult(RESULT_OK, intentMain);
            finish();
        }
        else {
            Intent intentMain = getIntent();
            intentMain.putExtra("result", 111);
            setResult(RESULT_OK, intentMain);
            finish();
        }
    }



    //Displays Boy's Birth details
    public void boybhav(View view) {
        // The early return skips rebuilding the lists when the chosen person is already shown.
        if (gender==0) {
            return;
        }
        genderHeader.setText(astroStyler.boyDetailsTitle);
        gender=0;
        refreshBhavLists();
    }

    //Displays Girl's Birth Details
    public void girlbhav(View view) {
        if (gender==1) {
            return;
        }
        genderHeader.setText(astroStyler.girlDetailsTitle);
        gender=1;
        refreshBhavLists();
    }

    private void refreshBhavLists() {
        int g = gender;
        // Example: "05!Mar!1990!07!45!PM" gives "05-Mar-1990" and "07:45 PM", matching the
        // dd-MMM-yyyy hh:mm aa pattern.
        String[] aBD = bhavDetails[g].split("!");
        String dtl = aBD[0]+"-"+aBD[1]+"-"+aBD[2];
        String tme = aBD[3]+":"+aBD[4]+" "+aBD[5];

        Date date = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy hh:mm aa", Locale.US);

        // If parsing fails, date keeps the current time, so the header shows the present moment
        // instead of failing.
        try {
            date = sdf.parse(dtl+" "+tme);
        } catch (ParseException pex) {
            //do nothing
        }

        // The header becomes the person's name plus the reformatted date, e.g. "Name 05-Mar-1990
        // 07:45 PM".
        dtl=houseNames[g]+" "+sdf.format(date);
        headerText.setText(dtl);

        ArrayList<HashMap<String, String>> mydataHdr = new ArrayList<HashMap<String, String>>();
        HashMap<String,String> header = new HashMap<String, String>();
        header.put("bhav", " HN");
        header.put("bhavsr", " Bhav");
        header.put("bhavsd", " Start");
        header.put("bhavmr", " Bhav");
        header.put("bhavmd", " Mid.");
        header.put("planet", " Planets In");
        mydataHdr.add(header);

        ArrayList<HashMap<String, String>> mydata = new ArrayList<HashMap<String, String>>();
        for(int i=0;i<12;i++){
            HashMap<String,String> item = new HashMap<String, String>();
            item.put("bhav", ""+ (i+1));

            // Sign index is the longitude divided by 30 and truncated, e.g. 95.5 gives 3, the
            // fourth short name; longitudes must lie in 0 up to but not including 360.
            item.put("bhavsr", astroStyler.rasiShortNames[(int) (bhavPositions[i+g*13]/30)]);
            item.put("bhavsd", " "+ astroStyler.formatSignDegree(bhavPositions[i+g*13],false));

            item.put("bhavmr", astroStyler.rasiShortNames[(int) (houseCusps[i+g*13]/30)]);
            item.put("bhavmd", " "+astroStyler.formatSignDegree(houseCusps[i+g*13],false));

            double nextBhavStarts;
            String planetsIn="";

            for (int j=0;j<=defaultPlanet;j++) {

                // Bhav i runs from its own start to the next bhav's start; house 12 ends where
                // house 1 begins.
                if (i<11) {
                    nextBhavStarts = bhavPositions[i+1+g*13];
                }
                else {
                    nextBhavStarts = bhavPositions[g*13];
                }

                // A start above the next start means the bhav crosses 0 degrees. Example: start
                // 350 and next 20 keep planets at 350 or above and below 20, so 5 is kept and 100
                // is skipped.
                if (bhavPositions[i+g*13]>nextBhavStarts) {
                    //Bhav wraps past 360 degrees
                    if (planetPositions[j+g*13]<bhavPositions[i+g*13] && planetPositions[j+g*13]>=nextBhavStarts) {
                        continue;
                    }
                }
                else {
                    // Normal case keeps only start < planet < next. Example: start 30 and next 60
                    // keep 45 but skip both 30 and 60.
                    if (bhavPositions[i+g*13]>=planetPositions[j+g*13] || planetPositions[j+g*13]>=nextBhavStarts) {
                        //Not in this bhav
                        continue;
                    }
                }

                // Names are joined with the styler's separator and a space, with no separator
                // before the first name.
                if (planetsIn.length()>0) {
                    planetsIn += astroStyler.commaSeparator + " ";
                }
                planetsIn += astroStyler.planetNames[j];
            }

            item.put("planet", planetsIn);
            mydata.add(item);
        }

        //Column widths scaled to the screen width
        double sw = extras.getInt("screenw")/400.0;
        columnWidths = new int[] {(int) (30*sw),(int) (58*sw),(int) (58*sw),(int) (58*sw),(int) (58*sw),(int) (130*sw),1};
        SimpleAdapter adapterHdr = new SimpleAdapter(this, mydataHdr, R.layout.rowbhav,
                new String[]{"bhav", "bhavsr", "bhavsd", "bhavmr", "bhavmd", "planet"},
                new int[]{R.id.BHAV_CELL, R.id.BHAVSTARTR_CELL, R.id.BHAVSTARTD_CELL, R.id.BHAVMIDR_CELL, R.id.BHAVMIDD_CELL, R.id.BHAVPLANETS_CELL}) {
            @Override
            public View getView(int pos, View inView, ViewGroup parent) {
                // Styling is applied each time a row view is produced, so reused views are
                // restyled with the current widths.
                View v = super.getView(pos, inView, parent);
                astroStyler.applyStyles(columnWidths,(ViewGroup) v);
                return v;
            }
            @Override
            public View getDropDownView(int pos, View inView, ViewGroup parent) {
                View v = super.getView(pos, inView, parent);
                astroStyler.applyStyles(columnWidths,(ViewGroup) v);
                return v;
            }
        };
        headerList.setAdapter(adapterHdr);

        //For alternate color coding
        SimpleAdapter adapter = new SimpleAdapter(this, mydata, R.layout.rowbhav,
                new String[]{"bhav", "bhavsr", "bhavsd", "bhavmr", "bhavmd", "planet"},
                new int[]{R.id.BHAV_CELL, R.id.BHAVSTARTR_CELL, R.id.BHAVSTARTD_CELL, R.id.BHAVMIDR_CELL, R.id.BHAVMIDD_CELL, R.id.BHAVPLANETS_CELL}) {
            @Override
            public View getView(int pos, View inView, ViewGroup parent) {
                View v = super.getView(pos, inView, parent);
                astroStyler.applyStyles(columnWidths, (ViewGroup) v);
                // Rows alternate background, with even positions pale yellow and odd ones
                // blue-grey, so house 1 is yellow.
                if (pos%2 == 1) {
                    v.setBackgroundColor(Color.rgb(184,204,228));
                }
                else {
                    v.setBackgroundColor(Color.rgb(255,235,156));
                }

                return v;
            }
            @Override
            public View getDropDownView(int pos, View inView, ViewGroup parent) {
                View v = super.getView(pos, inView, parent);
                astroStyler.applyStyles(columnWidths, (ViewGroup) v);
                return v;
            }
        };
        planetList.setAdapter(adapter);


    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // On each focus change the navigation strip scrolls so the bhav button sits about 100
        // pixels from the left edge.
        scrollView.scrollTo(bhavDetailsButton.getLeft()-100,0);

    }


    //Click handlers of the chart navigation buttons
    public void details(View view) {finishWithSelection(1);}
    public void chart(View view) {finishWithSelection(2);}
    public void bhava(View view) {}
    public void planetposition(View view) {finishWithSelection(3);}
    public void varga(View view) {finishWithSelection(5);}
    public void avtable(View view) {finishWithSelection(6);}
    public void avchart(View view) {finishWithSelection(7);}
    public void dasa(View view) {finishWithSelection(8);}
    public void shadbal(View view) {finishWithSelection(9);}
    public void kpsys(View view) {finishWithSelection(10);}
    public void otherdtl(View view) {finishWithSelection(11);}
    public void predict(View view) {finishWithSelection(12);}

    /**
     * The return Intent carries all extras plus the incremented "mnucnt", the chosen "mnuid" and
     * result 114; a code of 0 or below would only raise menuCount.
     */
    private void finishWithSelection(int mnusel) {
        menuCount++;
        if (mnusel>0) {
            Intent returnIntent = new Intent();
            returnIntent.putExtras(extras);
            returnIntent.putExtra("mnucnt", menuCount);
            returnIntent.putExtra("mnuid", mnusel);
            returnIntent.putExtra("result",114);
            setResult(RESULT_OK,returnIntent);
            finish();
        }
    }

}
