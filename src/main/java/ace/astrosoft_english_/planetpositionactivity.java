/*
 * Shows a table of planet positions for one of up to two birth charts passed in through the
 * launching Intent, and hands navigation choices back to the caller as result codes. onCreate
 * reads the arrays from the extras, sets up the views and calls refreshTables, which rebuilds the
 * body and header list adapters for the chart picked by gender (0 or 1). In positions and
 * planetHouses each chart takes a block of 13 entries. The boy and girl buttons switch gender and
 * rebuild the tables. Drawer items and tab buttons either finish with a result code (111, 112 or
 * 114) or write a flag to the AstroPref preferences first, and onActivityResult passes codes 111
 * to 113 from children straight back up.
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

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class planetpositionactivity extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener {

    /**
     * The launching Intent's bundle; later code writes mainmenu and mnucnt into it before
     * forwarding it to a child or returning it, so those edits travel with every later hand-off.
     */
    public Bundle extras;

    private Button boyButton,girlButton,planetPosButton;
    private ListView planetList, headerList;
    /**
     * Each birthDetails entry is split on "!" into day, month, year, hour, minute and AM/PM,
     * matching the "dd-MMM-yyyy hh:mm aa" pattern used in refreshTables.
     */
    private String[] houseNames, birthDetails;
    private double[] positions, upgrahas;

    private TextView headerText,subHeaderText;

    private  AstroData data;
    /**
     * gender picks chart 0 or 1 and also serves as the array offset; defaultPlanet is the last
     * planet index shown, inclusive, so it yields defaultPlanet + 1 rows.
     */
    private int gender, defaultPlanet;
    /**
     * Parallel to positions, 13 per chart; a value above 0 is a 1-based index into planetStates,
     * and 0 means no status.
     */
    private int[] planetHouses;

    boolean registered;
    /**
     * Incremented by finishWithMenu and sent back as mnucnt with every hand-off.
     */
    private int menuCount;


    private int setYear,mainMenu;
    private HorizontalScrollView scrollView;
    private LinearLayout genderLayout;

    private Banner banner;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_planetposition);

        extras = getIntent().getExtras();

        Toolbar toolbar = (Toolbar)findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        houseNames = extras.getStringArray("hnam");
        birthDetails = extras.getStringArray("bdtl");
        planetHouses = extras.getIntArray("plnthouse");
        mainMenu = extras.getInt("mainmenu");
        menuCount = extras.getInt("mnucnt");
        defaultPlanet = extras.getInt("defplnt");
        setYear = extras.getInt("setyear");

        registered = extras.getBoolean("register");

        // textSizeMode is set before initStrings so the loaded strings and styles use the chosen
        // font size.
        data = new AstroData() {};
        data.textSizeMode = extras.getInt("deffonts");
        data.initStrings(getAssets());

        // Registered users get the banner hidden; otherwise the banner field stays null and is not
        // touched again.
        if(registered){
            banner = (Banner) findViewById(R.id.startAppBannerPP);
            banner.hideBanner();
        }

        headerText = (TextView)findViewById(R.id.txtPPHead);
        subHeaderText = (TextView)findViewById(R.id.txtPPGHeader);


        boyButton = (Button)findViewById(R.id.btnPPBoy);
        girlButton = (Button)findViewById(R.id.btnPPGirl);

        scrollView = (HorizontalScrollView)findViewById(R.id.hsvHRS);
        planetPosButton  = (Button) findViewById(R.id.btnHRSplntpos);
        planetPosButton.setBackgroundColor(Color.LTGRAY);

        genderLayout = (LinearLayout)findViewById(R.id.LLPPgender);

        planetList = (ListView) findViewById(R.id.lstPP);
        headerList = (ListView) findViewById(R.id.lstPPHdr);
        // The header list only shows the single column-title row, so it is disabled and
        // unfocusable and is never a selectable item.
        headerList.setEnabled(false);
        headerList.setFocusable(false);
        positions = extras.getDoubleArray("position");
        upgrahas = extras.getDoubleArray("upgraha");

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(5, 5);

        // Only menu 2 shows the boy and girl toggle; for any other menu the toggle is hidden and
        // gender stays 0, so only the first chart is ever shown.
        if (mainMenu == 2) {
            subHeaderText.setText(data.boyDetailsTitle);
        }else{
            genderLayout.setVisibility(View.GONE);
        }

        TextView noShow[] = {subHeaderText};
        data.applyTextStyle(noShow);


        // The tables must be built once here, because boypp returns early while gender is still 0.
        gender=0;
        refreshTables();

        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);

        // The divisions run left to right on ints, so a 1080 px wide screen gives 1080*2/5 = 432
        // px wide and 432*3/17 = 76 px high.
        int buttonWidth = (metrics.widthPixels * 2/5);
        int buttonHeight = buttonWidth * 3/17;


        params = new LinearLayout.LayoutParams(buttonWidth, buttonHeight);
        params.leftMargin = 5;

        boyButton.setLayoutParams(params);
        girlButton.setLayoutParams(params);

        // drawer
        final DrawerLayout drawer = (DrawerLayout) findViewById(R.id.PPDrawer_layout);
        // The toggle is created even when the drawer is null; it is only registered as listener
        // when the drawer exists.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        if (drawer != null) {
            drawer.setDrawerListener(toggle);
        }
        toggle.syncState();

        NavigationView navigationView = (NavigationView) findViewById(R.id.PPNav_view);
        if (navigationView != null) {
            navigationView.setNavigationItemSelectedListener(this);
        }

        // keep screen on
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Codes 111, 112 and 113 from a child are forwarded unchanged to this activity's caller
        // and close it, so a chain of screens unwinds; any other code keeps this screen open.
        if (resultCode == RESULT_OK) {
            int isInt = data.getIntExtra("result",0);
            if (isInt == 111 || isInt == 112 || isInt == 113) {
                Intent intent = getIntent();
                intent.putExtra("result",isInt);
                setResult(RESULT_OK, intent);
                finish();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Finishes without setting a result, so the caller gets whatever result was set earlier,
        // or RESULT_CANCELED if none was.
        finish();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.nav_first) {
            // go to first page
            SharedPreferences appPrefs = getApplicationContext().getSharedPreferences("AstroPref",0);
            // commit writes "gohome" synchronously so the flag is saved before finish returns
            // control to the previous screen.
            SharedPreferences.Editor editor = appPrefs.edit();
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
            // The child is started for result and this activity finishes straight away with code
            // 112, so the caller learns a new screen took over.
            Intent srnt = new Intent(getBaseContext(),transitactivity.class);
            extras.putInt("mnucnt", menuCount);
            srnt.putExtras(extras);
            startActivityForResult(srnt, 101);
            Intent intent = getIntent();
            intent.putExtra("result",112);
            setResult(RESULT_OK, intent);
            finish();
        } else if (id == R.id.nav_setting) {
            Intent srnt = new Intent(getBaseContext(),mainsettingsactivity.class);
            extras.putInt("mnucnt", menuCount);
            srnt.putExtras(extras);
            startActivityForResult(srnt, 101);
            Intent intent = getIntent();
            intent.putExtra("result",112);
            setResult(RESULT_OK, intent);
            finish();
        } else if (id == R.id.nav_exit) {
            SharedPreferences appPrefs = getApplicationContext().getSharedPreferences("AstroPref",0);
            SharedPreferences.Editor editor = appPrefs.edit();
            editor.putString("finish", "1");
            editor.commit();
            finish();
        }

        // Runs for every item, including those that already called finish.
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.PPDrawer_layout);
        if(drawer != null){
            drawer.closeDrawer(GravityCompat.START);
        }
        return true;
    }

    /**
     * Picking the menu already in use returns 111 without starting anything; another menu reopens
     * birthactivity with the new mainmenu in the shared extras and returns 112.
     */
    public void openMenu(int menuId) {
        if (mainMenu != menuId) {
            Intent srnt = new Intent(getBaseContext(), birthactivity.class);
            extras.putInt("mainmenu", menuId);
            extras.putInt("mnucnt", menuCount);
            srnt.putExtras(extras);
            startActivityForResult(srnt, 102);
            Intent intent = getIntent();
            intent.putExtra("result",112);
            setResult(RESULT_OK, intent);
            finish();
        } else {
            Intent intent = getIntent();
            intent.putExtra("result",111);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    /**
     * Returns early when the boy chart is already showing, so the adapters are not rebuilt for
     * nothing.
     */
    public void boypp(View v) {
        if (gender == 0) return;
        subHeaderText.setText(data.boyDetailsTitle);
        gender = 0;
        refreshTables();
    }

    public void girlpp(View v) {
        if (gender == 1) return;
        subHeaderText.setText(data.girlDetailsTitle);
        gender = 1;
        refreshTables();
    }

    /**
     * Rebuilds both adapters from the chart given by gender; it also sets columnWidths, which the
     * adapters read lazily when rows are drawn.
     */
    private void refreshTables() {
        int sno = gender;

        // Needs at least six "!"-separated fields, or the index reads below throw.
        String[] bdtl = birthDetails[sno].split("!");
        String bdate = bdtl[0] + "-" + bdtl[1] + "-" + bdtl[2];
        String bptime = bdtl[3] + ":" + bdtl[4] + " " + bdtl[5];

        // If parsing fails, parsed keeps the current time from new Date(), and the header shows
        // that.
        Date parsed = new Date();
        DateFormat df = new SimpleDateFormat("dd-MMM-yyyy hh:mm aa", Locale.US);
        try {
            parsed = df.parse(bdate + " " + bptime);
        } catch (ParseException e) {

        }

        // The header shows the house name followed by the birth moment reformatted with the same
        // pattern.
        headerText.setText(houseNames[sno] + " " + df.format(parsed));

        // This local list shadows the field data, which is why AstroData members are read through
        // this.data below.
        List<Map<String, String>> data = new ArrayList<Map<String, String>>();
        List<Map<String, String>> hdrdata = new ArrayList<Map<String, String>>();
        // A single row of column labels; the pada key is empty because starPadaLabel covers both
        // the star and pada columns.
        Map<String, String> datanum = new HashMap<String, String>();

        datanum.put("planet", this.data.planetLabel);
        datanum.put("rasi", this.data.rasiLabel);
        datanum.put("rasilord", this.data.lordLabel);
        datanum.put("degree", this.data.degreeLabel);
        datanum.put("star", this.data.starPadaLabel);
        datanum.put("pada", "");
        datanum.put("starlord", this.data.lordLabel);
        datanum.put("status", this.data.statusLabel);
        hdrdata.add(datanum);

        // ndata gets one row per planet from 0 to defaultPlanet, then one upagraha row; ndatanum
        // is not filled.
        List<Map<String, String>> ndata = new ArrayList<Map<String, String>>();
        Map<String, String> ndatanum = new HashMap<String, String>();

        // each chart holds 13 positions
        for (int i = 0; i <= defaultPlanet; i++) {
            datanum = new HashMap<String, String>();
            datanum.put("planet", this.data.planetShortNames[i]);
            // Sign index is longitude / 30 truncated, so 95.5 degrees gives sign 3, and the same
            // index picks the sign lord through signLordIndex.
            datanum.put("rasi", this.data.rasiShortNames[(int) (positions[i + sno * 13] / 30)]);
            datanum.put("rasilord", this.data.planetShortNames[this.data.signLordIndex[(int) (positions[i + sno * 13] / 30)]]);
            datanum.put("degree", " " + this.data.formatSignDegree(positions[i + sno * 13], false));
            // Multiplying by 0.075 divides by 13.333 degrees, the width of one of 27 stars, so
            // 95.5 degrees gives 7.1625 and star index 7.
            datanum.put("star", this.data.nakshatraNames[(int)(positions[i + sno * 13] * 0.075)]);
            datanum.put("pada", " " + this.data.getPada(positions[i + sno * 13]));
            datanum.put("starlord", this.data.getDasaLordShort(positions[i + sno * 13]));
            // planet too close to the sun
            int planetDebilite = 0;
            // Only planets 1 to 9 get a status; index 0 and anything from 10 on show blank.
            if (i > 0 && i < 10) {
                if (i > 1 && i < 8) {
                    // Planets 2 to 7 are compared with position 1 on the circle; the wrap steps
                    // fold the gap into 0 to 180. For example 350 and 5 give 345, then 15, which
                    // is under case 3's limit of 17, so it is flagged.
                    double diff = positions[1 + sno * 13] - positions[i + sno * 13];
                    if ( diff > 180) diff = 360 - diff;
                    if ( diff < -180) diff = diff + 360;
                    if (diff < 0) diff = diff * -1;
                    switch(i) {
                        case 2:
                            if (diff < 12) planetDebilite = 1;
                            break;
                        case 3:
                            if (diff < 17) planetDebilite = 1;
                            break;
                        case 4:
                            if (diff < 14) planetDebilite = 1;
                            break;
                        case 5:
                            if (diff < 11) planetDebilite = 1;
                            break;
                        case 6:
                            if (diff < 9) planetDebilite = 1;
                            break;
                        case 7:
                            if (diff < 15) planetDebilite = 1;
                            break;
                    }
                }
                // Unflagged planets show the state from planetHouses, or blank for 0; flagged ones
                // always show planetStates[7].
                if (planetDebilite == 0) {
                    datanum.put("status", planetHouses[i + sno * 13] > 0?this.data.planetStates[planetHouses[i + sno * 13] - 1]:"");
                } else {
                    datanum.put("status", this.data.planetStates[7]);
                }
            } else {
                datanum.put("status", "");
            }
            ndata.add(datanum);
        }

        // The extra row uses the chart's single upgrahas value (index sno) and runs the same sign,
        // star and lord lookups as the planet rows, with no status.
        datanum = new HashMap<String, String>();
        datanum.put("planet", this.data.mahaDasaAbbrev);
        datanum.put("rasi", this.data.rasiShortNames[(int) (upgrahas[sno] / 30)]);
        datanum.put("rasilord", this.data.planetShortNames[this.data.signLordIndex[(int) (upgrahas[sno] / 30)]]);
        datanum.put("degree", " " + this.data.formatSignDegree(upgrahas[sno], false));
        datanum.put("star", this.data.nakshatraNames[(int) (upgrahas[sno] * 0.075)]);
        datanum.put("pada", " " + this.data.getPada(upgrahas[sno]));
        datanum.put("starlord", this.data.getDasaLordShort(upgrahas[sno]));
        datanum.put("status", "");

        ndata.add(datanum);

        // Widths scale from a 400 px base, so screenw 800 gives factor 2.0 and a first column of
        // 53 * 2 = 106 px; both adapters share this array so header and body columns line up.
        double deffontfactor = extras.getInt("screenw") / 400.00;
        columnWidths = new int[]{(int) (53 * deffontfactor), (int) (53 * deffontfactor),(int) (53 * deffontfactor), (int) (58 * deffontfactor),(int) (55 * deffontfactor), (int) (18 * deffontfactor),(int) (53 * deffontfactor),(int) (53 * deffontfactor), 1 };

        // The key array and the cell-id array are matched by position, so the eight keys must stay
        // in the same order as the eight cells of rowpp.
        SimpleAdapter adapter = new SimpleAdapter(this, ndata,
                R.layout.rowpp,
                new String[]{"planet", "rasi", "rasilord", "degree", "star", "pada", "starlord", "status"},
                new int[]{R.id.PLANET_CELL, R.id.RASI_CELL, R.id.RASILORD_CELL, R.id.DEGREE_CELL, R.id.STAR_CELL, R.id.PADA_CELL, R.id.STARLORD_CELL, R.id.PLANETHOUSE_CELL}) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View view = super.getView(position, convertView, parent);

                //adjust style of the view using code.
                planetpositionactivity.this.data.applyStyles(columnWidths, (ViewGroup)view);

                // Rows alternate colours by position, light blue for odd rows and pale yellow for
                // even ones, and the header row is left unshaded.
                if ((position % 2) == 1) {
                    view.setBackgroundColor(Color.rgb(184, 204, 228));
                } else {
                    view.setBackgroundColor(Color.rgb(255, 235, 156));
                }

                return (view);
            }

            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                View view = super.getView(position, convertView, parent);

                //adjust style of the view using code.
                planetpositionactivity.this.data.applyStyles(columnWidths, (ViewGroup)view);
                return (view);
            }
        };
        planetList.setAdapter(adapter);

        // Uses the same row layout and styling as the body list so the single label row sits
        // exactly over the data columns.
        SimpleAdapter hdradapter = new SimpleAdapter(this, hdrdata,
                R.layout.rowpp,
                new String[]{"planet", "rasi", "rasilord", "degree", "star", "pada", "starlord", "status"},
                new int[]{R.id.PLANET_CELL, R.id.RASI_CELL, R.id.RASILORD_CELL, R.id.DEGREE_CELL, R.id.STAR_CELL, R.id.PADA_CELL, R.id.STARLORD_CELL, R.id.PLANETHOUSE_CELL}) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View view = super.getView(position, convertView, parent);

                //adjust style of the view using code.
                planetpositionactivity.this.data.applyStyles(columnWidths, (ViewGroup)view);

                return (view);
            }

            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                View view = super.getView(position, convertView, parent);

                //adjust style of the view using code.
                planetpositionactivity.this.data.applyStyles(columnWidths, (ViewGroup)view);
                return (view);
            }
        };
        headerList.setAdapter(hdradapter);
    }

    /**
     * Rebuilt on each refreshTables call before the adapters that read it are set.
     */
    int[] columnWidths;

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Scrolls the tab strip so the highlighted planet-position button sits about 100 px from
        // the left edge; this runs on every focus change.
        scrollView.scrollTo(planetPosButton.getLeft() - 100,0);
    }

    /**
     * Each tab handler returns a menu id to the caller through finishWithMenu, and the caller
     * decides which screen to show next.
     */
    public void details(View v) {
        finishWithMenu(1);
    }

    public void chart(View v) {
        finishWithMenu(2);
    }

    public void bhava(View v) {
        finishWithMenu(4);
    }

    public void varga(View v) {
        finishWithMenu(5);
    }

    public void avtable(View v) {
        finishWithMenu(6);
    }

    public void avchart(View v) {
        finishWithMenu(7);
    }

    public void dasa(View v) {
        finishWithMenu(8);
    }

    public void shadbal(View v) {
        finishWithMenu(9);
    }

    public void kpsys(View v) {
        finishWithMenu(10);
    }

    public void otherdtl(View v) {
        finishWithMenu(11);
    }

    public void predict(View v) {
        finishWithMenu(12);
    }

    /**
     * This is the current screen, so the tab does nothing.
     */
    public void planetposition(View v) {
    }

    /**
     * menuCount is raised before the check; every handler shown passes an id above 0, so each one
     * returns code 114 with the extras, mnucnt and mnuid, then finishes.
     */
    private void finishWithMenu(int menuId) {
        menuCount++;
        if (menuId > 0) {
            Intent returnIntent = new Intent();
            returnIntent.putExtras(extras);
            returnIntent.putExtra("mnucnt",menuCount);
            returnIntent.putExtra("mnuid",menuId);
            returnIntent.putExtra("result",114);
            setResult(RESULT_OK, returnIntent);
            finish();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every options item is reported as handled without taking any action.
        return true;
    }
}
