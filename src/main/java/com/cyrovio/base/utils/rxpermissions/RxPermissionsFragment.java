/*
 * Retained fragment that turns Android permission results into RxJava emissions. A PublishSubject
 * for each permission name sits in subjectsByPermission. For request code 42,
 * onRequestPermissionsResult removes each name's subject, emits one Permission on it and completes
 * it.
 */
package com.cyrovio.base.utils.rxpermissions;

import android.os.Bundle;
import android.util.Log;

import androidx.fragment.app.Fragment;

import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.HashMap;

import permission.Permission;

public class RxPermissionsFragment extends Fragment {
    public final HashMap subjectsByPermission = new HashMap();

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Keeps the fragment, and with it the pending subjects, across configuration changes.
        setRetainInstance(true);
    }

    @Override
    public final void onRequestPermissionsResult(int i, String[] permissions, int[] iArr) {
        super.onRequestPermissionsResult(i, permissions, iArr);
        if (i == 42) {
            // Rationale flags are read for every permission before any subject is notified.
            boolean[] zArr = new boolean[permissions.length];
            for (int i2 = 0; i2 < permissions.length; i2++) {
                zArr[i2] = shouldShowRequestPermissionRationale(permissions[i2]);
            }
            int length = permissions.length;
            for (int i3 = 0; i3 < length; i3++) {
                String str = permissions[i3];
                HashMap hashMap = this.subjectsByPermission;
                PublishSubject publishSubject = (PublishSubject) hashMap.get(str);
                // A name with no subject is logged and the method returns, so later names in the
                // same result are not delivered.
                if (publishSubject == null) {
                    Log.e("d", "RxPermissions.onRequestPermissionsResult invoked but didn't find the corresponding permission request.");
                    return;
                }
                // The subject is removed before it emits, so a later request for the same
                // permission needs a new subject.
                hashMap.remove(permissions[i3]);
                // A result code of 0, which is Android's PERMISSION_GRANTED, marks the permission
                // as granted.
                publishSubject.onNext(new Permission(permissions[i3], iArr[i3] == 0, zArr[i3]));
                publishSubject.onComplete();
            }
        }
    }
}
