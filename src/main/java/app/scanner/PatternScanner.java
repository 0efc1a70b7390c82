package app.scanner;

import com.google.zxing.ResultPoint;

import java.util.Arrays;

import com.google.zxing.common.BitMatrix;

/**
 * Finds guard patterns in a bit image and the corner vertices they mark.
 */
public abstract class PatternScanner {
    /**
     * The entries of START_PATTERN and END_PATTERN are used only as listed; nothing in this class
     * reads these two arrays.
     */
    public static final int[] START_PATTERN = new int[]{0, 4, 1, 5};
    public static final int[] END_PATTERN = new int[]{6, 2, 7, 3};
    /**
     * Start/end guard pattern.
     */
    public static final int[] START_GUARD = new int[]{8, 1, 1, 1, 1, 1, 1, 3};
    /**
     * END_GUARD has nine runs and START_GUARD eight, so the counters passed with each must have
     * exactly that many slots.
     */
    public static final int[] END_GUARD = new int[]{7, 1, 1, 3, 1, 1, 1, 2, 1};
    public static final int[] ROTATIONS = new int[]{0, 180, 270, 90};

    /**
     * Searches one row of the image for a guard pattern.
     *
     * @param image    image to search
     * @param pos      column to start from
     * @param row      row to search
     * @param width    column to stop before
     * @param pattern  module widths of the guard pattern
     * @param counters scratch array, as long as the pattern
     * @return start/end horizontal offset of guard pattern, or null if no guard pattern was found
     */
    public static int[] findGuardPattern(BitMatrix image, int pos, int row, int width, int[] pattern, int[] counters) {
        // Counters is reused scratch, so earlier counts must be cleared before scanning a new row.
        Arrays.fill(counters, 0, counters.length, 0);

        int pixelDrift = 0;
        // Step left out of a dark run, by at most three pixels.
        while (image.get(pos, row) && pos > 0) {
            if (pixelDrift++ >= 3) {
                break;
            }
            pos--;
        }

        int patternLen = pattern.length;
        int counterPosition = 0;
        int patternStart = pos;
        boolean isWhite = false;
        for (; pos < width; pos++) {
            // The XOR is true when the pixel has the colour expected for the current run: dark at
            // even slots, light at odd ones.
            if (image.get(pos, row) ^ isWhite) {
                counters[counterPosition]++;
            } else {
                if (counterPosition == patternLen - 1) {
                    // Accepts when the summed deviation is under 0.42 of the total width.
                    if (patternMismatch(counters, pattern) < .42f) {
                        // Here the end is the first column after the last run.
                        return new int[]{patternStart, pos};
                    }
                    // Slides the window past one bar and one space so it starts on a dark bar
                    // again; with counters {3,2,...} the start moves 5 columns right.
                    patternStart += counters[0] + counters[1];
                    // Shifts slots 2..last down by two, then the new run goes into the
                    // second-to-last slot.
                    System.arraycopy(counters, 2, counters, 0, counterPosition - 1);
                    counters[counterPosition - 1] = 0;
                    counters[counterPosition] = 0;
                    counterPosition--;
                } else {
                    counterPosition++;
                }
                counters[counterPosition] = 1;
                isWhite = !isWhite;
            }
        }
        // A pattern that runs up to the right edge never sees a colour change, so it is tested
        // again here.
        if (counterPosition == patternLen - 1) {
            if (patternMismatch(counters, pattern) < .42f) {
                // At the edge the end is the last column examined, width - 1.
                return new int[]{patternStart, pos - 1};
            }
        }
        return null;
    }

    /**
     * Finds the rows where a guard pattern starts and ends.
     *
     * @param image       image to search through
     * @param height      row to stop before
     * @param width       column to stop before
     * @param beginRow    row to start the search at
     * @param startColumn column to start each row search at
     * @param minHeight   minimum number of rows the pattern must span
     * @param pattern     module widths of the guard pattern
     * @return four vertices: top left/right, then bottom left/right; all null if nothing was found
     */
    public static ResultPoint[] findVertices(BitMatrix image, int height, int width, int beginRow, int startColumn, int minHeight, int[] pattern) {
        // Slots stay null unless a pattern is found; the caller always gets an array of length
        // four.
        final ResultPoint[] vertices = new ResultPoint[4];
        int[] counters = new int[pattern.length];

        int firstRow;
        boolean found;
        // Step down five rows at a time until the pattern turns up.
        while (true) {
            if (beginRow >= height) {
                // Nothing was found above height; validRow - firstRow is then 1, and every slot is
                // still null.
                firstRow = beginRow;
                found = false;
                break;
            }
            int[] patternMirror = findGuardPattern(image, startColumn, beginRow, width, pattern, counters);
            if (patternMirror != null) {
                // Found start pattern; walk back up to the first row that still holds it.
                while (true) {
                    // Rows are probed five apart, so the true top can lie up to four rows above
                    // the hit.
                    firstRow = beginRow;
                    if (firstRow <= 0) {
                        break;
                    }
                    beginRow = firstRow - 1;
                    int[] previousRow = findGuardPattern(image, startColumn, beginRow, width, pattern, counters);
                    if (previousRow == null) {
                        break;
                    }
                    // Keeps the columns of the topmost matching row.
                    patternMirror = previousRow;
                }
                vertices[0] = new ResultPoint(patternMirror[0], firstRow);
                vertices[1] = new ResultPoint(patternMirror[1], firstRow);
                found = true;
                break;
            }
            beginRow += 5;
        }

        int validRow = firstRow + 1;
        if (found) {
            // Columns of the last accepted row, cast back to int.
            int[] leftEndpoint = new int[]{(int) vertices[0].getX(), (int) vertices[1].getX()};

            int miss = 0;
            // Follow the pattern downward, tolerating a run of missed rows.
            for (; validRow < height; validRow++) {
                int[] patternMirror = findGuardPattern(image, leftEndpoint[0], validRow, width, pattern, counters);
                // A row counts only if both ends moved by at most 4 columns, so slow skew is
                // followed but a jump is not.
                if (patternMirror != null && (Math.abs(leftEndpoint[0] - patternMirror[0]) < 5 && Math.abs(leftEndpoint[1] - patternMirror[1]) < 5)) {
                    leftEndpoint = patternMirror;
                    miss = 0;
                } else {
                    // Up to 26 missed rows in a row are tolerated; the 27th stops the walk.
                    if (miss > 25) {
                        // Stop examining this barcode
                        break;
                    }
                    miss++;
                }
            }
            // That's the bottom guard pattern. Set the lower vertices.
            validRow -= miss + 1;
            // validRow is now the last matching row; with three trailing misses ending at height
            // 100 it is 96.
            vertices[2] = new ResultPoint(leftEndpoint[0], validRow);
            vertices[3] = new ResultPoint(leftEndpoint[1], validRow);
        }
        // With firstRow 10 and bottom row 30 the span is 20, and it must reach minHeight.
        if (validRow - firstRow < minHeight) {
            // If no viable pattern was found, abandon it.
            Arrays.fill(vertices, null);
        }
        return vertices;
    }

    /**
     * Measures how far observed bar widths are from a pattern.
     *
     * @param counters observed counters, integers as bar widths
     * @param pattern  expected module widths
     * @return the summed deviation relative to the total width, or infinity if it is not a match
     */
    public static float patternMismatch(int[] counters, int[] pattern) {
        // Pattern must have at least as many entries as counters.
        int count = counters.length;
        int total = 0;
        int patternLength = 0;
        for (int i = 0; i < count; i++) {
            total += counters[i];
            patternLength += pattern[i];
        }
        // Each module needs at least one pixel.
        if (total < patternLength) {
            // Fewer pixels than the pattern has modules.
            return Float.POSITIVE_INFINITY;
        }
        // START_GUARD sums to 17 modules; 34 counted pixels give 2 pixels per module.
        float unitBarWidth = (float) total / patternLength;
        // A single run off by more than 0.8 modules rejects the whole match.
        float maxIndividualVariance = .8f * unitBarWidth;

        float total_deviation = 0.0f;
        for (int i = 0; i < count; i++) {
            int counter = counters[i];
            float scaledPattern = pattern[i] * unitBarWidth;
            float abs = (float) counter > scaledPattern ? (float) counter - scaledPattern : scaledPattern - (float) counter;
            if (abs > maxIndividualVariance) {
                return Float.POSITIVE_INFINITY;
            }
            total_deviation += abs;
        }
        // Dividing by the pixel total keeps the result independent of scale; a deviation of 3 over
        // 34 pixels gives about 0.09.
        return total_deviation / total;
    }
}
