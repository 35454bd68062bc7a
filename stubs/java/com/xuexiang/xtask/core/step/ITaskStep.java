// Stand-in for XTask's ITaskStep.
package com.xuexiang.xtask.core.step;

public interface ITaskStep {
    void execute() throws Exception;
}
