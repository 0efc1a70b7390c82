// Stands in for n_2, the Cast SDK's table of API features under its shrunk name: c = the client
// analytics feature its analytics call asks for.
package com.google.android.gms.cast;

import com.google.android.gms.common.Feature;

public final class n_2 {
    public static final Feature c = new Feature("client_cast_analytics_data", 1L);

    private n_2() {
    }
}
