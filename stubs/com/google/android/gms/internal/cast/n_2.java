// Stands in for n_2, the Cast SDK's listener for the analytics dictionaries under its shrunk name:
// the bundle the Cast service answers is kept in the app's analytics preferences, one string per
// key.
package com.google.android.gms.internal.cast;

import android.content.SharedPreferences;
import android.os.Bundle;

import com.google.android.gms.tasks.OnSuccessListener;

public class n_2 implements OnSuccessListener<Object> {
    public final Object logger;
    public final String packageName;
    public final SharedPreferences preferences;

    public n_2(Object logger, String packageName, SharedPreferences preferences) {
        this.logger = logger;
        this.packageName = packageName;
        this.preferences = preferences;
    }

    @Override
    public void onSuccess(Object result) {
        if (!(result instanceof Bundle)) {
            return;
        }
        Bundle bundle = (Bundle) result;
        SharedPreferences.Editor editor = preferences.edit();
        for (String key : bundle.keySet()) {
            Object value = bundle.get(key);
            editor.putString(key, value == null ? null : String.valueOf(value));
        }
        editor.apply();
    }
}
