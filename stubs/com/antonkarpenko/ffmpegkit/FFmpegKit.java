// Stand-in for ffmpeg-kit's FFmpegKit (com.antonkarpenko.ffmpegkit is not served by any registry here).
// It needs the `ffmpeg` program (Debian package ffmpeg) on the PATH; without it every session fails
// with return code 1 and a log saying so.
package com.antonkarpenko.ffmpegkit;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Runs ffmpeg command lines (the arguments after "ffmpeg") through the ffmpeg program. */
public class FFmpegKit {
    private static final Pattern TIME = Pattern.compile("time=(\\d+):(\\d+):(\\d+(?:\\.\\d+)?)");

    public interface CompleteCallback {
        void apply(FFmpegSession session);
    }

    public interface LogCallback {
        void apply(Log log);
    }

    public interface StatisticsCallback {
        void apply(Statistics statistics);
    }

    /** One line that ffmpeg printed. */
    public static class Log {
        /**
         * Only the text is kept; the library's Log also carries the session id and the log level.
         */
        private final String message;

        Log(String message) {
            this.message = message;
        }

        public String getMessage() {
            return message;
        }
    }

    /** A progress report: how far into the output ffmpeg has got, in milliseconds. */
    public static class Statistics {
        /**
         * Only the time is kept, and it comes from the time= field of ffmpeg's progress lines; the
         * library's Statistics also reports frame number, fps, size, bitrate and speed.
         */
        private final double time;

        Statistics(double time) {
            this.time = time;
        }

        public double getTime() {
            return time;
        }
    }

    /** Runs the command and returns when ffmpeg has ended. */
    public static FFmpegSession execute(String command) {
        FFmpegSession session = new FFmpegSession();
        run(session, command, null, null);
        return session;
    }

    /** Returns at once; ffmpeg runs on a new thread, which then calls the callbacks. */
    public static FFmpegSession executeAsync(String command, CompleteCallback completeCallback,
                                             LogCallback logCallback, StatisticsCallback statisticsCallback) {
        FFmpegSession session = new FFmpegSession();
        // Each call starts its own daemon thread, with no limit on how many run at once; the
        // library queues asynchronous sessions on a shared executor.
        Thread thread = new Thread(() -> {
            run(session, command, logCallback, statisticsCallback);
            if (completeCallback != null) {
                completeCallback.apply(session);
            }
        }, "ffmpeg-kit");
        thread.setDaemon(true);
        thread.start();
        return session;
    }

    private static void run(FFmpegSession session, String command, LogCallback logCallback,
                            StatisticsCallback statisticsCallback) {
        List<String> cmd = new ArrayList<>();
        cmd.add("ffmpeg");
        cmd.add("-nostdin");
        cmd.addAll(splitArguments(command));
        Process process;
        try {
            process = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        } catch (IOException e) {
            session.addLog("Cannot run the ffmpeg program (is Debian's ffmpeg package installed?): " + e.getMessage());
            session.complete(1);
            return;
        }
        // ffmpeg ends progress lines with '\r', so both '\r' and '\n' end a line here.
        try (Reader in = new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8)) {
            StringBuilder line = new StringBuilder();
            int c;
            while ((c = in.read()) != -1) {
                if (c != '\r' && c != '\n') {
                    line.append((char) c);
                } else if (line.length() > 0) {
                    String text = line.toString();
                    line.setLength(0);
                    session.addLog(text);
                    if (logCallback != null) {
                        logCallback.apply(new Log(text));
                    }
                    Matcher m = TIME.matcher(text);
                    if (statisticsCallback != null && m.find()) {
                        double seconds = Integer.parseInt(m.group(1)) * 3600 + Integer.parseInt(m.group(2)) * 60
                                + Double.parseDouble(m.group(3));
                        statisticsCallback.apply(new Statistics(seconds * 1000));
                    }
                }
            }
            if (line.length() > 0) {
                session.addLog(line.toString());
                if (logCallback != null) {
                    logCallback.apply(new Log(line.toString()));
                }
            }
            session.complete(process.waitFor());
        } catch (IOException e) {
            session.addLog("Reading ffmpeg's output failed: " + e.getMessage());
            process.destroy();
            session.complete(1);
        } catch (InterruptedException e) {
            process.destroy();
            Thread.currentThread().interrupt();
            session.complete(ReturnCode.CANCEL);
        }
    }

    /**
     * Splits at spaces outside quotes. Single or double quotes group text and are dropped, so
     * volume=1,"pan=mono|c0=c0" gives the one argument volume=1,pan=mono|c0=c0.
     */
    static List<String> splitArguments(String command) {
        List<String> args = new ArrayList<>();
        StringBuilder current = new StringBuilder();
        boolean inArgument = false;
        char quote = 0;
        for (char c : command.toCharArray()) {
            if (quote != 0) {
                if (c == quote) {
                    quote = 0;
                } else {
                    current.append(c);
                }
            } else if (c == '"' || c == '\'') {
                quote = c;
                inArgument = true;
            } else if (Character.isWhitespace(c)) {
                if (inArgument) {
                    args.add(current.toString());
                    current.setLength(0);
                    inArgument = false;
                }
            } else {
                current.append(c);
                inArgument = true;
            }
        }
        if (inArgument) {
            args.add(current.toString());
        }
        return args;
    }
}
