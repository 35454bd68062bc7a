// Stand-in for XTask's ITaskResult.
package com.xuexiang.xtask.core.param;

public interface ITaskResult {
}
