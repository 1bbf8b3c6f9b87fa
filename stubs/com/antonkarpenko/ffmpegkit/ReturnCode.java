// Stand-in for ffmpeg-kit's ReturnCode (com.antonkarpenko.ffmpegkit is not served by any registry here).
package com.antonkarpenko.ffmpegkit;

/** The exit status of an ffmpeg run: 0 is success, 255 is what ffmpeg exits with when interrupted. */
public class ReturnCode {
    /**
     * These constants are package-private here, while the library makes SUCCESS and CANCEL public.
     */
    static final int SUCCESS = 0;
    static final int CANCEL = 255;

    private final int value;

    ReturnCode(int value) {
        this.value = value;
    }

    public static boolean isSuccess(ReturnCode returnCode) {
        return returnCode != null && returnCode.value == SUCCESS;
    }

    public static boolean isCancel(ReturnCode returnCode) {
        return returnCode != null && returnCode.value == CANCEL;
    }

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
