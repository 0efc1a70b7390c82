package app.sort;

import analytics.Analytics;

public abstract class ConstantsHolder {
    /**
     * One shared instance, created when the class is first loaded.
     */
    public static final Analytics lock = new Analytics();
    public static final Analytics endpoints = lock;
}
