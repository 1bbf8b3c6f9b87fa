/*
 * Converts a WAV file to MP3 with the LAME encoder on an AsyncTask thread and reports start,
 * success or failure through a caller-supplied listener. startEncode stores the two paths in
 * fields and launches the task, whose background method reads those fields and runs encode. encode
 * opens the wave input and builds an encoder that matches its sample rate and channel count. It
 * then streams blocks from reader to encoder to a buffered file stream, flushes the encoder tail
 * and closes everything. Callbacks are posted to the activity's UI thread.
 */
package ru.sollenix.drabetia.repository;

import android.app.Activity;
import android.os.AsyncTask;
import android.util.Log;

import com.naman14.androidlame.AndroidLame;
import com.naman14.androidlame.LameBuilder;
import com.naman14.androidlame.WaveReader;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;

import ru.sollenix.drabetia.utils.HelperFileManager;

public class LibLAMERepository {
    private String inputFilePath;
    private String outputFilePath;
    private BufferedOutputStream outputStream;

    private WaveReader waveReader;

    private LibLAMEInterface libLAMEInterface;

    private Activity activity;

    public LibLAMERepository(LibLAMEInterface libInterface, Activity activity) {
        this.libLAMEInterface = libInterface;
        this.activity = activity;
    }

    /**
     * start, finish and fail forward to the listener only when one was given, so with a null
     * listener the encode runs without reports.
     */
    private void start() {
        if (libLAMEInterface != null) {
            libLAMEInterface.start();
        }
    }

    private void finish() {
        if (libLAMEInterface != null) {
            libLAMEInterface.finish();
        }
    }

    private void fail() {
        if (libLAMEInterface != null) {
            libLAMEInterface.fail();
        }
    }

    /**
     * Runs encode off the main thread. It reads the path fields when it runs, so startEncode must
     * set them before execute.
     */
    private class EncodeTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... voids) {
            encode(inputFilePath, outputFilePath);
            return null;
        }
    }

    private void encode(String inputPath, String outputPath) {
        // One size serves three buffers: 8192 samples per channel for input, and 8192 bytes for
        // both the MP3 output buffer and the stream buffer.
        final int OUTPUT_STREAM_BUFFER = 8192;

        if (activity != null)
        {
            activity.runOnUiThread(() -> {
                start();
            });
        }

        waveReader = new WaveReader(new File(inputPath));
        // If openWave fails, encode reports fail and returns before the encoder or the output
        // stream are created.
        try {
            waveReader.openWave();
        } catch (IOException e) {
            if (activity != null) {
                activity.runOnUiThread(() -> {
                    fail();
                });
            }
            Log.e("LibLAMERepository", e.getMessage());
            return;
        }

        // Output keeps the input's sample rate and channel count. 128 is the bitrate in kbps, and
        // 5 is the LAME quality level on its 0 (best, slowest) to 9 scale.
        AndroidLame encoder = new LameBuilder()
                .setInSampleRate(waveReader.getSampleRate())
                .setOutChannels(waveReader.getChannels())
                .setOutBitrate(128)
                .setOutSampleRate(waveReader.getSampleRate())
                .setQuality(5)
                .build();

        OutputStream fileOutputStream = HelperFileManager.getOutputStream(outputPath);
        if (fileOutputStream == null) {
            activity.runOnUiThread(() -> fail());
            return;
        }

        outputStream = new BufferedOutputStream(fileOutputStream, OUTPUT_STREAM_BUFFER);

        short[] buffer_l = new short[OUTPUT_STREAM_BUFFER];
        short[] buffer_r = new short[OUTPUT_STREAM_BUFFER];

        byte[] mp3buf = new byte[OUTPUT_STREAM_BUFFER];

        int bytesRead;
        int encoded;
        int flushed;

        try {

            switch (waveReader.getChannels()) {
                case 2:
                    // Each pass encodes only the sample count the reader returned and writes only
                    // the encoded byte count, since the encoder may hold samples back and return
                    // 0.
                    while ((bytesRead = waveReader.read(buffer_l, buffer_r, OUTPUT_STREAM_BUFFER)) > 0) {
                        encoded = encoder.encode(buffer_l, buffer_r, bytesRead, mp3buf);
                        if (encoded > 0) {
                            try {
                                outputStream.write(mp3buf, 0, encoded);
                            } catch (IOException e) {
                                activity.runOnUiThread(() -> {
                                    fail();
                                });
                                Log.e("LibLAMERepository", e.getMessage());
                            }
                        }
                    }
                    break;
                default:
                    // mono input: the same buffer feeds both channels
                    while ((bytesRead = waveReader.read(buffer_l, OUTPUT_STREAM_BUFFER)) > 0) {
                        encoded = encoder.encode(buffer_l, buffer_l, bytesRead, mp3buf);
                        if (encoded > 0) {
                            try {
                                outputStream.write(mp3buf, 0, encoded);
                            } catch (IOException e) {
                                activity.runOnUiThread(() -> {
                                    fail();
                                });
                                Log.e("LibLAMERepository", e.getMessage());
                            }
                        }
                    }
            }

            // Flush drains frames still held inside the encoder; without it the end of the audio
            // would be cut off.
            flushed = encoder.flush(mp3buf);
            try {
                if (flushed > 0) {
                    outputStream.write(mp3buf, 0, flushed);
                }
                outputStream.close();
                // finish is posted only after the close succeeds.
                if (activity != null) {
                    activity.runOnUiThread(() -> {
                        finish();
                    });
                }
            } catch (IOException e) {
                activity.runOnUiThread(() -> {
                    fail();
                });
                Log.e("LibLAMERepository", e.getMessage());
            }

        } catch (IOException e) {
            activity.runOnUiThread(() -> {
                fail();
            });
            Log.e("LibLAMERepository", e.getMessage());
        } finally {
            // Cleanup runs on every path after the output stream exists and releases the reader's
            // file and the encoder even when encoding failed.
            try {
                outputStream.close();
            } catch (IOException ignored) {
            }
            try {
                waveReader.closeWaveFile();
            } catch (IOException ignored) {
            }
            encoder.close();
        }
    }

    /**
     * Returns at once, and results arrive only through the callbacks. Each call builds a new
     * AsyncTask, because one task instance can run only once.
     */
    public void startEncode(String inputFilePath, String outputFilePath) {
        this.inputFilePath = inputFilePath;
        this.outputFilePath = outputFilePath;
        EncodeTask encodeTask = new EncodeTask();
        encodeTask.execute();
    }

    /**
     * Listener for encode runs. start, finish and fail are posted to the UI thread when an
     * activity is given.
     */
    public interface LibLAMEInterface {
        void progress();

        void start();

        void finish();

        void fail();
    }
}
