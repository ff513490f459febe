/*
 * Empty class with no fields or methods; it only defines the Marker type.
 */
package com.a.a.parse;

public class Marker {
}
