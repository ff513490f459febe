package com.evvavel.sign;

/**
 * Encodes a value inside a TLV (Tag-Length-Value) wrapper.
 * Lengths below 128 take one byte; longer ones take a prefix byte
 * of 0x80 plus the number of following length bytes.
 */
class TlvEncoder {

    private byte[] buffer;

    public TlvEncoder() {
    }

    private byte lengthFieldSize(int length) {
        byte size = 0;
        if (length < 256) {
            size = 1;
            if (Envelope.count == 0) return size;
        }
        if (length >= 256 && length < 65536) {
            size = (byte) (size + 2);
        }
        if (length >= 65536) {
            size = (byte) (length < 16777216 ? 3 : 4);
        }
        return size;
    }

    /**
     * Encodes a TLV with a single-byte tag prefix.
     *
     * @param tag    the ASN.1 tag byte
     * @param value  the value to wrap
     * @return complete TLV encoded bytes
     */
    byte[] encodeTlv(byte tag, byte[] value) {
        boolean flag = Envelope.count != 0;
        int n = value.length;

        if (n < 128) {
            this.buffer = new byte[n + 2];
            this.buffer[0] = tag;
            this.buffer[1] = (byte) n;
            System.arraycopy(value, 0, this.buffer, 2, n);
            if (!flag) return this.buffer;
        }

        if (n >= 128 && n < 256) {
            byte extra = lengthFieldSize(n);
            this.buffer = new byte[n + 2 + extra];
            this.buffer[0] = tag;
            this.buffer[1] = (byte) (0x80 + extra);
            this.buffer[2] = (byte) n;
            System.arraycopy(value, 0, this.buffer, 3, n);
            if (!flag) return this.buffer;
        }

        if (n >= 256) {
            byte extra = lengthFieldSize(n);
            this.buffer = new byte[n + 2 + extra];
            this.buffer[0] = tag;
            this.buffer[1] = (byte) (0x80 + extra);
            byte[] lenBytes = new byte[extra];
            for (int i = 0; i < extra; i++) {
                lenBytes[i] = (byte) (n >> 8 * (extra - 1 - i));
            }
            System.arraycopy(lenBytes, 0, this.buffer, 2, lenBytes.length);
            int offset = 2 + lenBytes.length;
            System.arraycopy(value, 0, this.buffer, offset, n);
        }
        return this.buffer;
    }
}
