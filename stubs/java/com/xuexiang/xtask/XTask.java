// Stand-in for XTask (com.xuexiang.xtask): task chains run on a worker thread, their callback on the main thread.
package com.xuexiang.xtask;

import android.os.Handler;
import android.os.Looper;

import com.xuexiang.xtask.api.TaskChainEngine;
import com.xuexiang.xtask.api.step.XTaskStep;
import com.xuexiang.xtask.core.step.impl.TaskCommand;

public final class XTask {

    public static void debug(boolean isDebug) {
    }

    public static TaskChainEngine getTaskChain() {
        return new TaskChainEngine();
    }

    public static XTaskStep getTask(TaskCommand command) {
        return new XTaskStep(command);
    }

    public static boolean postToMain(Runnable runnable) {
        return new Handler(Looper.getMainLooper()).post(runnable);
    }
}
