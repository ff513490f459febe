/*
 * Shows, fills and stores the default place and chart options. onCreate binds the views, sizes
 * buttons and labels from the screen, then fills the fields from a "!"-separated record in table
 * usermst, or from fixed defaults when no record exists. Touching the city spinner runs
 * searchCities on the typed prefix, which fills the spinner items and rowIds side by side; picking
 * an entry looks up that rowid in table place and copies name, time zone, longitude and latitude
 * into the fields. savedetails writes the fields back in the same slot order onCreate reads them,
 * updating or inserting the one record.
 */
package ace.astrosoft_english_;

import android.app.Activity;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnLongClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

public class settingsactivity extends Activity {

	private Spinner citySpinner;
	private Spinner timezoneSpinner;
	private Spinner latitudeSpinner;
	private Spinner longitudeSpinner;
	private Spinner languageSpinner;
	private Spinner fontSpinner;
	private Spinner styleSpinner;
	private Spinner ayanamsaSpinner;
	private Spinner rahuSpinner;
	private Spinner planetSpinner;
	private Spinner monthSpinner;
	private Spinner bhavaSpinner;

	private EditText placeField;
	private EditText timezoneHourField;
	private EditText timezoneMinuteField;
	private EditText latitudeDegreeField;
	private EditText latitudeMinuteField;
	private EditText longitudeDegreeField;
	private EditText longitudeMinuteField;

	private TextView placeLabel;
	private TextView timezoneLabel;
	private TextView latitudeLabel;
	private TextView longitudeLabel;

	private TextView fontLabel;
	private TextView styleLabel;

	private TextView ayanamsaLabel;
	private TextView rahuLabel;

	private TextView planetLabel;
	private TextView monthLabel;
	private TextView bhavaLabel;

	private Button homeButton;
	private Button saveButton;

	/**
	 * Taken from extra "setlang"; a value below 10 is used as the language spinner position and
	 * locks that spinner.
	 */
	private int languageIndex;
	/**
	 * Runs parallel to the city spinner items built by searchCities: slot 0 is the blank entry
	 * with rowid 0 and slot i holds the place rowid of item i, so the selection listener can turn
	 * a position into a rowid.
	 */
	public int[] rowIds;
	public Bundle extras;
	/**
	 * Used only for initStrings and for opening the database at the app_path string resource.
	 */
	AstroBaseActivity databaseHelper;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_settings);
		extras = getIntent().getExtras();
		databaseHelper = new AstroBaseActivity() {
		};
		databaseHelper.initStrings(getAssets());
		citySpinner = (Spinner) findViewById(R.id.spnDSCity);
		timezoneSpinner = (Spinner) findViewById(R.id.spnDSTzone);
		latitudeSpinner = (Spinner) findViewById(R.id.spnDSLat);
		longitudeSpinner = (Spinner) findViewById(R.id.spnDSLog);
		languageSpinner = (Spinner) findViewById(R.id.spnDSMozhi);
		fontSpinner = (Spinner) findViewById(R.id.spnDSFont);
		styleSpinner = (Spinner) findViewById(R.id.spnDSStyle);
		ayanamsaSpinner = (Spinner) findViewById(R.id.spnDSAyan);
		rahuSpinner = (Spinner) findViewById(R.id.spnDSRahu);
		planetSpinner = (Spinner) findViewById(R.id.spnDSPlnt);
		monthSpinner = (Spinner) findViewById(R.id.spnDSMonth);
		bhavaSpinner = (Spinner) findViewById(R.id.spnDSBhava);
		placeField = (EditText) findViewById(R.id.txtDSPlace);
		timezoneHourField = (EditText) findViewById(R.id.txtDSTzHour);
		timezoneMinuteField = (EditText) findViewById(R.id.txtDSTzMinute);
		latitudeDegreeField = (EditText) findViewById(R.id.txtDSLatitudeD);
		latitudeMinuteField = (EditText) findViewById(R.id.txtDSLatitudeM);
		longitudeDegreeField = (EditText) findViewById(R.id.txtDSLogitudeD);
		longitudeMinuteField = (EditText) findViewById(R.id.txtDSLogitudeM);
		homeButton = (Button) findViewById(R.id.btnDShome);
		saveButton = (Button) findViewById(R.id.btnDSsave);
		placeLabel = (TextView) findViewById(R.id.lblDSPlace);
		timezoneLabel = (TextView) findViewById(R.id.lblDSTzone);
		latitudeLabel = (TextView) findViewById(R.id.lblDSLatitude);
		longitudeLabel = (TextView) findViewById(R.id.lblDSLogitude);
		fontLabel = (TextView) findViewById(R.id.lblDSFont);
		styleLabel = (TextView) findViewById(R.id.lblDSstyle);
		ayanamsaLabel = (TextView) findViewById(R.id.lblDSAyan);
		rahuLabel = (TextView) findViewById(R.id.lblDSRahu);
		planetLabel = (TextView) findViewById(R.id.lblDSPlnt);
		monthLabel = (TextView) findViewById(R.id.lblDSMonth);
		bhavaLabel = (TextView) findViewById(R.id.lblDSBhava);

		// The saved record read below still calls setSelection on the language spinner, which can
		// move it from this position even while it is disabled.
		languageIndex = extras.getInt("setlang");
		if (languageIndex < 10) {
			languageSpinner.setSelection(languageIndex);
			languageSpinner.setEnabled(false);
		}

		LinearLayout.LayoutParams prms = new LinearLayout.LayoutParams(5, 5);
		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		// Buttons get a tenth of the screen height and a third of the width left after 40 px; on a
		// 1080 px wide screen that is (1080 - 40) / 3 = 346 px each, plus a 5 px left margin.
		int h = metrics.heightPixels / 10;
		int w = (metrics.widthPixels - 40) / 3;

		prms = new LinearLayout.LayoutParams(5, 5);
		prms.height = h;
		prms.width = w;
		prms.leftMargin = 5;
		saveButton.setLayoutParams(prms);

		prms = new LinearLayout.LayoutParams(5, 5);
		prms.height = h;
		prms.width = w;
		prms.leftMargin = 5;
		homeButton.setLayoutParams(prms);

		// Labels take 30% of the screen width, e.g. 3 * 1080 / 10 = 324 px, so the fields beside
		// them line up.
		w = (3 * metrics.widthPixels) / 10;
		placeLabel.setWidth(w);
		timezoneLabel.setWidth(w);
		latitudeLabel.setWidth(w);
		longitudeLabel.setWidth(w);
		fontLabel.setWidth(w);
		styleLabel.setWidth(w);
		ayanamsaLabel.setWidth(w);
		rahuLabel.setWidth(w);
		planetLabel.setWidth(w);
		monthLabel.setWidth(w);
		bhavaLabel.setWidth(w);

		SQLiteDatabase db0 = databaseHelper.openAstroDatabase(getResources()
				.getString(R.string.app_path), 0);
		// If the database cannot be opened, onCreate stops here, so none of the listeners below
		// are attached and the keep-screen-on flag is not set.
		if (db0 == null)
			return;
		Cursor ee = db0.query("usermst", new String[] { "data", "details" },
				"data='Astrosoft All In One{{{'", null, null, null, null);
		startManagingCursor(ee);
		// Record slots: 0 place, 1 time zone sign position, 2-3 zone hour and minute, 4-6 latitude
		// degree, minute and N/S position, 7-9 the same for longitude, 10 language code, 11 style,
		// 12 ayanamsa, 13 rahu, 14 planet, 15 month, 16 font, 17 bhava.
		if (ee.getCount() > 0) { // Fetching the user details
			String[] zx = null;
			ee.moveToNext();
			zx = ee.getString(1).split("!");
			// A short record or a non-numeric slot throws at that slot; earlier fields keep their
			// loaded values, later ones keep what the layout gave them, and the exception is
			// dropped.
			try {
				placeField.setText(zx[0]);
				timezoneSpinner.setSelection(Integer.valueOf(zx[1]));
				timezoneHourField.setText(zx[2]);
				timezoneMinuteField.setText(zx[3]);
				latitudeDegreeField.setText(zx[4]);
				latitudeMinuteField.setText(zx[5]);
				latitudeSpinner.setSelection(Integer.valueOf(zx[6]));
				longitudeDegreeField.setText(zx[7]);
				longitudeMinuteField.setText(zx[8]);
				longitudeSpinner.setSelection(Integer.valueOf(zx[9]));
				int k1 = Integer.valueOf(zx[10]);
				// The stored language code is used directly as the spinner position, with 10
				// treated as position 0.
				k1 = (k1 == 10) ? 0 : k1;
				languageSpinner.setSelection(k1);
				k1 = Integer.valueOf(zx[11]);
				styleSpinner.setSelection(k1);
				k1 = Integer.valueOf(zx[12]);
				ayanamsaSpinner.setSelection(k1);
				k1 = Integer.valueOf(zx[13]);
				rahuSpinner.setSelection(k1);
				k1 = Integer.valueOf(zx[14]);
				planetSpinner.setSelection(k1);
				k1 = Integer.valueOf(zx[15]);
				monthSpinner.setSelection(k1);
				k1 = Integer.valueOf(zx[16]);
				fontSpinner.setSelection(k1);
				k1 = Integer.valueOf(zx[17]);
				bhavaSpinner.setSelection(k1);
			} catch (Exception e) {
			}
		} else { // No saved details: showing the default values
			placeField.setText("New Delhi,Delhi,India");
			timezoneSpinner.setSelection(0);
			timezoneHourField.setText("5");
			timezoneMinuteField.setText("30");
			latitudeDegreeField.setText("28");
			latitudeMinuteField.setText("38");
			latitudeSpinner.setSelection(0);
			longitudeDegreeField.setText("77");
			longitudeMinuteField.setText("13");
			longitudeSpinner.setSelection(0);
			languageSpinner.setSelection(0);
			fontSpinner.setSelection(0);
			styleSpinner.setSelection(0);
			ayanamsaSpinner.setSelection(0);
			rahuSpinner.setSelection(0);
			planetSpinner.setSelection(0);
			monthSpinner.setSelection(0);
			bhavaSpinner.setSelection(0);
		}

		// Returning false leaves the long click unconsumed, so other long-click handling still
		// runs after the text is cleared.
		placeField.setOnLongClickListener(new OnLongClickListener() {
			@Override
			public boolean onLongClick(View v) {
				placeField.setText("");
				return false;
			}
		});

		citySpinner.setOnItemSelectedListener(new OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1,
					int arg2, long arg3) {
				String[] zx = null;
				String x = citySpinner.getSelectedItem().toString();
				// The blank first entry from searchCities leaves every field untouched.
				if (x.compareTo("") == 0)
					return;
				placeField.setText(x);
				/* Fetching city,state,nation,TZ for the set rowid */
				SQLiteDatabase db0 = databaseHelper.openAstroDatabase(
						getResources().getString(R.string.app_path), 0);
				if (db0 == null)
					return;
				// The selected position indexes rowIds, so the spinner adapter and rowIds must
				// come from the same searchCities call; the column order here differs from that
				// query.
				Cursor ee = db0
						.rawQuery(
								"select city,state,nation,gmttim,londeg,lonmin,lonEW,latdeg,latmin,latNS from place where rowid="
										+ rowIds[arg2], null);
				startManagingCursor(ee);
				if (ee.getCount() > 0) {
					ee.moveToNext();
					// PLACE NAME----------------------------------------------
					x = ee.getString(0) + "," + ee.getString(1) + ","
							+ ee.getString(2);
					placeField.setText(x);
					// TIME ZONE-----------------------------------------------
					x = ee.getString(3).toString();
					// gmttim is read as a sign, then hour:minute; for "+5:30" the sign picks
					// position 0, the sign is stripped and the split gives hour "5" and minute
					// "30". Any first character other than "+" picks position 1.
					if (x.substring(0, 1).compareTo("+") == 0)
						timezoneSpinner.setSelection(0);
					else
						timezoneSpinner.setSelection(1);
					x = x.replace(x.substring(0, 1), "");
					zx = x.split(":");
					timezoneHourField.setText(zx[0]);
					timezoneMinuteField.setText(zx[1]);
					// LONGITUDE-----------------------------------------------
					longitudeDegreeField.setText(ee.getString(4).toString());
					longitudeMinuteField.setText(ee.getString(5).toString());
					x = ee.getString(6).toString().trim();
					// Only "E" after trimming selects position 0; any other value selects 1.
					if (x.compareTo("E") == 0)
						longitudeSpinner.setSelection(0);
					else
						longitudeSpinner.setSelection(1);
					// LATITUDE------------------------------------------------
					latitudeDegreeField.setText(ee.getString(7).toString());
					latitudeMinuteField.setText(ee.getString(8).toString());
					x = ee.getString(9).toString().trim();
					// Only "N" after trimming selects position 0; any other value selects 1.
					if (x.compareTo("N") == 0)
						latitudeSpinner.setSelection(0);
					else
						latitudeSpinner.setSelection(1);
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
			}
		});

		OnTouchListener citytouch = new OnTouchListener() {// Fetching the city
															// list for the
															// given city name
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Only the text before the first comma is searched, so a full "city,state,nation"
				// left by an earlier pick still searches by city. This runs for each touch event
				// delivered to the spinner.
				String[] zx = placeField.getText().toString().trim().split(",");
				if (zx[0].length() > 0)
					searchCities(zx[0]);
				else {
					Toast.makeText(getBaseContext(),
							"Enter atleast first letter of city...",
							Toast.LENGTH_SHORT).show();
					// Returning true consumes the touch so the spinner does not open on an empty
					// list; false lets it open normally after searchCities has set the new items.
					return true;
				}
				return false;
			}
		};

		citySpinner.setOnTouchListener(citytouch);

		OnTouchListener languagetouch = new OnTouchListener() {// Fetching the
																// language list
																// to be set
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				String x;
				// langkey is a bit set of languages, with 0 meaning English only (32). For 40 = 32
				// + 8 the English step leaves 8, Hindi is skipped, Tamil leaves 0, giving
				// "English,Tamil". Telugu is added while 2 or more remains; a remainder of 1 adds
				// nothing, and with no bits set the list is a single empty item.
				int langcode = extras.getInt("langkey");
				langcode = (langcode == 0) ? 32 : langcode;
				int i = 0;
				x = "";
				if (langcode > 31) {
					x = x + "English";
					langcode = langcode - 32;
					++i;
				}
				if (langcode > 15) {
					if (i > 0)
						x = x + ",";
					x = x + "Hindi";
					langcode = langcode - 16;
					++i;
				}
				if (langcode > 7) {
					if (i > 0)
						x = x + ",";
					x = x + "Tamil";
					langcode = langcode - 8;
					++i;
				}
				if (langcode > 3) {
					if (i > 0)
						x = x + ",";
					x = x + "Bengali";
					langcode = langcode - 4;
					++i;
				}
				if (langcode > 1) {
					if (i > 0)
						x = x + ",";
					x = x + "Telugu";
				}
				String[] items = x.split(",");
				// creating an array adapter to add items to the spinner
				ArrayAdapter<String> adapter = new ArrayAdapter<String>(
						getBaseContext(),
						android.R.layout.simple_spinner_dropdown_item, items) {

					// Customizing the padding of the selected item view
					@Override
					public View getView(int position, View convertView,
							ViewGroup parent) {
						View row = super.getView(position, convertView, parent);
						row.setPadding(5, 0, -100, 0);
						return row;
					}

					@Override
					public View getDropDownView(int position, View convertView,
							ViewGroup parent) {
						return super.getDropDownView(position, convertView,
								parent);
					}
				};
				// Setting a new adapter on each touch moves the selection to the first listed
				// language, replacing a position restored from the saved record; savedetails reads
				// the language by name, so this is what gets stored.
				languageSpinner.setAdapter(adapter);
				return false;
			}
		};
		languageSpinner.setOnTouchListener(languagetouch);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
	}

	public void searchCities(String cityname) {// Fetching the city list for the
												// given city name
		/*
		 * Fetching the places whose city name starts with the given text,
		 * with their coordinates and rowid
		 */
		SQLiteDatabase db0 = databaseHelper.openAstroDatabase(getResources()
				.getString(R.string.app_path), 0);
		if (db0 == null)
			return;
		// The typed text is a LIKE prefix bound as a parameter with "%" appended, so "%" or "_"
		// typed by the user also act as wildcards.
		Cursor ee = db0
				.rawQuery(
						"select city,state,nation,londeg,lonEW,lonmin,latdeg,latNS,latmin,rowid from place where city like ? order by city,state,nation",
						new String[] { cityname + "%" });
		startManagingCursor(ee);

		// One extra slot keeps index 0 as the blank entry; rows start at 1, so items and rowIds
		// stay aligned with spinner positions.
		String[] items = new String[ee.getCount() + 1];
		rowIds = new int[ee.getCount() + 1];
		items[0] = "";
		rowIds[0] = 0;
		int i = 1;
		while (ee.moveToNext()) {
			// Item text is place name and coordinates as degree, direction, minute, e.g. "A,B,C
			// (77 E 13,28 N 38)".
			items[i] = ee.getString(0) + "," + ee.getString(1) + ","
					+ ee.getString(2) + " (" + ee.getString(3) + " "
					+ ee.getString(4) + " " + ee.getString(5) + ","
					+ ee.getString(6) + " " + ee.getString(7) + " "
					+ ee.getString(8) + ")";
			rowIds[i] = ee.getInt(9);
			++i;
		}

		// creating an array adapter to add items to the spinner
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(
				getBaseContext(), android.R.layout.simple_spinner_item, items) {

			// Padding for the dropdown rows
			@Override
			public View getDropDownView(int position, View convertView,
					ViewGroup parent) {
				View row = super
						.getDropDownView(position, convertView, parent);
				row.setPadding(10, 20, 10, 20);

				return row;
			}
		};

		citySpinner.setAdapter(adapter);

	}

	/**
	 * Ends the activity without writing anything.
	 */
	public void closeall(View v) { // Closing Settings activity
		finish();
	}

	public void savedetails(View v) {// Storing the details given by the user
		String sql, x;
		// LANGUAGE-----------------------------------------------
		int k1 = 0;
		// The language code is chosen by the shown name: Hindi 1, Tamil 2, Bengali 3, Telugu 4,
		// and any other name, English included, 0. onCreate later uses this code as the spinner
		// position.
		x = languageSpinner.getSelectedItem().toString();
		if (x.compareTo("Tamil") == 0)
			k1 = 2;
		else if (x.compareTo("Hindi") == 0)
			k1 = 1;
		else if (x.compareTo("Bengali") == 0)
			k1 = 3;
		else if (x.compareTo("Telugu") == 0)
			k1 = 4;
		// Each value is followed by "!", giving the 18 slots onCreate reads back; a "!" typed into
		// a text field adds a slot and shifts every later value.
		x = placeField.getText() + "!"
				+ timezoneSpinner.getSelectedItemPosition() + "!"
				+ timezoneHourField.getText() + "!"
				+ timezoneMinuteField.getText() + "!";
		x = x + latitudeDegreeField.getText().toString() + "!"
				+ latitudeMinuteField.getText().toString() + "!"
				+ latitudeSpinner.getSelectedItemPosition() + "!";
		x = x + longitudeDegreeField.getText().toString() + "!"
				+ longitudeMinuteField.getText().toString() + "!"
				+ longitudeSpinner.getSelectedItemPosition() + "!";
		x = x + k1 + "!" + styleSpinner.getSelectedItemPosition() + "!"
				+ ayanamsaSpinner.getSelectedItemPosition() + "!";
		x = x + rahuSpinner.getSelectedItemPosition() + "!"
				+ planetSpinner.getSelectedItemPosition() + "!"
				+ monthSpinner.getSelectedItemPosition() + "!";
		x = x + fontSpinner.getSelectedItemPosition() + "!"
				+ bhavaSpinner.getSelectedItemPosition() + "!";
		/* Updating user details to DB */
		SQLiteDatabase db0 = databaseHelper.openAstroDatabase(getResources()
				.getString(R.string.app_path), 0);
		if (db0 == null)
			return;
		Cursor ee = db0.query("usermst", new String[] { "data", "details" },
				"data='Astrosoft All In One{{{'", null, null, null, null);
		startManagingCursor(ee);
		// An existing row is updated and otherwise one is inserted, so only one settings row with
		// this key is kept.
		if (ee.getCount() > 0) {
			sql = "update usermst set details=? where data='Astrosoft All In One{{{'";
		} else {
			sql = "insert into usermst (data,details) values ('Astrosoft All In One{{{',?)";
		}
		// The cursor is closed before the write, and the database is closed after it, before the
		// activity finishes.
		ee.close();
		db0.execSQL(sql, new Object[] { x });
		db0.close();
		Toast.makeText(this, "Details Saved...", Toast.LENGTH_SHORT).show();
		finish();
	}
}
