// Stand-in for ZFile's ZFileBean: one file's name, path, kind, size text and date text.
package com.kathline.library.content;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.File;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ZFileBean implements Parcelable {
    private final String fileName;
    private final boolean isFile;
    private final String filePath;
    private final String date;
    private final String size;

    public ZFileBean(File file) {
        fileName = file.getName();
        isFile = file.isFile();
        filePath = file.getPath();
        date = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(new Date(file.lastModified()));
        String[] units = {"B", "KB", "MB", "GB"};
        double value = file.length();
        int i = 0;
        while (value >= 1024 && i < units.length - 1) {
            value /= 1024;
            i++;
        }
        size = new DecimalFormat("0.##").format(value) + units[i];
    }

    private ZFileBean(Parcel in) {
        fileName = in.readString();
        isFile = in.readByte() != 0;
        filePath = in.readString();
        date = in.readString();
        size = in.readString();
    }

    public String getFileName() {
        return fileName;
    }

    public boolean isFile() {
        return isFile;
    }

    public String getFilePath() {
        return filePath;
    }

    public String getDate() {
        return date;
    }

    public String getSize() {
        return size;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(fileName);
        dest.writeByte((byte) (isFile ? 1 : 0));
        dest.writeString(filePath);
        dest.writeString(date);
        dest.writeString(size);
    }

    public static final Creator<ZFileBean> CREATOR = new Creator<ZFileBean>() {
        @Override
        public ZFileBean createFromParcel(Parcel in) {
            return new ZFileBean(in);
        }

        @Override
        public ZFileBean[] newArray(int size) {
            return new ZFileBean[size];
        }
    };
}
