/*
 * Represents an RGB colour as three floats on a 0..1 scale and plugs into the element model:
 * serialize writes the components to a ContentWriter, appendTo renders them into a StringBuffer,
 * and visit and visitReverse hand the colour to the matching Canvas callback. The byte and int
 * constructors convert 0..255 channel values, while the float constructor stores components
 * directly. Black and white are built on first request and then reused, and equals and hashCode
 * work on the three component values.
 */
package com.evvavel.sign;

import com.a.a.pdf.Canvas;
import com.a.a.pdf.ContentWriter;

public class Colour extends Primitive {

    private float red;

    private float green;

    private float blue;

    private static Colour BLACK;
    private static Colour WHITE;
    private static Colour preset1;
    private static Colour preset2;
    private static Colour preset3;
    private static Colour preset4;
    private static Colour preset5;
    private static Colour preset6;
    private static Colour preset7;
    private static Colour preset8;
    private static Colour preset9;
    private static Colour preset10;
    private static Colour preset11;
    private static Colour preset12;
    private static Colour preset13;
    private static Colour preset14;
    private static Colour preset15;
    private static Colour preset16;
    private static Colour preset17;
    private static Colour preset18;
    private static Colour preset19;
    private static Colour preset20;
    private static Colour preset21;
    private static Colour preset22, preset23, preset24, preset25, preset26,
            preset27, preset28, preset29, preset30, preset31, preset32,
            preset33, preset34, preset35, preset36, preset37, preset38,
            preset39, preset40, preset41, preset42, preset43, preset44,
            preset45, preset46, preset47, preset48, preset49, preset50,
            preset51, preset52, preset53, preset54, preset55, preset56,
            preset57, preset58, preset59, preset60, preset61, preset62,
            preset63, preset64, preset65, preset66, preset67, preset68,
            preset69, preset70, preset71, preset72, preset73, preset74,
            preset75, preset76, preset77, preset78, preset79, preset80,
            preset81, preset82, preset83, preset84, preset85, preset86,
            preset87, preset88, preset89, preset90, preset91, preset92,
            preset93, preset94, preset95, preset96, preset97, preset98,
            preset99, preset100, preset101, preset102, preset103, preset104,
            preset105, preset106, preset107, preset108, preset109, preset110,
            preset111, preset112, preset113, preset114, preset115, preset116,
            preset117, preset118, preset119, preset120, preset121, preset122,
            preset123, preset124, preset125, preset126, preset127, preset128,
            preset129, preset130, preset131, preset132, preset133, preset134,
            preset135, preset136, preset137, preset138, preset139, preset140,
            preset141;

    /**
     * Filled once in the static block; index 0 is the float constructor's exception text and index
     * 1 is the suffix appendTo adds.
     */
    private static String[] MESSAGES;

    /**
     * Undoes the masking in place by XORing each char with a key chosen by its index modulo 5,
     * then interns the string.
     */
    private static String decodeString(char[] buf)
    {
        int i = 0;
        for (int length = buf.length; length > i; i++) {
            char c = buf[i];
            int mod;
            switch (i % 5) {
            case 0:
                mod = 18;
                break;
            case 1:
                mod = 78;
                break;
            case 2:
                mod = 27;
                break;
            case 3:
                mod = 98;
                break;
            default:
                mod = 101;
                break;
            }

            buf[i] = (char) (c ^ mod);
        }
        return new String(buf).intern();
    }

    /**
     * A one-character input is XORed here with the index-4 key and again with the index-0 key
     * inside decodeString.
     */
    private static char[] xorCharArray(String s)
    {
        char[] x = s.toCharArray();
        // one-character strings are pre-masked with the last key
        if (x.length == 1) {
            x[0] ^= 101;
        }
        return x;
    }

    static {
        MESSAGES = (new String[] { decodeString(xorCharArray("")),
                decodeString(xorCharArray("")) });
    }

    /**
     * Java bytes are signed, so a negative value gets 256 added to recover its unsigned 0..255
     * value before division by 255; for example byte -1 becomes 255 and then 1.0, and byte 127
     * gives about 0.498.
     */
    public Colour(byte r, byte g, byte b)
    {
        float fg = (float) g;
        if (g < 0) {
            fg += 256D;
        }
        float fb = (float) b;
        if (b < 0) {
            fb += 256D;
        }
        float fr = (float) r;
        if (r < 0) {
            fr += 256D;
        }
        red = fr / 255.0F;
        green = fg / 255.0F;
        blue = fb / 255.0F;
    }

    public static Colour getBlack()
    {
        ensureBlack();
        return BLACK;
    }

    public static Colour getWhite()
    {
        ensureWhite();
        return WHITE;
    }

    /**
     * Each int is narrowed to a byte first, so only its low 8 bits count: 255 becomes byte -1 and
     * maps to 1.0, while 256 wraps to 0 and maps to 0.0.
     */
    public Colour(int r, int g, int b)
    {
        this((byte) r, (byte) g, (byte) b);
    }

    /**
     * Components are stored as given, with no scaling, unlike the byte and int constructors.
     */
    public Colour(float r, float g, float b)
    {
        if (red < 0.0F || red > 1.0F || green < 0.0F || green > 1.0F
            || blue < 0.0F || blue > 1.0F) {
            throw new IllegalArgumentException(MESSAGES[0]);
        }
        else {
            red = r;
            green = g;
            blue = b;
            return;
        }
    }

    /**
     * Creates BLACK only while it is still null, so repeated getBlack calls return the same
     * instance.
     */
    private static void ensureBlack()
    {
        if (BLACK == null) {
            BLACK = new Colour(0, 0, 0);
        }
    }

    /**
     * Same pattern for WHITE, built from 255 channels so each component is 1.0.
     */
    private static void ensureWhite()
    {
        if (WHITE == null) {
            WHITE = new Colour(255, 255, 255);
        }
    }

    /**
     * Writes red, green and blue in that order between beginPage and endPage.
     */
    @Override
    public void serialize(ContentWriter writer)
    {
        writer.beginPage();
        writer.write2(red);
        writer.write2(green);
        writer.write2(blue);
        writer.endPage();
    }

    /**
     * Double dispatch: the Canvas decides what to do with a colour through visitColour.
     */
    @Override
    public void visit(Canvas options)
    {
        options.visitColour(this);
    }

    /**
     * Appends the components space-separated in red, green, blue order, followed by MESSAGES[1].
     */
    @Override
    public void appendTo(StringBuffer buf)
    {
        appendFloat(buf, red);
        buf.append(' ');
        appendFloat(buf, green);
        buf.append(' ');
        appendFloat(buf, blue);
        buf.append(MESSAGES[1]);
    }

    @Override
    public Marker getDefault()
    {
        return Marker.getDefaultValue();
    }

    @Override
    public void visitReverse(Canvas options)
    {
        options.visitColourReverse(this);
    }

    public float getRed()
    {
        return red;
    }

    public float getGreen()
    {
        return green;
    }

    /**
     * Compares the exact float values of all three components; a non-Colour or null argument gives
     * false.
     */
    @Override
    public boolean equals(Object obj)
    {
        if (obj instanceof Colour) {
            return getRed() == ((Colour) obj).getRed()
                && getGreen() == ((Colour) obj).getGreen()
                && getBlue() == ((Colour) obj).getBlue();
        }
        else {
            return false;
        }
    }

    public float getBlue()
    {
        return blue;
    }

    /**
     * XORing the three Float hash codes keeps equal colours hashing alike; because XOR ignores
     * order, colours with permuted components such as (1,0,0) and (0,1,0) collide.
     */
    @Override
    public int hashCode()
    {
        return (new Float(red)).hashCode()
            ^ (new Float(green)).hashCode()
            ^ (new Float(blue)).hashCode();
    }
}
