package com.tbruyelle.rxpermissions2;

import android.app.Activity;
import android.app.FragmentManager;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

/**
 * Stand-in for RxPermissions (com.github.tbruyelle:rxpermissions, not served by the package
 * registry): requests runtime permissions through a headless fragment tagged "RxPermissions" and
 * emits the answers. Permissions already granted are answered at once, without asking.
 */
public class RxPermissions {
    static final String TAG = "RxPermissions";

    private final Activity activity;
    private boolean logging;

    public RxPermissions(Activity activity) {
        this.activity = activity;
    }

    public void setLogging(boolean logging) {
        this.logging = logging;
    }

    /** One Permission for all: granted when every one is granted. */
    public Observable<Permission> requestEachCombined(final String... permissions) {
        // Unlike RxPermissions, this asks the system as soon as requestEachCombined is called.
        // RxPermissions waits until the returned Observable is subscribed to.
        if (permissions == null || permissions.length == 0) {
            return Observable.error(new IllegalArgumentException(
                    "RxPermissions.request/requestEach requires at least one input permission"));
        }
        return request(permissions).buffer(permissions.length).map(Permission::new);
    }

    private Observable<Permission> request(String... permissions) {
        List<Observable<Permission>> list = new ArrayList<>(permissions.length);
        List<String> unrequested = new ArrayList<>();
        RxPermissionsFragment fragment = null;
        for (String permission : permissions) {
            // There is no pre-Marshmallow branch here, and no check for permissions revoked by
            // policy. RxPermissions answers those as granted, and as denied without asking.
            // activity.checkSelfPermission itself needs API 23.
            if (activity.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED) {
                list.add(Observable.just(new Permission(permission, true, false)));
                continue;
            }
            if (fragment == null) {
                fragment = getFragment();
            }
            PublishSubject<Permission> subject = fragment.getSubjectByPermission(permission);
            if (subject == null) {
                unrequested.add(permission);
                subject = PublishSubject.create();
                fragment.setSubjectForPermission(permission, subject);
            }
            list.add(subject);
        }
        if (!unrequested.isEmpty()) {
            fragment.requestPermissions(unrequested.toArray(new String[0]));
        }
        return Observable.concat(Observable.fromIterable(list));
    }

    private RxPermissionsFragment getFragment() {
        FragmentManager fragmentManager = activity.getFragmentManager();
        RxPermissionsFragment fragment = (RxPermissionsFragment) fragmentManager.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new RxPermissionsFragment();
            fragmentManager.beginTransaction().add(fragment, TAG).commitAllowingStateLoss();
            fragmentManager.executePendingTransactions();
        }
        fragment.setLogging(logging);
        return fragment;
    }
}
