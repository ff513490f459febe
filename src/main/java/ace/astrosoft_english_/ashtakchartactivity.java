/*
 * Shows a twelve-cell grid of numeric values for one of nine selections and one of two people,
 * with a header built from that person's name and birth date and time. onCreate reads everything
 * from the launching intent's extras, sizes the buttons from the screen width and then calls
 * updateChart, which every selection handler calls again after changing gender or vargaIndex.
 * updateChart positions the twelve value cells for one of three chart styles and fills them from
 * the "avarga" int array. Drawer items and menu buttons end the activity: they put a numeric code
 * under "result" in the returned intent, sometimes after starting another activity with the shared
 * extras bundle.
 */
package ace.astrosoft_english_;

import android.app.Activity;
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
import android.view.WindowManager;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.startapp.android.publish.ads.banner.Banner;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

// AVC Chart Activity
public class ashtakchartactivity extends AppCompatActivity
		                                implements NavigationView.OnNavigationItemSelectedListener {

	/**
	 * The launching intent's bundle: updateChart reads its arrays and screen sizes on every
	 * redraw, and navigation writes "mainmenu" and "mnucnt" into it before copying it into
	 * outgoing intents.
	 */
	public Bundle extras;
	/**
	 * The twelve house*Text views hold the values; the houseNumber*Text views are labels that only
	 * the default style fills with numbers.
	 */
	private TextView chartNameText, headerText, genderHeaderText;
	private TextView house1Text, house2Text, house3Text, house4Text, house5Text, house6Text,
			house7Text, house8Text, house9Text, house10Text, house11Text, house12Text;
	private TextView houseNumber1Text, houseNumber2Text, houseNumber3Text, houseNumber4Text,
			houseNumber5Text, houseNumber6Text, houseNumber7Text, houseNumber8Text,
			houseNumber9Text, houseNumber10Text, houseNumber11Text, houseNumber12Text;
	private int setYear;
	/**
	 * Both arrays are indexed by gender (0 or 1); each birthDetails entry is a '!'-separated
	 * string whose first six fields form the header date and time.
	 */
	private String[] names, birthDetails;
	/**
	 * 1 or 3 hides the gender row and 2 shows it with the first person's title; openMenu compares
	 * its argument against this value.
	 */
	private int mainMenu;
	/**
	 * Ranges over 0 to 8 and indexes both fonts.ashtakvargaNames and the value block; onCreate and
	 * avc8 set 0, avc0 to avc7 set 1 to 8.
	 */
	private int vargaIndex;
	/**
	 * 0 selects the first entry of names and birthDetails, 1 the second; updateChart also uses it
	 * to pick a person's block in both int arrays.
	 */
	private int gender;
	/**
	 * Incremented on each menu-button exit and passed back or forward under "mnucnt".
	 */
	private int menuCount;
	/**
	 * 1 and 2 choose their own layouts; every other value uses the third layout with house-number
	 * labels.
	 */
	private int defaultStyle;
	private Button hrsButton;
	private HorizontalScrollView hrsScroll;
	private RelativeLayout chartLayout;
	/**
	 * Created as an anonymous subclass; textSizeMode is set before initStrings, and the instance
	 * later supplies titles, chart names and text styling.
	 */
	private AstroData fonts;
	private Banner banner;
	/**
	 * Shown only for unregistered users when vargaIndex is above 1.
	 */
	LinearLayout optionsLayout;
	/**
	 * When true the banner is hidden and optionsLayout never shows.
	 */
	boolean registered;

	/**
	 * Needs the intent to carry extras, since every field read below comes from them. The ordering
	 * matters: fonts, names, birthDetails and all views must be assigned before updateChart runs
	 * near the end.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_ashtakchart);
		extras = getIntent().getExtras();
		Toolbar toolbar = findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);

		names = extras.getStringArray("hnam"); // Horo names
		birthDetails = extras.getStringArray("bdtl"); // Birth details
		mainMenu = extras.getInt("mainmenu"); // Main-menu option
		menuCount = extras.getInt("mnucnt"); // Menu option count
		setYear = extras.getInt("setyear"); // Set year
		registered = extras.getBoolean("register"); // Registered
		defaultStyle = extras.getInt("defstyle"); // Chart style
		fonts = new AstroData() {
		};
		fonts.textSizeMode = extras.getInt("deffonts");
		fonts.initStrings(getAssets());

		optionsLayout = findViewById(R.id.llAVCOpt);
		// Only registered users have the banner hidden; for others it stays as the layout declares
		// it.
		if (registered) {
			banner = findViewById(R.id.startAppBanneravc);
			banner.hideBanner();
		}

		chartLayout = findViewById(R.id.relativeLayout1);
		headerText = findViewById(R.id.txtHead);
		chartNameText = findViewById(R.id.txtAVCCName);
		house1Text = findViewById(R.id.txtH1);
		house2Text = findViewById(R.id.txtH2);
		house3Text = findViewById(R.id.txtH3);
		house4Text = findViewById(R.id.txtH4);
		house5Text = findViewById(R.id.txtH5);
		house6Text = findViewById(R.id.txtH6);
		house7Text = findViewById(R.id.txtH7);
		house8Text = findViewById(R.id.txtH8);
		house9Text = findViewById(R.id.txtH9);
		house10Text = findViewById(R.id.txtH10);
		house11Text = findViewById(R.id.txtH11);
		house12Text = findViewById(R.id.txtH12);

		houseNumber1Text = findViewById(R.id.txtHN1);
		houseNumber2Text = findViewById(R.id.txtHN2);
		houseNumber3Text = findViewById(R.id.txtHN3);
		houseNumber4Text = findViewById(R.id.txtHN4);
		houseNumber5Text = findViewById(R.id.txtHN5);
		houseNumber6Text = findViewById(R.id.txtHN6);
		houseNumber7Text = findViewById(R.id.txtHN7);
		houseNumber8Text = findViewById(R.id.txtHN8);
		houseNumber9Text = findViewById(R.id.txtHN9);
		houseNumber10Text = findViewById(R.id.txtHN10);
		houseNumber11Text = findViewById(R.id.txtHN11);
		houseNumber12Text = findViewById(R.id.txtHN12);
		genderHeaderText = findViewById(R.id.txtascGHeader);

		Button boyButton = findViewById(R.id.btnascBoy);
		Button girlButton = findViewById(R.id.btnascGirl);

		Button avcButton1 = findViewById(R.id.btnAvc1);
		Button avcButton2 = findViewById(R.id.btnAvc2);
		Button avcButton3 = findViewById(R.id.btnAvc3);
		Button avcButton4 = findViewById(R.id.btnAvc4);
		Button avcButton5 = findViewById(R.id.btnAvc5);
		Button avcButton6 = findViewById(R.id.btnAvc6);
		Button avcButton7 = findViewById(R.id.btnAvc7);
		Button avcButton8 = findViewById(R.id.btnAvc8);
		Button avcButton9 = findViewById(R.id.btnAvc9);

		hrsScroll = findViewById(R.id.hsvHRS);
		hrsButton = findViewById(R.id.btnHRSastakchart);
		hrsButton.setBackgroundColor(Color.LTGRAY);

		fonts.applyTextStyle(new TextView[]{boyButton, girlButton, genderHeaderText, chartNameText});
		TableRow gender = findViewById(R.id.TRascgender);
		// For mainMenu values other than 1, 2 or 3 the gender row stays visible and its header
		// keeps the layout's text.
		if (mainMenu == 1 || mainMenu == 3) {
			gender.setVisibility(TableRow.GONE);
		} else if (mainMenu == 2) {
			genderHeaderText.setText(fonts.boyDetailsTitle);
		}
		// Start with the first person so the first updateChart reads index 0 of every per-person
		// array.
		this.gender = 0;

		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(5, 5);
		DisplayMetrics displaymetrics = new DisplayMetrics();
		int blockWidth;
		getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
		// Each of the nine selection buttons is one sixth of the screen wide and four tenths of
		// that high; on a 1080 px wide screen that is 180 by 72 px. All nine share the same params
		// object.
		blockWidth = displaymetrics.widthPixels / 6;
		params = (LinearLayout.LayoutParams) avcButton1.getLayoutParams();
		params.leftMargin = 2;
		params.leftMargin = 2;
		params.width = blockWidth;
		params.height = 4 * blockWidth / 10;
		avcButton1.setLayoutParams(params);
		avcButton2.setLayoutParams(params);
		avcButton3.setLayoutParams(params);
		avcButton4.setLayoutParams(params);
		avcButton5.setLayoutParams(params);
		avcButton6.setLayoutParams(params);
		avcButton7.setLayoutParams(params);
		avcButton8.setLayoutParams(params);
		avcButton9.setLayoutParams(params);

		hrsScroll = findViewById(R.id.hsvHRS);
		hrsButton = findViewById(R.id.btnHRSastakchart);
		hrsButton.setBackgroundColor(Color.LTGRAY);
		// The gender buttons are two fifths of the screen wide and 3/17 of that high, so 1080 px
		// gives 432 by 76 px (1296 / 17 rounded down).
		blockWidth = displaymetrics.widthPixels * 2 / 5;
		params = new LinearLayout.LayoutParams(5, 5);
		params.height = 3 * blockWidth / 17;
		params.width = blockWidth;
		params.leftMargin = 5;
		boyButton.setLayoutParams(params);
		girlButton.setLayoutParams(params);

		// Selection 0 is the one avc8 also returns to; it reads the ninth block of values (see the
		// offset in updateChart).
		vargaIndex = 0;
		updateChart();

		// Drawer
		DrawerLayout drawer = findViewById(R.id.AVCDrawer_layout);

		ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawer, toolbar,
				R.string.navigation_drawer_open, R.string.navigation_drawer_close);
		{
			// The toggle is only attached when the layout actually contains the drawer.
			if (drawer != null)
				drawer.setDrawerListener(toggle);
		}
		toggle.syncState();

		NavigationView navigationView = findViewById(R.id.AVCNav_view);
		if (navigationView != null)
			navigationView.setNavigationItemSelectedListener(this);

		// Keeps the display awake while this window is shown.
		this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
	}


	/**
	 * Only results carrying 111, 112 or 113 are passed on. This activity copies the code into its
	 * own intent, returns it and closes; any other code, or a non-OK result, leaves it open.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode == Activity.RESULT_OK) {
			// Get result
			int result = data.getIntExtra("result", 0);
			if (result == 111 || result == 112 || result == 113) {
				Intent returnIntent = getIntent();
				returnIntent.putExtra("result", result);
				setResult(Activity.RESULT_OK, returnIntent);
				finish();
			}
		}
	}


	/**
	 * getLeft is only meaningful after layout, which has happened once the window has focus. The
	 * strip scrolls so the highlighted button sits 100 px from its left edge.
	 */
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		hrsScroll.scrollTo(hrsButton.getLeft() - 100, 0);
	}

	/**
	 * Finishes directly, so the caller receives whatever result was last set, if any.
	 */
	@Override
	public void onBackPressed() {
		finish();
	}

	/**
	 * Returning true lets the inflated menu be shown.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}


	/**
	 * The home and exit items write "1" under "gohome" or "finish" in the "AstroPref" preferences
	 * and close. The transit and settings items start their screen, then close with result 112.
	 * The other three items go through openMenu. The drawer is closed in every case, even after
	 * finish has been called.
	 */
	@Override
	public boolean onNavigationItemSelected(MenuItem item) {
		// Handle navigation view item clicks here.
		int id = item.getItemId();

		if (id == R.id.nav_first) {
			SharedPreferences sprefs = getApplicationContext().getSharedPreferences("AstroPref",
					Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = sprefs.edit();
			editor.putString("gohome", "1");
			// commit writes synchronously, so the flag is stored before finish runs.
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
			Intent horoIntent = new Intent(getBaseContext(), transitactivity.class);
			// The bundle is updated in place, so the new count also stays in extras for any later
			// use in this activity.
			extras.putInt("mnucnt", menuCount);
			horoIntent.putExtras(extras);
			startActivityForResult(horoIntent, 101);
			Intent returnIntent = getIntent();
			returnIntent.putExtra("result", 112);
			setResult(Activity.RESULT_OK, returnIntent);
			finish();

		} else if (id == R.id.nav_setting) {
			Intent setIntent = new Intent(getBaseContext(), mainsettingsactivity.class);
			extras.putInt("mnucnt", menuCount);
			setIntent.putExtras(extras);
			startActivityForResult(setIntent, 101);
			Intent returnIntent = getIntent();
			returnIntent.putExtra("result", 112);
			setResult(Activity.RESULT_OK, returnIntent);
			finish();

		} else if (id == R.id.nav_exit) {
			SharedPreferences sprefs = getApplicationContext().getSharedPreferences("AstroPref",
					Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = sprefs.edit();
			editor.putString("finish", "1");
			editor.commit();
			finish();
		}

		DrawerLayout drawer = findViewById(R.id.AVCDrawer_layout);
		if (drawer != null)
			drawer.closeDrawer(GravityCompat.START);
		return true;
	}


	/**
	 * When option differs from the current main menu, this starts birthactivity with "mainmenu"
	 * set to option and closes with 112. Choosing the current one closes with 111 and starts
	 * nothing. For example, mainMenu 2 and option 1 launches, and option 2 just returns.
	 */
	public void openMenu(int option) {
		if (mainMenu != option) {
			Intent horoIntent = new Intent(getBaseContext(), birthactivity.class);
			extras.putInt("mainmenu", option);
			extras.putInt("mnucnt", menuCount);
			horoIntent.putExtras(extras);
			startActivityForResult(horoIntent, 102);

			Intent returnIntent = getIntent();
			returnIntent.putExtra("result", 112);
			setResult(Activity.RESULT_OK, returnIntent);
			finish();
		} else {
			Intent returnIntent = getIntent();
			returnIntent.putExtra("result", 111);
			setResult(Activity.RESULT_OK, returnIntent);
			finish();
		}
	}


	@Override
	public void onRestart() {
		super.onRestart();
	}

	/**
	 * Does nothing when the first person is already shown; otherwise it switches header, state and
	 * chart. girlchart mirrors this for index 1.
	 */
	public void boychart(View view) {
		if (this.gender == 0) return;
		genderHeaderText.setText(fonts.boyDetailsTitle);
		this.gender = 0;
		updateChart();
	}

	public void girlchart(View view) {
		if (this.gender == 1) return;
		genderHeaderText.setText(fonts.girlDetailsTitle);
		this.gender = 1;
		updateChart();
	}

	/**
	 * The button handlers are shifted by one: avc0 to avc7 select 1 to 8, and avc8 selects 0.
	 */
	public void avc0(View view) {
		vargaIndex = 1;
		updateChart();
	}

	public void avc1(View view) {
		vargaIndex = 2;
		updateChart();
	}

	public void avc2(View view) {
		vargaIndex = 3;
		updateChart();
	}

	public void avc3(View view) {
		vargaIndex = 4;
		updateChart();
	}

	public void avc4(View view) {
		vargaIndex = 5;
		updateChart();
	}

	public void avc5(View view) {
		vargaIndex = 6;
		updateChart();
	}

	public void avc6(View view) {
		vargaIndex = 7;
		updateChart();
	}

	public void avc7(View view) {
		vargaIndex = 8;
		updateChart();
	}

	public void avc8(View view) {
		vargaIndex = 0;
		updateChart();
	}

	public void avchart(View view) {
	}

	/**
	 * Redraws everything for the current gender and vargaIndex. The steps run in order: options
	 * strip, header, chart title, cell layout for the style, house-number labels, then values.
	 */
	public void updateChart() {
		// vargaIndex 0 and 1 always hide the strip; 2 to 8 show it unless registered.
		if (vargaIndex > 1 && !registered)
			optionsLayout.setVisibility(View.VISIBLE);
		else
			optionsLayout.setVisibility(View.GONE);
		// Fields 0 to 2 are day, month and year, and 3 to 5 are hour, minute and AM/PM, to match
		// the "dd-MMM-yyyy hh:mm aa" pattern. With Locale.US the month must be an English name,
		// for example "05!Mar!1990!07!30!PM".
		String[] birthDetail = birthDetails[this.gender].split("!");
		String dateStr = birthDetail[0] + "-" + birthDetail[1] + "-" + birthDetail[2];
		String timeStr = birthDetail[3] + ":" + birthDetail[4] + " " + birthDetail[5];
		SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MMM-yyyy hh:mm aa", Locale.US);
		// If parsing fails the exception is swallowed and this current time is what the header
		// shows.
		Date birthDate = new Date();
		try {
			birthDate = dateFormat.parse(dateStr + " " + timeStr);
		} catch (ParseException e) {}
		// The parsed date is reformatted with the same pattern, so the header reads like "name
		// 05-Mar-1990 07:30 PM".
		String headerTxt = names[this.gender] + " " + dateFormat.format(birthDate);
		headerText.setText(headerTxt);

		// ashtakvargaNames must have at least nine entries, since vargaIndex reaches 8.
		chartNameText.setText(fonts.ashtakvargaNames[vargaIndex]);
		// Chart rect
		int[] ashtakBinDetail = extras.getIntArray("avarga");
		int[] birthDetail1 = extras.getIntArray("varga");
		// Style 1 uses a 4×4 grid whose height is the screen height less a sixth of the width and
		// a tenth of the height. For 1080×1920 that is 1920 − 180 − 192 = 1548, with 270×387
		// cells. Houses 1–3 run along the top from the second column, 4–6 down the right edge, 7–9
		// back along the bottom, and 10–12 up the left edge to the top-left corner. The central
		// 2×2 area stays empty.
		if (defaultStyle == 1) {
			int cw, ch;
			cw = extras.getInt("screenw");
			ch = extras.getInt("screenh");
			ch = ch - cw / 6 - ch / 10;
			int xpos, ypos, w, h;
			chartLayout.setBackgroundResource(R.drawable.sichart);
			chartLayout.getLayoutParams().height = ch;
			chartLayout.requestLayout();

			w = cw / 4;
			h = ch / 4;
			RelativeLayout.LayoutParams param;
			xpos = cw / 4 + 0;
			ypos = 0;
			// The constructor's width and height arguments are replaced at once, since all four
			// fields are set explicitly below.
			param = new RelativeLayout.LayoutParams(xpos, ypos);
			param.leftMargin = xpos;
			param.width = w;
			param.topMargin = ypos;
			param.height = h;
			house1Text.setLayoutParams(param);

			xpos = cw / 4 * 2 + 0;
			ypos = 0;
			param = new RelativeLayout.LayoutParams(xpos, ypos);
			param.leftMargin = xpos;
			param.width = w;
			param.topMargin = ypos;
			param.height = h;
			house2Text.setLayoutParams(param);

			xpos = cw / 4 * 3 + 0;
			ypos = 0;
			param = new RelativeLayout.LayoutParams(xpos, ypos);
			param.leftMargin = xpos;
			param.width = w;
			param.topMargin = ypos;
			param.height = h;
			house3Text.setLayoutParams(param);

			xpos = cw / 4 * 3 + 0;
			ypos = ch / 4 + 0;
			param = new RelativeLayout.LayoutParams(xpos, ypos);
			param.leftMargin = xpos;
			param.width = w;
			param.topMargin = ypos;
			param.height = h;
			house4Text.setLayoutParams(param);

			xpos = cw / 4 * 3 + 0;
			ypos = ch / 4 * 2 + 0;
			param = new RelativeLayout.LayoutParams(xpos, ypos);
			param.leftMargin = xpos;
			param.width = w;
			param.topMargin = ypos;
			param.height = h;
			house5Text.setLayoutParams(param);

			xpos = cw / 4 * 3 + 0;
			ypos = ch / 4 * 3 + 0;
			param = new RelativeLayout.LayoutParams(xpos, ypos);
			param.leftMargin = xpos;
			param.width = w;
			param.topMargin = ypos;
			param.height = h;
			house6Text.setLayoutParams(param);

			xpos = cw / 4 * 2 + 0;
			ypos = ch / 4 * 3 + 0;
			param = new RelativeLayout.LayoutParams(xpos, ypos);
			param.leftMargin = xpos;
			param.width = w;
			param.topMargin = ypos;
			param.height = h;
			house7Text.setLayoutParams(param);

			xpos = cw / 4 + 0;
			ypos = ch / 4 * 3 + 0;
			param = new RelativeLayout.LayoutParams(xpos, ypos);
			param.leftMargin = xpos;
			param.width = w;
			param.topMargin = ypos;
			param.height = h;
			house8Text.setLayoutParams(param);

			xpos = 0;
			ypos = ch / 4 * 3 + 0;
			param = new RelativeLayout.LayoutParams(xpos, ypos);
			param.leftMargin = xpos;
			param.width = w;
			param.topMargin = ypos;
			param.height = h;
			house9Text.setLayoutParams(param);

			xpos = 0;
			ypos = ch / 4 * 2 + 0;
			param = new RelativeLayout.LayoutParams(xpos, ypos);
			param.leftMargin = xpos;
			param.width = w;
			param.topMargin = ypos;
			param.height = h;
			house10Text.setLayoutParams(param);

			xpos = 0;
			ypos = ch / 4 + 0;
			param = new RelativeLayout.LayoutParams(xpos, ypos);
			param.leftMargin = xpos;
			param.width = w;
			param.topMargin = ypos;
			param.height = h;
			house11Text.setLayoutParams(param);

			xpos = 0;
			ypos = 0;
			param = new RelativeLayout.LayoutParams(xpos, ypos);
			param.leftMargin = xpos;
			param.width = w;
			param.topMargin = ypos;
			param.height = h;
			house12Text.setLayoutParams(param);
		} else if (defaultStyle == 2) {
			int cw, ch;
			cw = extras.getInt("screenw");
			ch = extras.getInt("screenh");
			int xpos, ypos, w, h;
			chartLayout.setBackgroundResource(R.drawable.eichart);
			chartLayout.getLayoutParams().width = cw;
			chartLayout.getLayoutParams().height = ch - cw / 6;
			chartLayout.requestLayout();

			int e = 3;
			w = cw / 6;
			h = ch / 6;
			RelativeLayout.LayoutParams param;
			xpos = cw / 4 * 2 - w / 2;
			ypos = e;
			param = new RelativeLayout.LayoutParams(xpos, ypos);
			param.leftMargin = xpos;
			param.width = w;
			param.topMargin = ypos;
			param.height = h * 2;
			house1Text.setLayoutParams(param);

			xpos = cw / 8 * 3 - w;
			ypos = 0;
			param = new RelativeLayout.LayoutParams(xpos, ypos);
			param.leftMargin = xpos;
			param.width = w;
			param.topMargin = ypos;
			param.height = h * 2 - 5;
			house2Text.setLayoutParams(param);

			xpos = 0 + e;
			ypos = ch / 6 / 2;
			param = new RelativeLayout.LayoutParams(xpos, ypos);
			param.leftMargin = xpos;
			param.width = w;
			param.topMargin = ypos;
			param.height = h * 2;
			house3Text.setLayoutParams(param);

			xpos = 0 + e;
			ypos = ch / 8 * 3;
			param = new RelativeLayout.LayoutParams(xpos, ypos);
			param.leftMargin = xpos;
			// Houses 4 and 10 are twice as wide and a quarter of the height tall, unlike the other
			// cells.
			param.width = w * 2;
			param.topMargin = ypos;
			param.height = ch / 4;
			house4Text.setLayoutParams(param);

			xpos = 0 + e;
			ypos = ch / 8 * 5 + e;
			param = new RelativeLayout.LayoutParams(xpos, ypos);
			param.leftMargin = xpos;
			param.width = w;
			param.topMargin = ypos;
			param.height = h * 2;
			house5Text.setLayoutParams(param);

			xpos = cw / 8 * 3 - w;
			ypos = ch / 6 * 4;
			param = new RelativeLayout.LayoutParams(xpos, ypos);
			param.leftMargin = xpos;
			param.width = w;
			param.topMargin = ypos;
			param.height = h * 2;
			house6Text.setLayoutParams(param);

			xpos = cw / 4 * 2 - w / 2;
			// The top of this cell uses ch, like the other rows.
			ypos = ch / 8 * 5 + e;
			param = new RelativeLayout.LayoutParams(xpos, ypos);
			param.leftMargin = xpos;
			param.width = w;
			param.topMargin = ypos;
			param.height = h * 2;
			house7Text.setLayoutParams(param);

			xpos = cw / 8 * 5;
			ypos = ch / 6 * 4;
			param = new RelativeLayout.LayoutParams(xpos, ypos);
			param.leftMargin = xpos;
			param.width = w;
			param.topMargin = ypos;
			param.height = h * 2;
			house8Text.setLayoutParams(param);

			xpos = cw / 8 * 8 - w;
			ypos = ch / 8 * 5 + e;
			param = new RelativeLayout.LayoutParams(xpos, ypos);
			param.leftMargin = xpos;
			param.width = w;
			param.topMargin = ypos;
			param.height = ch / 6;
			house9Text.setLayoutParams(param);

			xpos = cw / 8 * 5 + 5;
			ypos = ch / 8 * 3 + e;
			param = new RelativeLayout.LayoutParams(xpos, ypos);
			param.leftMargin = xpos;
			param.width = w * 2;
			param.topMargin = ypos;
			param.height = ch / 4;
			house10Text.setLayoutParams(param);

			xpos = cw / 8 * 8 - w;
			ypos = ch / 8 + e;
			param = new RelativeLayout.LayoutParams(xpos, ypos);
			param.leftMargin = xpos;
			param.width = w;
			param.topMargin = ypos;
			param.height = ch / 4;
			house11Text.setLayoutParams(param);

			xpos = cw / 8 * 5 + e;
			ypos = 0 + e;
			param = new RelativeLayout.LayoutParams(xpos, ypos);
			param.leftMargin = xpos;
			param.width = w;
			param.topMargin = ypos;
			param.height = ch / 4;
			house12Text.setLayoutParams(param);
		} else {
			int cw, ch;
			cw = extras.getInt("screenw");
			ch = extras.getInt("screenh");
			ch = ch - ch / 10 - cw / 6;
			int xpos, ypos, w, h;
			chartLayout.setBackgroundResource(R.drawable.nichart);
			chartLayout.getLayoutParams().height = ch;
			chartLayout.requestLayout();
			int hnw, nw, nh;
			nw = 30;
			nh = 30;
			hnw = 15;
			if (cw > 1000) {
				nw = 65;
				hnw = 30;
			} else if (cw > 600) {
				nw = 50;
				hnw = 30;
			}
			if (ch > 600) nh = ch / 14;
			w = cw / 4;
			h = ch / 4;
			RelativeLayout.LayoutParams param;
			// House 1 is centred in the upper middle: x = 270 + 135 + 5 = 410 and y = 193 + 5 =
			// 198 for the example sizes.
			xpos = cw / 4 + w / 2 + 5;
			ypos = h / 2 + 5;
			param = new RelativeLayout.LayoutParams(xpos, ypos);
			param.leftMargin = xpos;
			param.width = w;
			param.topMargin = ypos;
			param.height = h;
			house1Text.setLayoutParams(param);
			house1Text.setGravity(Gravity.CENTER);

			// Label positions are measured from the quarter lines, offset left by the half width
			// hnw or up by the label height so each label sits beside the grid point.
			xpos = cw / 4 * 2 - hnw;
			ypos = ch / 4 * 2 - nh;
			param = new RelativeLayout.LayoutParams(xpos, ypos);
			param.leftMargin = xpos;
			param.topMargin = ypos;
			param.height = nh;
			param.width = nw;
			houseNumber1Text.setLayoutParams(param);
			houseNumber1Text.setGravity(Gravity.CENTER);


			xpos = w / 2;
			ypos = 2;
			param = new RelativeLayout.LayoutParams(xpos, ypos);
			param.leftMargin = xpos;
			param.width = w + 5;
			param.topMargin = ypos;
			param.height = h / 2;
			house2Text.setLayoutParams(param);
			house2Text.setGravity(Gravity.CENTER);

			xpos = cw / 4 - hnw;
			ypos = ch / 4 - nh;
			param = new RelativeLayout.LayoutParams(xpos, ypos);
			param.leftMargin = xpos;
			param.height = nh;
			param.width = nw;
			param.topMargin = ypos;
			houseNumber2Text.setLayoutParams(param);
			houseNumber2Text.setGravity(Gravity.CENTER);

			xpos = 5;
			ypos = h / 2;
			param = new RelativeLayout.LayoutParams(w / 2, ypos + 5);
			param.leftMargin = xpos;
			param.width = w / 2;
			param.topMargin = ypos;
			param.height = h + 5;
			house3Text.setLayoutParams(param);
			house3Text.setGravity(Gravity.CENTER);

			xpos = cw / 4 - nw - 10;
			ypos = ch / 4 - 15;
			param = new RelativeLayout.LayoutParams(xpos, ypos);
			param.leftMargin = xpos;
			param.topMargin = ypos;
			param.height = nh;
			param.width = nw;
			houseNumber3Text.setLayoutParams(param);
			houseNumber3Text.setGravity(Gravity.CENTER);

			xpos = w / 2 + 5;
			ypos = h + h / 2 + 5;
			param = new RelativeLayout.LayoutParams(xpos, ypos);
			param.leftMargin = xpos;
			param.width = w;
			param.topMargin = ypos;
			param.height = h;
			house4Text.setLayoutParams(param);
			house4Text.setGravity(Gravity.CENTER);

			xpos = cw / 4 * 2 - nw - 10;
			ypos = ch / 4 * 2 - 15;
			param = new RelativeLayout.LayoutParams(xpos, ypos);
			param.leftMargin = xpos;
			param.topMargin = ypos;
			// This label sizes to its text instead of the nw by nh box the other labels use.
			param.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
			param.width = RelativeLayout.LayoutParams.WRAP_CONTENT;
			houseNumber4Text.setLayoutParams(param);
			houseNumber4Text.setGravity(Gravity.CENTER);

			xpos = 5;
			ypos = ch / 4 * 2 + h / 2;
			param = new RelativeLayout.LayoutParams(w / 2, ypos + 5);
			param.leftMargin = xpos;
			param.width = w / 2;
			param.topMargin = ypos;
			param.height = h + 5;
			house5Text.setLayoutParams(param);
			house5Text.setGravity(Gravity.CENTER);

			xpos = cw / 4 - nw - 10;
			ypos = ch / 4 * 3 - 15;
			param = new RelativeLayout.LayoutParams(xpos, ypos);
			param.leftMargin = xpos;
			param.topMargin = ypos;
			param.height = nh;
			param.width = nw;
			houseNumber5Text.setLayoutParams(param);
			houseNumber5Text.setGravity(Gravity.CENTER);

			xpos = w / 2;
			ypos = ch / 4 * 3 + h / 2;
			param = new RelativeLayout.LayoutParams(xpos, ypos);
			param.leftMargin = xpos;
			param.width = w + 5;
			param.topMargin = ypos;
			param.height = h / 2;
			house6Text.setLayoutParams(param);
			house6Text.setGravity(Gravity.CENTER);

			xpos = cw / 4 - hnw;
			ypos = ch / 4 * 3 + 10;
			param = new RelativeLayout.LayoutParams(xpos, ypos);
			param.leftMargin = xpos;
			param.topMargin = ypos;
			param.height = nh;
			param.width = nw;
			houseNumber6Text.setLayoutParams(param);
			houseNumber6Text.setGravity(Gravity.CENTER);

			xpos = w / 2 + w + 5;
			ypos = ch / 4 * 2 + h / 2 + 5;
			param = new RelativeLayout.LayoutParams(xpos, ypos);
			param.leftMargin = xpos;
			param.width = w;
			param.topMargin = ypos;
			param.height = h;
			house7Text.setLayoutParams(param);
			house7Text.setGravity(Gravity.CENTER);

			xpos = cw / 4 * 2 - hnw;
			ypos = ch / 4 * 2 + 10;
			param = new RelativeLayout.LayoutParams(xpos, ypos);
			param.leftMargin = xpos;
			param.topMargin = ypos;
			param.height = nh;
			param.width = nw;
			houseNumber7Text.setLayoutParams(param);
			houseNumber7Text.setGravity(Gravity.CENTER);

			xpos = cw / 4 * 2 + w / 2;
			ypos = ch / 4 * 3 + h / 2;
			param = new RelativeLayout.LayoutParams(xpos, ypos);
			param.leftMargin = xpos;
			param.width = w + 5;
			param.topMargin = ypos;
			param.height = h / 2;
			house8Text.setLayoutParams(param);
			house8Text.setGravity(Gravity.CENTER);

			xpos = cw / 4 * 3 - hnw;
			ypos = ch / 4 * 3 + 10;
			param = new RelativeLayout.LayoutParams(xpos, ypos);
			param.leftMargin = xpos;
			param.topMargin = ypos;
			param.height = nh;
			param.width = nw;
			houseNumber8Text.setLayoutParams(param);
			houseNumber8Text.setGravity(Gravity.CENTER);

			xpos = cw / 4 * 3 + w / 2 - 5;
			ypos = ch / 4 * 2 + h / 2;
			param = new RelativeLayout.LayoutParams(xpos, ypos);
			param.leftMargin = xpos;
			param.width = w / 2;
			param.topMargin = ypos;
			param.height = h + 5;
			house9Text.setLayoutParams(param);
			house9Text.setGravity(Gravity.CENTER);

			xpos = cw / 4 * 3 + 10;
			ypos = ch / 4 * 3 - 15;
			param = new RelativeLayout.LayoutParams(xpos, ypos);
			param.leftMargin = xpos;
			param.topMargin = ypos;
			param.height = nh;
			param.width = nw;
			houseNumber9Text.setLayoutParams(param);
			houseNumber9Text.setGravity(Gravity.CENTER);

			xpos = cw / 4 * 2 + w / 2 + 5;
			ypos = h + h / 2 + 5;
			param = new RelativeLayout.LayoutParams(xpos, ypos);
			param.leftMargin = xpos;
			param.width = w;
			param.topMargin = ypos;
			param.height = h;
			house10Text.setLayoutParams(param);
			house10Text.setGravity(Gravity.CENTER);

			xpos = cw / 4 * 2 + 10;
			ypos = ch / 4 * 2 - 15;
			param = new RelativeLayout.LayoutParams(xpos, ypos);
			param.leftMargin = xpos;
			param.width = nw;
			param.topMargin = ypos;
			param.height = nh;
			houseNumber10Text.setLayoutParams(param);
			houseNumber10Text.setGravity(Gravity.CENTER);

			xpos = cw / 4 * 3 + w / 2 - 5;
			ypos = h / 2;
			param = new RelativeLayout.LayoutParams(xpos, ypos + 5);
			param.leftMargin = xpos;
			param.width = w / 2;
			param.topMargin = h / 2;
			param.height = h + 5;
			house11Text.setLayoutParams(param);
			house11Text.setGravity(Gravity.CENTER);

			xpos = cw / 4 * 3 + 10;
			ypos = ch / 4 - 15;
			param = new RelativeLayout.LayoutParams(xpos, ypos);
			param.leftMargin = xpos;
			param.topMargin = ypos;
			param.height = nh;
			param.width = nw;
			houseNumber11Text.setLayoutParams(param);
			houseNumber11Text.setGravity(Gravity.CENTER);

			xpos = cw / 4 * 2 + w / 2;
			ypos = 3;
			param = new RelativeLayout.LayoutParams(xpos, ypos);
			param.leftMargin = xpos;
			param.width = w + 5;
			param.topMargin = ypos;
			param.height = h / 2;
			house12Text.setLayoutParams(param);
			house12Text.setGravity(Gravity.CENTER);

			xpos = cw / 4 * 3 - hnw;
			ypos = ch / 4 - nh;
			param = new RelativeLayout.LayoutParams(xpos, ypos);
			param.leftMargin = xpos;
			param.width = nw;
			param.topMargin = ypos;
			param.height = nh;
			houseNumber12Text.setLayoutParams(param);
			houseNumber12Text.setGravity(Gravity.CENTER);
		}

		// Offset of the selected varga's 12 values within this person's block
		int index_offset = this.gender * 132 + (vargaIndex == 0 ? 8 : vargaIndex - 1) * 13;

		// Only the default layout numbers its cells. Labels start at the sign after the person's
		// base value in birthDetail1 and wrap past 12. A base of 3 gives 4, 5 … 12, 1, 2, 3, and a
		// base of 0 gives 1 to 12.
		if (defaultStyle != 1 && defaultStyle != 2) {
			int house1;
			house1 = birthDetail1[this.gender * 350 + 0];
			int next = nextSign(house1);
			houseNumber1Text.setText(next + "");
			next = nextSign(next);
			houseNumber2Text.setText(next + "");
			next = nextSign(next);
			houseNumber3Text.setText(next + "");
			next = nextSign(next);
			houseNumber4Text.setText(next + "");
			next = nextSign(next);
			houseNumber5Text.setText(next + "");
			next = nextSign(next);
			houseNumber6Text.setText(next + "");
			next = nextSign(next);
			houseNumber7Text.setText(next + "");
			next = nextSign(next);
			houseNumber8Text.setText(next + "");
			next = nextSign(next);
			houseNumber9Text.setText(next + "");
			next = nextSign(next);
			houseNumber10Text.setText(next + "");
			next = nextSign(next);
			houseNumber11Text.setText(next + "");
			next = nextSign(next);
			houseNumber12Text.setText(next + "");
		} else {
			// Styles 1 and 2 blank every label with a single space.
			houseNumber1Text.setText(" ");
			houseNumber2Text.setText(" ");
			houseNumber3Text.setText(" ");
			houseNumber4Text.setText(" ");
			houseNumber5Text.setText(" ");
			houseNumber6Text.setText(" ");
			houseNumber7Text.setText(" ");
			houseNumber8Text.setText(" ");
			houseNumber9Text.setText(" ");
			houseNumber10Text.setText(" ");
			houseNumber11Text.setText(" ");
			houseNumber12Text.setText(" ");
		}
		String[] housetxt = new String[12];
		String[] plntxt = new String[12];
		int i, j, n;
		for (i = 0; i < 12; i++) {
			housetxt[i] = "";
			plntxt[i] = "";
		}
		// Only style 0 rotates: cell i shows the value at position (base + i) mod 12, so with base
		// 3 cell 0 reads offset + 3 and cell 9 reads offset + 0. Every other style, including
		// unnumbered defaults other than 0, reads the twelve values in stored order.
		for (i = 0; i < 12; i++) {
			if (defaultStyle == 0) {
				n = (birthDetail1[this.gender * 350 + 0] + i) % 12;
				j = ashtakBinDetail[index_offset + n];
			} else
				j = ashtakBinDetail[index_offset + i];
			// Appending the int to the empty string gives its decimal text.
			housetxt[i] += j;
		}
		// Cell i goes to house(i+1)Text; each pass matches exactly one condition.
		for (i = 0; i < 12; i++) {
			if (i == 0) house1Text.setText(housetxt[i]);
			if (i == 1) house2Text.setText(housetxt[i]);
			if (i == 2) house3Text.setText(housetxt[i]);
			if (i == 3) house4Text.setText(housetxt[i]);
			if (i == 4) house5Text.setText(housetxt[i]);
			if (i == 5) house6Text.setText(housetxt[i]);
			if (i == 6) house7Text.setText(housetxt[i]);
			if (i == 7) house8Text.setText(housetxt[i]);
			if (i == 8) house9Text.setText(housetxt[i]);
			if (i == 9) house10Text.setText(housetxt[i]);
			if (i == 10) house11Text.setText(housetxt[i]);
			if (i == 11) house12Text.setText(housetxt[i]);
		}
	}


	// Menu
	public void details(View view) {
		// The menu handlers map to option ids 1 to 6 and 8 to 12; no handler here passes 7.
		finishWithMenu(1);
	}

	public void chart(View view) {
		finishWithMenu(2);
	}

	public void planetposition(View view) {
		finishWithMenu(3);
	}

	public void bhava(View view) {
		finishWithMenu(4);
	}

	public void varga(View view) {
		finishWithMenu(5);
	}

	public void avtable(View view) {
		finishWithMenu(6);
	}

	public void dasa(View view) {
		finishWithMenu(8);
	}

	public void shadbal(View view) {
		finishWithMenu(9);
	}

	public void kpsys(View view) {
		finishWithMenu(10);
	}

	public void otherdtl(View view) {
		finishWithMenu(11);
	}

	public void predict(View view) {
		finishWithMenu(12);
	}


	/**
	 * Every handler passes a positive option, so each call ends here. It returns the full extras
	 * bundle plus the bumped "mnucnt", the option under "mnuid" and result 114, then closes. The
	 * count is incremented even before the option check.
	 */
	private void finishWithMenu(int option) {
		menuCount = menuCount + 1;
		if (option > 0) {
			Intent intent = new Intent();
			intent.putExtras(extras);
			intent.putExtra("mnucnt", menuCount);
			intent.putExtra("mnuid", option);
			intent.putExtra("result", 114);
			setResult(Activity.RESULT_OK, intent);
			finish();
		}
	}

	/**
	 * Steps through 1 to 12 with wraparound: 5 gives 6, 12 gives 1 and 0 gives 1. A value above 12
	 * is only reduced once, and nothing raises negative inputs.
	 */
	private int nextSign(int sign ){
		int a = sign + 1;
		if (a > 12) return a - 12;
		else
			return a;
	}

	/**
	 * Returns true for every item without acting on it, so every action-bar selection is consumed.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		return true;
	}
}
