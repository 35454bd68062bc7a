// Stand-in for ZFile's ZFileContent: gives the one ZFileHelp.
package com.kathline.library.content;

import com.kathline.library.util.ZFileHelp;

public class ZFileContent {
    private static final ZFileHelp HELP = new ZFileHelp();

    public static ZFileHelp getZFileHelp() {
        return HELP;
    }
}
