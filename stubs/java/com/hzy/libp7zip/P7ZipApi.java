// Replacement for com.hzy.libp7zip.P7ZipApi: runs the 7z command line with the system's p7zip (7z on PATH).
package com.hzy.libp7zip;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class P7ZipApi {

    public static int executeCommand(String command) {
        List<String> args = new ArrayList<>();
        StringBuilder word = null;
        boolean quoted = false;
        for (char c : command.toCharArray()) {
            if (c == '\'') {
                quoted = !quoted;
                if (word == null) word = new StringBuilder();
            } else if (Character.isWhitespace(c) && !quoted) {
                if (word != null) args.add(word.toString());
                word = null;
            } else {
                if (word == null) word = new StringBuilder();
                word.append(c);
            }
        }
        if (word != null) args.add(word.toString());
        // libp7zip runs the command in-process through its native library; this stub instead
        // replaces the first word with 7z and starts that program.
        args.set(0, "7z");
        try {
            return new ProcessBuilder(args)
                    .redirectInput(new File("/dev/null"))
                    .redirectOutput(new File("/dev/null"))
                    .redirectErrorStream(true)
                    .start()
                    .waitFor();
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
    }
}
