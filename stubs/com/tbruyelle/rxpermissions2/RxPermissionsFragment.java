// Stand-in for RxPermissions (not served by any registry): the headless fragment that asks Android
// for permissions and passes on each result as the user answered it.
package com.tbruyelle.rxpermissions2;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.subjects.ReplaySubject;

/**
 * The library's fragment calls setRetainInstance(true) in onCreate; this one does not, so pending
 * subjects are lost when the fragment is recreated.
 */
public class RxPermissionsFragment extends Fragment {
    static final int REQUEST_CODE = 42;

    private final Map<String, ReplaySubject<Permission>> pending = new HashMap<>();

    ReplaySubject<Permission> pendingSubject(String permission) {
        return pending.get(permission);
    }

    ReplaySubject<Permission> addPending(String permission) {
        ReplaySubject<Permission> subject = ReplaySubject.create();
        pending.put(permission, subject);
        return subject;
    }

    @SuppressWarnings("deprecation")
    void request(String[] permissions) {
        requestPermissions(permissions, REQUEST_CODE);
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != REQUEST_CODE) return;
        for (int i = 0; i < permissions.length; i++) {
            ReplaySubject<Permission> subject = pending.remove(permissions[i]);
            if (subject == null) continue;
            boolean granted = i < grantResults.length && grantResults[i] == android.content.pm.PackageManager.PERMISSION_GRANTED;
            subject.onNext(new Permission(permissions[i], granted, shouldShowRequestPermissionRationale(permissions[i])));
            subject.onComplete();
        }
    }
}
