/*
 * Builds a one-page horoscope PDF from chart data held in public fields and writes it to external
 * storage. init loads label strings into an anonymous AstroBaseActivity and then calls writePdf.
 * writePdf lays out the birth-detail, panchang and compatibility text rows, then asks the chart,
 * planet-table, dasha-table and small-chart builders for ElementGroups and adds each one to a
 * single DocumentWriter before writing the file. Every builder reads the shared arrays (signs,
 * siderealPositions, retrograde, nakshatraIndices, birthData) and the labels object, so all of
 * them must be filled and init must run before any builder is used. buildDashaTable also writes
 * the dasha index fields, and a type 2 table depends on the savedMahadasha stored by an earlier
 * type 1 call.
 */
package ace.astrosoft_english_;

import android.app.Activity;
import android.content.Context;
import android.content.res.AssetManager;
import android.os.Environment;
import android.widget.Toast;

import com.evvavel.sign.Anchor;
import com.evvavel.sign.BoxModel;
import com.evvavel.sign.ClassWriter;
import com.evvavel.sign.DocumentWriter;
import com.evvavel.sign.ElementType;
import com.evvavel.sign.Kind;
import com.evvavel.sign.Mode;
import com.pelveno.drawing.ElementGroup;
import com.pelveno.drawing.LineElement;
import com.pelveno.drawing.RoundedRectElement;
import com.pelveno.drawing.TextElement;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

/**
 * The public fields are the report's input. The methods here only read them, except for the four
 * dasha index fields, which buildDashaTable writes.
 */
public abstract class HoroscopeReportActivity extends Activity {
	/**
	 * Supplies every label, name table and astrological helper used here. It stays null until init
	 * runs, so calling writePdf or any builder earlier throws a NullPointerException at the first
	 * label access.
	 */
	private AstroBaseActivity labels;

	/**
	 * Highest planet index drawn. The loops run up to and including this value, so planetCount + 1
	 * entries are read for each chart and for each planet-table row.
	 */
	public int planetCount;
	/**
	 * 0 selects diamond charts and 2 selects square charts; any other value selects corner charts.
	 * The choice applies to all four main charts and to the small chart.
	 */
	public int chartStyle;
	/**
	 * When this is 0, the lunar month name is looked up from the sign of siderealPositions[1]. Any
	 * other value passes positions 1 and 2 to getLunarMonth instead.
	 */
	public int mode;
	/**
	 * names[0] is printed in the header and, when it is not empty, also becomes the PDF file name.
	 */
	public String[] names;
	/**
	 * Each entry is a "!"-separated record. Fields 0-5 are rejoined and parsed with the pattern
	 * "dd-MMM-yyyy hh:mm aa", field 6 is the city, 7-9 the time zone, 10-12 the latitude and 13-15
	 * the longitude. writePdf reads entry 0 and buildDashaTable reads entry row.
	 */
	public String[] birthData;
	/**
	 * Only ayanamsa[0] is read; formatSignDegree formats it with the flag set to true.
	 */
	public double[] ayanamsa;
	/**
	 * sunrise[0] is a decimal hour of the day. It is compared with the birth hour and printed
	 * through formatHourAmPm.
	 */
	public double[] sunrise;
	/**
	 * Only element 0 is read here, and it is printed through formatHourAmPm as the sunset value.
	 */
	public double[] planetLongitudes;
	/**
	 * Only element 0 is read here, and it is printed through formatHourAmPm as the moonrise value.
	 */
	public double[] houseLongitudes;
	/**
	 * Only element 0 is read here, and it is printed through formatHourAmPm as the moonset value.
	 */
	public double[] lagnaLongitudes;
	/**
	 * Degree positions stored in blocks of 13 per birth-data row. Dividing a position by 30 gives
	 * a sign index, and multiplying it by 0.075 (3/40) gives a nakshatra index. Index 0 feeds the
	 * ascendant rows. Indices 1 and 2 feed the lunar month, tithi, yoga and karana rows, and index
	 * 2 also feeds the rasi, star, dasha and compatibility rows.
	 */
	public double[] siderealPositions;
	/**
	 * Sign slot indices for each planet of each chart. Entry style * 13 + chartType * 350 + i
	 * belongs to planet i, and its value is used directly as an index into 12-slot arrays.
	 */
	public int[] signs;
	/**
	 * Entries 104 to 115, one per sign slot, are the numbers printed in the small charts.
	 */
	public int[] nakshatraIndices;
	/**
	 * Used only to show the success or error Toast after the write.
	 */
	public Context context;
	/**
	 * Width of the header text and of the horizontal rules; the planet table's rules also end at
	 * this x.
	 */
	private int chartWidth = 550;
	/**
	 * A value of 1 labels the ayanamsa as RAMAN and 2 as KP; any other value labels it
	 * LAHIRI/CHITRAPAKSH.
	 */
	public int ayanamsaMode;
	/**
	 * Holds the birth mahadasha found by a type 1 dasha table; a type 2 table copies it back into
	 * the three index fields below.
	 */
	public int savedMahadasha;
	/**
	 * These three indices are first reset from the birth lord or from savedMahadasha, depending on
	 * the table type. They are then overwritten with the lord of the first row that the table
	 * draws.
	 */
	public int mahadashaIndex;
	public int antardashaIndex;
	public int pratyantardashaIndex;
	/**
	 * A negative value at chartType * 13 + i adds the dash suffix to planet i in the charts,
	 * except for planets 8 and 9.
	 */
	public double[] retrograde;

	/**
	 * Builds the label source and writes the report at once, so every input field and the context
	 * must already be set when this is called.
	 */
	void init(AssetManager assetManager) {
		// Instantiating an anonymous subclass of the abstract AstroBaseActivity gives a label
		// object; here it is used only for its strings and helper methods.
		labels = new AstroBaseActivity() {
		};
		labels.initStrings(assetManager);
		writePdf();
	}

	/**
	 * Writes the entire page in one pass. It builds the three text columns into mainGroup, then
	 * adds the four charts, the planet table, the two dasha tables, the small chart and the
	 * footer, each as its own group placed by absolute coordinates. The finished document is
	 * written to fileName, and a Toast reports the outcome.
	 */
	public void writePdf() {
		String fileName;
		// An empty name falls back to the fixed horoscope.pdf, so each unnamed report overwrites
		// the previous one.
		if (names[0].length() > 0) {
			fileName = Environment.getExternalStorageDirectory() + "/"
					+ names[0] + ".pdf";
		} else {
			fileName = Environment.getExternalStorageDirectory()
					+ "/horoscope.pdf";
		}

		// Text grid: rows are 12 units apart, from r1 = 0 to r12 = 132. Left-column labels start
		// at 0, colons at 75 and values at 85. Middle-column labels start at 85 + 130 + 15 = 230,
		// colons at 305 and values at 315.
		int labelWidth = 75;
		int valueWidth = 130;
		int rowHeight = 12;

		int r1 = 0;
		int r2 = r1 + rowHeight;
		int r3 = r2 + rowHeight;
		int r4 = r3 + rowHeight;
		int r5 = r4 + rowHeight;
		int r6 = r5 + rowHeight;
		int r7 = r6 + rowHeight;
		int r8 = r7 + rowHeight;
		int r9 = r8 + rowHeight;
		int r10 = r9 + rowHeight;
		int r11 = r10 + rowHeight;
		int r12 = r11 + rowHeight;

		int r1c1x = 0;
		int r1c2x = r1c1x + labelWidth;
		int r1c3x = r1c2x + 10;

		int r1c4x = r1c3x + valueWidth + 15;
		int r1c5x = r1c4x + labelWidth;
		int r1c6x = r1c5x + 10;

		// Top of the chart area: 132 + 33 = 165. The closing rule of the text block sits at 160,
		// and the first charts and the planet table start at 165.
		int chartHeight = r12 + 33;

		// This object receives the finished document and performs the file write at the end; its
		// three setters are given fixed strings only.
		ClassWriter compiler = new ClassWriter();
		compiler.setCompiler("Astrosoft AIO");
		compiler.setVersion("SAMPLE DEV STUDIO");
		compiler.setSignature("Astrosoft Horoscope");

		// The page content. The same ElementType.TWO and Anchor.START pair is used again for the
		// page BoxModel further down.
		DocumentWriter doc = new DocumentWriter(ElementType.TWO, Anchor.START);

		ElementGroup mainGroup = new ElementGroup();
		// Fields 0-2 are joined with dashes and fields 3-5 become "hh:mm aa", so together they
		// match the parse pattern below.
		String[] bd = birthData[0].split("!");
		String dateString = bd[0] + "-" + bd[1] + "-" + bd[2];
		String timeString = bd[3] + ":" + bd[4] + " " + bd[5];

		// If parsing fails, the exception is swallowed and birthDateTime keeps the current time
		// from new Date(). Every later row that uses the birth date or time then works from that
		// value.
		Date birthDateTime = new Date();
		SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy hh:mm aa",
				Locale.US);
		try {
			birthDateTime = sdf.parse(dateString + " " + timeString);
		} catch (ParseException e) {
		}

		String name = names[0];
		// The header shows the name followed by the parsed date, re-formatted with the same
		// pattern, so a parse failure shows up here as the current time.
		String dateTimeName = name + " " + sdf.format(birthDateTime);

		TextElement birthDetailLine = new TextElement(dateTimeName, 0, 0,
				chartWidth, rowHeight);
		birthDetailLine.setFont(Mode.TWO);
		birthDetailLine.setSize(10);
		mainGroup.add(birthDetailLine);

		// A rule directly under the 12-unit header row; the labelled rows start at r2 = 12.
		LineElement lineElement = new LineElement(0, rowHeight, chartWidth,
				rowHeight);
		mainGroup.add(lineElement);

		// The calendar supplies the weekday. DAY_OF_WEEK runs from 1 (Sunday) to 7, so subtracting
		// 1 gives the 0-6 index passed to getWeekdayName.
		Calendar calendar = GregorianCalendar.getInstance();
		calendar.setTime(birthDateTime);

		TextElement dayLabel = new TextElement(labels.dayLabel, r1c1x, r2,
				labelWidth, rowHeight);
		dayLabel.setSize(10);
		mainGroup.add(dayLabel);

		TextElement colon1 = new TextElement(":", r1c2x, r2, 10, rowHeight);
		colon1.setSize(10);
		mainGroup.add(colon1);

		TextElement dayValue = new TextElement(
				labels.getWeekdayName(calendar.get(Calendar.DAY_OF_WEEK) - 1),
				r1c3x, r2, valueWidth, rowHeight);
		dayValue.setSize(10);
		mainGroup.add(dayValue);

		TextElement astroDayLabel = new TextElement(labels.astrologyDayLabel,
				r1c1x, r3, labelWidth, rowHeight);
		astroDayLabel.setSize(10);
		mainGroup.add(astroDayLabel);

		TextElement colon2 = new TextElement(":", r1c2x, r3, 10, rowHeight);
		colon2.setSize(10);
		mainGroup.add(colon2);

		TextElement astroDayValue;
		// Birth time in decimal hours, e.g. 5:30 becomes 5 + 30 / 60 = 5.5, for comparison with
		// sunrise[0].
		Double birthTime = Double.valueOf((birthDateTime.getHours())) + birthDateTime.getMinutes() / 60.0;
		// The astrological day starts at sunrise. A birth after sunrise keeps the calendar
		// weekday, and one at or before sunrise takes the previous index. For example, 5.5 against
		// a sunrise of 6.2 uses DAY_OF_WEEK - 2.
		if (birthTime > sunrise[0]) {
			astroDayValue = new TextElement(
					labels.getWeekdayName(calendar.get(Calendar.DAY_OF_WEEK) - 1),
					r1c3x, r3, valueWidth, rowHeight);
		} else {
			astroDayValue = new TextElement(
					labels.getWeekdayName(calendar.get(Calendar.DAY_OF_WEEK) - 2),
					r1c3x, r3, valueWidth, rowHeight);
		}
		astroDayValue.setSize(10);
		mainGroup.add(astroDayValue);

		TextElement cityLabel = new TextElement(labels.cityLabel, r1c1x, r4,
				labelWidth, rowHeight);
		cityLabel.setSize(10);
		mainGroup.add(cityLabel);

		TextElement colon4 = new TextElement(":", r1c2x, r4, 10, rowHeight);
		colon4.setSize(10);
		mainGroup.add(colon4);

		// Field 6 is printed as-is. Below it, fields 7-9 form the time zone as "a b:c", and fields
		// 10-12 and 13-15 form the latitude and longitude as "a:b c".
		TextElement cityValue = new TextElement(bd[6], r1c3x, r4, valueWidth,
				rowHeight);
		cityValue.setSize(10);
		mainGroup.add(cityValue);

		TextElement tzLabel = new TextElement(labels.timezoneLabel, r1c1x, r5,
				labelWidth, rowHeight);
		tzLabel.setSize(10);
		mainGroup.add(tzLabel);

		TextElement colon5 = new TextElement(":", r1c2x, r5, 10, rowHeight);
		colon5.setSize(10);
		mainGroup.add(colon5);

		TextElement tzValue = new TextElement(bd[7] + " " + bd[8] + ":" + bd[9],
				r1c3x, r5, valueWidth, rowHeight);
		tzValue.setSize(10);
		mainGroup.add(tzValue);

		TextElement latLabel = new TextElement(labels.latitudeLabel, r1c1x, r6,
				labelWidth, rowHeight);
		latLabel.setSize(10);
		mainGroup.add(latLabel);

		TextElement colon6 = new TextElement(":", r1c2x, r6, 10, rowHeight);
		colon6.setSize(10);
		mainGroup.add(colon6);

		TextElement latValue = new TextElement(bd[10] + ":" + bd[11] + " "
				+ bd[12], r1c3x, r6, valueWidth, rowHeight);
		latValue.setSize(10);
		mainGroup.add(latValue);

		TextElement lonLabel = new TextElement(labels.longitudeLabel, r1c1x, r7,
				labelWidth, rowHeight);
		lonLabel.setSize(10);
		mainGroup.add(lonLabel);

		TextElement colon7 = new TextElement(":", r1c2x, r7, 10, rowHeight);
		colon7.setSize(10);
		mainGroup.add(colon7);

		TextElement lonValue = new TextElement(bd[13] + ":" + bd[14] + " "
				+ bd[15], r1c3x, r7, valueWidth, rowHeight);
		lonValue.setSize(10);
		mainGroup.add(lonValue);

		TextElement ayanamsaLabel = new TextElement(labels.ayanamsamLabel,
				r1c1x, r8, labelWidth, rowHeight);
		ayanamsaLabel.setSize(10);
		mainGroup.add(ayanamsaLabel);

		TextElement colon8 = new TextElement(":", r1c2x, r8, 10, rowHeight);
		colon8.setSize(10);
		mainGroup.add(colon8);

		String ayanamsaValue;
		// formatSignDegree with true gives the ayanamsa text, and the suffix below names the mode
		// chosen by ayanamsaMode.
		ayanamsaValue = labels.formatSignDegree(ayanamsa[0], true);
		if (ayanamsaMode == 1) {
			ayanamsaValue += " (RAMAN)";
		} else if (ayanamsaMode == 2) {
			ayanamsaValue += " (KP)";
		} else {
			ayanamsaValue += " (LAHIRI/CHITRAPAKSH)";
		}

		TextElement ayanamsaValueElement = new TextElement(ayanamsaValue,
				r1c3x, r8, valueWidth, rowHeight);
		ayanamsaValueElement.setSize(10);
		mainGroup.add(ayanamsaValueElement);

		TextElement sunriseLabel = new TextElement(labels.sunriseLabel, r1c1x,
				r9, labelWidth, rowHeight);
		sunriseLabel.setSize(10);
		mainGroup.add(sunriseLabel);

		TextElement colon9 = new TextElement(":", r1c2x, r9, 10, rowHeight);
		colon9.setSize(10);
		mainGroup.add(colon9);

		TextElement sunriseValue = new TextElement(
				labels.formatHourAmPm(sunrise[0]), r1c3x, r9, valueWidth,
				rowHeight);
		sunriseValue.setSize(10);
		mainGroup.add(sunriseValue);

		TextElement sunsetLabel = new TextElement(labels.sunsetLabel, r1c1x,
				r10, labelWidth, rowHeight);
		sunsetLabel.setSize(10);
		mainGroup.add(sunsetLabel);

		TextElement colon10 = new TextElement(":", r1c2x, r10, 10, rowHeight);
		colon10.setSize(10);
		mainGroup.add(colon10);

		// This row and the next two print element 0 of planetLongitudes, houseLongitudes and
		// lagnaLongitudes as clock times.
		TextElement sunsetValue = new TextElement(
				labels.formatHourAmPm(planetLongitudes[0]), r1c3x, r10,
				valueWidth, rowHeight);
		sunsetValue.setSize(10);
		mainGroup.add(sunsetValue);

		TextElement moonriseLabel = new TextElement(labels.moonriseLabel,
				r1c1x, r11, labelWidth, rowHeight);
		moonriseLabel.setSize(10);
		mainGroup.add(moonriseLabel);

		TextElement colon11 = new TextElement(":", r1c2x, r11, 10, rowHeight);
		colon11.setSize(10);
		mainGroup.add(colon11);

		TextElement moonriseValue = new TextElement(
				labels.formatHourAmPm(houseLongitudes[0]), r1c3x, r11,
				valueWidth, rowHeight);
		moonriseValue.setSize(10);
		mainGroup.add(moonriseValue);

		TextElement moonsetLabel = new TextElement(labels.moonsetLabel, r1c1x,
				r12, labelWidth, rowHeight);
		moonsetLabel.setSize(10);
		mainGroup.add(moonsetLabel);

		TextElement colon12 = new TextElement(":", r1c2x, r12, 10, rowHeight);
		colon12.setSize(10);
		mainGroup.add(colon12);

		TextElement moonsetValue = new TextElement(labels.formatHourAmPm(lagnaLongitudes[0]),
				r1c3x, r12, valueWidth, rowHeight);
		moonsetValue.setSize(10);
		mainGroup.add(moonsetValue);

		TextElement moonsetLabel2;
		TextElement colon11b;
		TextElement moonsetValue2;
		// Both branches draw the lunar month row one step below r12, at 144, and differ only in
		// how the name is found. Mode 0 indexes lunarMonthNames by the sign of
		// siderealPositions[1] (e.g. 75 degrees gives index 2); other modes call getLunarMonth
		// with positions 1 and 2.
		if (mode == 0) {
			moonsetLabel2 = new TextElement(labels.lunarMonthLabel, r1c1x,
					r12 + rowHeight, labelWidth, rowHeight);
			moonsetLabel2.setSize(10);
			mainGroup.add(moonsetLabel2);

			colon11b = new TextElement(":", r1c2x, r12 + rowHeight, 10,
					rowHeight);
			colon11b.setSize(10);
			mainGroup.add(colon11b);

			moonsetValue2 = new TextElement(labels.lunarMonthNames[(
					int) (siderealPositions[1] / 30)], r1c3x, r12 + rowHeight,
                    valueWidth, rowHeight);
			moonsetValue2.setSize(10);
			mainGroup.add(moonsetValue2);
		} else {
			moonsetLabel2 = new TextElement(labels.lunarMonthLabel, r1c1x,
					r12 + rowHeight, labelWidth, rowHeight);
			moonsetLabel2.setSize(10);
			mainGroup.add(moonsetLabel2);

			colon11b = new TextElement(":", r1c2x, r12 + rowHeight, 10,
					rowHeight);
			colon11b.setSize(10);
			mainGroup.add(colon11b);

			moonsetValue2 = new TextElement(labels.getLunarMonth(
					siderealPositions[1], siderealPositions[2]), r1c3x, r12
					+ rowHeight, valueWidth, rowHeight);
			moonsetValue2.setSize(10);
			mainGroup.add(moonsetValue2);
		}

		// The middle column starts at r2 and describes position 0: its sign, that sign's lord
		// through signLordIndex, its nakshatra and its dasa lord.
		TextElement signLabel = new TextElement(labels.planetNames[0], r1c4x,
				r2, labelWidth, rowHeight);
		signLabel.setSize(10);
		mainGroup.add(signLabel);

		TextElement colon13 = new TextElement(":", r1c5x, r2, 10, rowHeight);
		colon13.setSize(10);
		mainGroup.add(colon13);

		// Dividing by 30 and truncating gives the sign index, e.g. 100 degrees gives 3.
		TextElement signValue = new TextElement(labels.rasiNames[(int) (siderealPositions[0] / 30)],
				r1c6x, r2, 110, rowHeight);
		signValue.setSize(10);
		mainGroup.add(signValue);

		TextElement ascendantLordLabel = new TextElement(labels.ascendantLordLabel,
				r1c4x, r3, labelWidth, rowHeight);
		ascendantLordLabel.setSize(10);
		mainGroup.add(ascendantLordLabel);

		TextElement colon14 = new TextElement(":", r1c5x, r3, 10, rowHeight);
		colon14.setSize(10);
		mainGroup.add(colon14);

		TextElement ascendantLordValue = new TextElement(
				labels.planetNames[labels.signLordIndex[(int) (siderealPositions[0] / 30)]],
				r1c6x, r3, 110, rowHeight);
		ascendantLordValue.setSize(10);
		mainGroup.add(ascendantLordValue);

		TextElement nakshatraLabel = new TextElement(
				labels.ascendantStarLabel, r1c4x, r4, labelWidth, rowHeight);
		nakshatraLabel.setSize(10);
		mainGroup.add(nakshatraLabel);

		TextElement colonNak1 = new TextElement(":", r1c5x, r4, 10, rowHeight);
		colonNak1.setSize(10);
		mainGroup.add(colonNak1);

		// Multiplying by 0.075 is the same as dividing by 13 1/3 degrees. It gives one of 27
		// nakshatra indices for 0 up to 360 degrees, e.g. 100 degrees gives 7.
		TextElement nakshatraValue = new TextElement(labels.nakshatraNames[(int) (siderealPositions[0] * 0.075)],
				r1c6x, r4, 110, rowHeight);
		nakshatraValue.setSize(10);
		mainGroup.add(nakshatraValue);

		TextElement dasaLordLabel1 = new TextElement(labels.ascStarLordLabel,
				r1c4x, r5, labelWidth, rowHeight);
		dasaLordLabel1.setSize(10);
		mainGroup.add(dasaLordLabel1);

		TextElement colonDasa1 = new TextElement(":", r1c5x, r5, 10, rowHeight);
		colonDasa1.setSize(10);
		mainGroup.add(colonDasa1);

		TextElement dasaLordValue1 = new TextElement(labels.getDasaLord(siderealPositions[0]),
				r1c6x, r5, 110, rowHeight);
		dasaLordValue1.setSize(10);
		mainGroup.add(dasaLordValue1);

		// From r6 down, the same lookups are repeated for siderealPositions[2]: its sign, sign
		// lord, nakshatra with pada, dasa lord, birth dasa and balance.
		TextElement rajiLabel = new TextElement(labels.rasiLabel, r1c4x, r6,
				labelWidth, rowHeight);
		rajiLabel.setSize(10);
		mainGroup.add(rajiLabel);

		TextElement colon15 = new TextElement(":", r1c5x, r6, 10, rowHeight);
		colon15.setSize(10);
		mainGroup.add(colon15);

		TextElement rajiValue = new TextElement(labels.rasiNames[(int) (siderealPositions[2] / 30)],
				r1c6x, r6, 110, rowHeight);
		rajiValue.setSize(10);
		mainGroup.add(rajiValue);

		TextElement rajiLordLabel = new TextElement(labels.rasiLordLabel, r1c4x,
				r7, labelWidth, rowHeight);
		rajiLordLabel.setSize(10);
		mainGroup.add(rajiLordLabel);

		TextElement colon16 = new TextElement(":", r1c5x, r7, 10, rowHeight);
		colon16.setSize(10);
		mainGroup.add(colon16);

		TextElement rajiLordValue = new TextElement(labels.planetNames[labels.signLordIndex[(int) (siderealPositions[2] / 30)]],
				r1c6x, r7, 110, rowHeight);
		rajiLordValue.setSize(10);
		mainGroup.add(rajiLordValue);

		TextElement starPadaLabel = new TextElement(labels.starPadaLabel, r1c4x,
				r8, labelWidth, rowHeight);
		starPadaLabel.setSize(10);
		mainGroup.add(starPadaLabel);

		TextElement colon17 = new TextElement(":", r1c5x, r8, 10, rowHeight);
		colon17.setSize(10);
		mainGroup.add(colon17);

		// The nakshatra name and the pada number are joined with labels.dashSeparator, the same
		// string the charts use as the retrograde suffix.
		TextElement starPadaValue = new TextElement(labels.nakshatraNames[(int) (siderealPositions[2] * 0.075)]
                + labels.dashSeparator
                + labels.getPada(siderealPositions[2]), r1c6x, r8,
                110, rowHeight);
		starPadaValue.setSize(10);
		mainGroup.add(starPadaValue);

		TextElement starLordLabel = new TextElement(labels.starLordLabel, r1c4x,
				r9, labelWidth, rowHeight);
		starLordLabel.setSize(10);
		mainGroup.add(starLordLabel);

		TextElement colon18 = new TextElement(":", r1c5x, r9, 10, rowHeight);
		colon18.setSize(10);
		mainGroup.add(colon18);

		TextElement starLordValue = new TextElement(labels.getDasaLord(siderealPositions[2]),
				r1c6x, r9, 110, rowHeight);
		starLordValue.setSize(10);
		mainGroup.add(starLordValue);

		TextElement birthDasaLabel = new TextElement(labels.birthDasaLabel, r1c4x,
				r10, labelWidth, rowHeight);
		birthDasaLabel.setSize(10);
		mainGroup.add(birthDasaLabel);

		TextElement colon19 = new TextElement(":", r1c5x, r10, 10, rowHeight);
		colon19.setSize(10);
		mainGroup.add(colon19);

		TextElement birthDasaValue = new TextElement(labels.getDasaLord(siderealPositions[2]) + " " + labels.dasaLabel, r1c6x,
				r10, 110, rowHeight);
		birthDasaValue.setSize(10);
		mainGroup.add(birthDasaValue);

		TextElement balanceDasaLabel = new TextElement(labels.balanceDasaLabel, r1c4x,
				r11, labelWidth, rowHeight);
		balanceDasaLabel.setSize(10);
		mainGroup.add(balanceDasaLabel);

		TextElement colon20 = new TextElement(":", r1c5x, r11, 10, rowHeight);
		colon20.setSize(10);
		mainGroup.add(colon20);

		// formatDasaBalance works from the same position 2 that buildDashaTable uses for the birth
		// lord.
		TextElement balanceDasaValue = new TextElement(labels.formatDasaBalance(siderealPositions[2]), r1c6x, r11, 110,
				rowHeight);
		balanceDasaValue.setSize(10);
		mainGroup.add(balanceDasaValue);

		TextElement vikramSamvatLabel = new TextElement(labels.vikramSamvatLabel, r1c4x, r12,
				labelWidth, rowHeight);
		vikramSamvatLabel.setSize(10);
		mainGroup.add(vikramSamvatLabel);

		TextElement colon21 = new TextElement(":", r1c5x, r12, 10, rowHeight);
		colon21.setSize(10);
		mainGroup.add(colon21);

		// The Vikram and Saka samvat values come from the parsed birth date. The Saka row sits one
		// step below r12, level with the lunar month row.
		TextElement vikramSamvatValue = new TextElement(labels.getVikramSamvat(birthDateTime)
				+ "", r1c6x, r12, 110, rowHeight);
		vikramSamvatValue.setSize(10);
		mainGroup.add(vikramSamvatValue);

		TextElement sakaSamvatLabel = new TextElement(labels.sakaSamvatLabel, r1c4x,
				r12 + rowHeight, labelWidth, rowHeight);
		sakaSamvatLabel.setSize(10);
		mainGroup.add(sakaSamvatLabel);

		TextElement colon22 = new TextElement(":", r1c5x, r12 + rowHeight, 10,
				rowHeight);
		colon22.setSize(10);
		mainGroup.add(colon22);

		TextElement sakaSamvatValue = new TextElement(labels.getSakaSamvat(birthDateTime) + "", r1c6x,
				r12 + rowHeight, 110, rowHeight);
		sakaSamvatValue.setSize(10);
		mainGroup.add(sakaSamvatValue);

		// Tithi is the gap between positions 2 and 1 counted in 12-degree steps. Adding 30 to a
		// negative result has the same effect as adding 360 degrees first. For example, 100 and 40
		// give 60 / 12 = 5, while 10 and 100 give -7.5 + 30 = 22.5, which truncates to 22.
		Double tithiDegree = (siderealPositions[2] - siderealPositions[1]);
		tithiDegree = tithiDegree / 12d;
		if (tithiDegree < 0) {
			tithiDegree += 30;
		}
		int tithi = tithiDegree.intValue();

		// Third text column: labels at 430, colons at 475 and values at 485. Each value box is 90
		// wide and so reaches 575.
		int col2x = 430;
        int r1c2x2 = col2x + 45;
        int r1c3x2 = r1c2x2 + 10;

		TextElement tithiLabel = new TextElement(labels.pakshaLabel, col2x, r2,
				45, rowHeight);
		tithiLabel.setSize(10);
		mainGroup.add(tithiLabel);

		TextElement colon23 = new TextElement(":", r1c2x2, r2, 10, rowHeight);
		colon23.setSize(10);
		mainGroup.add(colon23);

		// tithi / 15 selects the paksha: 0 to 14 gives index 0, and 15 to 29 gives index 1.
		TextElement pakshaValue = new TextElement(labels.pakshaNames[
				((tithi / 15))], r1c3x2, r2, 90, rowHeight);
		pakshaValue.setSize(10);
		mainGroup.add(pakshaValue);

		TextElement tithiValueLabel = new TextElement(labels.tithiLabel, col2x, r3, 45,
				rowHeight);
		tithiValueLabel.setSize(10);
		mainGroup.add(tithiValueLabel);

		TextElement colon24 = new TextElement(":", r1c2x2, r3, 10, rowHeight);
		colon24.setSize(10);
		mainGroup.add(colon24);

		TextElement tithiValueValue = new TextElement(labels.getTithiName(tithi), r1c3x2,
				r3, 90, rowHeight);
		tithiValueValue.setSize(10);
		mainGroup.add(tithiValueValue);

		// Yoga is the sum of positions 2 and 1 counted in 13 1/3-degree steps and wrapped by % 27.
		// For example, 200 + 300 = 500 gives 37.5, which truncates to 37, and 37 % 27 = 10.
		Double yogaDegree = (siderealPositions[2] + siderealPositions[1]) * 3
				/ 40;
		int yoga = yogaDegree.intValue() % 27;

		TextElement yogaLabel = new TextElement(labels.yogaLabel, col2x, r4,
				45, rowHeight);
		yogaLabel.setSize(10);
		mainGroup.add(yogaLabel);

		TextElement colon27 = new TextElement(":", r1c2x2, r4, 10, rowHeight);
		colon27.setSize(10);
		mainGroup.add(colon27);

		TextElement yogaValue = new TextElement(labels.getYogaName(yoga), r1c3x2,
				r4, 90, rowHeight);
		yogaValue.setSize(10);
		mainGroup.add(yogaValue);

		// Karana reuses the tithi gap in 6-degree half-steps, wrapped into 0-59 by adding 60 when
		// negative. Steps 8-56 cycle by % 7, steps 1-7 stay as they are, and any 0 becomes 7.
		// Steps 57-59 become 8, 9 and 10 through % 4 + 7. For example, a 60-degree gap gives step
		// 10 and karana 3, and a gap of -15 gives 57.5, which truncates to 57, giving karana 8.
		tithiDegree = (siderealPositions[2] - siderealPositions[1]) / 6;
		if (tithiDegree < 0) {
			tithiDegree += 60;
		}
		tithi = tithiDegree.intValue();

		if (tithi > 7 && tithi < 57) {
			tithi = tithi % 7;
		}

		if (tithi == 0) {
			tithi = 7;
		} else if (tithi > 56) {
			tithi = tithi % 4 + 7;
		}

		TextElement karanaLabel = new TextElement(labels.karanaLabel, col2x, r5,
				45, rowHeight);
		karanaLabel.setSize(10);
		mainGroup.add(karanaLabel);

		TextElement colonKarana = new TextElement(":", r1c2x2, r5, 10,
				rowHeight);
		colonKarana.setSize(10);
		mainGroup.add(colonKarana);

		TextElement karanaValue = new TextElement(labels.getKaranaName(tithi), r1c3x2,
				r5, 90, rowHeight);
		karanaValue.setSize(10);
		mainGroup.add(karanaValue);

		// Nakshatra index 0-26 of position 2, using the same 3/40 scaling. The varna, yoni, gana,
		// nadi and rajju rows are keyed by it. The vasya row instead uses getGanaIndex on the raw
		// degrees.
		int nakshatra = (int) (siderealPositions[2] * 3 / 40);
		int varna = labels.getVarnaCode(nakshatra);

		TextElement varnaLabel = new TextElement(labels.varnaLabel, col2x, r6,
				45, rowHeight);
		varnaLabel.setSize(10);
		mainGroup.add(varnaLabel);

		TextElement colon28 = new TextElement(":", r1c2x2, r6, 10, rowHeight);
		colon28.setSize(10);
		mainGroup.add(colon28);

		TextElement varnaValue = new TextElement(labels.getVarnaName(varna), r1c3x2,
				r6, 90, rowHeight);
		varnaValue.setSize(10);
		mainGroup.add(varnaValue);

		int gana = labels.getGanaIndex(siderealPositions[2]);

		TextElement vasyaLabel = new TextElement(labels.vasyaLabel, col2x,
				r7, 45, rowHeight);
		vasyaLabel.setSize(10);
		mainGroup.add(vasyaLabel);

		TextElement colonVasya = new TextElement(":", r1c2x2, r7, 10,
				rowHeight);
		colonVasya.setSize(10);
		mainGroup.add(colonVasya);

		// The vasya value is the yoni group name of the getGanaIndex result.
		String vasyaValue = labels.getYoniGroupName(gana);

		TextElement vasyaValueElement = new TextElement(vasyaValue, r1c3x2,
				r7, 90, rowHeight);
		vasyaValueElement.setSize(10);
		mainGroup.add(vasyaValueElement);

		labels.getYoniIndex(nakshatra);

		TextElement yoniLabel = new TextElement(labels.yoniLabel, col2x, r8,
				45, rowHeight);
		yoniLabel.setSize(10);
		mainGroup.add(yoniLabel);

		TextElement colonYoni = new TextElement(":", r1c2x2, r8, 10,
				rowHeight);
		colonYoni.setSize(10);
		mainGroup.add(colonYoni);

		// The yoni row shows the animal name for getYoniIndex of the nakshatra index.
		String yoniValue = labels.getYoniAnimalName(labels.getYoniIndex(nakshatra));

		TextElement yoniValueElement = new TextElement(yoniValue, r1c3x2,
				r8, 90, rowHeight);
		yoniValueElement.setSize(10);
		mainGroup.add(yoniValueElement);

		TextElement ganaLabel = new TextElement(labels.ganaLabel, col2x, r9,
				45, rowHeight);
		ganaLabel.setSize(10);
		mainGroup.add(ganaLabel);

		TextElement colonGana = new TextElement(":", r1c2x2, r9, 10, rowHeight);
		colonGana.setSize(10);
		mainGroup.add(colonGana);

		// The gana row maps the nakshatra index to a gana code and then to its name. The nadi and
		// rajju rows below follow the same pattern with their own helpers.
		String ganaValue = labels.getGanaName(labels.getGanaCode(nakshatra));

		TextElement ganaValueElement = new TextElement(ganaValue, r1c3x2, r9,
				90, rowHeight);
		ganaValueElement.setSize(10);
		mainGroup.add(ganaValueElement);

		TextElement nadiLabel = new TextElement(labels.nadiLabel, col2x, r10,
				45, rowHeight);
		nadiLabel.setSize(10);
		mainGroup.add(nadiLabel);

		TextElement colonNadi = new TextElement(":", r1c2x2, r10, 10, rowHeight);
		colonNadi.setSize(10);
		mainGroup.add(colonNadi);

		int nadi = labels.getNadiCode(nakshatra);
		String nadiValue = labels.getNadiName(nadi);

		TextElement nadiValueElement = new TextElement(nadiValue, r1c3x2, r10,
				90, rowHeight);
		nadiValueElement.setSize(10);
		mainGroup.add(nadiValueElement);

		TextElement rajjuLabel = new TextElement(labels.rajjuLabel, col2x, r11,
				45, rowHeight);
		rajjuLabel.setSize(10);
		mainGroup.add(rajjuLabel);

		TextElement colonRajju = new TextElement(":", r1c2x2, r11, 10, rowHeight);
		colonRajju.setSize(10);
		mainGroup.add(colonRajju);

		String rajjuValue = labels.getBodyPartName(labels.getBodyPartIndex(nakshatra));

		TextElement rajjuValueElement = new TextElement(rajjuValue, r1c3x2, r11,
				90, rowHeight);
		rajjuValueElement.setSize(10);
		mainGroup.add(rajjuValueElement);

		// Closes the text block with a rule at chartHeight - 5 = 160, just above the charts.
		LineElement line1 = new LineElement(0, chartHeight - 5, chartWidth,
				chartHeight - 5);
		mainGroup.add(line1);

		// Sets 36-unit margins on all four sides. mainGroup is added to the resource table first,
		// and each group built below is added after it in the order built.
		BoxModel pageBox = new BoxModel(ElementType.TWO, Anchor.START);
		pageBox.setTopMargin(36);
		pageBox.setBottomMargin(36);
		pageBox.setLeftMargin(36);
		pageBox.setRightMargin(36);
		doc.setLayoutRoot(pageBox);
		doc.getResourceTable().add(mainGroup);

		ElementGroup chartGroup1;
		// The birth chart is 240 x 232 at the left edge directly below the text. It reads the
		// signs block for style 0 and uses font size 10.
		if (chartStyle == 0) {
			chartGroup1 = buildDiamondChart(0, 0, 240, 232, 0, chartHeight, 10);
		} else if (chartStyle == 2) {
			chartGroup1 = buildSquareChart(0, 0, 240, 232, 0, chartHeight, 10);
		} else {
			chartGroup1 = buildCornerChart(0, 0, 240, 232, 0, chartHeight, 10);
		}
		doc.getResourceTable().add(chartGroup1);

		// The planet table starts at x = 250, just right of the 240-wide chart.
		ElementGroup planetTable = buildPlanetTable(250, chartHeight);
		doc.getResourceTable().add(planetTable);

		ElementGroup chartGroup2;
		// The second row starts 235 below the first, 3 units under the 232-unit chart. Its three
		// 175 x 175 charts sit at x = 0, 180 and 360 and use styles 1, 2 and 4. Each style picks
		// both the chart name and the signs block offset (style * 13).
		int chart2Y = chartHeight + 235;
		if (chartStyle == 0) {
			chartGroup2 = buildDiamondChart(0, 1, 175, 175, 0, chart2Y, 8);
		} else if (chartStyle == 2) {
			chartGroup2 = buildSquareChart(0, 1, 175, 175, 0, chart2Y, 8);
		} else {
			chartGroup2 = buildCornerChart(0, 1, 175, 175, 0, chart2Y, 8);
		}
		doc.getResourceTable().add(chartGroup2);

		ElementGroup chartGroup3;
		if (chartStyle == 0) {
			chartGroup3 = buildDiamondChart(0, 2, 175, 175, 180, chart2Y, 8);
		} else if (chartStyle == 2) {
			chartGroup3 = buildSquareChart(0, 2, 175, 175, 180, chart2Y, 8);
		} else {
			chartGroup3 = buildCornerChart(0, 2, 175, 175, 180, chart2Y, 8);
		}
		doc.getResourceTable().add(chartGroup3);

		ElementGroup chartGroup4;
		if (chartStyle == 0) {
			chartGroup4 = buildDiamondChart(0, 4, 175, 175, 360, chart2Y, 8);
		} else if (chartStyle == 2) {
			chartGroup4 = buildSquareChart(0, 4, 175, 175, 360, chart2Y, 8);
		} else {
			chartGroup4 = buildCornerChart(0, 4, 175, 175, 360, chart2Y, 8);
		}
		doc.getResourceTable().add(chartGroup4);

		// The third row starts 415 below the chart top. It holds a type 1 mahadasha table at x =
		// 0, a type 2 antardasha table at x = 180 and the small chart at x = 360. The type 2 table
		// reads the savedMahadasha that the type 1 call stores, so these two calls must stay in
		// this order.
		ElementGroup dashaTable1 = buildDashaTable(0, 1, 175, 175, 0,
				chartHeight + 415);
		doc.getResourceTable().add(dashaTable1);

		ElementGroup dashaTable2 = buildDashaTable(0, 2, 175, 175, 180,
				chartHeight + 415);
		doc.getResourceTable().add(dashaTable2);

		ElementGroup smallChart;
		if (chartStyle == 0) {
			smallChart = buildSmallDiamondChart(0, 175, 175, 360,
                    chartHeight + 415);
		} else if (chartStyle == 2) {
			smallChart = buildSmallSquareChart(0, 175, 175, 360,
                    chartHeight + 415);
		} else {
			smallChart = buildSmallCornerChart(0, 175, 175, 360,
                    chartHeight + 415);
		}
		doc.getResourceTable().add(smallChart);

		// A footer rule at y = 760, with the generated-by line just below it.
		ElementGroup signatureGroup = new ElementGroup();
		LineElement signatureLine = new LineElement(0, 760, chartWidth, 760);
		signatureGroup.add(signatureLine);

		TextElement signatureText = new TextElement(
				"Report Generated By Astrosoft AIO - Android Astrology Software",
				0, 765, chartWidth, 765);
		signatureText.setFont(Mode.TWO);
		signatureGroup.add(signatureText);

		doc.getResourceTable().add(signatureGroup);
		// The document goes into the writer's constant pool before the write. Any exception thrown
		// by writeToFile is caught and shown as the error Toast rather than propagated.
		compiler.getConstantPool().add(doc);
		try {
			compiler.writeToFile(fileName);
			Toast toast2 = Toast.makeText(context,
					"File has been written to :" + fileName, Toast.LENGTH_LONG);
			toast2.show();
		} catch (Exception e) {
			Toast toast3 = Toast
					.makeText(context, "Error, unable to write to file",
							Toast.LENGTH_LONG);
			toast3.show();
		}
	}

	/**
	 * Draws a chart on a 4 x 4 grid, with twelve fixed sign slots around the border and the chart
	 * name in the open middle. Planets are placed by the slot index read from signs, starting from
	 * planet 0. All planets of one slot are listed together.
	 */
	public ElementGroup buildCornerChart(int chartType, int style,
			float chartWidth, float chartHeight, int xPosition, int yPositon,
			int fontSize) {
		ElementGroup rootGroup = new ElementGroup();
		RoundedRectElement outerRect = new RoundedRectElement(xPosition + 0,
				yPositon + 0, chartWidth, chartHeight);
		rootGroup.add(outerRect);

		// Full-height rules at one quarter and three quarters of the width and full-width rules at
		// one quarter and three quarters of the height form the grid. The half-way rules below
		// cover only the top, bottom, left and right bands, so the central 2 x 2 block stays open.
		LineElement verticalLeft = new LineElement(xPosition + chartWidth / 4,
				yPositon, xPosition + chartWidth / 4, yPositon + chartHeight);
		rootGroup.add(verticalLeft);

		LineElement verticalRight = new LineElement(xPosition + chartWidth
				* 3 / 4, yPositon, xPosition + chartWidth * 3 / 4, yPositon
				+ chartHeight);
		rootGroup.add(verticalRight);

		LineElement horizontalTop = new LineElement(xPosition, yPositon
				+ chartHeight * 1 / 4, xPosition + chartWidth, yPositon
				+ chartHeight * 1 / 4);
		rootGroup.add(horizontalTop);

		LineElement horizontalBottom = new LineElement(xPosition, yPositon
				+ chartHeight * 3 / 4, xPosition + chartWidth, yPositon
				+ chartHeight * 3 / 4);
		rootGroup.add(horizontalBottom);

		LineElement verticalMid = new LineElement(xPosition + chartWidth / 2,
				yPositon, xPosition + chartWidth / 2, yPositon + chartHeight
						* 1 / 4);
		rootGroup.add(verticalMid);

		LineElement verticalMidBottom = new LineElement(xPosition
				+ chartWidth / 2, yPositon + chartHeight * 3 / 4, xPosition
				+ chartWidth / 2, yPositon + chartHeight);
		rootGroup.add(verticalMidBottom);

		LineElement horizontalLeft = new LineElement(xPosition, yPositon
				+ chartHeight / 2, xPosition + chartWidth / 4, yPositon
				+ chartHeight / 2);
		rootGroup.add(horizontalLeft);

		LineElement horizontalRight = new LineElement(xPosition + chartWidth
				* 3 / 4, yPositon + chartHeight / 2, xPosition + chartWidth, yPositon
				+ chartHeight / 2);
		rootGroup.add(horizontalRight);

		// The title box spans one third to two thirds of each side, inside the open centre.
		TextElement chartTitle = new TextElement(labels.chartNames[style],
				xPosition + chartWidth / 3, yPositon + chartHeight / 3,
				chartWidth / 3, chartHeight / 3);
		chartTitle.setFont(Mode.TWO);
		rootGroup.add(chartTitle);

		// Offset of this chart's 13-entry block in signs; e.g. chartType 0 with style 4 starts at
		// signs[52]. The retrograde lookup uses only chartType * 13 + i, so every style shows the
		// same flags.
		int startIndex = style * 13 + chartType * 350;
		String[] chartContent = new String[12];
		for (int i = 0; i < 12; i++) {
			chartContent[i] = "";
		}
		for (int i = 0; i <= planetCount; i++) {
			int house = signs[startIndex + i];
			// Several planets in one slot stack on separate lines.
			if (chartContent[house].length() > 0) {
				chartContent[house] += "\n";
			}
			chartContent[house] += labels.planetShortNames[i];
			// Planets 8 and 9 never get the suffix, whatever their retrograde value.
			if (retrograde[chartType * 13 + i] < 0 && (i < 8 || i > 9)) {
				chartContent[house] += labels.dashSeparator;
			}
		}
		for (int h = 0; h < 12; h++) {
			if (chartContent[h].length() > 0) {
				int col = 0;
				int row = 0;
				float cellX = 0;
				float cellY = 0;
				float cellWidth = chartWidth / 4;
				float cellHeight = chartHeight / 4;
				// Maps slot h clockwise round the border, starting at the second cell of the top
				// row. Slots 0-2 take top-row columns 1-3, slots 3-5 run down the right column
				// rows 1-3, slots 6-8 run back along the bottom row columns 2-0, and slots 9-11
				// climb the left column rows 2-0. For example, h = 4 gives column 3, row 2, so the
				// box starts at x = 3 * width / 4.
				if (h == 0 || h == 1 || h == 2) {
					col = h + 1;
					row = 0;
				} else if (h == 3 || h == 4 || h == 5) {
					col = 3;
					row = h - 2;
				} else if (h == 6 || h == 7 || h == 8) {
					col = 8 - h;
					row = 3;
				} else if (h == 9 || h == 10 || h == 11) {
					col = 0;
					row = 11 - h;
				}
				cellX = col * chartWidth / 4 + xPosition;
				cellY = row * chartHeight / 4 + yPositon;
				TextElement cellContent = new TextElement(chartContent[h],
						cellX, cellY, cellWidth, cellHeight);
				cellContent.setSize(fontSize);
				cellContent.setAlignment(Kind.TWO);
				cellContent.setFont(Mode.TWO);
				rootGroup.add(cellContent);
			}
		}
		return rootGroup;
	}

	/**
	 * Draws a diamond chart whose cells are houses counted from the sign of planet 0, not fixed
	 * signs. Each cell shows its sign number and the planets in that house. Planet 0 is left out
	 * of the planet lists because its sign defines house 1.
	 */
	public ElementGroup buildDiamondChart(int chartType, int style,
			float chartWidth, float chartHeight, int xPosition, int yPosition,
			int fontSize) {
		ElementGroup rootGroup = new ElementGroup();
		// Keeps 12 units below the drawing for the title, which is placed at adjustedHeight with a
		// height of 15.
		float adjustedHeight = chartHeight - 12;
		RoundedRectElement outerRect = new RoundedRectElement(xPosition + 0,
				yPosition + 0, chartWidth, adjustedHeight);
		rootGroup.add(outerRect);

		// The two diagonals and the four lines joining the edge midpoints divide the box into four
		// inner diamonds and eight edge triangles.
		LineElement diagonal1 = new LineElement(xPosition, yPosition, xPosition
				+ chartWidth, yPosition + adjustedHeight);
		rootGroup.add(diagonal1);

		LineElement diagonal2 = new LineElement(xPosition, yPosition
				+ adjustedHeight, xPosition + chartWidth, yPosition);
		rootGroup.add(diagonal2);

		LineElement leftLine = new LineElement(xPosition, yPosition
				+ adjustedHeight / 2, xPosition + chartWidth / 2, yPosition);
		rootGroup.add(leftLine);

		LineElement rightLine = new LineElement(xPosition + chartWidth / 2,
				yPosition, xPosition + chartWidth, yPosition + adjustedHeight
						/ 2);
		rootGroup.add(rightLine);

		LineElement bottomRightLine = new LineElement(xPosition + chartWidth,
				yPosition + adjustedHeight / 2, xPosition + chartWidth / 2,
				yPosition + adjustedHeight);
		rootGroup.add(bottomRightLine);

		LineElement bottomLeftLine = new LineElement(xPosition + chartWidth
				/ 2, yPosition + adjustedHeight, xPosition, yPosition
				+ adjustedHeight / 2);
		rootGroup.add(bottomLeftLine);

		TextElement chartTitle = new TextElement(labels.chartNames[style],
				xPosition, yPosition + adjustedHeight, chartWidth, 15);
		chartTitle.setFont(Mode.TWO);
		rootGroup.add(chartTitle);

		int startIndex = style * 13 + chartType * 350;
		String[] chartContent = new String[12];
		String[] houseNumbers = new String[12];
		for (int i = 0; i < 12; i++) {
			chartContent[i] = "";
			houseNumbers[i] = "";
		}
		// House i shows house1Sign + i + 1, folded into the range 1-12. For example, house1Sign 10
		// gives 11, 12, 1, 2 and so on, since 13 % 12 = 1.
		int house1Sign = signs[startIndex];
		for (int i = 0; i < 12; i++) {
			int signNumber = house1Sign + i + 1;
			if (signNumber > 12) {
				signNumber = signNumber % 12;
			}
			houseNumbers[i] = signNumber + "";
		}
		// Each sign-number box is 20 x 15, nudged a few units off the inner corners of its cell;
		// spaceLeft and spaceTop are both 0.
		int spaceLeft = 0;
		float spaceTop = 0;
		float House1NumferX = xPosition + spaceLeft + (chartWidth / 2) - 10;
		float House1NumferY = yPosition + spaceTop + (adjustedHeight / 2) - 15;
		TextElement house1 = new TextElement(houseNumbers[0], House1NumferX,
				House1NumferY, 20, 15);
		house1.setSize(fontSize);
		house1.setFont(Mode.TWO);
		rootGroup.add(house1);
		float House2NumferX = xPosition + spaceLeft + (chartWidth / 2)
				- (chartWidth / 4) - 10;
		float House2NumferY = yPosition + spaceTop + (adjustedHeight / 2)
				- (adjustedHeight / 4) - 15;
		TextElement house2 = new TextElement(houseNumbers[1], House2NumferX,
				House2NumferY, 20, 15);
		house2.setSize(fontSize);
		house2.setFont(Mode.TWO);
		rootGroup.add(house2);
		float House3NumferX = xPosition + spaceLeft + (chartWidth / 2)
				- (chartWidth / 4) - 25;
		float House3NumferY = yPosition + spaceTop + (adjustedHeight / 2)
				- (adjustedHeight / 4) - 5;
		TextElement house3 = new TextElement(houseNumbers[2], House3NumferX,
				House3NumferY, 20, 15);
		house3.setSize(fontSize);
		house3.setFont(Mode.TWO);
		rootGroup.add(house3);
		float House4NumferX = xPosition + spaceLeft + (chartWidth / 2) - 25;
		float House4NumferY = yPosition + spaceTop + (adjustedHeight / 2) - 5;
		TextElement house4 = new TextElement(houseNumbers[3], House4NumferX,
				House4NumferY, 20, 15);
		house4.setSize(fontSize);
		house4.setFont(Mode.TWO);
		rootGroup.add(house4);
		float House5NumferX = xPosition + spaceLeft + (chartWidth / 2)
				- (chartWidth / 4) - 25;
		float House5NumferY = yPosition + spaceTop + (adjustedHeight * 3 / 4)
				- 5;
		TextElement house5 = new TextElement(houseNumbers[4], House5NumferX,
				House5NumferY, 20, 15);
		house5.setSize(fontSize);
		house5.setFont(Mode.TWO);
		rootGroup.add(house5);
		float House6NumferX = xPosition + spaceLeft + (chartWidth / 2)
				- (chartWidth / 4) - 10;
		float House6NumferY = yPosition + spaceTop + (adjustedHeight * 3 / 4)
				+ 5;
		TextElement house6 = new TextElement(houseNumbers[5], House6NumferX,
				House6NumferY, 20, 15);
		house6.setSize(fontSize);
		house6.setFont(Mode.TWO);
		rootGroup.add(house6);
		float House7NumferX = xPosition + spaceLeft + (chartWidth / 2) - 10;
		float House7NumferY = yPosition + spaceTop + (adjustedHeight / 2) + 5;
		TextElement house7 = new TextElement(houseNumbers[6], House7NumferX,
				House7NumferY, 20, 15);
		house7.setSize(fontSize);
		house7.setFont(Mode.TWO);
		rootGroup.add(house7);
		float House8NumferX = xPosition + spaceLeft + (chartWidth * 3 / 4)
				- 10;
		float House8NumferY = yPosition + spaceTop + (adjustedHeight * 3 / 4)
				+ 5;
		TextElement house8 = new TextElement(houseNumbers[7], House8NumferX,
				House8NumferY, 20, 15);
		house8.setSize(fontSize);
		house8.setFont(Mode.TWO);
		rootGroup.add(house8);
		float House9NumferX = xPosition + spaceLeft + (chartWidth * 3 / 4)
				+ 5;
		float House9NumferY = yPosition + spaceTop + (adjustedHeight * 3 / 4)
				- 5;
		TextElement house9 = new TextElement(houseNumbers[8], House9NumferX,
				House9NumferY, 20, 15);
		house9.setSize(fontSize);
		house9.setFont(Mode.TWO);
		rootGroup.add(house9);
		float House10NumferX = xPosition + spaceLeft + (chartWidth / 2) + 5;
		float House10NumferY = yPosition + spaceTop + (adjustedHeight / 2)
				- 5;
		TextElement house10 = new TextElement(houseNumbers[9], House10NumferX,
				House10NumferY, 20, 15);
		house10.setSize(fontSize);
		house10.setFont(Mode.TWO);
		rootGroup.add(house10);
		float House11NumferX = xPosition + spaceLeft + (chartWidth * 3 / 4)
				+ 5;
		float House11NumferY = yPosition + spaceTop + (adjustedHeight / 2)
				- (adjustedHeight / 4) - 5;
		TextElement house11 = new TextElement(houseNumbers[10], House11NumferX,
				House11NumferY, 20, 15);
		house11.setSize(fontSize);
		house11.setFont(Mode.TWO);
		rootGroup.add(house11);
		float House12NumferX = xPosition + spaceLeft + (chartWidth * 3 / 4)
				- 10;
		float House12NumferY = yPosition + spaceTop + (adjustedHeight / 2)
				- (adjustedHeight / 4) - 15;
		TextElement house12 = new TextElement(houseNumbers[11], House12NumferX,
				House12NumferY, 20, 15);
		house12.setSize(fontSize);
		house12.setFont(Mode.TWO);
		rootGroup.add(house12);
		// Each planet's house is its sign minus house1Sign, wrapped by adding 12. For example,
		// house1Sign 10 and a planet in sign 2 give 2 - 10 + 12 = 4, the fifth cell.
		for (int i = 1; i <= planetCount; i++) {
			int house = signs[startIndex + i] - house1Sign;
			if (house < 0) {
				house = house + 12;
			}
			if (chartContent[house].length() > 0) {
				chartContent[house] += " ";
			}
			chartContent[house] += labels.planetShortNames[i];
			if (retrograde[chartType * 13 + i] < 0 && (i < 8 || i > 9)) {
				chartContent[house] += labels.dashSeparator;
			}
		}
		float cellX = 0;
		float cellY = 0;
		float cellWidth = 0;
		float cellHeight = 0;
		// Cells run anticlockwise from the top diamond: 1 and 11 are the top triangles, 2-4 go
		// down the left, 5 and 7 are the bottom triangles, 6 is the bottom diamond and 8-10 go up
		// the right. Every branch sets all four cell values, so nothing carries over from the
		// previous h.
		for (int h = 0; h < 12; h++) {
			if (chartContent[h].length() > 0) {
				if (h == 0) {
					cellX = chartWidth * 3 / 8;
					cellY = adjustedHeight / 8;
					cellWidth = chartWidth / 4;
					cellHeight = adjustedHeight / 4;
				} else if (h == 1) {
					cellX = chartWidth / 8;
					cellY = 0;
					cellWidth = chartWidth / 4;
					cellHeight = adjustedHeight / 8;
				} else if (h == 2) {
					cellX = 0;
					cellY = adjustedHeight / 8;
					cellWidth = chartWidth / 8;
					cellHeight = adjustedHeight / 4;
				} else if (h == 3) {
					cellX = chartWidth / 8;
					cellY = adjustedHeight * 3 / 8;
					cellWidth = chartWidth / 4;
					cellHeight = adjustedHeight / 4;
				} else if (h == 4) {
					cellX = 0;
					cellY = adjustedHeight * 5 / 8;
					cellWidth = chartWidth / 8;
					cellHeight = adjustedHeight / 4;
				} else if (h == 5) {
					cellX = chartWidth / 8;
					cellY = adjustedHeight * 7 / 8;
					cellWidth = chartWidth / 4;
					cellHeight = adjustedHeight / 8;
				} else if (h == 6) {
					cellX = chartWidth * 3 / 8;
					cellY = adjustedHeight * 5 / 8;
					cellWidth = chartWidth / 4;
					cellHeight = adjustedHeight / 4;
				} else if (h == 7) {
					cellX = chartWidth * 5 / 8;
					cellY = adjustedHeight * 7 / 8;
					cellWidth = chartWidth / 4;
					cellHeight = adjustedHeight / 8;
				} else if (h == 8) {
					cellX = chartWidth * 7 / 8;
					cellY = adjustedHeight * 5 / 8;
					cellWidth = chartWidth / 8;
					cellHeight = adjustedHeight / 4;
				} else if (h == 9) {
					cellX = chartWidth * 5 / 8;
					cellY = adjustedHeight * 3 / 8;
					cellWidth = chartWidth / 4;
					cellHeight = adjustedHeight / 4;
				} else if (h == 10) {
					cellX = chartWidth * 7 / 8;
					cellY = adjustedHeight / 8;
					cellWidth = chartWidth / 8;
					cellHeight = adjustedHeight / 4;
				} else if (h == 11) {
					cellX = chartWidth * 5 / 8;
					cellY = 0;
					cellWidth = chartWidth / 4;
					cellHeight = adjustedHeight / 8;
				}
				// Planets here are joined by spaces. Text shorter than 12 characters is split into
				// one name per line, while longer text keeps its spaces and runs across the cell.
				if (chartContent[h].length() < 12) {
					chartContent[h] = chartContent[h].replace(" ", "\n");
				}
				TextElement cellContent = new TextElement(chartContent[h], cellX
						+ xPosition, cellY + yPosition, cellWidth, cellHeight);
				cellContent.setSize(fontSize);
				cellContent.setAlignment(Kind.TWO);
				cellContent.setFont(Mode.TWO);
				rootGroup.add(cellContent);
			}
		}
		return rootGroup;
	}

	/**
	 * Draws a chart with an inner square spanning 3/8 to 5/8 of each side, plus diagonals from
	 * each outer corner to that square. Like the corner chart, it places planets by fixed slot
	 * starting from planet 0 and shows no sign numbers.
	 */
	public ElementGroup buildSquareChart(int chartType, int style,
			float chartWidth, float chartHeight, int xPosition, int yPosition,
			int fontSize) {
		ElementGroup rootGroup = new ElementGroup();
		RoundedRectElement outerRect = new RoundedRectElement(xPosition,
				yPosition, chartWidth, chartHeight);
		rootGroup.add(outerRect);

		// The four full-length rules at 3/8 and 5/8 make a 3 x 3 frame, and the corner diagonals
		// split each corner square into two triangles. That gives twelve slot cells around the
		// centre title.
		LineElement verticalLeft = new LineElement(xPosition + chartWidth
				* 3 / 8, yPosition, xPosition + chartWidth * 3 / 8, yPosition
				+ chartHeight);
		rootGroup.add(verticalLeft);

		LineElement verticalRight = new LineElement(xPosition + chartWidth
				* 5 / 8, yPosition, xPosition + chartWidth * 5 / 8, yPosition
				+ chartHeight);
		rootGroup.add(verticalRight);

		LineElement horizontalTop = new LineElement(xPosition, yPosition
				+ chartHeight * 3 / 8, xPosition + chartWidth, yPosition
				+ chartHeight * 3 / 8);
		rootGroup.add(horizontalTop);

		LineElement horizontalBottom = new LineElement(xPosition, yPosition
				+ chartHeight * 5 / 8, xPosition + chartWidth, yPosition
				+ chartHeight * 5 / 8);
		rootGroup.add(horizontalBottom);

		LineElement cornerTopLeft = new LineElement(xPosition, yPosition,
				xPosition + chartWidth * 3 / 8, yPosition + chartHeight * 3
						/ 8);
		rootGroup.add(cornerTopLeft);

		LineElement cornerTopRight = new LineElement(xPosition + chartWidth,
				yPosition, xPosition + chartWidth * 5 / 8, yPosition
						+ chartHeight * 3 / 8);
		rootGroup.add(cornerTopRight);

		LineElement cornerBottomRight = new LineElement(xPosition + chartWidth,
				yPosition + chartHeight, xPosition + chartWidth * 5 / 8, yPosition
						+ chartHeight * 5 / 8);
		rootGroup.add(cornerBottomRight);

		LineElement cornerBottomLeft = new LineElement(xPosition, yPosition
				+ chartHeight, xPosition + chartWidth * 3 / 8, yPosition
				+ chartHeight * 5 / 8);
		rootGroup.add(cornerBottomLeft);

		TextElement chartTitle = new TextElement(labels.chartNames[style],
				xPosition + chartWidth * 3 / 8, yPosition + chartHeight * 3 / 8,
				chartWidth / 4, chartHeight / 4);
		chartTitle.setAlignment(Kind.TWO);
		chartTitle.setFont(Mode.TWO);
		rootGroup.add(chartTitle);

		int startIndex = style * 13 + chartType * 350;
		String[] chartContent = new String[12];
		for (int i = 0; i < 12; i++) {
			chartContent[i] = "";
		}
		for (int i = 0; i <= planetCount; i++) {
			int house = signs[startIndex + i];
			if (chartContent[house].length() > 0) {
				chartContent[house] += "\n";
			}
			chartContent[house] += labels.planetShortNames[i];
			if (retrograde[chartType * 13 + i] < 0 && (i < 8 || i > 9)) {
				chartContent[house] += labels.dashSeparator;
			}
		}
		float cellX = 0;
		float cellY = 0;
		float cellWidth = 0;
		float cellHeight = 0;
		for (int h = 0; h < 12; h++) {
			if (chartContent[h].length() > 0) {
				// Slots 0, 3, 6 and 9 are the edge-middle rectangles at top, left, bottom and
				// right. The other slots are boxes inside the corner triangles near their outer
				// edges. The order runs anticlockwise from the top middle.
				if (h == 0) {
					cellX = chartWidth * 3 / 8;
					cellY = 0;
					cellWidth = chartWidth / 4;
					cellHeight = chartHeight * 3 / 8;
				} else if (h == 1) {
					cellX = chartWidth / 8;
					cellY = 0;
					cellWidth = chartWidth / 4;
					cellHeight = chartHeight / 8;
				} else if (h == 2) {
					cellX = 0;
					cellY = chartHeight / 8;
					cellWidth = chartWidth / 8;
					cellHeight = chartHeight / 4;
				} else if (h == 3) {
					cellX = 0;
					cellY = chartHeight * 3 / 8;
					cellWidth = chartWidth * 3 / 8;
					cellHeight = chartHeight / 4;
				} else if (h == 4) {
					cellX = 0;
					cellY = chartHeight * 5 / 8;
					cellWidth = chartWidth / 8;
					cellHeight = chartHeight / 4;
				} else if (h == 5) {
					cellX = chartWidth / 8;
					cellY = chartHeight * 7 / 8;
					cellWidth = chartWidth / 4;
					cellHeight = chartHeight / 8;
				} else if (h == 6) {
					cellX = chartWidth * 3 / 8;
					cellY = chartHeight * 5 / 8;
					cellWidth = chartWidth / 4;
					cellHeight = chartHeight * 3 / 8;
				} else if (h == 7) {
					cellX = chartWidth * 5 / 8;
					cellY = chartHeight * 7 / 8;
					cellWidth = chartWidth / 8;
					cellHeight = chartHeight / 8;
				} else if (h == 8) {
					cellX = chartWidth * 7 / 8;
					cellY = chartHeight * 5 / 8;
					cellWidth = chartWidth / 8;
					cellHeight = chartHeight / 4;
				} else if (h == 9) {
					cellX = chartWidth * 5 / 8;
					cellY = chartHeight * 3 / 8;
					cellWidth = chartWidth * 3 / 8;
					cellHeight = chartHeight / 4;
				} else if (h == 10) {
					cellX = chartWidth * 7 / 8;
					cellY = chartHeight / 8;
					cellWidth = chartWidth / 8;
					cellHeight = chartHeight / 4;
				} else if (h == 11) {
					cellX = chartWidth * 5 / 8;
					cellY = 0;
					cellWidth = chartWidth / 4;
					cellHeight = chartHeight / 8;
				}
				// Entries here are already joined with newlines, so this only splits names that
				// themselves contain spaces.
				if (chartContent[h].length() < 12) {
					chartContent[h] = chartContent[h].replace(" ", "\n");
				}
				TextElement cellContent = new TextElement(chartContent[h], cellX
						+ xPosition, cellY + yPosition, cellWidth, cellHeight);
				cellContent.setSize(fontSize);
				cellContent.setAlignment(Kind.TWO);
				cellContent.setFont(Mode.TWO);
				rootGroup.add(cellContent);
			}
		}
		return rootGroup;
	}

	/**
	 * Draws the planet table from (x, y): a title, a rule above and below the column headings, one
	 * 15-unit row for each planet from 0 to planetCount, and a closing rule.
	 */
	public ElementGroup buildPlanetTable(int x, int y) {
		ElementGroup rootGroup = new ElementGroup();
		// The title box is 500 - x wide, e.g. 250 when x is 250, while the rules run from x to
		// chartWidth.
		int from = x;
		int to = 500 - from;
		int rowHeight = 15;
		// Vertical layout from y: the first rule at y + 15, the headings at y + 20, and the second
		// rule and first planet row at y + 35. Planet p sits at y + 35 + 15 * p.
		int rowTop1 = y;
		int rowTop2 = rowTop1 + rowHeight;
		int textTopMargin = 5;
		int textRow1 = rowTop2 + textTopMargin;
		int textRow2 = textRow1 + rowHeight;
		// Columns sit side by side from x with widths 40, 35, 35, 50, 80, 10 and 40, holding name,
		// sign, sign lord, degree, nakshatra, pada and nakshatra lord. With x = 250 they start at
		// 250, 290, 325, 360, 410, 490 and 500.
		int col1x = x + 0;
		int col1width = 40;
		int col2x = col1x + col1width;
		int col2width = 35;
		int col3x = col2x + col2width;
		int col3width = 35;
		int col4x = col3x + col3width;
		int col4width = 50;
		int col5x = col4x + col4width;
		int col5width = 80;
		int col7x = col5x + col5width;
		int col7width = 10;
		int col8x = col7x + col7width;
		int col8width = 40;
		int col9x = col8x + col8width;
		int col9width = 50;
		TextElement extraWiderColumnHeader = new TextElement(labels.panchangMenuItems[2], from, rowTop1,
				to, rowHeight);
		extraWiderColumnHeader.setFont(Mode.TWO);
		rootGroup.add(extraWiderColumnHeader);
		LineElement line1 = new LineElement(from, rowTop2, chartWidth,
				rowTop2);
		rootGroup.add(line1);
		TextElement colHeader1 = new TextElement(labels.planetLabel, col1x, textRow1,
				col1width, rowHeight);
		rootGroup.add(colHeader1);
		TextElement colHeader2 = new TextElement(labels.rasiLabel, col2x, textRow1,
				col2width, rowHeight);
		rootGroup.add(colHeader2);
		TextElement colHeader3 = new TextElement(labels.lordLabel, col3x, textRow1,
				col3width, rowHeight);
		rootGroup.add(colHeader3);
		TextElement colHeader5 = new TextElement(labels.degreeLabel, col4x, textRow1,
				col4width, rowHeight);
		rootGroup.add(colHeader5);
		// The star/pada heading spans both the nakshatra and pada columns, 80 + 10 wide.
		TextElement colHeader6 = new TextElement(labels.starPadaLabel,
                col5x, textRow1, col5width + col7width,
                rowHeight);
		colHeader6.setFont(Mode.TWO);
		rootGroup.add(colHeader6);
		TextElement colHeader9 = new TextElement(labels.lordLabel, col8x, textRow1,
				col8width, rowHeight);
		rootGroup.add(colHeader9);
		LineElement line2 = new LineElement(from, textRow2, chartWidth,
				textRow2);
		rootGroup.add(line2);
		for (int p = 0; p <= planetCount; p++) {
			int rowY = textRow2 + p * rowHeight;
			TextElement planet = new TextElement(labels.planetShortNames[p], col1x, rowY,
					col1width, rowHeight);
			planet.setSize(10);
			rootGroup.add(planet);
			// The sign and nakshatra use the same /30 and 0.075 scaling as the text rows, applied
			// to the planet's own siderealPositions[p].
			TextElement planetRasi = new TextElement(labels.rasiShortNames[(int) (siderealPositions[p] / 30)],
					col2x, rowY, col1width, rowHeight);
			planetRasi.setSize(10);
			rootGroup.add(planetRasi);
			TextElement planetRasiLord = new TextElement(labels.planetShortNames[labels.signLordIndex[(int) (siderealPositions[p] / 30)]],
                    col3x, rowY, col3width, rowHeight);
			planetRasiLord.setSize(10);
			rootGroup.add(planetRasiLord);
			TextElement planetDegree = new TextElement(labels.formatSignDegree(siderealPositions[p], false),
                    col4x, rowY, col4width, rowHeight);
			planetDegree.setSize(10);
			rootGroup.add(planetDegree);
			TextElement planetRasiNakshatra = new TextElement(labels.nakshatraNames[(int) (siderealPositions[p] * 0.075)],
                    col5x, rowY, col5width, rowHeight);
			planetRasiNakshatra.setSize(10);
			rootGroup.add(planetRasiNakshatra);
			TextElement nakshatraDegree = new TextElement(
					"" + labels.getPada(siderealPositions[p]),
                    col7x, rowY, col7width, rowHeight);
			nakshatraDegree.setSize(10);
			rootGroup.add(nakshatraDegree);
			TextElement planetRasiPada = new TextElement(labels.getDasaLordShort(siderealPositions[p]),
                    col8x, rowY, col8width, rowHeight);
			planetRasiPada.setSize(10);
			rootGroup.add(planetRasiPada);
		}
		// Closing rule under the last row; with planetCount 9 it lies at y + 35 + 15 * 10 = y +
		// 185.
		LineElement line3 = new LineElement(from, textRow2 + rowHeight
				* (planetCount + 1), chartWidth, textRow2 + rowHeight * (planetCount + 1));
		rootGroup.add(line3);
		return rootGroup;
	}

	/**
	 * The style parameter is not read here. The title always uses ashtakvargaNames[0].
	 */
	public ElementGroup buildSmallCornerChart(int style, float chartWidth,
			float chartHeight, int xPosition, int yPositon) {
		// Uses the same grid and slot order as buildCornerChart, but each border cell shows the
		// integer nakshatraIndices[104 + h] for fixed slot h. An int always converts to a
		// non-empty string, so all twelve cells get a text box.
		ElementGroup rootGroup = new ElementGroup();
		RoundedRectElement outerRect = new RoundedRectElement(xPosition + 0,
				yPositon + 0, chartWidth, chartHeight);
		rootGroup.add(outerRect);
		LineElement verticalLeft = new LineElement(xPosition + chartWidth / 4,
				yPositon, xPosition + chartWidth / 4, yPositon + chartHeight);
		rootGroup.add(verticalLeft);
		LineElement verticalRight = new LineElement(xPosition + chartWidth
				* 3 / 4, yPositon, xPosition + chartWidth * 3 / 4, yPositon
				+ chartHeight);
		rootGroup.add(verticalRight);
		LineElement horizontalTop = new LineElement(xPosition, yPositon
				+ chartHeight * 1 / 4, xPosition + chartWidth, yPositon
				+ chartHeight * 1 / 4);
		rootGroup.add(horizontalTop);
		LineElement horizontalBottom = new LineElement(xPosition, yPositon
				+ chartHeight * 3 / 4, xPosition + chartWidth, yPositon
				+ chartHeight * 3 / 4);
		rootGroup.add(horizontalBottom);
		LineElement verticalMid = new LineElement(xPosition + chartWidth / 2,
				yPositon, xPosition + chartWidth / 2, yPositon + chartHeight
						* 1 / 4);
		rootGroup.add(verticalMid);
		LineElement verticalMidBottom = new LineElement(xPosition
				+ chartWidth / 2, yPositon + chartHeight * 3 / 4, xPosition
				+ chartWidth / 2, yPositon + chartHeight);
		rootGroup.add(verticalMidBottom);
		LineElement horizontalLeft = new LineElement(xPosition, yPositon
				+ chartHeight / 2, xPosition + chartWidth / 4, yPositon
				+ chartHeight / 2);
		rootGroup.add(horizontalLeft);
		LineElement horizontalRight = new LineElement(xPosition + chartWidth
				* 3 / 4, yPositon + chartHeight / 2, xPosition + chartWidth, yPositon
				+ chartHeight / 2);
		rootGroup.add(horizontalRight);
		// The title spans the middle half of the width, wider than the third used by the main
		// corner chart.
		TextElement chartTitle = new TextElement(labels.ashtakvargaNames[0], xPosition
				+ chartWidth / 4, yPositon + chartHeight / 3, chartWidth / 2,
				chartHeight / 3);
		chartTitle.setFont(Mode.TWO);
		rootGroup.add(chartTitle);
		String[] chartSmallContent = new String[12];
		String[] houseNumbers = new String[12];
		for (int i = 0; i < 12; i++) {
			chartSmallContent[i] = "";
			houseNumbers[i] = "";
		}
		for (int i = 0; i < 12; i++) {
			// Overwrites the empty strings just set, so the houseNumbers array is never used here.
			chartSmallContent[i] = "" + nakshatraIndices[104 + i];
		}
		for (int h = 0; h < 12; h++) {
			if (chartSmallContent[h].length() > 0) {
				int col = 0;
				int row = 0;
				float cellX = 0;
				float cellY = 0;
				float cellWidth = chartWidth / 4;
				float cellHeight = chartHeight / 4;
				if (h == 0 || h == 1 || h == 2) {
					col = h + 1;
					row = 0;
				} else if (h == 3 || h == 4 || h == 5) {
					col = 3;
					row = h - 2;
				} else if (h == 6 || h == 7 || h == 8) {
					col = 8 - h;
					row = 3;
				} else if (h == 9 || h == 10 || h == 11) {
					col = 0;
					row = 11 - h;
				}
				cellX = col * chartWidth / 4 + xPosition;
				cellY = row * chartHeight / 4 + yPositon;
				TextElement cellSmallContent = new TextElement(
						chartSmallContent[h], cellX, cellY, cellWidth,
                        cellHeight);
				cellSmallContent.setSize(10);
				cellSmallContent.setAlignment(Kind.TWO);
				cellSmallContent.setFont(Mode.TWO);
				rootGroup.add(cellSmallContent);
			}
		}
		return rootGroup;
	}

	/**
	 * Uses the diamond layout of buildDiamondChart, but each house shows the number for that
	 * house's sign. startIndex is style * 350, and writePdf passes 0, so house 1 is the slot in
	 * signs[0].
	 */
	public ElementGroup buildSmallDiamondChart(int style,
			float chartWidth, float chartHeight, int xPosition, int yPosition) {
		ElementGroup rootGroup = new ElementGroup();
		// The house numbers use size 8, while the cell numbers below use size 10.
		int fontSize = 8;
		float adjustedHeight = chartHeight - 12;

		RoundedRectElement outerRect = new RoundedRectElement(xPosition + 0,
				yPosition + 0, chartWidth, adjustedHeight);
		rootGroup.add(outerRect);

		LineElement diagonal1 = new LineElement(xPosition, yPosition, xPosition
				+ chartWidth, yPosition + adjustedHeight);
		rootGroup.add(diagonal1);

		LineElement diagonal2 = new LineElement(xPosition, yPosition
				+ adjustedHeight, xPosition + chartWidth, yPosition);
		rootGroup.add(diagonal2);

		LineElement leftLine = new LineElement(xPosition, yPosition
				+ adjustedHeight / 2, xPosition + chartWidth / 2, yPosition);
		rootGroup.add(leftLine);

		LineElement rightLine = new LineElement(xPosition + chartWidth / 2,
				yPosition, xPosition + chartWidth, yPosition + adjustedHeight
						/ 2);
		rootGroup.add(rightLine);

		LineElement bottomRightLine = new LineElement(xPosition + chartWidth,
				yPosition + adjustedHeight / 2, xPosition + chartWidth / 2,
				yPosition + adjustedHeight);
		rootGroup.add(bottomRightLine);

		LineElement bottomLeftLine = new LineElement(xPosition + chartWidth
				/ 2, yPosition + adjustedHeight, xPosition, yPosition
				+ adjustedHeight / 2);
		rootGroup.add(bottomLeftLine);

		TextElement chartTitle = new TextElement(labels.ashtakvargaNames[0], xPosition,
				yPosition + adjustedHeight, chartWidth, 15);
		chartTitle.setFont(Mode.TWO);
		rootGroup.add(chartTitle);

		int startIndex = 0 + style * 350;
		String[] chartSmallContent = new String[12];
		String[] houseNumbers = new String[12];
		for (int i = 0; i < 12; i++) {
			chartSmallContent[i] = "";
			houseNumbers[i] = "";
		}
		int house1Sign = signs[startIndex];
		for (int i = 0; i < 12; i++) {
			int signNumber = house1Sign + i + 1;
			if (signNumber > 12) {
				signNumber = signNumber % 12;
			}
			houseNumbers[i] = signNumber + "";
		}

		int spaceLeft = 0;
		float spaceTop = 0;
		float House1NumferX = xPosition + spaceLeft + (chartWidth / 2) - 10;
		float House1NumferY = yPosition + spaceTop + (adjustedHeight / 2) - 15;
		TextElement house1 = new TextElement(houseNumbers[0], House1NumferX,
				House1NumferY, 20, 15);
		house1.setSize(fontSize);
		house1.setFont(Mode.TWO);
		rootGroup.add(house1);

		float House2NumferX = xPosition + spaceLeft + (chartWidth / 2)
				- (chartWidth / 4) - 10;
		float House2NumferY = yPosition + spaceTop + (adjustedHeight / 2)
				- (adjustedHeight / 4) - 15;
		TextElement house2 = new TextElement(houseNumbers[1], House2NumferX,
				House2NumferY, 20, 15);
		house2.setSize(fontSize);
		house2.setFont(Mode.TWO);
		rootGroup.add(house2);

		float House3NumferX = xPosition + spaceLeft + (chartWidth / 2)
				- (chartWidth / 4) - 25;
		float House3NumferY = yPosition + spaceTop + (adjustedHeight / 2)
				- (adjustedHeight / 4) - 5;
		TextElement house3 = new TextElement(houseNumbers[2], House3NumferX,
				House3NumferY, 20, 15);
		house3.setSize(fontSize);
		house3.setFont(Mode.TWO);
		rootGroup.add(house3);

		float House4NumferX = xPosition + spaceLeft + (chartWidth / 2) - 25;
		float House4NumferY = yPosition + spaceTop + (adjustedHeight / 2) - 5;
		TextElement house4 = new TextElement(houseNumbers[3], House4NumferX,
				House4NumferY, 20, 15);
		house4.setSize(fontSize);
		house4.setFont(Mode.TWO);
		rootGroup.add(house4);

		float House5NumferX = xPosition + spaceLeft + (chartWidth / 2)
				- (chartWidth / 4) - 25;
		float House5NumferY = yPosition + spaceTop + (adjustedHeight * 3 / 4)
				- 5;
		TextElement house5 = new TextElement(houseNumbers[4], House5NumferX,
				House5NumferY, 20, 15);
		house5.setSize(fontSize);
		house5.setFont(Mode.TWO);
		rootGroup.add(house5);

		float House6NumferX = xPosition + spaceLeft + (chartWidth / 2)
				- (chartWidth / 4) - 10;
		float House6NumferY = yPosition + spaceTop + (adjustedHeight * 3 / 4)
				+ 5;
		TextElement house6 = new TextElement(houseNumbers[5], House6NumferX,
				House6NumferY, 20, 15);
		house6.setSize(fontSize);
		house6.setFont(Mode.TWO);
		rootGroup.add(house6);

		float House7NumferX = xPosition + spaceLeft + (chartWidth / 2) - 10;
		float House7NumferY = yPosition + spaceTop + (adjustedHeight / 2) + 5;
		TextElement house7 = new TextElement(houseNumbers[6], House7NumferX,
				House7NumferY, 20, 15);
		house7.setSize(fontSize);
		house7.setFont(Mode.TWO);
		rootGroup.add(house7);

		float House8NumferX = xPosition + spaceLeft + (chartWidth * 3 / 4)
				- 10;
		float House8NumferY = yPosition + spaceTop + (adjustedHeight * 3 / 4)
				+ 5;
		TextElement house8 = new TextElement(houseNumbers[7], House8NumferX,
				House8NumferY, 20, 15);
		house8.setSize(fontSize);
		house8.setFont(Mode.TWO);
		rootGroup.add(house8);

		float House9NumferX = xPosition + spaceLeft + (chartWidth * 3 / 4)
				+ 5;
		float House9NumferY = yPosition + spaceTop + (adjustedHeight * 3 / 4)
				- 5;
		TextElement house9 = new TextElement(houseNumbers[8], House9NumferX,
				House9NumferY, 20, 15);
		house9.setSize(fontSize);
		house9.setFont(Mode.TWO);
		rootGroup.add(house9);

		float House10NumferX = xPosition + spaceLeft + (chartWidth / 2) + 5;
		float House10NumferY = yPosition + spaceTop + (adjustedHeight / 2)
				- 5;
		TextElement house10 = new TextElement(houseNumbers[9], House10NumferX,
				House10NumferY, 20, 15);
		house10.setSize(fontSize);
		house10.setFont(Mode.TWO);
		rootGroup.add(house10);

		float House11NumferX = xPosition + spaceLeft + (chartWidth * 3 / 4)
				+ 5;
		float House11NumferY = yPosition + spaceTop + (adjustedHeight / 2)
				- (adjustedHeight / 4) - 5;
		TextElement house11 = new TextElement(houseNumbers[10], House11NumferX,
				House11NumferY, 20, 15);
		house11.setSize(fontSize);
		house11.setFont(Mode.TWO);
		rootGroup.add(house11);

		float House12NumferX = xPosition + spaceLeft + (chartWidth * 3 / 4)
				- 10;
		float House12NumferY = yPosition + spaceTop + (adjustedHeight / 2)
				- (adjustedHeight / 4) - 15;
		TextElement house12 = new TextElement(houseNumbers[11], House12NumferX,
				House12NumferY, 20, 15);
		house12.setSize(fontSize);
		house12.setFont(Mode.TWO);
		rootGroup.add(house12);

		float cellX = 0;
		float cellY = 0;
		float cellWidth = 0;
		float cellHeight = 0;
		// House i holds slot (house1Sign + i) % 12, and its cell shows nakshatraIndices[104 + that
		// slot]. For example, with house1Sign 10, house 3 reads slot 13 % 12 = 1, i.e. index 105.
		for (int i = 0; i < 12; i++) {
			int house = (signs[startIndex] + i) % 12;
			chartSmallContent[i] = "" + nakshatraIndices[house + 104];
		}
		for (int h = 0; h < 12; h++) {
			if (chartSmallContent[h].length() > 0) {
				if (h == 0) {
					cellX = chartWidth * 3 / 8;
					cellY = adjustedHeight / 8;
					cellWidth = chartWidth / 4;
					cellHeight = adjustedHeight / 4;
				} else if (h == 1) {
					cellX = chartWidth / 8;
					cellY = 0;
					cellWidth = chartWidth / 4;
					cellHeight = adjustedHeight / 8;
				} else if (h == 2) {
					cellX = 0;
					cellY = adjustedHeight / 8;
					cellWidth = chartWidth / 8;
					cellHeight = adjustedHeight / 4;
				} else if (h == 3) {
					cellX = chartWidth / 8;
					cellY = adjustedHeight * 3 / 8;
					cellWidth = chartWidth / 4;
					cellHeight = adjustedHeight / 4;
				} else if (h == 4) {
					cellX = 0;
					cellY = adjustedHeight * 5 / 8;
					cellWidth = chartWidth / 8;
					cellHeight = adjustedHeight / 4;
				} else if (h == 5) {
					cellX = chartWidth / 8;
					cellY = adjustedHeight * 7 / 8;
					cellWidth = chartWidth / 4;
					cellHeight = adjustedHeight / 8;
				} else if (h == 6) {
					cellX = chartWidth * 3 / 8;
					cellY = adjustedHeight * 5 / 8;
					cellWidth = chartWidth / 4;
					cellHeight = adjustedHeight / 4;
				} else if (h == 7) {
					cellX = chartWidth * 5 / 8;
					cellY = adjustedHeight * 7 / 8;
					cellWidth = chartWidth / 4;
					cellHeight = adjustedHeight / 8;
				} else if (h == 8) {
					cellX = chartWidth * 7 / 8;
					cellY = adjustedHeight * 5 / 8;
					cellWidth = chartWidth / 8;
					cellHeight = adjustedHeight / 4;
				} else if (h == 9) {
					cellX = chartWidth * 5 / 8;
					cellY = adjustedHeight * 3 / 8;
					cellWidth = chartWidth / 4;
					cellHeight = adjustedHeight / 4;
				} else if (h == 10) {
					cellX = chartWidth * 7 / 8;
					cellY = adjustedHeight / 8;
					cellWidth = chartWidth / 8;
					cellHeight = adjustedHeight / 4;
				} else if (h == 11) {
					cellX = chartWidth * 5 / 8;
					cellY = 0;
					cellWidth = chartWidth / 4;
					cellHeight = adjustedHeight / 8;
				}
				TextElement cellSmallContent = new TextElement(
						chartSmallContent[h], cellX + xPosition, cellY
						+ yPosition, cellWidth, cellHeight);
				cellSmallContent.setSize(10);
				cellSmallContent.setAlignment(Kind.TWO);
				cellSmallContent.setFont(Mode.TWO);
				rootGroup.add(cellSmallContent);
			}
		}
		return rootGroup;
	}

	/**
	 * Uses the square layout of buildSquareChart, with nakshatraIndices[104 + h] shown in fixed
	 * slot h; the style parameter is not read.
	 */
	public ElementGroup buildSmallSquareChart(int style,
			float chartWidth, float chartHeight, int xPosition, int yPosition) {
		ElementGroup rootGroup = new ElementGroup();
		RoundedRectElement outerRect = new RoundedRectElement(xPosition + 0,
				yPosition + 0, chartWidth, chartHeight);
		rootGroup.add(outerRect);
		LineElement verticalLeft = new LineElement(xPosition + chartWidth
				* 3 / 8, yPosition, xPosition + chartWidth * 3 / 8, yPosition
				+ chartHeight);
		rootGroup.add(verticalLeft);
		LineElement verticalRight = new LineElement(xPosition + chartWidth
				* 5 / 8, yPosition, xPosition + chartWidth * 5 / 8, yPosition
				+ chartHeight);
		rootGroup.add(verticalRight);
		LineElement horizontalTop = new LineElement(xPosition, yPosition
				+ chartHeight * 3 / 8, xPosition + chartWidth, yPosition
				+ chartHeight * 3 / 8);
		rootGroup.add(horizontalTop);
		LineElement horizontalBottom = new LineElement(xPosition, yPosition
				+ chartHeight * 5 / 8, xPosition + chartWidth, yPosition
				+ chartHeight * 5 / 8);
		rootGroup.add(horizontalBottom);
		LineElement cornerTopLeft = new LineElement(xPosition, yPosition,
				xPosition + chartWidth * 3 / 8, yPosition + chartHeight * 3
						/ 8);
		rootGroup.add(cornerTopLeft);
		LineElement cornerTopRight = new LineElement(xPosition + chartWidth,
				yPosition, xPosition + chartWidth * 5 / 8, yPosition
						+ chartHeight * 3 / 8);
		rootGroup.add(cornerTopRight);
		LineElement cornerBottomRight = new LineElement(xPosition + chartWidth,
				yPosition + chartHeight, xPosition + chartWidth * 5 / 8, yPosition
						+ chartHeight * 5 / 8);
		rootGroup.add(cornerBottomRight);
		LineElement cornerBottomLeft = new LineElement(xPosition, yPosition
				+ chartHeight, xPosition + chartWidth * 3 / 8, yPosition
				+ chartHeight * 5 / 8);
		rootGroup.add(cornerBottomLeft);
		TextElement chartTitle = new TextElement(labels.ashtakvargaNames[0], xPosition
				+ chartWidth * 3 / 8, yPosition + chartHeight * 3 / 8,
				chartWidth / 4, chartHeight / 4);
		chartTitle.setAlignment(Kind.TWO);
		chartTitle.setFont(Mode.TWO);
		rootGroup.add(chartTitle);
		String[] chartSmallContent = new String[12];
		String[] houseNumbers = new String[12];
		for (int i = 0; i < 12; i++) {
			chartSmallContent[i] = "";
			houseNumbers[i] = "";
		}
		for (int i = 0; i < 12; i++) {
			chartSmallContent[i] = "" + nakshatraIndices[104 + i];
		}
		float cellX = 0;
		float cellY = 0;
		float cellWidth = 0;
		float cellHeight = 0;
		for (int h = 0; h < 12; h++) {
			if (chartSmallContent[h].length() > 0) {
				if (h == 0) {
					cellX = chartWidth * 3 / 8;
					cellY = 0;
					cellWidth = chartWidth / 4;
					cellHeight = chartHeight * 3 / 8;
				} else if (h == 1) {
					cellX = chartWidth / 8;
					cellY = 0;
					cellWidth = chartWidth / 4;
					cellHeight = chartHeight / 8;
				} else if (h == 2) {
					cellX = 0;
					cellY = chartHeight / 8;
					cellWidth = chartWidth / 8;
					cellHeight = chartHeight / 4;
				} else if (h == 3) {
					cellX = 0;
					cellY = chartHeight * 3 / 8;
					cellWidth = chartWidth * 3 / 8;
					cellHeight = chartHeight / 4;
				} else if (h == 4) {
					cellX = 0;
					cellY = chartHeight * 5 / 8;
					cellWidth = chartWidth / 8;
					cellHeight = chartHeight / 4;
				} else if (h == 5) {
					cellX = chartWidth / 8;
					cellY = chartHeight * 7 / 8;
					cellWidth = chartWidth / 4;
					cellHeight = chartHeight / 8;
				} else if (h == 6) {
					cellX = chartWidth * 3 / 8;
					cellY = chartHeight * 5 / 8;
					cellWidth = chartWidth / 4;
					cellHeight = chartHeight * 3 / 8;
				} else if (h == 7) {
					cellX = chartWidth * 5 / 8;
					cellY = chartHeight * 7 / 8;
					cellWidth = chartWidth / 8;
					cellHeight = chartHeight / 8;
				} else if (h == 8) {
					cellX = chartWidth * 7 / 8;
					cellY = chartHeight * 5 / 8;
					cellWidth = chartWidth / 8;
					cellHeight = chartHeight / 4;
				} else if (h == 9) {
					cellX = chartWidth * 5 / 8;
					cellY = chartHeight * 3 / 8;
					cellWidth = chartWidth * 3 / 8;
					cellHeight = chartHeight / 4;
				} else if (h == 10) {
					cellX = chartWidth * 7 / 8;
					cellY = chartHeight / 8;
					cellWidth = chartWidth / 8;
					cellHeight = chartHeight / 4;
				} else if (h == 11) {
					cellX = chartWidth * 5 / 8;
					cellY = 0;
					cellWidth = chartWidth / 4;
					cellHeight = chartHeight / 8;
				}
				// Integer text holds no spaces, so this replace leaves it unchanged.
				if (chartSmallContent[h].length() < 12) {
					chartSmallContent[h] = chartSmallContent[h].replace(" ",
							"\n");
				}
				TextElement cellSmallContent = new TextElement(
						chartSmallContent[h], cellX + xPosition, cellY
						+ yPosition, cellWidth, cellHeight);
				cellSmallContent.setSize(10);
				cellSmallContent.setAlignment(Kind.TWO);
				cellSmallContent.setFont(Mode.TWO);
				rootGroup.add(cellSmallContent);
			}
		}
		return rootGroup;
	}

	/**
	 * Draws one dasha table for birthData[row]. Type 1 lists the nine mahadashas from the birth
	 * lord onward with their start and end dates. Type 2 lists the antardashas of the mahadasha
	 * running now. Types 3 and 4 only reset index fields and return an empty group.
	 */
	public ElementGroup buildDashaTable(int row, int type, float dashaWidth,
			float dashaHeight, int xPosition, int yPosition) {
		ElementGroup rootGroup = new ElementGroup();
		// Parses the birth date the same way as writePdf; if parsing fails, birthDateTime stays at
		// the current time.
		String[] bd = birthData[row].split("!");
		String dateString = bd[0] + "-" + bd[1] + "-" + bd[2];
		String timeString = bd[3] + ":" + bd[4] + " " + bd[5];

		Date birthDateTime = new Date();
		SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy hh:mm aa",
				Locale.US);
		try {
			birthDateTime = sdf.parse(dateString + " " + timeString);
		} catch (ParseException e) {
		}
		String[] dasaLords = labels.dasaLordNames;
        DateFormat df = new SimpleDateFormat("dd-MMM-yyyy HH:mm");
		// Table dates are printed as day-month-year digits.
		SimpleDateFormat df1 = new SimpleDateFormat("dd-MM-yyyy");
		Calendar gc = GregorianCalendar.getInstance();
		gc.setTime(birthDateTime);

		// Dividing the position by 13 1/3 degrees and wrapping by 9 gives the birth lord (the
		// whole part) and the share of its nakshatra already passed (the fraction). For example,
		// 100 degrees gives 7.5, meaning lord 7 with half gone, and 200 degrees gives 15 % 9 = 6,
		// meaning lord 6 with nothing gone.
		double dasaBalance = siderealPositions[13 * row + 2] * 3 / 40;
		dasaBalance = dasaBalance % 9;
		int start = (int) dasaBalance;
		// Steps back from birth by the passed share of that lord's dasaYears to reach the start of
		// the birth mahadasha. With a share of 0.5 and lord 7, it goes back half of dasaYears[7].
		Date prevEndTime1 = labels.shiftDate(birthDateTime, -1 * (dasaBalance % 1)
				* labels.dasaYears[start]);

		// Type 1 stores the birth lord in savedMahadasha so that the type 2 table built afterwards
		// starts from the same lord. Types 3 and 4 copy down the mahadasha or antardasha index
		// that is already set.
		if (type == 1) {
			savedMahadasha = start;
			mahadashaIndex = start;
			antardashaIndex = start;
			pratyantardashaIndex = start;
		} else if (type == 2) {
			mahadashaIndex = savedMahadasha;
			antardashaIndex = savedMahadasha;
			pratyantardashaIndex = savedMahadasha;
		} else if (type == 3) {
			antardashaIndex = mahadashaIndex;
			pratyantardashaIndex = mahadashaIndex;
		} else if (type == 4) {
			pratyantardashaIndex = antardashaIndex;
		}
		int rowHeight = 15;
		int rowY = 0;
		int fontSize = 10;
		// vertical offset of the next row below the table's top edge
		int rowOffset = 0;
		int mh = 0;
		int nextRowY1 = 0;
		// Walks the nine lords in order from the birth lord, wrapping with % 9. prevEndTime1
		// carries each period's end forward as the next period's start.
		for (int i = start; i < start + 9; i++) {
			int mh_dasha = i % 9;
			double jd = labels.dasaYears[mh_dasha];
			// Column widths 51 + 62 + 62 add up to 175, matching the dashaWidth that writePdf
			// passes.
			int[] cellWidth = { 51, 62, 62 };
			if (type == 1) {
				// mh makes the title, the column names and the two rules appear only once, before
				// the first row; they take up two 15-unit rows.
				if (mh == 0) {
					nextRowY1 = yPosition;
					TextElement head = new TextElement(labels.dasaLabel + " "
							+ labels.detailsLabel, xPosition, nextRowY1,
							dashaWidth, rowHeight);
					head.setFont(Mode.TWO);
					rootGroup.add(head);
					rowOffset += rowHeight;
					nextRowY1 = yPosition + rowOffset;
					LineElement line = new LineElement(xPosition, nextRowY1,
							xPosition + dashaWidth, nextRowY1);
					rootGroup.add(line);
					TextElement col1 = new TextElement(labels.dasaLabel,
							xPosition + 0, nextRowY1, cellWidth[0], rowHeight);
					col1.setSize(fontSize);
					rootGroup.add(col1);
					TextElement col2 = new TextElement(labels.fromLabel,
							xPosition + cellWidth[0], nextRowY1, cellWidth[1],
							rowHeight);
					col2.setSize(fontSize);
					col2.setFont(Mode.TWO);
					rootGroup.add(col2);
					TextElement col3 = new TextElement(labels.toLabel,
							xPosition + cellWidth[0] + cellWidth[1], nextRowY1,
							cellWidth[2], rowHeight);
					col3.setSize(fontSize);
					col3.setFont(Mode.TWO);
					rootGroup.add(col3);
					rowOffset += rowHeight;
					nextRowY1 = yPosition + rowOffset;
					LineElement line2 = new LineElement(xPosition, nextRowY1,
							xPosition + dashaWidth, nextRowY1);
					rootGroup.add(line2);
					mh++;
				}
				// Each mahadasha ends dasaYears of its lord after the previous end, as applied by
				// shiftDate.
				Date MDEndTime = labels.shiftDate(prevEndTime1, jd);
				// Periods that end before birth are skipped. The first row drawn sets the three
				// index fields to its lord, and rowY counts the rows drawn so far.
				if (birthDateTime.before(MDEndTime)) {
					if (rowY == 0) {
						mahadashaIndex = mh_dasha;
						antardashaIndex = mh_dasha;
						pratyantardashaIndex = mh_dasha;
					}
					nextRowY1 = yPosition + rowOffset;
					TextElement col1 = new TextElement(dasaLords[mh_dasha],
							xPosition + 0, nextRowY1, cellWidth[0], rowHeight);
					col1.setSize(fontSize);
					rootGroup.add(col1);
					TextElement col2;
					// The birth mahadasha began before birth, so its row starts at the birth date;
					// each later row starts at the previous period's end.
					if (birthDateTime.before(prevEndTime1)) {
						col2 = new TextElement(df1.format(prevEndTime1),
								xPosition + cellWidth[0], nextRowY1,
								cellWidth[1], rowHeight);
					} else {
						col2 = new TextElement(df1.format(birthDateTime),
								xPosition + cellWidth[0], nextRowY1,
								cellWidth[1], rowHeight);
					}
					col2.setSize(fontSize);
					rootGroup.add(col2);
					TextElement col3 = new TextElement(df1.format(MDEndTime),
							xPosition + cellWidth[0] + cellWidth[1],
							nextRowY1, cellWidth[2], rowHeight);
					col3.setSize(fontSize);
					rootGroup.add(col3);
					rowOffset += rowHeight;
					rowY++;
				}
				prevEndTime1 = MDEndTime;
			} else if (prevEndTime1.after(new Date())) {
				continue;
			} else {
				Date MDEndTime = labels.shiftDate(prevEndTime1, jd);
				// The mahadasha whose end is not before now is the running one. Its nine
				// antardashas start with its own lord, and each lasts jd * dasaYears[mm_dasha] /
				// 120. For example, jd 20 and an antardasha lord of 6 give 20 * 6 / 120 = 1 in
				// shiftDate's units.
				if (!MDEndTime.before(new Date())) {
					Date antarDasaStartTime = prevEndTime1;
					for (int j = 0; j < 9; j++) {
						int mm_dasha = (mh_dasha + j) % 9;
						double jdm = labels.dasaYears[mm_dasha] / 120;
						// Only type 2 draws here; other types run through the loop without adding
						// anything.
						if (type == 2) {
							if (mh == 0) {
								nextRowY1 = yPosition;
								TextElement head = new TextElement(
										dasaLords[mh_dasha]
												+ " " + labels.dasaLabel + " "
												+ labels.detailsLabel,
										xPosition, nextRowY1, dashaWidth,
										rowHeight);
								head.setFont(Mode.TWO);
								rootGroup.add(head);
								rowOffset += rowHeight;
								nextRowY1 = yPosition + rowOffset;
								LineElement line = new LineElement(xPosition,
										nextRowY1, xPosition + dashaWidth,
										nextRowY1);
								rootGroup.add(line);
								TextElement col1 = new TextElement(
										"Antardasa", xPosition + 0, nextRowY1,
										cellWidth[0], rowHeight);
								col1.setSize(fontSize);
								rootGroup.add(col1);
								TextElement col2 = new TextElement(
										labels.fromLabel,
										xPosition + cellWidth[0], nextRowY1,
										cellWidth[1], rowHeight);
								col2.setSize(fontSize);
								col2.setFont(Mode.TWO);
								rootGroup.add(col2);
								TextElement col3 = new TextElement(labels.toLabel,
										xPosition + cellWidth[0] + cellWidth[1],
										nextRowY1, cellWidth[2], rowHeight);
								col3.setSize(fontSize);
								col3.setFont(Mode.TWO);
								rootGroup.add(col3);
								rowOffset += rowHeight;
								nextRowY1 = yPosition + rowOffset;
								LineElement line2 = new LineElement(xPosition,
										nextRowY1, xPosition + dashaWidth,
										nextRowY1);
								rootGroup.add(line2);
								mh++;
							}
							Date adEndTime = labels.shiftDate(antarDasaStartTime,
									jd * jdm);
							// As in type 1, antardashas that end before birth are skipped, and the
							// first one drawn sets the index fields. If birth falls inside an
							// antardasha, its row starts at the birth date.
							if (birthDateTime.before(adEndTime)) {
								if (rowY == 0) {
									mahadashaIndex = mm_dasha;
									antardashaIndex = mm_dasha;
									pratyantardashaIndex = mm_dasha;
								}
								nextRowY1 = yPosition + rowOffset;
								TextElement col1 = new TextElement(
										dasaLords[mm_dasha],
										xPosition + 0,
										nextRowY1, cellWidth[0], rowHeight);
								col1.setSize(fontSize);
								rootGroup.add(col1);
								TextElement col2;
								if (birthDateTime.before(antarDasaStartTime)) {
									col2 = new TextElement(
											df1.format(antarDasaStartTime),
											xPosition + cellWidth[0],
											nextRowY1, cellWidth[1], rowHeight);
								} else {
									col2 = new TextElement(
											df1.format(birthDateTime),
											xPosition + cellWidth[0], nextRowY1,
											cellWidth[1], rowHeight);
								}
								col2.setSize(fontSize);
								rootGroup.add(col2);
								TextElement col3 = new TextElement(df1
										.format(adEndTime),
										cellWidth[0] + xPosition
										+ cellWidth[1], nextRowY1,
										cellWidth[2], rowHeight);
								col3.setSize(fontSize);
								rootGroup.add(col3);
								rowOffset += rowHeight;
								rowY++;
							}
							// Each antardasha starts where the previous one ended, so together
							// they cover the running mahadasha in sequence.
							antarDasaStartTime = adEndTime;
						}
					}
					// After the running mahadasha, prevEndTime1 becomes the end of its last
					// antardasha, so the future check skips all the remaining lords.
					prevEndTime1 = antarDasaStartTime;
					continue;
				}
				// Mahadashas that are already over are only stepped across to reach the running
				// one.
				prevEndTime1 = MDEndTime;
			}
		}
		return rootGroup;
	}
}
