// Stands in for the shrinker's outlined helpers gathered under androidx.camera.core.impl.a2_2:
// Compose node-emitting steps (set the compound key hash, run content and end the node, the
// weight modifier) and small string/number helpers.
package androidx.camera.core.impl;

import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class a2_2 {
    private a2_2() {
    }

    /** Remembers the compound key hash and applies it to the current node with {@code setter}. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void A(int hash, Composer composer, int value, Function2 setter) {
        composer.updateRememberedValue(Integer.valueOf(hash));
        composer.apply(Integer.valueOf(value), (Function2<Object, Integer, Unit>) setter);
    }

    /** Runs {@code content(composer, changed)}, then ends the node it filled (or the group). */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void C(int changed, Function2 content, Composer composer, boolean isNode) {
        content.invoke(composer, Integer.valueOf(changed));
        if (isNode) {
            composer.endNode();
        } else {
            composer.endReplaceGroup();
        }
    }

    /** modifier.weight(1f): fills the space left in its Row or Column. */
    public static Modifier I(Modifier modifier) {
        return modifier.then(new LayoutWeightElement(1.0f, true));
    }

    /** (a - b) / c + d, e.g. the midpoint of a range. */
    public static float j(float a, float b, float c, float d) {
        return (a - b) / c + d;
    }

    /** One step of a data class hashCode: (acc + text.hashCode()) * factor. */
    public static int m(int acc, int factor, String text) {
        return (acc + (text == null ? 0 : text.hashCode())) * factor;
    }

    /** first + a + second + b. */
    public static String t(int a, int b, String first, String second) {
        return first + a + second + b;
    }

    /** a + b + c. */
    public static String v(Object a, Object b, Object c) {
        return String.valueOf(a) + b + c;
    }

    /** A builder that starts with {@code text}. */
    public static StringBuilder y(String text) {
        return new StringBuilder(String.valueOf(text));
    }
}
