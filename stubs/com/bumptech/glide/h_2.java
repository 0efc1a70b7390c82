// Stands in for com.bumptech.glide.h_2, Glide's GlideExperiments.Builder (package-private) under its
// shrunk name: a = the experiments set so far, by their class.
package com.bumptech.glide;

import java.util.HashMap;
import java.util.Map;

public final class h_2 {
    public final Map<Class<?>, Object> a = new HashMap<>();
}
