// Stand-in for ZFile's ZFileListener: the file type listener, whose default types open by an ACTION_VIEW intent.
package com.kathline.library.listener;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import com.kathline.library.common.ZFileType;
import com.kathline.library.util.ZFileHelp;

import java.io.File;

public class ZFileListener {
    public static class ZFileTypeListener {
        public ZFileType getFileType(final String suffix) {
            return new ZFileType() {
                @Override
                public void openFile(String filePath, View view) {
                    Context context = view.getContext();
                    String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ZFileHelp.getFileTypeBySuffix(suffix));
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setDataAndType(FileProvider.getUriForFile(context, "com.lrraae.jyzsxyd.provider", new File(filePath)), type == null ? "*/*" : type);
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    context.startActivity(intent);
                }
            };
        }
    }
}
