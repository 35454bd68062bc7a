// Stand-in for the maker's common module (not served): asks for permissions through XXPermissions.
package com.brarefen.common.utils;

import android.app.Activity;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;

import java.util.List;

public class XXPermissionManager {

    public interface PermissionListener {
        void requestResult(boolean granted);
    }

    public static void requestPermissions(Activity activity, boolean showTip, PermissionListener listener, String... permissions) {
        XXPermissions.with(activity).permission(permissions).unchecked().request(new OnPermissionCallback() {
            @Override
            public void onGranted(List<String> granted, boolean all) {
                if (all) {
                    listener.requestResult(true);
                }
            }

            @Override
            public void onDenied(List<String> denied, boolean never) {
                listener.requestResult(false);
            }
        });
    }
}
