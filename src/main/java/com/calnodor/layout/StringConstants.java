package com.calnodor.layout;

public class StringConstants extends BinaryBlock
{
    private char[] nameChars;  // name chars
    private char[] valueChars; // value chars

    // reverses the obfuscated string: each char is XOR'd with a 5-byte rolling key
    private static String applyMask(char[] buf)
    {
        for (int idx = 0, len = buf.length; len > idx; ++idx)
            buf[idx] ^= (int)(char)new int[] {
                        121, 120, 77, 9, 83
                    }
                    [idx % 5];

        return new String(buf).intern();
    }

    // converts encoded string to char array, patches single-char edge case
    private static char[] toCharArray(String src)
    {
        char[] arr = src.toCharArray();
        if (arr.length == 1)
            arr[0] ^= 83;

        return arr;
    }

    static
    {
        String s = "";
        
        label = applyMask(toCharArray(s));
    }

    public char[] getNameChars()
    {
        return nameChars;
    }

    public char[] getValueChars()
    {
        return valueChars;
    }

    private static String label;
}
