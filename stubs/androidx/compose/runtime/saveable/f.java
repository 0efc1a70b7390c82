// Stands in for the obfuscated name androidx.compose.runtime.saveable.f of the Compose runtime
// 1.7.6 (runtime-saveable): SaveableStateRegistry.Entry, whose unregister() the recovered code
// implements under the name unsubscribe().
package androidx.compose.runtime.saveable;

public interface f extends SaveableStateRegistry.Entry {
    void unsubscribe();

    @Override
    default void unregister() {
        unsubscribe();
    }
}
