// Stands in for the obfuscated name androidx.compose.runtime.saveable.h_2 of the Compose runtime
// 1.7.6 (runtime-saveable): SaveableStateRegistryImpl, whose map of value providers by key the
// recovered code reads as the field c. The runtime keeps that map private, so this holder only
// carries the map; nothing in the app builds one.
package androidx.compose.runtime.saveable;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class h_2 {
    /** The value providers registered under each key. */
    public final Map<String, List<Object>> c = new LinkedHashMap<>();
}
