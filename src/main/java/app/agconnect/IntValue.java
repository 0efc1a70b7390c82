/*
 * Wraps an int in an immutable value whose equality and hashing depend only on that int, with
 * shared constants for zero through four.
 */
package app.agconnect;

import java.util.Objects;

public final class IntValue {

    public static final IntValue ZERO = new IntValue(0);
    public static final IntValue ONE = new IntValue(1);
    public static final IntValue TWO = new IntValue(2);
    public static final IntValue THREE = new IntValue(3);
    public static final IntValue FOUR = new IntValue(4);

    public final int value;

    public IntValue(int i) {
        this.value = i;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else {
            if (obj != null) {
                Class clazz = obj.getClass();
                // Exact class comparison; since the class is final, this matches what instanceof
                // would accept.
                if (IntValue.class == clazz) {
                    IntValue intValue = (IntValue) obj;
                    if (value == intValue.value) {
                        return true;
                    }
                }
            }
            return false;
        }
    }

    @Override
    public final int hashCode() {
        // Objects.hash over one value yields 31 + value, so ZERO hashes to 31 and equal values
        // always hash alike.
        return Objects.hash(this.value);
    }
}
