/*
 * Stand-in for an outside ephemeris library (no Java port of it on Maven Central), written from the calls the
 * app makes; it is the one core behind the three names the app uses (a.ak, ephemeris.Ephemeris, engine.Ephemeris).
 * Does: sidereal mode and mean ayanamsa, apparent geocentric ecliptic longitudes of date with daily speed for
 * Sun, Moon, Mercury..Pluto, mean and true lunar node, Placidus cusps, next Sun/Moon rise and set.
 * The Moon series (ELP2000-82B) and the heliocentric planet series (VSOP87, Pluto) come from novaforjava
 * (LGPL-3.0), all in the J2000 ecliptic frame. The rest follows published formulas (Meeus, Astronomical
 * Algorithms): delta-T (Espenak and Meeus polynomials), nutation (short IAU 1980 series), mean obliquity,
 * precession (IAU 1976), sidereal time, light-time and aberration, Placidus cusps by semi-arcs,
 * rise and set of the upper limb with 34' of refraction at 1010 mbar, 10 C. Speeds are central differences.
 */
package a;

import net.sourceforge.novaforjava.api.LnHelioPosn;
import net.sourceforge.novaforjava.api.LnRectPosn;
import net.sourceforge.novaforjava.solarsystem.Earth;
import net.sourceforge.novaforjava.solarsystem.Jupiter;
import net.sourceforge.novaforjava.solarsystem.Lunar;
import net.sourceforge.novaforjava.solarsystem.Mars;
import net.sourceforge.novaforjava.solarsystem.Mercury;
import net.sourceforge.novaforjava.solarsystem.Neptune;
import net.sourceforge.novaforjava.solarsystem.Pluto;
import net.sourceforge.novaforjava.solarsystem.Saturn;
import net.sourceforge.novaforjava.solarsystem.Uranus;
import net.sourceforge.novaforjava.solarsystem.Venus;

public class ak {

    private static final double DEG = Math.PI / 180.0;
    private static final double J2000 = 2451545.0;
    /** Light time for one astronomical unit, in days. */
    private static final double LIGHT_AU = 0.0057755183;
    private static final double EPS_J2000 = 23.4392911;
    private static final double AU_KM = 149597870.7;
    /** Half the time step, in days, of the central differences for the speeds. */
    private static final double SPEED_STEP = 0.001;

    private int sidMode;

    /** Sidereal mode: 1 Lahiri, 3 Raman, 5 Krishnamurti, any other Fagan/Bradley. The two numbers are not used. */
    public void a(int mode, double t0, double ayanT0) {
        sidMode = mode;
    }

    /** Mean ayanamsa (no nutation) in degrees at a Julian day (UT). */
    public double b(double jdUt) {
        // value of each mode at its epoch, moved along the ecliptic by the general precession in longitude
        double value, epoch;
        switch (sidMode) {
            case 1: // Lahiri: 23 15' 00.658" at 1956-03-21 0h TT with nutation, taken off here
                epoch = 2435553.5;
                value = 23.0 + 15.0 / 60 + 0.658 / 3600 - nutation(epoch)[0];
                break;
            case 3: // Raman (value at J2000.0 taken from a chart of the original engine, 1991-03-10)
                value = 22.410798;
                epoch = J2000;
                break;
            case 5: // Krishnamurti (the same way)
                value = 23.760247;
                epoch = J2000;
                break;
            default: // Fagan/Bradley: synetic vernal point 5 57' 28.64" at B1950.0
                value = 24.0 + 2.0 / 60 + 31.36 / 3600;
                epoch = 2433282.42345905;
                break;
        }
        return value + (precessionInLongitude(jdUt) - precessionInLongitude(epoch)) / 3600.0;
    }

    /**
     * Position of a body at a Julian day (UT): ipl 0 Sun, 1 Moon, 2 Mercury, 3 Venus, 4 Mars, 5 Jupiter, 6 Saturn,
     * 7 Uranus, 8 Neptune, 9 Pluto, 10 mean node, 11 true node. xx[0..2] apparent geocentric ecliptic longitude,
     * latitude (degrees, true equinox of date) and distance (AU), xx[3..5] their speeds per day. iflag is not used.
     */
    public int a(double jdUt, int ipl, int iflag, double[] xx, StringBuffer serr) {
        if (ipl < 0 || ipl > 11) {
            serr.append("illegal planet number ").append(ipl);
            return -1;
        }
        double jde = jdUt + deltaT(jdUt) / 86400.0;
        // the position is the mean of the two taken for the speed (off by far less than 0.01")
        double h = SPEED_STEP;
        double[] pm = polar(ipl, jde - h);
        double[] pp = polar(ipl, jde + h);
        xx[0] = norm360(pm[0] + norm180(pp[0] - pm[0]) / 2);
        xx[1] = (pm[1] + pp[1]) / 2;
        xx[2] = (pm[2] + pp[2]) / 2;
        xx[3] = norm180(pp[0] - pm[0]) / (2 * h);
        xx[4] = (pp[1] - pm[1]) / (2 * h);
        xx[5] = (pp[2] - pm[2]) / (2 * h);
        return iflag;
    }

    /**
     * Placidus cusps (tropical, true equinox of date) at a Julian day (UT) for latitude (north +) and longitude
     * (east +): cusp[1..12], cusp[1] the ascendant; ascmc[0] ascendant, [1] midheaven, [2] local sidereal time in degrees.
     * iflag and hsys are not used (only Placidus; where it cannot be formed, near the poles, Porphyry).
     */
    public int a(double jdUt, int iflag, double geolat, double geolon, int hsys, double[] cusp, double[] ascmc) {
        double jde = jdUt + deltaT(jdUt) / 86400.0;
        double[] nut = nutation(jde);
        double eps = (meanObliquity(jde) + nut[1]) * DEG;
        double armc = norm360(siderealTime(jdUt, nut, eps) + geolon);
        double ra = armc * DEG;
        double phi = geolat * DEG;
        double mc = norm360(Math.atan2(Math.sin(ra), Math.cos(ra) * Math.cos(eps)) / DEG);
        double asc = norm360(Math.atan2(Math.cos(ra), -(Math.sin(ra) * Math.cos(eps) + Math.tan(phi) * Math.sin(eps))) / DEG);
        cusp[1] = asc;
        cusp[10] = mc;
        double c11 = placidus(armc, phi, eps, 1.0 / 3, true);
        double c12 = placidus(armc, phi, eps, 2.0 / 3, true);
        double c2 = placidus(armc, phi, eps, 2.0 / 3, false);
        double c3 = placidus(armc, phi, eps, 1.0 / 3, false);
        if (Double.isNaN(c11 + c12 + c2 + c3)) {
            double q = norm360(asc - mc);
            c11 = mc + q / 3;
            c12 = mc + 2 * q / 3;
            q = norm360(mc + 180 - asc);
            c2 = asc + q / 3;
            c3 = asc + 2 * q / 3;
        }
        cusp[11] = norm360(c11);
        cusp[12] = norm360(c12);
        cusp[2] = norm360(c2);
        cusp[3] = norm360(c3);
        for (int i = 4; i <= 9; i++)
            cusp[i] = norm360(cusp[(i + 5) % 12 + 1] + 180);
        ascmc[0] = asc;
        ascmc[1] = mc;
        ascmc[2] = armc;
        return 0;
    }

    /**
     * Next rise (rsmi without bit 2) or set (rsmi 2) of the Sun (ipl 0) or the Moon (ipl 1) after jdUt, for
     * geopos {longitude east +, latitude north +, height}: upper limb on the horizon, refraction 34' scaled to
     * atpress (mbar, 0 = 1013.25) and attemp (Celsius) as in Meeus 16.
     * The Julian day (UT) goes into tret.a; returns 0, or -2 when there is none within three days.
     */
    public int a(double jdUt, int ipl, StringBuffer starname, int epheflag, int rsmi, double[] geopos,
                 double atpress, double attemp, b tret, StringBuffer serr) {
        boolean set = (rsmi & 2) != 0;
        double refraction = 34.0 / 60.0 * (atpress == 0 ? 1013.25 : atpress) / 1010.0 * 283.0 / (273.0 + attemp);
        double step = 1.0 / 24;
        double t0 = jdUt;
        double f0 = altitudeAboveHorizon(ipl, t0, geopos, refraction);
        for (int i = 0; i < 72; i++) {
            double t1 = t0 + step;
            double f1 = altitudeAboveHorizon(ipl, t1, geopos, refraction);
            if (set ? (f0 >= 0 && f1 < 0) : (f0 < 0 && f1 >= 0)) {
                for (int k = 0; k < 25; k++) {
                    double tm = (t0 + t1) / 2;
                    double fm = altitudeAboveHorizon(ipl, tm, geopos, refraction);
                    if ((fm < 0) == (f0 < 0)) {
                        t0 = tm;
                        f0 = fm;
                    } else {
                        t1 = tm;
                    }
                }
                tret.a = (t0 + t1) / 2;
                return 0;
            }
            t0 = t1;
            f0 = f1;
        }
        serr.append("no rise or set within three days");
        return -2;
    }

    // ---- positions ----

    /** Apparent longitude, latitude (degrees, true equinox of date) and distance (AU) at a dynamical Julian day. */
    private double[] polar(int ipl, double jde) {
        double dpsi = nutation(jde)[0];
        if (ipl == 10) {
            double t = (jde - J2000) / 36525.0;
            double node = 125.0445479 - 1934.1362891 * t + 0.0020754 * t * t + t * t * t / 467441.0
                    - t * t * t * t / 60616000.0;
            return new double[]{norm360(node + dpsi), 0.0, 0.0};
        }
        if (ipl == 11) {
            // osculating node: the line where the plane of the Moon's position and velocity meets the ecliptic
            double h = SPEED_STEP;
            double[] r = moon(jde);
            double[] rm = moon(jde - h);
            double[] rp = moon(jde + h);
            double[] v = {rp[0] - rm[0], rp[1] - rm[1], rp[2] - rm[2]};
            double nx = r[1] * v[2] - r[2] * v[1];
            double ny = r[2] * v[0] - r[0] * v[2];
            return new double[]{norm360(Math.atan2(nx, -ny) / DEG + dpsi), 0.0, 0.0};
        }
        double[] v = ipl == 1 ? moon(jde) : planet(ipl, jde);
        double lon = norm360(Math.atan2(v[1], v[0]) / DEG + dpsi);
        double lat = Math.atan2(v[2], Math.hypot(v[0], v[1])) / DEG;
        double dist = Math.sqrt(v[0] * v[0] + v[1] * v[1] + v[2] * v[2]);
        return new double[]{lon, lat, dist};
    }

    /** Geocentric Moon, mean ecliptic and equinox of date, in AU. */
    private double[] moon(double jde) {
        LnRectPosn r = new LnRectPosn();
        Lunar.ln_get_lunar_geo_posn(jde, r, 0);
        return toDate(new double[]{r.X / AU_KM, r.Y / AU_KM, r.Z / AU_KM}, jde);
    }

    /**
     * Geocentric Sun or planet, mean ecliptic and equinox of date, in AU, corrected for light-time and
     * aberration together: the body and the Earth both taken at the time the light left the body.
     */
    private double[] planet(int ipl, double jde) {
        double[] earth = helio(-1, jde);
        double tau = 0;
        double[] body = new double[3];
        for (int i = 0; i < 3; i++) {
            body = helio(ipl, jde - tau);
            tau = LIGHT_AU * Math.sqrt(sq(body[0] - earth[0]) + sq(body[1] - earth[1]) + sq(body[2] - earth[2]));
        }
        earth = helio(-1, jde - tau);
        return toDate(new double[]{body[0] - earth[0], body[1] - earth[1], body[2] - earth[2]}, jde);
    }

    /** Heliocentric rectangular coordinates (AU, J2000 ecliptic) of the Earth (-1), Sun (0) or a planet. */
    private static double[] helio(int ipl, double jde) {
        if (ipl == 0)
            return new double[3];
        LnHelioPosn p = new LnHelioPosn();
        switch (ipl) {
            case 2: Mercury.ln_get_mercury_helio_coords(jde, p); break;
            case 3: Venus.ln_get_venus_helio_coords(jde, p); break;
            case 4: Mars.ln_get_mars_helio_coords(jde, p); break;
            case 5: Jupiter.ln_get_jupiter_helio_coords(jde, p); break;
            case 6: Saturn.ln_get_saturn_helio_coords(jde, p); break;
            case 7: Uranus.ln_get_uranus_helio_coords(jde, p); break;
            case 8: Neptune.ln_get_neptune_helio_coords(jde, p); break;
            case 9: Pluto.ln_get_pluto_helio_coords(jde, p); break;
            default: Earth.ln_get_earth_helio_coords(jde, p); break;
        }
        double l = p.L * DEG, b = p.B * DEG;
        return new double[]{p.R * Math.cos(b) * Math.cos(l), p.R * Math.cos(b) * Math.sin(l), p.R * Math.sin(b)};
    }

    /** J2000 ecliptic to mean ecliptic of date: to the J2000 equator, precession (IAU 1976), back to the ecliptic. */
    private static double[] toDate(double[] v, double jde) {
        double e = EPS_J2000 * DEG;
        double x = v[0];
        double y = v[1] * Math.cos(e) - v[2] * Math.sin(e);
        double z = v[1] * Math.sin(e) + v[2] * Math.cos(e);
        double t = (jde - J2000) / 36525.0;
        double zeta = (2306.2181 * t + 0.30188 * t * t + 0.017998 * t * t * t) / 3600.0 * DEG;
        double zz = (2306.2181 * t + 1.09468 * t * t + 0.018203 * t * t * t) / 3600.0 * DEG;
        double theta = (2004.3109 * t - 0.42665 * t * t - 0.041833 * t * t * t) / 3600.0 * DEG;
        double u = x * Math.cos(zeta) - y * Math.sin(zeta);
        double w = y * Math.cos(zeta) + x * Math.sin(zeta);
        double bb = Math.cos(theta) * u - Math.sin(theta) * z;
        double cc = Math.sin(theta) * u + Math.cos(theta) * z;
        x = bb * Math.cos(zz) - w * Math.sin(zz);
        y = w * Math.cos(zz) + bb * Math.sin(zz);
        z = cc;
        e = meanObliquity(jde) * DEG;
        return new double[]{x, y * Math.cos(e) + z * Math.sin(e), -y * Math.sin(e) + z * Math.cos(e)};
    }

    // ---- houses ----

    /** Placidus cusp at fraction f of the diurnal semi-arc from the MC (above) or of the nocturnal one from the IC. */
    private static double placidus(double armc, double phi, double eps, double f, boolean above) {
        double ra = above ? armc + 90 * f : armc + 180 - 90 * f;
        double lon = 0;
        for (int i = 0; i < 100; i++) {
            lon = Math.atan2(Math.sin(ra * DEG), Math.cos(ra * DEG) * Math.cos(eps)) / DEG;
            double dec = Math.asin(Math.sin(eps) * Math.sin(lon * DEG));
            double semi = Math.acos(-Math.tan(phi) * Math.tan(dec)) / DEG;
            double next = above ? armc + f * semi : armc + 180 - f * (180 - semi);
            if (Double.isNaN(next))
                return Double.NaN;
            if (Math.abs(norm180(next - ra)) < 1e-10)
                break;
            ra = next;
        }
        return norm360(lon);
    }

    // ---- rise and set ----

    /** Altitude of the upper limb (refraction included) above the horizon, degrees, at a Julian day (UT). */
    private double altitudeAboveHorizon(int ipl, double jdUt, double[] geopos, double refraction) {
        double jde = jdUt + deltaT(jdUt) / 86400.0;
        double[] nut = nutation(jde);
        double eps = (meanObliquity(jde) + nut[1]) * DEG;
        double[] p = polar(ipl, jde);
        double l = p[0] * DEG, bt = p[1] * DEG;
        double ra = Math.atan2(Math.sin(l) * Math.cos(eps) - Math.tan(bt) * Math.sin(eps), Math.cos(l));
        double dec = Math.asin(Math.sin(bt) * Math.cos(eps) + Math.cos(bt) * Math.sin(eps) * Math.sin(l));
        double ha = (siderealTime(jdUt, nut, eps) + geopos[0]) * DEG - ra;
        double phi = geopos[1] * DEG;
        double alt = Math.asin(Math.sin(phi) * Math.sin(dec) + Math.cos(phi) * Math.cos(dec) * Math.cos(ha)) / DEG;
        double km = p[2] * AU_KM;
        double semi = (ipl == 1 ? Math.asin(1737.4 / km) : Math.asin(696000.0 / km)) / DEG;
        double parallax = Math.asin(6378.14 / km) / DEG;
        return alt - parallax + semi + refraction;
    }

    // ---- time, nutation, obliquity, precession ----

    /** Apparent sidereal time at Greenwich, degrees (Meeus 12.4 plus the equation of the equinoxes). */
    private static double siderealTime(double jdUt, double[] nut, double eps) {
        double t = (jdUt - J2000) / 36525.0;
        double gmst = 280.46061837 + 360.98564736629 * (jdUt - J2000) + 0.000387933 * t * t - t * t * t / 38710000.0;
        return norm360(gmst + nut[0] * Math.cos(eps));
    }

    /** Nutation in longitude and in obliquity, degrees (the short IAU 1980 series, about 0.5" accurate). */
    private static double[] nutation(double jde) {
        double t = (jde - J2000) / 36525.0;
        double om = (125.04452 - 1934.136261 * t) * DEG;
        double ls = (280.4665 + 36000.7698 * t) * DEG;
        double lm = (218.3165 + 481267.8813 * t) * DEG;
        double dpsi = -17.20 * Math.sin(om) - 1.32 * Math.sin(2 * ls) - 0.23 * Math.sin(2 * lm) + 0.21 * Math.sin(2 * om);
        double deps = 9.20 * Math.cos(om) + 0.57 * Math.cos(2 * ls) + 0.10 * Math.cos(2 * lm) - 0.09 * Math.cos(2 * om);
        return new double[]{dpsi / 3600.0, deps / 3600.0};
    }

    /** Mean obliquity of the ecliptic, degrees (Meeus 22.2). */
    private static double meanObliquity(double jde) {
        double t = (jde - J2000) / 36525.0;
        return (84381.448 - 46.8150 * t - 0.00059 * t * t + 0.001813 * t * t * t) / 3600.0;
    }

    /** General precession in longitude since J2000, arc-seconds (IAU 1976). */
    private static double precessionInLongitude(double jd) {
        double t = (jd - J2000) / 36525.0;
        return 5029.0966 * t + 1.11113 * t * t - 0.000006 * t * t * t;
    }

    /** TT - UT in seconds (Espenak and Meeus polynomials). */
    static double deltaT(double jdUt) {
        double y = 2000.0 + (jdUt - J2000) / 365.2425;
        double t, u;
        if (y < -500 || y >= 2150) {
            u = (y - 1820) / 100;
            return -20 + 32 * u * u;
        }
        if (y < 500) {
            u = y / 100;
            return 10583.6 + u * (-1014.41 + u * (33.78311 + u * (-5.952053 + u * (-0.1798452 + u * (0.022174192
                    + u * 0.0090316521)))));
        }
        if (y < 1600) {
            u = (y - 1000) / 100;
            return 1574.2 + u * (-556.01 + u * (71.23472 + u * (0.319781 + u * (-0.8503463 + u * (-0.005050998
                    + u * 0.0083572073)))));
        }
        if (y < 1700) {
            t = y - 1600;
            return 120 + t * (-0.9808 + t * (-0.01532 + t / 7129));
        }
        if (y < 1800) {
            t = y - 1700;
            return 8.83 + t * (0.1603 + t * (-0.0059285 + t * (0.00013336 - t / 1174000)));
        }
        if (y < 1860) {
            t = y - 1800;
            return 13.72 + t * (-0.332447 + t * (0.0068612 + t * (0.0041116 + t * (-0.00037436 + t * (0.0000121272
                    + t * (-0.0000001699 + t * 0.000000000875))))));
        }
        if (y < 1900) {
            t = y - 1860;
            return 7.62 + t * (0.5737 + t * (-0.251754 + t * (0.01680668 + t * (-0.0004473624 + t / 233174))));
        }
        if (y < 1920) {
            t = y - 1900;
            return -2.79 + t * (1.494119 + t * (-0.0598939 + t * (0.0061966 - t * 0.000197)));
        }
        if (y < 1941) {
            t = y - 1920;
            return 21.20 + t * (0.84493 + t * (-0.076100 + t * 0.0020936));
        }
        if (y < 1961) {
            t = y - 1950;
            return 29.07 + t * (0.407 + t * (-1 / 233.0 + t / 2547));
        }
        if (y < 1986) {
            t = y - 1975;
            return 45.45 + t * (1.067 + t * (-1 / 260.0 - t / 718));
        }
        if (y < 2005) {
            t = y - 2000;
            return 63.86 + t * (0.3345 + t * (-0.060374 + t * (0.0017275 + t * (0.000651814 + t * 0.00002373599))));
        }
        if (y < 2050) {
            t = y - 2000;
            return 62.92 + t * (0.32217 + t * 0.005589);
        }
        u = (y - 1820) / 100;
        return -20 + 32 * u * u - 0.5628 * (2150 - y);
    }

    private static double sq(double x) {
        return x * x;
    }

    private static double norm360(double x) {
        x %= 360.0;
        return x < 0 ? x + 360.0 : x;
    }

    private static double norm180(double x) {
        x = norm360(x);
        return x > 180.0 ? x - 360.0 : x;
    }
}
