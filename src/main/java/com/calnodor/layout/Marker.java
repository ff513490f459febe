/*
 * Declares an empty public class with no fields or methods.
 */
package com.calnodor.layout;

public class Marker
{
}
