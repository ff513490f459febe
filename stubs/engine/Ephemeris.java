/*
 * Stand-in for an outside ephemeris library (no Java port of it on Maven Central): the same engine as a.ak
 * under another name (the app only constructs it).
 */
package engine;

public class Ephemeris extends a.ak {
}
