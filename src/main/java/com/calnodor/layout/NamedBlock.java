package com.calnodor.layout;

// A binary block associated with a text label
public class NamedBlock extends BinaryBlock
{
    private String text;

    private static String[] labels;

    // reverses obfuscated chars: rolling 5-value key
    private static String applyMask(char[] buf)
    {
        for (int i = 0, len = buf.length; len > i; ++i)
            buf[i] ^= (int)(char)new int[] {
                        118, 114, 107, 2, 37
                    }
                    [i % 5];

        // return interned string
        return new String(buf).intern();
    }

    static
    {
        String s0 = "",
               s1 = "";
        labels = new String[2];
        
        labels[0] = applyMask(toCharArray(s0));
        labels[1] = applyMask(toCharArray(s1));
    }

    // converts obfuscated string to char array, conditionally decodes edge case
    private static char[] toCharArray(String s)
    {
        char[] c = s.toCharArray();
        if (c.length == 1)
            c[0] ^= 37;
        return c;
    }

    public String getText()
    {
        return text;
    }
}
