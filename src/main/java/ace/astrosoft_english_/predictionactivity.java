/*
 * Shows an astrology reading for one stored birth chart, of four kinds picked by the prediction
 * buttons. onCreate reads the chart and settings from the launching intent's extras,
 * computePositions fills degrees with longitudes for the current moment (or the same moment in
 * setYear), and the loop in onCreate turns the passed natal position array and those degrees into
 * the sign and house indexes that showPrediction reads. showPrediction builds the text from those
 * arrays, the fixed name lists and the reading helper, and for transits also queries a database
 * for date ranges. Navigation and menu handlers hand control back to the caller by setting a
 * result code (111, 112 or 114) and finishing.
 */
package ace.astrosoft_english_;

import a.ak;
import a.s;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TextView;
import android.widget.Toast;

import com.startapp.android.publish.ads.banner.Banner;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

@SuppressWarnings("deprecation")
public class predictionactivity extends AppCompatActivity implements
		NavigationView.OnNavigationItemSelectedListener {
	/**
	 * Created in the constructor so it exists before onCreate; computePositions sets it by the
	 * ayanamsa setting and then reads cusp and body values from it.
	 */
	public ak calculator;
	public AstroBaseActivity dbHelper;
	public AstroReadingActivity interpreter;
	/**
	 * Element 0 is one '!'-separated record: fields 0-5 are day, month name, year, hour, minute
	 * and AM/PM; 7 is the time-zone sign, 8-9 zone hours and minutes, 10-12 latitude degrees,
	 * minutes and N/S, 13-15 longitude degrees, minutes and E/W.
	 */
	private String birthDetails[];
	private String houseNames[];
	private String planetNames[];
	private String signNames[];
	/**
	 * Indexed like planetNames (0 ascendant, 1-12 bodies): houses holds 1-12 counted from the
	 * natal ascendant sign, signs the natal sign 0-11, degrees the transit longitudes,
	 * transitSigns their sign 0-11.
	 */
	private int houses[] = new int[13];
	private int signs[] = new int[13];
	private double degrees[] = new double[13];
	private int transitSigns[] = new int[13];
	private Button lagnaButton;
	private Button pibButton;
	private Button pirButton;
	private Button transitButton;
	private Button hrsPredictButton;
	private HorizontalScrollView hrsScroll;
	private EditText detailsText;
	private TextView headerText;
	private Banner adBanner;
	public Bundle extras;
	boolean registered;
	/**
	 * 0 selects body code 10 and database table suffix t; any other value selects code 11 and
	 * suffix m.
	 */
	private int rahuMode;
	/**
	 * Natal longitudes from the caller, 0 being the ascendant; it needs at least 13 entries
	 * because onCreate reads indexes 0-12.
	 */
	private double position[];
	private int ayanamsa;
	/**
	 * Values below 9999 replace the current year in both transit calculations; 9999 or more keeps
	 * today's year.
	 */
	private int setYear;
	/**
	 * Passed on to every screen opened from here, and raised by one in closeWithMenu before it is
	 * returned.
	 */
	private int menuCount;
	private int mainMenu;

	public predictionactivity() {
		calculator = new ak();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_prediction);
		extras = getIntent().getExtras();
		Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);
		dbHelper = new AstroBaseActivity() {
		};
		interpreter = new AstroReadingActivity() {
		};
		// The launching intent must carry extras, since every read below goes through this bundle.
		dbHelper.textSizeMode = extras.getInt("deffonts");
		dbHelper.initStrings(getAssets());
		planetNames = "Ascendant,Sun,Moon,Mars,Mercury,Jupiter,Venus,Saturn,Rahu,Ketu,Uranas,Neptune,Pluto"
				.split(",");
		signNames = "Aries,Taurus,Gemini,Cancer,Leo,Virgo,Libra,Scorpio,Sagittarius,Capricorn,Aquarius,Pisces"
				.split(",");
		houseNames = extras.getStringArray("hnam");
		birthDetails = extras.getStringArray("bdtl");
		ayanamsa = extras.getInt("defayan");
		rahuMode = extras.getInt("defraha");
		setYear = extras.getInt("setyear");
		registered = extras.getBoolean("register");
		position = extras.getDoubleArray("position");
		menuCount = extras.getInt("mnucnt");
		mainMenu = extras.getInt("mainmenu");
		// Registered users get the ad banner hidden; for others it stays as laid out.
		if (registered) {
			adBanner = (Banner) findViewById(R.id.startAppBannerPred);
			adBanner.hideBanner();
		}
		headerText = (TextView) findViewById(R.id.txtPredHead);
		detailsText = (EditText) findViewById(R.id.etPredDetails);
		lagnaButton = (Button) findViewById(R.id.btnPredLagna);
		pibButton = (Button) findViewById(R.id.btnPredPIB);
		pirButton = (Button) findViewById(R.id.btnPredPIR);
		transitButton = (Button) findViewById(R.id.btnPredTransit);
		hrsScroll = (HorizontalScrollView) findViewById(R.id.hsvHRS);
		hrsPredictButton = (Button) findViewById(R.id.btnHRSpredict);
		hrsPredictButton.setBackgroundColor(Color.LTGRAY);
		// Must run before the loop below, which reads degrees into transitSigns; if
		// computePositions returns early on a bad date, degrees keeps its zero defaults and every
		// transit sign becomes 0 (Aries).
		computePositions();
		// Natal ascendant sign. Each body's house is its sign's distance from this one plus one:
		// ascendant in Leo (4) and Moon in Taurus (1) gives 1 - 4 = -3, +12 = 9, +1 = house 10.
		int fsg = (int) (position[0] / 30);
		for (int cnt = 0; cnt < 13; cnt++) {
			signs[cnt] = (int) (position[cnt] / 30);
			transitSigns[cnt] = (int) (degrees[cnt] / 30);
			houses[cnt] = signs[cnt] - fsg;
			if (houses[cnt] < 0) {
				houses[cnt] += 12;
			}
			houses[cnt]++;
		}
		// Opens on the ascendant reading, the same as pressing the lagna button.
		showPrediction(0);
		new LayoutParams(5, 5);
		DisplayMetrics metaMatrix = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metaMatrix);
		int sh = metaMatrix.heightPixels / 12;
		// Buttons are sized two per row: half of the screen width less 60 pixels, with height 7/22
		// of that width; a 1080 px screen gives (1080 - 60) / 2 = 510 by 510 * 7 / 22 = 162.
		int sw = metaMatrix.widthPixels;
		sw = (sw - 60) / 2;
		sh = (sw * 7) / 22;
		LayoutParams param = new LayoutParams(sw, sh);
		param.leftMargin = 5;
		lagnaButton.setLayoutParams(param);
		pibButton.setLayoutParams(param);
		pirButton.setLayoutParams(param);
		transitButton.setLayoutParams(param);
		DrawerLayout drawer = (DrawerLayout) findViewById(R.id.PREDDrawer_layout);
		ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawer,
				toolbar, R.string.navigation_drawer_open,
				R.string.navigation_drawer_close);
		// The toggle is built even when the drawer is missing; only the listener registration
		// depends on it.
		if (drawer != null) {
			drawer.setDrawerListener(toggle);
		}
		toggle.syncState();
		NavigationView navigationView = (NavigationView) findViewById(R.id.PREDNav_view);
		if (navigationView != null) {
			navigationView.setNavigationItemSelectedListener(this);
		}
		Window window = getWindow();
		window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent callerIntent) {
		// Codes 111, 112 and 113 from a child are passed up unchanged by reusing this activity's
		// own intent as the result and finishing; any other code, or a cancelled child, leaves
		// this screen open.
		if (resultCode == RESULT_OK) {
			int balt = callerIntent.getIntExtra("result", 0);
			if (balt == 111 || balt == 112 || balt == 113) {
				Intent resultIntent = getIntent();
				resultIntent.putExtra("result", balt);
				setResult(RESULT_OK, resultIntent);
				this.finish();
			}
		}
	}

	@Override
	public void onBackPressed() {
		// Finishes without setting a result, so the caller gets RESULT_CANCELED unless an earlier
		// call set one.
		this.finish();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Consumes every action-bar item without acting on it.
		return true;
	}

	@SuppressWarnings("StatementWithEmptyBody")
	@Override
	public boolean onNavigationItemSelected(MenuItem item) {
		// Handle navigation view item clicks here.
		final int id = item.getItemId();
		// This is a separate if, not part of the chain below, so after writing gohome=1 and
		// finishing, the drawer is still closed at the end; commit writes the flag synchronously
		// before the screen goes away, and no result code is set.
		if (id == R.id.nav_first) {
			SharedPreferences myPrefs = getApplicationContext()
					.getSharedPreferences("AstroPref", Context.MODE_PRIVATE);
			myPrefs.edit().putString("gohome", "1").commit();
			this.finish();
		}
		if (id == R.id.nav_horos) {
			openMenu(1);
		} else if (id == R.id.nav_mmatch) {
			openMenu(2);
		} else if (id == R.id.nav_panchang) {
			openMenu(3);
		} else if (id == R.id.nav_transit) {
			// Starts the transit list with the current extras and menuCount, then sets result 112
			// and finishes right away instead of waiting for the child.
			Intent transitListIntent = new Intent(getBaseContext(),
					transitactivity.class);
			extras.putInt("mnucnt", menuCount);
			transitListIntent.putExtras(extras);
			startActivityForResult(transitListIntent, 101);
			Intent resultIntent = getIntent();
			resultIntent.putExtra("result", 112);
			setResult(RESULT_OK, resultIntent);
			this.finish();
		} else if (id == R.id.nav_setting) {
			Intent settingIntent = new Intent(getBaseContext(),
					mainsettingsactivity.class);
			extras.putInt("mnucnt", menuCount);
			settingIntent.putExtras(extras);
			startActivityForResult(settingIntent, 101);
			Intent resultIntent = getIntent();
			resultIntent.putExtra("result", 112);
			setResult(RESULT_OK, resultIntent);
			this.finish();
		} else if (id == R.id.nav_exit) {
			SharedPreferences myPrefs = getApplicationContext()
					.getSharedPreferences("AstroPref", Context.MODE_PRIVATE);
			myPrefs.edit().putString("finish", "1").commit();
			this.finish();
		}
		// Reached after every branch, including those that finished, to close the drawer.
		DrawerLayout drawer = (DrawerLayout) findViewById(R.id.PREDDrawer_layout);
		if (drawer != null) {
			drawer.closeDrawer(Gravity.START);
		}
		return true;
	}

	/**
	 * A different main menu opens the birth list under that menu number and returns 112; the menu
	 * already active (mainMenu) just returns 111. Either way this screen finishes, and the new
	 * mainmenu value stays in the shared extras bundle.
	 */
	public void openMenu(int menuNo) {
		if (mainMenu != menuNo) {
			Intent birthListIntent = new Intent(getBaseContext(),
					birthactivity.class);
			extras.putInt("mainmenu", menuNo);
			extras.putInt("mnucnt", menuCount);
			birthListIntent.putExtras(extras);
			startActivityForResult(birthListIntent, 102);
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

	public void predict(View view) {
	}

	/**
	 * Click handlers named from the layout; each maps to one showPrediction type: 0 ascendant, 1
	 * planets in houses, 2 planets in signs, 3 transits.
	 */
	public void predlagna(View view) {
		showPrediction(0);
	}

	public void predplntinbhav(View view) {
		showPrediction(1);
	}

	public void predplntinrasi(View view) {
		showPrediction(2);
	}

	public void predtransit(View view) {
		showPrediction(3);
	}

	/**
	 * Rebuilds the header and body on each call. If the birth date and time from birthDetails
	 * fields 0-5 fail to parse, theDate stays the current time and the header shows that instead.
	 * A predictType outside 0-3 leaves the body empty.
	 */
	public void showPrediction(int predictType) {
		String[] bData = birthDetails[0].split("!");
		String date = bData[0] + "-" + bData[1] + "-" + bData[2];
		String time = bData[3] + ":" + bData[4] + " " + bData[5];
		String bDetails = "";
		Date theDate = new Date();
		SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MMM-yyyy hh:mm aa", Locale.US);
		try {
			theDate = dateFormat.parse(date + " " + time);
		} catch (ParseException pe) {
		}
		bDetails = houseNames[0] + " " + dateFormat.format(theDate);
		headerText.setText(bDetails);
		bDetails = "";
		if (predictType == 0) {
			bDetails = signNames[signs[0]] + " " + planetNames[0] + "\n\n";
			// The reading helper is given a 1-based sign (1 = Aries), while signNames is indexed
			// 0-11.
			bDetails += interpreter.getRisingSignDescription(signs[0] + 1) + "\n\n";
		} else if (predictType == 1) {
			// Only bodies 1-7, Sun through Saturn, are described; nodes and outer planets are left
			// out.
			for (int cnt = 1; cnt < 8; cnt++) {
				bDetails += planetNames[cnt] + " in house - " + houses[cnt] + "\n\n";
				bDetails += interpreter.getPlacementText(houses[cnt], cnt) + "\n\n";
			}
		} else if (predictType == 2) {
			for (int cnt = 1; cnt < 8; cnt++) {
				bDetails += planetNames[cnt] + " in "
						+ signNames[signs[cnt]] + "\n\n";
				bDetails += interpreter.getReading(
						signs[cnt] + 1, cnt) + "\n\n";
			}
		} else if (predictType == 3) {
			// When the database cannot be opened the method returns before setting detailsText, so
			// the previous reading stays shown.
			SQLiteDatabase myDb = dbHelper.openAstroDatabase(getResources()
					.getString(R.string.app_path), 1);
			if (myDb == null) {
				return;
			}
			// The reference moment is now, with its year swapped for setYear below 9999 as in
			// computePositions; sqlDate is the yyyy-MM-dd form compared against the dat column,
			// date the dd-MM-yyyy form shown.
			Calendar cal = GregorianCalendar.getInstance();
			if (setYear < 9999) {
				cal.set(Calendar.YEAR, setYear);
			}
			dateFormat = new SimpleDateFormat("yyyy-MM-dd");
			String sqlDate = dateFormat.format(cal.getTime());
			dateFormat = new SimpleDateFormat("dd-MM-yyyy");
			date = dateFormat.format(cal.getTime());
			int anglePlanetNo = 0, natalPlanetNo = 0, aspect;
			// Natal points are Sun, Mars, Mercury, Jupiter and Venus (1, 3-6), with the Moon (2)
			// skipped; each is compared only with transiting bodies from its own index up to
			// Saturn (7).
			for (natalPlanetNo = 1; natalPlanetNo < 7; natalPlanetNo++) {
				if (natalPlanetNo == 2) {
					continue;
				}
				for (anglePlanetNo = natalPlanetNo; anglePlanetNo < 8; anglePlanetNo++) {
					// Counts signs from the natal sign to the transit sign, 1-based: natal Sun in
					// Cancer (3) with transiting Saturn in Libra (6) gives 6 - 3 + 1 = 4, a
					// square; counts of 2, 6, 8 and 12 skip the pair.
					aspect = transitSigns[anglePlanetNo] - signs[natalPlanetNo];
					if (aspect < 0) {
						aspect += 12;
					}
					aspect++;
					if (aspect == 1) {
						bDetails += planetNames[anglePlanetNo] + " Conjuct " + planetNames[natalPlanetNo];
					} else if (aspect == 7) {
						bDetails += planetNames[anglePlanetNo] + " Opposite " + planetNames[natalPlanetNo];
					} else if (aspect == 3 || aspect == 11) {
						bDetails += planetNames[anglePlanetNo] + " Sextile " + planetNames[natalPlanetNo];
					} else if (aspect == 4 || aspect == 10) {
						bDetails += planetNames[anglePlanetNo] + " Square " + planetNames[natalPlanetNo];
					} else if (aspect == 5 || aspect == 9) {
						bDetails += planetNames[anglePlanetNo] + " Trine " + planetNames[natalPlanetNo];
					} else {
						continue;
					}
					// Latest row for this transit body on or before the reference date, in the t
					// or m table by rahuMode; with no row the range starts at the reference date.
					Cursor cur = myDb.rawQuery("select strftime('%d-%m-%Y', dat) from astrotrn"
													+ (rahuMode == 0 ? "t" : "m")
													+ " where c1="
													+ anglePlanetNo
													+ " and dat<='"
													+ sqlDate
													+ "' order by dat desc LIMIT 1",
											null);
					startManagingCursor(cur);
					String dateRange = date;
					if (cur.getCount() > 0) {
						cur.moveToNext();
						dateRange = cur.getString(0);
					}
					// Earliest row on or after the reference date ends the range; with no row the
					// range stays a single date.
					cur = myDb.rawQuery("select strftime('%d-%m-%Y', dat) from astrotrn"
											+ (rahuMode == 0 ? "t" : "m")
											+ " where c1="
											+ anglePlanetNo
											+ " and dat>='"
											+ sqlDate
											+ "' order by dat LIMIT 1",
									null);
					startManagingCursor(cur);
					if (cur.getCount() > 0) {
						cur.moveToNext();
						dateRange += " - " + cur.getString(0);
					}
					bDetails += " (" + dateRange + ")\n\n";
					// The helper receives natal body, transit body and the 1-based sign count.
					bDetails += interpreter.getDailyReading(
							natalPlanetNo, anglePlanetNo, aspect) + "\n\n";
				}
			}
		}
		detailsText.setText(bDetails);
	}

	/**
	 * Builds a '!' record for the transit moment in the birth record's layout, checks its date and
	 * time strictly, then takes zone and coordinates from the birth record. On any parse failure
	 * it shows a toast and returns with degrees unchanged. Otherwise it fills degrees 0-12 with
	 * values from the calculator, each reduced by the ayan value and wrapped into one turn.
	 */
	public void computePositions() {
		int i1;
		Calendar cal = GregorianCalendar.getInstance();
		if (setYear < 9999) {
			cal.set(Calendar.YEAR, setYear);
		}
		String transitDate = new SimpleDateFormat("dd").format(cal.getTime())
				+ "!" + new SimpleDateFormat("MMM", Locale.US).format(cal.getTime()) + "!"
				+ new SimpleDateFormat("yyyy").format(cal.getTime());
		int theHour = Integer.parseInt((new SimpleDateFormat("HH").format(cal
				.getTime())));
		if (theHour > 11) {
			// HH is turned into 12-hour form for the "hh" pattern, so noon becomes 12 PM, which the
			// strict time check below must accept.
			transitDate += "!" + (theHour % 12 == 0 ? 12 : theHour % 12) + "!"
					+ new SimpleDateFormat("mm").format(cal.getTime())
					+ "!PM!";
		} else {
			// Hour 0 becomes 12 AM, for the same strict hh check.
			transitDate += "!"
					+ (theHour == 0 ? 12 : theHour)
					+ "!"
					+ new SimpleDateFormat("mm").format(cal.getTime())
					+ "!AM!";
		}
		// Appending the birth record after the trailing '!' keeps split indexes 0-5 for the
		// transit moment; the birth fields are read later by re-splitting birthDetails itself.
		transitDate += birthDetails[0];
		String[] bData = transitDate.split("!");
		String date = bData[0] + "-" + bData[1] + "-" + bData[2];
		String time = bData[3] + ":" + bData[4] + " " + bData[5];
		try {
			SimpleDateFormat dateformat = new SimpleDateFormat("dd-MMM-yyyy", Locale.US);
			// Non-lenient parsing rejects out-of-range fields instead of rolling them into the
			// next month or day.
			dateformat.setLenient(false);
			dateformat.parse(date);
		} catch (ParseException e) {
			Toast.makeText(predictionactivity.this,
					date + " Invalid Transit Date...",
					Toast.LENGTH_LONG).show();
			return;
		}
		try {
			SimpleDateFormat dateformat = new SimpleDateFormat("hh:mm aa", Locale.US);
			dateformat.setLenient(false);
			dateformat.parse(time);
		} catch (ParseException e) {
			Toast.makeText(predictionactivity.this,
					"Invalid Time...",
					Toast.LENGTH_LONG).show();
			return;
		}
		Date theDate;
		try {
			SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MMM-yyyy hh:mm aa", Locale.US);
			theDate = dateFormat.parse(date + " " + time);
		} catch (ParseException pe) {
			Toast.makeText(predictionactivity.this,
					"Invalid Date...",
					Toast.LENGTH_LONG).show();
			return;
		}
		// Ayanamsa settings 1 and 2 map to 3 and 5 on the calculator; any other value, including
		// 0, uses 1. This runs before any value is read from the calculator.
		if (ayanamsa == 1) {
			calculator.a(3, 0, 0);
		} else if (ayanamsa == 2) {
			calculator.a(5, 0, 0);
		} else {
			calculator.a(1, 0, 0);
		}
		Calendar birthCal = Calendar.getInstance();
		birthCal.setTime(theDate);
		bData = birthDetails[0].split("!");
		// Each value is degrees plus minutes/60 with a separate sign field: zone - 5 30 gives -5.5
		// hours, latitude 12 58 S gives -(12 + 58/60), about -12.967.
		Double tzH = Double.valueOf(bData[8]);
		Double tzM = Double.valueOf(bData[9]);
		Double tz = tzH + (tzM / 60);
		if (bData[7].compareTo("-") == 0) {
			tz = tz * (-1);
		}
		Double latH = Double.valueOf(bData[10]);
		Double latM = Double.valueOf(bData[11]);
		Double lat = latH + (latM / 60);
		if (bData[12].compareTo("S") == 0) {
			lat = lat * (-1);
		}
		Double lonH = Double.valueOf(bData[13]);
		Double lonM = Double.valueOf(bData[14]);
		Double lon = lonH + (lonM / 60);
		if (bData[15].compareTo("W") == 0) {
			lon = lon * (-1);
		}
		double jd, ayan;
		int natalPlanet, m = birthCal.get(Calendar.MONTH) + 1;
		// The first s.a call passes hour 0 and its value feeds calculator.b; the second passes the
		// local hour as a fraction (14:30 gives 14.5) and subtracts the zone in days (5.5 / 24,
		// about 0.229).
		jd = s.a(birthCal.get(Calendar.YEAR), m,
				birthCal.get(Calendar.DATE), 0);
		StringBuffer error = new StringBuffer();
		double h = birthCal.get(Calendar.HOUR_OF_DAY)
				+ (birthCal.get(Calendar.MINUTE) / 60.0);
		double[] plntCoordinates = new double[6];
		ayan = calculator.b(jd);
		double[] cuspsPointer = new double[13];
		double[] acsPnt = new double[10];
		double[] plntSpeed = new double[13];
		jd = s.a(birthCal.get(Calendar.YEAR), m, birthCal
				.get(Calendar.DATE), h)
				- (tz / 24);
		// Fills cuspsPointer indexes 1-12; the loop then moves each down to index 0-11 less ayan,
		// adding 360 when negative: 10 - 24 = -14 becomes 346.
		calculator.a(jd, 1, lat, lon, 80, cuspsPointer, acsPnt);
		for (i1 = 1; i1 < 13; i1++) {
			natalPlanet = i1 - 1;
			cuspsPointer[natalPlanet] = cuspsPointer[i1] - ayan;
			if (cuspsPointer[natalPlanet] < 0) {
				cuspsPointer[natalPlanet] += 360;
			}
		}
		error = new StringBuffer();
		// Index 0 takes the first shifted cusp, already reduced by ayan, so the loop at the end,
		// which starts at 1, leaves it alone.
		degrees[0] = cuspsPointer[0];
		// Each call overwrites plntCoordinates, so element 0 (longitude) and 3 (speed) are copied
		// out before the next call. Body codes do not follow planetNames order: Mars uses 4,
		// Mercury 2, Jupiter 5 and Venus 3.
		calculator.a(jd, 0,
				256, plntCoordinates, error);
		degrees[1] = plntCoordinates[0];
		plntSpeed[1] = plntCoordinates[3];
		calculator.a(jd, 1,
				256, plntCoordinates, error);
		degrees[2] = plntCoordinates[0];
		plntSpeed[2] = plntCoordinates[3];
		calculator.a(jd, 4,
				256, plntCoordinates, error);
		degrees[3] = plntCoordinates[0];
		plntSpeed[3] = plntCoordinates[3];
		calculator.a(jd, 2,
				256, plntCoordinates, error);
		degrees[4] = plntCoordinates[0];
		plntSpeed[4] = plntCoordinates[3];
		calculator.a(jd, 5,
				256, plntCoordinates, error);
		degrees[5] = plntCoordinates[0];
		plntSpeed[5] = plntCoordinates[3];
		calculator.a(jd, 3,
				256, plntCoordinates, error);
		degrees[6] = plntCoordinates[0];
		plntSpeed[6] = plntCoordinates[3];
		calculator.a(jd, 6,
				256, plntCoordinates, error);
		degrees[7] = plntCoordinates[0];
		plntSpeed[7] = plntCoordinates[3];
		if (rahuMode == 0) {
			calculator.a(jd, 10,
					256, plntCoordinates, error);
		} else {
			calculator.a(jd, 11,
					256, plntCoordinates, error);
		}
		// Ketu is set 180 degrees from Rahu rather than read from the calculator (250 gives 70,
		// 100 gives 280) and shares Rahu's negated speed.
		degrees[8] = plntCoordinates[0];
		plntSpeed[8] = plntCoordinates[3];
		plntSpeed[8] = plntSpeed[8] * -1;
		if (plntCoordinates[0] > 180) {
			degrees[9] = plntCoordinates[0] - 180;
		} else {
			degrees[9] = plntCoordinates[0] + 180;
		}
		plntSpeed[9] = plntSpeed[8];
		calculator.a(jd, 7,
				256, plntCoordinates, error);
		degrees[10] = plntCoordinates[0];
		plntSpeed[10] = plntCoordinates[3];
		calculator.a(jd, 8,
				256, plntCoordinates, error);
		degrees[11] = plntCoordinates[0];
		plntSpeed[11] = plntCoordinates[3];
		calculator.a(jd, 9,
				256, plntCoordinates, error);
		degrees[12] = plntCoordinates[0];
		plntSpeed[12] = plntCoordinates[3];
		// Reduces bodies 1-12 by ayan and adds 360 once when the result is negative: 15 - 24 = -9
		// becomes 351.
		for (i1 = 1; i1 < 13; i1++) {
			degrees[i1] = degrees[i1] - ayan;
			if (degrees[i1] < 0) {
				degrees[i1] = degrees[i1] + 360;
			}
		}
	}

	/**
	 * Chart-section handlers: each closes this screen with result 114, the section number 1-11 in
	 * mnuid and a raised mnucnt.
	 */
	public void details(View view) {
		closeWithMenu(1);
	}

	public void chart(View view) {
		closeWithMenu(2);
	}

	public void planetposition(View view) {
		closeWithMenu(3);
	}

	public void bhava(View view) {
		closeWithMenu(4);
	}

	public void varga(View view) {
		closeWithMenu(5);
	}

	public void avtable(View view) {
		closeWithMenu(6);
	}

	public void avchart(View view) {
		closeWithMenu(7);
	}

	public void dasa(View view) {
		closeWithMenu(8);
	}

	public void shadbal(View view) {
		closeWithMenu(9);
	}

	public void kpsys(View view) {
		closeWithMenu(10);
	}

	public void otherdtl(View view) {
		closeWithMenu(11);
	}

	/**
	 * menuCount rises even for an id of 0 or less, but only positive ids set a result and finish.
	 * The new intent takes every entry of extras, and the three keys set after it override any
	 * same-named entries.
	 */
	private void closeWithMenu(int menuId) {
		menuCount++;
		if (menuId > 0) {
			Intent intent = new Intent();
			intent.putExtras(extras);
			intent.putExtra("mnucnt", menuCount);
			intent.putExtra("mnuid", menuId);
			intent.putExtra("result", 114);
			setResult(RESULT_OK, intent);
			this.finish();
		}
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		// Runs on each focus change, when the layout already has positions, scrolling the strip so
		// the HRS predict button sits 100 pixels from its left edge.
		hrsScroll.scrollTo(hrsPredictButton.getLeft() - 100, 0);
	}
}
