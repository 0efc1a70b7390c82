/*
 * Exposes one static Kotlin Lazy that e_2.c builds around ServiceFactory(1).
 */
package app.config;

import kotlin.Lazy;
import kotlin.e_2;
import redpacket.ServiceFactory;

public final class DefaultHolder {
    public DefaultHolder() {
    }

    public static final Lazy lazyInstance = e_2.c(new ServiceFactory(1));
}
