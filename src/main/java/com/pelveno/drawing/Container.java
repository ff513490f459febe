/*
 * Marker interface with no methods; ElementGroup keeps its members in a separate list.
 */
package com.pelveno.drawing;

public interface Container {
}
