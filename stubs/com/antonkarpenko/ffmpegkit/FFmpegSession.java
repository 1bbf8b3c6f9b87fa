// Stand-in for ffmpeg-kit's FFmpegSession (com.antonkarpenko.ffmpegkit is not served by any registry here).
package com.antonkarpenko.ffmpegkit;

/** One ffmpeg run: its output lines and, once it has ended, its return code (null before). */
public class FFmpegSession {
    private final StringBuilder logs = new StringBuilder();
    /**
     * Only the logs and the return code are kept; the library's session also tracks its id, state,
     * command and duration.
     */
    private volatile ReturnCode returnCode;

    public ReturnCode getReturnCode() {
        return returnCode;
    }

    public String getAllLogsAsString() {
        synchronized (logs) {
            return logs.toString();
        }
    }

    void addLog(String line) {
        synchronized (logs) {
            logs.append(line).append('\n');
        }
    }

    void complete(int code) {
        returnCode = new ReturnCode(code);
    }
}
