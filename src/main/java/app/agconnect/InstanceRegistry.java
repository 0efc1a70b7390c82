/*
 * Holds one public static raw-typed map shared by every user.
 */
package app.agconnect;

import java.util.HashMap;

public abstract class InstanceRegistry {

    public static final HashMap instances = new HashMap();
}
