/*
 * Collects birth date, time and place for one person, or for two in matching mode, and stores each
 * as a "!"-separated detail string. It then turns those strings into chart data for the report
 * screens. Form values come from the settings row, saved persons and the place table in the app
 * database, and buildDetailsString and loadPersonDetails move data between the form and
 * birthDetails. showreport checks the strings, fills the position, cusp and rise/set arrays
 * through calculator, and derives sign and bindu tables before starting the next activity with
 * them as extras. onActivityResult routes later menu choices to the report activities and counts
 * screens for the ad.
 */
package ace.astrosoft_english_;

import a.ak;
import a.s;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.InputType;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnLongClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import com.startapp.android.publish.ads.banner.Banner;
import com.startapp.android.publish.adsCommon.StartAppAd;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Two-slot state: index 0 holds the first person (titled as the boy in matching mode) and index 1
 * the second. personIndex says which slot the form currently shows.
 */
public class birthactivity extends Activity {
    public int chartIndex;
    /**
     * Bindu tables, 132 ints per chart. Rows 0-7 each have 13 cells (12 signs plus a row total in
     * cell 12), row 8 holds the column sums of rows 1-7 and row 9 the remainders. Chart 1 starts
     * at 132.
     */
    public int[] avargaTable = new int[264];
    /**
     * Per-contributor tables, 1080 ints per chart. Table t starts at 120*t, contributor c's row at
     * 13*c within it, and row 8 (offset 104) holds the column sums. Chart 1 starts at 1080.
     */
    public int[] pvargaTable = new int[2160];
    /**
     * Row ids of the place table, at the same positions as the city spinner items. Index 0 is the
     * blank first item with id 0.
     */
    public int placeRowIds[];
    public ak calculator = new ak();
    /**
     * Sidereal longitudes, 13 per chart: slot 0 is the first cusp and slots 1-12 are the values
     * fetched one by one in showreport. Chart 1 starts at 13.
     */
    public double positions[] = new double[26];
    /**
     * Order of the 13 slots of each chart. It is 0..12 unless the chart style item at position 1
     * is chosen, in which case it is sorted by longitude.
     */
    public int porder[] = new int[26];
    /**
     * Values for slots 1-9 of each chart: 7 when the longitude lies inside helper's range for that
     * slot, otherwise an entry of helper.vargaValues picked by sign.
     */
    public int plnthouse[] = new int[26];
    /**
     * One value per chart, taken from cusp[1] at a time derived from sunrise, sunset and weekday.
     */
    public double upgraha[] = new double[2];
    /**
     * Fields after splitting on "!": day, month abbreviation, year, hour, minute, AM/PM, place,
     * zone sign, zone hours, zone minutes, latitude degrees, minutes, N/S, longitude degrees,
     * minutes, E/W.
     */
    public String birthDetails[] = new String[]{"", ""};
    public String names[] = new String[]{"", ""};
    public Bundle extras;
    DisplayMetrics metrics = new DisplayMetrics();
    private TextView genderHeader;
    private TextView hnameLabel, dateLabel, timeLabel, placeLabel, tzoneLabel, latitudeLabel;
    private TextView longitudeLabel, languageLabel, styleLabel, datepickLabel;
    private int languageIndex, fontIndex, styleIndex, ayanamsaIndex, rahuIndex, planetIndex;
    private int monthIndex, bhavMode, personIndex, mainMenu, menuCount;
    private LinearLayout genderLayout, datePickerLayout, timePickerLayout;
    private TimePicker timePicker;
    private DatePicker datePicker;
    private Banner banner;
    private Spinner tzoneSpinner, latSpinner, lonSpinner;
    private Spinner nameSpinner;
    private Spinner citySpinner;
    private Spinner languageSpinner, styleSpinner;
    private EditText nameEdit;
    private EditText placeEdit;
    private EditText tzHourEdit, tzMinuteEdit;
    private EditText latDegreeEdit, latMinuteEdit;
    private EditText lonDegreeEdit, lonMinuteEdit;
    private EditText dateEdit;
    private EditText timeEdit;

    /**
     * Keeps the weekday label above the picker in step with each change, without touching the date
     * field.
     */
    private DatePicker.OnDateChangedListener dateChangedListener = new DatePicker.OnDateChangedListener() {
        public void onDateChanged(DatePicker view, int year, int month, int day) {
            updateDateDisplay(1);
        }
    };
    /**
     * Received from the caller and passed on unchanged to the report screen.
     */
    private boolean setPdf;
    /**
     * Values below 10 fix the language to this index and hide the language chooser.
     */
    private int setLang;
    /**
     * Below 9999, together with a banner of measured height 0, this replaces the year of every
     * date shown or picked.
     */
    private int setYear;

    private AstroData helper;
    /**
     * Unregistered runs show the banner and count screens toward an ad.
     */
    boolean registered;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_birth);

        // The starting intent must carry extras. They are read below, read again by the language
        // handler for "langkey", and replaced by the result extras of menu screens.
        extras = getIntent().getExtras();

        helper = new AstroData() {};

        setLang = extras.getInt("setlang");
        setYear = extras.getInt("setyear");
        setPdf = extras.getBoolean("setpdf");
        mainMenu = extras.getInt("mainmenu");
        menuCount = extras.getInt("mnucnt");
        registered = extras.getBoolean("register");

        banner = (Banner) findViewById(R.id.startAppBannerbirth);
        // Unregistered and online lifts the year lock (9999). Unregistered and offline fixes the
        // year and shows the trial notice only when menuCount is 0. Registered runs hide the
        // banner.
        if (!registered) {
            ConnectivityManager conMan = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            if (helper.isOnline(this, conMan))
                setYear = 9999;
            else {
                setYear = 2018;
                if (menuCount == 0) {
                    final Toast toast = Toast.makeText(this,
                            "\n\tInternet Not Available...,\t\n"
                                    + "\tWill work as Trial version...\t\n"
                                    + "\tyear can not be changed...\t\n"
                                    + "\tfor purchase information go to\t\n"
                                    + "\tsetting / register\t\n\t"
                            , Toast.LENGTH_LONG);

                    toast.show();

                    // Showing the toast again on each 1-second tick and at the end keeps the long
                    // notice on screen about three seconds longer than a single show.
                    new CountDownTimer(3000, 1000) {
                        public void onTick(long millisUntilFinished) {
                            toast.show();
                        }

                        public void onFinish() {
                            toast.show();
                        }
                    }.start();
                }
            }
        } else
            banner.hideBanner();

        genderHeader = (TextView) findViewById(R.id.txtGHeader);
        TextView heading = (TextView) findViewById(R.id.txtAHeader);
        genderLayout = (LinearLayout) findViewById(R.id.LLgender);
        tzoneSpinner = (Spinner) findViewById(R.id.spnTzone);
        latSpinner = (Spinner) findViewById(R.id.spnLat);
        lonSpinner = (Spinner) findViewById(R.id.spnLog);
        nameSpinner = (Spinner) findViewById(R.id.spnHname);
        citySpinner = (Spinner) findViewById(R.id.spnCity);
        languageSpinner = (Spinner) findViewById(R.id.spnLanguage);
        styleSpinner = (Spinner) findViewById(R.id.spnStyle);
        hnameLabel = (TextView) findViewById(R.id.lblHname);
        placeLabel = (TextView) findViewById(R.id.lblPlace);
        dateLabel = (TextView) findViewById(R.id.lblDate);
        timeLabel = (TextView) findViewById(R.id.lblTime);
        tzoneLabel = (TextView) findViewById(R.id.lblTzone);
        latitudeLabel = (TextView) findViewById(R.id.lblLatitude);
        longitudeLabel = (TextView) findViewById(R.id.lblLogitude);
        languageLabel = (TextView) findViewById(R.id.lblLanguage);
        styleLabel = (TextView) findViewById(R.id.lblStyle);
        final Button btnSave = (Button) findViewById(R.id.btnSave);
        Button btnDelete = (Button) findViewById(R.id.btnDelete);
        Button btnBoy = (Button) findViewById(R.id.btnBoy);
        Button btnGirl = (Button) findViewById(R.id.btnGirl);
        Button btnHome = (Button) findViewById(R.id.btnHome);
        Button btnShow = (Button) findViewById(R.id.btnShow);
        nameEdit = (EditText) findViewById(R.id.txtHname);
        placeEdit = (EditText) findViewById(R.id.txtPlace);
        tzHourEdit = (EditText) findViewById(R.id.txtTzHour);
        tzMinuteEdit = (EditText) findViewById(R.id.txtTzMinute);
        latDegreeEdit = (EditText) findViewById(R.id.txtLatitudeD);
        latMinuteEdit = (EditText) findViewById(R.id.txtLatitudeM);
        lonDegreeEdit = (EditText) findViewById(R.id.txtLogitudeD);
        lonMinuteEdit = (EditText) findViewById(R.id.txtLogitudeM);
        datePickerLayout = (LinearLayout) findViewById(R.id.LLDatepicker);
        datePicker = (DatePicker) findViewById(R.id.DatePicker);
        timePickerLayout = (LinearLayout) findViewById(R.id.LLTimepicker);
        timePicker = (TimePicker) findViewById(R.id.timePicker);
        datepickLabel = (TextView) findViewById(R.id.lblDatepic);
        dateEdit = (EditText) findViewById(R.id.txtDate);
        // TYPE_NULL stops the soft keyboard from opening, so date and time change only through the
        // pickers.
        dateEdit.setInputType(InputType.TYPE_NULL);
        timeEdit = (EditText) findViewById(R.id.txtTime);
        timeEdit.setInputType(InputType.TYPE_NULL);

        // These metrics size the buttons below and give the report height in showreport.
        getWindowManager().getDefaultDisplay().getMetrics(metrics);

        personIndex = 0;

        hideDatePickers();
        Date date = new Date();
        Calendar cal = GregorianCalendar.getInstance();
        cal.setTime(date);

        tzoneSpinner.setSelection(0);
        latSpinner.setSelection(0);
        lonSpinner.setSelection(0);

        // loadLastDetails must run before the planetIndex mapping and the string setup, because it
        // sets planetIndex, fontIndex and languageIndex from the settings row.
        loadLastDetails();

        if (setLang < 10) {
            languageSpinner.setSelection(languageIndex);
            languageSpinner.setVisibility(View.GONE);
            languageLabel.setVisibility(View.GONE);
        }

        // A stored planet choice of 0 becomes 9 and any other value becomes 12. The result goes to
        // reports as "defplnt".
        if (planetIndex == 0)
            planetIndex = 9;
        else
            planetIndex = 12;

        helper.textSizeMode = fontIndex;
        // The label texts set below are read from helper fields, so the strings are loaded first.
        helper.initStrings(getAssets());

        heading.setText(helper.getReportTitle(mainMenu));
        // mainMenu 2 edits two persons and shows the gender switch. Mode 3 needs only date and
        // place, so name, time, save and delete are hidden. Other menus edit one person and drop
        // the heading on screens under 340 px tall.
        if (mainMenu == 2)
            genderHeader.setText(helper.boyDetailsTitle);
        else if (mainMenu == 3) {
            genderLayout.setVisibility(View.GONE);
            hnameLabel.setVisibility(View.GONE);
            nameEdit.setVisibility(View.GONE);
            nameSpinner.setVisibility(View.GONE);
            timeLabel.setVisibility(View.GONE);
            timeEdit.setVisibility(View.GONE);
            btnSave.setVisibility(View.GONE);
            btnDelete.setVisibility(View.GONE);
        } else {
            genderLayout.setVisibility(View.GONE);
            if (metrics.heightPixels < 340)
                heading.setVisibility(View.GONE);
        }

        hnameLabel.setText(helper.nameLabel);
        dateLabel.setText(helper.dateOfBirthLabel);
        timeLabel.setText(helper.timeOfBirthLabel);
        placeLabel.setText(helper.cityLabel);
        tzoneLabel.setText(helper.timezoneLabel);
        latitudeLabel.setText(helper.latitudeLabel);
        longitudeLabel.setText(helper.longitudeLabel);
        languageLabel.setText(helper.languageLabel);
        styleLabel.setText(helper.chartsStyleLabel);

        helper.applyTextStyle(hnameLabel, dateLabel, timeLabel, placeLabel, tzoneLabel,
            latitudeLabel, longitudeLabel, genderHeader, languageLabel, styleLabel);

        // Names start empty. loadPersonDetails(0) then fills the form from the slot that
        // loadLastDetails just seeded.
        names[0] = "";
        names[1] = "";
        loadPersonDetails(0);

        nameSpinner.setOnItemSelectedListener(new OnItemSelectedListener() {

            // The item text is "name,date time,place", so the name is the text before its first
            // comma. That name is looked up again to fetch the full detail string into the current
            // slot and show it.
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String[] values = nameSpinner.getSelectedItem().toString().split(",");
                nameEdit.setText(values[0]);
                names[personIndex] = values[0];
                SQLiteDatabase db;
                db = helper.openAstroDatabase(getResources().getString(R.string.app_path), 0);
                if (db == null) {
                    return;
                }

                Cursor cursor = db.query("usermst", new String[]{"data", "details"},
                    "data=?", new String[]{values[0]}, null, null, null);

                startManagingCursor(cursor);
                if (cursor.getCount() > 0) {
                    String details;
                    cursor.moveToNext();
                    details = cursor.getString(1);
                    birthDetails[personIndex] = details;
                    loadPersonDetails(personIndex);
                }
            }

            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // Rebuilds the name list from the current name text on every touch. Returning false lets
        // the spinner open as usual.
        View.OnTouchListener nameTouch = new View.OnTouchListener() {
            @Override
            public boolean onTouch(View arg0, MotionEvent arg1) {

                loadNameList();
                return false;
            }
        };
        nameSpinner.setOnTouchListener(nameTouch);

        nameEdit.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                nameEdit.setText("");
                return false;
            }
        });

        // Hides the keyboard, refreshes the weekday label and shows the date picker. Returning
        // false keeps the normal touch handling.
        dateEdit.setOnTouchListener(new OnTouchListener() {

            public boolean onTouch(View v, MotionEvent event) {
                hideKeyboard(v);
                updateDateDisplay(1);
                datePickerLayout.setVisibility(View.VISIBLE);
                return (false);
            }
        });

        // The picker starts at today's date with dateChangedListener attached. Stored dates reach
        // dateEdit only, never this picker.
        Calendar calendarNow = Calendar.getInstance();
        calendarNow.setLenient(true);
        datePicker.init(calendarNow.get(Calendar.YEAR), calendarNow.get(Calendar.MONTH),
            calendarNow.get(Calendar.DATE), dateChangedListener);

        timeEdit.setOnTouchListener(new OnTouchListener() {

            public boolean onTouch(View v, MotionEvent event) {
                hideKeyboard(v);
                timePickerLayout.setVisibility(View.VISIBLE);
                return (false);
            }
        });

        placeEdit.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                placeEdit.setText("");
                return false;
            }
        });

        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);

        // Fills the place and coordinate fields from the chosen row. placeRowIds is filled by
        // loadCityList together with the adapter, so positions line up. Position 0 is the blank
        // item, and its empty text returns early.
        citySpinner.setOnItemSelectedListener(new OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String strCity = citySpinner.getSelectedItem().toString();
                if (strCity.compareTo("") == 0)
                    return;
                placeEdit.setText(strCity);

                SQLiteDatabase db;
                db = helper.openAstroDatabase(getResources().getString(R.string.app_path), 0);
                if (db == null) {
                    return;
                }
                // The column order here (zone before longitude, longitude before latitude) differs
                // from loadCityList's query, and the indexes below follow this query.
                Cursor cursor = db.rawQuery("select city,state,nation,gmttim,londeg,lonmin,lonEW,"
                    + "latdeg,latmin,latNS from place where rowid=" + placeRowIds[position], null);
                startManagingCursor(cursor);
                if (cursor.getCount() > 0) {
                    String gmttz, temp;
                    cursor.moveToNext();
                    placeEdit.setText(cursor.getString(0) + "," + cursor.getString(1) + "," + cursor.getString(2));

                    // The zone text is read as a sign followed by "HH:MM". For example, "+05:30"
                    // selects zone item 0 and gives hours "05" and minutes "30"; any other first
                    // character selects item 1.
                    gmttz = cursor.getString(3).toString();
                    temp = gmttz.substring(0, 1);
                    if (temp.compareTo("+") == 0) {
                        tzoneSpinner.setSelection(0);
                    } else {
                        tzoneSpinner.setSelection(1);
                    }
                    gmttz = gmttz.replace(gmttz.substring(0, 1), "");
                    String[] tval = gmttz.split(":");
                    tzHourEdit.setText(tval[0]);
                    tzMinuteEdit.setText(tval[1]);

                    lonDegreeEdit.setText(cursor.getString(4).toString());
                    lonMinuteEdit.setText(cursor.getString(5).toString());

                    if (cursor.getString(6).toString().trim().compareTo("E") == 0) {
                        lonSpinner.setSelection(0);
                    } else {
                        lonSpinner.setSelection(1);
                    }

                    latDegreeEdit.setText(cursor.getString(7).toString());
                    latMinuteEdit.setText(cursor.getString(8).toString());

                    if (cursor.getString(9).toString().trim().compareTo("N") == 0) {
                        latSpinner.setSelection(0);
                    } else {
                        latSpinner.setSelection(1);
                    }
                }
            }

            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // Searches by the text before the first comma of the place field, so a filled
        // "City,State,Nation" still searches by city. With no text it shows a hint and returns
        // true, which consumes the touch so the spinner stays closed.
        View.OnTouchListener cityTouch = new View.OnTouchListener() {
            @Override
            public boolean onTouch(View arg0, MotionEvent arg1) {

                String str = placeEdit.getText().toString().trim();
                String[] values = str.split(",");
                if (values[0].length() > 0)
                    loadCityList(values[0]);
                else {
                    Toast.makeText(getBaseContext(), "Enter atleast first letter of city...", Toast.LENGTH_SHORT).show();
                    return (true);
                }
                return false;
            }
        };
        citySpinner.setOnTouchListener(cityTouch);

        View.OnTouchListener languageTouch = new View.OnTouchListener() {
            @Override
            public boolean onTouch(View arg0, MotionEvent arg1) {
                int lang, cnt;
                String langNames = "";
                ArrayAdapter<String> langList;
                cnt = 0;

                // Bit flags of the installed languages
                lang = extras.getInt("langkey");
                // A value of 0 is treated as English only (32). Flags are tested from the highest
                // down and subtracted once used. For example, 42 gives English (10 left), then
                // Tamil (2 left), then Telugu.
                if (lang == 0)
                    lang = 32;
                if (lang > 31) {
                    langNames += "English";
                    lang -= 32;
                    cnt++;
                }
                if (lang > 15) {
                    if (cnt > 0)
                        langNames += ",";
                    langNames += "Hindi";
                    lang -= 16;
                    cnt++;
                }
                if (lang > 7) {
                    if (cnt > 0)
                        langNames += ",";
                    langNames += "Tamil";
                    lang -= 8;
                    cnt++;
                }
                if (lang > 3) {
                    if (cnt > 0)
                        langNames += ",";
                    langNames += "Bengali";
                    lang -= 4;
                    cnt++;
                }
                if (lang > 1) {
                    if (cnt > 0)
                        langNames += ",";
                    langNames += "Telugu";
                }

                // The adapter is rebuilt on every touch, so item order follows the flags rather
                // than languageIndex. showreport maps the chosen text back to a language number.
                String[] languages = langNames.split(",");
                langList = new ArrayAdapter<String>(getBaseContext(), android.R.layout.simple_spinner_dropdown_item, languages) {

                    @Override
                    public View getView(int position, View convertView, ViewGroup parent) {
                        View view = super.getView(position, convertView, parent);
                        view.setPadding(5, 0, -100, 0);
                        return view;
                    }

                    @Override
                    public View getDropDownView(int position, View convertView, ViewGroup parent) {
                        View view = super.getDropDownView(position, convertView, parent);
                        return view;
                    }
                };

                languageSpinner.setAdapter(langList);
                return false;
            }
        };
        languageSpinner.setOnTouchListener(languageTouch);

        // Save, show and home share the width in thirds after a 40 px allowance, each 1/12 of the
        // screen height; 480x800 gives 146x66. Boy and girl take 2/5 of the width at a height of
        // 3/17 of that width, so 192x33 for 480 px wide.
        int h, w;
        h = metrics.heightPixels / 12;
        w = (metrics.widthPixels - 40) / 3;
        LinearLayout.LayoutParams par = new LinearLayout.LayoutParams(5, 5);
        par.height = h;
        par.width = w;
        par.leftMargin = 5;
        btnSave.setLayoutParams(par);
        btnShow.setLayoutParams(par);
        btnHome.setLayoutParams(par);
        w = metrics.widthPixels * 2 / 5;
        LinearLayout.LayoutParams par1 = new LinearLayout.LayoutParams(5, 5);
        par1.height = w * 3 / 17;
        par1.width = w;
        par1.leftMargin = 5;
        btnBoy.setLayoutParams(par1);
        btnGirl.setLayoutParams(par1);

        // Keeps the screen on while this activity is visible.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /**
     * Loads the settings row into the place fields and option indexes, then seeds both detail
     * slots with the current date and time and the stored place. Without a settings row it uses
     * fixed defaults. Both branches end by showing slot 0.
     */
    private void loadLastDetails() {
        String astrosoftKey;

        personIndex = 0;
        hideDatePickers();
        Date date = new Date();
        Calendar cal = GregorianCalendar.getInstance();
        cal.setTime(date);

        SQLiteDatabase db;
        db = helper.openAstroDatabase(getResources().getString(R.string.app_path), 0);
        // Without a database, the fields and indexes keep their current values and the detail
        // slots are not seeded.
        if (db == null) {
            return;
        }
        // Settings are stored as a row with the reserved key ending in "{{{"
        Cursor cursor = db.query("usermst", new String[]{"data", "details"},
            "data='Astrosoft All In One{{{'", null, null, null, null);
        startManagingCursor(cursor);
        if (cursor.getCount() > 0) {
            String[] values;
            String details;
            cursor.moveToNext();
            details = cursor.getString(1);

            // Settings fields by index: 0 place, 1 zone spinner position, 2-3 zone hours and
            // minutes, 4-5 latitude, 6 latitude spinner, 7-8 longitude, 9 longitude spinner, 10
            // language, 11 chart style, 12 ayanamsaIndex, 13 rahuIndex, 14 planetIndex, 15
            // monthIndex, 16 fontIndex, 17 bhavMode.
            values = details.split("!");
            tzoneSpinner.setSelection(Integer.valueOf(values[1]));
            tzHourEdit.setText(values[2]);
            tzMinuteEdit.setText(values[3]);
            latDegreeEdit.setText(values[4]);
            latMinuteEdit.setText(values[5]);
            latSpinner.setSelection(Integer.valueOf(values[6]));
            lonDegreeEdit.setText(values[7]);
            lonMinuteEdit.setText(values[8]);
            lonSpinner.setSelection(Integer.valueOf(values[9]));
            // A fixed language from the caller (below 10) takes priority over the stored one. A
            // stored value above 4 falls back to 0.
            if (setLang < 10) {
                languageIndex = setLang;
            } else {
                languageIndex = Integer.valueOf(values[10]);
                if (languageIndex > 4)
                    languageIndex = 0;
            }
            languageSpinner.setSelection(languageIndex);
            styleIndex = Integer.valueOf(values[11]);
            styleSpinner.setSelection(styleIndex);

            ayanamsaIndex = Integer.valueOf(values[12]);
            rahuIndex = Integer.valueOf(values[13]);
            planetIndex = Integer.valueOf(values[14]);
            monthIndex = Integer.valueOf(values[15]);
            fontIndex = Integer.valueOf(values[16]);
            bhavMode = Integer.valueOf(values[17]);

            // Builds a detail string for the current moment: day, US month abbreviation, year,
            // Calendar.HOUR (0-11), minute and AM/PM, then the stored place and coordinates. The
            // sign and hemisphere fields use the text of the spinner items just selected from the
            // stored positions.
            String strMon = new SimpleDateFormat("MMM", Locale.US).format(cal.getTime());
            astrosoftKey = Integer.toString(cal.get(Calendar.DAY_OF_MONTH)) + "!" + strMon + "!" + Integer.toString(cal.get(Calendar.YEAR)) + "!";

            astrosoftKey += Integer.toString(cal.get(Calendar.HOUR)) + "!" + Integer.toString(cal.get(Calendar.MINUTE)) + "!";
            if (cal.get(Calendar.HOUR_OF_DAY) >= 12)
                astrosoftKey += "PM";
            else
                astrosoftKey += "AM";
            astrosoftKey += "!" + values[0] + "!" + tzoneSpinner.getSelectedItem().toString() + "!" + values[2] + "!" + values[3] + "!" + values[4] + "!" + values[5] + "!" + latSpinner.getSelectedItem().toString() + "!" + values[7] + "!" + values[8] + "!" + lonSpinner.getSelectedItem().toString();

            // Both persons start with the same details until one is picked or edited.
            birthDetails[0] = astrosoftKey;
            birthDetails[1] = astrosoftKey;
            loadPersonDetails(0);
        } else {
            if (setLang < 10) {
                languageIndex = setLang;
            } else {
                languageIndex = 0;
            }
            // Defaults when no settings row exists: chart style 1 and every other option 0.
            styleIndex = 1;
            ayanamsaIndex = 0;
            rahuIndex = 0;
            planetIndex = 0;
            monthIndex = 0;
            fontIndex = 0;
            bhavMode = 0;

            styleSpinner.setSelection(styleIndex);

            String strMon = new SimpleDateFormat("MMM", Locale.US).format(cal.getTime());
            astrosoftKey = Integer.toString(cal.get(Calendar.DAY_OF_MONTH)) + "!" + strMon + "!" + Integer.toString(cal.get(Calendar.YEAR)) + "!";
            // The hour is HOUR_OF_DAY up to 12 and the 12-hour HOUR above that. So 12:40 gives
            // "12!40!PM" and 15:40 gives "3!40!PM".
            if (cal.get(Calendar.HOUR_OF_DAY) <= 12)
                astrosoftKey += Integer.toString(cal.get(Calendar.HOUR_OF_DAY)) + "!" + Integer.toString(cal.get(Calendar.MINUTE)) + "!";
            else
                astrosoftKey += Integer.toString(cal.get(Calendar.HOUR)) + "!" + Integer.toString(cal.get(Calendar.MINUTE)) + "!";
            if (cal.get(Calendar.HOUR_OF_DAY) >= 12)
                astrosoftKey += "PM";
            else
                astrosoftKey += "AM";

            // Fixed default place with zone 05:30, latitude 13 degrees 05 minutes and longitude 80
            // degrees 15 minutes. The sign and hemisphere come from the spinners' current items.
            astrosoftKey += "!Chennai,Tamilnadu,India!" + tzoneSpinner.getSelectedItem().toString() + "!05!30!13!05!" + latSpinner.getSelectedItem().toString() + "!80!15!" + lonSpinner.getSelectedItem().toString();
            birthDetails[0] = astrosoftKey;
            birthDetails[1] = astrosoftKey;
            loadPersonDetails(0);
        }
    }

    /**
     * Fills the city spinner with places whose city starts with the given text ("Che" becomes
     * "Che%"), sorted by city, state and nation. Each item shows the place and its coordinates,
     * and placeRowIds keeps the row id at the same position for the selection listener.
     */
    public void loadCityList(String place) {
        SQLiteDatabase db;
        db = helper.openAstroDatabase(getResources().getString(R.string.app_path), 0);
        if (db == null) {
            return;
        }

        Cursor cursor = db.rawQuery("select city,state,nation,londeg,lonEW,lonmin,latdeg,latNS,latmin,rowid"
            + " from place where city like ? order by city,state,nation", new String[]{place + "%"});
        startManagingCursor(cursor);
        // Both arrays are one longer than the result so that position 0 can hold the blank item.
        String[] cities = new String[cursor.getCount() + 1];
        placeRowIds = new int[cursor.getCount() + 1];
        cities[0] = "";
        placeRowIds[0] = 0;
        int index = 1;
        while (cursor.moveToNext()) {
            cities[index] = cursor.getString(0) + "," + cursor.getString(1) + "," + cursor.getString(2)
                + " (" + cursor.getString(3) + " " + cursor.getString(4) + " " + cursor.getString(5)
                + "," + cursor.getString(6) + " " + cursor.getString(7) + " " + cursor.getString(8) + ")";
            placeRowIds[index] = cursor.getInt(9);
            index++;
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this.getBaseContext(), android.R.layout.simple_spinner_item, cities) {
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                View mView = super.getDropDownView(position, convertView, parent);
                mView.setPadding(10, 20, 10, 20);
                return mView;
            }
        };
        adapter.notifyDataSetChanged();
        citySpinner.setAdapter(adapter);
    }

    /**
     * Lists saved persons sorted by name, optionally filtered by the typed name as a prefix. The
     * settings row, whose key ends in "{{{", is always left out.
     */
    public void loadNameList() {
        SQLiteDatabase db;
        db = helper.openAstroDatabase(getResources().getString(R.string.app_path), 0);
        if (db == null) {
            return;
        }
        Cursor cursor;
        String name = nameEdit.getText().toString().trim();
        if (name.length() == 0)
            cursor = db.query("usermst", new String[]{"data", "details"}, "data not like '%{{{'", null, null, null, "data");
        else
            cursor = db.query("usermst", new String[]{"data", "details"}, "data like ? and data not like '%{{{'", new String[]{name + "%"}, null, null, "data");
        startManagingCursor(cursor);
        String[] names = new String[cursor.getCount() + 1];
        names[0] = "";
        int index = 1;
        while (cursor.moveToNext()) {
            String details;
            details = cursor.getString(1);
            String[] values = details.split("!");
            // The item reads "name,day-Mon-year hh:mm AM,place". The place may itself contain
            // commas, but the selection listener reads only the part before the first comma.
            names[index] = cursor.getString(0) + "," + values[0] + "-" + values[1] + "-" + values[2] + " " + values[3] + ":" + values[4] + " " + values[5] + "," + values[6];
            index++;
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, names) {
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                View mView = super.getDropDownView(position, convertView, parent);
                mView.setPadding(10, 20, 10, 20);
                return mView;
            }
        };
        nameSpinner.setAdapter(adapter);
    }

    /**
     * Button handler that ends the screen and returns the menu counter.
     */
    public void closeall(View v) {
        finishWithResult();
    }

    /**
     * Returns the updated screen counter so the caller keeps counting across activities.
     */
    private void finishWithResult() {
        Intent intent = new Intent();
        intent.putExtra("mnucnt", menuCount);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    /**
     * Handles the result of a report or menu screen. It may close this screen, pass the result up,
     * or open the next chosen screen with the extras it returned.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        int result, menuId;
        Intent intent = null;
        Boolean show = false;
        super.onActivityResult(requestCode, resultCode, data);
        // A "1" stored under "gohome" or "finish" in the shared preferences closes this screen as
        // well.
        SharedPreferences settings = getApplicationContext().getSharedPreferences("AstroPref", MODE_PRIVATE);
        String homeval = settings.getString("gohome", "");
        String finishval = settings.getString("finish", "");
        if (homeval.compareTo("1") == 0 || finishval.compareTo("1") == 0)
            finish();

        if (resultCode == Activity.RESULT_OK) {
            result = data.getIntExtra("result", 0);
            menuCount = data.getIntExtra("mnucnt", menuCount);
            // Results 112 and 113 are handed straight up to this activity's caller, together with
            // the current counter.
            if (result == 112 || result == 113) {
                intent = getIntent();
                intent.putExtra("mnucnt", menuCount);
                intent.putExtra("result", result);
                setResult(Activity.RESULT_OK, intent);
                finish();
            } else if (result == 114) // main menu screen
            {
                // For unregistered runs, once the counter passes 5 it resets to 0 and an ad is
                // shown after the next screen starts. The same rule applies to the Panchang
                // branch.
                if (menuCount > 5 && !registered) {
                    menuCount = 0;
                    show = true;
                }
                // Opens the report chosen by "mnuid" (1-12) with the extras the previous report
                // returned, so its settings carry over. The menu id is also the request code.
                menuId = data.getIntExtra("mnuid", 0);
                extras = data.getExtras();
                switch (menuId) {
                case 1:
                    intent = new Intent(this, detailshorosactivity.class);
                    break;
                case 2: // main charts
                    intent = new Intent(this, chartactivity.class);
                    break;
                case 3: // Planet Position
                    intent = new Intent(this, planetpositionactivity.class);
                    break;
                case 4: // Bhav Table
                    intent = new Intent(this, bhavactivity.class);
                    break;
                case 5: // Varga Charts
                    intent = new Intent(this, vargaactivity.class);
                    break;
                case 6: // Ashtak Varga table
                    intent = new Intent(this, ashtaktableactivity.class);
                    break;
                case 7: // Ashtak Varga Charts
                    intent = new Intent(this, ashtakchartactivity.class);
                    break;
                case 8: // Dasa
                    intent = new Intent(this, dasaactivity.class);
                    break;
                case 9: // Shadbala
                    intent = new Intent(this, shadbalaactivity.class);
                    break;
                case 10: // KP System
                    intent = new Intent(this, kpactivity.class);
                    break;
                case 11: // Other Details
                    intent = new Intent(this, otherdetailsactivity.class);
                    break;
                case 12: // Predictions
                    intent = new Intent(this, predictionactivity.class);
                    break;
                }
                extras.putInt("mnucnt", menuCount);
                intent.putExtras(extras);
                startActivityForResult(intent, menuId);
                if (show)
                    StartAppAd.showAd(this);

            } else if (result == 115) // Panchang menu screen
            {
                if (menuCount > 5 && !registered) {
                    menuCount = 0;
                    show = true;
                }
                menuId = data.getIntExtra("mnuid", 0);
                extras = data.getExtras();
                // Panchang menu: id 4 opens the chart screen and any other id opens the details
                // screen, with the id passed as "pancmenu".
                if (menuId == 4)
                    intent = new Intent(this, chartpactivity.class);
                else
                    intent = new Intent(this, detailsactivity.class);
                extras.putInt("mnucnt", menuCount);
                extras.putInt("pancmenu", menuId);
                intent.putExtras(extras);
                startActivityForResult(intent, menuId);
                if (show)
                    StartAppAd.showAd(this);
            }
        }
    }

    public void closedatetime(View v) {
        hideDatePickers();
    }

    /**
     * Both pickers start hidden and are hidden again whenever a value is written back or a person
     * is loaded.
     */
    public void hideDatePickers() {
        datePickerLayout.setVisibility(View.GONE);
        timePickerLayout.setVisibility(View.GONE);
    }

    /**
     * Mode 0 writes the picker date into dateEdit and closes the pickers.
     */
    public void setbirthdate(View v) {
        updateDateDisplay(0);
        updateDateDisplay(0);
    }

    /**
     * Writes the picker time into timeEdit and hides the time picker.
     */
    public void setbirthtime(View v) {
        updateTimeDisplay();
        updateTimeDisplay();
    }

    /**
     * Copies day, month and year from the picker into a calendar based on now. Mode 0 writes
     * "dd-MMM-yyyy" with US month names into dateEdit and closes the pickers; any other mode only
     * writes the weekday and date to the label above the picker.
     */
    public void updateDateDisplay(int mode) {
        Calendar calendar = GregorianCalendar.getInstance();
        calendar.set(Calendar.DAY_OF_MONTH, datePicker.getDayOfMonth());
        calendar.set(Calendar.MONTH, datePicker.getMonth());
        // With the year locked (setYear below 9999 and a banner height of 0), setYear replaces the
        // picker's year.
        if ((setYear < 9999) && (banner.getMeasuredHeight() == 0))
            calendar.set(Calendar.YEAR, setYear);
        else
            calendar.set(Calendar.YEAR, datePicker.getYear());
        if (mode == 0) {
            String strDate = new SimpleDateFormat("dd-MMM-yyyy", Locale.US).format(calendar.getTime());
            dateEdit.setText(strDate);
            hideDatePickers();
        } else {
            String strDay = new SimpleDateFormat("EEEE dd-MMM-yyyy").format(calendar.getTime());
            datepickLabel.setText(strDay);
        }
    }

    /**
     * Formats the picker time as "hh:mm AM/PM", the form that showreport parses with "hh:mm aa".
     * Hour 0 becomes 12 AM, 13:05 becomes "01:05 PM", and 12:00 stays "12:00 PM" because only
     * hours above 11 get PM.
     */
    public void updateTimeDisplay() {
        String hr, hh;
        int tt;
        tt = timePicker.getCurrentHour();
        if (tt > 12)
            tt = tt % 12;
        if (tt == 0)
            tt = tt + 12;
        hr = "" + tt;
        if (hr.length() < 2)
            hr = "0" + hr;
        tt = timePicker.getCurrentMinute();
        hh = hr + ":";
        if (tt < 10)
            hh = hh + "0";
        hh = hh + Integer.toString(tt);
        if (timePicker.getCurrentHour() > 11)
            hh += " PM";
        else
            hh += " AM";
        timeEdit.setText(hh);
        timePickerLayout.setVisibility(View.GONE);
    }

    /**
     * Builds all chart values and starts the report screen. The steps run in order: store the
     * form, check each needed slot, clear the tables, compute each chart, then pack the results
     * into the intent.
     */
    public void showreport(View v) {
        String[] values, dts, tmp, gmttim;
        String dateString, str;
        int i, cnt;
        Date[] mydate;

        hideDatePickers();
        // The current form is stored into its slot first, so edits made without switching persons
        // are included.
        if (mainMenu == 3)
            names[personIndex] = "Panchang";
        else
            names[personIndex] = nameEdit.getText().toString();
        birthDetails[personIndex] = buildDetailsString();
        // Matching mode (mainMenu 2) computes two charts; every other mode computes one.
        if (mainMenu == 2)
            cnt = 2;
        else
            cnt = 1;
        dts = new String[]{"", ""};
        tmp = new String[]{"", ""};
        gmttim = new String[]{"", ""};
        mydate = new Date[2];
        for (chartIndex = 0; chartIndex < cnt; chartIndex++) {
            dateString = birthDetails[chartIndex];
            // For each needed slot, an empty string, a date that fails strict "dd-MMM-yyyy" or a
            // time that fails strict "hh:mm aa" shows a message, loads that person into the form
            // and stops.
            if (dateString.compareTo("") == 0) {
                Toast.makeText(this, "Enter All Details...", Toast.LENGTH_LONG).show();
                loadPersonDetails(chartIndex);
                return;
            }
            values = dateString.split("!");
            dts[chartIndex] = values[0] + "-" + values[1] + "-" + values[2];
            tmp[chartIndex] = values[3] + ":" + values[4] + " " + values[5];
            // Builds a zone id such as "GMT+05:30", used to read rise and set times in the birth
            // place's zone.
            gmttim[chartIndex] = "GMT" + values[7] + values[8] + ":" + values[9];
            try {
                SimpleDateFormat formatter = new SimpleDateFormat("dd-MMM-yyyy", Locale.US);
                formatter.setLenient(false);
                formatter.parse(dts[chartIndex]);
            } catch (ParseException e) {
                Toast.makeText(this, dts[chartIndex] + " Invalid Date1...", Toast.LENGTH_LONG).show();
                loadPersonDetails(chartIndex);
                return;
            }
            try {
                SimpleDateFormat tformat = new SimpleDateFormat("hh:mm aa", Locale.US);
                tformat.setLenient(false);
                tformat.parse(tmp[chartIndex]);
            } catch (ParseException e) {
                Toast.makeText(this, "Invalid Time....", Toast.LENGTH_LONG).show();
                loadPersonDetails(chartIndex);
                return;
            }
            try {
                // This parse is lenient and uses the device's default zone. Only calendar fields
                // are read from its result later.
                SimpleDateFormat dformat = new SimpleDateFormat("dd-MMM-yyyy hh:mm aa", Locale.US);
                mydate[chartIndex] = dformat.parse(dts[chartIndex] + " " + tmp[chartIndex]);
            } catch (ParseException e) {
                Toast.makeText(this, "Invalid Date2...", Toast.LENGTH_LONG).show();
                loadPersonDetails(chartIndex);
                return;
            }
        }

        double[] sunrise = new double[2];
        double[] sunset = new double[2];
        double[] moonrise = new double[2];
        double[] moonset = new double[2];
        double[] advansGati = new double[26];
        double[] boxcusp = new double[26];
        double[] housecusp = new double[26];
        int[] varga = new int[700];
        double[] ayan = new double[2];

        // Called once before the chart loop: 3 for ayanamsaIndex 1, 5 for 2, and 1 for anything
        // else.
        if (ayanamsaIndex == 1)
            calculator.a(3, 0.0, 0.0);
        else if (ayanamsaIndex == 2)
            calculator.a(5, 0.0, 0.0);
        else
            calculator.a(1, 0.0, 0.0);

        // Clearing is needed because accumulateVarga and the total loops add into these tables, so
        // a second report would otherwise add to the first run's counts.
        for (i = 0; i < avargaTable.length; i++)
            avargaTable[i] = 0;
        for (i = 0; i < pvargaTable.length; i++)
            pvargaTable[i] = 0;
        for (chartIndex = 0; chartIndex < cnt; chartIndex++) {
            values = birthDetails[chartIndex].split("!");

            Calendar cal = GregorianCalendar.getInstance();
            cal.setTime(mydate[chartIndex]);
            // Zone fields "+", "05", "30" give 5 + 30/60 = 5.5, and "-" negates the result.
            // Latitude "13", "05", "S" gives -13.0833, and "W" negates the longitude the same way.
            double tzhr = Double.valueOf(values[8]);
            double tzmin = Double.valueOf(values[9]);
            double tzone = tzhr + tzmin / 60.0;
            if (values[7].compareTo("-") == 0)
                tzone *= -1.0;
            double latd = Double.valueOf(values[10]);
            double latmin = Double.valueOf(values[11]);
            latd = latd + latmin / 60.0;
            if (values[12].compareTo("S") == 0)
                latd *= -1.0;
            double logd = Double.valueOf(values[13]);
            double logmin = Double.valueOf(values[14]);
            logd = logd + logmin / 60.0;
            if (values[15].compareTo("W") == 0)
                logd *= -1.0;

            new Date();
            // The order is longitude, latitude, then height 0.
            double[] geopos = {logd, latd, 0.0};
            int month = cal.get(Calendar.MONTH) + 1;
            // The month is made 1-based for s.a, and jday is taken at hour 0.0 of the birth date.
            double jday = s.a(cal.get(Calendar.YEAR), month, cal.get(Calendar.DAY_OF_MONTH), 0.0);
            a.b rst = new a.b();
            a.b sst = new a.b();
            StringBuffer gg = new StringBuffer();
            StringBuffer erroSb = new StringBuffer();
            // Each rise or set result (rst.a or sst.a) becomes a Date through s.b and is read in
            // the chart's GMT zone as hours plus minutes/60; for example, 06:12 becomes 6.2.
            calculator.a(jday, 0, gg, 0, 0, geopos, 0.0, 0.0, rst, erroSb);
            Date clocksc = s.b(rst.a);
            Calendar riseCal = GregorianCalendar.getInstance();
            riseCal.setTime(clocksc);
            riseCal.setTimeZone(TimeZone.getTimeZone(gmttim[chartIndex]));
            sunrise[chartIndex] = riseCal.get(Calendar.HOUR_OF_DAY) + riseCal.get(Calendar.MINUTE) / 60.0;
            if (mainMenu == 3) {
                // Next sunrise closes the Panchang day
                calculator.a(jday + 1.0, 0, gg, 0, 0, geopos, 0.0, 0.0, rst, erroSb);
                riseCal.setTime(s.b(rst.a));
                riseCal.setTimeZone(TimeZone.getTimeZone(gmttim[chartIndex]));
                sunrise[1] = riseCal.get(Calendar.HOUR_OF_DAY) + riseCal.get(Calendar.MINUTE) / 60.0;
            }
            // The second argument chooses the sunrise/sunset pair (0) or the moonrise/moonset pair
            // (1), and the fifth argument chooses rise (0) or set (2), matching the arrays the
            // results are stored in.
            calculator.a(jday, 0, gg, 0, 2, geopos, 0.0, 0.0, sst, erroSb);
            riseCal.setTime(s.b(sst.a));
            riseCal.setTimeZone(TimeZone.getTimeZone(gmttim[chartIndex]));
            sunset[chartIndex] = riseCal.get(Calendar.HOUR_OF_DAY) + riseCal.get(Calendar.MINUTE) / 60.0;

            calculator.a(jday, 1, gg, 0, 0, geopos, 0.0, 0.0, rst, erroSb);
            riseCal.setTime(s.b(rst.a));
            riseCal.setTimeZone(TimeZone.getTimeZone(gmttim[chartIndex]));
            moonrise[chartIndex] = riseCal.get(Calendar.HOUR_OF_DAY) + riseCal.get(Calendar.MINUTE) / 60.0;
            calculator.a(jday, 1, gg, 0, 2, geopos, 0.0, 0.0, sst, erroSb);
            riseCal.setTime(s.b(sst.a));
            riseCal.setTimeZone(TimeZone.getTimeZone(gmttim[chartIndex]));
            moonset[chartIndex] = riseCal.get(Calendar.HOUR_OF_DAY) + riseCal.get(Calendar.MINUTE) / 60.0;

            // Local clock time as decimal hours; 14:45 becomes 14.75.
            double birthHour = cal.get(Calendar.HOUR_OF_DAY) + cal.get(Calendar.MINUTE) / 60.0;
            double[] planetPos = new double[6];
            // One ayan value per chart, taken at hour 0 of the birth date and subtracted from
            // every cusp and longitude below.
            ayan[chartIndex] = calculator.b(jday);
            double[] cusp = new double[13];
            double[] ascmc = new double[10];
            double localJday;
            // Panchang charts use the sunrise time instead of the birth time.
            if (mainMenu == 3)
                localJday = s.a(cal.get(Calendar.YEAR), month, cal.get(Calendar.DAY_OF_MONTH), sunrise[chartIndex]);
            else
                localJday = s.a(cal.get(Calendar.YEAR), month, cal.get(Calendar.DAY_OF_MONTH), birthHour);
            // Subtracting tzone/24 days moves local time to zone 0; +05:30 gives 0.2291667 days.
            double zoneDays = tzone / 24.0;
            double lstJday = localJday - zoneDays;

            calculator.a(lstJday, 1, latd, logd, 80, cusp, ascmc);
            // Moves cusp[1..12] down to cusp[0..11] with ayan subtracted, wrapping negatives: 10.0
            // minus 24.1 gives 345.9.
            for (i = 1; i < 13; i++) {
                cusp[i - 1] = cusp[i] - ayan[chartIndex];
                if (cusp[i - 1] < 0.0)
                    cusp[i - 1] += 360.0;
            }
            int base = chartIndex * 13;

            for (i = 0; i < 12; i++) {
                int idx = i + base;
                // bhavMode 0 keeps the cusp as housecusp and sets boxcusp to the midpoint from the
                // previous cusp; previous 350 and cusp 20 give (20+350+360)/2 = 365, then 5 after
                // %360. Other modes keep the cusp as boxcusp and set housecusp to the midpoint to
                // the next cusp; 350 and 20 give 350 + (20-350+360)/2 = 365, then 5.
                if (bhavMode == 0) {
                    housecusp[idx] = cusp[i];
                    if (i == 0)
                        boxcusp[idx] = cusp[11];
                    else
                        boxcusp[idx] = cusp[i - 1];
                    if (cusp[i] > boxcusp[idx])
                        boxcusp[idx] = cusp[i] + boxcusp[idx];
                    else
                        boxcusp[idx] = cusp[i] + boxcusp[idx] + 360.0;
                    boxcusp[idx] /= 2.0;
                    boxcusp[idx] %= 360.0;
                } else {
                    boxcusp[idx] = cusp[i];
                    housecusp[idx] = cusp[i];
                    int next = (i + 1) % 12;
                    if (cusp[next] > housecusp[idx])
                        housecusp[idx] = cusp[i] + (cusp[next] - housecusp[idx]) / 2.0;
                    else
                        housecusp[idx] = cusp[i] + (cusp[next] - housecusp[idx] + 360.0) / 2.0;
                    housecusp[idx] %= 360.0;
                }
            }

            StringBuffer errBuf = new StringBuffer();
            // Slot 0 takes the first cusp, already adjusted by ayan. Slots 1-12 each keep element
            // 0 of planetPos as longitude and element 3 in advansGati.
            positions[base + 0] = cusp[0];
            calculator.a(lstJday, 0, 256, planetPos, errBuf);
            positions[base + 1] = planetPos[0];
            advansGati[base + 1] = planetPos[3];
            calculator.a(lstJday, 1, 256, planetPos, errBuf);
            positions[base + 2] = planetPos[0];
            advansGati[base + 2] = planetPos[3];
            calculator.a(lstJday, 4, 256, planetPos, errBuf);
            positions[base + 3] = planetPos[0];
            advansGati[base + 3] = planetPos[3];
            calculator.a(lstJday, 2, 256, planetPos, errBuf);
            positions[base + 4] = planetPos[0];
            advansGati[base + 4] = planetPos[3];
            calculator.a(lstJday, 5, 256, planetPos, errBuf);
            positions[base + 5] = planetPos[0];
            advansGati[base + 5] = planetPos[3];
            calculator.a(lstJday, 3, 256, planetPos, errBuf);
            positions[base + 6] = planetPos[0];
            advansGati[base + 6] = planetPos[3];
            calculator.a(lstJday, 6, 256, planetPos, errBuf);
            positions[base + 7] = planetPos[0];
            advansGati[base + 7] = planetPos[3];
            // rahuIndex chooses argument 10 or 11 for slot 8, and slot 9 is derived from slot 8's
            // result.
            if (rahuIndex == 0)
                calculator.a(lstJday, 10, 256, planetPos, errBuf);
            else
                calculator.a(lstJday, 11, 256, planetPos, errBuf);
            positions[base + 8] = planetPos[0];
            advansGati[base + 8] = planetPos[3];
            // The opposite node lies 180 degrees away
            if (planetPos[0] > 180.0)
                positions[base + 9] = planetPos[0] - 180.0;
            else
                positions[base + 9] = planetPos[0] + 180.0;
            advansGati[base + 9] = planetPos[3];

            calculator.a(lstJday, 7, 256, planetPos, errBuf);
            positions[base + 10] = planetPos[0];
            advansGati[base + 10] = planetPos[3];
            calculator.a(lstJday, 8, 256, planetPos, errBuf);
            positions[base + 11] = planetPos[0];
            advansGati[base + 11] = planetPos[3];
            calculator.a(lstJday, 9, 256, planetPos, errBuf);
            positions[base + 12] = planetPos[0];
            advansGati[base + 12] = planetPos[3];
            // Only slots 1-12 are adjusted here, because slot 0 was adjusted together with the
            // cusps. Slot 9 was set from the unadjusted value, so it is adjusted here along with
            // the rest.
            for (i = 1; i < 13; i++) {
                positions[i + base] = positions[i + base] - ayan[chartIndex];
                if (positions[i + base] < 0.0)
                    positions[i + base] = positions[i + base] + 360.0;
            }

            for (i = 0; i < 13; i++)
                plnthouse[i + base] = 0;

            // A longitude outside the slot's range uses row i-1 of vargaValues at column sign;
            // slot 3 at 95.0 reads index 2*12 + 3 = 27.
            for (i = 1; i < 10; i++) {
                if ((positions[i + base] >= helper.rangeStarts[i - 1]) && (positions[i + base] <= helper.rangeEnds[i - 1]))
                    plnthouse[i + base] = 7;
                else
                    plnthouse[i + base] = helper.vargaValues[(i - 1) * 12 + (int) (positions[i + base] / 30.0)];
            }

            for (i = 0; i < 13; i++)
                porder[i + base] = i;

            // Bubble sort of porder by ascending longitude. Longitudes 40, 10 and 25 in slots 0-2
            // give the order 1, 2, 0.
            if (styleSpinner.getSelectedItemPosition() == 1) {
                for (i = 0; i < 13; i++) {
                    for (int k = 0; k < 12 - i; k++) {
                        if (positions[porder[k + base] + base] > positions[porder[k + 1 + base] + base]) {
                            int temp = porder[k + base];
                            porder[k + base] = porder[k + 1 + base];
                            porder[k + 1 + base] = temp;
                        }
                    }
                }
            }

            // DAY_OF_WEEK minus 1 gives 0 for Sunday up to 6 for Saturday.
            double weekDay = cal.get(Calendar.DAY_OF_WEEK) - 1.0;
            // A birth before sunrise counts as the previous weekday. Going back from 0 wraps by
            // adding 7, so 0 - 1 becomes 6.
            if (birthHour < sunrise[chartIndex]) {
                weekDay -= 1.0;
                if (weekDay < 0.0)
                    weekDay += 7.0;
            }
            double partStart, partLength, partOffset;
            // A birth from sunrise to sunset splits the day span into 30 parts with offset 0. Any
            // other time splits the night span; sunset 18.0 and sunrise 6.0 give (24-18+6)/30 =
            // 0.4 hours per part, with offset 4.
            if (!(birthHour < sunrise[chartIndex]) && !(birthHour > sunset[chartIndex])) {
                partStart = sunrise[chartIndex];
                partLength = (sunset[chartIndex] - partStart) / 30.0;
                partOffset = 0.0;
            } else {
                partStart = sunset[chartIndex];
                partLength = (24.0 - partStart + sunrise[chartIndex]) / 30.0;
                partOffset = 4.0;
            }
            // The part count is (6.5 - weekDay - offset) * 4, raised by 28 when negative. A day
            // birth on weekday 2 gives 18, and a night birth on weekday 5 gives (6.5-5-4)*4 = -10,
            // then 18. partHour adds that many parts to the start, e.g. 6.0 + 18*0.4 = 13.2.
            double partCount = (6.5 - weekDay - partOffset) * 4.0;
            if (partCount < 0.0)
                partCount += 28.0;
            double partHour = partStart + partCount * partLength;
            // The five-argument form of s.a is used here, then converted to zone 0 by subtracting
            // zoneDays as above.
            double partJday = s.a(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH) + 1, cal.get(Calendar.DAY_OF_MONTH), partHour, true) - zoneDays;
            calculator.a(partJday, 0, latd, logd, 80, cusp, ascmc);
            // Takes cusp[1] at that moment, adjusted by ayan and wrapped into 0-360.
            upgraha[chartIndex] = cusp[1] - ayan[chartIndex];
            if (upgraha[chartIndex] < 0.0)
                upgraha[chartIndex] = upgraha[chartIndex] + 360.0;

            // varga holds 350 ints per chart in blocks of 13, one per slot, at offsets 0, 13, ...,
            // 273. Every value is a 0-11 sign number. The examples below use lon 95.0, which is
            // sign 3 and 5.0 degrees into the sign.
            int vbase = chartIndex * 350;
            for (i = 0; i < 13; i++) {
                double lon = positions[i + base];
                double signF = lon / 30.0;
                int sign = (int) signF;
                varga[0 + i + vbase] = sign;
                // 3*95/10 = 28.5, truncated to 28, gives 4.
                varga[13 + i + vbase] = (int) (3.0 * lon / 10.0) % 12;
                // Finds the box whose range from its boxcusp to the next one holds lon; when the
                // start is above the end, the range wraps past 360. The box number is offset by
                // the sign of slot 0, e.g. box 2 with slot 0 at 200 degrees (sign 6) gives 8.
                // Without a match the block keeps 0.
                for (int hs = 0; hs < 12; hs++) {
                    double nextCusp;
                    if (hs < 11)
                        nextCusp = boxcusp[hs + 1 + base];
                    else
                        nextCusp = boxcusp[base];
                    int idx = hs + base;
                    if (boxcusp[idx] > nextCusp) {
                        if (((lon >= boxcusp[idx]) && (lon < 360.0)) || (lon < nextCusp)) {
                            varga[26 + i + vbase] = (hs + (int) (positions[base] / 30.0)) % 12;
                            break;
                        }
                    } else {
                        if ((lon >= boxcusp[idx]) && (lon < nextCusp)) {
                            varga[26 + i + vbase] = (hs + (int) (positions[base] / 30.0)) % 12;
                            break;
                        }
                    }
                }
                // Half-sign count, shifted by one for even sign numbers, gives 3 when the result
                // is even and 4 when odd. For 95: 95/15 = 6, sign 3 is odd, so 6 is kept and the
                // result is 3.
                int deg = (int) lon;
                int half = deg / 15;
                int parity = sign % 2;
                if (parity == 0)
                    half++;
                varga[39 + i + vbase] = half % 2 == 0 ? 3 : 4;
                double inSign = lon % 30.0;
                // Thirds of a sign add 0, 4 or 8 and quarters add 0, 3, 6 or 9 to the sign; 5.0
                // degrees in sign 3 gives 3 for both.
                varga[52 + i + vbase] = ((inSign < 10.0 ? 0 : inSign < 20.0 ? 4 : 8) + sign) % 12;
                varga[65 + i + vbase] = ((inSign < 7.5 ? 0 : inSign < 15.0 ? 3 : inSign < 22.5 ? 6 : 9) + sign) % 12;
                // signNo is 1-based, so odd/even here is the reverse of parity; 95 gives signNo 4,
                // even, and under 6 degrees gives 1.
                int signNo = (int) (signF + 1.0);
                if (inSign < 6.0)
                    varga[78 + i + vbase] = signNo % 2 == 1 ? 0 : 1;
                else if (inSign < 12.0)
                    varga[78 + i + vbase] = signNo % 2 == 1 ? 10 : 5;
                else if (inSign < 18.0)
                    varga[78 + i + vbase] = signNo % 2 == 1 ? 8 : 11;
                else if (inSign < 24.0)
                    varga[78 + i + vbase] = signNo % 2 == 1 ? 2 : 9;
                else
                    varga[78 + i + vbase] = signNo % 2 == 1 ? 6 : 7;
                // Plain multiples of lon/30 wrapped to 12. For 95: x6 gives 19 → 7, x7 gives 22 →
                // 10, and deg*8/30 gives 25 → 1.
                varga[91 + i + vbase] = (int) (6.0 * lon / 30.0) % 12;
                varga[104 + i + vbase] = (int) (7.0 * lon / 30.0) % 12;
                varga[117 + i + vbase] = deg * 8 / 30 % 12;
                // Thirds of 3 degrees from the sign, plus 8 for odd parity. For 95: 1 + 3 + 8 = 12
                // → 0.
                int third = (int) (inSign / 3.0);
                varga[130 + i + vbase] = (parity == 1 ? third + sign + 8 : third + sign) % 12;
                // For 95: x11 gives 34 → 10, x12 + sign gives 38 + 3 → 5, x16 gives 50 → 2, and
                // x20 gives 63 → 3.
                varga[143 + i + vbase] = (int) (11.0 * lon / 30.0) % 12;
                varga[156 + i + vbase] = ((int) (12.0 * lon / 30.0) + sign) % 12;
                varga[169 + i + vbase] = (int) (16.0 * lon / 30.0) % 12;
                varga[182 + i + vbase] = (int) (20.0 * lon / 30.0) % 12;
                // For 95: 24*95/30 = 76, plus 3 for odd parity, gives 79 → 7. The next block, x27,
                // gives 85 → 1.
                int d24 = (int) (24.0 * lon / 30.0);
                if (parity == 0)
                    d24 += 4;
                else
                    d24 += 3;
                varga[195 + i + vbase] = d24 % 12;
                varga[208 + i + vbase] = (int) (lon * 27.0 / 30.0) % 12;
                // Uneven segments chosen by parity. For 95, parity 1 and 5.0 not below 5 gives 5.
                if (parity == 0)
                    varga[221 + i + vbase] = inSign < 5.0 ? 0 : inSign < 10.0 ? 10 : inSign < 18.0 ? 8 : inSign < 25.0 ? 2 : 6;
                else
                    varga[221 + i + vbase] = inSign < 5.0 ? 1 : inSign < 12.0 ? 5 : inSign < 20.0 ? 11 : inSign < 25.0 ? 9 : 7;
                // 40 parts of the sign, plus 6 for odd parity; 5.0 degrees gives 6 + 6 = 12 → 0.
                int d40 = (int) (40.0 * inSign / 30.0);
                if (parity == 1)
                    d40 += 6;
                varga[234 + i + vbase] = d40 % 12;
                // 45 parts of the sign, shifted by 0, 4 or 8 by sign mod 3; 5.0 degrees in sign 3
                // gives 7.
                int d45 = (int) (45.0 * inSign / 30.0);
                int mod3 = sign % 3;
                if (mod3 == 1)
                    d45 += 4;
                else if (mod3 == 2)
                    d45 += 8;
                varga[247 + i + vbase] = d45 % 12;
                // For 95: 2*5.0 + 3 = 13 → 1.
                varga[260 + i + vbase] = ((int) (2.0 * inSign) + sign) % 12;
                // sign is changed in place here, so this block must stay the last use of sign in
                // the loop body. 5.0 degrees keeps sign 3.
                if (!(inSign < 7.5)) {
                    if (inSign < 15.0)
                        sign += 2;
                    else if (inSign < 22.5)
                        sign += 5;
                    else
                        sign += 9;
                }
                varga[273 + i + vbase] = sign % 12;
            }

            // These signs are 1-based as accumulateVarga expects; 95.0 gives 4.
            int ascSign = (int) (positions[base + 0] / 30.0 + 1.0);
            int sunSign = (int) (positions[base + 1] / 30.0 + 1.0);
            int moonSign = (int) (positions[base + 2] / 30.0 + 1.0);
            int marsSign = (int) (positions[base + 3] / 30.0 + 1.0);
            int mercurySign = (int) (positions[base + 4] / 30.0 + 1.0);
            int jupiterSign = (int) (positions[base + 5] / 30.0 + 1.0);
            int venusSign = (int) (positions[base + 6] / 30.0 + 1.0);
            int saturnSign = (int) (positions[base + 7] / 30.0 + 1.0);
            // Each of the eight tables (third-last argument) gets one call per contributor 0-7.
            // The twelve flags mark houses counted from the contributor's sign.
            accumulateVarga(0, 0, 1, 0, 0, 1, 0, 0, 0, 1, 1, 0, ascSign, 0, 0, chartIndex);
            accumulateVarga(0, 0, 1, 1, 0, 1, 0, 0, 0, 1, 1, 1, sunSign, 0, 1, chartIndex);
            accumulateVarga(0, 0, 1, 0, 0, 1, 0, 0, 0, 1, 1, 1, moonSign, 0, 2, chartIndex);
            accumulateVarga(1, 0, 1, 0, 0, 1, 0, 0, 0, 1, 1, 0, marsSign, 0, 3, chartIndex);
            accumulateVarga(1, 1, 0, 1, 0, 1, 0, 1, 0, 1, 1, 0, mercurySign, 0, 4, chartIndex);
            accumulateVarga(1, 1, 0, 1, 1, 1, 1, 0, 1, 1, 1, 0, jupiterSign, 0, 5, chartIndex);
            accumulateVarga(1, 1, 1, 1, 1, 0, 0, 1, 1, 0, 0, 0, venusSign, 0, 6, chartIndex);
            accumulateVarga(1, 0, 1, 1, 0, 1, 0, 0, 0, 1, 1, 0, saturnSign, 0, 7, chartIndex);

            accumulateVarga(0, 0, 1, 1, 0, 1, 0, 0, 0, 1, 1, 1, ascSign, 1, 0, chartIndex);
            accumulateVarga(1, 1, 0, 1, 0, 0, 1, 1, 1, 1, 1, 0, sunSign, 1, 1, chartIndex);
            accumulateVarga(0, 0, 1, 0, 0, 1, 0, 0, 0, 1, 1, 0, moonSign, 1, 2, chartIndex);
            accumulateVarga(1, 1, 0, 1, 0, 0, 1, 1, 1, 1, 1, 0, marsSign, 1, 3, chartIndex);
            accumulateVarga(0, 0, 1, 0, 1, 1, 0, 0, 1, 1, 1, 1, mercurySign, 1, 4, chartIndex);
            accumulateVarga(0, 0, 0, 0, 1, 1, 0, 0, 1, 0, 1, 0, jupiterSign, 1, 5, chartIndex);
            accumulateVarga(0, 0, 0, 0, 0, 1, 1, 0, 0, 0, 0, 1, venusSign, 1, 6, chartIndex);
            accumulateVarga(1, 1, 0, 1, 0, 0, 1, 1, 1, 1, 1, 0, saturnSign, 1, 7, chartIndex);

            accumulateVarga(0, 0, 1, 0, 0, 1, 0, 0, 0, 1, 1, 0, ascSign, 2, 0, chartIndex);
            accumulateVarga(0, 0, 1, 0, 0, 1, 1, 1, 0, 1, 1, 0, sunSign, 2, 1, chartIndex);
            accumulateVarga(1, 0, 1, 0, 0, 1, 1, 0, 0, 1, 1, 0, moonSign, 2, 2, chartIndex);
            accumulateVarga(0, 1, 1, 0, 1, 1, 0, 0, 1, 1, 1, 0, marsSign, 2, 3, chartIndex);
            accumulateVarga(1, 0, 1, 1, 1, 0, 1, 1, 0, 1, 1, 0, mercurySign, 2, 4, chartIndex);
            accumulateVarga(1, 0, 0, 1, 0, 0, 1, 1, 0, 1, 1, 1, jupiterSign, 2, 5, chartIndex);
            accumulateVarga(0, 0, 1, 1, 1, 0, 1, 0, 1, 1, 1, 0, venusSign, 2, 6, chartIndex);
            accumulateVarga(0, 0, 1, 0, 1, 1, 0, 0, 0, 0, 1, 0, saturnSign, 2, 7, chartIndex);

            accumulateVarga(1, 0, 1, 0, 0, 1, 0, 0, 0, 1, 1, 0, ascSign, 3, 0, chartIndex);
            accumulateVarga(0, 0, 1, 0, 1, 1, 0, 0, 0, 1, 1, 0, sunSign, 3, 1, chartIndex);
            accumulateVarga(0, 0, 1, 0, 0, 1, 0, 0, 0, 0, 1, 0, moonSign, 3, 2, chartIndex);
            accumulateVarga(1, 1, 0, 1, 0, 0, 1, 1, 0, 1, 1, 0, marsSign, 3, 3, chartIndex);
            accumulateVarga(0, 0, 1, 0, 1, 1, 0, 0, 0, 0, 1, 0, mercurySign, 3, 4, chartIndex);
            accumulateVarga(0, 0, 0, 0, 0, 1, 0, 0, 0, 1, 1, 1, jupiterSign, 3, 5, chartIndex);
            accumulateVarga(0, 0, 0, 0, 0, 1, 0, 1, 0, 0, 1, 1, venusSign, 3, 6, chartIndex);
            accumulateVarga(1, 0, 0, 1, 0, 0, 1, 1, 1, 1, 1, 0, saturnSign, 3, 7, chartIndex);

            accumulateVarga(1, 1, 0, 1, 0, 1, 0, 1, 0, 1, 1, 0, ascSign, 4, 0, chartIndex);
            accumulateVarga(0, 0, 0, 0, 1, 1, 0, 0, 1, 0, 1, 1, sunSign, 4, 1, chartIndex);
            accumulateVarga(0, 1, 0, 1, 0, 1, 0, 1, 0, 1, 1, 0, moonSign, 4, 2, chartIndex);
            accumulateVarga(1, 1, 0, 1, 0, 0, 1, 1, 1, 1, 1, 0, marsSign, 4, 3, chartIndex);
            accumulateVarga(1, 0, 1, 0, 1, 1, 0, 0, 1, 1, 1, 1, mercurySign, 4, 4, chartIndex);
            accumulateVarga(0, 0, 0, 0, 0, 1, 0, 1, 0, 0, 1, 1, jupiterSign, 4, 5, chartIndex);
            accumulateVarga(1, 1, 1, 1, 1, 0, 0, 1, 1, 0, 1, 0, venusSign, 4, 6, chartIndex);
            accumulateVarga(1, 1, 0, 1, 0, 0, 1, 1, 1, 1, 1, 0, saturnSign, 4, 7, chartIndex);

            accumulateVarga(1, 1, 0, 1, 1, 1, 1, 0, 1, 1, 1, 0, ascSign, 5, 0, chartIndex);
            accumulateVarga(1, 1, 1, 1, 0, 0, 1, 1, 1, 1, 1, 0, sunSign, 5, 1, chartIndex);
            accumulateVarga(0, 1, 0, 0, 1, 0, 1, 0, 1, 0, 1, 0, moonSign, 5, 2, chartIndex);
            accumulateVarga(1, 1, 0, 1, 0, 0, 1, 1, 0, 1, 1, 0, marsSign, 5, 3, chartIndex);
            accumulateVarga(1, 1, 0, 1, 1, 1, 0, 0, 1, 1, 1, 0, mercurySign, 5, 4, chartIndex);
            accumulateVarga(1, 1, 1, 1, 0, 0, 1, 1, 0, 1, 1, 0, jupiterSign, 5, 5, chartIndex);
            accumulateVarga(0, 1, 0, 0, 1, 1, 0, 0, 1, 1, 1, 0, venusSign, 5, 6, chartIndex);
            accumulateVarga(0, 0, 1, 0, 1, 1, 0, 0, 0, 0, 0, 1, saturnSign, 5, 7, chartIndex);

            accumulateVarga(1, 1, 1, 1, 1, 0, 0, 1, 1, 0, 1, 0, ascSign, 6, 0, chartIndex);
            accumulateVarga(0, 0, 0, 0, 0, 0, 0, 1, 0, 0, 1, 1, sunSign, 6, 1, chartIndex);
            accumulateVarga(1, 1, 1, 1, 1, 0, 0, 1, 1, 0, 1, 1, moonSign, 6, 2, chartIndex);
            accumulateVarga(0, 0, 1, 0, 1, 1, 0, 0, 1, 0, 1, 1, marsSign, 6, 3, chartIndex);
            accumulateVarga(0, 0, 1, 0, 1, 1, 0, 0, 1, 0, 1, 0, mercurySign, 6, 4, chartIndex);
            accumulateVarga(0, 0, 0, 0, 1, 0, 0, 1, 1, 1, 1, 0, jupiterSign, 6, 5, chartIndex);
            accumulateVarga(1, 1, 1, 1, 1, 0, 0, 1, 1, 1, 1, 0, venusSign, 6, 6, chartIndex);
            accumulateVarga(0, 0, 1, 1, 1, 0, 0, 1, 1, 1, 1, 0, saturnSign, 6, 7, chartIndex);

            accumulateVarga(1, 0, 1, 1, 0, 1, 0, 0, 0, 1, 1, 0, ascSign, 7, 0, chartIndex);
            accumulateVarga(1, 1, 0, 1, 0, 0, 1, 1, 0, 1, 1, 0, sunSign, 7, 1, chartIndex);
            accumulateVarga(0, 0, 1, 0, 0, 1, 0, 0, 0, 0, 1, 0, moonSign, 7, 2, chartIndex);
            accumulateVarga(0, 0, 1, 0, 1, 1, 0, 0, 0, 1, 1, 1, marsSign, 7, 3, chartIndex);
            accumulateVarga(0, 0, 0, 0, 0, 1, 0, 1, 1, 1, 1, 1, mercurySign, 7, 4, chartIndex);
            accumulateVarga(0, 0, 0, 0, 1, 1, 0, 0, 0, 0, 1, 1, jupiterSign, 7, 5, chartIndex);
            accumulateVarga(0, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1, 1, venusSign, 7, 6, chartIndex);
            accumulateVarga(0, 0, 1, 0, 1, 1, 0, 0, 0, 0, 1, 0, saturnSign, 7, 7, chartIndex);

            // Row 8 holds the totals, row 9 the remainders up to 56
            int aBase = chartIndex * 132;
            // Row 0 is left out of the sum; only rows 1-7 are added into row 8, including total
            // cell 12.
            for (int row = 1; row < 8; row++)
                for (i = 0; i < 13; i++)
                    avargaTable[(13 * 8) + i + aBase] += avargaTable[(13 * row) + i + aBase];
            // Only the 12 sign cells get remainders; a column total of 30 leaves 26.
            for (i = 0; i < 12; i++)
                avargaTable[(13 * 9) + i + aBase] = 56 - avargaTable[(13 * 8) + i + aBase];
            avargaTable[aBase + 129] = 335;
            // PVarga table
            int pBase = chartIndex * 1080;
            // For each of tables 0-7, contributor rows 0-7 (cell 12 holds the row total) are
            // summed into row 8 at offset 104 of that table.
            for (int table = 0; table < 8; table++)
                for (int row = 0; row < 8; row++)
                    for (i = 0; i < 13; i++) {
                        int tableBase = table * 120;
                        pvargaTable[tableBase + 104 + i + pBase] += pvargaTable[tableBase + row * 13 + i + pBase];
                    }

        } // chart loop

        Intent intent;
        // Panchang opens the details screen with menu 1; every other mode opens the horoscope
        // details screen.
        if (mainMenu == 3) {
            intent = new Intent(this, detailsactivity.class);
            intent.putExtra("pancmenu", 1);
        } else {
            intent = new Intent(this, detailshorosactivity.class);
            intent.putExtra("mainmenu", mainMenu);
        }

        // Maps the chosen language text to a number, English 0 through Telugu 4. Text that matches
        // none of them keeps languageIndex.
        str = languageSpinner.getSelectedItem().toString().trim().toUpperCase(Locale.getDefault());
        int lang = languageIndex;
        if (str.contentEquals("ENGLISH"))
            lang = 0;
        else if (str.contentEquals("HINDI"))
            lang = 1;
        else if (str.contentEquals("TAMIL"))
            lang = 2;
        else if (str.contentEquals("BENGALI"))
            lang = 3;
        else if (str.contentEquals("TELUGU"))
            lang = 4;
        intent.putExtra("deflang", lang);
        intent.putExtra("defstyle", styleSpinner.getSelectedItemPosition());
        intent.putExtra("defayan", ayanamsaIndex);
        intent.putExtra("defraha", rahuIndex);
        intent.putExtra("defplnt", planetIndex);
        intent.putExtra("defmonth", monthIndex);
        intent.putExtra("mainmenu", mainMenu);
        intent.putExtra("mnucnt", menuCount);
        intent.putExtra("deffonts", fontIndex);
        intent.putExtra("setlang", setLang);
        intent.putExtra("setyear", setYear);
        intent.putExtra("setpdf", setPdf);
        intent.putExtra("register", registered);
        int screenH;
        // The space left for the report is the screen height minus a margin that grows with height
        // band, larger in matching mode. An 800 px screen in mode 2 gives 800 - 348 = 452.
        if (metrics.heightPixels < 400)
            if (mainMenu == 2)
                screenH = metrics.heightPixels - 180;
            else
                screenH = metrics.heightPixels - 125;
        else if (metrics.heightPixels < 520)
            if (mainMenu == 2)
                screenH = metrics.heightPixels - 215;
            else
                screenH = metrics.heightPixels - 160;
        else if (metrics.heightPixels < 640)
            if (mainMenu == 2)
                screenH = metrics.heightPixels - 250;
            else
                screenH = metrics.heightPixels - 200;
        else if (metrics.heightPixels < 720)
            if (mainMenu == 2)
                screenH = metrics.heightPixels - 320;
            else
                screenH = metrics.heightPixels - 260;
        else if (metrics.heightPixels < 801)
            if (mainMenu == 2)
                screenH = metrics.heightPixels - 348;
            else
                screenH = metrics.heightPixels - 270;
        else if (metrics.heightPixels < 1050)
            if (mainMenu == 2)
                screenH = metrics.heightPixels - 426;
            else
                screenH = metrics.heightPixels - 350;
        else if (metrics.heightPixels < 1500)
            if (mainMenu == 2)
                screenH = metrics.heightPixels - 560;
            else
                screenH = metrics.heightPixels - 485;
        else if (mainMenu == 2)
            screenH = metrics.heightPixels - 740;
        else
            screenH = metrics.heightPixels - 680;

        intent.putExtra("screenw", metrics.widthPixels - 5);
        intent.putExtra("screenh", screenH);

        // Name and detail arrays always hold two slots; in single-person modes slot 1 keeps
        // whatever it held before.
        intent.putExtra("hnam", names);
        intent.putExtra("bdtl", birthDetails);
        intent.putExtra("position", positions);
        intent.putExtra("plnthouse", plnthouse);
        intent.putExtra("motion", advansGati);
        intent.putExtra("porder", porder);
        intent.putExtra("upgraha", upgraha);

        intent.putExtra("housecusp", housecusp);
        intent.putExtra("bhav", boxcusp);
        intent.putExtra("ayan", ayan);
        intent.putExtra("varga", varga);
        intent.putExtra("avarga", avargaTable);
        intent.putExtra("pvarga", pvargaTable);
        intent.putExtra("sunrise", sunrise);
        intent.putExtra("sunset", sunset);
        intent.putExtra("moonrise", moonrise);
        intent.putExtra("moonset", moonset);

        // Request 102 returns through onActivityResult, which handles the menu results.
        startActivityForResult(intent, 102);
    }

    /**
     * Saves the person or persons on the form under their trimmed names. All names are checked
     * first, then every date and time strictly, and the first failure loads that person and stops
     * before anything is written.
     */
    public void savedetails(View v) {
        String dateString, timeString;
        String details;
        String[] values;
        int pId, cnt;
        SQLiteDatabase db;

        names[personIndex] = nameEdit.getText().toString();
        birthDetails[personIndex] = buildDetailsString();
        // cnt is the last slot to save: 1 in matching mode, otherwise 0.
        if (mainMenu == 2)
            cnt = 1;
        else
            cnt = 0;
        pId = 0;
        for (int i = pId; i <= cnt; i++) {
            if (names[i].trim().length() == 0) {
                Toast.makeText(this, "Enter Name...", Toast.LENGTH_LONG).show();
                loadPersonDetails(i);
                return;
            }
        }
        for (int i = pId; i <= cnt; i++) {
            details = birthDetails[i];
            if (details.compareTo("") == 0) {
                Toast.makeText(this, "Enter All Details...", Toast.LENGTH_LONG).show();
                loadPersonDetails(i);
                return;
            }
            values = details.split("!");
            dateString = values[0] + "-" + values[1] + "-" + values[2];
            timeString = values[3] + ":" + values[4] + " " + values[5];
            try {
                SimpleDateFormat formatter = new SimpleDateFormat("dd-MMM-yyyy", Locale.US);
                formatter.setLenient(false);
                formatter.parse(dateString);
            } catch (ParseException e) {
                Toast.makeText(this, "Invalid Date...", Toast.LENGTH_LONG).show();
                loadPersonDetails(i);
                return;
            }
            try {
                SimpleDateFormat formatter = new SimpleDateFormat("hh:mm aa", Locale.US);
                formatter.setLenient(false);
                formatter.parse(timeString);
            } catch (ParseException e) {
                Toast.makeText(this, "Invalid Time...", Toast.LENGTH_LONG).show();
                loadPersonDetails(i);
                return;
            }
        }

        db = helper.openAstroDatabase(getResources().getString(R.string.app_path), 0);
        if (db == null) {
            return;
        }
        // Insert or update keyed by the trimmed name: an existing row gets the new details,
        // otherwise a new row is inserted.
        for (int i = pId; i <= cnt; i++) {
            Cursor cursor = db.query("usermst", new String[]{"data", "details"},
                "data=?", new String[]{names[i].trim()}, null, null, null);

            startManagingCursor(cursor);
            if (cursor.getCount() > 0) {
                db.execSQL("update usermst set details=? where data=?", new Object[]{birthDetails[i], names[i].trim()});
                continue;
            }

            db.execSQL("insert into usermst (data,details) values (?,?)", new Object[]{names[i].trim(), birthDetails[i]});
        }

        Toast.makeText(this, "Details Saved...", Toast.LENGTH_SHORT).show();
    }

    /**
     * Deletes the saved row whose name equals the trimmed name field, then reloads the settings
     * and the current date into the form.
     */
    public void deletedetails(View v) {
        String name, details;
        SQLiteDatabase db;

        name = nameEdit.getText().toString();
        details = buildDetailsString();
        if (name.trim().length() == 0) {
            Toast.makeText(this, "Select Name you want to delete...", Toast.LENGTH_LONG).show();
            return;
        }

        if (details.compareTo("") == 0) {
            Toast.makeText(this, "Details not found...", Toast.LENGTH_LONG).show();
            return;
        }

        db = helper.openAstroDatabase(getResources().getString(R.string.app_path), 0);
        if (db == null) {
            return;
        }

        Cursor cursor = db.query("usermst", new String[]{"data", "details"},
            "data=?", new String[]{name.trim()}, null, null, null);
        startManagingCursor(cursor);
        if (cursor.getCount() > 0) {
            db.execSQL("delete from usermst where data=?", new Object[]{name.trim()});
            Toast.makeText(this, "Details Deleted...", Toast.LENGTH_SHORT).show();
            loadLastDetails();
        } else {
            Toast.makeText(this, "Details not found...", Toast.LENGTH_SHORT).show();
        }
    }

    // Adds the bindu flags of twelve houses, counted from fromSign, to the tables of one chart
    public void accumulateVarga(int house1, int house2, int house3, int house4, int house5, int house6, int house7,
        int house8, int house9, int house10, int house11, int house12, int fromSign,
        int table, int contributor, int chart) {
        int[] small;
        int k, p1;

        small = new int[]{house1, house2, house3, house4, house5, house6, house7, house8, house9, house10, house11, house12};
        int aBase = chart * 132;
        int pBase = chart * 1080;
        for (k = 0; k < 12; k++) {
            // fromSign is 1-based and k counts houses from it, so p1 is the 0-based sign; fromSign
            // 11 and k 3 give (11+3-1)%12 = 1.
            p1 = (fromSign + k - 1) % 12;
            // A table row adds up flags from all contributors, and its cell 12 counts all of them.
            avargaTable[(13 * table) + p1 + aBase] = avargaTable[(13 * table) + p1
                + aBase] + small[k];
            avargaTable[(13 * table) + 12 + aBase] += small[k];

            // Contributor rows are assigned rather than added, since showreport makes one call per
            // table and contributor for each chart. Only the row total in cell 12 accumulates.
            int row = (120 * table) + (13 * contributor);
            pvargaTable[row + p1 + pBase] = small[k];
            pvargaTable[row + 12 + pBase] += small[k];
        }
    }

    /**
     * Switches the form to the first person after storing the form into the current slot. The
     * order matters: storing after personIndex changes would overwrite the other slot. Does
     * nothing when already on slot 0.
     */
    public void boydetails(View v) {
        if (personIndex == 0)
            return;
        genderHeader.setText(helper.boyDetailsTitle);
        birthDetails[personIndex] = buildDetailsString();
        names[personIndex] = nameEdit.getText().toString();
        personIndex = 0;
        loadPersonDetails(personIndex);
    }

    /**
     * Same as boydetails, for slot 1.
     */
    public void girldetails(View v) {
        if (personIndex == 1)
            return;
        genderHeader.setText(helper.girlDetailsTitle);
        birthDetails[personIndex] = buildDetailsString();
        names[personIndex] = nameEdit.getText().toString();
        personIndex = 1;
        loadPersonDetails(personIndex);
    }

    /**
     * Builds the "!" detail string from the form. "dd-MMM-yyyy" becomes "dd!MMM!yyyy!" and "hh:mm
     * AM" becomes "hh!mm!AM!", followed by place, zone item, hours, minutes, then the latitude and
     * longitude parts. A "!" typed into any field shifts every later index that readers rely on.
     */
    public String buildDetailsString() {
        String astrosoftKey = dateEdit.getText().toString().replace("-", "!") + "!";
        astrosoftKey += timeEdit.getText().toString().replace(":", "!").replace(" ", "!") + "!";
        astrosoftKey += placeEdit.getText() + "!" + tzoneSpinner.getSelectedItem().toString() + "!" + tzHourEdit.getText() + "!" + tzMinuteEdit.getText() + "!";
        astrosoftKey += latDegreeEdit.getText().toString() + "!" + latMinuteEdit.getText().toString() + "!" + latSpinner.getSelectedItem().toString() + "!";
        astrosoftKey += lonDegreeEdit.getText().toString() + "!" + lonMinuteEdit.getText().toString() + "!" + lonSpinner.getSelectedItem().toString();
        return (astrosoftKey);
    }

    /**
     * Fills the form from one slot; an empty slot leaves the form unchanged. Date and time are
     * joined and parsed as "dd-MMM-yyyy hh:mm aa", and if that fails the current date and time are
     * shown instead.
     */
    public void loadPersonDetails(int person) {
        String dateString, timeString, details;
        String[] values;

        hideDatePickers();
        details = birthDetails[person];
        if (details.compareTo("") == 0)
            return;
        nameEdit.setText(names[person]);
        values = details.split("!");
        dateString = values[0] + "-" + values[1] + "-" + values[2];
        timeString = values[3] + ":" + values[4] + " " + values[5];
        Date date = new Date();
        SimpleDateFormat formatter = new SimpleDateFormat("dd-MMM-yyyy hh:mm aa", Locale.US);
        try {
            date = formatter.parse(dateString + " " + timeString);
        } catch (ParseException e) {
        }

        Calendar cal = GregorianCalendar.getInstance();
        cal.setTime(date);
        // The same year lock as in updateDateDisplay.
        if ((setYear < 9999) && (banner.getMeasuredHeight() == 0))
            cal.set(Calendar.YEAR, setYear);

        dateEdit.setText(new SimpleDateFormat("dd-MMM-yyyy", Locale.US).format(cal.getTime())); // date
        // The hour goes through the time picker, and updateTimeDisplay then writes timeEdit and
        // hides that picker.
        timePicker.setCurrentHour(cal.get(Calendar.HOUR_OF_DAY));
        timePicker.setCurrentMinute(cal.get(Calendar.MINUTE));
        updateTimeDisplay();

        placeEdit.setText(values[6]);
        tzoneSpinner.setSelection((values[7].compareTo("+") == 0) ? 0 : 1);
        tzHourEdit.setText(values[8]);
        tzMinuteEdit.setText(values[9]);

        latDegreeEdit.setText(values[10]);
        latMinuteEdit.setText(values[11]);
        latSpinner.setSelection((values[12].compareTo("N") == 0) ? 0 : 1);
        lonDegreeEdit.setText(values[13]);
        lonMinuteEdit.setText(values[14]);
        // A string with only 15 fields keeps the current longitude direction.
        if (values.length > 15)
            lonSpinner.setSelection((values[15].compareTo("E") == 0) ? 0 : 1);
    }

    /**
     * Reloads the name list for the current text and opens the spinner as if it had been tapped.
     */
    public void showname(View v) {
        loadNameList();
        try {
            nameSpinner.getAdapter().notify();
        } catch (IllegalMonitorStateException e) {
        }
        nameSpinner.performClick();
    }

    /**
     * Opens the city list only when the place field has text before its first comma.
     */
    public void showcity(View v) {
        String str = placeEdit.getText().toString().trim();
        String[] values = str.split(",");
        if (values[0].length() > 0) {
            loadCityList(values[0]);
            try {
                citySpinner.getAdapter().notify();
            } catch (IllegalMonitorStateException e) {
            }
            citySpinner.performClick();
        }
    }

    public void showtzone(View v) {
        tzoneSpinner.performClick();
    }

    public void showtlat(View v) {
        latSpinner.performClick();
    }

    public void showtlog(View v) {
        lonSpinner.performClick();
    }

    public void showtstyle(View v) {
        styleSpinner.performClick();
    }

    /**
     * HIDE_NOT_ALWAYS hides the keyboard unless the user opened it explicitly.
     */
    protected void hideKeyboard(View view) {
        InputMethodManager in = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        in.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }
}
