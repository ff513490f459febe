/*
 * Abstract base whose subclasses write themselves to a ContentWriter, as BasicBlock does for its
 * attribute.
 */
package com.evvavel.sign;

import com.a.a.pdf.ContentWriter;

public abstract class AstroData {

	static final byte[] EMPTY_BYTES = {};

	protected AstroData() {
	}
	
	public abstract void write(ContentWriter raw);
	
}
