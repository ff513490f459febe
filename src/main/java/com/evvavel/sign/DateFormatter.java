/*
 * Formats either the current time or a given date with a caller-supplied pattern, using one shared
 * SimpleDateFormat and the time zone named by paths[0]. Both methods are synchronized because
 * SimpleDateFormat is not thread-safe and each call changes its pattern and zone before
 * formatting.
 */
package com.evvavel.sign;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

/**
 * Formats dates with a shared formatter in a fixed time zone.
 */
public class DateFormatter {

	private static String[] paths = new String[] { decode(toChars("")),
			decode(toChars("")) };

	/**
	 * Shared by every call; pattern and zone are set again on each use, so settings from one call
	 * never carry into the next.
	 */
	private static SimpleDateFormat formatter = new SimpleDateFormat();

	public static synchronized String format(String pattern) {
		formatter.applyPattern(pattern);
		TimeZone theTimeZone = TimeZone.getTimeZone(paths[0]);
		formatter.setTimeZone(theTimeZone);
		return formatter.format(new Date());
	}
	
	public static synchronized String format(String pattern, Date date) {
		formatter.applyPattern(pattern);
		TimeZone theTimeZone = TimeZone.getTimeZone(paths[0]);
		formatter.setTimeZone(theTimeZone);
		return formatter.format(date);
	}

	/**
	 * XORs each character in place with one of five constants chosen by index modulo 5, then
	 * returns the interned string.
	 */
	private static String decode(char[] strChar) {
		for (int i = 0, count = strChar.length; i < count; i++) {
			char ch = strChar[i];
			switch (i % 5) {
			case 0:
				ch ^= 20;
				break;
			case 1:
				ch ^= 14;
				break;
			case 2:
				ch ^= 103;
				break;
			case 3:
				ch ^= 95;
				break;
			default:
				ch ^= 81;
			}
			strChar[i] = ch;
		}
		return new String(strChar).intern();
	}

	private static char[] toChars(String str) {
		char[] strChar = str.toCharArray();
		if (strChar.length == 1)
			strChar[0] ^= 81;
		return strChar;
	}

}
