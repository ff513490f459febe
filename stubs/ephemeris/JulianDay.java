/*
 * Stand-in for an outside ephemeris library (no Java port of it on Maven Central): Julian day of a Gregorian
 * date and hour (UT), handed on to a.s.
 */
package ephemeris;

import a.s;

public class JulianDay {

    public static double fromDate(int year, int month, int day, double hour) {
        return s.a(year, month, day, hour);
    }
}
