// Stand-in for the maker's ads and statistics service (not served): nothing to start, init finishes at once.
package com.brarefen.basecore;

import android.app.Activity;

public class VTBCore {

    public interface VTBCoreInitCallback {
        void initFinish();
    }

    public static void init(Activity activity, String channel, VTBCoreInitCallback callback) {
        callback.initFinish();
    }
}
