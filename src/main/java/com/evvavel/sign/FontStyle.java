/*
 * Fixed set of four style values, 1 to 4, each exposed as a shared constant, with a text label
 * used by toString. The labels are built once when the class loads. Each label string passes
 * through toCharArrayFrom and then mixChars, which XORs every char with a key that repeats every
 * five positions. equals compares only the flag value, and getLabel maps the four known values to
 * labels, falling back to the decimal number.
 */
package com.evvavel.sign;

// Implements/extends: com.evvavel.sign.PdfFlags
// Depends on: None
public class FontStyle extends PdfFlags {
    private static String[] labels = new String[]{
        mixChars(toCharArrayFrom("")),
        mixChars(toCharArrayFrom("")),
        mixChars(toCharArrayFrom("")),
        mixChars(toCharArrayFrom(""))
    };

    public static final FontStyle STYLE_1 = new FontStyle(1);
    public static final FontStyle STYLE_2 = new FontStyle(2);
    public static final FontStyle STYLE_3 = new FontStyle(3);
    public static final FontStyle STYLE_4 = new FontStyle(4);

    private FontStyle(int flagValue) {
        super(flagValue);
    }

    /**
     * Rewrites the given array in place, XORing each char with the key for its position, then
     * interns the result so equal labels share one String instance.
     */
    private static String mixChars(char[] chars) {
        int length = chars.length;
        for (int index = 0; length > index; ++index) {
            chars[index] = (char) (chars[index] ^ obfuscationKey(index));
        }
        return new String(chars).intern();
    }

    private static int obfuscationKey(int index) {
        int mod = index % 5;
        if (0 == mod) return 8;
        if (1 == mod) return 121;
        if (2 == mod) return 120;
        if (3 == mod) return 90;
        return 55;
    }

    /**
     * Only a string of exactly one char gets this extra XOR; longer strings pass through
     * unchanged.
     */
    private static char[] toCharArrayFrom(String value) {
        char[] chars = value.toCharArray();
        if (1 == chars.length) {
            chars[0] = (char) (chars[0] ^ 0x37);
        }
        return chars;
    }

    /**
     * The flag values map to array slots out of order: 1 to 0, 2 to 3, 3 to 1 and 4 to 2. Any
     * other value, for example STYLE_1 after addFlag(4) gives 5, is returned as its decimal text
     * "5".
     */
    public String getLabel() {
        int flags = this.getFlags();
        if (1 == flags) {
            return labels[0];
        }
        if (2 == flags) {
            return labels[3];
        }
        if (flags == 3) {
            return labels[1];
        }
        if (flags == 4) {
            return labels[2];
        }
        return String.valueOf(this.getFlags());
    }

    @Override
    public boolean equals(Object other) {
        // Equality rests on the current flags alone, so a constant changed through addFlag stops
        // equalling a fresh style with the old value.
        return other instanceof FontStyle && ((FontStyle) other).getFlags() == this.getFlags();
    }

    @Override
    public String toString() {
        return this.getLabel();
    }
}
