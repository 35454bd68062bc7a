// Replacement for com.hw.videoprocessor.VideoProcessor: transcodes with the system's ffmpeg (ffmpeg on PATH).
package com.hw.videoprocessor;

import android.content.Context;

import java.io.File;
import java.io.IOException;

public class VideoProcessor {

    public static Processor processor(Context context) {
        return new Processor();
    }

    public static class Processor {
        private String input;
        private String output;
        private int bitrate;
        private int outWidth;
        private int outHeight;

        public Processor input(String input) {
            this.input = input;
            return this;
        }

        public Processor output(String output) {
            this.output = output;
            return this;
        }

        public Processor bitrate(int bitrate) {
            this.bitrate = bitrate;
            return this;
        }

        public Processor outWidth(int outWidth) {
            this.outWidth = outWidth;
            return this;
        }

        public Processor outHeight(int outHeight) {
            this.outHeight = outHeight;
            return this;
        }

        /**
         * Unlike the library, which encodes with the device's MediaCodec, this blocks until ffmpeg
         * exits and throws IOException on a nonzero code; processor's context goes unused.
         */
        public void process() throws Exception {
            int code = new ProcessBuilder("ffmpeg", "-nostdin", "-y", "-i", input,
                    "-vf", "scale=" + outWidth / 2 * 2 + ":" + outHeight / 2 * 2, "-b:v", String.valueOf(bitrate), output)
                    .redirectInput(new File("/dev/null"))
                    .redirectOutput(new File("/dev/null"))
                    .redirectErrorStream(true)
                    .start()
                    .waitFor();
            if (code != 0) throw new IOException("ffmpeg exited with " + code);
        }
    }
}
