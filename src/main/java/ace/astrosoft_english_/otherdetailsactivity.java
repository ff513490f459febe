/*
 * Shows a list of extra astrological details for one person, built from birth data and degree
 * positions passed in the launching Intent's extras. onCreate reads the extras and sets up the
 * views, then calls buildDetailRows. buildDetailRows fills detailRows and headerRows, and
 * bindAdapters attaches them to two ListViews. The gender buttons change genderIndex and rebuild
 * the rows; genderIndex also picks which block of 13 positions is read. Every way out sets a
 * numeric "result" code on the Intent handed back to the caller: navigation, the report buttons
 * and forwarded child results.
 */
package ace.astrosoft_english_;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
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
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Locale;

public class otherdetailsactivity extends AppCompatActivity implements
		NavigationView.OnNavigationItemSelectedListener {

	/**
	 * Bundle from the launching Intent; openSection and the navigation handlers add values to it
	 * and pass it on to the next screen.
	 */
	public Bundle extras;

	private Button boyButton;
	private Button girlButton;

	private Banner banner;
    boolean registered;
	private LinearLayout optionsLayout;
	private Button detailsButton;
	private HorizontalScrollView scrollView;
	private TextView genderHeader;
	private TextView headerText;
	private ListView detailList;
	private ListView headerList;
	ArrayList<HashMap<String, String>> detailRows;
	ArrayList<HashMap<String, String>> headerRows;



	private String[] dates;
	private String[] names;
	private double[] positions;
	int[] cellIds;
	SimpleAdapter adapter;


	/**
	 * Selects whose data is shown (0 or 1) and sets the offset into positions; 2 means neither
	 * button has been pressed yet.
	 */
	private int genderIndex;
    private int menuId;
	private int year;
	private int clickCount;
	private AstroData calculator;

	/*
	 * onCreate - Called when the activity is first created.
	 */
	@TargetApi(18)
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_otherdetails);

		extras = getIntent().getExtras();
		Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);
		calculator = new AstroData() {
		};
		// The calculator needs the text size mode and its strings loaded before any of its labels
		// or titles are read below.
		calculator.textSizeMode = extras.getInt("deffonts");
        year = extras.getInt("setyear");

        registered = extras.getBoolean("register");
        optionsLayout = (LinearLayout) findViewById(R.id.llODOpt);
// Registered users get the banner hidden; everyone else gets the options layout made visible.
if(registered){
    banner = (Banner) findViewById(R.id.startAppBannerOD);
    banner.hideBanner();

}
	else{

            optionsLayout.setVisibility(View.VISIBLE);
        }


		calculator.initStrings(this.getAssets());
		names = extras.getStringArray("hnam");
		dates = extras.getStringArray("bdtl");
		positions = extras.getDoubleArray("position");

        menuId = extras.getInt("mainmenu");
        clickCount = extras.getInt("mnucnt");




		boyButton = (Button) findViewById(R.id.btnODBoy);
		girlButton = (Button) findViewById(R.id.btnODGirl);

		LinearLayout genderLayout = (LinearLayout) findViewById(R.id.LLODgender);
		genderHeader = (TextView) findViewById(R.id.txtODGHeader);
		headerText = (TextView) findViewById(R.id.txtODHead);

		scrollView = (HorizontalScrollView) findViewById(R.id.hsvHRS);
		detailsButton = (Button) findViewById(R.id.btnHRSotherdtls);
		detailsButton.setBackgroundColor(Color.LTGRAY);
		headerText.setText(calculator.getReportTitle(menuId));
		genderHeader.setText(calculator.matchingDetailsTitle);


		calculator.applyTextStyle(new TextView[]{});

		detailList = (ListView) findViewById(R.id.lstOD);

		headerList = (ListView) findViewById(R.id.lstODHdr);

		// The header list only shows the fixed caption row, so it takes no touches or focus.
		headerList.setEnabled(false);
		headerList.setFocusable(false);


        // Both branches build the rows; the only difference is that the gender selector is hidden
        // unless menuId is 2.
        if (menuId == 2) {
			buildDetailRows();
		} else {
			genderLayout.setVisibility(View.GONE);
			buildDetailRows();
		}

		// The first build above ran with the field's default of 0. Setting 2 afterwards means the
		// first tap on either gender button is not skipped by its early return.
		genderIndex = 2;

		LinearLayout.LayoutParams lpa = new LinearLayout.LayoutParams(5, 5);
DisplayMetrics dm = new DisplayMetrics();
getWindowManager().getDefaultDisplay().getMetrics(dm);
// Each gender button is two fifths of the screen width, with its height at 3/17 of that; for
// example 1080 px gives 432 px wide and 76 px high.
int screenWidth = 2*dm.widthPixels / 5;
		LinearLayout.LayoutParams layoutParam = new LinearLayout.LayoutParams(5, 5);
		layoutParam.height = (3*(screenWidth))/17;
		layoutParam.width = screenWidth;
		layoutParam.leftMargin=5;
		boyButton.setLayoutParams(layoutParam);
		girlButton.setLayoutParams(layoutParam);

        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.ODDrawer_layout);

        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);


        if (drawer != null) {
            drawer.setDrawerListener(toggle);
        }
        toggle.syncState();

        NavigationView navigationView = (NavigationView) findViewById(R.id.ODNav_view);
        if (navigationView != null) {
            navigationView.setNavigationItemSelectedListener(this);
        }

		// Keeps the display on while this screen is in front.
		getWindow().addFlags(
				WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
		);

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Result codes 111, 112 and 113 from a child screen are passed back to this screen's
		// caller unchanged, and this screen then closes; any other code leaves it open.
		if (resultCode == RESULT_OK) {
			int result = data.getIntExtra("result", ((int) (0)));
			if (result == 111 || result == 112 || result == 113) {
				Intent dataIntent = getIntent();
				dataIntent.putExtra("result", result);
				setResult(RESULT_OK, dataIntent);
				finish();
			}
		}
	}

	@Override
	public void onBackPressed() {
		this.finish();

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	@Override
	public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
		int id = item.getItemId();
        // Leaves a "gohome" flag in the AstroPref preferences for other screens to read, then
        // closes.
        if (id == R.id.nav_first) {
        	SharedPreferences appSetting = getApplicationContext()
                   .getSharedPreferences("AstroPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor prefEditor=appSetting.edit();
       prefEditor.putString("gohome", "1");
       prefEditor.commit();

finish();
        }
if (id==R.id.nav_horos){
    openSection(1);
}
		else if (id == R.id.nav_mmatch) {
openSection(2);
		} else if (id == R.id.nav_panchang) {
openSection(3);

		} else if (id == R.id.nav_transit) {
// Opens the transit screen with the current click count, then at once returns 112 to the caller
// and closes.
Intent transitIntent=new Intent(getBaseContext(),transitactivity.class);
extras.putInt("mnucnt", clickCount);
transitIntent.putExtras(extras);
startActivityForResult(transitIntent, 101);

			Intent dataIntent = getIntent();
			dataIntent.putExtra("result", 112);
			setResult(RESULT_OK, dataIntent);
			finish();
		} else if (id == R.id.nav_setting) {

			Intent settingsIntent=new Intent(getBaseContext(),mainsettingsactivity.class);
			extras.putInt("mnucnt", clickCount);
			settingsIntent.putExtras(extras);
			startActivityForResult(settingsIntent, 101);

			Intent dataIntent = getIntent();
			dataIntent.putExtra("result", 112);
			setResult(RESULT_OK, dataIntent);
			finish();
		}
		else if (id == R.id.nav_exit) {
			// Sets the "finish" flag in AstroPref so other screens can also close, then closes
			// this one.
			SharedPreferences appSetting = getApplicationContext()
					.getSharedPreferences("AstroPref", Context.MODE_PRIVATE);
			SharedPreferences.Editor prefEditor = appSetting.edit();
			prefEditor.putString("finish", "1");
			prefEditor.commit();

			finish();
		}


	DrawerLayout drawer = (DrawerLayout) findViewById(R.id.ODDrawer_layout);
	if (drawer != null) {
		drawer.closeDrawer(GravityCompat.START);
	}
        return true;
    }

/**
 * Choosing a section other than the current menuId opens the birth screen for that section and
 * returns 112. Choosing the current one returns 111 with no new screen.
 */
public void openSection(int menuID){
	if(menuId!=menuID){
		Intent dataIntent=new Intent(getBaseContext(),birthactivity.class);
		extras.putInt("mainmenu", menuID);
		extras.putInt("mnucnt", clickCount);
		dataIntent.putExtras(extras);
		startActivityForResult(dataIntent, 102);

		dataIntent = getIntent();
		dataIntent.putExtra("result", 112);
		setResult(RESULT_OK, dataIntent);
		this.finish();
	} else {
		Intent dataIntent=getIntent();
		dataIntent.putExtra("result", 111);
		setResult(RESULT_OK, dataIntent);
		finish();
	}


}
	/*
	 * boydetails - Called when the user clicks on the boy button,
	 * displays the boy's details
	 */
	@SuppressLint({"DefaultLocale", "NewApi", "ShowToast"})
	public void boydetails(View view) {
		// Pressing an already selected button does nothing, so the rows are not rebuilt without
		// need.
		if (genderIndex == 0)
			return;
		genderHeader.setVisibility(View.VISIBLE);
		genderHeader.setText(calculator.boyDetailsTitle);
		genderIndex = 0;

		buildDetailRows();

	}// end boydetails()

	/*
	 * girldetails - Called when the user clicks on the girl button,
	 * displays the girl's details
	 */
	@SuppressLint({"DefaultLocale", "NewApi", "ShowToast"})
	public void girldetails(View view) {
		if (genderIndex == 1)
			return;

		genderHeader.setVisibility(View.VISIBLE);
		genderHeader.setText(calculator.girlDetailsTitle);
		genderIndex = 1;

		buildDetailRows();

	}// end girldetails()

	/*
	 * buildDetailRows - Builds the detail rows for the selected person
	 * and binds them to the lists
	 */
	@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
	public void buildDetailRows() {
		// Each person owns 13 consecutive entries in positions; index 1 starts at 13.
		int offset = genderIndex * 13;
		// The date text holds six fields joined by "!": day, month, year, hour, minute, AM/PM. For
		// example "05!Mar!1990!07!45!PM" becomes "05-Mar-1990 07:45 PM".
		String[] dob = this.dates[genderIndex].split("!");
		String date = dob[0] + "-" + dob[1] + "-" + dob[2];
		String time = dob[3] + ":" + dob[4] + " " + dob[5];

		Date dateTime = new Date();
		SimpleDateFormat formatter = new SimpleDateFormat("dd-MMM-yyyy hh:mm aa", Locale.US);
		try {
			// If parsing fails, dateTime keeps the current time, and the header and weekday are
			// taken from it.
			dateTime = (Date) formatter.parse(date + " " + time);
		} catch (ParseException ignored) {
		}

		String name = this.names[genderIndex];

		// Reformatting puts the header into one fixed layout however the parts were written.
		time = formatter.format(dateTime);
		String bd = name + " " + time;
		headerText.setText(bd);

		Calendar c = GregorianCalendar.getInstance();
		c.setTime(dateTime);


	// A single caption row labels the columns, kept separate so it can sit in its own list above
	// the data.
	headerRows=new ArrayList<>();


		HashMap<String, String> headItem;

			headItem = new HashMap<>();
			headItem.put("detail", " Details");
			headItem.put("data0", "");
			headItem.put("data1", " Data");
			headerRows.add(headItem);

this.detailRows=new ArrayList<>();
		HashMap<String, String> row;

			row = new HashMap<>();
			row.put("detail", calculator.amirthathiyogaLabel);
			row.put("data0", " :");
			// DAY_OF_WEEK minus 1 gives 0 for Sunday through 6 for Saturday. Multiplying degrees
			// by 0.075 maps 0–360 onto 0–26 (360 × 0.075 = 27).
			row.put("data1", calculator.getYogaType(c.get(Calendar.DAY_OF_WEEK) - 1, (int) (.075 * positions[offset + 2])));
			detailRows.add(row);


		int[] mandaPlus = {0, 30, 16, 6, 8, 10, 12, 1}; // kalas of the sign lords, by planet index (Sun 30 .. Saturn 1)

		// sign index of a longitude shifted by 270 degrees, wrapping -1 to 11
		int lgnlrd = mandaPlus[calculator.signLordIndex[(int) (((this.positions[offset] + 270.0) % 360.0) / 30 - 1 < 0 ? 11 : ((this.positions[offset] + 270.0) % 360.0) / 30 - 1)]] + mandaPlus[calculator.signLordIndex[(int) (((this.positions[offset + 2] + 270.0) % 360.0) / 30 - 1 < 0 ? 11 : ((this.positions[offset + 2] + 270.0) % 360.0) / 30 - 1)]] - 1 + (int) (this.positions[offset + 2] / 30);
		// The sum can pass 11, so the modulo keeps it a valid rasiNames index. For example, a sum
		// of 35 gives 11.
		lgnlrd = lgnlrd % 12;
		row = new HashMap<>();
		row.put("detail",calculator. induLagnaLabel);
		row.put("data0", " :");
		row.put("data1", calculator.rasiNames[lgnlrd]);

		detailRows.add(row);

		// A negative twelfth of the difference is moved up by 30. For example, 100 − 220 = −120,
		// divided by 12 gives −10, and 30 − 10 gives 20; 300 − 60 gives 240 / 12 = 20 directly.
		double vishnyameDeg = (this.positions[offset + 2] - this.positions[offset + 1]) / 12.0;
		int vishnyame = (int) (vishnyameDeg < 0 ? 30 + vishnyameDeg : vishnyameDeg);
		row = new HashMap<>();
row.put("detail", calculator.vishaSoonyaRasisLabel);
		row.put("data0", " :");
		row.put("data1", this.calculator.getRasiPairLabel(vishnyame));

		detailRows.add(row);






		row = new HashMap<>();
		row.put("detail", calculator.vainasikaLabel +" "+ calculator.nakshatraLabel);
		row.put("data0", " :");
		// The position is shifted by 280 degrees and wrapped before indexing. For example, 100
		// becomes 380 % 360 = 20, and 20 × 0.075 = 1.5 gives index 1.
		row.put("data1", calculator.nakshatraNames[(int) (0.075 * ((this.positions[offset + 2] + 280) % 360.0))]);
		detailRows.add(row);




		row = new HashMap<>();
		row.put("detail", calculator.vainasikaLabel +" "+ calculator.starPadaLabel);
		row.put("data0", " :");
		row.put("data1", calculator.nakshatraNames[(int) (0.075 *calculator.normalizeDegree( this.positions[offset + 2] + 290))] + calculator.dashSeparator + (calculator.getPada(this.positions[offset + 2]+290)));
		detailRows.add(row);

		double adcp = calculator.normalizeDegree(this.positions[offset + 1] + this.positions[offset + 2] + 93.33333333333333);

		row = new HashMap<>();
		row.put("detail", calculator.yogiPointLabel);
		row.put("data0", " :");
		row.put("data1", " " + calculator.formatAbsoluteDegree(adcp, true));
		detailRows.add(row);

		row = new HashMap<>();
		row.put("detail", calculator.yogiStarLabel);
		row.put("data0", " :");
		row.put("data1", calculator.nakshatraNames[(int) (0.075 * adcp)]);
		detailRows.add(row);



		row = new HashMap<>();
		row.put("detail", calculator.yogiPlanetLabel);
		row.put("data0", " :");
		row.put("data1", calculator.getDasaLord(adcp));
		detailRows.add(row);


		row = new HashMap<>();
		row.put("detail", calculator.duplicateYogiLabel);
		row.put("data0", " :");
		row.put("data1", calculator.getSignLord(adcp, false));
		detailRows.add(row);

		adcp = calculator.normalizeDegree(this.positions[offset + 1] + this.positions[offset + 2] + 280.0);

		row = new HashMap<>();


		row.put("detail", calculator.avayogiPointLabel);
		row.put("data0", " :");
		row.put("data1", " " + calculator.formatAbsoluteDegree(adcp, true));

		detailRows.add(row);
		row = new HashMap<>();


		row.put("detail", calculator.avayogiStarLabel);
		row.put("data0", " :");
		row.put("data1", calculator.nakshatraNames[(int) (0.075 * adcp)]);

		detailRows.add(row);
		row = new HashMap<>();


		row.put("detail", calculator.avayogiPlanetLabel);
		row.put("data0", " :");
		row.put("data1", calculator.getDasaLord(adcp));

		detailRows.add(row);







		// Both lists are rebuilt with new adapters on every call, so a gender switch replaces all
		// rows shown.
		bindAdapters(2);

	}// end buildDetailRows()

	private void bindAdapters(int section) {
		// Column widths are scaled from a 400-pixel design width. For example, screenw 800 gives
		// cell widths of 400, 40 and 360.
		double ratio = (extras.getInt("screenw") / 400.0);
		String[] from0;int[] to0;
		 {
			from0 = new String[]{"detail", "data0", "data1"};
			to0 = new int[]{R.id.DETAIL_CELL, R.id.DATAdtl0_CELL, R.id.DATAdtl1_CELL};

			cellIds = new int[]{(int) (200 * ratio), (int) (20 * ratio), (int) (180 * ratio)};
		}

		adapter = new SimpleAdapter(this,
				detailRows, R.layout.rowdetails,
				from0, to0) {



			@Override
			public View getView(int position, View view, ViewGroup parent) {

				view = super.getView(position, view, parent);

				calculator.applyStyles(cellIds, (ViewGroup) view);

				// Odd rows are blue and even rows yellow, so neighbouring rows can be told apart.
				if (position % 2 == 1) {


					view.setBackgroundColor(Color.rgb(184, 204, 228));
				} else {
					view.setBackgroundColor(Color.rgb(255, 235, 156));// Set the background color to alternate each row
				}

				return view;
			}

			@Override
			public View getDropDownView(int position, View view, ViewGroup parent) {

				view = super.getView(position, view, parent);

				calculator.applyStyles(cellIds, (ViewGroup) view);
				return view;
			}

		};

		detailList.setAdapter(adapter);

		adapter = new SimpleAdapter(this,
				headerRows, R.layout.rowdetails,
				from0, to0) {


			@Override
			public View getView(int position, View view, ViewGroup parent) {

				view = super.getView(position, view, parent);

				calculator.applyStyles(cellIds, (ViewGroup) view);

				return view;
			}

			@Override
			public View getDropDownView(int position, View view, ViewGroup parent) {

				view = super.getView(position, view, parent);

				calculator.applyStyles(cellIds, (ViewGroup) view);
				return view;
			}

		};

		headerList.setAdapter(adapter);

	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		// Scrolls the report button strip so the details button shows, with 100 px of room to its
		// left.
		scrollView.scrollTo(detailsButton.getLeft() - 100, 0);
	}

	@SuppressLint({"DefaultLocale", "NewApi", "ShowToast"})
public void otherdtl(View view){


}
	/*
	 * details - Called when the user clicks on "Details" button
	 */
public void details(View view) {
	finishWithResult(1);
}// end details()

public void chart(View view) {
	finishWithResult(2);
}//end chart()

public void planetposition(View view) {
	finishWithResult(3);
}// end planetposition()

public void bhava(View view) {

	finishWithResult(4);

}// end bhava()

public void varga(View view) {

	finishWithResult(5);

}// end varga()

public void avtable(View view) {

	finishWithResult(6);

}// end avtable()

public void avchart(View view) {

	finishWithResult(7);

}// end avchart()

public void dasa(View view) {

	finishWithResult(8);

}// end dasa()

public void shadbal(View view) {

	finishWithResult(9);

}// end shadbal()

public void kpsys(View view) {

	finishWithResult(10);

}

public void predict(View view) {

	finishWithResult(12);
}

/**
 * Each report button counts one click and hands back the whole extras Bundle. It adds the chosen
 * report as "mnuid" and result code 114 for the caller to act on.
 */
private void finishWithResult(int menu) {
	clickCount++;
	if (menu > 0) {
		Intent dataIntent = new Intent();
		dataIntent.putExtras(extras);
		dataIntent.putExtra("mnucnt", clickCount);
		dataIntent.putExtra("mnuid", menu);
		dataIntent.putExtra("result", 114);
		setResult(RESULT_OK, dataIntent);
		this.finish();
	}
}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Every options menu selection is reported as handled and has no further effect.
		return true;
	}

}
