// Stand-in for the maker's sign-in module (not served): the app's package name.
package com.viterbibi.module_user.utils;

import android.content.Context;

public class AppPackageInfo {
    public static String getPackageName(Context context) {
        return context.getPackageName();
    }
}
