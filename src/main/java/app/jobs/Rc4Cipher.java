/*
 * Implements the RC4 stream cipher over a 256-byte state held in sbox, with iIndex and jIndex as
 * the two RC4 indices. initKey runs the key schedule, and nextKeyByte produces one keystream byte.
 * crypt and decryptInPlace XOR data with a fresh keystream, so the same call both encrypts and
 * decrypts. readBits reuses the same fields as a big-endian bit reader over a supplied array, with
 * iIndex as the byte position and jIndex as the bit offset within that byte. concatWithSeparator
 * joins the bytes of w_2.a(appId) and the package name around one byte of value 95.
 */
package app.jobs;

import androidx.camera.core.impl.a2_2;

import com.xiaomi.push.w_2;

public final class Rc4Cipher {
    public final byte[] sbox;
    public int jIndex;
    public int iIndex;

    public Rc4Cipher() {
        this.sbox = new byte[256];
        this.jIndex = 0;
        this.iIndex = 0;
    }

    public Rc4Cipher(byte[] sbox, int iIndex, int jIndex) {
        this.sbox = sbox;
        this.iIndex = iIndex;
        this.jIndex = jIndex;
    }

    public static void decryptInPlace(byte[] kk, int start, int len, byte[] buf) {
        // Ranges that fall outside buf are rejected: start 8 with len 4 on a 10-byte buffer fails
        // because 12 > 10. The keystream always starts fresh from kk, so the byte at start is
        // XORed with the first keystream byte.
        if (start < 0 || start > buf.length || start + len > buf.length) {
            throw new IllegalArgumentException(a2_2.t(start, len, "start = ", " len = "));
        } else {
            Rc4Cipher rc4 = new Rc4Cipher();
            rc4.initKey(kk);
            // initKey leaves iIndex at 256 and jIndex at its last schedule value, so both are
            // reset here to start the keystream from i = 0 and j = 0, as RC4 requires.
            rc4.jIndex = 0;
            rc4.iIndex = 0;
            for (int i = 0; i < len; i++) {
                buf[start + i] = (byte) (rc4.nextKeyByte() ^ buf[start + i]);
            }
        }
    }

    public static byte[] concatWithSeparator(String appId, String packageName) {
        byte[] idBytes = w_2.a(appId);
        byte[] bytes = packageName.getBytes();
        byte[] bytes2 = new byte[idBytes.length + 1 + bytes.length];
        for (int i = 0; i < idBytes.length; i++) {
            bytes2[i] = idBytes[i];
        }
        bytes2[idBytes.length] = 95;
        for (int i2 = 0; i2 < bytes.length; i2++) {
            bytes2[idBytes.length + 1 + i2] = bytes[i2];
        }
        return bytes2;
    }

    public static byte[] crypt(byte[] kk, byte[] data) {
        byte[] out = new byte[data.length];
        Rc4Cipher rc4 = new Rc4Cipher();
        rc4.initKey(kk);
        rc4.jIndex = 0;
        rc4.iIndex = 0;
        for (int i = 0; i < data.length; i++) {
            out[i] = (byte) (rc4.nextKeyByte() ^ data[i]);
        }
        return out;
    }

    public byte nextKeyByte() {
        byte[] box = this.sbox;
        int i = (this.iIndex + 1) % 256;
        this.iIndex = i;
        // Java bytes are signed, so negative values get 256 added before use as indices 0 to 255;
        // for example, (byte) 0xF0 is -16 and becomes 240.
        int value = box[i];
        if (value < 0) {
            value += 256;
        }
        int j = (this.jIndex + value) % 256;
        this.jIndex = j;
        // After this swap box[i] holds the old S[j] and box[j] holds the old S[i] (value). The
        // output index is therefore their sum mod 256.
        box[i] = box[j];
        box[j] = (byte) value;
        int keyByte = box[i];
        if (keyByte < 0) {
            keyByte += 256;
        }
        return box[(keyByte + value) % 256];
    }

    public void initKey(byte[] kk) {
        int kl = kk.length;
        int i;
        for (i = 0; i < 256; i++) {
            byte[] box = this.sbox;
            box[i] = (byte) i;
        }
        this.jIndex = 0;
        for (i = 0; i < 256; i++) {
            this.iIndex = i;
            int j = this.jIndex;
            byte[] box = this.sbox;
            int sboxVal = box[i];
            if (sboxVal < 0) {
                sboxVal += 256;
            }
            // The key repeats through i % kl. An empty key makes kl zero, and the modulo then
            // throws ArithmeticException.
            int kVal = kk[i % kl];
            if (kVal < 0) {
                kVal += 256;
            }
            j = (sboxVal + j + kVal) % 256;
            this.jIndex = j;
            box[i] = box[j];
            box[j] = (byte) sboxVal;
        }
        this.iIndex = i;
    }

    /**
     * The bits left to read are the whole bytes from iIndex onward times 8, minus the bits already
     * read from the current byte. For example, a 4-byte array at iIndex 1 and jIndex 3 gives 3 * 8
     * - 3 = 21.
     */
    public int remainingBits() {
        return (this.sbox.length - this.iIndex) * 8 - this.jIndex;
    }

    public int readBits(int numBits) {
        int result = 0;
        byte[] data = this.sbox;
        // numBits must be between 1 and 32 and no more than remainingBits(); otherwise an
        // IllegalArgumentException carrying the count is thrown.
        if (numBits >= 1 && numBits <= 32 && numBits <= remainingBits()) {
            int i = this.jIndex;
            // A partly read byte is finished first. With jIndex 3 and numBits 10, shift is 5, so
            // this step takes the low 5 bits of the current byte. The reader moves to the next
            // byte once the offset reaches 8.
            if (i > 0) {
                int shift = 8 - i;
                int bits = Math.min(numBits, shift);
                result = ((255 >> (8 - bits)) << (shift - bits) & data[this.iIndex]) >> (shift - bits);
                numBits -= bits;
                i = this.jIndex + bits;
                this.jIndex = i;
                if (i == 8) {
                    this.jIndex = 0;
                    this.iIndex++;
                }
            }
            if (numBits > 0) {
                while (numBits >= 8) {
                    i = this.iIndex;
                    result = (result << 8) | (data[i] & 255);
                    this.iIndex = i + 1;
                    numBits -= 8;
                }
                // A tail of fewer than 8 bits is taken from the top of the next byte and leaves
                // jIndex at that count. For example, a 2-bit tail reads (data & 0xC0) >> 6.
                if (numBits > 0) {
                    int bits = 8 - numBits;
                    result = (result << numBits) | (((255 >> bits) << bits & data[this.iIndex]) >> bits);
                    this.jIndex += numBits;
                }
            }
            return result;
        }
        throw new IllegalArgumentException(String.valueOf(numBits));
    }

    public Rc4Cipher(byte[] sbox) {
        this.sbox = sbox;
        this.jIndex = 0;
        this.iIndex = 0;
    }
}
