/*
 * Keeps annotation elements in adding order; writeTo emits one reference for each in that order,
 * and count tells whether there are any.
 */
package com.a.a.pdf;

import com.evvavel.sign.Element;

import java.util.ArrayList;

/**
 * The annotations of a page (form field widgets and link boxes), written as the page's /Annots array of
 * references; each one is written as its own object later.
 */
public class PageState {
	private ArrayList annotations = new ArrayList();

	public void add(Element element) {
		// Same as addAnnotation; both append.
		annotations.add(element);
	}

	public void addAnnotation(Element annotation) {
		annotations.add(annotation);
	}

	public int count() {
		return annotations.size();
	}

	public void writeTo(ContentWriter writer) {
		for (int i = 0; i < annotations.size(); i++) {
			writer.writeObjectRef((Element) annotations.get(i));
		}
	}
}
