/*
 * Shows KP star-lord tables for one of two charts, using planet longitudes, house cusps, sunrise
 * times and birth strings that arrive in the launching Intent's extras. onCreate reads those
 * extras, builds the views and calls computeChart, which fills the shared lord, house and cusp
 * arrays for the chart chosen by gender. Each show method only reads those arrays and rebuilds a
 * pair of list adapters, one for a single header row and one for the body. The spinner picks which
 * show method runs, and the boy and girl buttons switch gender, recompute and redraw the same
 * table. Navigation choices end the screen either by writing a flag to shared preferences or by
 * setting a result code of 111, 112 or 114, some after starting another activity.
 */
package ace.astrosoft_english_;

import engine.Ephemeris;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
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
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import com.startapp.android.publish.ads.banner.Banner;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * Implements the drawer listener so that onNavigationItemSelected receives the taps from the
 * KPNav_view drawer, which onCreate registers.
 */
public class kpactivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    /**
     * Read once from the "register" extra: true hides the banner view, and false makes its
     * container visible.
     */
    boolean register; //Registered App?
    private int mainMenu; //Current main menu option
    /**
     * Anonymous subclass instance used as a holder of labels, planet names, lookup tables and
     * styling helpers; this screen never starts it as an activity.
     */
    public AstroBaseActivity astro;
    private Banner banner; //Start.io ads
    /**
     * The planet pair and the detail pair are shown one at a time: showDetails shows the two
     * detail lists and hides the planet lists, and every other show method does the reverse. Each
     * header list holds exactly one row.
     */
    private ListView planetList, planetHeaderList,detailList,detailHeaderList;
    private TextView headerText,genderHeader; //Chart Header
    private String[] horaNames; //Names shown in the header for each chart
    private String[] birthData; //Birth date and time for Boy & Girl
    /**
     * Three slots per planet index i (0..9) at i*3+1, i*3+2 and i*3+3, so the top index is 30 and
     * slot 0 is never written. The values come from nakshatraLords and are used to index
     * astro.planetNames.
     */
    private int[] planetNakshatras = new int[31]; //For each planet, star lord, sub lord and sub-sub lord
    /**
     * Same three-slot layout for the 12 cusps, filling indices 1..36. Slots 1..3 belong to the
     * first cusp, which showDetails reads as the ascendant.
     */
    private int[] cuspNakshatras = new int[37];
    public Bundle extras;//Main variables from menu
    /**
     * 0 selects the first chart and 1 the second. It offsets every read from planetPositions,
     * housecusps, sunrises, birthData and horaNames.
     */
    private int gender;
    private int setYear; //Selected year
    private Button boyButton, girlButton,kpsysButton; // Buttons for boy and girl
    /**
     * Scrolled in onWindowFocusChanged so that the highlighted KP button comes into view.
     */
    private HorizontalScrollView hrsScroll;
    private int navCount; //Number of navigation events to return to menu
    /**
     * For planets 1..9, the house number 1..12 that computeChart finds from the cusps, or 0 when
     * no house matched; index 0 is never computed.
     */
    private int[] planetSigns=new int[10];
    /**
     * For cusp index 0..11, the astro.signLordIndex entry of the sign the cusp falls in (cusp
     * longitude divided by 30, truncated); index 12 is never written.
     */
    private int[] cuspSigns=new int[13];
    public Ephemeris calc = new Ephemeris();
    /**
     * Each chart takes 13 consecutive slots, so the chart selected by gender starts at gender*13.
     * Only the first 10 slots of a chart are read as planets, and only the first 12 slots of
     * housecusps are read as cusps.
     */
    private double planetPositions[];
    private double housecusps[];
    /**
     * Working copy of the current chart's 12 cusps in slots 0..11, refilled by every computeChart
     * call; slot 12 stays 0.
     */
    private double cusps[]=new double[13];
    /**
     * Replaced by computeChart on every chart switch, then read by showDetails for the weekday and
     * the time of day.
     */
    private Date birthDate=new Date();
    /**
     * Reassigned by each show method before it creates its adapters. The adapters' getView reads
     * the field, not a copy, so the header and the body of one table share the same widths.
     */
    int[] cellSizes; //Cell widths for list views
    /**
     * Sunrise for each chart, indexed by gender and compared in showDetails against hours plus
     * minutes/60, so it is read as a decimal hour value.
     */
    private double[] sunrises;
    private Spinner submenuSpinner;

    /**
     * Ascending boundaries searched by computeChart after a longitude is reduced modulo 120. The
     * search stops at the first entry that is not below the longitude and steps back one, giving
     * the index of the last entry strictly below it. The final entry 120.0 stops the search for
     * any reduced longitude. That index divided by 81 selects the first lord, and its remainder
     * drives the other two.
     */
    private double[] degreeTable={0.0, 0.04537037, 0.175, 0.213888889, 0.278703704, 0.324074074, 0.440740741, 0.544444444,
            0.667592593, 0.777777778, 1.148148148, 1.259259259, 1.444444444, 1.574074074, 1.907407407, 2.203703704,
            2.555555556, 2.87037037, 3.0, 3.033333333, 3.088888889, 3.127777778, 3.227777778, 3.316666667, 3.422222222,
            3.516666667, 3.555555556, 3.666666667, 3.759259259, 3.824074074, 3.990740741, 4.138888889, 4.314814815,
            4.472222222, 4.537037037, 4.722222222, 4.777777778, 4.823148148, 4.939814815, 5.043518519, 5.166666667,
            5.276851852, 5.322222222, 5.451851852, 5.490740741, 5.555555556, 5.855555556, 6.122222222, 6.438888889,
            6.722222222, 6.838888889, 7.172222222, 7.272222222, 7.438888889, 7.555555556, 7.792592593, 8.074074074,
            8.325925926, 8.42962963, 8.725925926, 8.814814815, 8.962962963, 9.066666667, 9.333333333, 9.667592593,
            9.966666667, 10.08981481, 10.44166667, 10.54722222, 10.72314815, 10.8462963, 11.16296296, 11.44444444,
            11.71203704, 11.82222222, 12.13703704, 12.23148148, 12.38888889, 12.49907407, 12.78240741, 13.03425926,
            13.33333333, 13.7037037, 13.81481481, 14.0, 14.12962963, 14.46296296, 14.75925926, 15.11111111, 15.42592593,
            15.55555556, 15.58888889, 15.64444444, 15.68333333, 15.78333333, 15.87222222, 15.97777778, 16.07222222,
            16.11111111, 16.22222222, 16.31481481, 16.37962963, 16.5462963, 16.69444444, 16.87037037, 17.02777778,
            17.09259259, 17.27777778, 17.33333333, 17.3787037, 17.49537037, 17.59907407, 17.72222222, 17.83240741,
            17.87777778, 18.00740741, 18.0462963, 18.11111111, 18.41111111, 18.67777778, 18.99444444, 19.27777778,
            19.39444444, 19.72777778, 19.82777778, 19.99444444, 20.11111111, 20.34814815, 20.62962963, 20.88148148,
            20.98518519, 21.28148148, 21.37037037, 21.51851852, 21.62222222, 21.88888889, 22.22314815, 22.52222222,
            22.64537037, 22.99722222, 23.10277778, 23.2787037, 23.40185185, 23.71851852, 24.0, 24.26759259, 24.37777778,
            24.69259259, 24.78703704, 24.94444444, 25.05462963, 25.33796296, 25.58981481, 25.88888889, 25.93425926,
            26.06388889, 26.10277778, 26.16759259, 26.21296296, 26.32962963, 26.43333333, 26.55648148, 26.66666667,
            26.7, 26.75555556, 26.79444444, 26.89444444, 26.98333333, 27.08888889, 27.18333333, 27.22222222,
            27.33333333, 27.42592593, 27.49074074, 27.65740741, 27.80555556, 27.98148148, 28.13888889, 28.2037037,
            28.38888889, 28.44444444, 28.48981481, 28.60648148, 28.71018519, 28.83333333, 28.94351852, 28.98888889,
            29.11851852, 29.15740741, 29.22222222, 29.52222222, 29.78888889, 30.10555556, 30.38888889, 30.50555556,
            30.83888889, 30.93888889, 31.10555556, 31.22222222, 31.45925926, 31.74074074, 31.99259259, 32.0962963,
            32.39259259, 32.48148148, 32.62962963, 32.73333333, 33.0, 33.33425926, 33.63333333, 33.75648148,
            34.10833333, 34.21388889, 34.38981481, 34.51296296, 34.82962963, 35.11111111, 35.3787037, 35.48888889,
            35.8037037, 35.89814815, 36.05555556, 36.16574074, 36.44907407, 36.70092593, 37.0, 37.04537037, 37.175,
            37.21388889, 37.2787037, 37.32407407, 37.44074074, 37.54444444, 37.66759259, 37.77777778, 38.14814815,
            38.25925926, 38.44444444, 38.57407407, 38.90740741, 39.2037037, 39.55555556, 39.87037037, 40.0, 40.09259259,
            40.15740741, 40.32407407, 40.47222222, 40.64814815, 40.80555556, 40.87037037, 41.05555556, 41.11111111,
            41.15648148, 41.27314815, 41.37685185, 41.5, 41.61018519, 41.65555556, 41.78518519, 41.82407407,
            41.88888889, 42.18888889, 42.45555556, 42.77222222, 43.05555556, 43.17222222, 43.50555556, 43.60555556,
            43.77222222, 43.88888889, 44.12592593, 44.40740741, 44.65925926, 44.76296296, 45.05925926, 45.14814815,
            45.2962963, 45.4, 45.66666667, 46.00092593, 46.3, 46.42314815, 46.775, 46.88055556, 47.05648148,
            47.17962963, 47.4962963, 47.77777778, 48.04537037, 48.15555556, 48.47037037, 48.56481481, 48.72222222,
            48.83240741, 49.11574074, 49.36759259, 49.66666667, 49.71203704, 49.84166667, 49.88055556, 49.94537037,
            49.99074074, 50.10740741, 50.21111111, 50.33425926, 50.44444444, 50.81481481, 50.92592593, 51.11111111,
            51.24074074, 51.57407407, 51.87037037, 52.22222222, 52.53703704, 52.66666667, 52.7, 52.75555556,
            52.79444444, 52.89444444, 52.98333333, 53.08888889, 53.18333333, 53.22222222, 53.33333333, 53.3787037,
            53.49537037, 53.59907407, 53.72222222, 53.83240741, 53.87777778, 54.00740741, 54.0462963, 54.11111111,
            54.41111111, 54.67777778, 54.99444444, 55.27777778, 55.39444444, 55.72777778, 55.82777778, 55.99444444,
            56.11111111, 56.34814815, 56.62962963, 56.88148148, 56.98518519, 57.28148148, 57.37037037, 57.51851852,
            57.62222222, 57.88888889, 58.22314815, 58.52222222, 58.64537037, 58.99722222, 59.10277778, 59.2787037,
            59.40185185, 59.71851852, 60.0, 60.26759259, 60.37777778, 60.69259259, 60.78703704, 60.94444444,
            61.05462963, 61.33796296, 61.58981481, 61.88888889, 61.93425926, 62.06388889, 62.10277778, 62.16759259,
            62.21296296, 62.32962963, 62.43333333, 62.55648148, 62.66666667, 63.03703704, 63.14814815, 63.33333333,
            63.46296296, 63.7962963, 64.09259259, 64.44444444, 64.75925926, 64.88888889, 64.92222222, 64.97777778,
            65.01666667, 65.11666667, 65.20555556, 65.31111111, 65.40555556, 65.44444444, 65.55555556, 65.64814815,
            65.71296296, 65.87962963, 66.02777778, 66.2037037, 66.36111111, 66.42592593, 66.61111111, 66.66666667,
            66.96666667, 67.23333333, 67.55, 67.83333333, 67.95, 68.28333333, 68.38333333, 68.55, 68.66666667,
            68.9037037, 69.18518519, 69.43703704, 69.54074074, 69.83703704, 69.92592593, 70.07407407, 70.17777778,
            70.44444444, 70.7787037, 71.07777778, 71.20092593, 71.55277778, 71.65833333, 71.83425926, 71.95740741,
            72.27407407, 72.55555556, 72.82314815, 72.93333333, 73.24814815, 73.34259259, 73.5, 73.61018519,
            73.89351852, 74.14537037, 74.44444444, 74.48981481, 74.61944444, 74.65833333, 74.72314815, 74.76851852,
            74.88518519, 74.98888889, 75.11203704, 75.22222222, 75.59259259, 75.7037037, 75.88888889, 76.01851852,
            76.35185185, 76.64814815, 77.0, 77.31481481, 77.44444444, 77.47777778, 77.53333333, 77.57222222,
            77.67222222, 77.76111111, 77.86666667, 77.96111111, 78.0, 78.11111111, 78.2037037, 78.26851852, 78.43518519,
            78.58333333, 78.75925926, 78.91666667, 78.98148148, 79.16666667, 79.22222222, 79.26759259, 79.38425926,
            79.48796296, 79.61111111, 79.7212963, 79.76666667, 79.8962963, 79.93518519, 80.0, 80.23703704, 80.51851852,
            80.77037037, 80.87407407, 81.17037037, 81.25925926, 81.40740741, 81.51111111, 81.77777778, 82.11203704,
            82.41111111, 82.53425926, 82.88611111, 82.99166667, 83.16759259, 83.29074074, 83.60740741, 83.88888889,
            84.15648148, 84.26666667, 84.58148148, 84.67592593, 84.83333333, 84.94351852, 85.22685185, 85.4787037,
            85.77777778, 85.82314815, 85.95277778, 85.99166667, 86.05648148, 86.10185185, 86.21851852, 86.32222222,
            86.44537037, 86.55555556, 86.92592593, 87.03703704, 87.22222222, 87.35185185, 87.68518519, 87.98148148,
            88.33333333, 88.64814815, 88.77777778, 88.81111111, 88.86666667, 88.90555556, 89.00555556, 89.09444444,
            89.2, 89.29444444, 89.33333333, 89.44444444, 89.53703704, 89.60185185, 89.76851852, 89.91666667,
            90.09259259, 90.25, 90.31481481, 90.5, 90.55555556, 90.60092593, 90.71759259, 90.8212963, 90.94444444,
            91.05462963, 91.1, 91.22962963, 91.26851852, 91.33333333, 91.63333333, 91.9, 92.21666667, 92.5, 92.61666667,
            92.95, 93.05, 93.21666667, 93.33333333, 93.66759259, 93.96666667, 94.08981481, 94.44166667, 94.54722222,
            94.72314815, 94.8462963, 95.16296296, 95.44444444, 95.71203704, 95.82222222, 96.13703704, 96.23148148,
            96.38888889, 96.49907407, 96.78240741, 97.03425926, 97.33333333, 97.3787037, 97.50833333, 97.54722222,
            97.61203704, 97.65740741, 97.77407407, 97.87777778, 98.00092593, 98.11111111, 98.48148148, 98.59259259,
            98.77777778, 98.90740741, 99.24074074, 99.53703704, 99.88888889, 100.2037037, 100.3333333, 100.3666667,
            100.4222222, 100.4611111, 100.5611111, 100.65, 100.7555556, 100.85, 100.8888889, 101.0, 101.0925926,
            101.1574074, 101.3240741, 101.4722222, 101.6481481, 101.8055556, 101.8703704, 102.0555556, 102.1111111,
            102.1564815, 102.2731481, 102.3768519, 102.5, 102.6101852, 102.6555556, 102.7851852, 102.8240741,
            102.8888889, 103.1888889, 103.4555556, 103.7722222, 104.0555556, 104.1722222, 104.5055556, 104.6055556,
            104.7722222, 104.8888889, 105.1259259, 105.4074074, 105.6592593, 105.762963, 106.0592593, 106.1481481,
            106.2962963, 106.4, 106.6666667, 106.9342593, 107.0444444, 107.3592593, 107.4537037, 107.6111111,
            107.7212963, 108.0046296, 108.2564815, 108.5555556, 108.6009259, 108.7305556, 108.7694444, 108.8342593,
            108.8796296, 108.9962963, 109.1, 109.2231481, 109.3333333, 109.7037037, 109.8148148, 110.0, 110.1296296,
            110.462963, 110.7592593, 111.1111111, 111.4259259, 111.5555556, 111.5888889, 111.6444444, 111.6833333,
            111.7833333, 111.8722222, 111.9777778, 112.0722222, 112.1111111, 112.2222222, 112.3148148, 112.3796296,
            112.5462963, 112.6944444, 112.8703704, 113.0277778, 113.0925926, 113.2777778, 113.3333333, 113.3787037,
            113.4953704, 113.5990741, 113.7222222, 113.8324074, 113.8777778, 114.0074074, 114.0462963, 114.1111111,
            114.4111111, 114.6777778, 114.9944444, 115.2777778, 115.3944444, 115.7277778, 115.8277778, 115.9944444,
            116.1111111, 116.3481481, 116.6296296, 116.8814815, 116.9851852, 117.2814815, 117.3703704, 117.5185185,
            117.6222222, 117.8888889, 118.2231481, 118.5222222, 118.6453704, 118.9972222, 119.1027778, 119.2787037,
            119.4018519, 119.7185185, 120.0};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Inflates the KP layout before any findViewById call below, since those lookups need the
        // content view in place.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kp);
        // extras is kept as a field because the navigation handlers later modify it (mnucnt,
        // mainmenu) and forward it to other activities.
        extras = this.getIntent().getExtras();
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // textSizeMode is set before initStrings, which receives the app's assets here, before any
        // astro label or name is read later in this method.
        astro  = new AstroBaseActivity() {};
        astro.textSizeMode=extras.getInt("deffonts");
        astro.initStrings(getAssets());
        // hnam and bdtl are indexed by gender, one entry per chart. Every chart switch reads them
        // again in computeChart.
        horaNames = extras.getStringArray("hnam");
        birthData = extras.getStringArray("bdtl"); //Dates for 2 charts
        mainMenu = extras.getInt("mainmenu");
        navCount = extras.getInt("mnucnt");
        setYear = extras.getInt("setyear");

        //Show banner ad if app is not registered
        register=extras.getBoolean("register");
        // Registered users have the banner hidden; for everyone else the container is made
        // visible, and the banner inside it keeps its layout state.
        LinearLayout llBanner = (LinearLayout) findViewById(R.id.llKPOpt);
        if (register) {
            banner = (Banner) findViewById(R.id.startAppBannerkp); //Start.io banner
            banner.hideBanner();
        } else {
            llBanner.setVisibility(ViewGroup.VISIBLE);
        }

        planetList = (ListView) findViewById(R.id.lstKP);
        planetHeaderList = (ListView) findViewById(R.id.lstKPHdr);
        // Header lists are disabled and made unfocusable so that they show column titles only; the
        // item click listener is attached to the body list alone.
        planetHeaderList.setEnabled(false);
        planetHeaderList.setFocusable(false);
        detailList = (ListView) findViewById(R.id.lstKP1);
        detailHeaderList = (ListView) findViewById(R.id.lstKPHdr1);
        detailHeaderList.setEnabled(false);
        detailHeaderList.setFocusable(false);
        headerText = (TextView) findViewById(R.id.txtKPHead);
//Show boy and girl buttons and titles
        genderHeader = (TextView) findViewById(R.id.txtKPGHeader);
        boyButton = (Button) findViewById (R.id.btnKPBoy);
        girlButton = (Button) findViewById(R.id.btnKPGirl);
        hrsScroll = (HorizontalScrollView) findViewById(R.id.hsvHRS);

//Highlight the KP system option
        kpsysButton = (Button) findViewById(R.id.btnHRSkpsys);
        kpsysButton.setBackgroundColor(Color.LTGRAY);
//Read Planet, Bhava and Kp data from parent activity
        sunrises=extras.getDoubleArray("sunrise");
        planetPositions = extras.getDoubleArray("position");
        housecusps = extras.getDoubleArray("housecusp");
        LinearLayout llKPgender= (LinearLayout) findViewById(R.id.LLKPgender);
        // The boy and girl row is removed for main menus 1 and 3, where only the first chart is
        // used. Menu 2 titles it for the boy. Any other value keeps the layout's own text.
        if (mainMenu==1 || mainMenu==3) {
            llKPgender.setVisibility(View.GONE);
        } else
        {
            if (mainMenu==2) {
                genderHeader.setText(astro.boyDetailsTitle);
            }
        }
        // Passes an empty array, so no view is listed for restyling by this call.
        TextView textViews[] = new TextView[] {};
        astro.applyTextStyle(textViews);
        // gender starts at the first chart. computeChart must run before the spinner is wired up
        // below, because every show method that the spinner triggers reads the arrays it fills.
        gender=0;
        computeChart(); //Compute KP Data


        submenuSpinner=(Spinner) findViewById(R.id.spnKPsubmenu);
        // Spinner titles whose first character is whitespace are shown trimmed, in the default
        // typeface; all the others use astro.typeface. Both branches apply the same caption size,
        // so only the font differs.
        ArrayAdapter<String> sadapter = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item,astro.significatorTitles){
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View v = super.getView(position, convertView, parent);
                TextView ttv = (TextView) v;
                if (Character.isSpace(ttv.getText().toString().charAt(0))) {
                    ttv.setText(ttv.getText().toString().trim());
                    ttv.setTypeface(Typeface.DEFAULT);
                    ttv.setTextSize(astro.captionTextSize);
                } else {
                    ttv.setTypeface(astro.typeface);
                    ttv.setTextSize(astro.captionTextSize);
                }
                return v;
            }

            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                // Same styling as getView, applied to the open dropdown list. It also adds a fixed
                // 10/20 pixel padding so the rows are easier to tap.
                View v = super.getDropDownView(position, convertView, parent);
                TextView ttv = (TextView) v;
                if (Character.isSpace(ttv.getText().toString().charAt(0))) {
                    ttv.setText(ttv.getText().toString().trim());
                    ttv.setTypeface(Typeface.DEFAULT);
                    ttv.setTextSize(astro.captionTextSize);
                } else {
                    ttv.setTypeface(astro.typeface);
                    ttv.setTextSize(astro.captionTextSize);
                }
                v.setPadding(10,20,10,20);
                return v;
            }
        };
        submenuSpinner.setAdapter(sadapter);

        // Spinner positions 0..4 map to the five show methods, and any other position leaves the
        // current table in place. boyKP and girlKP repeat the same mapping, so all three must
        // change together.
        submenuSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                int option=submenuSpinner.getSelectedItemPosition();
                if (option==0) {
                    showPlanets();
                }
                else if (option==1) {
                    showBhavas();
                }
                else if (option==2) {
                    showLevels();
                }
                else if (option==3) {
                    showBhavaLevels();
                }
                else if (option==4) {
                    showDetails();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // Active only while the planet table (option 0) is showing: tapping row i selects spinner
        // position i+2, and that selection fires the listener above. Row 0 leads to position 2
        // (showLevels), row 1 to showBhavaLevels and row 2 to showDetails. A row whose i+2 is not
        // below the spinner's item count does nothing.
        planetList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                int option=submenuSpinner.getSelectedItemPosition();
                if (option==0 && i+2<submenuSpinner.getCount())
                    submenuSpinner.setSelection(i+2);
            }
        });
//Adjust width of boy and girl buttons depending on screen width
        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(5,5);
        DisplayMetrics dp = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dp);
        // Each gender button is two fifths of the screen width wide and 3/17 of that tall. For
        // example, a width of 1080 px gives g = 432 and a height of 432*3/17 = 76 after integer
        // division.
        int g=dp.widthPixels;
        g=g*2/5;
        param = new LinearLayout.LayoutParams(5,5);
        param.height=(g*3/17);
        param.width=g;
        param.leftMargin=5;
        // Both buttons are given the same LayoutParams object, so they always end up the same
        // size.
        boyButton.setLayoutParams(param);
        girlButton.setLayoutParams(param);
//Navigation drawer
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.KPDrawer_layout);
        // The toggle ties the toolbar's navigation button to the drawer, and syncState matches its
        // icon to the drawer's current open or closed state. Both the drawer and the navigation
        // view are null-checked before use.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        if (drawer != null) {
            drawer.setDrawerListener(toggle);
        }
        toggle.syncState();
        NavigationView navigationView = (NavigationView) findViewById(R.id.KPNav_view);
        if (navigationView != null) {
            navigationView.setNavigationItemSelectedListener(this);
        }

        // Keeps the display on while this window is visible.
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON );
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) { //Return result to previous activity
        // Only RESULT_OK (-1) is examined. Result codes 111, 112 and 113 from a child are copied
        // into this activity's own Intent and set as its result, and then it finishes, so the code
        // passes up one more level. Any other code leaves this screen open.
        if (resultCode==-1) {
            int result = data.getIntExtra("result",0);
            if (result==111 || result==112 || result==113) { //Also send on result to parent activity
                Intent intent = getIntent();
                intent.putExtra("result",result);
                setResult(-1,intent);
                finish();
            }
        }
    }
    @Override
    public void onBackPressed() { //Return to parent activity
        // Finishes without calling setResult, so the caller gets the default cancelled result and
        // no result code.
        finish();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        // Returning true lets the inflated menu be shown; onOptionsItemSelected then handles every
        // item by doing nothing.
        return true;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handles drawer taps. Home and exit record a flag in the AstroPref preferences and
        // finish. Transit and settings start their activity with request code 101 and then finish
        // with result 112. The three menu items go through openMenu. In every case the drawer is
        // then closed.
        int id = item.getItemId();
        if (id == R.id.nav_first ) { //Return to menu
            // commit writes synchronously, so the "gohome" flag is stored before finish runs.
            SharedPreferences preferences = getApplicationContext().getSharedPreferences("AstroPref", MODE_PRIVATE);
            SharedPreferences.Editor editor = preferences.edit();
            editor.putString("gohome","1");
            editor.commit();
            finish();
        }
        if (id == R.id.nav_horos) { //Open Horoscope menu
            openMenu(1);
        } else if (id == R.id.nav_mmatch) { //Open marriage menu
            openMenu(2);
        } else if (id == R.id.nav_panchang) { //Open Panchang menu
            openMenu(3);
        } else if (id == R.id.nav_transit) { //Open Transit menu
            // extras is refreshed with the current navCount before it is passed on. This activity
            // then reports result 112 to its own caller and finishes right after starting
            // transitactivity.
            Intent intent = new Intent(getBaseContext(), transitactivity.class);
            extras.putInt("mnucnt", navCount);
            intent.putExtras(extras);
            startActivityForResult(intent, 101);
            Intent intent1 = getIntent();
            intent1.putExtra("result",112);
            setResult(-1,intent1);
            finish(); //Also return to parent activity
        } else if (id == R.id.nav_setting) {
            // Same sequence as the transit branch: start mainsettingsactivity with the current
            // extras, then report 112 and finish.
            Intent intent = new Intent(getBaseContext(), mainsettingsactivity.class); //Open Settings menu
            extras.putInt("mnucnt", navCount);
            intent.putExtras(extras);
            startActivityForResult(intent, 101);
            Intent intent1 = getIntent();
            intent1.putExtra("result",112);
            setResult(-1,intent1);
            finish(); //Also return to parent activity
        } else if (id == R.id.nav_exit) { //Exit program

            // Stores the "finish" flag synchronously before closing this screen; no result code is
            // set on this path.
            SharedPreferences preferences = getApplicationContext().getSharedPreferences("AstroPref", MODE_PRIVATE);
            SharedPreferences.Editor editor = preferences.edit();
            editor.putString("finish","1");
            editor.commit();
            finish();
        }
        // Runs after every branch, including those that already called finish, so the drawer is
        // closed no matter which item was picked.
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.KPDrawer_layout);
        if (drawer != null) {
            drawer.closeDrawer(GravityCompat.START);
        }
        return true;
    }
//Open selected menu
    public void openMenu(int menuid) {
        // A different menu rewrites mainmenu in the shared extras, starts birthactivity for it
        // with request code 102, and reports 112. Choosing the menu this screen was opened under
        // starts nothing and reports 111. For example, with mainMenu 1, openMenu(1) gives 111 and
        // openMenu(3) gives 112.
        if (mainMenu!=menuid) { //If selected menu is different from current menu
            Intent intent = new Intent(getBaseContext(), birthactivity.class);
            extras.putInt("mainmenu", menuid); //Current new chart type
            extras.putInt("mnucnt", navCount);
            intent.putExtras(extras);
            startActivityForResult(intent, 102); //Open landing (birth) menu for this option
            Intent intent1 = getIntent();
            intent1.putExtra("result",112);//Also return to parent activity
            setResult(-1,intent1);
            finish();
        } else { //Return to parent activity
            Intent intent1 = getIntent();
            intent1.putExtra("result",111);
            setResult(-1,intent1);
            finish(); //Also return to parent activity
        }
    }
    //Boy date, time, location, etc. button
    public void boyKP(View view) {
        // Returns early when the first chart is already shown, which avoids a recompute. Otherwise
        // it switches to gender 0, refills the shared arrays and redraws whichever of the five
        // tables the spinner currently selects.
        if (gender==0) return;
        genderHeader.setText(astro.boyDetailsTitle);
        gender=0;
        computeChart(); //Redo KP calculations for boy
        int option=submenuSpinner.getSelectedItemPosition();
        if (option==0) {
            showPlanets();
        }
        else if (option==1) {
            showBhavas();
        }
        else if (option==2) {
            showLevels();
        }
        else if (option==3) {
            showBhavaLevels();
        }
        else if (option==4) {
            showDetails();
        }
    }
    //Girl or current date, time, location, etc. button
    public void girlKP(View view) {
        // Mirror of boyKP for the second chart, gender 1, with the header set to the girl title.
        if (gender==1) return;
        genderHeader.setText(astro.girlDetailsTitle);
        gender=1;
        computeChart(); // Redo KP calculations for girl or transit date
        int option=submenuSpinner.getSelectedItemPosition();
        if (option==0) {
            showPlanets();
        }
        else if (option==1) {
            showBhavas();
        }
        else if (option==2) {
            showLevels();
        }
        else if (option==3) {
            showBhavaLevels();
        }
        else if (option==4) {
            showDetails();
        }
    }

    /**
     * Fills planetNakshatras, cusps, cuspSigns, planetSigns and cuspNakshatras for the chart
     * chosen by gender, and writes the header text. Every show method depends on these arrays, so
     * this must run after any change of gender and before the redraw.
     */
    public void computeChart() {
        int i, j,l1,l2;

        // Each birthData entry is split on '!' into at least six fields: day, month, year, hour,
        // minute and AM/PM marker. The first three are joined with '-' and the last three with ':'
        // and a space, to fit the pattern below.
        String temp1[] = birthData[gender].split("!"); //Split birth date and time parts
        String t0=temp1[0]+"-"+temp1[1]+"-"+temp1[2];
        String t1=temp1[3]+":"+temp1[4]+" "+temp1[5];
        birthDate=new Date();
        // Locale.US makes the month and AM/PM text parse the same way whatever the device locale
        // is.
        SimpleDateFormat df = new SimpleDateFormat("dd-MMM-yyyy hh:mm aa", Locale.US); //Convert to date
        try {
            // If parsing fails the exception is swallowed, and birthDate keeps the current time
            // set just above, so the header and the day lord then reflect the present moment.
            birthDate = df.parse(t0+" "+t1);
        } catch (ParseException e) {
        }

        // The header combines the chart's name with the parsed date, reformatted in the same
        // pattern, for example a name followed by "05-Mar-1990 07:15 AM".
        String s = horaNames[gender]+" ";
        s+=df.format(birthDate);
        headerText.setText(s);


        // The resets start at index 1 because slot 0 is never used by the lord arrays. Resetting
        // planetSigns matters because a house is written only when a match is found, so without it
        // a value left over from the other chart could survive.
        for (i=1;i<planetNakshatras.length;i++) { //Initialize planet Nakshatra list
            planetNakshatras[i]=0;
        }
        for (i=1;i<cuspNakshatras.length;i++) { //Initialize cusp Nakshatra list
            cuspNakshatras[i]=0;
        }
        for (i=1;i<planetSigns.length;i++) { //Initialize planet house list
            planetSigns[i]=0;
        }

        // The values index astro.planetNames, and the modular arithmetic below cycles through this
        // nine-entry sequence.
        int[] nakshatraLords={9, 6, 1, 2, 3, 8, 5, 7, 4}; //Dasa lords Ketu, Venus, Sun, Moon, Mars, Rahu, Jupiter, Saturn, Mercury
//Write planet Nakshatras
        int nakIndex=0;
        int nakSublordIndex=0;
        // All planet indices 0..9 get three lords here, although the house search further down
        // starts at planet 1.
        for (i=0;i<10;i++) {
            // Reducing modulo 120 maps every longitude into the span covered by degreeTable.
            double longitude = (planetPositions[i+gender*13]) % 120.0;
            l1=0; nakIndex=0;
            // Linear scan that stops at the first boundary not below the longitude; the decrement
            // that follows steps back to the last boundary below it.
            while (longitude>degreeTable[nakIndex]) {
                nakIndex++;
            }
            nakIndex--;
            // Example: a longitude of 0.1 passes 0.0 and 0.04537 and stops at 0.175 (index 2), so
            // nakIndex becomes 1. Then nakSublordIndex = 1/81 = 0, l1 = 1%81 = 1, l2 = (1/9+0)%9 =
            // 0 and l1 = (1+0)%9 = 1, giving the lords nakshatraLords[0], [0] and [1], which are
            // 9, 9 and 6.
            nakSublordIndex=nakIndex/81;
            l1=nakIndex%81;
            // l2 counts the 9-entry groups inside the 81-entry block, offset by the block index so
            // that the second sequence starts at the first lord. l1 then continues from l2 by the
            // position inside the group, each value wrapping at 9.
            l2=(l1/9+nakSublordIndex)%9;
            l1=(l1+l2)%9;
            // The three lords for planet i go into slots i*3+1 to i*3+3, in order: first lord,
            // second lord, third lord.
            planetNakshatras[i*3+1]=nakshatraLords[nakSublordIndex];
            planetNakshatras[i*3+2]=nakshatraLords[l2];
            planetNakshatras[i*3+3]=nakshatraLords[l1];
        }
        i=gender;
//Copy cusps and find the house of each planet
        for (i=0;i<12;i++) {
            cusps[i]=housecusps[i+gender*13];
            cuspSigns[i]=astro.signLordIndex[(int) (housecusps[i+gender*13]/30.0)];
        }
        // A planet belongs to house j+1 when its longitude lies in [cusps[j], cusps[j+1]). When
        // that span crosses 0 (cusps[j] greater than the next cusp), the test becomes above
        // cusps[j] or below the next cusp. For example, with cusp 12 at 350 and cusp 1 at 20, a
        // planet at 5 fails the plain test but passes the wrap test for j = 11, so it is given
        // house 12.
        for (i = 1; i < 10; i++) {
            double pos = planetPositions[i+gender*13];
            for (j = 0; j < 12; j++) {
                int j1 = (j + 1) % 12;
                if (pos >= cusps[j] && pos < cusps[j1])
                {
                    planetSigns[i] = j+1; break;
                }
                else
                {
                    if (cusps[j]>cusps[j1])
                    {
                        if (pos > cusps[j] || pos < cusps[j1])
                        {
                            planetSigns[i] = j+1; break;
                        }
                    }
                }
            }
        }
//Write cusp Nakshatras
        for (i=0;i<12;i++) {
            double longitude = (cusps[i]) % 120.0;
            l1=0; nakIndex=0;
            while (longitude>degreeTable[nakIndex]) {
                nakIndex++;
            }
            nakIndex--;
            nakSublordIndex=nakIndex/81;
            l1=nakIndex%81;
            l2=(l1/9+nakSublordIndex)%9;
            l1=(l1+l2)%9;
            cuspNakshatras[i*3+1]=nakshatraLords[nakSublordIndex];
            cuspNakshatras[i*3+2]=nakshatraLords[l2];
            cuspNakshatras[i*3+3]=nakshatraLords[l1];
        }
    }

    /**
     * Ten rows, one for each planet index 0..9: the planet name, the sign lord of its longitude,
     * and the three lords from planetNakshatras. Values are bound by key to the six cells of the
     * rowkp layout, and the sixth key is always an empty string.
     */
    public void showPlanets() {
        planetList.setVisibility(View.VISIBLE);
        planetHeaderList.setVisibility(View.VISIBLE);
        detailList.setVisibility(View.GONE);
        detailHeaderList.setVisibility(View.GONE);
        List<HashMap<String, String>> planetHeaderArray = new ArrayList<HashMap<String, String>>();
        HashMap<String, String> planetCell = new HashMap<String, String>();
        HashMap<String, String> headerRowCell = new HashMap<String, String>();
        headerRowCell.put("planet",astro.planetLabel);
        headerRowCell.put("signlord",astro.rasiLordLabel);
        headerRowCell.put("starlord",astro.starLordLabel);
        headerRowCell.put("starlord1",astro.snlLabel);
        headerRowCell.put("starlord2",astro.sssnlLabel);
        headerRowCell.put("planetdir","");
        planetHeaderArray.add(headerRowCell);

        List<HashMap<String, String>> planetArray = new ArrayList<HashMap<String, String>>();
        for (int i=0; i < 10; i++) {
            planetCell = new HashMap<String, String>();
            planetCell.put("planet", astro.planetNames[i]);
            planetCell.put("signlord",astro.getSignLord(planetPositions[i+gender*13], false));
            planetCell.put("starlord",astro.planetNames[planetNakshatras[i*3+1]]);
            planetCell.put("starlord1",astro.planetNames[planetNakshatras[i*3+2]]);
            planetCell.put("starlord2",astro.planetNames[planetNakshatras[i*3+3]]);
            planetCell.put("planetdir","");

            planetArray.add(planetCell);
        }
        // Scales a 400-unit design to the screen width from the "screenw" extra: four columns of
        // 79 units and the first column taking the rest. For example, screenw 800 gives a scale of
        // 2, columns of 158, and a first column of (400-316)*2 = 168, which sums to 800. The sixth
        // cell gets width 0.
        double widthScale=(double)extras.getInt("screenw")/400.0;
        int defCellWidth=(int)(79*widthScale);
        cellSizes=new int[]{(int)((400-4*79)*widthScale), defCellWidth, defCellWidth, defCellWidth, defCellWidth, 0};
        // Body rows get their widths from cellSizes and alternate between two background colours
        // by row parity, which makes the columns easier to follow.
        SimpleAdapter planetAdapter = new SimpleAdapter(this, planetArray,
                R.layout.rowkp, new String[]{"planet", "signlord","starlord","starlord1","starlord2","planetdir"}, new int[]{R.id.KPPLANET_CELL, R.id.KPSIGNL_CELL, R.id.KPSTARL_CELL,R.id.KPSTARSL_CELL, R.id.KPSTARSSL_CELL, R.id.KPDIR_CELL}){
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View view = super.getView(position, convertView, parent);
                astro.applyStylesAlt(cellSizes, (ViewGroup) view);
                if (position%2==1)
                {
                    view.setBackgroundColor(Color.rgb(184,204,228));
                }
                else
                {
                    view.setBackgroundColor(Color.rgb(255,235,156)); }
                return view;
            }
            // The dropdown view reuses getView with the same widths but without the parity
            // colours.
            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                View view = super.getView(position, convertView, parent);
                astro.applyStylesAlt(cellSizes, (ViewGroup) view);
                return view;
            }
        };

        planetList.setAdapter(planetAdapter);
        // The header row is styled with the same cellSizes, so its titles line up with the body
        // columns below.
        SimpleAdapter planetAdapter1 = new SimpleAdapter(this, planetHeaderArray,
                R.layout.rowkp, new String[]{"planet", "signlord","starlord","starlord1","starlord2","planetdir"}, new int[]{R.id.KPPLANET_CELL, R.id.KPSIGNL_CELL, R.id.KPSTARL_CELL,R.id.KPSTARSL_CELL, R.id.KPSTARSSL_CELL, R.id.KPDIR_CELL}){
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View view = super.getView(position, convertView, parent);
                astro.applyStylesAlt(cellSizes,(ViewGroup)view);
                return view;
            }
            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                View view = super.getView(position, convertView, parent);
                astro.applyStylesAlt(cellSizes,(ViewGroup)view);
                return view;
            }
        };
        planetHeaderList.setAdapter(planetAdapter1);
    }

    /**
     * Twelve rows, one for each cusp: the house number with a leading space, the sign lord of the
     * cusp, and the three lords from cuspNakshatras.
     */
    public void showBhavas() {
        planetList.setVisibility(View.VISIBLE);
        planetHeaderList.setVisibility(View.VISIBLE);
        detailList.setVisibility(View.GONE);
        detailHeaderList.setVisibility(View.GONE);
        List<HashMap<String, String>> planetHeaderArray = new ArrayList<HashMap<String, String>>();
        HashMap<String, String> planetCell = new HashMap<String, String>();
        HashMap<String, String> headerRowCell = new HashMap<String, String>();
        headerRowCell.put("bhav",astro.bhavaLabel);
        headerRowCell.put("signlord",astro.rasiLordLabel);
        headerRowCell.put("starlord",astro.starLordLabel);
        headerRowCell.put("starlord1",astro.snlLabel);
        headerRowCell.put("starlord2",astro.sssnlLabel);
        headerRowCell.put("planetdir","");
        planetHeaderArray.add(headerRowCell);

        List<HashMap<String, String>> planetArray = new ArrayList<HashMap<String, String>>();
        for (int i=0; i < 12; i++) {
            planetCell = new HashMap<String, String>();
            planetCell.put("bhav", " "+(i+1));
            planetCell.put("signlord",astro.getSignLord(cusps[i], false));
                planetCell.put("starlord", astro.planetNames[cuspNakshatras[i * 3 + 1]]);
                planetCell.put("starlord1", astro.planetNames[cuspNakshatras[i * 3 + 2]]);
                planetCell.put("starlord2", astro.planetNames[cuspNakshatras[i * 3 + 3]]);

            planetCell.put("planetdir","");

            planetArray.add(planetCell);
        }
        // Same scaling rule as showPlanets with 89-unit columns, so the first column gets
        // (400-356) = 44 units times the scale.
        double widthScale=(double)extras.getInt("screenw")/400.0;
        int defCellWidth=(int)(89*widthScale);
        cellSizes=new int[]{(int)((400-4*89)*widthScale), defCellWidth, defCellWidth, defCellWidth, defCellWidth, 0};
        SimpleAdapter planetAdapter = new SimpleAdapter(this, planetArray,
                R.layout.rowkp, new String[]{"bhav", "signlord","starlord","starlord1","starlord2","planetdir"}, new int[]{R.id.KPPLANET_CELL, R.id.KPSIGNL_CELL, R.id.KPSTARL_CELL,R.id.KPSTARSL_CELL, R.id.KPSTARSSL_CELL, R.id.KPDIR_CELL}){
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View view = super.getView(position, convertView, parent);
                astro.applyStylesAlt(cellSizes, (ViewGroup) view);
                if (position%2==1)
                {
                    view.setBackgroundColor(Color.rgb(184,204,228));
                }
                else
                {
                    view.setBackgroundColor(Color.rgb(255,235,156)); }
                return view;
            }
            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                View view = super.getView(position, convertView, parent);
                astro.applyStylesAlt(cellSizes, (ViewGroup) view);
                return view;
            }
        };

        planetList.setAdapter(planetAdapter);
        SimpleAdapter planetAdapter1 = new SimpleAdapter(this, planetHeaderArray,
                R.layout.rowkp, new String[]{"bhav", "signlord","starlord","starlord1","starlord2","planetdir"}, new int[]{R.id.KPPLANET_CELL, R.id.KPSIGNL_CELL, R.id.KPSTARL_CELL,R.id.KPSTARSL_CELL, R.id.KPSTARSSL_CELL, R.id.KPDIR_CELL}){
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View view = super.getView(position, convertView, parent);
                astro.applyStylesAlt(cellSizes,(ViewGroup)view);
                return view;
            }
            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                View view = super.getView(position, convertView, parent);
                astro.applyStylesAlt(cellSizes,(ViewGroup)view);
                return view;
            }
        };
        planetHeaderList.setAdapter(planetAdapter1);
    }

    /**
     * Nine rows for planets 1..9; index 0 is left out because computeChart gives it no house. The
     * columns are: the house of the planet's first lord, the planet's own house, the houses ruled
     * by that lord, and the houses ruled by the planet.
     */
    public void showLevels() {
        int starlord;
        planetList.setVisibility(View.VISIBLE);
        planetHeaderList.setVisibility(View.VISIBLE);
        detailList.setVisibility(View.GONE);
        detailHeaderList.setVisibility(View.GONE);
        List<HashMap<String, String>> planetHeaderArray = new ArrayList<HashMap<String, String>>();
        HashMap<String, String> planetCell = new HashMap<String, String>();
        HashMap<String, String> headerRowCell = new HashMap<String, String>();
        headerRowCell.put("planet",astro.planetLabel);
        headerRowCell.put("level1",astro.starlordInLabel);
        headerRowCell.put("level2",astro.planetInHouseLabel);
        headerRowCell.put("level3",astro.starlordOwnHousesLabel);
        headerRowCell.put("level4",astro.planetOwnHousesLabel);
        headerRowCell.put("planetdir","");
        planetHeaderArray.add(headerRowCell);

        List<HashMap<String, String>> planetArray = new ArrayList<HashMap<String, String>>();
        for (int i=1; i < 10; i++) {
            planetCell = new HashMap<String, String>();
            planetCell.put("planet", astro.planetShortNames[i]);
            starlord=planetNakshatras[i*3+1];
            // The first lord is itself a planet index, so planetSigns[starlord] is the house that
            // lord occupies. For example, a first lord of 6 shows planetSigns[6].
            planetCell.put("level1", ""+planetSigns[starlord]);
            planetCell.put("level2",""+planetSigns[i]);
            planetCell.put("level3",housesOf(starlord));
            planetCell.put("level4",housesOf(i));
            planetCell.put("planetdir","");

            planetArray.add(planetCell);
        }
        double widthScale=(double)extras.getInt("screenw")/400.0;
        // 84-unit columns leave (400-336) = 64 units for the first column, before scaling.
        int defCellWidth=(int)(84*widthScale);
        cellSizes=new int[]{(int)((400-4*84)*widthScale), defCellWidth, defCellWidth, defCellWidth, defCellWidth, 0};
        SimpleAdapter planetAdapter = new SimpleAdapter(this, planetArray,
                R.layout.rowkp, new String[]{"planet", "level1","level2","level3","level4","planetdir"}, new int[]{R.id.KPPLANET_CELL, R.id.KPSIGNL_CELL, R.id.KPSTARL_CELL,R.id.KPSTARSL_CELL, R.id.KPSTARSSL_CELL, R.id.KPDIR_CELL}){
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View view = super.getView(position, convertView, parent);
                astro.applyStylesAlt(cellSizes, (ViewGroup) view);
                if (position%2==1)
                {
                    view.setBackgroundColor(Color.rgb(184,204,228));
                }
                else
                {
                    view.setBackgroundColor(Color.rgb(255,235,156)); }
                return view;
            }
            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                View view = super.getView(position, convertView, parent);
                astro.applyStylesAlt(cellSizes, (ViewGroup) view);
                return view;
            }
        };

        planetList.setAdapter(planetAdapter);
        SimpleAdapter planetAdapter1 = new SimpleAdapter(this, planetHeaderArray, R.layout.rowkp,
                new String[]{"planet", "level1", "level2","level3", "level4", "planetdir"},
                new int[]{R.id.KPPLANET_CELL, R.id.KPSIGNL_CELL, R.id.KPSTARL_CELL,
                        R.id.KPSTARSL_CELL, R.id.KPSTARSSL_CELL, R.id.KPDIR_CELL}
        ){
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View view = super.getView(position, convertView, parent);
                astro.applyStylesAlt(cellSizes,(ViewGroup)view);
                return view;
            }
            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                View view = super.getView(position, convertView, parent);
                astro.applyStylesAlt(cellSizes,(ViewGroup)view);
                return view;
            }
        };
        planetHeaderList.setAdapter(planetAdapter1);
    }

    /**
     * Twelve rows for houses 1..12. Each row lists the planets whose first lord sits in the house,
     * the planets in the house, the planets whose first lord is the cusp's sign lord, and that
     * sign lord itself.
     */
    public void showBhavaLevels() {
        planetList.setVisibility(View.VISIBLE);
        planetHeaderList.setVisibility(View.VISIBLE);
        detailList.setVisibility(View.GONE);
        detailHeaderList.setVisibility(View.GONE);
        List<HashMap<String, String>> planetHeaderArray = new ArrayList<HashMap<String, String>>();
        HashMap<String, String> planetCell = new HashMap<String, String>();
        HashMap<String, String> headerRowCell = new HashMap<String, String>();
        headerRowCell.put("bhav",astro.bhavaLabel);
        headerRowCell.put("level1",astro.planetsInOccupantStarLabel);
        headerRowCell.put("level2",astro.planetsInLabel);
        headerRowCell.put("level3",astro.planetsInBhavalordStarLabel);
        headerRowCell.put("level4",astro.bhavaLordLabel);
        headerRowCell.put("planetdir","");
        planetHeaderArray.add(headerRowCell);

        List<HashMap<String, String>> planetArray = new ArrayList<HashMap<String, String>>();
        for (int i=1; i < 13; i++) {
            planetCell = new HashMap<String, String>();
            planetCell.put("bhav", " "+i);
            planetCell.put("level1",starLordNames(i));
            planetCell.put("level2",planetsInSign(i));
            planetCell.put("level3",cuspPlanets(i));
            // Row numbers run from 1 while cusps is 0-based, so house i reads cusps[i-1].
            planetCell.put("level4",astro.getSignLord(cusps[i-1],false));
            planetCell.put("planetdir","");

            planetArray.add(planetCell);
        }
        double widthScale=(double)extras.getInt("screenw")/400.0;
        // 90-unit columns leave (400-360) = 40 units for the first column, before scaling.
        int defCellWidth=(int)(90*widthScale);
        cellSizes=new int[]{(int)((400-4*90)*widthScale), defCellWidth, defCellWidth, defCellWidth, defCellWidth, 0};
        SimpleAdapter planetAdapter = new SimpleAdapter(this, planetArray,
                R.layout.rowkp, new String[]{"bhav", "level1","level2","level3","level4","planetdir"}, new int[]{R.id.KPPLANET_CELL, R.id.KPSIGNL_CELL, R.id.KPSTARL_CELL,R.id.KPSTARSL_CELL, R.id.KPSTARSSL_CELL, R.id.KPDIR_CELL}){
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View view = super.getView(position, convertView, parent);
                astro.applyStylesAlt(cellSizes, (ViewGroup) view);
                if (position%2==1)
                {
                    view.setBackgroundColor(Color.rgb(184,204,228));
                }
                else
                {
                    view.setBackgroundColor(Color.rgb(255,235,156)); }
                return view;
            }
            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                View view = super.getView(position, convertView, parent);
                astro.applyStylesAlt(cellSizes, (ViewGroup) view);
                return view;
            }
        };

        planetList.setAdapter(planetAdapter);
        SimpleAdapter planetAdapter1 = new SimpleAdapter(this, planetHeaderArray, R.layout.rowkp,
                new String[]{"bhav", "level1", "level2","level3", "level4", "planetdir"},
                new int[]{R.id.KPPLANET_CELL, R.id.KPSIGNL_CELL, R.id.KPSTARL_CELL,
                        R.id.KPSTARSL_CELL, R.id.KPSTARSSL_CELL, R.id.KPDIR_CELL}
        ){
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View view = super.getView(position, convertView, parent);
                astro.applyStylesAlt(cellSizes,(ViewGroup)view);
                return view;
            }
            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                View view = super.getView(position, convertView, parent);
                astro.applyStylesAlt(cellSizes,(ViewGroup)view);
                return view;
            }
        };
        planetHeaderList.setAdapter(planetAdapter1);
    }

    /**
     * Seven two-column rows: the day lord, the sign lord and first lord of planet index 2, the
     * ascendant's sign lord, and the ascendant's three lords.
     */
    public void showDetails() {
        detailList.setVisibility(View.VISIBLE);
        detailHeaderList.setVisibility(View.VISIBLE);
        planetList.setVisibility(View.GONE);
        planetHeaderList.setVisibility(View.GONE);
        List<HashMap<String, String>> planetHeaderArray = new ArrayList<HashMap<String, String>>();
        HashMap<String, String> planetCell = new HashMap<String, String>();
        HashMap<String, String> headerRowCell = new HashMap<String, String>();
        headerRowCell.put("details",astro.detailsLabel);
        headerRowCell.put("planet",astro.planetLabel);
        planetHeaderArray.add(headerRowCell);

        List<HashMap<String, String>> planetArray = new ArrayList<HashMap<String, String>>();

        planetCell = new HashMap<String, String>();
        planetCell.put("details", astro.daylordLabel);
        Calendar cal = GregorianCalendar.getInstance();
        cal.setTime(birthDate);
        int day;
        //Before sunrise the previous weekday still rules
        if (birthDate.getHours()+(double)birthDate.getMinutes()/60.0>sunrises[gender] ) {
            day=cal.get(Calendar.DAY_OF_WEEK);
        } else {
            day = cal.get(Calendar.DAY_OF_WEEK)-1;
            if (day<1) day+=7;
        }
        planetCell.put("planet",astro.planetNames[day]);
        planetArray.add(planetCell);

        planetCell = new HashMap<String, String>();
        planetCell.put("details", astro.rasiLordLabel);
        // Uses planet index 2 from the current chart's 13-slot block.
        planetCell.put("planet",astro.getSignLord(planetPositions[2+gender*13],false));
        planetArray.add(planetCell);

        planetCell = new HashMap<String, String>();
        planetCell.put("details", astro.starLordLabel);
        // 3*2+1 = 7 is the first-lord slot of planet index 2.
        planetCell.put("planet",astro.planetNames[planetNakshatras[3*2+1]]);
        planetArray.add(planetCell);

        planetCell = new HashMap<String, String>();
        planetCell.put("details",astro.ascendantLordLabel);
            planetCell.put("planet",astro.getSignLord(cusps[0], false));
        planetArray.add(planetCell);

        planetCell = new HashMap<String, String>();
        planetCell.put("details",astro.ascendantStarLordLabel);
                // Slots 1, 2 and 3 of cuspNakshatras hold the three lords of cusp 0, shown here as
                // the ascendant rows.
                planetCell.put("planet",astro.planetNames[cuspNakshatras[1]]);
        planetArray.add(planetCell);

        planetCell = new HashMap<String, String>();
        planetCell.put("details",astro.ascendantStarLordLabel+"1");
        planetCell.put("planet",astro.planetNames[cuspNakshatras[2]]);
        planetArray.add(planetCell);

        planetCell = new HashMap<String, String>();
        planetCell.put("details",astro.ascendantStarLordLabel+"2");
        planetCell.put("planet",astro.planetNames[cuspNakshatras[3]]);
        planetArray.add(planetCell);

        // Two columns split the 400-unit design 250/150, scaled by the screen width in the same
        // way.
        double widthScale=(double)extras.getInt("screenw")/400;
        cellSizes=new int[]{(int)(250*widthScale), (int)(150*widthScale)};
        SimpleAdapter planetAdapter = new SimpleAdapter(this, planetArray,
                R.layout.rowkp1, new String[]{"details", "planet"}, new int[]{R.id.KP1DETAILS_CELL, R.id.KP1PLANET_CELL}){
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View view = super.getView(position, convertView, parent);
                astro.applyStyles(cellSizes, (ViewGroup) view);
                if (position%2==1)
                {
                    view.setBackgroundColor(Color.rgb(184,204,228));
                }
                else
                {
                    view.setBackgroundColor(Color.rgb(255,235,156)); }
                return view;
            }
            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                View view = super.getView(position, convertView, parent);
                astro.applyStyles(cellSizes, (ViewGroup) view);
                return view;
            }
        };
        detailList.setAdapter(planetAdapter);
        SimpleAdapter planetAdapter1 = new SimpleAdapter(this, planetHeaderArray, R.layout.rowkp1, new String[]{"details", "planet"}, new int[]{R.id.KP1DETAILS_CELL, R.id.KP1PLANET_CELL}
        ){
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View view = super.getView(position, convertView, parent);
                astro.applyStyles(cellSizes,(ViewGroup)view);
                return view;
            }
            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                View view = super.getView(position, convertView, parent);
                astro.applyStyles(cellSizes,(ViewGroup)view);
                return view;
            }
        };
        detailHeaderList.setAdapter(planetAdapter1);
    }

    /**
     * Lists, comma-separated, the 1-based numbers of the cusps whose cuspSigns entry equals
     * planet. For example, if cusps 2 and 7 both map to planet 6, the result is "2, 7" with
     * astro's separator. Planet indices of 8 and above always give an empty string, because the
     * loop is skipped.
     */
    public String housesOf(int planet) {
        String house="";
        if (planet<8) {
            for (int i = 0; i < 12; i++) {
                if (cuspSigns[i] == planet) {
                    if (house.length() > 0) house += astro.commaSeparator + " ";
                    house += (i + 1);
                }
            }
        }
        return house;
    }
    /**
     * For each planet occupying the given house (the parameter is a house number from
     * planetSigns), appends every planet 1..9 whose first lord is that occupant. The names are
     * grouped by occupant, in planet-index order, and an empty house gives an empty string.
     */
    private String starLordNames(int sign) {
        int planet1,planet2;
        String planetNames="";
        for (planet1 = 1; planet1 < 10; planet1++) {
            if (planetSigns[planet1]==sign) {
                for (planet2 = 1; planet2 < 10; planet2++) {
                    if(planet1==planetNakshatras[1+planet2*3]) {
                        if (planetNames.length() > 0) planetNames+= astro.commaSeparator + " ";
                        planetNames += astro.planetNames[planet2];
                    }
                }
            }
        }
        return planetNames;
    }
    /**
     * Comma-separated names of the planets 1..9 whose house equals the argument, in index order;
     * the result is empty when the house has no planets.
     */
    public String planetsInSign(int sign) {
        String planetNames="";
        for (int planet = 1; planet < 10; planet++) {
            if (planetSigns[planet]==sign) {
                if (planetNames.length() > 0) planetNames+= astro.commaSeparator + " ";
                planetNames += astro.planetNames[planet];
            }
        }
        return planetNames;
    }
    /**
     * cusp is 1-based. The cusp's sign lord is taken from its longitude, and the method lists
     * every planet 1..9 whose first lord equals that sign lord.
     */
    public String cuspPlanets(int cusp) {
        int lord=astro.signLordIndex[(int)(cusps[cusp-1]/30.0)];
        String planetNames="";
        for (int planet = 1; planet < 10; planet++) {
            if (planetNakshatras[planet*3+1]==lord) {
                if (planetNames.length() > 0) planetNames+= astro.commaSeparator + " ";
                planetNames += astro.planetNames[planet];
            }
        }
        return planetNames;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus){
        super.onWindowFocusChanged(hasFocus);
        // Scrolls the horizontal option bar so that the highlighted KP button starts 100 pixels
        // from the left edge. It runs on every focus change, so the position is restored each time
        // the window regains focus.
        int k=kpsysButton.getLeft()-100;
        hrsScroll.scrollTo(k,0);
    }

    //Capture individual menu options from toolbar on top of screen
    public void details(View view){
        // Each toolbar handler sends a fixed menu id from 1 to 12 through returnToMenu. kpsys is
        // this screen's own option, so its handler does nothing and id 10 is never sent from here.
        returnToMenu(1);
    }

    public void chart(View view){
        returnToMenu(2);
    }

    public void planetposition(View view){
        returnToMenu(3);
    }

    public void bhava(View view){
        returnToMenu(4);
    }

    public void varga(View view){
        returnToMenu(5);
    }

    public void avtable(View view){
        returnToMenu(6);
    }

    public void avchart(View view){
        returnToMenu(7);
    }

    public void dasa(View view){
        returnToMenu(8);
    }

    public void shadbal(View view){
        returnToMenu(9);
    }

    public void kpsys(View view){
    }

    public void otherdtl(View view){
        returnToMenu(11);
    }

    public void predict(View view) {
        returnToMenu(12);
    }


    private void returnToMenu(int goMenuId)
    {
        // navCount is incremented on every call, even though only positive ids act. The returned
        // Intent carries the original extras plus the updated count, the target menu id and result
        // 114, and this screen then finishes with RESULT_OK.
        navCount++;
        if (goMenuId>0) {
            Intent intent = new Intent();
            intent.putExtras(extras);
            intent.putExtra("mnucnt",navCount);
            intent.putExtra("mnuid",goMenuId);
            intent.putExtra("result", 114);
            setResult(-1,intent);
            finish();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Consumes every toolbar menu item without taking any action.
        return true;
    }
}
