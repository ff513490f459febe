/*
 * Shows a table of varga chart placements for one of up to two people, built from data passed in
 * the launching intent. onCreate reads the names, birth details, varga array and menu state from
 * the extras, sets up the banner, the gender buttons and the drawer, then calls populateCharts.
 * populateCharts fills a one-row header list and a data list with one row per chart. The boy and
 * girl buttons change genderIndex and rebuild both lists. Navigation items and section buttons
 * finish this activity with a result code in the result intent, and onActivityResult passes codes
 * 111 to 113 back up to the caller.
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

public class vargaactivity extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener {
    private TextView headerText;
    private HorizontalScrollView scrollView;
    private ListView chartList, headerList;
    public Bundle extras;
    /**
     * mainMenu decides the gender row: 1 or 3 hides it, 2 shows it. openMainMenu compares against
     * it. menuCount is passed forward as "mnucnt" and is incremented once per section button
     * press.
     */
    private int setYear, mainMenu, menuCount;
    /**
     * Both arrays are indexed by genderIndex. Each birthDetails entry is a "!"-separated string
     * whose first six fields are day, month, year, hour, minute and AM/PM.
     */
    private String[] names, birthDetails;
    /**
     * Holds 13 ints per chart, of which the first 10 are read, and each value is an index into
     * rasiCodes. The second person's block starts at offset 350.
     */
    int[] vargaData;
    private Button detailsButton, boyButton, girlButton;
    private TextView genderHeader;
    private int genderIndex;// decides whether male or female chart to be displayed. initially 0, boy chart

    private AstroData chartHelper;          // handles chart logic
    /**
     * Twelve pixel widths: the chart-name column, ten planet columns, and a 1-pixel trailing
     * entry. They are recomputed on every populateCharts call and read by the adapters' getView.
     */
    int[] columnWidths;
    private Banner banner;

    /**
     * When true, the StartApp banner is hidden. When false, the llVDOpt layout is made visible
     * instead.
     */
    boolean registered;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_varga);

        // The activity expects to be started with extras. With a null bundle the getStringArray
        // call below throws.
        extras = getIntent().getExtras();
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        names = extras.getStringArray("hnam");
        birthDetails = extras.getStringArray("bdtl");
        setYear = extras.getInt("setyear");

        registered = extras.getBoolean("register");

        mainMenu = extras.getInt("mainmenu");
        menuCount = extras.getInt("mnucnt");

        chartHelper = new AstroData() {
        };
        chartHelper.textSizeMode = extras.getInt("deffonts");
        chartHelper.initStrings(getAssets());
        vargaData = extras.getIntArray("varga");

        LinearLayout ll = (LinearLayout) findViewById(R.id.llVDOpt);
        // Only one branch runs: registered users lose the banner, and everyone else gets the
        // llVDOpt layout shown.
        if (registered) {

            banner = (Banner) findViewById(R.id.startAppBannerVD);
            banner.hideBanner(); // hide ad

        } else ll.setVisibility(View.VISIBLE);
        headerText = (TextView) findViewById(R.id.txtVDHead);
        genderHeader = (TextView) findViewById(R.id.txtVDGHeader);
        boyButton = (Button) findViewById(R.id.btnVDBoy);
        girlButton = (Button) findViewById(R.id.btnVDGirl);
        scrollView = (HorizontalScrollView) findViewById(R.id.hsvHRS);
        detailsButton = (Button) findViewById(R.id.btnHRSvargadtls);
        detailsButton.setBackgroundColor(Color.LTGRAY);
        LinearLayout LLgender = (LinearLayout) findViewById(R.id.LLVDgender);
        chartList = (ListView) findViewById(R.id.lstVD); // List of all charts
        // header row of the chart table
        headerList = (ListView) findViewById(R.id.lstVDHdr);
        headerList.setEnabled(false);
        headerList.setFocusable(false);
        // For main menu values other than 1, 2 or 3, the gender row stays visible, but no title is
        // set here.
        if ((mainMenu == 1) || (mainMenu == 3))
            LLgender.setVisibility(View.GONE);
        else if (mainMenu == 2)
            genderHeader.setText(chartHelper.boyDetailsTitle);
        chartHelper.applyTextStyle(new TextView[]{genderHeader});
        // Must be 0 before populateCharts so that the first draw uses the first name and birth
        // entry, which matches the boy title set above.
        genderIndex = 0;
        populateCharts();

        // The initial 5x5 size is overwritten below, and the same params object is shared by both
        // buttons. Example: a display 1080 px wide gives width 432 and height 3*432/17 = 76.
        LinearLayout.LayoutParams bFill = new LinearLayout.LayoutParams(5, 5);
        DisplayMetrics metrics = new DisplayMetrics();
        int dispWidth;
        this.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        dispWidth = metrics.widthPixels;
        int BTNWIDTH = 2 * dispWidth / 5;
        int BTNHGHT = 3 * (BTNWIDTH) / 17;
        bFill.height = BTNHGHT;
        bFill.width = 2 * dispWidth / 5;
        bFill.leftMargin = 5;
        boyButton.setLayoutParams(bFill);
        girlButton.setLayoutParams(bFill);
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.VDDrawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        if (drawer != null)
            drawer.setDrawerListener(toggle);
        toggle.syncState();
        NavigationView navigationView = (NavigationView) findViewById(R.id.VDNav_view);
        if (navigationView != null)
            navigationView.setNavigationItemSelectedListener(this);
        // Keeps the display awake for as long as this window is shown.
        this.getWindow().addFlags(WindowManager.LayoutParams.
                FLAG_KEEP_SCREEN_ON);


    }

    /**
     * A child returning RESULT_OK with result 111, 112 or 113 makes this activity put the same
     * code into its own launching intent and finish. Any other code, or a cancelled result, leaves
     * it open. Data is assumed non-null when the result is OK.
     */
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        int res;
        if (resultCode == RESULT_OK) {
            res = data.getIntExtra("result", 0);
            if ((res == 111) || (res == 112) || (res == 113)) {
                Intent intent = this.getIntent();
                intent.putExtra("result", res);
                this.setResult(RESULT_OK, intent);
                this.finish();
            }
        }
    }

    public void onBackPressed() {

        // Finishes without calling setResult here, so the caller gets whatever result was last
        // set.
        this.finish();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menu) {
        // Consumes every options item without acting on it.
        return true;
    }

    @Override
    @SuppressWarnings("StatementWithEmptyBody")
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();

        // commit writes synchronously, so "gohome" is stored in AstroPref before the activity
        // finishes. This id matches none of the branches below, so execution goes on to close the
        // drawer.
        if (id == R.id.nav_first) {
            SharedPreferences sh;
            sh = this.getApplicationContext().getSharedPreferences("AstroPref", MODE_PRIVATE);
            SharedPreferences.Editor sp = sh.edit();
            sp.putString("gohome", "1");
            sp.commit();
            this.finish();
        }

        if (id == R.id.nav_horos) {
            openMainMenu(1);
        } else if (id == R.id.nav_mmatch) {
            openMainMenu(2);
        } else if (id == R.id.nav_panchang) {
            openMainMenu(3);
        } else if (id == R.id.nav_transit) {
            // Starts transitactivity for result and then immediately finishes with code 112. The
            // shared extras bundle is updated in place with the current menu count before it is
            // copied into the intent.
            Intent trIntent = new Intent(getBaseContext(), transitactivity.class);
            extras.putInt("mnucnt", menuCount);
            trIntent.putExtras(extras);
            startActivityForResult(trIntent, 101);
            Intent resultIntent = getIntent();
            resultIntent.putExtra("result", 112);
            setResult(RESULT_OK, resultIntent);
            this.finish();
        } else if (id == R.id.nav_setting) {
            Intent stIntent = new Intent(getBaseContext(), mainsettingsactivity.class);
            extras.putInt("mnucnt", menuCount);
            stIntent.putExtras(extras);
            startActivityForResult(stIntent, 101);
            Intent resultIntent = getIntent();
            resultIntent.putExtra("result", 112);
            setResult(RESULT_OK, resultIntent);
            this.finish();
        } else if (id == R.id.nav_exit) {
            // Same pattern as the home item, but stores "finish" = "1" before closing this screen.
            SharedPreferences mypref;
            mypref = this.getApplicationContext()
                    .getSharedPreferences("AstroPref", MODE_PRIVATE);
            SharedPreferences.Editor sp = mypref.edit();
            sp.putString("finish", "1");
            sp.commit();
            this.finish();
        }

        // Runs for every item, including the ones that have already called finish.
        DrawerLayout dl = (DrawerLayout) findViewById(R.id.VDDrawer_layout);
        if (dl != null)
            dl.closeDrawer(GravityCompat.START);
        return true;
    }

    /**
     * Choosing a different main menu starts birthactivity with the new "mainmenu" value and
     * reports 112. Choosing the current one reports 111 without starting anything. Both paths end
     * this activity.
     */
    public void openMainMenu(int mMenu) {
        Intent bIntent;
        if (mainMenu != mMenu) {
            bIntent = new Intent(getBaseContext(), birthactivity.class);
            // extras is changed in place, so any later intent built from it also carries the new
            // main menu.
            extras.putInt("mainmenu", mMenu);
            extras.putInt("mnucnt", menuCount);
            bIntent.putExtras(extras);
            startActivityForResult(bIntent, 102);
            Intent resultIntent = getIntent();
            resultIntent.putExtra("result", 112);
            setResult(RESULT_OK, resultIntent);
            this.finish();
        } else {
            Intent resultIntent = getIntent();
            resultIntent.putExtra("result", 111);
            setResult(RESULT_OK, resultIntent);
            this.finish();
        }
    }

    public void varga(View view) {
        // already on the varga screen
    }

    public void boyvarga(View view) {
        //display male chart

        if (genderIndex == 0) return;
        // The return above skips the rebuild when the boy chart is already showing.
        genderHeader.setText(chartHelper.boyDetailsTitle);
        genderIndex = 0;
        populateCharts();

    }

    public void girlvarga(View view) {
        //display female chart

        if (genderIndex == 1) return;
        genderHeader.setText(chartHelper.girlDetailsTitle);
        genderIndex = 1;
        populateCharts();
    }

    // fills the heading, the header row and the varga table of the selected person
    private void populateCharts() {
        int rasiPtr, planetPtr4vdf;
        int pIndex = 0;
        // Example: "05!Mar!1990!07!30!PM" becomes "05-Mar-1990" and "07:30 PM", which matches
        // "dd-MMM-yyyy hh:mm aa". Locale.US makes the month abbreviation parse as English.
        String[] tempDetails = birthDetails[genderIndex].split("!");
        String datestr = tempDetails[0] + "-" + tempDetails[1] + "-" + tempDetails[2];
        String timestr = tempDetails[3] + ":" + tempDetails[4] + " " + tempDetails[5];
        Date dDT = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy hh:mm aa", Locale.US);
        try {
            dDT = sdf.parse(datestr + " " + timestr);
        } catch (ParseException e) {
            // an unparsable date keeps the current time
        }
        // The date is reformatted with the same pattern, so the heading always shows the
        // normalized form, or the current time if parsing failed.
        String header = names[genderIndex] + " " + sdf.format(dDT);
        headerText.setText(header);
        // Column labels for the header row: a chart heading followed by the ten short planet
        // names, in the same order as planetNames.
        String dispWord[] = new String[]{
                " Chart",
                chartHelper.planetShortNames[0],
                chartHelper.planetShortNames[1],
                chartHelper.planetShortNames[2],
                chartHelper.planetShortNames[3],
                chartHelper.planetShortNames[4],
                chartHelper.planetShortNames[5],
                chartHelper.planetShortNames[6],
                chartHelper.planetShortNames[7],
                chartHelper.planetShortNames[8],
                chartHelper.planetShortNames[9]
        };

        // header row
        ArrayList< HashMap < String, String > > lsttmp =
                new ArrayList< HashMap<String, String> >();
        HashMap< String, String > item;
        // Offset of the selected person's block in vargaData: 0 for the first person and 350 for
        // the second.
        planetPtr4vdf = 350 * genderIndex;
        item = new HashMap<String, String>();
        // The header row uses the same keys as the data rows, so a single key-to-cell mapping
        // serves both adapters.
        item.put("chart", dispWord[0]);
        for (pIndex = 0; pIndex < 10; pIndex++)
            item.put(chartHelper.planetNames[pIndex], dispWord[pIndex + 1]);
        lsttmp.add(item);

        // one row per varga chart, 13 entries per chart in the varga data
        ArrayList< HashMap< String, String > > lstdf = new ArrayList< HashMap<String, String> >();
        HashMap< String, String > dispdf;
        // One row per entry in chartNames. Example: chart 2, planet 4, second person reads index
        // 13*2 + 4 + 350 = 380.
        for (rasiPtr = 0; rasiPtr < chartHelper.chartNames.length; rasiPtr++) {
            dispdf = new HashMap<String, String>();
            dispdf.put("chart", chartHelper.chartNames[rasiPtr]);
            for (pIndex = 0; pIndex < 10; pIndex++) {
                dispdf.put(chartHelper.planetNames[pIndex],
                        chartHelper.rasiCodes[vargaData[13 * rasiPtr + pIndex + planetPtr4vdf]]);
            }

            lstdf.add(dispdf);
        }
        // Widths scale with the "screenw" extra relative to 400. Example: screenw 800 gives mult
        // 2.0, a chart column of 160 and planet columns of 64. A missing extra reads as 0, so
        // every width except the last becomes 0.
        final int horizMarg = 80, vertMarg = 32;
        double mult = extras.getInt("screenw") / 400.0;
        columnWidths = new int[]{(int) (mult * horizMarg), (int) (mult * vertMarg),
                (int) (mult * vertMarg), (int) (mult * vertMarg), (int) (mult * vertMarg),
                (int) (mult * vertMarg), (int) (mult * vertMarg), (int) (mult * vertMarg),
                (int) (mult * vertMarg), (int) (mult * vertMarg), (int) (mult * vertMarg), 1};
        // Maps "chart" and the ten planet-name keys onto the eleven cells of the rowvrg layout.
        SimpleAdapter ada1 = new SimpleAdapter(this, lstdf,
                R.layout.rowvrg,
                new String[]{"chart", chartHelper.planetNames[0],
                        chartHelper.planetNames[1],
                        chartHelper.planetNames[2],
                        chartHelper.planetNames[3],
                        chartHelper.planetNames[4],
                        chartHelper.planetNames[5],
                        chartHelper.planetNames[6],
                        chartHelper.planetNames[7],
                        chartHelper.planetNames[8],
                        chartHelper.planetNames[9]
                },
                new int[]{R.id.CHART_CELL,
                        R.id.PLANET1_CELL,
                        R.id.PLANET2_CELL,
                        R.id.PLANET3_CELL,
                        R.id.PLANET4_CELL,
                        R.id.PLANET5_CELL,
                        R.id.PLANET6_CELL,
                        R.id.PLANET7_CELL,
                        R.id.PLANET8_CELL,
                        R.id.PLANET9_CELL,
                        R.id.PLANET10_CELL
                }
        ) {

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View view = super.getView(position, convertView, parent);

                chartHelper.applyStyles(columnWidths, (ViewGroup) view);

                // Alternates row colors: odd positions are light blue-grey and even positions are
                // pale yellow.
                if (position % 2 == 1)
                    view.setBackgroundColor(Color.rgb(184, 204, 228));
                else
                    view.setBackgroundColor(Color.rgb(255, 235, 156));
                return view;
            }

            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                View view = super.getView(position, convertView, parent);

                chartHelper.applyStyles(columnWidths, (ViewGroup) view);
                return view;
            }
        };
        chartList.setAdapter(ada1);

        // Uses the same layout, keys and columnWidths as the data list, so the disabled header
        // columns line up with the table columns below.
        SimpleAdapter ada4 = new SimpleAdapter(this, lsttmp,
                R.layout.rowvrg,
                new String[]{"chart", chartHelper.planetNames[0],
                        chartHelper.planetNames[1],
                        chartHelper.planetNames[2],
                        chartHelper.planetNames[3],
                        chartHelper.planetNames[4],
                        chartHelper.planetNames[5],
                        chartHelper.planetNames[6],
                        chartHelper.planetNames[7],
                        chartHelper.planetNames[8],
                        chartHelper.planetNames[9]
                },
                new int[]{R.id.CHART_CELL,
                        R.id.PLANET1_CELL,
                        R.id.PLANET2_CELL,
                        R.id.PLANET3_CELL,
                        R.id.PLANET4_CELL,
                        R.id.PLANET5_CELL,
                        R.id.PLANET6_CELL,
                        R.id.PLANET7_CELL,
                        R.id.PLANET8_CELL,
                        R.id.PLANET9_CELL,
                        R.id.PLANET10_CELL
                }
        ) {

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View view = super.getView(position, convertView, parent);

                chartHelper.applyStyles(columnWidths, (ViewGroup) view);

                return view;
            }

            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                View view = super.getView(position, convertView, parent);

                chartHelper.applyStyles(columnWidths, (ViewGroup) view);
                return view;
            }
        };
        headerList.setAdapter(ada4);

    }

    public void onWindowFocusChanged(boolean showstt) {
        super.onWindowFocusChanged(showstt);
        // Runs on every focus change, including when focus is lost. It scrolls the button strip so
        // that the details button sits 100 px from the left edge.
        scrollView.scrollTo(detailsButton.getLeft() - 100, 0);
    }

    /**
     * Each section button below only finishes this screen with a fixed menu id, and the caller
     * opens that section.
     */
    public void details(View view) {
        finishWithMenuId(1);
    }

    public void chart(View view) {
        finishWithMenuId(2);
    }

    public void planetposition(View view) {
        finishWithMenuId(3);
    }

    public void bhava(View view) {
        finishWithMenuId(4);
    }

    public void avtable(View view) {
        finishWithMenuId(6);
    }

    public void avchart(View view) {
        finishWithMenuId(7);
    }

    public void dasa(View view) {
        finishWithMenuId(8);
    }

    public void shadbal(View view) {
        finishWithMenuId(9);
    }

    public void kpsys(View view) {
        finishWithMenuId(10);
    }

    public void otherdtl(View view) {
        finishWithMenuId(11);
    }

    public void predict(View view) {
        finishWithMenuId(12);
    }

    /**
     * Returns a new intent holding a copy of extras plus the incremented count, the menu id and
     * result code 114. Every caller here passes a positive id. An id of zero or less would only
     * raise the count.
     */
    private void finishWithMenuId(int MenuId) {
        menuCount++;
        if (MenuId > 0) {
            Intent hrsIntent = new Intent();
            hrsIntent.putExtras(extras);
            hrsIntent.putExtra("mnucnt", menuCount);
            hrsIntent.putExtra("mnuid", MenuId);
            hrsIntent.putExtra("result", 114);
            setResult(RESULT_OK, hrsIntent);
            this.finish();

        }
    }
}
