/*
 * A shared base Activity that holds the English display strings, text sizes and lookup tables for
 * an astrology app, and the helpers that turn raw longitudes, hours and year spans into display
 * text, dasa lords, calendar eras and panchang or matching names. Screens call initStrings first,
 * after setting textSizeMode. Until then the name arrays and labels are null, so getDasaLord,
 * getSignLord, formatDuration, getLunarMonth, getRasiPairLabel and getYogaType would throw. The
 * same instance also opens the data file on external storage, derives digit codes from MD5
 * digests, and styles table TextViews with the sizes and typeface that initStrings chose.
 */
package ace.astrosoft_english_;

import android.app.Activity;
import android.content.Context;
import android.content.res.AssetManager;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Environment;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public abstract class AstroBaseActivity extends Activity {
	/**
	 * Years per dasa lord, in the same order as dasaLordNames (Ketu 7, Venus 20, ... Mercury 17);
	 * they total 120. formatDasaBalance picks one of these with the same nakshatra-mod-9 index
	 * that getDasaLord uses.
	 */
	public double dasaYears[] = { 7, 20, 6, 10, 7, 18, 16, 19, 17};
	/**
	 * For each of the 12 signs, an index into planetNames or planetShortNames, read by
	 * getSignLord; for example, sign 0 maps to 3, which is "Mars".
	 */
	public int signLordIndex[] = { 3, 6, 4, 2, 1, 4, 6, 3, 5, 7, 7, 5};
	
	/**
	 * rangeStarts[i] and rangeEnds[i] form a pair, and in every pair the end is above the start,
	 * for example 120 to 140 for entry 0.
	 */
	public int rangeStarts[] = {120, 34, 0, 165, 240, 180, 300, 164, 344};
	public int rangeEnds[] = {140, 50, 12, 170, 250, 195, 320, 166, 346};
	
	/**
	 * 108 entries in all, each between 1 and 6.
	 */
	public int vargaValues[] = { 6,2,3,4,5,3,1,4,4,2,2,4,3,6,4,5,4,3,3,1,3,3,3,3,5,3,2,1,3,
						  2,3,5,4,6,3,4,3,4,5,2,4,6,4,3,3,3,3,1,4,2,2,6,4,2,2,4,
						  5,1,3,5,3,5,4,2,2,1,5,3,3,4,4,6,1,4,4,2,2,4,6,2,3,5,
						  5,3,2,1,4,2,2,4,4,6,4,4,4,4,2,1,4,2,2,4,4,6,4,4,4,4};
	
	/**
	 * Set only by initStrings from textSizeMode; captionTextSize is used for cells whose text is
	 * marked with a leading space (see applyStyles).
	 */
	public float normalTextSize, captionTextSize;
	
	public String[] rasiNames, rasiShortNames, rasiCodes, planetNames, planetShortNames, planetCodes,
			dasaLordNames, dasaLordShortNames, nakshatraNames, chartNames, horoscopeMenuItems,
			matchingMenuItems, panchangMenuItems, muhurtaNames, balaNames, subBalaNames, chartMenuItems,
			bhavaBalaNames, lunarMonthNames, pakshaNames, yogaNames, planetStates,
			ashtakvargaNames, shadbalaChartTitles, significatorTitles;
	/**
	 * initStrings sets this to Typeface.DEFAULT; the styling helpers apply it to ordinary,
	 * non-caption text.
	 */
	public Typeface typeface;
	/**
	 * Must be set before initStrings runs: 0 gives 14, 1 gives 20, and any other value gives 24
	 * for both text sizes.
	 */
	public int textSizeMode;
	// The screens make their helper instance with new AstroBaseActivity(){}, which is no attached
	// Context; the start (mainactivity) sets this so the helper's messages can show.
	static Context appContext;
	
	/**
	 * All of these are filled in by initStrings; formatDuration, getRasiPairLabel and the screens
	 * read them afterwards.
	 */
	public String houseLabel, detailsLabel, balaLabel, bhavaLabel, daylordLabel, planetInHouseLabel, planetsInLabel, 
			starlordInLabel, starlordOwnHousesLabel, planetOwnHousesLabel, planetsInBhavalordStarLabel,
			sthanBalaLabel, totalSthanBalaLabel, totalDigBalaLabel, kalaBalaLabel, totalKalaBalaLabel,
			totalChestaBalaLabel, totalNaisargekaBalaLabel, totalDrikBalaLabel, totalShadBalaLabel,
			shadBalaRupasLabel, ishtaKashtaBalaLabel, bhavaBalaLabel, totalBhavaBalaLabel,
			bhavaBalaRupasLabel, planetsInOccupantStarLabel,
			planetLabel, nameLabel, degreeLabel, dateLabel, dashSeparator, commaSeparator, fromLabel, toLabel, 
			dateOfBirthLabel, timeOfBirthLabel, dayLabel, astrologyDayLabel, cityLabel, timezoneLabel, 
			latitudeLabel, longitudeLabel, ayanamsamLabel, ascendantLordLabel, lordLabel, ascendantStarLabel,
			ascendantStarLordLabel, ascStarLordLabel, rasiLabel, rasiLordLabel, bhavaLordLabel, nakshatraLabel,
			starPadaLabel, starLordLabel, snlLabel, sssnlLabel, sunriseLabel, sunsetLabel, moonriseLabel, moonsetLabel,
			dasaLabel, birthDasaLabel, balanceDasaLabel, vikramSamvatLabel, sakaSamvatLabel, yearAbbrev, monthAbbrev, 
			lunarMonthLabel, pakshaLabel, tithiLabel, yogaLabel, karanaLabel, varnaLabel, vasyaLabel, taraLabel,
			yoniLabel, ganaLabel, nadiLabel, rajjuLabel, totalLabel, mahendraLabel, streeDirgaLabel, vedhaLabel,
			manglikDoshaLabel, boyDetailsTitle, girlDetailsTitle, boyBirthDetailsTitle, girlBirthDetailsTitle,
			matchingDetailsTitle, dayTimeLabel, nightTimeLabel, languageLabel, chartsStyleLabel, induLagnaLabel,
			vishaSoonyaRasisLabel, vainasikaLabel, mahaDasaAbbrev, yogiPointLabel, yogiStarLabel, yogiPlanetLabel,
			amirthathiyogaLabel, duplicateYogiLabel, avayogiPointLabel, avayogiStarLabel, avayogiPlanetLabel,
			horraryNumberLabel, statusLabel;
	
	void initStrings(AssetManager assetManager) {
		typeface = Typeface.DEFAULT;
		
		// Both sizes always get the same value, so caption and normal text differ only in typeface
		// here.
		if(textSizeMode == 0) {
			normalTextSize = 14;
			captionTextSize = 14;
		}
		else if(textSizeMode == 1) {
			normalTextSize = 20;
			captionTextSize = 20;
		}
		else {
			normalTextSize = 24;
			captionTextSize = 24;
		}

		houseLabel = "House";
		detailsLabel = "Details";
		balaLabel = "Bala";
		bhavaLabel = "Bhava";
		daylordLabel = "Daylord";
		planetInHouseLabel = "Planet in house";
		planetsInLabel = "Planets in";
		starlordInLabel = "Starlord in";
		starlordOwnHousesLabel = "Starlord's Own Houses";
		planetOwnHousesLabel = "Planet Own Houses";
		planetsInBhavalordStarLabel = "Planets in Bhavalord Star";
		planetsInOccupantStarLabel = "Planets in Occupant's Star";

		sthanBalaLabel = "Sthan Bala";
		totalSthanBalaLabel = "Total Sthan Bala";
		totalDigBalaLabel = "Total Dig Bala";
		kalaBalaLabel = "Kala Bala";
		totalKalaBalaLabel = "Total Kalabala";
		totalChestaBalaLabel = "Total Chesta Bala";
		totalNaisargekaBalaLabel = "Total Naisargeka Bala";
		totalDrikBalaLabel = "Total Drik Bala";
		totalShadBalaLabel = "Total Shad Bala";
		shadBalaRupasLabel = "Shad Bala (Rupas)";
		ishtaKashtaBalaLabel = "Ishta/Kashta Bala";

		bhavaBalaLabel = "Bhava Bala";
		totalBhavaBalaLabel = "Total Bhava Bala";
		bhavaBalaRupasLabel = "Bhava Bala (Rupas)";

		planetLabel = "Planet";
		nameLabel = "Name";
		degreeLabel = "Degree";
		dateLabel = "Date";
		dashSeparator = "-";
		commaSeparator = ",";
		fromLabel = "From";
		toLabel = "To";
		dateOfBirthLabel = "Date of Birth";
		timeOfBirthLabel = "Time of Birth";
		dayLabel = "Day";
		astrologyDayLabel = "Astrology Day";
		cityLabel = "City";
		timezoneLabel = "Timezone";
		latitudeLabel = "Latitude";
		longitudeLabel = "Longitude";
		ayanamsamLabel = "Ayanamsam";
		ascendantLordLabel = "Ascendant Lord";
		lordLabel = "Lord";
		ascendantStarLabel = "Ascendant Star";
		ascendantStarLordLabel = "Ascendant Star Lord";
		ascStarLordLabel = "Asc. Star Lord";
		rasiLabel = "Rasi";
		rasiLordLabel = "Rasi Lord";
		bhavaLordLabel = "Bhava Lord";
		nakshatraLabel = "Naksakthra";
		starPadaLabel = "Star-Pada";
		starLordLabel = "Star Lord";
		snlLabel = "S-N-L";
		sssnlLabel = "S-S-N-L";
		sunriseLabel = "Sunrise";
		sunsetLabel = "Sunset";
		moonriseLabel = "Moonrise";
		moonsetLabel = "Moonset";
		dasaLabel = "Dasa";
		birthDasaLabel = "Birth Dasa";
		balanceDasaLabel = "Balance Dasa";
		vikramSamvatLabel = "Vikrami Samvat";
		sakaSamvatLabel = "Saka Samvat";
		monthAbbrev = "Mn";
		yearAbbrev = "Yr";
		lunarMonthLabel = "Lunar Month";
		pakshaLabel = "Paksha";
		tithiLabel = "Tithi";
		yogaLabel = "Yoga";
		karanaLabel = "Karana";
		varnaLabel = "Varna";
		vasyaLabel = "Vasya";
		taraLabel = "Tara";
		yoniLabel = "Yoni";
		ganaLabel = "Gana";
		nadiLabel = "Nadi";
		rajjuLabel = "Rajju";
		totalLabel = "Total";
		mahendraLabel = "Mahendra";
		streeDirgaLabel = "Stree Dirga";
		vedhaLabel = "Vedha";
		manglikDoshaLabel = "Manglik Dosha";
		boyDetailsTitle = "Boy Details";
		girlDetailsTitle = "Girl Details";
		boyBirthDetailsTitle = "Boy Birth Details";
		girlBirthDetailsTitle = "Girl Birth Details";
		matchingDetailsTitle = "Matching Details";
		
		// Every list is one comma-separated literal split into an array, so an element's position
		// is its index; a stray comma would shift every later index.
		rasiNames = "Aries,Taurus,Gemini,Cancer,Leo,Virgo,Libra,Scorpio,Sagittarius,Capricorn,Aquarius,Pisces".split(",");
		rasiShortNames = "Ari,Tar,Ge,Can,Leo,Vir,Lib,Sco,Sag,Cap,Aqa,Pis".split(",");
		rasiCodes = "Ar,Ta,Ge,Ca,Le,Vi,Li,Sc,Sa,Cp,Aq,Pi".split(",");
		
		// Index 0 is the ascendant, so planet indices start at 1 for the Sun; signLordIndex relies
		// on this layout.
		planetNames = "Ascendant,Sun,Moon,Mars,Mercury,Jupiter,Venus,Saturn,Rahu,Ketu,Uranas,Neptune,Pluto".split(",");
		planetShortNames = "Asc,Sun,Mon,Mar,Mer,Jup,Ven,Sat,Rah,Ket,Ura,Nep,Plu".split(",");
		planetCodes = "As,Su,Mo,Ma,Me,Ju,Ve,Sa,Ra,Ke,Ur,Ne,Pl".split(",");
		// This order matches dasaYears and the index that getDasaLord computes from a longitude.
		dasaLordNames = "Ketu,Venus,Sun,Moon,Mars,Rahu,Jupiter,Saturn,Mercury".split(",");
		dasaLordShortNames = "Ket,Ven,Sun,Mon,Mar,Rah,Jup,Sat,Mer".split(",");
		
		nakshatraNames = ("Ashwini,Bharani,Krittika,Rohini,Mrigashirsha,Ardra,Punarvasu,Pushya,Ashlesha"
				         +",Magha,Purva Phalguni,Uttara Phalguni,Hasta,Chitra,Swati,Vishakha,Anuradha"
						 +",Jyeshta,Mula,Purvashadha,Uttarashadha,Shravana,Dhanistha,Shatabhisha"
						 +",Purva Bhadrapada,Uttara Bhadrapada,Revati").split(",");
		
		chartNames = ("Lagna Chart,Navamsa Chart,Bhava Chart,Hora Chart,Drekkana Chart,Chaturthamsa,Panchamsa"
						   +",Shastamsa,Sapthamsa,Ashtamsa,Dasamsa,Ekadasamsa,Dwadasamsa,Shodasamsa,Vimsamsa"
						   +",Chatur-Vimsamsa,Sapta-Vimsamsa,Trimsamsa,Khavedamsa,Akshavedamsa,Shastiamsa,Padamsa").split(",");
		horoscopeMenuItems = ("Birth Details,Main Details,Charts,Planets Position,Bhava Details,Varga Tables,"
							 +"Ashtakvarga Tables,Ashtakvarga Charts,Dasa Details,Shadbala Details,KP System,Other Details,Predictions").split(",");
		matchingMenuItems = ("Birth Details,Matching Details,Charts,Planets Position,Bhava Details,Varga Tables,"
				 			+"Ashtakvarga Tables,Ashtakvarga Charts,Dasa Details,Shadbala Details,KP System,Other Details").split(",");
		ashtakvargaNames = ("Sarva Ashtakvarga,Ascendant Ashtakvarga,Sun Ashtakvarga,Moon Ashtakvarga,"
						   +"Mars Ashtakvarga,Mercury Ashtakvarga,Jupiter Ashtakvarga,Venus Ashtakvarga,"
						   +"Saturn Ashtakvarga").split(",");
		shadbalaChartTitles = "Shadbala Table (Planets),Shadbala Table (Bhava),Graha Shadbala Graph,Bhava Shadbala Graph".split(","); 
		significatorTitles = "Planets Position,Bhava Details,Planet Significator,Bhava Significator,Ruling Planets".split(",");
		panchangMenuItems = ("Day Details,Panchang Details,Planets Position,Chart,Important Times,Lagna Details,"
							+"Chowgadia Detials,Gauri Panchang,Hora Details").split(",");
		
		// The leading space on the first entry marks it as a caption: applyStyles trims it and
		// uses the default typeface with captionTextSize. The same marker is used in subBalaNames
		// and bhavaBalaNames.
		balaNames = (" Ochcha Bala,Saptavargaya Bala,Ojaygmarasyamsa Bala,Kendra Bala,Drekkana Bala,"
				   +"Dig Bala,Nathonnatha Bala,Paksha Bala,Thribhaga Bala,Abda Bala,Masa Bala,Vara Bala,"
				   +"Hora Bala,Ayana Bala,Yuddha Bala,Chesta Bala,Naisargeka Bala,Drik Bala,Ishta Bala,Kashta Bala").split(",");
		
		subBalaNames = (" Nathonnatha Bala,Paksha Bala,Thribhaga Bala,Abda Bala,Masa Bala,Vara Bala,"
			+"Hora Bala,Ayana Bala,Yuddha Bala").split(",");
		
		chartMenuItems = "Chart,Planets Position".split(",");
		
		bhavaBalaNames = " Bhavadipati Bala,Bhava Dig Bala,Bhavadrishti Bala".split(",");
		
		lunarMonthNames = ("Chaitra,Vaishakha,Jyaishtha,Ashadha,Shravana,Bhaadra,Ashwin,Kartika,"
			    			+"Margashirsha,Pausha,Magha,Phalguna").split(",");
		pakshaNames = "Sukla,Krishna".split(",");
		
		muhurtaNames = "Rahu Kalam,Yamagandam,Gulikai,Durmuhurtha-1,Durmuhurtha-2,Abhijit Muhurta".split(",");
		
		dayTimeLabel = "Day Time";
		nightTimeLabel = "Night Time";
		languageLabel = "Language";
		chartsStyleLabel = "Charts Style";
		
		induLagnaLabel = "Indu Lagna";
		vishaSoonyaRasisLabel = "Visha Soonya Rasis";
		vainasikaLabel = "Vainasika";
		mahaDasaAbbrev = "Md";
		
		yogiPointLabel = "Yogi Point";
		yogiStarLabel = "Yogi Star";
		yogiPlanetLabel = "Yogi Planet";
		duplicateYogiLabel = "Duplicate Yogi";
		avayogiPointLabel = "Avayogi Point";
		avayogiStarLabel = "Avayogi Star";
		avayogiPlanetLabel = "Avayogi Planet";
		
		// getYogaType returns one of these four by index, 0 to 3.
		yogaNames = "Amirth Yog,Siddha Yog,Marana Yog,Prabhalarishta Yog".split(",");
		amirthathiyogaLabel = "Amirthathiyoga";
		horraryNumberLabel = "Horrary No.";
		statusLabel = "Status";
		
		planetStates = "Debilited,EnSign,NuSign,FrSign,Ownsign,Exalted,Mul-Trine,Combust".split(",");
	}
	
	/**
	 * Runs the system ping command twice with a two-second wait and blocks the calling thread
	 * until it exits. An exit code of 0 gives true, and if starting or waiting on the process
	 * throws, the method returns true.
	 */
	public boolean isOnline(Context context, ConnectivityManager conMgr) {
		try {
			Process p1 = Runtime.getRuntime().exec("ping -c 2 -W 2 www.google.com");
			p1.waitFor();
			int exit = p1.exitValue();
			return (exit == 0);
		} 
		catch (IOException e) {}
		catch (InterruptedException ie) {}
		
		return true;
	}
	
	/**
	 * Reduces a longitude to its place within a 30-degree sign and splits it into truncated
	 * degrees, minutes and seconds. For example, 45.5 becomes 15.5 and gives "15:30:00" in full
	 * form. Java's % keeps the sign, so negative input gives negative parts.
	 */
	public String formatSignDegree(double degree, boolean fullVersion) {
		degree = degree % 30;
		int d, m, s;
		d = (int)degree;
		double f = degree-d;
		m = (int)(f*60);
		f = f*60-m;
		s = (int)(f*60);
		
		NumberFormat df =new DecimalFormat("00");
		
		String degreeText;
		
		if(fullVersion)
			degreeText = df.format(d)+":"+df.format(m)+":"+df.format(s);
		else {
			// The short form rounds on the seconds, for example 10.2597 gives m=15 and s=34, so it
			// prints "10:16". A minute of 60 then carries into the degrees.
			if(s >= 30)
				m++;
			
			if(m == 60) {
				d++;
				m = 0;
			}
			
			degreeText = df.format(d)+":"+df.format(m);
		}
			
		
		return degreeText;
	}
	
	/**
	 * Same split and rounding as formatSignDegree but without the reduction modulo 30, so 245.5
	 * gives "245:30".
	 */
	public String formatAbsoluteDegree(double degree, boolean fullVersion) {
		int d, m, s;
		d = (int)degree;
		double f = degree-d;
		m = (int)(f*60);
		f = f*60-m;
		s = (int)(f*60);
		
		NumberFormat df =new DecimalFormat("00");
		
		String degreeText;
		
		if(fullVersion)
			degreeText = df.format(d)+":"+df.format(m)+":"+df.format(s);
		else {
			if(s >= 30)
				m++;
			
			if(m == 60) {
				d++;
				m = 0;
			}
			
			degreeText = df.format(d)+":"+df.format(m);
		}
			
		
		return degreeText;
	}
	
	public String formatHourAmPm(double hour) {
		String sign = "";
		
		// Adds about half a minute (0.0083 h) so that truncating the minutes rounds them. Any
		// value past 24 after this gets a "+" prefix before being wrapped, so 25.5 shows as
		// "+01:30 AM".
		hour = hour+0.0083;
		if(hour > 24) {
			sign = sign+"+";
		}
		
		hour = hour%24;		
		
		int h, m;
		h = (int)hour;
		double f = hour%1;
		m = (int)(f*60);
		
		NumberFormat df = new DecimalFormat("00");
		String timeText;
		// Hours 12 to 23 are PM and hour 0 or 12 prints as 12. For example, 13.25 gives "01:15 PM"
		// and 0.0 gives "12:00 AM".
		if(h >= 12) {
			h = h%12;
			timeText = sign + df.format(h==0 ? 12 : h)+":"+df.format(m)+" PM";
		}
		else {
			timeText = sign + df.format(h==0 ? 12 : h)+":"+df.format(m)+" AM";
		}
		
		return timeText;
	}
	
	/**
	 * degree*3/10 counts steps of 10/3 degrees; mod 4 plus 1 gives a pada from 1 to 4. For
	 * example, 5 degrees gives 1.5, so pada 2, and 13.5 degrees gives 4.05, which wraps to pada 1.
	 */
	public int getPada(double degree) {
		return (int)((degree*3.0/10.0))%4 + 1;
	}
	
	public String getDasaLord(final double star) {
		// Multiplying by 0.075 divides by 13 1/3 degrees, giving the nakshatra index; mod 9 cycles
		// through the nine lords. For example, 100 degrees gives 7.5, so index 7, which is
		// "Saturn".
		int x = (int)(star*0.075);
		int y = x%9;
		return dasaLordNames[y];
	}
	
	public String getDasaLordShort(final double star) {
		int x = (int)(star*0.075);
		int y = x%9;
		return dasaLordShortNames[y];
	}
	
	public String getSignLord(final double degree, final boolean shortText) {
		// The degree must be in [0, 360), because 360 would give sign index 12, past both 12-entry
		// arrays. For example, 200 degrees gives sign 6, which maps to planet 6, "Venus".
		int x = (int)(degree/30);
		if(shortText) return planetShortNames[signLordIndex[x]];
		else return planetNames[signLordIndex[x]];
	}

	/**
	 * Splits a year count into whole years, months of 1/12 year and days of 30 per month, and
	 * omits any zero part. For example, 1.5 gives "1Yr 6Mn " and 0.125 gives "1Mn 15Day"; 0 gives
	 * an empty string.
	 */
	public String formatDuration(double years) {
		String text = "";
		int y, m, d;
		y = (int)years;
		double f = years-y;
		m = (int)(f*12);
		f = f*12-m;
		d = (int)(f*30);
		
		NumberFormat df =new DecimalFormat("##");
		if(y > 0) text = df.format(y)+yearAbbrev+" ";
		if(m > 0) text = text + df.format(m)+monthAbbrev+" ";
		if(d > 0) text = text + df.format(d)+dayLabel;
		
		return text;
	}

	/**
	 * The amount is multiplied by 365.25, so it counts years of 365.25 days, not days. For
	 * example, 1.5 becomes 547.875, which is added as 547 days and 21 hours; seconds are dropped.
	 * Negative input moves back in time because the casts truncate toward zero and % keeps the
	 * sign.
	 */
	public Date shiftDate(Date date, double days) {
		// A zero shift returns the same Date instance and not a copy.
		if(days==0) return date;
		double fp = days*365.25;
		
		fp = fp%1.0;
		int dd = (int)(days*365.25);
		double j = (fp*24.0);
		int hh = (int)j;
		j = j%1.0;
		int mm = (int)(j*60);
		
		// The Calendar uses the default time zone; Calendar.HOUR added here moves the time by
		// whole hours, just as HOUR_OF_DAY would.
		Calendar cal = GregorianCalendar.getInstance();
		cal.setTime(date);
		cal.add(Calendar.DAY_OF_MONTH, dd);
		cal.add(Calendar.HOUR, hh);
		cal.add(Calendar.MINUTE, mm);
		return cal.getTime();
	}
	
	/**
	 * Finds the nakshatra the same way as getDasaLord, takes the part of it not yet traversed (1
	 * minus the fraction), and scales that lord's dasaYears by it. For example, longitude 0 gives
	 * Ketu with k=1, so "7Yr ". Longitude 100 gives about half of Saturn's 19 years.
	 */
	public String formatDasaBalance(final double longitude) {
		double a = longitude*0.075;
		int x = (int)(a%9);
		double fraction = a%1;
		double k = 1-fraction;
		return formatDuration(k*dasaYears[x]);
	}
	
	public int getVikramSamvat(final Date date) {
		// Date.getYear counts from 1900, so 1900 is added back after shifting the date forward by
		// 56.7083 years of 365.25 days.
		return 1900+shiftDate(date, 56.7083).getYear();
	}
	
	public int getSakaSamvat(final Date date) {
		// Same as getVikramSamvat but shifts backward by 78.2775 years.
		return 1900+shiftDate(date, -78.2775).getYear();
	}

	public String getLunarMonth(Double sidTime, Double sunLongitude) {
		// The sidTime argument is used as the moon's longitude throughout.
		Double moonLongitude = sidTime;
		String lunarMonthText = "";
		// Takes this branch when the moon is behind the sun by less than 180 degrees; here the
		// difference is reduced by 1 before dividing.
		if((moonLongitude-sunLongitude)<0 && (moonLongitude-sunLongitude)>-180) {
			Double tithiDegree = 12.34703196347032;
			Double tithi = (moonLongitude-sunLongitude-1)/tithiDegree;
			double pada = (moonLongitude+tithi)%30;
			// For example, moon 100 and sun 150: tithi = -51/12.347..., about -4.13. So moon+tithi
			// is about 95.87, sign 3 plus 1 gives index 4, "Shravana". The remainder of about 5.87
			// adds no suffix.
			int monthIndex = ((int)((moonLongitude+tithi)/30)+1)%12;
			
			lunarMonthText = lunarMonthNames[monthIndex];
			// A suffix is added only when the shifted value falls within 1.7 degrees of either end
			// of a 30-degree span and lies below the moon's longitude.
			if(pada < 1.7 && (moonLongitude+tithi) < moonLongitude)
				lunarMonthText = lunarMonthText + " - 1";
			else if(pada > 28.3 && (moonLongitude+tithi) < moonLongitude)
				lunarMonthText = lunarMonthText + " - 2";
			
		}
		else {
			// When the sun is behind the moon, adding 360 makes the difference negative, so tithi
			// again pulls the longitude backward. With equal longitudes, tithi is 0 and the month
			// comes from the moon's own sign.
			if(sunLongitude < moonLongitude)
				sunLongitude = sunLongitude+360;
			
			Double tithiDegree = 12.34703196347032;
			Double tithi = (moonLongitude-sunLongitude)/tithiDegree;
			double pada = (moonLongitude+tithi)%30;
			int monthIndex = ((int)((moonLongitude+tithi)/30)+1)%12;
			
			lunarMonthText = lunarMonthNames[monthIndex];
			if(pada < 1.7 && (moonLongitude+tithi) < moonLongitude)
				lunarMonthText = lunarMonthText + " - 1";
			else if(pada > 28.3 && (moonLongitude+tithi) < moonLongitude)
				lunarMonthText = lunarMonthText + " - 2";
		}
		
		return lunarMonthText;
	}
	
	/**
	 * Thirty names: indices 0 to 14 end with Purnima and 15 to 29 repeat the cycle ending with
	 * Amavasya. Any index outside 0 to 29 gives an empty string, as do the other name lookups
	 * below for their own ranges.
	 */
	public String getTithiName(int tithiIndex) {
		String[] tithiList = "Pratipad,Dvitiya,Tritiya,Chaturthi,Panchami,Sashti,Saptami,Ashtami,Navami,Dasami,Ekadasi,Dvadasi,Trayodasi,Chaturdasi,Purnima,Pratipad,Dvitiya,Tritiya,Chaturthi,Panchami,Sashti,Saptami,Ashtami,Navami,Dasami,Ekadasi,Dvadasi,Trayodasi,Chaturdasi,Amavasya".split(",");
		
		String tithiName = "";
		if(tithiIndex>=0 && tithiIndex < 30) tithiName = tithiList[tithiIndex];
		
		return tithiName;
	}
	
	public String getYogaName(int yogaIndex) {
		String[] yogaList = "Viskumbha,Priti,Ayusman,Saubhagya,Sobhana,Atiganga,Sukarma,Dhriti,Sula,Ganda,Vriddhi,Dhruva,Vyaghata,Harshana,Vajra,Siddhi,Vyatipata,Variyan,Parigha,Siva,Siddha,Sadhya,Subha,Sukla,Brahma,Indra,Vaidhriti".split(",");
		
		String yogaName = "";
		if(yogaIndex >= 0 && yogaIndex < 27) yogaName = yogaList[yogaIndex];
		
		return yogaName;
	}
	
	public String getKaranaName(int karanaIndex) {
		String[] karanaList = "Kimstughna,Bava,Balava,Kaulava,Taitila,Gara,Vanij,Vishti,Sakuna,Chatushpada,Naga".split(",");
		
		String karanaName = "";
		if(karanaIndex >= 0 && karanaIndex < 11) karanaName = karanaList[karanaIndex];
		
		return karanaName;
	}
	
	/**
	 * Index 0 is Sunday, running to 6 for Saturday.
	 */
	public String getWeekdayName(int dayIndex) {
		String[] wdList = "Sunday,Monday,Tuesday,Wednesday,Thursday,Friday,Saturday".split(",");
		
		String wdName = "";
		if(dayIndex >= 0 && dayIndex < 7) wdName = wdList[dayIndex];
		
		return wdName;
	}
	
	public String getChowgadiaDayName(int index) {
		String[] nameList = "Udveg,Chal,Labh,Amrut,Kaal,Shubh,Rog".split(",");
		
		String name = "";
		if(index >= 0 && index < 7) name = nameList[index];
		
		return name;
	}
	
	/**
	 * The night list has eight names, so it accepts indices 0 to 7, while the day list stops at 6.
	 */
	public String getChowgadiaNightName(int index) {
		String[] nameList = "Udveg,Amrut,Rog,Labh,Shubh,Chal,Kaal,Vish".split(",");
		
		String name = "";
		if(index >= 0 && index < 8) name = nameList[index];
		
		return name;
	}
	
	/**
	 * Mode 0 opens astrosoft.jet and any other mode opens astrosoft1.jet, both in a folder named
	 * after the account under external storage. If the file is missing, a toast is shown through
	 * appContext and the method returns null, so callers must check the result and appContext must
	 * already be set.
	 */
	public SQLiteDatabase openAstroDatabase(String accountName, int mode) {
		File file;
		String pathName;
		SQLiteDatabase myDatabase = null;
		
		if(mode == 0)
			pathName = "/"+accountName+"/astrosoft.jet";
		else
			pathName = "/"+accountName+"/astrosoft1.jet";
				
		file = new File(Environment.getExternalStorageDirectory(), pathName);
		
		if(!file.exists()) Toast.makeText(appContext, "Data file not exist", Toast.LENGTH_LONG).show();
		else
		myDatabase = SQLiteDatabase.openOrCreateDatabase(file, null);

		return myDatabase;
	}
	
	// Ten digits from the MD5 digest of the name, grouped in pairs
	public String computeHashCode(String accountName) {
		// Twenty-entry digit table; an index from 0 to 19 picks one entry.
		String[] keys = "2 5 8 1 4 7 0 3 6 9 2 5 8 1 4 7 0 3 6 9".split(" ");
		MessageDigest mdName = null;
		try {
			mdName = MessageDigest.getInstance("MD5");
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		}
		
		// The digest takes only as many bytes of the default-charset encoding as the string has
		// characters.
		mdName.update(accountName.getBytes(), 0, accountName.length());
		
		byte[] mdbName = mdName.digest();
		int i ;
		int t1, t2, t3, t;
		t = 0;
		String hashCode = new String();
		// Each pass sums three consecutive signed digest bytes with the index wrapping modulo 16,
		// and t moves on by three each pass. So the windows start at 0, 3, 6, 9, 12, 15 (which
		// wraps to bytes 15, 0 and 1), 2, 5, 8 and 11.
		for(i=0; i < 10; i++) {
			t1 = mdbName[t++];
			t = t%16;
			t2 = t1+mdbName[t];
			t++;
			t = t%16;
			t3 = t2+mdbName[t];
			t++;
			t = t%16;
			// The sum ranges from -384 to 381, and % keeps its sign. The byte cast and & 0xff
			// bring it into 0 to 255 before %20 picks a key. For example, -10 becomes 246, which
			// gives keys[6]. A space follows every odd i, so the result ends with a space.
			hashCode = hashCode + keys[((byte)(t3%255) & 0xff)%20];
			if(i%2 > 0) hashCode = hashCode+" ";
		}

		return hashCode;
	}
	
	/*
	 * Device code from the two given strings and the build properties
	 */
	public String computeDeviceCode(String Mac, String Wifi) {
		// "23" followed by 13 digits, each the length of one Build property mod 10, making a
		// 15-character string that is hashed as the third input.
		String facode = "23"+Build.BOARD.length()%10+Build.BRAND.length()%10+Build.CPU_ABI.length()%10+
				Build.DEVICE.length()%10+Build.DISPLAY.length()%10+Build.HOST.length()%10+
				Build.ID.length()%10+Build.MANUFACTURER.length()%10+Build.MODEL.length()%10+
				Build.PRODUCT.length()%10+Build.TAGS.length()%10+Build.TYPE.length()%10+
				Build.USER.length()%10;
		
		// Twenty-entry digit table shared by all three digests; an index from 0 to 19 picks one
		// entry.
		String[] cl1 = "9 2 5 8 1 4 7 0 3 6 9 2 5 8 1 4 7 0 3 6".split(" ");
		MessageDigest md5 = null;
		try {
			md5 = MessageDigest.getInstance("MD5");
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		}
		
		// Each of the three inputs gets its own fresh MD5 instance, so the digests do not mix.
		md5.update(Mac.getBytes());
		byte[] digest = md5.digest();
		
		md5 = null;
		try {
			md5 = MessageDigest.getInstance("MD5");
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		}
		
		md5.update(Wifi.getBytes());
		byte[] digest12 = md5.digest();
		
		md5 = null;
		try {
			md5 = MessageDigest.getInstance("MD5");
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		}
		
		md5.update(facode.getBytes());
		byte[] digest22 = md5.digest();
		
		int t1, t2, t3;
		int i;
		int w = 0;
		
		String deviceCode ="";
		String f1, f2, f3;
		f1 = "";
		f2 = "";
		f3 = "";
		
		// Four digits per digest, each from the sum of four consecutive bytes
		for(i=0; i<4; i++) {
			// w advances by four per pass, so the four passes use all 16 bytes of each digest
			// exactly once.
			t1 = digest[w];
			t2 = digest12[w];
			t3 = digest22[w];
			w++;
			t1 = t1+digest[w];
			t2 = t2+digest12[w];
			t3 = t3+digest22[w];
			w++;
			t1 = t1+digest[w];
			t2 = t2+digest12[w];
			t3 = t3+digest22[w];
			w++;
			t1 = t1+digest[w];
			t2 = t2+digest12[w];
			t3 = t3+digest22[w];
			w++;
			
			t1 = t1%255;

			t2 = t2%255;
			
			t3 = t3%255;
			
			// A sum of four signed bytes lies between -512 and 508. After %255 and this correction
			// it lies in 0 to 254, so the byte cast with & 0xff gives back the same value before
			// %20.
			t1 = t1 < 0 ? t1+255 : t1;
			t2 = t2 < 0 ? t2+255 : t2;
			t3 = t3 < 0 ? t3+255 : t3;
			
			f1 = f1 + cl1[((byte)t1 & 0xff)%20];
			f2 = f2 + cl1[((byte)t2 & 0xff)%20];
			f3 = f3 + cl1[((byte)t3 & 0xff)%20];
		}
		
		deviceCode = "";
		
		// Interleaves the three four-digit strings as f1 f2 f3 per position, with spaces after the
		// fifth and tenth characters. The result is twelve digits in three groups of four, such as
		// a0b0c0a1 b1c1a2b2 c2a3b3c3.
		for(i=0; i<4; i++) {
			deviceCode = deviceCode+f1.charAt(i);
			if(i==1) deviceCode = deviceCode+" ";
			deviceCode = deviceCode+f2.charAt(i);
			if(i==2) deviceCode = deviceCode+" ";
			deviceCode = deviceCode+f3.charAt(i);
		}

		return deviceCode.toUpperCase();
	}
	
	/*
	 * Common check digit
	 */
	public String computeCheckDigit(String accountName) {
		String[] keys = "2 5 8 1 4 7 0 3 6 9 2 5 8 1 4 7 0 3 6 9".split(" ");
		MessageDigest mdName = null;
		try {
			mdName = MessageDigest.getInstance("MD5");
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		}
		
		// Hashes the name exactly as computeHashCode does, so both derive their digits from the
		// same digest.
		mdName.update(accountName.getBytes(), 0, accountName.length());
		
		byte[] mdbName = mdName.digest();
		int i ;
		int t=0;
		String hashCode;
		// Adds all 16 signed digest bytes, so t lies between -2048 and 2032. For example, t=-300
		// gives -45 after %255, which the byte cast and & 0xff turn into 211, and 211%20 picks
		// keys[11].
		for(i=0; i < mdbName.length; i++) {
			t = t+mdbName[i];
		}
		
		hashCode = "";
		hashCode = hashCode+keys[((byte)(t%255) & 0xff)%20];

		return hashCode;
	}
	
	// Apply text styles and column widths to the text views of a table
	public void applyStyles(int[] columnWidths, ViewGroup root) {
		// Walks the tree depth first; the index i is the child's position inside its own parent,
		// so the ith cell of every row gets columnWidths[i]. The array needs at least as many
		// entries as the widest row has children.
		for(int i=0; i < root.getChildCount(); i++) {
			if(root.getChildAt(i) instanceof ViewGroup) {
				applyStyles(columnWidths, (ViewGroup)root.getChildAt(i));
			}
			else if(root.getChildAt(i) instanceof TextView) {
				TextView tv = (TextView)root.getChildAt(i);
				if(tv.getText().toString().length() > 0) {
					// A leading space marks a caption cell, as in balaNames. The space is trimmed,
					// and the cell uses the default typeface with captionTextSize; other text gets
					// the instance typeface and normalTextSize. Empty cells keep their style but
					// still get a width.
					if(Character.isSpace(tv.getText().toString().charAt(0))) {
						tv.setText(tv.getText().toString().trim());
						tv.setTypeface(Typeface.DEFAULT);
						tv.setTextSize(captionTextSize);
					}
					else {
						tv.setTypeface(typeface);
						tv.setTextSize(normalTextSize);
					}
				}
				// LinearLayout params suit parents such as TableRow, which extends LinearLayout;
				// the 5x5 size is replaced at once by the column width and WRAP_CONTENT height.
				LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(5, 5);
				layoutParams.width = columnWidths[i];
				layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
				tv.setLayoutParams(layoutParams);
			}
		}
	}
	
	/**
	 * Differs from applyStyles only for its direct TextView children: all non-empty text gets
	 * captionTextSize, and the leading space still decides the typeface. Nested groups are passed
	 * to applyStyles.
	 */
	public void applyStylesAlt(int[] columnWidths, ViewGroup root) {
		for(int i=0; i < root.getChildCount(); i++) {
			if(root.getChildAt(i) instanceof ViewGroup) {
				applyStyles(columnWidths, (ViewGroup)root.getChildAt(i));
			}
			else if(root.getChildAt(i) instanceof TextView) {
				TextView tv = (TextView)root.getChildAt(i);
				if(tv.getText().toString().length() > 0) {
					if(Character.isSpace(tv.getText().toString().charAt(0))) {
						tv.setText(tv.getText().toString().trim());
						tv.setTypeface(Typeface.DEFAULT);
					}
					else {
						tv.setTypeface(typeface);
					}
					tv.setTextSize(captionTextSize);
				}
				LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(5, 5);
				layoutParams.width = columnWidths[i];
				layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
				tv.setLayoutParams(layoutParams);
			}
		}
	}
	
	public void applyTextStyle(TextView ... controls) {
		for(TextView tv : controls) {
			tv.setTypeface(typeface);
			tv.setTextSize(normalTextSize);
		}
	}
	
	/**
	 * Three points smaller than normal text and grey; for example, 14 becomes 11.
	 */
	public void applyDimmedStyle(TextView ... controls) {
		for(TextView tv : controls){
			tv.setTypeface(typeface);
			tv.setTextSize(normalTextSize-3);
			tv.setTextColor(Color.GRAY);
		}
	}
	
	/**
	 * Indices 3, 7 and 11 (every sign with index mod 4 equal to 3) give 0; 4, 6 and 8 give 1; 0, 2
	 * and 9 give 2; and 1, 5 and 10 give 3. The result indexes getVarnaName, so Leo (4) gives
	 * "Kshtriya".
	 */
	public int getVarnaCode(int rasiIndex) {
		int varnaCode = 2;
		if(rasiIndex%4 == 3) varnaCode = 0;
		else if(rasiIndex == 4 || rasiIndex == 6 || rasiIndex == 8) varnaCode=1;
		else if(rasiIndex == 0 || rasiIndex == 2 || rasiIndex == 9) varnaCode=2;
		else varnaCode = 3;
		return varnaCode;
	}
	
	public String getVarnaName(int varnaCode) {
		String[] varnaList = "Brahman,Kshtriya,Vaishya,Shudra".split(",");
		return varnaList[varnaCode];
	}
	
	/**
	 * One entry per 15 degrees, so the longitude must be in [0, 360) to stay within the 24
	 * entries. For example, 100 degrees gives entry 6, which is 4. Results range from 0 to 4.
	 */
	public int getGanaIndex(double longitude) {
		int[] ganaIndex = {0,0,0,0,1,1,4,2,3,3,1,1,1,1,4,4,1,0,0,2,1,1,2,2};
		return ganaIndex[(int)(longitude/15.0)];
	}
	
	public String getYoniGroupName(int yoniIndex) {
		String[] nameList = "Chatuspad,Manav,Jalchar,Vanchar,Keet".split(",");
		return nameList[yoniIndex];
	}
	
	/**
	 * Maps 27 indices to animal indices from 0 to 13, matching the 14 names in getYoniAnimalName.
	 */
	public int getYoniIndex(int xYoniIndex) {
		int[] yoniList = {0,1,2,3,3,4,5,2,5,6, 6,7,8,9,8,9,10,10,4,11, 12,11,13,0,13,7,1};
		return yoniList[xYoniIndex];
	}
	
	public String getYoniAnimalName(int yoniIndex) {
		String[] animalList = "Ashwa,Gaja,Mesha,Sarpa,Shwan,Viddal,Mooshak,Gau,Mahisha,Vyaagra,Mrigashira,Vanaraa,Nakula,Simha".split(",");
		return animalList[yoniIndex];
	}
	
	/**
	 * Maps 27 indices to 0, 1 or 2, which getGanaName turns into one of its three names.
	 */
	public int getGanaCode(int ganaIndex) {
		int[] ganaList = {0,1,2,1,0,1,0,0,     2,2,1,1,0,2,0,2,0,2,2,     1,1,0,2,2,1,1,0};
		return ganaList[ganaIndex];
	}
	
	public String getGanaName(int ganaCode) {
		String[] ganaList = "Deva,Manushya,Rakshash".split(",");
		return ganaList[ganaCode];
	}
	
	/**
	 * The codes follow the repeating pattern 0,1,2,2,1,0 over all 27 entries, each a valid index
	 * for getNadiName.
	 */
	public int getNadiCode(int nadiIndex) {
		int[] nadiList = {0,1,2,2,1,0,0,1,2,2,	1,0,0,1,2,2,1,0,0,1,	2,2,1,0,0,1,2};
		return nadiList[nadiIndex];
	}
	
	public String getNadiName(int nadiCode) {
		String[] nadiList = "Adya,Madhya,Antya".split(",");
		return nadiList[nadiCode];
	}
	
	/**
	 * The values rise from 0 to 4 and fall back to 0 in three runs of nine, each a valid index for
	 * getBodyPartName.
	 */
	public int getBodyPartIndex(int yoniIndex) {
		int[] partList = {0,1,2,3,4,3,2,1,0,0,	1,2,3,4,3,2,1,0,0,1,	2,3,4,3,2,1,0};
		return partList[yoniIndex];
	}
	
	public String getBodyPartName(int partIndex) {
		String[] partList = "Pada,Kati,Udara,Kanta,Siro".split(",");
		return partList[partIndex];
	}
	
	/**
	 * Most entries pair in both directions, for example 0 maps to 17 and 17 maps to 0.
	 */
	public int getVedhaStarIndex(int starIndex) {
		int[] vedhaStars = {17,16,15,14,13,	21,20,19,18,26,	25,24,23,4,3,	2,1,0,8,7,	6,5,4,12,11,	10,9};
		return vedhaStars[starIndex];
	}
	
	public String getRasiPairLabel(int houseIndex) {
		String rasiPair = "";
		// houseIndex 0 to 13 gives ri 1 to 14 and selects a pair; any other value gives an empty
		// string. For example, houseIndex 0 gives "Libra, Capricorn" and 13 gives four names.
		int ri = (houseIndex+1)%15;
		if(ri == 1 || ri == 12) rasiPair = rasiNames[6]+commaSeparator+rasiNames[9];
		else if(ri == 2 || ri == 11) rasiPair = rasiNames[8]+commaSeparator+rasiNames[11];
		else if(ri == 3) rasiPair = rasiNames[9]+commaSeparator+rasiNames[4];
		else if(ri == 4) rasiPair = rasiNames[10]+commaSeparator+rasiNames[1];
		else if(ri == 5 || ri == 8) rasiPair = rasiNames[2]+commaSeparator+rasiNames[5];
		else if(ri == 6) rasiPair = rasiNames[0]+commaSeparator+rasiNames[4];
		else if(ri == 7) rasiPair = rasiNames[8]+commaSeparator+rasiNames[3];
		else if(ri == 9 || ri == 10) rasiPair = rasiNames[4]+commaSeparator+rasiNames[7];
		else if(ri == 13) rasiPair = rasiNames[1]+commaSeparator+rasiNames[4];
		else if(ri == 14) rasiPair = rasiNames[2]+commaSeparator+rasiNames[5]+
									 commaSeparator+rasiNames[8]+commaSeparator+rasiNames[11];
		
		// Adds a space after each separator for display.
		rasiPair = rasiPair.replace(commaSeparator, commaSeparator+" ");
		return rasiPair;
	}
	
	/**
	 * Picks a yogaNames index from a table with rows for srIndex 0 to 6 and 27 asIndex columns.
	 * One column gives 3, some give 2 or 0, and the rest give 1. Any srIndex outside 0 to 6 gives
	 * "Siddha Yog"; for example, srIndex 0 with asIndex 1 gives "Prabhalarishta Yog".
	 */
	public String getYogaType(int srIndex, int asIndex) {
		int yogaIndex = 2;
		
		if(srIndex == 0) {
			if(asIndex == 1) yogaIndex = 3;
			else if(asIndex == 9 || asIndex == 15 || asIndex == 16
					|| asIndex == 17 || asIndex == 22) yogaIndex = 2;
			else if(asIndex == 11 || asIndex == 12 || asIndex == 18
				|| asIndex == 20 || asIndex == 21 
				|| asIndex == 25 || asIndex == 26) yogaIndex = 0;
			else yogaIndex = 1;
		}	
		else if(srIndex == 1) {
			if(asIndex == 13) yogaIndex = 3;
			else if(asIndex == 2 || asIndex == 9 || asIndex == 15
					|| asIndex == 20 || asIndex == 24) yogaIndex = 2;
			else if(asIndex == 3 || asIndex == 4 || asIndex == 6
				|| asIndex == 14 || asIndex == 21) yogaIndex = 0;
			else yogaIndex = 1;
		}
		else if(srIndex == 2) {
			if(asIndex == 20) yogaIndex = 3;
			else if(asIndex == 5 || asIndex == 15 || asIndex == 23
					|| asIndex == 24) yogaIndex = 2;
			else if(asIndex == 3 || asIndex == 11 || asIndex == 18
				|| asIndex == 25) yogaIndex = 0;
			else yogaIndex = 1;
		}
		else if(srIndex == 3) {
			if(asIndex == 22) yogaIndex = 3;
			else if(asIndex == 0 || asIndex == 12 || asIndex == 18
					|| asIndex == 26) yogaIndex = 2;
			else if(asIndex == 2 || asIndex == 10 || asIndex == 11
				|| asIndex == 19 || asIndex == 20
				|| asIndex == 24) yogaIndex = 0;
			else yogaIndex = 1;
		}
		else if(srIndex == 4) {
			if(asIndex == 17) yogaIndex = 3;
			else if(asIndex == 2 || asIndex == 3 || asIndex == 4
					|| asIndex == 5 || asIndex == 11
					|| asIndex == 23) yogaIndex = 2;
			else if(asIndex == 0 || asIndex == 6 || asIndex == 7
				|| asIndex == 9 || asIndex == 14) yogaIndex = 0;
			else yogaIndex = 1;
		}
		else if(srIndex == 5) {
			if(asIndex == 19) yogaIndex = 3;
			else if(asIndex == 3 || asIndex == 7 || asIndex == 8
					|| asIndex == 9 || asIndex == 17
					|| asIndex == 21) yogaIndex = 2;
			else if(asIndex == 0 || asIndex == 12 || asIndex == 18
				|| asIndex == 26) yogaIndex = 0;
			else yogaIndex = 1;
		}
		else if(srIndex == 6) {
			if(asIndex == 26) yogaIndex = 3;
			else if(asIndex == 8 || asIndex == 11 || asIndex == 12
					|| asIndex == 13 || asIndex == 24) yogaIndex = 2;
			else if(asIndex == 2 || asIndex == 3 || asIndex == 9
				|| asIndex == 14 || asIndex == 23) yogaIndex = 0;
			else yogaIndex = 1;
		}
		else yogaIndex = 1;
		
		return yogaNames[yogaIndex];
	}
	
	/**
	 * Maps any value above -360 into [0, 360): -30 gives 330 and 400 gives 40. Values of -360 or
	 * less stay negative because % keeps the sign.
	 */
	public double normalizeDegree(double dvalue) {
		double t = dvalue + 360.0;
		return t%360;
	}
	
	/**
	 * Only 1, 2 and 3 have titles; any other index gives an empty string.
	 */
	public String getReportTitle(int accountIndex) {
		String title = "";
		if(accountIndex == 1) title = "HOROSCOPE";
		else if(accountIndex == 2) title = "MARRIAGE MATCHING";
		else if(accountIndex == 3) title = "PANCHANG";
		
		return title;
	}
}
