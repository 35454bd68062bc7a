// Stand-in for XTask's ITaskChainCallback.
package com.xuexiang.xtask.core;

import com.xuexiang.xtask.core.param.ITaskResult;

public interface ITaskChainCallback {
    /**
     * XTask's callback also has start, error and cancel methods; this stub keeps only completion.
     */
    void onTaskChainCompleted(ITaskChainEngine engine, ITaskResult result);
}
