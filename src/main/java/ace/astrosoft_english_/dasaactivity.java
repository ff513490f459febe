/*
 * Shows a five-level table of nested periods, each split among nine lords, for one of two people
 * whose birth data arrives in the launching Intent's extras. onCreate reads those extras, sizes
 * the buttons and wires the listeners. Row clicks, level buttons and person switches all go
 * through showDasaLevel, which rebuilds the rows from the person's start date, one value in
 * positions, currentLevel and the selected indices level1Index to level4Index. Those indices are
 * shared state: showDasaLevel resets the deeper ones, row clicks move them, and advanceIndices
 * steps them when a level has no rows. Navigation choices end the activity with a result code from
 * 111 to 114 for the caller to act on.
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
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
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
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Locale;

/**
 * Registers itself as the drawer's item listener, so navigation picks arrive in
 * onNavigationItemSelected.
 */
public class dasaactivity extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener
{

    private TextView headerText;
    private TextView tableHeaderText;
    private ListView dasaList;
    private LinearLayout optionsLayout;
    /**
     * One heading name per person, indexed by genderIndex and shown before the formatted start
     * time.
     */
    private String[] headerNames;
    /**
     * Per person, a string whose first six '!'-separated fields are day, month abbreviation, year,
     * hour, minute and AM/PM; showDasaLevel parses them into the start date.
     */
    private String[] dasaTable;
    /**
     * Holds blocks of thirteen values per person; showDasaLevel reads only element 2 of the block,
     * at index 2 + 13 * genderIndex.
     */
    private double[] positions;
    private Button boyButton;
    private Button girlButton;
    private TextView genderHeader;
    private TextView dasaSequenceText;
    /**
     * 0 picks the first person (boy button) and 1 the second; it indexes headerNames, dasaTable
     * and the positions block.
     */
    public int genderIndex;
    /**
     * Click counter handed back to callers as "mnucnt"; finishWithMenu increments it before
     * returning.
     */
    public int clickCount;
    /**
     * Main menu this screen was opened from; value 2 shows the person selector, and openMenu
     * compares a new choice against it.
     */
    public int mainMenu;
    /**
     * Level from 1 to 5 that the list currently shows; set only by showDasaLevel and read by the
     * click handlers and advanceIndices.
     */
    public int currentLevel;
    public Bundle extras;
    /**
     * When true the banner is hidden and optionsLayout stays gone at every level.
     */
    boolean registered;

    public AstroData astroResources;
    private Button dasa1Button;
    private Button dasa2Button;
    private Button dasa3Button;
    private Button dasa4Button;
    private Button dasa5Button;
    public int setYear;
    /**
     * Selected lord index, 0 to 8, for each level; when a deeper level is built only the period
     * matching each of these is subdivided.
     */
    public int level1Index;
    public int level2Index;
    public int level3Index;
    public int level4Index;
    private Button detailsButton;
    private HorizontalScrollView scrollView;
    private Banner startAppBanner;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dasa);

        Intent intent = getIntent();
        // The launching Intent must carry extras: they are read below with no null check and
        // reused when results are sent back.
        extras = intent.getExtras();

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        headerNames = extras.getStringArray("hnam");
        dasaTable = extras.getStringArray("bdtl");
        mainMenu = extras.getInt("mainmenu");
        clickCount = extras.getInt("mnucnt");
        positions = extras.getDoubleArray("position");
        astroResources = new AstroData() {};
        astroResources.textSizeMode = extras.getInt("deffonts");
        setYear = extras.getInt("setyear");
        registered =  extras.getBoolean("register");
        astroResources.initStrings(getAssets());
        // Registered users get the banner hidden; the lookup happens only in that case.
        if(registered) {
            startAppBanner = (Banner) findViewById(R.id.startAppBannerdasa);
            startAppBanner.hideBanner();
        }
        optionsLayout = (LinearLayout) findViewById(R.id.llDASOpt);
        headerText = (TextView) findViewById(R.id.txtDASHead);
        dasaSequenceText = (TextView) findViewById(R.id.txtDAScdas);
        tableHeaderText = (TextView) findViewById(R.id.txtDASLVHead);
        genderHeader = (TextView) findViewById(R.id.txtDASGHeader);

        LinearLayout dasaGenderLayout = (LinearLayout) findViewById(R.id.LLDASgender);
        boyButton = (Button) findViewById(R.id.btnDASBoy);
        girlButton = (Button) findViewById(R.id.btnDASGirl);
        dasa1Button = (Button) findViewById(R.id.btnDasa1);
        dasa2Button = (Button) findViewById(R.id.btnDasa2);
        dasa3Button = (Button) findViewById(R.id.btnDasa3);
        dasa4Button = (Button) findViewById(R.id.btnDasa4);
        dasa5Button = (Button) findViewById(R.id.btnDasa5);
        scrollView = (HorizontalScrollView)findViewById(R.id.hsvHRS);
        detailsButton = (Button)findViewById(R.id.btnHRSdasadtls);
        detailsButton.setBackgroundColor(Color.LTGRAY);
        dasaList = (ListView) findViewById(R.id.listViewDAS);
        // The boy/girl selector appears only when opened from main menu 2; otherwise genderIndex
        // stays 0.
        if (mainMenu == 2)
            genderHeader.setText(astroResources.boyDetailsTitle);
        else
            dasaGenderLayout.setVisibility(View.GONE);


        astroResources.applyTextStyle(new TextView[]{});
        // Starts with the first person at level 1, which also seeds level1Index to level4Index
        // from the start value.
        genderIndex = 0;
        showDasaLevel(1);
        dasaList.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {

            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1,
                                    int position, long id)
            {
                // Level 5 is the deepest table, so its rows ignore clicks.
                if(currentLevel==5)
                    return;
                // on click on table row it refreshes the screen
                // with the details of planet
                if (currentLevel == 1) {
                    // showDasaLevel sets the current index to the lord of the first listed row,
                    // and rows follow in cyclic lord order, so adding the row position mod 9 gives
                    // the clicked lord; for example index 7 and position 3 give 1.
                    level1Index+=position;
                    level1Index%=9;
                }
                else if(currentLevel==2)
                {
                    level2Index+=position;
                    level2Index%=9;
                }
                else if(currentLevel==3)
                {
                    level3Index+=position;
                    level3Index%=9;
                }
                else if(currentLevel==4)
                {
                    level4Index+=position;
                    level4Index %= 9;
                }
                // Drills one level down into the clicked period.
                showDasaLevel(currentLevel+1);
            }
        });
        Button dbt;
        dbt = (Button) findViewById(R.id.btnDasa1);
        dbt.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View v)
            {
                showDasaLevel(1);
            }
        });
        dbt = (Button) findViewById(R.id.btnDasa2);
        dbt.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View v)
            {
                showDasaLevel(2);
            }
        });
        dbt = (Button) findViewById(R.id.btnDasa3);
        dbt.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View v)
            {
                // Jumping ahead builds each skipped level first, so its index is set to the first
                // period still running after the start date before the deeper level is drawn.
                if(currentLevel<2)
                    showDasaLevel(2);
                showDasaLevel(3);
            }
        });
        dbt = (Button) findViewById(R.id.btnDasa4);
        dbt.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View v)
            {
                if(currentLevel<2)
                    showDasaLevel(2);
                if(currentLevel<3)
                    showDasaLevel(3);
                showDasaLevel(4);
            }
        });
        dbt = (Button) findViewById(R.id.btnDasa5);
        dbt.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View v)
            {
                if(currentLevel<2)
                    showDasaLevel(2);
                if(currentLevel<3)
                    showDasaLevel(3);
                if(currentLevel<4)
                    showDasaLevel(4);
                showDasaLevel(5);
            }
        });

        // Five level buttons share the screen width less 40 px, each half as tall as it is wide;
        // at 1080 px wide that is 208 by 104.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(5, 5);
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);

        int tableItemWidth = (int)((metrics.widthPixels-40)/5);
        lp = new LinearLayout.LayoutParams(5, 5);
        // The same LayoutParams object is applied to all five level buttons.
        lp = (LinearLayout.LayoutParams)dasa1Button.getLayoutParams();
        lp.width = tableItemWidth;
        lp.height= tableItemWidth/2;
        dasa1Button.setLayoutParams(lp);
        dasa2Button.setLayoutParams(lp);
        dasa3Button.setLayoutParams(lp);
        dasa4Button.setLayoutParams(lp);
        dasa5Button.setLayoutParams(lp);

        // Person buttons are two fifths of the width and 3/17 of that high: at 1080 px, 432 by 76.
        int bottomTableItemWidth = (int)((metrics.widthPixels*2)/5);
        lp = new LinearLayout.LayoutParams(5,5 );
        lp.height= bottomTableItemWidth*3/17;
        lp.width = bottomTableItemWidth;
        lp.leftMargin=5;
        boyButton.setLayoutParams(lp);
        girlButton.setLayoutParams(lp);

        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.DASADrawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        if(drawer!=null)
            drawer.setDrawerListener(toggle);
        toggle.syncState();

        final NavigationView navigationView = (NavigationView) findViewById(R.id.DASANav_view);
        if(navigationView!=null)
            navigationView.setNavigationItemSelectedListener(this);
        // Keeps the screen awake while this activity is in front.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // Results 111, 112 and 113 from a child activity are passed on to this activity's caller,
        // so the whole chain of screens closes; any other result leaves this screen open.
        if(resultCode== Activity.RESULT_OK)
        {
            int result = data.getIntExtra("result",0);
            if(result==111||result==112||result==113) {
                Intent intent = getIntent();
                intent.putExtra("result", result);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        }
        return;
    }
    @Override
    public void onBackPressed()
    {
        // Finishes without setting a result.
        finish();
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // Consumes every action-bar item without acting on it.
        return true;
    }
    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(MenuItem item)
    {
        // Handle navigation view item clicks here.

        if(item.getItemId()== R.id.nav_first)
        {
            // Requests the home screen by committing "gohome" = "1" to the "AstroPref" preferences
            // and finishing; the id checks below still run and the drawer is closed before
            // returning.
            SharedPreferences.Editor editor = getApplicationContext().getSharedPreferences("AstroPref", 0).edit();
            editor.putString("gohome","1");
            editor.commit();
            finish();
        }
        int id = item.getItemId();
        if (id == R.id.nav_horos) {
            openMenu(1);
        } else if (id == R.id.nav_mmatch) {
            openMenu(2);
        } else if (id == R.id.nav_panchang) {
            openMenu(3);
        } else if (id == R.id.nav_transit) {
            // Starts the transit screen with the current extras, then reports 112 to this
            // activity's caller and finishes.
            Intent intent = new Intent(getBaseContext(), transitactivity.class);
            extras.putInt("mnucnt", clickCount);
            intent.putExtras(extras);
            startActivityForResult(intent, 101);
            intent = getIntent();
            intent.putExtra("result", 112);
            setResult(Activity.RESULT_OK, intent);
            finish();
        } else if (id == R.id.nav_setting) {
            // Same sequence as transit, but for the settings screen.
            Intent intent = new Intent(getBaseContext(), mainsettingsactivity.class);
            extras.putInt("mnucnt", clickCount);
            intent.putExtras(extras);
            startActivityForResult(intent, 101);
            intent = getIntent();
            intent.putExtra("result", 112);
            setResult(Activity.RESULT_OK, intent);
            finish();
        } else if (id == R.id.nav_exit)
        {
            // Commits "finish" = "1" to "AstroPref" before finishing this screen.
            SharedPreferences.Editor editor = getApplicationContext().getSharedPreferences("AstroPref", 0).edit();
            editor.putString("finish","1");
            editor.commit();
            finish();

        }
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.DASADrawer_layout);
        if(drawer!=null)
            drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    /**
     * Picking another main menu starts birthactivity with the new "mainmenu" value and reports
     * 112; picking the menu already open reports 111; both paths finish this activity.
     */
    public void openMenu(int mnu)
    {
        if (mainMenu != mnu)
        {
            Intent intent = new Intent(getBaseContext(), birthactivity.class);
            extras.putInt("mainmenu", mnu);
            extras.putInt("mnucnt", clickCount);
            intent.putExtras(extras);
            startActivityForResult(intent, 102);
            intent = getIntent();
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
    public void boydas(View v)
    {
        // Repeat taps do nothing; switching person redraws from level 1, which resets every
        // selected index.
        if (genderIndex == 0)
            return;
        genderHeader.setText(astroResources.boyDetailsTitle);
        genderIndex = 0;
        showDasaLevel(1);
    }

    public void girldas(View v)
    {
        if (genderIndex == 1)
            return;
        genderHeader.setText(astroResources.girlDetailsTitle);
        genderIndex = 1;
        showDasaLevel(1);
    }
    public void showDasaLevel(int layer) {
        // The options strip is shown only at levels 3 to 5 for users who are not registered.
        if (layer > 2&&!registered)
            optionsLayout.setVisibility(View.VISIBLE); //set visible
        else
            optionsLayout.setVisibility(View.GONE);
        int dson = genderIndex;
        String datString;
        String timString;
        String[] str;

        // Fields 0 to 5 are rebuilt into "dd-MMM-yyyy hh:mm aa"; if parsing fails, startDate keeps
        // the current time it was created with.
        str = dasaTable[dson].split("!");
        datString = str[0] + "-" + str[1] + "-" + str[2];
        timString = str[3] + ":" + str[4] + " " + str[5];
        Date startDate = new Date();
        // Locale.US makes month abbreviations and AM/PM parse the same whatever the device locale.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MMM-yyyy hh:mm aa", Locale.US);
        try
        {
            startDate = simpleDateFormat.parse(datString + " " + timString);
        } catch (ParseException e)
        {
        }
        // Setting the heading of the table.
        headerText.setText(headerNames[dson] + " " + simpleDateFormat.format(startDate));
        // currentLevel is set here, and the row click and level button handlers read it
        // afterwards.
        currentLevel = layer;
        // Level 5 rows hold one date and one time rather than a from/to pair, so its heading
        // leaves out the from label.
        if (currentLevel == 5)
            tableHeaderText.setText(astroResources.dasaLabel+ "       "+astroResources.dashSeparator+"       "+astroResources.toLabel);
        else
            tableHeaderText.setText(astroResources.dasaLabel + "          "+astroResources.fromLabel+"      "+astroResources.dashSeparator+"       "+astroResources.toLabel);
        tableHeaderText.setTypeface(astroResources.typeface);
        tableHeaderText.setTextSize(astroResources.normalTextSize);
        String[] dtd = astroResources.dasaLordNames;
        SimpleDateFormat format = new SimpleDateFormat("dd-MMM-yyyy HH:mm");
        SimpleDateFormat dasaDateFormat = new SimpleDateFormat("dd-MMM-yyyy");
        SimpleDateFormat dasaTime = new SimpleDateFormat("HH:mm");
        Calendar cal = GregorianCalendar.getInstance();
        cal.setTime(startDate);
        Date dat = startDate;
        String dasaSequenceStr;
        // Scaled by 3/40, the integer part mod 9 picks the first lord and the fraction is the
        // share of its period already elapsed at startDate; a value of 100 gives 7.5, so lord 7
        // with half gone.
        double dasa = positions[2 + 13 * dson] * 3.0 / 40.0;
        double dasadiff;
        int fdas = (int) (dasa % 9);
        dasadiff = (dasa % 1) * -1.0;
        // dat moves back by that elapsed share (half of dasaYears[7] in the example), so it marks
        // where the first lord's period began, at or before startDate.
        dat = astroResources.shiftDate(dat, dasadiff * astroResources.dasaYears[fdas]);
        ArrayList data = new ArrayList();
        HashMap hm;
        int cnt = 0;
        int i, j, k, l, m;
        int i1, i2, i3, i4, i5;
        double sum1, sum2, sum3, sum4, sum5;

        hm = new HashMap();
        // Level 1 shows the balance text; deeper levels overwrite it with the chain of lords
        // above.
        dasaSequenceStr = astroResources.balanceDasaLabel + astroResources.dashSeparator + astroResources.formatDasaBalance(positions[2+13*dson]);
        // Entering a level resets every deeper index to the one above it, so a deeper choice from
        // an earlier parent does not carry over.
        if (currentLevel == 1) {
            level1Index = fdas;
            level2Index = fdas;
            level3Index = fdas;
            level4Index = fdas;
        }else if(currentLevel == 2){
            level2Index = level1Index;
            level3Index = level1Index;
            level4Index = level1Index;
        }
        else if(currentLevel == 3){
            level3Index = level2Index;
            level4Index = level2Index;
        }
        else if(currentLevel == 4){
            level4Index = level3Index;
        }
        // Walks the nine top-level lords in cyclic order from the first lord, moving dat through
        // each period; only the branch whose index matches the selected one is subdivided, and
        // every other period is skipped by adding its full length.
        for (i = fdas; i < fdas + 9; i++)
        {
            i1 = i % 9;
            sum1 = astroResources.dasaYears[i1];
            if (currentLevel == 1)
            {
                Date dts = astroResources.shiftDate(dat, sum1);
                // Only periods ending after startDate are listed; the first listed one seeds the
                // deeper indices, and its from date is clipped to startDate.
                if(startDate.before(dts)) {
                    cnt++;
                    if(cnt==1) {
                        level2Index = i1;
                        level3Index = i1;
                        level4Index = i1;
                    }
                    hm = new HashMap();
                    hm.put("dasa", dtd[i1]);
                    if(startDate.before(dat))
                        hm.put("dasaf", " " + dasaDateFormat.format(dat));
                    else
                        hm.put("dasaf", " " +dasaDateFormat.format(startDate));
                    hm.put("dasat", " " + dasaDateFormat.format(dts));
                    data.add(hm);
                }
                // dat advances even for unlisted periods, so later rows start at the right time.
                dat = dts;
            }
            else
            {
                // Non-selected top-level periods are stepped over whole.
                if (i1 != level1Index) {
                    dat = astroResources.shiftDate(dat, sum1);
                } else
                {
                    for (j = 0; j < 9; j++)
                    {
                        i2 = i1 + j;
                        i2 %= 9;
                        // A sub-period lasts the parent's length times dasaYears[i]/120, and the
                        // nine sub-lords cycle from the parent's own lord.
                        sum2 = astroResources.dasaYears[i2]/120.0;
                        if (currentLevel == 2)
                        {
                            Date dts = astroResources.shiftDate(dat, sum1 * sum2);

                            if(startDate.before(dts)) {
                                cnt++;
                                if (cnt == 1) {
                                    level2Index = i2;
                                    level3Index = i2;
                                    level4Index = i2;
                                }
                                hm = new HashMap();
                                hm.put("dasa", dtd[i2]);
                                if(startDate.before(dat))
                                    hm.put("dasaf", " " + dasaDateFormat.format(dat));
                                else
                                    hm.put("dasaf", " " +dasaDateFormat.format(startDate));
                                hm.put("dasat", " " + dasaDateFormat.format(dts));
                                data.add(hm);
                                // The sequence text names the selected lords above the listed
                                // level.
                                dasaSequenceStr=dtd[level1Index];
                            }
                            dat=dts;
                        }
                        else
                        {
                            // Non-selected level-2 periods are stepped over by their full length.
                            if (i2 != level2Index) {
                                dat = astroResources.shiftDate(dat, sum1 * sum2);
                            } else
                            {
                                for (k = 0; k < 9; k++)
                                {
                                    i3 = i2 + k;
                                    i3 %= 9;
                                    sum3 = astroResources.dasaYears[i3]/120.0;
                                    if (currentLevel == 3)
                                    {
                                        // A level-3 length is the product of the three level
                                        // factors.
                                        Date dts = astroResources.shiftDate(dat, sum1 * sum2 * sum3);
                                        if(startDate.before(dts)) {
                                            cnt++;
                                            if (cnt == 1) {
                                                level3Index = i3;
                                                level4Index = i3;
                                            }
                                            hm = new HashMap();
                                            hm.put("dasa", dtd[i3]);
                                            if(startDate.before(dat))
                                                hm.put("dasaf", " " + dasaDateFormat.format(dat));
                                            else
                                                hm.put("dasaf", " " + dasaDateFormat.format(startDate));
                                            hm.put("dasat", " " + dasaDateFormat.format(dts));
                                            data.add(hm);
                                            dasaSequenceStr = dtd[level1Index]+astroResources.dashSeparator + dtd[level2Index];
                                        }
                                        dat = dts;
                                    }
                                    else
                                    {
                                        // Non-selected level-3 periods are stepped over whole.
                                        if (i3 != level3Index) {
                                            dat = astroResources.shiftDate(dat, sum1 * sum2 * sum3);
                                        } else
                                        {
                                            for (l = 0; l < 9; l++)
                                            {
                                                i4 = i3 + l;
                                                i4 %= 9;
                                                sum4 = astroResources.dasaYears[i4]/120.0;
                                                if (currentLevel == 4)
                                                {
                                                    // A level-4 length is the product of the four level
                                                    // factors.
                                                    Date dts = astroResources.shiftDate(dat, sum1 * sum2 * sum3 * sum4);
                                                    if(startDate.before(dts)) {
                                                        cnt++;
                                                        if (cnt == 1) {
                                                            level4Index = i4;
                                                        }
                                                        hm = new HashMap();
                                                        hm.put("dasa", dtd[i4]);
                                                        if(startDate.before(dat))
                                                            hm.put("dasaf", " " + dasaDateFormat.format(dat));
                                                        else
                                                            hm.put("dasaf", " " + dasaDateFormat.format(startDate));
                                                        hm.put("dasat", " " + dasaDateFormat.format(dts));
                                                        data.add(hm);
                                                        dasaSequenceStr = dtd[level1Index] + astroResources.dashSeparator + dtd[level2Index]+astroResources.dashSeparator + dtd[level3Index];
                                                    }
                                                    dat = dts;
                                                }
                                                else
                                                {
                                                    // This branch runs only at level 5, where just the
                                                    // selected level-4 period is divided into nine.
                                                    if(i4 == level4Index)
                                                    {
                                                        for (m = 0; m < 9; m++)
                                                        {
                                                            i5 = i4 + m;
                                                            i5 %= 9;
                                                            sum5 = astroResources.dasaYears[i5]/120.0;
                                                            if (currentLevel == 5)
                                                            {
                                                                // dat moves to the end of each level-5 sub-period
                                                                // before the check, so each row shows that end as a
                                                                // date in dasaf and a time in dasat.
                                                                dat = astroResources.shiftDate(dat, sum1 * sum2 * sum3 * sum4 * sum5);
                                                                if(startDate.before(dat)) {
                                                                    hm = new HashMap();
                                                                    hm.put("dasa", dtd[i5]);
                                                                    hm.put("dasaf", " "+dasaDateFormat.format(dat));
                                                                    hm.put("dasat", " "+dasaTime.format(dat));
                                                                    data.add(hm);
                                                                    cnt++;
                                                                }
                                                                // Set on every level-5 step, whether or not a row
                                                                // was added.
                                                                dasaSequenceStr = dtd[level1Index] + astroResources.dashSeparator + dtd[level2Index]+ astroResources.dashSeparator + dtd[level3Index] + astroResources.dashSeparator + dtd[level4Index];
                                                            }
                                                        }
                                                    }
                                                    else
                                                    {
                                                        // Non-selected level-4 periods are stepped over by
                                                        // their full length.
                                                        Date dts = astroResources.shiftDate(dat, sum1 * sum2 * sum3 * sum4);
                                                        dat = dts;
                                                    }

                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }

                }
            }

        }
        // No period at this level ends after startDate, so the selected branch lies entirely
        // before it; advanceIndices moves to the next branch and redraws until rows appear.
        if(cnt==0)
        {
            advanceIndices();
        }
        else {
            dasaSequenceText.setText(dasaSequenceStr);
            // Maps each row's "dasa", "dasaf" and "dasat" values onto the three cells of the
            // rowdasa layout.
            SimpleAdapter adapter = new SimpleAdapter(this, data,
                    R.layout.rowdasa, new String[]{"dasa",
                    "dasaf", "dasat"}, new int[]{R.id.DASA_CELL,
                    R.id.DASAF_CELL, R.id.DASAT_CELL})
            {
                // widths of the dasa, from and to cells in 400ths of the screen width
                int[] styleIds = new int[]{extras.getInt("screenw") * 120 / 400, extras.getInt("screenw") * 135 / 400,
                        extras.getInt("screenw") * 135 / 400};

                @Override
                public View getView(final int position, final View convertView, final ViewGroup parent) {
                    final View view = super.getView(position, convertView, parent);
                    final ViewGroup container = (ViewGroup) view;
                    astroResources.applyStyles(styleIds, container);
                    // Odd rows get a blue background and even rows a yellow one.
                    if (position % 2 == 1) {

                        view.setBackgroundColor(Color.rgb(184,204,228));
                    } else {

                        view.setBackgroundColor(Color.rgb(255, 235, 156));
                    }
                    return view;
                }
            };
            dasaList.setSelection(2);
            dasaList.setItemsCanFocus(true);
            dasaList.smoothScrollToPosition((int) dasaList.getSelectedItemId());
            // The adapter replaces the rows on every redraw.
            dasaList.setAdapter(adapter);
        }
    }
    /**
     * Moves the index one level above currentLevel to the next lord and carries upward: a child
     * sequence starts at its parent's lord, so wrapping back to the parent's index means all nine
     * children were tried and the parent advances too. At level 3 with level1Index 4 and
     * level2Index 3, level2Index becomes 4, matches level1Index, so both become 5.
     */
    private void advanceIndices()
    {
        // Level 1 has no parent index to advance.
        if(currentLevel==1)
            return;
        if(currentLevel==2)
        {
            level1Index+=1;
            level1Index%=9;
            level2Index=level1Index;
        }
        else if(currentLevel==3)
        {
            level2Index+=1;
            level2Index%=9;
            if(level1Index==level2Index)
            {
                level1Index+=1;
                level1Index%=9;
                level2Index=level1Index;
            }
            level3Index=level2Index;
            level4Index=level2Index;
        }
        else if(currentLevel==4)
        {
            level3Index+=1;
            level3Index%=9;
            if(level2Index==level3Index)
            {
                level2Index+=1;
                level2Index%=9;
                level3Index=level2Index;
                if(level1Index==level2Index)
                {
                    level1Index+=1;
                    level1Index%=9;
                    level2Index=level1Index;
                    level3Index=level1Index;
                }
            }
            level4Index=level3Index;
        }
        else if(currentLevel==5)
        {
            level4Index+=1;
            level4Index%=9;
            if(level3Index==level4Index)
            {
                level3Index+=1;
                level3Index%=9;
                level4Index=level3Index;
                if(level2Index==level3Index)
                {
                    level2Index+=1;
                    level2Index%=9;
                    level3Index=level2Index;
                    level4Index=level2Index;
                    if(level1Index==level2Index)
                    {
                        level1Index+=1;
                        level1Index%=9;
                        level2Index=level1Index;
                        level3Index=level1Index;
                        level4Index=level1Index;
                    }
                }
            }
        }
        // Redraws the same level with the advanced indices; the recursion ends once some period
        // ends after startDate.
        showDasaLevel(currentLevel);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Once the window has focus the strip is laid out, and it scrolls so the details button
        // sits 100 px from the left edge.
        scrollView.scrollTo(detailsButton.getLeft() - 100, 0);
    }

    public void dasa(View v)
    {
    }
    /**
     * Each handler below asks the caller to open another screen by its menu id.
     */
    public void details(View v)
    {
        finishWithMenu(1);
    }
    public void chart(View v)
    {
        finishWithMenu(2);
    }
    public void planetposition(View v)
    {
        finishWithMenu(3);
    }
    public void bhava(View v)
    {
        finishWithMenu(4);
    }
    public void varga(View v)
    {
        finishWithMenu(5);
    }
    public void avtable(View v)
    {
        finishWithMenu(6);
    }
    public void avchart(View v)
    {
        finishWithMenu(7);
    }
    public void shadbal(View v)
    {
            finishWithMenu(9);
    }
    public void kpsys(View v)
    {
            finishWithMenu(10);
    }
    public void otherdtl(View v)
    {
            finishWithMenu(11);
    }

    public void predict(View v)
    {
        finishWithMenu(12);
    }
    /**
     * Returns result 114 carrying the extras, the incremented "mnucnt" and the menu id as "mnuid",
     * and finishes so the caller can open that screen.
     */
    private void finishWithMenu(int menu)
    {
        clickCount++;
        if(menu>0)
        {
            Intent intent = new Intent();
            intent.putExtras(extras);
            intent.putExtra("mnucnt", clickCount);
            intent.putExtra("mnuid",menu);
            intent.putExtra("result",114);
            setResult(Activity.RESULT_OK, intent);
            finish();
        }
    }
}
