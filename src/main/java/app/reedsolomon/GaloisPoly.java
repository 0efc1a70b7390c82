/*
 * Polynomial arithmetic for Reed-Solomon decoding. Every result is built through the constructor,
 * which normalizes leading zeros. Element products go to GaloisField.multiply, and sums are XOR of
 * aligned coefficients. Results can be this, other or field.zero itself rather than new objects,
 * and an untrimmed array is shared with the caller.
 */
package app.reedsolomon;

/**
 * A polynomial over a GaloisField, coefficients from the highest degree down; leading zeros are
 * dropped, so the zero polynomial is the single coefficient 0.
 */
public final class GaloisPoly {
    private final GaloisField field;
    private final int[] coefficients;

    public GaloisPoly(GaloisField field, int[] coefficients) {
        if (coefficients.length == 0) {
            throw new IllegalArgumentException();
        }
        this.field = field;
        int length = coefficients.length;
        // Trimming happens only when there is more than one coefficient and the first is 0. For
        // example, {0,0,3,1} becomes {3,1} and {0,0} becomes {0}.
        if (length > 1 && coefficients[0] == 0) {
            int first = 1;
            while (first < length && coefficients[first] == 0) {
                first++;
            }
            if (first == length) {
                this.coefficients = new int[]{0};
            } else {
                this.coefficients = new int[length - first];
                System.arraycopy(coefficients, first, this.coefficients, 0, this.coefficients.length);
            }
        } else {
            // The caller's array is kept without a copy, so later writes to it change this
            // polynomial.
            this.coefficients = coefficients;
        }
    }

    public int degree() {
        return coefficients.length - 1;
    }

    public boolean isZero() {
        // This holds because normalization leaves a leading 0 only in the zero polynomial.
        return coefficients[0] == 0;
    }

    /** The coefficient of x^degree. */
    public int getCoefficient(int degree) {
        // Degrees count from the end of the array: for {3,1}, which is 3x + 1, degree 0 is index
        // 1. A degree above degree() gives a negative index and throws.
        return coefficients[coefficients.length - 1 - degree];
    }

    public int evaluateAt(int a) {
        if (a == 0) {
            return getCoefficient(0);
        }
        if (a == 1) {
            // At 1 every power is 1, so the value is the XOR of all coefficients.
            int result = 0;
            for (int coefficient : coefficients) {
                result ^= coefficient;
            }
            return result;
        }
        // Horner's rule: for {3,1} at a, the result is multiply(a,3) XOR 1.
        int result = coefficients[0];
        for (int i = 1; i < coefficients.length; i++) {
            result = field.multiply(a, result) ^ coefficients[i];
        }
        return result;
    }

    /** Sum (which is also the difference, in characteristic 2). */
    public GaloisPoly addOrSubtract(GaloisPoly other) {
        if (isZero()) {
            return other;
        }
        if (other.isZero()) {
            return this;
        }
        int[] smaller = coefficients;
        int[] larger = other.coefficients;
        if (smaller.length > larger.length) {
            int[] swap = smaller;
            smaller = larger;
            larger = swap;
        }
        int[] sum = new int[larger.length];
        // Lower degrees line up at the ends of the arrays. The larger array's top diff
        // coefficients copy over unchanged and the rest XOR together. For example, {1,2,3} + {5,6}
        // gives {1,2^5,3^6}, which is {1,7,5}.
        int diff = larger.length - smaller.length;
        System.arraycopy(larger, 0, sum, 0, diff);
        for (int i = diff; i < larger.length; i++) {
            sum[i] = smaller[i - diff] ^ larger[i];
        }
        return new GaloisPoly(field, sum);
    }

    public GaloisPoly multiply(GaloisPoly other) {
        if (isZero() || other.isZero()) {
            return field.zero;
        }
        int[] a = coefficients;
        int[] b = other.coefficients;
        // Degrees add, so lengths m and n give m+n-1 coefficients. Each partial product XORs into
        // its slot because addition is XOR.
        int[] product = new int[a.length + b.length - 1];
        for (int i = 0; i < a.length; i++) {
            for (int j = 0; j < b.length; j++) {
                product[i + j] ^= field.multiply(a[i], b[j]);
            }
        }
        return new GaloisPoly(field, product);
    }

    /** Every coefficient multiplied by scalar. */
    public GaloisPoly scale(int scalar) {
        if (scalar == 0) {
            return field.zero;
        }
        if (scalar == 1) {
            return this;
        }
        int[] product = new int[coefficients.length];
        for (int i = 0; i < coefficients.length; i++) {
            product[i] = field.multiply(coefficients[i], scalar);
        }
        return new GaloisPoly(field, product);
    }

    /** This times coefficient * x^degree. */
    public GaloisPoly multiplyByMonomial(int degree, int coefficient) {
        if (degree < 0) {
            throw new IllegalArgumentException();
        }
        if (coefficient == 0) {
            return field.zero;
        }
        // The degree trailing zeros left in the array shift every coefficient up by degree, which
        // is the x^degree factor.
        int[] product = new int[coefficients.length + degree];
        for (int i = 0; i < coefficients.length; i++) {
            product[i] = field.multiply(coefficients[i], coefficient);
        }
        return new GaloisPoly(field, product);
    }

    @Override
    public String toString() {
        StringBuilder text = new StringBuilder();
        for (int degree = degree(); degree >= 0; degree--) {
            int coefficient = getCoefficient(degree);
            if (coefficient != 0) {
                if (text.length() > 0) {
                    text.append(" + ");
                }
                text.append(coefficient);
                if (degree > 0) {
                    text.append("x^").append(degree);
                }
            }
        }
        // Only nonzero terms are printed, highest first. For example, {3,0,1} prints "3x^2 + 1",
        // and an empty result prints "0".
        return text.length() == 0 ? "0" : text.toString();
    }
}
