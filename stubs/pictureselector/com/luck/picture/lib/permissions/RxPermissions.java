// Stand-in for PictureSelector 2.x's RxPermissions (not served by any registry): asks for Android
// runtime permissions and emits true once all are granted, false otherwise. The answer of the
// permission dialog reaches a small headless fragment added to the activity.
package com.luck.picture.lib.permissions;

import android.app.Activity;
import android.app.Fragment;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import io.reactivex.Observable;
import io.reactivex.subjects.SingleSubject;

public class RxPermissions {
    private final Activity activity;

    public RxPermissions(Activity activity) {
        this.activity = activity;
    }

    public Observable<Boolean> request(final String... permissions) {
        return Observable.defer(() -> {
            boolean granted = true;
            for (String p : permissions) granted &= ContextCompat.checkSelfPermission(activity, p) == PackageManager.PERMISSION_GRANTED;
            if (granted) return Observable.just(true);
            PermissionsFragment fragment = new PermissionsFragment();
            activity.getFragmentManager().beginTransaction().add(fragment, "RxPermissions").commitNow();
            fragment.requestPermissions(permissions, 42);
            return fragment.result.toObservable();
        });
    }

    public static class PermissionsFragment extends Fragment {
        final SingleSubject<Boolean> result = SingleSubject.create();

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            boolean granted = grantResults.length > 0;
            for (int r : grantResults) granted &= r == PackageManager.PERMISSION_GRANTED;
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            result.onSuccess(granted);
        }
    }
}
