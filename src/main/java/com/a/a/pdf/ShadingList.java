/*
 * Empty resource part: write returns without emitting anything.
 */
package com.a.a.pdf;

/**
 * A page resource dictionary nothing adds to: written as nothing.
 */
public class ShadingList {
	public void write(ContentWriter writer) {
	}
}
