/*
 * Element that writes ResourceEntry items as key-ordered pairs. write first copies the entry list
 * into an array and sorts it with an in-place quicksort based on ResourceEntry.precedes. It then
 * writes each entry's key and label between the same frame calls that ObjectMap uses. A preset
 * DictToken replaces this output, and a null list produces an empty frame.
 */
package com.evvavel.sign;

import com.a.a.pdf.ContentWriter;
import com.a.a.parse.DictToken;

import java.util.ArrayList;

// Implements/extends: com.evvavel.sign.Element
// Depends on: com.a.a.pdf.ContentWriter, com.a.a.parse.DictToken, com.evvavel.sign.ResourceEntry, com.evvavel.sign.PdfFlags
public class ResourceList extends Element {
    private static String tag = mixChars(toCharArrayFrom(""));
    private static byte[] emptyBytes = {};
    /**
     * Source list; its elements are cast to ResourceEntry when sortEntries copies them.
     */
    private ArrayList entries;
    /**
     * Rebuilt by sortEntries on every write, so it always reflects the list at write time.
     */
    private ResourceEntry[] sortedEntries;
    /**
     * typeCode reports 3 when this is set and 0 otherwise.
     */
    private boolean indirect;
    private DictToken extra;

    private static String mixChars(char[] chars) {
        int length = chars.length;
        for (int index = 0; length > index; ++index) {
            chars[index] = (char) (chars[index] ^ obfuscationKey(index));
        }
        return new String(chars).intern();
    }

    private static int obfuscationKey(int index) {
        int mod = index % 5;
        if (0 == mod) return 100;
        if (1 == mod) return 112;
        if (2 == mod) return 29;
        if (3 == mod) return 68;
        return 108;
    }

    /**
     * Hoare-style quicksort over the inclusive range left to right. The pivot is the upper middle
     * element; for left 0 and right 3 that is index 0 + 4 / 2 = 2.
     */
    private void quickSort(ResourceEntry[] array, int left, int right) {
        if (right <= left) {
            return;
        }
        ResourceEntry pivot = array[left + (right - left + 1) / 2];
        int lowIndex = left;
        int highIndex = right;

        while (lowIndex <= highIndex) {
            // The bounds checks stop the scans at the ends of the range. Entries equal to the
            // pivot stop both scans and get swapped, so equal keys can change their relative
            // order.
            while (lowIndex < right && array[lowIndex].precedes(pivot)) {
                ++lowIndex;
            }
            while (highIndex > left && pivot.precedes(array[highIndex])) {
                --highIndex;
            }
            if (lowIndex <= highIndex) {
                ResourceEntry temp = array[lowIndex];
                array[lowIndex] = array[highIndex];
                array[highIndex] = temp;
                ++lowIndex;
                --highIndex;
            }
        }
        // After the partition loop highIndex < lowIndex, so the two recursive calls cover disjoint
        // subranges.
        if (left < highIndex) {
            this.quickSort(array, left, highIndex);
        }
        if (lowIndex < right) {
            this.quickSort(array, lowIndex, right);
        }
    }

    private static char[] toCharArrayFrom(String value) {
        char[] chars = value.toCharArray();
        if (1 == chars.length) {
            chars[0] = (char) (chars[0] ^ 0x6c);
        }
        return chars;
    }

    /**
     * Copies the list into a new array on every call, then sorts only when there are at least two
     * entries, since zero or one entry is already in order.
     */
    private void sortEntries() {
        int entryCount = this.entries.size();
        this.sortedEntries = new ResourceEntry[entryCount];

        int index = 0;

        if (PdfFlags.debugMode != 0 || index < entryCount) {
            do {
                this.sortedEntries[index] = (ResourceEntry) this.entries.get(index);
                ++index;
            } while (index < entryCount);
        }

        if (1 < this.entries.size()) {
            this.quickSort(this.sortedEntries, 0, this.sortedEntries.length - 1);
        }
    }

    @Override
    public void write(ContentWriter writer) {
        boolean debug = 0 != PdfFlags.debugMode;
        if (null != this.extra) {
            writer.beginStream();
            this.extra.write(writer);
            writer.endArray();
            if (debug) {
                // continue
            } else {
                return;
            }
        }
        if (null == this.entries) {
            writer.beginStream();
            writer.endStream();
            writer.write2(emptyBytes);
            writer.beginPage();
            writer.endPage();
            writer.beginArray();
            writer.endArray();
            if (debug) {
                // continue
            } else {
                return;
            }
        }
        // Sorting runs before any output, so the written order matches the current entries.
        this.sortEntries();
        writer.beginStream();
        writer.endStream();
        writer.write2(emptyBytes);
        writer.beginPage();
        int index = 0;
        // Each entry writes its key and then its label, so the page body is a flat run of
        // key/value pairs in ascending key order.
        if (debug || index < this.sortedEntries.length) {
            do {
                this.sortedEntries[index].writeEntry(writer);
                ++index;
            } while (index < this.sortedEntries.length);
        }
        writer.endPage();
        writer.beginArray();
        writer.endArray();
    }

    int typeCode() {
        return this.indirect ? 3 : 0;
    }
}
