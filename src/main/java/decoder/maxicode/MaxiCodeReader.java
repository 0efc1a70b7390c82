/*
 * Decodes a MaxiCode symbol from a binarized image. It takes the bounding box of all dark pixels
 * and samples that box as a fixed 33-row by 30-column grid, with odd rows shifted half a module.
 * The sampled bits are mapped through a position table to 144 six-bit codewords, which go through
 * error correction before the text is built according to the mode. The result carries the data
 * codewords, no result points, the corrected-error count and the mode.
 */
package decoder.maxicode;

import app.jobs.TaggedHolder;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.ChecksumException;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.ResultMetadataType;
import com.google.zxing.g_2;
import com.google.zxing.h_2;
import com.google.zxing.i_2;

import java.text.DecimalFormat;
import java.util.Map;

import com.google.zxing.a_2.b_2;

public final class MaxiCodeReader implements g_2 {

    public static final i_2[] EMPTY_POINTS = new i_2[0];
    /**
     * Shared error-correction helper; every correctErrors call below adds to the reported count.
     */
    public final TaggedHolder rsDecoder = new TaggedHolder(29);

    @Override
    public h_2 a(com.google.zxing.a_2 image, Map
            hints)
            throws ChecksumException, FormatException, NotFoundException {
        b_2 matrix = image.a();
        int minX = matrix.a;
        int minY = matrix.b;
        int maxX = -1;
        int maxY = -1;
        // bounding box of all set pixels, scanning the rows as packed 32-bit words
        for (int y = 0; y < matrix.b; y++) {
            for (int x32 = 0; x32 < matrix.c; x32++) {
                // Each int holds 32 columns of one row. A zero word has no dark pixel and is
                // skipped.
                int theBits = matrix.d[y * matrix.c + x32];
                if (theBits != 0) {
                    if (y < minY) {
                        minY = y;
                    }
                    if (y > maxY) {
                        maxY = y;
                    }
                    // The lowest set bit is searched only when the word could extend the left
                    // edge. For example, the word 0b1000 gives bit 3, so column x32*32+3.
                    if (x32 * 32 < minX) {
                        int bit = 0;
                        while ((theBits << (31 - bit)) == 0) {
                            bit++;
                        }
                        if ((x32 * 32 + bit) < minX) {
                            minX = x32 * 32 + bit;
                        }
                    }
                    // Mirror search for the highest set bit: 0b1000 >>> bit stays zero until bit
                    // drops to 3.
                    if (x32 * 32 + 31 > maxX) {
                        int bit = 31;
                        while ((theBits >>> bit) == 0) {
                            bit--;
                        }
                        if ((x32 * 32 + bit) > maxX) {
                            maxX = x32 * 32 + bit;
                        }
                    }
                }
            }
        }
        int[] enclosingRectangle;
        // With no dark pixel the max values stay -1, so the box is null and the read fails with
        // NotFoundException.
        if (maxX >= minX && maxY >= minY) {
            enclosingRectangle = new int[]{minX, minY, maxX - minX + 1, maxY - minY + 1};
        } else {
            enclosingRectangle = null;
        }
        if (enclosingRectangle == null) {
            throw NotFoundException.getNotFoundInstance();
        }
        int left = enclosingRectangle[0];
        int top = enclosingRectangle[1];
        int width = enclosingRectangle[2];
        int height = enclosingRectangle[3];

        // One int per grid row. Because x is below 30, x / 32 is always 0, so row y's bits sit in
        // bits[y] at bit x.
        int[] bits = new int[33];
        for (int y = 0; y < 33; y++) {
            // Samples the centre of each of 33 equal row bands, clamped inside the box; for
            // example, height 330 puts y=0 at top+5.
            int iy = top + Math.min((y * height + height / 2) / 33, height - 1);
            for (int x = 0; x < 30; x++) {
                // Odd rows add half a band to follow the offset rows. For example, width 300 puts
                // x=0 at left+5 on row 0 and at left+10 on row 1.
                int ix = left + Math.min((x * width + width / 2 + (y & 0x01) * width / 2) / 30, width - 1);
                if (matrix.b(ix, iy)) {
                    bits[x / 32 + y] |= 1 << (x & 0x1F);
                }
            }

        }


        byte[] codewords = readCodewords(bits);

        // Correction over the leading codewords runs first, so the mode nibble below is read from
        // corrected data.
        int correctedErrors = rsDecoder.correctErrors(codewords, 0, 10, 10, 0);

        // The mode is the low four bits of codeword 0; any mode other than 2 to 5 raises
        // FormatException.
        int mode = codewords[0] & 0x0F;
        byte[] datawords;

        switch (mode) {
            case 2:
            case 3:
            case 4:
                // Modes 2 to 4 take 84 data codewords after the first ten, giving 10 + 84 = 94
                // entries; mode 5 takes 68, giving 78. The two calls differ only in their last
                // argument.
                correctedErrors += rsDecoder.correctErrors(codewords, 20, 84, 40, 1);
                correctedErrors += rsDecoder.correctErrors(codewords, 20, 84, 40, 2);
                datawords = new byte[94];
                break;
            case 5:
                correctedErrors += rsDecoder.correctErrors(codewords, 20, 68, 56, 1);
                correctedErrors += rsDecoder.correctErrors(codewords, 20, 68, 56, 2);
                datawords = new byte[78];
                break;
            default:
                throw FormatException.getFormatInstance();
        }

        // datawords keeps codewords 0 to 9, skips 10 to 19 and appends the rest starting from
        // codeword 20.
        System.arraycopy(codewords, 0, datawords, 0, 10);
        System.arraycopy(codewords, 20, datawords, 10, datawords.length - 10);
        String result;
        StringBuilder resultBuilder = new StringBuilder(144);
        switch (mode) {
            case 2:
            case 3:
                String postcode;
                if (mode == 2) {
                    int pc = u8.a_2.a(datawords, u8.a_2.e);
                    int pl = u8.a_2.a(datawords, u8.a_2.d);
                    // The format pattern has only ten zeros, so a length above 10 is rejected. For
                    // example, pl 5 with pc 1234 gives 01234.
                    if (pl > 10) {
                        throw FormatException.getFormatInstance();
                    }
                    postcode = new DecimalFormat("0000000000".substring(0, pl)).format(pc);
                } else {
                    byte[][] postcodeBytes = u8.a_2.f;
                    StringBuilder postcodeBuilder = new StringBuilder(6);
                    // Builds six characters, each picked by index from the first string of a
                    // lookup table.
                    for (int i = 0; i < 6; i++) {
                        postcodeBuilder.append(u8.a_2.g[0].charAt(u8.a_2.a(datawords, postcodeBytes[i])));
                    }
                    postcode = postcodeBuilder.toString();
                }
                // Country and service are zero-padded to three digits, so 5 becomes 005.
                DecimalFormat threeDigits = new DecimalFormat("000");
                String country = threeDigits.format(u8.a_2.a(datawords, u8.a_2.b));
                String service = threeDigits.format(u8.a_2.a(datawords, u8.a_2.c));
                resultBuilder.append(u8.a_2.b(datawords, 10, 84));
                // When the text starts with the seven-character header [)> RS 01 GS, the three
                // fields are inserted at index 9, after the header and the two characters that
                // follow it. Otherwise they are prepended. Each field is followed by a GS
                // separator.
                if (resultBuilder.toString().startsWith("[)>\u001E01\u001D")) {
                    resultBuilder.insert(9, postcode + '\u001D' + country + '\u001D' + service + '\u001D');
                } else {
                    resultBuilder.insert(0, postcode + '\u001D' + country + '\u001D' + service + '\u001D');
                }
                break;

            case 4:
                // Modes 4 and 5 pass datawords to the same helper from index 1, with counts 93 and
                // 77, one less than each array's length.
                resultBuilder.append(u8.a_2.b(datawords, 1, 93));
                break;

            case 5:
                resultBuilder.append(u8.a_2.b(datawords, 1, 77));
                break;

            default:
                break;
        }
        result = resultBuilder.toString();

        h_2 resultobj = new h_2(result, datawords,
                EMPTY_POINTS,
                BarcodeFormat.MAXICODE);
        // The metadata records the summed corrections and the mode as a string.
        resultobj.b(ResultMetadataType.ERRORS_CORRECTED, correctedErrors);
        resultobj.b(ResultMetadataType.ERROR_CORRECTION_LEVEL, String.valueOf(mode));
        return resultobj;
    }

    @Override
    public void reset() {
    }


    /**
     * Fills 144 six-bit codewords from the sampled grid, most significant bit first; table entries
     * below zero mark cells that carry no codeword bit. For example, node 13 sets bit 4 (value 16)
     * of codeword 2.
     */
    private static byte[] readCodewords(int[] bits) {
        byte[] codewords = new byte[144];
        for (int i = 0; i < 33; i++) {
            int[] binNode = u8.a_2.a[i];

            for (int j = 0; j < 30; j++) {
                int nodeNum = binNode[j];
                if (nodeNum < 0) {
                    continue;
                }
                // Uses the same packing as the sampler: because j is below 30, this reads row i at
                // bit j.
                int k = j / 32 + i;
                boolean bit = (bits[k] >>> (j & 0x1F) & 1) != 0;
                if (bit) {
                    codewords[nodeNum / 6] |= 1 << (5 - (nodeNum % 6));
                }
            }

        }
        return codewords;
    }

}
