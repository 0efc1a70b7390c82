package polynomial;

import galois.GaloisField;

/**
 * A polynomial over the prime field of {@link GaloisField} (modulo 929), coefficients from the
 * highest degree down, with leading zeros dropped (the zero polynomial keeps one 0).
 */
public final class AmountFieldUpdater {
    public final GaloisField field;
    public final int[] coefficients;

    public AmountFieldUpdater(GaloisField field, int[] coefficients) {
        if (coefficients.length == 0) {
            throw new IllegalArgumentException();
        }
        this.field = field;
        int first = 0;
        while (first < coefficients.length - 1 && coefficients[first] == 0) {
            first++;
        }
        int[] kept = new int[coefficients.length - first];
        System.arraycopy(coefficients, first, kept, 0, kept.length);
        this.coefficients = kept;
    }

    public int getDegree() {
        return coefficients.length - 1;
    }

    /** The coefficient of x^degree. */
    public int getCoefficient(int degree) {
        return coefficients[coefficients.length - 1 - degree];
    }

    /** The value at a, by Horner's rule in the field. */
    public int evaluateAt(int a) {
        int result = 0;
        for (int c : coefficients) {
            result = field.add(field.multiply(a, result), c);
        }
        return result;
    }
}
