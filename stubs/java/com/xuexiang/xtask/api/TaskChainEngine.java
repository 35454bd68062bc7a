// Stand-in for XTask's TaskChainEngine: runs its steps in order on a worker thread.
package com.xuexiang.xtask.api;

import com.xuexiang.xtask.XTask;
import com.xuexiang.xtask.core.ITaskChainCallback;
import com.xuexiang.xtask.core.ITaskChainEngine;
import com.xuexiang.xtask.core.step.ITaskStep;
import com.xuexiang.xtask.thread.pool.cancel.ICanceller;

import java.util.ArrayList;
import java.util.List;

public class TaskChainEngine implements ITaskChainEngine {
    private final List<ITaskStep> steps = new ArrayList<>();
    private ITaskChainCallback callback;

    public TaskChainEngine addTask(ITaskStep step) {
        steps.add(step);
        return this;
    }

    public TaskChainEngine setTaskChainCallback(ITaskChainCallback callback) {
        this.callback = callback;
        return this;
    }

    /**
     * XTask's engine reports a failing step to the callback's error method and passes a result
     * object on completion; here a throwing step ends the chain with no callback, completion gets
     * a null result, and start returns null.
     */
    public ICanceller start() {
        new Thread(() -> {
            try {
                for (ITaskStep step : steps) step.execute();
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
            if (callback != null) XTask.postToMain(() -> callback.onTaskChainCompleted(this, null));
        }).start();
        return null;
    }
}
