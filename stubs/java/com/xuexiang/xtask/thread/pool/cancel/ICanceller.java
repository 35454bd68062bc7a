// Stand-in for XTask's ICanceller.
package com.xuexiang.xtask.thread.pool.cancel;

public interface ICanceller {
}
