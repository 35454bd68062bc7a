// Stand-in for ZFile's ZFileAsyncImpl: finds the files under external storage that have one of the suffixes.
package com.kathline.library.async;

import android.content.Context;
import android.os.Environment;

import com.kathline.library.content.ZFileBean;
import com.kathline.library.util.ZFileHelp;
import com.kathline.library.util.ZFileUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ZFileAsyncImpl extends ZFileAsync {

    public ZFileAsyncImpl(Context context, CallBack callBack) {
        super(callBack);
    }

    @Override
    protected List<ZFileBean> doingWork(String[] suffixArray) {
        List<ZFileBean> list = new ArrayList<>();
        find(Environment.getExternalStorageDirectory(), Arrays.asList(suffixArray), list);
        return list;
    }

    private void find(File dir, List<String> suffixes, List<ZFileBean> list) {
        File[] files = dir.listFiles();
        if (files == null) return;
        Arrays.sort(files);
        for (File file : files) {
            if (file.isDirectory()) {
                find(file, suffixes, list);
            } else if (suffixes.contains(ZFileHelp.getFileTypeBySuffix(ZFileUtil.getSuffix(file.getPath())))) {
                list.add(new ZFileBean(file));
            }
        }
    }
}
