/*
 * Lets the user look up, edit, save and delete city records (city, state, nation, GMT offset,
 * latitude, longitude) in the "place" table of the database that AstroData opens. Touching the
 * city spinner runs a prefix search on the text in the name box and fills the spinner with
 * "city,state,nation" entries. Choosing an entry reads that row back and copies its fields into
 * the edit boxes and direction spinners. savecity validates the boxes, then updates the row with
 * the same city, state and nation or inserts a new one; deletecity removes that row after a
 * confirmation dialog. Both end by clearing the fields and hiding the delete button, which only a
 * successful spinner lookup shows again.
 */
package ace.astrosoft_english_;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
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
import android.widget.Toast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

public class cityactivity extends Activity {

	private EditText txtcname, txtstate, txtcountry, txttzhour, txttzmin,
			txtlatdeg, txtlatmin, txtlondeg, txtlonmin;
	private Spinner spncname, spntzone, spnlatitude, spnlogitude;
	private Button btnsave, btndelete, btnhome;
	/**
	 * Taken from index 16 of the "!"-separated details of the usermst row, or 0 when that row is
	 * absent, and handed to helper.textSizeMode before initStrings.
	 */
	private int chart_mode;
	private AstroData helper;

	DisplayMetrics displayMetrics = new DisplayMetrics();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_city);
		helper = new AstroData() {
		};
		spncname = (Spinner) findViewById(R.id.spnCtyName);
		spntzone = (Spinner) findViewById(R.id.spnCtyTzone);
		spnlatitude = (Spinner) findViewById(R.id.spnCtyLatitude);
		spnlogitude = (Spinner) findViewById(R.id.spnCtyLogitude);
		btnsave = (Button) findViewById(R.id.btnCtySave);
		btndelete = (Button) findViewById(R.id.btnCtyDelete);
		btnhome = (Button) findViewById(R.id.btnCtyHome);

		txtcname = (EditText) findViewById(R.id.txtCtyName);
		txtstate = (EditText) findViewById(R.id.txtCtyState);
		txtcountry = (EditText) findViewById(R.id.txtCtyCountry);

		txttzhour = (EditText) findViewById(R.id.txtCtyTzHour);
		txttzmin = (EditText) findViewById(R.id.txtCtyTzMinute);
		txtlatdeg = (EditText) findViewById(R.id.txtCtyLatitudeD);
		txtlatmin = (EditText) findViewById(R.id.txtCtyLatitudeM);
		txtlondeg = (EditText) findViewById(R.id.txtCtyLogitudeD);
		txtlonmin = (EditText) findViewById(R.id.txtCtyLogitudeM);

		this.getWindowManager().getDefaultDisplay()
				.getMetrics(displayMetrics);

		Date now = new Date();
		Calendar calendar = GregorianCalendar.getInstance();
		calendar.setTime(now);

		spntzone.setSelection(0);
		spnlatitude.setSelection(0);
		spnlogitude.setSelection(0);

		SQLiteDatabase db = null;
		// A null database ends onCreate here, so the listeners, button sizing, hidden delete
		// button and keep-screen-on flag below are never set up.
		db = helper.openAstroDatabase(getResources().getString(R.string.app_path), 0);
		if (db == null)
			return;
		Cursor cursor = db.query("usermst", new String[] { "data", "details" },
				"data='Astrosoft All In One{{{'", null, null, null, null);
		startManagingCursor(cursor);
		// Only the first matching row is read; its details must split into at least 17 fields or
		// ps[16] throws, and a non-numeric field makes Integer.valueOf throw
		// NumberFormatException.
		if (cursor.getCount() > 0) {
			String p;
			cursor.moveToNext();
			p = cursor.getString(1);
			String ps[] = p.split("!");
			chart_mode = Integer.valueOf(ps[16]);
			String date = new SimpleDateFormat("MMM").format(calendar.getTime());
			p = calendar.get(Calendar.DAY_OF_MONTH) + "!" + date + "!"
					+ calendar.get(Calendar.YEAR) + "!";
			p = p + calendar.get(Calendar.HOUR) + "!"
					+ calendar.get(Calendar.MINUTE) + "!";
			if (calendar.get(Calendar.HOUR_OF_DAY) >= 12)
				p = p + "PM!";
			else
				p = p + "AM!";
			p = p + ps[0] + "!" + ps[1] + "!" + ps[2] + "!" + ps[3] + "!"
					+ ps[4] + "!" + ps[5] + "!" + ps[6] + "!" + ps[7] + "!"
					+ ps[8] + "!" + ps[9];
		} else {
			chart_mode = 0;
			String p;
			String date = new SimpleDateFormat("MMM").format(calendar.getTime());
			p = calendar.get(Calendar.DAY_OF_MONTH) + "!" + date + "!"
					+ calendar.get(Calendar.YEAR) + "!";
			p = p + calendar.get(Calendar.HOUR) + "!"
					+ calendar.get(Calendar.MINUTE) + "!";
			if (calendar.get(Calendar.HOUR_OF_DAY) >= 12)
				p = p + "PM";
			else
				p = p + "AM";
			p = p + "!Chennai,Tamilnadu,India!+!05!30!13!05!N!80!15!E";
		}
		helper.textSizeMode = chart_mode;
		// textSizeMode is assigned first so that initStrings runs with the chart mode just read.
		helper.initStrings(getAssets());
		
		spncname.setOnItemSelectedListener(new OnItemSelectedListener() {
			public void onItemSelected(AdapterView<?> parent, View v,
					int position, long id) {
				// Position 0 of the adapter built by searchCities holds an empty string, so
				// picking it returns without a lookup.
				String cnamestate = spncname.getSelectedItem().toString();
				if (cnamestate.compareTo("") == 0)
					return;
				SQLiteDatabase db = null;
				db = helper.openAstroDatabase(getResources().getString(R.string.app_path), 0);
				// Entries built by searchCities have the form "city,state,nation", so p[0], p[1]
				// and p[2] become the three WHERE arguments.
				String p[] = cnamestate.split(",");
				if (db == null)
					return;
				Cursor cursor = db.query("place", new String[] { "city",
						"State", "Nation", "GMTTim", "LonDeg", "LonMin",
						"LonEW", "LatDeg", "LatMin", "LatNS" },
						"city=? and state=? and nation=?",
						new String[] { p[0], p[1], p[2] }, null,
						null, null);
				startManagingCursor(cursor);
				if (cursor.getCount() > 0) {
					cursor.moveToNext();
					p[0] = cursor.getString(0).toString();
					txtcname.setText(p[0]);
					p[0] = cursor.getString(1).toString();
					txtstate.setText(p[0]);
					p[0] = cursor.getString(2).toString();
					txtcountry.setText(p[0]);
					p[0] = cursor.getString(3).toString();
					// GMTTim is stored as a sign followed by hour ":" minute, as savecity builds
					// it; a leading "+" selects time zone item 0 and any other first character
					// selects item 1.
					if (p[0].substring(0, 1).compareTo("+") == 0)
						spntzone.setSelection(0);
					else
						spntzone.setSelection(1);
					// replace removes every occurrence of the first character, then the rest is
					// split on ":"; for "+05:30" this gives {"05","30"}, and the result replaces
					// p, so only p[0] and p[1] exist afterwards.
					p = p[0].replace(p[0].substring(0, 1), "").split(":");
					txttzhour.setText(p[0]);
					txttzmin.setText(p[1]);
					txtlondeg.setText(cursor.getString(4).toString());
					txtlonmin.setText(cursor.getString(5).toString());
					p[0] = cursor.getString(6).toString().trim();
					// Any LonEW other than "E" after trimming selects item 1; LatNS follows the
					// same rule with "N" below.
					if (p[0].compareTo("E") == 0)
						spnlogitude.setSelection(0);
					else
						spnlogitude.setSelection(1);
					txtlatdeg.setText(cursor.getString(7).toString());
					txtlatmin.setText(cursor.getString(8).toString());
					p[0] = cursor.getString(9).toString().trim();
					if (p[0].compareTo("N") == 0)
						spnlatitude.setSelection(0);
					else
						spnlatitude.setSelection(1);
					// Deletion is offered only after a stored row has been loaded into the boxes.
					btndelete.setVisibility(View.VISIBLE);
				}
			}
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});

		OnTouchListener t = new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Only the text before the first comma in the name box is used as the search
				// prefix.
				String p[] = txtcname.getText().toString().trim().split(",");
				if (p[0].length() > 0) {
					searchCities(p[0]);
					// Returning false leaves the touch to the spinner, which then opens its list
					// with the new adapter; returning true on an empty prefix consumes the touch
					// so the list does not open.
					return false;
				} else {
					Toast.makeText(getBaseContext(),
							"Enter atleast first 3 letter of city...",
							Toast.LENGTH_SHORT).show();
					return true;
				}
			}
		};
		spncname.setOnTouchListener(t);
		txtcname.setOnLongClickListener(new OnLongClickListener() {
			@Override
			public boolean onLongClick(View arg0) {
				// Returning false leaves the long click unconsumed, so the view's default
				// long-click handling still runs after the box is cleared.
				txtcname.setText("");
				return false;
			}
		});

		LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(5, 5);
		DisplayMetrics displaymetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
		int Height = displaymetrics.heightPixels;
		int Width = displaymetrics.widthPixels;
		// Each of the three buttons gets a quarter of the screen width less 40 pixels and a tenth
		// of the screen height, plus a 5-pixel left margin; on a 1080x1920 display that is
		// (1080-40)/4 = 260 by 1920/10 = 192 pixels.
		Width = Width - 40;
		Height = Height / 10;
		Width = Width / 4;
		// Each button gets its own LayoutParams instance rather than sharing one object.
		param = new LinearLayout.LayoutParams(5, 5);
		param.height = Height;
		param.width = Width;
		param.leftMargin = 5;
		btnsave.setLayoutParams(param);

		param = new LinearLayout.LayoutParams(5, 5);
		param.height = Height;
		param.width = Width;
		param.leftMargin = 5;
		btndelete.setLayoutParams(param);

		param = new LinearLayout.LayoutParams(5, 5);
		param.height = Height;
		param.width = Width;
		param.leftMargin = 5;
		btnhome.setLayoutParams(param);
		// Hidden at startup; the spinner lookup shows it and clearFields hides it again.
		btndelete.setVisibility(View.GONE);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
	}

	public void searchCities(String city) {
		SQLiteDatabase db = null;
		db = helper.openAstroDatabase(getResources().getString(R.string.app_path), 0);
		if (db == null)
			return;
		// Matches by prefix through "city like ?" with city + "%", sorted by city; the typed text
		// is bound as an argument rather than pasted into the SQL, and SQLite LIKE ignores ASCII
		// case.
		Cursor cursor = db.query("place", new String[] { "city", "State",
				"Nation" }, "city like ?", new String[] { city + "%" }, null, null,
				"city");
		startManagingCursor(cursor);
		List<String> cities = new ArrayList<String>();
		String[] line;
		// The blank first entry gives the spinner a position that triggers no lookup, because the
		// item listener ignores an empty selection.
		cities.add("");
		while (cursor.moveToNext()) {
			line = new String[] { cursor.getString(0), cursor.getString(1),
					cursor.getString(2) };
			cities.add(line[0] + "," + line[1] + "," + line[2]);
		}

		// The array is sized count + 1 to hold the blank entry plus one entry per row.
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(
				this.getBaseContext(),
				android.R.layout.simple_spinner_item,
				cities.toArray(new String[cursor.getCount() + 1])) {
			@Override
			public View getDropDownView(int position, View convertView,
					ViewGroup parent) {
				View view = super.getDropDownView(position, convertView, parent);
				// Adds 10 pixels left and right and 20 pixels top and bottom to each drop-down
				// row.
				view.setPadding(10, 20, 10, 20);
				return view;
			}
		};
		spncname.setAdapter(adapter);
	}

	public void closecity(View view) {
		finish();
	}

	public void deletecity(View view) {
		AlertDialog.Builder alertbox = new AlertDialog.Builder(this);
		alertbox.setTitle("Delete City");
		alertbox.setMessage("do you want delete this city details?");
		alertbox.setPositiveButton("YES",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface arg0, int arg1) {
						// The row to delete is whatever trimmed city, state and nation the boxes
						// show when YES is pressed.
						String p1 = txtcname.getText().toString().trim();
						String p2 = txtstate.getText().toString().trim();
						String p3 = txtcountry.getText().toString().trim();
						SQLiteDatabase db = null;
						db = helper.openAstroDatabase(getResources().getString(R.string.app_path), 0);
						db.execSQL("delete from place where city=? and state=? and nation=?",
								new Object[] { p1, p2, p3 });
						// clearFields also hides the delete button until another row is loaded.
						clearFields();
					}
				});
		alertbox.setNegativeButton("NO", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface arg0, int arg1) {
				arg0.dismiss();
			}
		});
		AlertDialog alert = alertbox.create();
		alert.show();
	}

	/**
	 * Leaves the time zone boxes and the three direction spinners unchanged, so the next entry
	 * starts with the last time zone and directions.
	 */
	public void clearFields() {
		txtcname.setText("");
		txtstate.setText("");
		txtcountry.setText("");
		txtlatdeg.setText("");
		txtlatmin.setText("");
		txtlondeg.setText("");
		txtlonmin.setText("");
		btndelete.setVisibility(View.GONE);
	}

	public void savecity(View view) {
		// Each check shows a long toast (duration 1) and returns at the first failure;
		// Integer.parseInt throws NumberFormatException on text that is not an integer.
		if (txtcname.getText().toString().trim().length() == 0) {
			Toast.makeText(cityactivity.this, "Enter Name...", 1).show();
			return;
		}
		if (txtstate.getText().toString().trim().length() == 0) {
			Toast.makeText(cityactivity.this, "Enter State...", 1).show();
			return;
		}
		if (txtcountry.getText().toString().trim().length() == 0) {
			Toast.makeText(cityactivity.this, "Enter Country...", 1).show();
			return;
		}
		String p = txttzhour.getText().toString().trim();
		if (p.length() == 0) {
			Toast.makeText(cityactivity.this, "Enter TimeZone Hour...", 1)
					.show();
			return;
		}
		// The hour may be at most 12 and the minute at most 59; the sign comes from the time zone
		// spinner, not from this box.
		if (Integer.parseInt(p) > 12) {
			Toast.makeText(cityactivity.this, "Enter Valid TimeZone Hour...", 1)
					.show();
			return;
		}
		p = txttzmin.getText().toString().trim();
		if (p.length() == 0) {
			Toast.makeText(cityactivity.this, "Enter TimeZone Minute...", 1)
					.show();
			return;
		}
		if (Integer.parseInt(p) > 59) {
			Toast.makeText(cityactivity.this, "Enter Valid TimeZone minute...",
					1).show();
			return;
		}
		p = txtlatdeg.getText().toString().trim();
		if (p.length() == 0) {
			Toast.makeText(cityactivity.this, "Enter Latitude Degree...", 1)
					.show();
			return;
		}
		// Latitude degrees may be at most 90 and longitude degrees at most 180; each minute field
		// may be at most 59.
		if (Integer.parseInt(p) > 90) {
			Toast.makeText(cityactivity.this,
					"Enter Valid Latitude Degree...", 1).show();
			return;
		}
		p = txtlatmin.getText().toString().trim();
		if (p.length() == 0) {
			Toast.makeText(cityactivity.this, "Enter Latitude Minutes...", 1)
					.show();
			return;
		}
		if (Integer.parseInt(p) > 59) {
			Toast.makeText(cityactivity.this,
					"Enter Valid Latitude Minute...", 1).show();
			return;
		}
		p = txtlondeg.getText().toString().trim();
		if (p.length() == 0) {
			Toast.makeText(cityactivity.this, "Enter Logitude Degree...", 1)
					.show();
			return;
		}
		if (Integer.parseInt(p) > 180) {
			Toast.makeText(cityactivity.this,
					"Enter Valid Longitude Degree...", 1).show();
			return;
		}
		p = txtlonmin.getText().toString().trim();
		if (p.trim().length() == 0) {
			Toast.makeText(cityactivity.this, "Enter Logitude Minutes...", 1)
					.show();
			return;
		}
		if (Integer.parseInt(p) > 59) {
			Toast.makeText(cityactivity.this,
					"Enter Valid Longitude Minute...", 1).show();
			return;
		}
		String p1 = txtcname.getText().toString().trim();
		String p2 = txtstate.getText().toString().trim();
		String p3 = txtcountry.getText().toString().trim();

		// Builds GMTTim as sign + hour + ":" + minute, so "+", "5" and "30" give "+5:30"; the hour
		// is stored as typed, and the loader's split on ":" reads it back either way.
		String p4 = spntzone.getSelectedItem().toString().trim()
				+ txttzhour.getText().toString().trim() + ":"
				+ txttzmin.getText().toString().trim();
		String p5 = txtlatdeg.getText().toString().trim();
		String p6 = txtlatmin.getText().toString().trim();
		String p7 = spnlatitude.getSelectedItem().toString().trim();
		String p8 = txtlondeg.getText().toString().trim();
		String p9 = txtlonmin.getText().toString().trim();
		String p10 = spnlogitude.getSelectedItem().toString().trim();
		SQLiteDatabase db = null;
		db = helper.openAstroDatabase(getResources().getString(R.string.app_path), 0);
		if (db == null)
			return;
		// The existence check uses the same three keys as the update and the delete, so a changed
		// city, state or nation saves as a new row and leaves the old one in place.
		Cursor cursor = db.rawQuery("select * from place where city=? and state=? and nation=?",
				new String[] { p1, p2, p3 });
		startManagingCursor(cursor);
		if (cursor.getCount() > 0)
			db.execSQL("update place set GMTTIM=?,LatDeg=?,LatMin=?,LatNS=?,LonDeg=?,LonMin=?,LonEW=?"
					+ " where city=? and state=? and nation=?",
					new Object[] { p4, p5, p6, p7, p8, p9, p10, p1, p2, p3 });
		else
			db.execSQL("insert into place (City,State,Nation,GMTTim,LatDeg,LatMin,LatNS,LonDeg,LonMin,LonEW,Scity) values (?,?,?,?,?,?,?,?,?,?,'')",
					new Object[] { p1, p2, p3, p4, p5, p6, p7, p8, p9, p10 });
		// Duration 0 gives a short toast; the boxes are cleared after saving.
		Toast.makeText(this, "Details Saved...", 0).show();
		clearFields();
	}
}
