// Stands in for com.google.android.gms.cloudmessaging.b_2, the cloud messaging RPC client under its
// shrunk name: a = the pending requests by id, guarded by itself (an entry is dropped when its
// task completes).
package com.google.android.gms.cloudmessaging;

import androidx.collection.SimpleArrayMap;

public class b_2 {
    public final SimpleArrayMap<String, Object> a = new SimpleArrayMap<>();
}
