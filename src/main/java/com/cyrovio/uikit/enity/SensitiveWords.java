/*
 * Holds a string word list together with a numeric version and a tips string.
 */
package com.cyrovio.uikit.enity;

import java.util.List;

public class SensitiveWords {

    public List<String> list;

    public long version;

    public String tips;
}
