// Stand-in for ZFile's ZFileHelp: holds the picker configuration and file type listener, starts the picker.
package com.kathline.library.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.kathline.library.content.ZFileConfiguration;
import com.kathline.library.listener.ZFileListener;
import com.kathline.library.ui.ZFileListActivity;

import java.util.Locale;

public class ZFileHelp {
    private ZFileConfiguration configuration;
    private ZFileListener.ZFileTypeListener fileTypeListener = new ZFileListener.ZFileTypeListener();

    public static String getFileTypeBySuffix(String suffix) {
        return suffix.toLowerCase(Locale.ROOT);
    }

    public ZFileHelp setFileTypeListener(ZFileListener.ZFileTypeListener fileTypeListener) {
        this.fileTypeListener = fileTypeListener;
        return this;
    }

    public ZFileListener.ZFileTypeListener getFileTypeListener() {
        return fileTypeListener;
    }

    public ZFileHelp setConfiguration(ZFileConfiguration configuration) {
        this.configuration = configuration;
        return this;
    }

    public ZFileConfiguration getConfiguration() {
        return configuration;
    }

    public void start(Context context) {
        ((Activity) context).startActivityForResult(new Intent(context, ZFileListActivity.class), 4096);
    }
}
