/*
 * Arithmetic in the prime field of 929 elements, built on exponent and logarithm tables for the
 * generator 3. Multiplication and inversion add or negate logarithms and read the result back from
 * the power table. The shared instance also holds the constant values zero and one, built over
 * this field as AmountFieldUpdater objects.
 */
package galois;

import polynomial.AmountFieldUpdater;

public final class GaloisField {

    public static final GaloisField instance = new GaloisField();


    public final int[] powers;
    public final int[] logs;

    public final AmountFieldUpdater zero;
    public final AmountFieldUpdater one;

    public GaloisField() {
        final int modulus = 929;
        final int generator = 3;

        // This holds 929 powers rather than 928, so that index 928 (3^928 = 1 by Fermat) is there
        // for inverse(1).
        int[] tbl1 = new int[modulus];
        int[] tbl2 = new int[modulus];

        // powers of the generator, and the logarithm table that inverts them
        int x = 1;
        for (int i = 0; i < modulus; i++) {
            tbl1[i] = x;                  //        3 0 -> 1
            x = (x * generator) % modulus; //        3 1 -> 3
        }                                 //        3 2 -> 9
        // Only 928 exponents are needed, because the 929th power wraps back to 1. Entry logs[0]
        // stays 0 and has no meaning, which is why multiply and inverse handle 0 first.
        for (int i = 0; i < modulus - 1; i++) {
            tbl2[tbl1[i]] = i;      //      tbl2[1] = 0
        }                           //      tbl2[3] = 1
        powers = tbl1;              //      tbl2[9] = 2
        logs = tbl2;



        zero = new AmountFieldUpdater(this, new int[] { 0 });
        one = new AmountFieldUpdater(this, new int[] { 1 });
    }


    public final int add(int a, int b) {
        // For inputs in 0..928 this stays in the field; for example, add(900, 50) gives 21.
        return ((a + b) % 929);
    }

    public final int multiply(int a, int b) {
        if(a == 0 || b == 0) return 0;
        // For example, multiply(3, 9): logs 1 and 2 sum to 3, and powers[3] is 27. Taking the sum
        // modulo 928 keeps it inside the table.
        int sum = (logs[a] + logs[b]) % (929 - 1);
        return powers[sum];
    }

    public final int inverse(int a) {
        if(a == 0) throw new ArithmeticException();
        // For example, inverse(3) reads powers[927], and 3·powers[927] = 3^928 = 1.
        return powers[929 - 1 - logs[a]];
    }
}
