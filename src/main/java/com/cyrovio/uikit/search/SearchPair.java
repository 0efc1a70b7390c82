/*
 * Mutable key and value string pair with no behaviour of its own.
 */
package com.cyrovio.uikit.search;

public final class SearchPair {
    public String key;
    public String value;
}
