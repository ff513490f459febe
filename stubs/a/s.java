/*
 * Stand-in for part of an outside ephemeris library (no Java port of it on Maven Central): Julian day of a
 * calendar date and hour (UT), and the java.util.Date of a Julian day. The rest of the engine is a.ak.
 */
package a;

import java.util.Date;

public class s {

    /** Julian day of a Gregorian date, hour of day in decimal hours (UT). */
    public static double a(int year, int month, int day, double hour) {
        return a(year, month, day, hour, true);
    }

    /** Julian day of a date, Gregorian when gregorian is true, else Julian calendar (Meeus, ch. 7). */
    public static double a(int year, int month, int day, double hour, boolean gregorian) {
        if (month <= 2) {
            year -= 1;
            month += 12;
        }
        int b = 0;
        if (gregorian) {
            int c = (int) Math.floor(year / 100.0);
            b = 2 - c + (int) Math.floor(c / 4.0);
        }
        return Math.floor(365.25 * (year + 4716)) + Math.floor(30.6001 * (month + 1)) + day + b - 1524.5
                + hour / 24.0;
    }

    /** The instant of a Julian day (UT). */
    public static Date b(double jd) {
        return new Date(Math.round((jd - 2440587.5) * 86400000.0));
    }
}
