/*
 * Stand-in for part of an outside ephemeris library (no Java port of it on Maven Central): the holder the
 * rise/set call of a.ak fills with the Julian day (UT) of the event, read by the callers as field a.
 */
package a;

public class b {
    public double a;
}
