// Stand-in for XTask's ITaskChainEngine.
package com.xuexiang.xtask.core;

public interface ITaskChainEngine {
}
