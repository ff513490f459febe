/*
 * Stand-in for an outside ephemeris library (no Java port of it on Maven Central): the same engine as a.ak
 * under other names. Sidereal mode, body positions and house cusps, each handed on to a.ak.
 */
package ephemeris;

import a.ak;

public class Ephemeris {

    private final ak core = new ak();

    /** Sidereal mode: 1 Lahiri, 3 Raman, 5 Krishnamurti, any other Fagan/Bradley. */
    public void setSiderealMode(int mode, double t0, double ayanT0) {
        core.a(mode, t0, ayanT0);
    }

    /** Apparent longitude (xx[0], degrees) and its speed per day (xx[3]) of a body at a Julian day (UT); see a.ak. */
    public int calculate(double jdUt, int ipl, int iflag, double[] xx, StringBuffer serr) {
        return core.a(jdUt, ipl, iflag, xx, serr);
    }

    /** Placidus cusps in cusp[1..12] at a Julian day (UT), latitude and longitude in degrees; see a.ak. */
    public int calcHouses(double jdUt, int iflag, double geolat, double geolon, int hsys, double[] cusp, double[] ascmc) {
        return core.a(jdUt, iflag, geolat, geolon, hsys, cusp, ascmc);
    }
}
