// Stand-in for ZFile's ZFileConfiguration: the picker settings; style, sort order and SAF are accepted unused.
package com.kathline.library.content;

public class ZFileConfiguration {
    private int maxLength;
    private int maxSize;
    private String maxLengthStr;

    public int getMaxLength() {
        return maxLength;
    }

    public int getMaxSize() {
        return maxSize;
    }

    public String getMaxLengthStr() {
        return maxLengthStr;
    }

    public static class Build {
        private final ZFileConfiguration configuration = new ZFileConfiguration();

        public Build boxStyle(int boxStyle) {
            return this;
        }

        public Build sortordBy(int sortordBy) {
            return this;
        }

        public Build maxLength(int maxLength) {
            configuration.maxLength = maxLength;
            return this;
        }

        public Build maxSize(int maxSize) {
            configuration.maxSize = maxSize;
            return this;
        }

        public Build maxLengthStr(String maxLengthStr) {
            configuration.maxLengthStr = maxLengthStr;
            return this;
        }

        public Build useSAF(boolean useSAF) {
            return this;
        }

        public ZFileConfiguration build() {
            return configuration;
        }
    }
}
