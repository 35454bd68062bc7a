// Stand-in for ZFile's ZFileUtil: opens a file through the registered file type listener.
package com.kathline.library.util;

import android.view.View;

import com.kathline.library.content.ZFileContent;

import java.io.File;

public class ZFileUtil {
    public static String getSuffix(String path) {
        String name = new File(path).getName();
        return name.contains(".") ? name.substring(name.lastIndexOf('.') + 1) : "";
    }

    public static void openFile(String filePath, View view) {
        ZFileContent.getZFileHelp().getFileTypeListener().getFileType(getSuffix(filePath)).openFile(filePath, view);
    }
}
