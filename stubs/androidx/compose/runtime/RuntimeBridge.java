// Stands in for nothing of its own: Java access to Compose runtime 1.7.6 declarations that are
// internal in Kotlin (public in bytecode), for the stand-ins of obfuscated runtime names.
package androidx.compose.runtime;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;

public final class RuntimeBridge {
    private RuntimeBridge() {
    }

    /** ComposerImpl.nextSlot(): the next slot of the current group, read without advancing a remember. */
    public static Object nextSlot(Composer composer) {
        return ((ComposerImpl) composer).nextSlot();
    }

    /** ComposerImpl.updateValue(value): writes the slot that nextSlot() read. */
    public static void updateValue(Composer composer, Object value) {
        ((ComposerImpl) composer).updateValue(value);
    }

    /** updateChangedFlags(flags): the $changed bits a restarted call passes on. */
    public static int updateChangedFlags(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }

    /** createCompositionCoroutineScope(context, composer), what rememberCoroutineScope remembers. */
    public static CoroutineScope createCompositionCoroutineScope(CoroutineContext context, Composer composer) {
        return EffectsKt.createCompositionCoroutineScope(context, composer);
    }
}
