package com.a.a.parse;

public class CharCodec {
    public CharCodec() {
    }

    public static char toChar(byte var0) {
        int var1 = unsigned(var0);
        if(var1 >= 32) {
            if(var1 <= 127 || var1 >= 161) {
                return (char)var1;
            }

            switch(var1) {
                case 128:
                    return '\u2022';
                case 129:
                    return '\u2020';
                case 130:
                    return '\u2021';
                case 131:
                    return '\u2026';
                case 132:
                    return '\u2014';
                case 133:
                    return '\u2013';
                case 134:
                    return '\u0192';
                case 135:
                    return '\u2044';
                case 136:
                    return '\u2039';
                case 137:
                    return '\u203a';
                case 138:
                    return '\u2212';
                case 139:
                    return '\u2030';
                case 140:
                    return '\u201e';
                case 141:
                    return '\u201c';
                case 142:
                    return '\u201d';
                case 143:
                    return '\u2018';
                case 144:
                    return '\u2019';
                case 145:
                    return '\u201a';
                case 146:
                    return '\u2122';
                case 147:
                    return '\ufb01';
                case 148:
                    return '\ufb02';
                case 149:
                    return '\u0141';
                case 150:
                    return '\u0152';
                case 151:
                    return '\u0160';
                case 152:
                    return '\u0178';
                case 153:
                    return '\u017d';
                case 154:
                    return '\u0131';
                case 155:
                    return '\u0142';
                case 156:
                    return '\u0153';
                case 157:
                    return '\u0161';
                case 158:
                    return '\u017e';
                case 159:
                    return '\u009f';
                case 160:
                    return '\u20ac';
                default:
                    if(Token.strictMode != 0) {
                        break;
                    }
                    return '\u0000';
            }
        }

        if(var1 <= 23) {
            return (char)var1;
        }

        switch(var1) {
            case 24:
                return '\u02d8';
            case 25:
                return '\u02c7';
            case 26:
                return '\u02c6';
            case 27:
                return '\u02d9';
            case 28:
                return '\u02dd';
            case 29:
                return '\u02db';
            case 30:
                return '\u02da';
            case 31:
                return '\u02dc';
            default:
                break;
        }

        return '\u0000';
    }

    public static String decode(byte[] var0) {
        char[] var1 = new char[var0.length];
        if(Token.strictMode != 0 || 0 < var0.length) {
            int var3 = 0;

            do {
                var1[var3] = toChar(var0[var3]);
                ++var3;
            } while(var3 < var0.length);
        }

        return new String(var1);
    }

    private static int unsigned(byte var0) {
        return var0 < 0?var0 + 256:var0;
    }
}
