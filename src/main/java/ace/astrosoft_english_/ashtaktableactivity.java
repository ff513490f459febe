/*
 * Shows an ashtakavarga table for one of up to two persons, either the combined table of all lords
 * or the table of one selected lord, built from integer arrays passed in the launching intent.
 * onCreate reads the extras, sizes the buttons to the screen and calls refreshTables, which every
 * person or lord button calls again after changing mISnum or iKPnum. refreshTables fills two
 * ListViews that share one row layout and one width array, a one-row header and the data rows. The
 * top buttons, the drawer items and results forwarded from child screens all end this activity
 * with a result code for the caller to act on.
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
import android.view.Display;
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

public class ashtaktableactivity extends AppCompatActivity
		implements NavigationView.OnNavigationItemSelectedListener {

	/**
	 * Extras of the launching intent, read throughout and passed on to every screen started from
	 * here, with "mainmenu" and "mnucnt" overwritten first.
	 */
	public Bundle bd; // incoming intent
	public AstroData tra; // public data and functions for the astrology package
	boolean registered;
	private String[] dates;
	private ListView lstAVT;
	private ListView lstAVTHdr;
	private TextView txtAVTHead, txtAVTGHeader, txtAVTTName;
	private Button btnAVTBoy, btnAVTGirl;
	private Button btnAvt1, btnAvt2, btnAvt3, btnAvt4, btnAvt5, btnAvt6, btnAvt7, btnAvt8, btnAvt9;
	private HorizontalScrollView hsvHRS;
	private Button btnHRSastaktable;


	private Banner startAppBanner;

	/**
	 * Also the index into dates and hnames, so it must stay below the length of both arrays.
	 */
	private int mISnum; // selected person (0 boy, 1 girl)
	/**
	 * Values 0 to 7 pick one lord's table from "pvarga"; -1 picks the combined table from
	 * "avarga", and iKPnum + 1 picks its title in ashtakvargaNames.
	 */
	private int iKPnum; // currently selected lord, -1 for all
	private int iMainMenu;
	private int setYear;
	/**
	 * Cell widths for the 14 columns, rebuilt by each refreshTables and read later by both
	 * adapters whenever a row view is made, so the header and data columns line up.
	 */
	int[] cellTotal;
	private String[] hnames;
	private LinearLayout llAVTOpt;

	/**
	 * Reads the details passed in the intent and sets up the screen
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_ashtaktable);
		bd = getIntent().getExtras();

		Toolbar toolbar = findViewById(R.id.toolbar);
		setSupportActionBar(toolbar); // navigation drawer

		tra = new AstroData() {

		};
		// The font mode has to be set before initStrings and the text styling that use it.
		tra.textSizeMode = bd.getInt("deffonts"); // font mode
		tra.initStrings(getAssets());
		hnames = bd.getStringArray("hnam"); // names of all persons
		dates = bd.getStringArray("bdtl"); // dates
		iMainMenu = bd.getInt("mainmenu"); // from main menu purpose
		setYear = bd.getInt("setyear"); // year setting

		registered = bd.getBoolean("register"); // If this user is registered
		llAVTOpt = findViewById(R.id.llAVTOpt);

		// Registered users get no banner; refreshTables also hides llAVTOpt for them.
		if (registered) {
			startAppBanner = findViewById(R.id.startAppBanneravt);
			startAppBanner.hideBanner();
		}

		lstAVT = findViewById(R.id.lstAVT); // ashtakavarga table
		lstAVTHdr = findViewById(R.id.lstAVTHdr); // header of above table
		// The header list only shows column titles, so it is kept from taking touches or focus.
		lstAVTHdr.setEnabled(false);
		lstAVTHdr.setFocusable(false);

		txtAVTHead = findViewById(R.id.txtAVTHead); // title
		txtAVTGHeader = findViewById(R.id.txtAVTGHeader); // title
		txtAVTTName = findViewById(R.id.txtAVTTName); // name
		btnAVTBoy = findViewById(R.id.btnAVTBoy);
		btnAVTGirl = findViewById(R.id.btnAVTGirl);

		btnAvt1 = findViewById(R.id.btnAvt1);
		btnAvt2 = findViewById(R.id.btnAvt2);
		btnAvt3 = findViewById(R.id.btnAvt3);
		btnAvt4 = findViewById(R.id.btnAvt4);
		btnAvt5 = findViewById(R.id.btnAvt5);
		btnAvt6 = findViewById(R.id.btnAvt6);
		btnAvt7 = findViewById(R.id.btnAvt7);
		btnAvt8 = findViewById(R.id.btnAvt8);
		btnAvt9 = findViewById(R.id.btnAvt9);
		hsvHRS = findViewById(R.id.hsvHRS);
		btnHRSastaktable = findViewById(R.id.btnHRSastaktable);
		btnHRSastaktable.setBackgroundColor(Color.LTGRAY);

		LinearLayout LLAVTgender = findViewById(R.id.LLAVTgender);

		Display display;
		// Only match making (2) keeps the boy/girl switch visible, starting with the boy's title;
		// horoscope (1) and Panchang (3) hide it, so mISnum stays 0 there.
		switch (iMainMenu) {
			case 1: // horoscope: only one person
				LLAVTgender.setVisibility(View.GONE);
				break;
			case 2: // match making: both persons, boy shown first
				txtAVTGHeader.setText(tra.boyDetailsTitle);
				break;
			case 3: // Panchang related
				LLAVTgender.setVisibility(View.GONE);
				break;
			default:
				break;
		}
		tra.applyTextStyle(new TextView[]{});
		new LinearLayout.LayoutParams(5, 5);
		DisplayMetrics metrics = new DisplayMetrics();

		display = getWindowManager().getDefaultDisplay();
		display.getMetrics(metrics);
		// Five lord buttons fit across the screen after 20 px is kept back, each 40% as tall as it
		// is wide: a 1080 px screen gives 1060 / 5 = 212 px wide and 84 px high. All nine buttons
		// share this one params object.
		int iWidth = (metrics.widthPixels - 20) / 5;
		LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) btnAvt1.getLayoutParams();
		lp.leftMargin = 2;
		lp.width = iWidth;
		lp.height = iWidth * 4 / 10;

		btnAvt1.setLayoutParams(lp);
		btnAvt2.setLayoutParams(lp);
		btnAvt3.setLayoutParams(lp);
		btnAvt4.setLayoutParams(lp);
		btnAvt5.setLayoutParams(lp);
		btnAvt6.setLayoutParams(lp);
		btnAvt7.setLayoutParams(lp);
		btnAvt8.setLayoutParams(lp);
		btnAvt9.setLayoutParams(lp);
		// Resize gender selection buttons depending on the width of device
		iWidth = metrics.widthPixels * 2 / 5;
		lp = new LinearLayout.LayoutParams(5, 5);
		lp.height = iWidth * 3 / 17;
		lp.width = iWidth;
		lp.leftMargin = 5;

		btnAVTBoy.setLayoutParams(lp);
		btnAVTGirl.setLayoutParams(lp);

		// Starts on the first person and the all-lords table; refreshTables depends on both being
		// set.
		mISnum = 0;
		iKPnum = -1;
		refreshTables();
		DrawerLayout drawer = findViewById(R.id.AVTDrawer_layout);
		ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawer, toolbar, R.string.navigation_drawer_open,
				R.string.navigation_drawer_close);
		if (drawer != null) {
			drawer.setDrawerListener(toggle);
		}
		toggle.syncState();
		NavigationView navigationView = findViewById(R.id.AVTNav_view);
		if (navigationView != null) {
			navigationView.setNavigationItemSelectedListener(this);
		}
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON); // Keep screen on
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Codes 111, 112 and 113 from a child screen are passed on unchanged to this screen's
		// caller, so the whole chain of screens closes; other codes leave this screen open.
		if (resultCode == RESULT_OK) {
			int itmp = data.getIntExtra("result", 0);
			if ((itmp == 111) || (itmp == 112) || (itmp == 113)) {
				Intent i = getIntent();
				i.putExtra("result", itmp);
				setResult(RESULT_OK, i);
				finish();
			}
		}
	}

	/**
	 * Window focus change. Scroll so that the current button is visible
	 */
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		// Scrolls the top button strip so this screen's button sits 100 px from the left edge; the
		// button's position is only known after layout, so this is done on focus rather than in
		// onCreate.
		hsvHRS.scrollTo(btnHRSastaktable.getLeft() - 100, 0);
	}

	/**
	 * Close this screen
	 */
	@Override
	public void onBackPressed() {
		finish();
	}

	/**
	 * Create menus from main.xml
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		return true;
	}

	@Override
	public boolean onNavigationItemSelected(MenuItem item) {
		// Handle navigation view items
		int id = item.getItemId();
		// Sets the "gohome" flag in the shared preferences before finishing, for an earlier screen
		// to read. Not part of the else chain below, but no other branch matches this id, so the
		// drawer is closed next.
		if (id == R.id.nav_first) {
			SharedPreferences sharedPref = getApplicationContext().getSharedPreferences("AstroPref", Context.MODE_PRIVATE);
			SharedPreferences.Editor prefEditor = sharedPref.edit();
			prefEditor.putString("gohome", "1");
			prefEditor.commit();
			finish();
		}
		if (id == R.id.nav_horos) {
			openSection(1);

		} else if (id == R.id.nav_mmatch) {
			openSection(2);
		} else if (id == R.id.nav_panchang) {
			openSection(3);
		} else if (id == R.id.nav_transit) {

			// Transit and settings both start their screen with the current extras and click
			// count, then return 112 so that the caller closes too.
			Intent i = new Intent(getBaseContext(), transitactivity.class);
			bd.putInt("mnucnt", clickCount);
			i.putExtras(bd);
			startActivityForResult(i, 101);
			Intent i1 = getIntent();
			i1.putExtra("result", 112);
			setResult(RESULT_OK, i1);
			finish();
		} else if (id == R.id.nav_setting) {
			Intent i = new Intent(getBaseContext(), mainsettingsactivity.class);
			bd.putInt("mnucnt", clickCount);
			i.putExtras(bd);
			startActivityForResult(i, 101);
			Intent i1 = getIntent();
			i1.putExtra("result", 112);
			setResult(RESULT_OK, i1);
			finish();
		} else if (id == R.id.nav_exit) {
			// Sets the "finish" flag in the shared preferences in place of a result code.
			SharedPreferences shp = getApplicationContext().getSharedPreferences("AstroPref", Context.MODE_PRIVATE);
			SharedPreferences.Editor ed = shp.edit();
			ed.putString("finish", "1");
			ed.commit();
			finish();
		}

		DrawerLayout drawer = findViewById(R.id.AVTDrawer_layout);
		if (drawer != null) {
			drawer.closeDrawer(GravityCompat.START);
		}
		return true;
	}

	/**
	 * Open sections part of Navigation Drawer
	 *
	 * @param i
	 */
	public void openSection(int i) {
		// A different section restarts at the birth details screen with the new "mainmenu" value
		// and returns 112. The current section returns 111 and starts nothing.
		if (iMainMenu != i) {
			Intent i0 = new Intent(getBaseContext(), birthactivity.class);
			bd.putInt("mainmenu", i);
			bd.putInt("mnucnt", clickCount);
			i0.putExtras(bd); // pass details
			startActivityForResult(i0, 102);
			Intent i1 = getIntent();
			i1.putExtra("result", 112);
			setResult(RESULT_OK, i1);
			finish();
		} else {
			Intent i0 = getIntent();
			i0.putExtra("result", 111);
			setResult(RESULT_OK, i0);
			finish();
		}
	}

	/**
	 * Both male and female details available. Here change to male
	 *
	 * @param v
	 */
	public void boyavt(View v) {
		// Already showing the boy, so the tables are not rebuilt.
		if (mISnum == 0) {
			return;
		}
		txtAVTGHeader.setText(tra.boyDetailsTitle);
		mISnum = 0;
		refreshTables();
	}

	/**
	 * Change to female
	 *
	 * @param v
	 */
	public void girlavt(View v) {
		// Already showing the girl, so the tables are not rebuilt.
		if (mISnum == 1) {
			return;
		}
		txtAVTGHeader.setText(tra.girlDetailsTitle);
		mISnum = 1;
		refreshTables();
	}

	/**
	 * Show table of lord 0
	 * 
	 * @param v
	 */
	public void avt0(View v) {
		iKPnum = 0;
		refreshTables();
	}
	/**
	 * Show table of lord 1
	 * 
	 * @param v
	 */
	public void avt1(View v) {
		iKPnum = 1;
		refreshTables();
	}

	/**
	 * Show table of lord 2
	 * 
	 * @param v
	 */
	public void avt2(View v) {
		iKPnum = 2;
		refreshTables();
	}

	/**
	 * Show table of lord 3
	 * 
	 * @param v
	 */
	public void avt3(View v) {
		iKPnum = 3;
		refreshTables();
	}

	/**
	 * Show table of lord 4
	 * 
	 * @param v
	 */
	public void avt4(View v) {
		iKPnum = 4;
		refreshTables();
	}

	/**
	 * Show table of lord 5
	 * 
	 * @param v
	 */
	public void avt5(View v) {
		iKPnum = 5;
		refreshTables();
	}

	/**
	 * Show table of lord 6
	 * 
	 * @param v
	 */
	public void avt6(View v) {
		iKPnum = 6;
		refreshTables();
	}

	/**
	 * Show table of lord 7
	 * 
	 * @param v
	 */
	public void avt7(View v) {
		iKPnum = 7;
		refreshTables();
	}

	/**
	 * Ashtakavargam for all lords
	 * 
	 * @param v
	 */
	public void avt8(View v) {
		// -1 switches refreshTables to the combined "avarga" array and to title index 0.
		iKPnum = -1;
		refreshTables();
	}

	/**
	 * Generate details of current person and selected lord
	 */
	public void refreshTables() {
		// llAVTOpt is shown only for lord indices above 0 and only when the user is not
		// registered. Lord 0 and the combined table (-1) always hide it.
		if (iKPnum > 0) {
			if (!registered)
				llAVTOpt.setVisibility(View.VISIBLE); // Only if a lord is selected
			else
				llAVTOpt.setVisibility(View.GONE);
		} else {
			llAVTOpt.setVisibility(View.GONE);
		}
		int ISNo = mISnum;
		// A dates entry holds six fields split by "!": day, month name, year, hour, minute and
		// AM/PM, rejoined to match the pattern below, for example "05!Mar!1990!07!30!PM" becomes
		// "05-Mar-1990 07:30 PM".
		String[] ds = dates[ISNo].split("!");
		String strSearch = ds[0] + "-" + ds[1] + "-" + ds[2] + " " + ds[3] + ":" + ds[4] + " " + ds[5];
		Date date = new Date();
		SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy hh:mm aa", Locale.US);
		try {
			// If parsing fails the error is dropped and date keeps the current time, so the
			// heading shows now in place of the birth time.
			date = sdf.parse(strSearch);
		} catch (ParseException e) {
		}
		strSearch = hnames[ISNo] + " " + sdf.format(date);
		txtAVTHead.setText(strSearch);
		txtAVTTName.setText(tra.ashtakvargaNames[iKPnum + 1]);

		// Single header row. The key "" holds the total column, matching the last entry in the
		// adapters' from lists.
		ArrayList<HashMap<String, String>> mylist = new ArrayList<HashMap<String, String>>();
		HashMap<String, String> map1;
		map1 = new HashMap<String, String>();
		map1.put("planet", tra.planetLabel); // Title of the table
		for (int i = 0; i < 12; i++) { // All rashis from 1..12
			map1.put(tra.rasiShortNames[i], tra.rasiNames[i]);
		}
		map1.put("", tra.totalLabel);
		mylist.add(map1);
		// table rows
		ArrayList<HashMap<String, String>> myTab = new ArrayList<HashMap<String, String>>();
		HashMap<String, String> map;
		map = new HashMap<String, String>();
		if (iKPnum < 0) { // ashtakavargam table of all lords
			// Layout of "avarga": 132 values per person (12 * 11), with each row taking 13 values,
			// 12 signs then the total. Rows 1 to 7 are planets, 8 the total and 9 the remainder;
			// row 0 is never read. For the girl (ISNo 1), row 8 and sign 0 read 8 * 13 + 0 + 132 =
			// 236.
			int[] iCont = bd.getIntArray("avarga");
			int iSNum = ISNo * 12 * 11;
			for (int iX = 1; iX < 10; iX++) {
				map = new HashMap<String, String>();
				if (iX < 8)
					map.put("planet", tra.planetNames[iX]);
				else if (iX == 8) {
					map.put("planet", tra.totalLabel);
				} else {
					map.put("planet", getString(R.string.ashtaktable_remainder));
				}
				for (int cNo = 0; cNo < 12; cNo++) {
					map.put(tra.rasiShortNames[cNo], " " + iCont[iX * 13 + cNo + iSNum]);
				}
				map.put("", " " + iCont[iX * 13 + 12 + iSNum]);
				myTab.add(map);
			}
		} else { // table of the selected lord
			// Layout of "pvarga": 1080 values per person (9 * 10 * 12), 120 per lord and 13 per
			// row, rows 0 to 7 being planets and 8 the total. For the boy, lord 3, row 2 and sign
			// 5 read 360 + 26 + 5 = 391.
			int[] iContent = bd.getIntArray("pvarga");
			int iSNum = ISNo * 9 * 10 * 12;
			for (int iX = 0; iX < 9; iX++) {
				map = new HashMap<String, String>();
				if (iX < 8)
					map.put("planet", tra.planetNames[iX]);
				else if (iX == 8) {
					map.put("planet", tra.totalLabel);
				}
				for (int cNo = 0; cNo < 12; cNo++) {
					map.put(tra.rasiShortNames[cNo], "" + iContent[iKPnum * 10 * 12 + iX * 13 + cNo + iSNum]);
				}
				map.put("", "" + iContent[iKPnum * 10 * 12 + iX * 13 + 12 + iSNum]);
				myTab.add(map);
			}
		}
		// Sizes come from the caller's "screenw" in 400ths of that width: 64 + 12 * 24 + 40 = 392.
		// At 1080 px, fwidth is 2.7, giving a planet cell of 172, sign cells of 64 and a total
		// cell of 108.
		int iWidth = bd.getInt("screenw");
		double fwidth = iWidth / 400.0;
		// This row height is not passed to any view below.
		int iheight = (int) (26.0 * fwidth); // height as width of screen
		// widths of the 14 cells of rowavrg (planet, 12 signs, total) in 400ths of the screen width
		int rasiWidth = (int) (24 * fwidth);
		cellTotal = new int[] { (int) (64 * fwidth), rasiWidth, rasiWidth, rasiWidth, rasiWidth, rasiWidth, rasiWidth,
				rasiWidth, rasiWidth, rasiWidth, rasiWidth, rasiWidth, rasiWidth, (int) (40 * fwidth) };
		SimpleAdapter mSchedule = new SimpleAdapter(this, myTab, R.layout.rowavrg, new String[] { "planet", tra.rasiShortNames[0],
				tra.rasiShortNames[1], tra.rasiShortNames[2], tra.rasiShortNames[3], tra.rasiShortNames[4], tra.rasiShortNames[5], tra.rasiShortNames[6], tra.rasiShortNames[7], tra.rasiShortNames[8], tra.rasiShortNames[9],
				tra.rasiShortNames[10], tra.rasiShortNames[11], "" },
				new int[] { R.id.AVDPLNT_CELL, R.id.RASI1_CELL, R.id.RASI2_CELL, R.id.RASI3_CELL, R.id.RASI4_CELL,
						R.id.RASI5_CELL, R.id.RASI6_CELL, R.id.RASI7_CELL, R.id.RASI8_CELL, R.id.RASI9_CELL, R.id.RASI10_CELL,
						R.id.RASI11_CELL, R.id.RASI12_CELL, R.id.AVDTOT_CELL }) {

			@Override
			public View getView(int pos, View inView, ViewGroup parent) {
				View v = super.getView(pos, inView, parent);
				// Cell widths are set on every view, including recycled ones, so each row matches
				// the header.
				tra.applyStyles(cellTotal, (ViewGroup) v);

				// Alternate rows are shaded, blue for odd positions and yellow for even, to make
				// the long rows easier to follow.
				if (pos % 2 == 1) {
					v.setBackgroundColor(Color.rgb(184, 204, 228));
				} else {
					v.setBackgroundColor(Color.rgb(255, 235, 156));
				}
				return v;
			}

			@Override
			public View getDropDownView(int pos, View inView, ViewGroup parent) {
				// Builds the view with getView of SimpleAdapter, so widths are applied but the row
				// shading is not.
				View v = super.getView(pos, inView, parent);
				tra.applyStyles(cellTotal, (ViewGroup) v);
				return v;
			}
		};
		lstAVT.setAdapter(mSchedule);

		// Header of the table
		SimpleAdapter mSchedule1 = new SimpleAdapter(this, mylist, R.layout.rowavrg, new String[] { "planet",
				tra.rasiShortNames[0], tra.rasiShortNames[1], tra.rasiShortNames[2], tra.rasiShortNames[3], tra.rasiShortNames[4], tra.rasiShortNames[5], tra.rasiShortNames[6], tra.rasiShortNames[7],
				tra.rasiShortNames[8], tra.rasiShortNames[9], tra.rasiShortNames[10], tra.rasiShortNames[11], "" },
				new int[] { R.id.AVDPLNT_CELL, R.id.RASI1_CELL, R.id.RASI2_CELL, R.id.RASI3_CELL,
						R.id.RASI4_CELL, R.id.RASI5_CELL, R.id.RASI6_CELL, R.id.RASI7_CELL,
						R.id.RASI8_CELL, R.id.RASI9_CELL, R.id.RASI10_CELL, R.id.RASI11_CELL,
						R.id.RASI12_CELL, R.id.AVDTOT_CELL }) {

			@Override
			public View getView(int pos, View inView, ViewGroup parent) {
				View v = super.getView(pos, inView, parent);
				tra.applyStyles(cellTotal, (ViewGroup) v);
				return v;
			}

			@Override
			public View getDropDownView(int pos, View inView, ViewGroup parent) {
				View v = super.getView(pos, inView, parent);
				tra.applyStyles(cellTotal, (ViewGroup) v);
				return v;
			}
		};
		lstAVTHdr.setAdapter(mSchedule1);

	}

	/**
	 * Buttons at top, ctuid=1
	 * 
	 * @param v
	 */
	public void details(View v) {

		finishWithResult(1);
	}

	/**
	 * ctuid=2
	 * 
	 * @param v
	 */
	public void chart(View v) {

		finishWithResult(2);
	}

	/**
	 * ctuid=3
	 * 
	 * @param v
	 */
	public void planetposition(View v) {

		finishWithResult(3);
	}

	/**
	 * ctuid=4
	 * 
	 * @param v
	 */
	public void bhava(View v) {

		finishWithResult(4);
	}

	/**
	 * ctuid=5
	 * 
	 * @param v
	 */
	public void varga(View v) {

		finishWithResult(5);
	}
	/**
	 * Does nothing, so tapping it leaves this screen as it is; no method here sends id 6.
	 */
	public void avtable(View v) {
	}

	/**
	 * ctuid=7
	 * 
	 * @param v
	 */
	public void avchart(View v) {

		finishWithResult(7);
	}

	/**
	 * ctuid=8
	 * 
	 * @param v
	 */
	public void dasa(View v) {

		finishWithResult(8);
	}

	/**
	 * ctuid=9
	 * 
	 * @param v
	 */
	public void shadbal(View v) {

		finishWithResult(9);
	}

	/**
	 * ctuid=10
	 * 
	 * @param v
	 */
	public void kpsys(View v) {

		finishWithResult(10);
	}

	/**
	 * ctuid=11
	 * 
	 * @param v
	 */
	public void otherdtl(View v) {

		finishWithResult(11);
	}

	/**
	 * ctuid=12
	 * 
	 * @param v
	 */
	public void predict(View v) {

		finishWithResult(12);
	}

	// Finish when a button on top is clicked
	// ctuid 1-details, 2-chart, 3-planet position, 4-bhava ...
	private int clickCount;

	/**
	 * Return to the caller with the selected menu id
	 * 
	 * @param ctuid
	 */
	private void finishWithResult(int ctuid) {
		// Counted before the check, so any call raises it; every caller passes 1 to 5 or 7 to 12,
		// so the branch always runs.
		clickCount++;
		if (ctuid > 0) {
			Intent i = new Intent();
			// Returns the original extras plus the menu id and result 114, so the caller can open
			// the chosen screen for the same persons.
			i.putExtras(bd);
			i.putExtra("mnucnt", clickCount);  // Click count
			i.putExtra("mnuid", ctuid);
			i.putExtra("result", 114);
			setResult(RESULT_OK, i);
			finish();
		}
	}
}
