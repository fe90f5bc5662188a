/*
 * Static helpers that turn input into base-900 and base-30 values and append them as chars to a
 * StringBuilder. a packs raw bytes after a leading marker, and b converts runs of decimal digits.
 * c encodes text through four character modes and returns the mode it ends in, so a following call
 * can continue from that mode. c depends on the lookup tables c and d, which the static
 * initializer builds from arrays a and b.
 */
package c8;

import java.math.BigInteger;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

public abstract class b_2 {
    public static final byte[] a = new byte[]{};
    public static final byte[] b = new byte[]{};
    /**
     * Reverse lookup indexed by character code 0 to 127; each entry holds that code's position in
     * a, or -1 when a has none.
     */
    public static final byte[] c = new byte[128];
    /**
     * Same kind of lookup built from b; c uses it in its fourth mode and for single-character
     * escapes.
     */
    public static final byte[] d = new byte[128];
    public static final Charset e = StandardCharsets.ISO_8859_1;

    public static void a(int remainder, int chunkCount, StringBuilder destination, byte[] data) {
        // The marker is 913 when exactly one byte remains and chunkCount is 0. Otherwise it is 924
        // when remainder is a multiple of 6 and 901 when it is not, so remainder 7 with chunkCount
        // 2 gives 901.
        char c = (remainder != 1 || chunkCount != 0) ? remainder % 6 == 0 ? (char) 924 : (char) 901 : (char) 913;
        destination.append(c);
        int index = 0;
        if (remainder >= 6) {
            char[] temp = new char[5];
            // Each six-byte group forms a 48-bit big-endian number, written as five base-900
            // digits with the most significant first. Five digits suffice because 900^5 is about
            // 5.9e14, which exceeds 2^48 at about 2.8e14; for remainder 7, one group is packed and
            // index ends at 6.
            for (index = 0; remainder - index >= 6; index += 6) {
                long value = 0;
                for (int j = 0; j < 6; j++) {
                    value = (value << 8) + (data[index + j] & 255);
                }
                for (int k = 0; k < 5; k++) {
                    temp[k] = (char) (value % 900);
                    value /= 900;
                }
                for (int k2 = 4; k2 >= 0; k2--) {
                    destination.append(temp[k2]);
                }
            }
        }
        // Bytes after the last full group, or all bytes when remainder is under 6, are appended
        // one per char as values 0 to 255.
        while (index < remainder) {
            destination.append((char) (data[index] & 255));
            index++;
        }
    }

    public static void b(int start, int end, String encoded, StringBuilder destination) {
        StringBuilder temp = new StringBuilder(end / 3 + 1);
        BigInteger num900 = BigInteger.valueOf(900L);
        BigInteger num0 = BigInteger.valueOf(0L);
        int i = 0;
        while (i < end) {
            temp.setLength(0);
            // end is a digit count starting at start, not an end index; end 50 gives chunks of 44
            // and 6.
            int length = Math.min(44, end - i);
            int chunkStart = start + i;
            // The leading 1 keeps any leading zeros of the chunk in the BigInteger; a non-digit
            // character makes the constructor throw NumberFormatException.
            String subEncoded = "1" + encoded.substring(chunkStart, chunkStart + length);
            BigInteger brr2 = new BigInteger(subEncoded);
            // Repeated mod and divide produce base-900 digits least significant first, so the loop
            // below reverses them into destination.
            do {
                temp.append((char) brr2.mod(num900).intValue());
                brr2 = brr2.divide(num900);
            } while (!brr2.equals(num0));
            for (int index = temp.length() - 1; index >= 0; index--) {
                destination.append(temp.charAt(index));
            }
            i += length;
        }
    }

    public static int c(String raw, int position, int chunkLen, StringBuilder destination, int currentMode) {
        StringBuilder buffer = new StringBuilder(chunkLen);
        int index = 0;
        while (true) {
            // Lookups index the 128-entry tables by character, so any character that reaches them
            // must be below 128.
            int ch = raw.charAt(position + index);
            byte[] lower = d;
            byte[] upper = c;
            // After a mode change the same character is processed again in the new mode
            switch (currentMode) {
                case 0:
                    if (e((char) ch)) {
                        if (ch == 32) {
                            buffer.append((char) 26);
                        } else {
                            buffer.append((char) (ch - 'A'));
                        }
                    } else if (d((char) ch)) {
                        currentMode = 1;
                        buffer.append((char) 27);
                        continue;
                    } else if (upper[ch] != -1) {
                        currentMode = 2;
                        buffer.append((char) 28);
                        continue;
                    } else {
                        buffer.append((char) 29).append((char) lower[ch]);
                    }
                    break;
                case 1:
                    if (d((char) ch)) {
                        if (ch == 32) {
                            buffer.append((char) 26);
                        } else {
                            buffer.append((char) (ch - 'a'));
                        }
                    } else if (e((char) ch)) {
                        // An uppercase letter in mode 1 is written after 27 without changing mode,
                        // so only that one character is affected.
                        buffer.append((char) 27).append((char) (ch - 'A'));
                    } else if (upper[ch] != -1) {
                        currentMode = 2;
                        buffer.append((char) 28);
                        continue;
                    } else {
                        buffer.append((char) 29).append((char) lower[ch]);
                    }
                    break;
                case 2:
                    if (upper[ch] != -1) {
                        buffer.append((char) upper[ch]);
                    } else if (e((char) ch)) {
                        currentMode = 0;
                        buffer.append((char) 28);
                        continue;
                    } else if (d((char) ch)) {
                        currentMode = 1;
                        buffer.append((char) 27);
                        continue;
                    } else if (position + index + 1 < chunkLen && lower[raw.charAt(position + index + 1)] != -1) {
                        currentMode = 3;
                        buffer.append((char) 25);
                        continue;
                    } else {
                        buffer.append((char) 29).append((char) lower[ch]);
                    }
                    break;
                default:
                    // A character with no entry in d leaves mode 3 for mode 0 with a 29, then is
                    // retried.
                    if (lower[ch] == -1) {
                        currentMode = 0;
                        buffer.append((char) 29);
                        continue;
                    }
                    buffer.append((char) lower[ch]);
                    break;
            }
            index++;
            if (index >= chunkLen) {
                // Pack pairs of base-30 values into single characters
                int len = buffer.length();
                char k = 0;
                for (int j = 0; j < len; j++) {
                    if (j % 2 != 0) {
                        k = (char) (buffer.charAt(j) + (k * 30));
                        destination.append(k);
                    } else {
                        k = buffer.charAt(j);
                    }
                }
                if (len % 2 != 0) {
                    // An odd count is padded with 29 in the low half: values 7, 4, 26 become
                    // 7*30+4 = 214 and 26*30+29 = 809.
                    destination.append((char) ((k * 30) + 29));
                }
                return currentMode;
            }
        }
    }

    static {
        // Every slot starts at -1, so characters missing from the source array read as absent.
        // Only positive source bytes are recorded, each storing its index i.
        Arrays.fill(c, (byte) -1);
        for (int i = 0; i < a.length; i++) {
            byte value = a[i];
            if (value > 0) {
                c[value] = (byte) i;
            }
        }
        Arrays.fill(d, (byte) -1);
        for (int i2 = 0; i2 < b.length; i2++) {
            byte value = b[i2];
            if (value > 0) {
                d[value] = (byte) i2;
            }
        }
    }

    public static boolean d(char ch) {
        return ch == ' ' || (ch >= 'a' && ch <= 'z');
    }

    public static boolean e(char ch) {
        return ch == ' ' || (ch >= 'A' && ch <= 'Z');
    }
}
