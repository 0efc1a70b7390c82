/*
 * Declares what a configured instance exposes: identifier, options, context and string lookup by
 * key.
 */
package app.agconnect;

import android.content.Context;

public interface InstanceConfig {

    String getIdentifier();

    IntValue getOptions();

    Context getContext();

    String getString(String key);
}
