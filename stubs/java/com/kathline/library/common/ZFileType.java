// Stand-in for ZFile's ZFileType: how one kind of file is opened.
package com.kathline.library.common;

import android.view.View;

public abstract class ZFileType {
    public abstract void openFile(String filePath, View view);
}
