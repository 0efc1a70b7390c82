/*
 * Offers a process-wide lock object and a static, unsynchronized HashMap.
 */
package app.jobs;

import java.util.HashMap;

public abstract class SharedState {
    public static final Object LOCK = new Object();
    public static final HashMap cache = new HashMap();
}
