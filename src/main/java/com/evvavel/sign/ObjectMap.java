/*
 * Element that writes a collection of SignatureInfo entries, taken either from a list in order or
 * from a TreeMap by key. write wraps the entries in a fixed sequence of ContentWriter calls, or
 * outputs a preset DictToken instead when one is held. For the map form, writeItems reorders the
 * keys by comparing selected characters, then splits them into two groups: keys that begin with
 * the chars 254, 255 or whose handler is flagged, and all others. The second kind is written
 * first. The static PdfFlags.debugMode changes the loop guards, so loops run at least once and
 * some keys are written twice.
 */
package com.evvavel.sign;

import com.a.a.pdf.ContentWriter;
import com.a.a.parse.DictToken;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Set;
import java.util.TreeMap;

// Implements/extends: com.evvavel.sign.Element
// Depends on: com.a.a.pdf.ContentWriter, com.a.a.parse.DictToken, com.evvavel.sign.SignatureInfo, com.evvavel.sign.PdfFlags
public class ObjectMap extends Element {
    private static String[] labels = new String[]{
        mixChars(toCharArrayFrom("")),
        mixChars(toCharArrayFrom("")),
        mixChars(toCharArrayFrom(""))
    };
    private static byte[] emptyBytes = {};
    /**
     * Used only when itemMap is null; each element is cast to SignatureInfo when written.
     */
    private ArrayList items;
    /**
     * When present, it takes precedence over items in writeItems; its keys are compared as Strings
     * and its values are cast to SignatureInfo.
     */
    private TreeMap itemMap;
    /**
     * typeCode reports 1 when this is set and 0 otherwise.
     */
    private boolean shared;
    /**
     * When set, write outputs this token in place of the entries.
     */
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
        if (0 == mod) return 51;
        if (1 == mod) return 113;
        if (2 == mod) return 93;
        if (3 == mod) return 82;
        return 49;
    }

    private static char[] toCharArrayFrom(String value) {
        char[] chars = value.toCharArray();
        if (1 == chars.length) {
            chars[0] = (char) (chars[0] ^ 0x31);
        }
        return chars;
    }

    private void writeItems(ContentWriter writer) {
        boolean debug = 0 != PdfFlags.debugMode;
        int index;
        // List path: each item writes its handler key and body in list order. Under debugMode the
        // do-while body runs once before the size is checked.
        if (this.itemMap == null && this.items != null) {
            index = 0;
            if (debug || index < this.items.size()) {
                do {
                    ((SignatureInfo) this.items.get(index)).writeBody(writer);
                    ++index;
                } while (index < this.items.size());
            }
            return;
        }

        // The TreeMap's own key order is copied into keyList so the bubble sort below can
        // rearrange it without touching the map.
        Set keys = this.itemMap.keySet();
        ArrayList secondaryKeys = new ArrayList();
        ArrayList keyList = new ArrayList();
        ArrayList primaryKeys = new ArrayList();
        Iterator keyIterator = keys.iterator();

        if (debug || keyIterator.hasNext()) {
            do {
                keyList.add(keyIterator.next());
                index = 0;
            } while (keyIterator.hasNext());
        }

        // Bubble sort: each outer round shrinks the upper bound i by one, and i starts at size -
        // 1, so a list of zero or one key runs no rounds. Two unmarked keys such as "b" and "a"
        // are compared by their first char, and 'b' > 'a' swaps them.
        index = keyList.size();
        int i = index;
        while (--i > 0) {
            int j = 0;
            do {
                String left = "";
                String right = "";
                if (keyList.get(j) instanceof String) {
                    left = keyList.get(j).toString();
                }
                int next = j + 1;
                if (keyList.get(next) instanceof String) {
                    right = keyList.get(next).toString();
                }
                char[] leftChars = left.toCharArray();
                char[] rightChars = right.toCharArray();
                boolean swapped = false;
                if (leftChars != null && rightChars != null) {
                    // A key counts as marked when its first two chars are 254 and 255. A marked
                    // key is compared by its char at index 3 and an unmarked key by its char at
                    // index 0, including when the two kinds are mixed.
                    boolean leftBom = leftChars[0] == 254 && leftChars[1] == 255;
                    boolean rightBom = rightChars[0] == 254 && rightChars[1] == 255;

                    if (leftBom || rightBom) {
                        if (leftBom || !rightBom) {
                            if (!leftBom || rightBom) {
                                if (leftChars[3] > rightChars[3]) {
                                    swapped = true;
                                }
                            } else if (leftChars[3] > rightChars[0]) {
                                swapped = true;
                            }
                        } else if (leftChars[0] > rightChars[3]) {
                            swapped = true;
                        }
                    } else if (leftChars[0] > rightChars[0]) {
                        swapped = true;
                    }

                    if (swapped) {
                        String swap = keyList.get(j).toString();
                        keyList.set(j, keyList.get(next));
                        keyList.set(next, swap);
                        // with the debug flag set, a pair swapped above is compared once more at index 3
                        if (debug && !(leftBom && rightBom) && leftChars[3] > rightChars[3]) {
                            swap = keyList.get(j).toString();
                            keyList.set(j, keyList.get(next));
                            keyList.set(next, swap);
                        }
                    }
                }
                j = next;
            } while (j < i);
        }

        // Marked keys, and unmarked keys whose handler isFlagged() returns true, go to
        // primaryKeys; the rest go to secondaryKeys. Under debugMode a primary key is also added
        // to secondaryKeys, so it is written in both passes.
        int j = 0;
        if (debug || j < keyList.size()) {
            do {
                SignatureInfo info = (SignatureInfo) this.itemMap.get(keyList.get(j));
                String keyString = "";
                if (keyList.get(j) instanceof String) {
                    keyString = keyList.get(j).toString();
                }
                char[] keyChars = keyString.toCharArray();
                if (keyChars[0] != 254 || keyChars[1] != 255) {
                    if (!info.getHandler().isFlagged()) {
                        secondaryKeys.add(keyList.get(j).toString());
                    } else {
                        primaryKeys.add(keyList.get(j).toString());
                        if (debug) {
                            secondaryKeys.add(keyList.get(j).toString());
                        }
                    }
                } else {
                    primaryKeys.add(keyList.get(j).toString());
                    if (debug) {
                        secondaryKeys.add(keyList.get(j).toString());
                    }
                }
                ++j;
            } while (j < keyList.size());
        }

        // All secondary entries are written before all primary ones, and each group keeps the
        // sorted order. containsKey skips any key that the map no longer holds.
        j = 0;
        if (debug || j < secondaryKeys.size()) {
            do {
                if (this.itemMap.containsKey(secondaryKeys.get(j))) {
                    ((SignatureInfo) this.itemMap.get(secondaryKeys.get(j))).writeBody(writer);
                }
                ++j;
            } while (j < secondaryKeys.size());
        }

        index = 0;
        if (debug || index < primaryKeys.size()) {
            do {
                if (this.itemMap.containsKey(primaryKeys.get(index))) {
                    ((SignatureInfo) this.itemMap.get(primaryKeys.get(index))).writeBody(writer);
                }
                ++index;
            } while (index < primaryKeys.size());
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
        if (null == this.items) {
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
        // writeItems must sit between beginPage and endPage so the entries land inside the frame
        // that the empty branch above writes with nothing in it.
        writer.beginStream();
        writer.endStream();
        writer.write2(emptyBytes);
        writer.beginPage();
        this.writeItems(writer);
        writer.endPage();
        writer.beginArray();
        writer.endArray();
    }

    /**
     * Matches the code that ResourceList uses for an object that is not indirect.
     */
    int typeCode() {
        return this.shared ? 1 : 0;
    }
}
