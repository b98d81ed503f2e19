package com.dravibex.huaya.manager;

import android.content.pm.PackageManager;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.dravibex.huaya.entity.PermissionEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Asks for runtime permissions: onGranted at once when all are held, otherwise after the system
 * request when the user granted all of them; onDenied when any one was refused. The request runs
 * through a fragment without a view added to the activity, which receives the answer.
 */
public class PermissionHelper {

    public interface PermissionCallback {
        void onDenied();

        void onGranted();
    }

    public static void requestPermissionList(FragmentActivity activity, List<PermissionEntity> permissionList, PermissionCallback callback) {
        List<String> missing = new ArrayList<>();
        for (PermissionEntity entity : permissionList) {
            if (ContextCompat.checkSelfPermission(activity, entity.permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(entity.permission);
            }
        }
        if (missing.isEmpty()) {
            callback.onGranted();
            return;
        }
        PermissionFragment fragment = new PermissionFragment();
        fragment.permissions = missing.toArray(new String[0]);
        fragment.callback = callback;
        activity.getSupportFragmentManager().beginTransaction().add(fragment, "permission_helper").commitAllowingStateLoss();
    }

    /**
     * Launches the request once it is attached and removes itself when the answer comes.
     */
    public static class PermissionFragment extends Fragment {
        String[] permissions;
        PermissionCallback callback;
        private final ActivityResultLauncher<String[]> launcher =
                registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), this::onResult);

        @Override
        public void onStart() {
            super.onStart();
            if (permissions != null) {
                launcher.launch(permissions);
                permissions = null;
            }
        }

        private void onResult(Map<String, Boolean> result) {
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (callback == null) {
                return;
            }
            boolean granted = !result.isEmpty();
            for (Boolean value : result.values()) {
                granted &= Boolean.TRUE.equals(value);
            }
            if (granted) {
                callback.onGranted();
            } else {
                callback.onDenied();
            }
        }
    }
}
