// Stand-in for ZFile's ZFileAsync: does the work off the main thread and calls back on it.
package com.kathline.library.async;

import android.os.Handler;
import android.os.Looper;

import com.kathline.library.content.ZFileBean;

import java.util.List;

public abstract class ZFileAsync {
    private final CallBack callBack;

    public ZFileAsync(CallBack callBack) {
        this.callBack = callBack;
    }

    public void start(final String[] suffixArray) {
        final Handler handler = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            final List<ZFileBean> list = doingWork(suffixArray);
            handler.post(() -> callBack.invoke(list));
        }).start();
    }

    protected abstract List<ZFileBean> doingWork(String[] suffixArray);

    public interface CallBack {
        void invoke(List<ZFileBean> list);
    }
}
