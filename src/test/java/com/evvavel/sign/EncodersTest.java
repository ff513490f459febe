package com.evvavel.sign;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.a.a.pdf.ArcBounds;

import java.util.Arrays;

import org.junit.Test;

/** The PDF library's signature encoders (DER lengths and integers), colours and shading bounds. */
public class EncodersTest {
    @Test
    public void emptyAndLongLengthsAndIntegersKeepAllTheirBytes() {
        assertArrayEquals(new byte[]{0x30, 0}, new TlvEncoder().encodeTlv((byte) 0x30, new byte[0]));
        byte[] tlv = new TlvEncoder().encodeTlv((byte) 4, new byte[70000]);
        assertEquals(70005, tlv.length);
        assertArrayEquals(new byte[]{4, (byte) 0x83, 0x01, 0x11, 0x70}, Arrays.copyOf(tlv, 5));
        assertArrayEquals(new byte[]{2, 2, 0x01, 0x2c}, new LengthEncoder().encodeLength(300));
    }

    @Test(expected = IllegalArgumentException.class)
    public void colourComponentPastOneIsRefused() {
        new RgbaColor(5f, 0f, 0f, 1f);
    }

    /** Points all left of and below the origin: a vertical line from (-5, -8) to (-5, -2) becomes the axis. */
    @Test
    public void boundsOfNegativePointsEndAtTheirLargest() {
        SizedNode node = new SizedNode();
        ArcBounds bounds = new ArcBounds(node, null);
        bounds.include(-5f, -8f);
        bounds.include(-5f, -2f);
        bounds.closeStart();
        assertArrayEquals(new float[]{-5f, -8f, -5f, -2f},
                new float[]{node.getX1(), node.getY1(), node.getX2(), node.getY2()}, 0f);
    }
}
