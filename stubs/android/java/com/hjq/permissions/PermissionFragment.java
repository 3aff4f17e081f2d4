// Stand-in part of XXPermissions: a headless fragment that asks the system and reports the answer.
package com.hjq.permissions;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.Arrays;

public final class PermissionFragment extends Fragment {
    private static final int REQUEST_CODE = 1;
    private String[] permissions;
    private OnPermissionCallback callback;

    static void request(FragmentActivity activity, String[] permissions, OnPermissionCallback callback) {
        PermissionFragment fragment = new PermissionFragment();
        fragment.permissions = permissions;
        fragment.callback = callback;
        activity.getSupportFragmentManager().beginTransaction().add(fragment, null).commitAllowingStateLoss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (callback == null) {
            remove();
        } else {
            // All asked permissions go to requestPermissions in this stub, unlike XXPermissions,
            // which opens settings pages for special ones such as the overlay permission.
            requestPermissions(permissions, REQUEST_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] asked, @NonNull int[] grantResults) {
        if (requestCode != REQUEST_CODE || callback == null) {
            return;
        }
        OnPermissionCallback target = callback;
        callback = null;
        remove();
        XXPermissions.report(requireContext(), requireActivity(), Arrays.asList(permissions), target);
    }

    private void remove() {
        getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
    }
}
