/*
 * Converts, rescales and mixes audio files on local paths, mostly by building FFmpeg command
 * strings for FFmpegKit and reporting failures to Firebase Crashlytics. WAV to MP3 runs either
 * synchronously through FFmpeg or through PCMDecoder on a temporary "copy_" duplicate of the
 * input. The volume change with mono downmix and the two-file mix run asynchronously and report
 * through OnSuccessCallback or OnFailureCallback. Each conversion removes an existing output file
 * first. Paths are wrapped in double quotes inside commands, and numbers are formatted with
 * Locale.ROOT so decimals keep a dot on any device locale.
 */
package ru.sollenix.drabetia.commonListenScreen;

import android.util.Log;

import com.antonkarpenko.ffmpegkit.FFmpegKit;
import com.antonkarpenko.ffmpegkit.FFmpegSession;
import com.antonkarpenko.ffmpegkit.ReturnCode;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.channels.FileChannel;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import linc.com.pcmdecoder.PCMDecoder;

public class Mp3Processor {
    private static final String TAG = "Mp3Processor";

    /**
     * Stores the FFmpeg return code and full log, or a flag when there is no session, plus any
     * caller-supplied key/value pairs as Crashlytics custom keys. It then records a non-fatal
     * RuntimeException carrying the message.
     */
    private static void logFfmpegError(String message, FFmpegSession session, Map<String, String> customData) {
        FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
        if (session != null) {
            // A missing return code is stored as N/A instead of calling toString on null.
            crashlytics.setCustomKey("ffmpeg_return_code", session.getReturnCode() != null ? session.getReturnCode().toString() : "N/A");
            crashlytics.setCustomKey("ffmpeg_logs", session.getAllLogsAsString());
        } else {
            crashlytics.setCustomKey("ffmpeg_session_null", "true");
        }
        if (customData != null) {
            for (Map.Entry<String, String> entry : customData.entrySet()) {
                crashlytics.setCustomKey(entry.getKey(), entry.getValue());
            }
        }
        crashlytics.recordException(new RuntimeException("FFmpeg operation failed: " + message));
    }

    /**
     * Copies inputFile byte for byte into a sibling file named "copy_" plus the original name,
     * truncating any existing file of that name; for example, /x/rec.wav becomes /x/copy_rec.wav.
     * Returns the copy, or null when the input is null or missing or an IOException occurs. On an
     * IOException, a partly written copy is deleted.
     */
    public File copyFileWithPrefix(File inputFile) {
        if (inputFile == null || !inputFile.exists()) return null;

        String newFileName = "copy_" + inputFile.getName();
        File copyFile = new File(inputFile.getParent(), newFileName);

        try (FileInputStream fis = new FileInputStream(inputFile);
             FileOutputStream fos = new FileOutputStream(copyFile);
             FileChannel src = fis.getChannel();
             FileChannel dest = fos.getChannel()) {

            // The copy is one transfer from position 0 for the source's full size, and all four
            // streams and channels close through try-with-resources.
            dest.transferFrom(src, 0, src.size());
            return copyFile;
        } catch (IOException e) {
            e.printStackTrace();
            if (copyFile.exists()) {
                copyFile.delete();
            }
            return null;
        }
    }

    /**
     * Blocks the calling thread until FFmpeg finishes. There is no result or callback: a missing
     * input, an undeletable output, an FFmpeg error and an exception are each only logged before
     * returning.
     */
    public void convertWavToMp3Sync(String wavFilePath, String mp3FilePath, int channels, int sampleRate) {
        File wavFile = new File(wavFilePath);
        if (!wavFile.exists() || !wavFile.isFile()) {
            Log.e(TAG, "Input WAV file does not exist or is not a file: " + wavFilePath);
            return;
        }

        File resultFile = new File(mp3FilePath);
        // An existing output that cannot be deleted stops the conversion before FFmpeg is run.
        if (resultFile.exists()) {
            if (!resultFile.delete()) {
                Log.w(TAG, "Failed to delete existing output file: " + mp3FilePath);
                return;
            }
        }

        // -y overwrites without prompting, -ac and -ar set the output channel count and sample
        // rate, and -q:a 2 selects LAME variable-bitrate quality level 2. For example, channels 1
        // and sampleRate 44100 give "-ac 1 -ar 44100".
        String ffmpegCmd = String.format(Locale.ROOT,
                "-y -i \"%s\" -ac %d -ar %d -c:a libmp3lame -q:a 2 \"%s\"",
                wavFilePath, channels, sampleRate, mp3FilePath);

        Log.d(TAG, "Executing FFmpeg command: " + ffmpegCmd);

        try {
            FFmpegSession session = FFmpegKit.execute(ffmpegCmd);
            ReturnCode returnCode = session.getReturnCode();
            // On failure, FFmpeg's whole log is written to Logcat after the return code.
            if (ReturnCode.isSuccess(returnCode)) {
                Log.d(TAG, "Conversion completed successfully: " + mp3FilePath);
            } else {
                Log.e(TAG, "Conversion failed with return code: " + returnCode);
                Log.e(TAG, "FFmpeg logs:\n" + session.getAllLogsAsString());
            }
        } catch (Exception e) {
            // Exceptions thrown while FFmpeg runs are caught here and only logged.
            Log.e(TAG, "Exception during conversion: " + e.getMessage());
        }
    }


    /**
     * Encodes through PCMDecoder instead of FFmpeg. It works on a "copy_" duplicate of the input
     * when copying succeeds, and on the original path otherwise. There is no result value or
     * callback.
     */
    public void convertWavToMp3(String wav16FilePath, String resultFilePath) {
        File base = new File(wav16FilePath);
        File file = copyFileWithPrefix(base);
        File result = new File(resultFilePath);
        if(file != null && file.exists()) {
            base = file;
        }
        if(result.exists()) {result.delete();}
        Log.d("CHECK", "convert file path: "+ base.getPath()+ " resultFilePath: "+resultFilePath);
        PCMDecoder.encodeToMp3(base.getPath(),1,96000, 22000, resultFilePath);

        // base equals file only when the copy was used, so this deletes the temporary copy and
        // never the caller's input.
        if(base == file && base.exists()){base.delete();}
    }

    /**
     * Mixes two audio files into one stereo MP3 at resultFilePath. Each input is resampled to 44.1
     * kHz stereo and scaled by its volume factor, the second is cut to secondInputDuration
     * seconds, and the two are merged. A missing input calls onFailure with a null session before
     * FFmpeg runs; otherwise exactly one callback fires later from the asynchronous session.
     */
    public static void combineMp3(
            float firstInputVolume,
            float secondInputVolume,
            String inputFilePathFirst,
            String inputFilePathSecond,
            String resultFilePath,
            float secondInputDuration,
            OnSuccessCallback onSuccess,
            OnFailureCallback onFailure
    ) {
        File inputFirstFile = new File(inputFilePathFirst);
        if (!inputFirstFile.exists()) {
            String errMsg = "First input file does not exist: " + inputFilePathFirst;
            Log.e(TAG, errMsg);
            Map<String, String> customData = new HashMap<>();
            customData.put("file_path", inputFilePathFirst);
            logFfmpegError(errMsg, null, customData);
            onFailure.onFailure(null);
            return;
        }

        File inputSecondFile = new File(inputFilePathSecond);
        if (!inputSecondFile.exists()) {
            String errMsg = "Second input file does not exist: " + inputFilePathSecond;
            Log.e(TAG, errMsg);
            Map<String, String> customData = new HashMap<>();
            customData.put("file_path", inputFilePathSecond);
            logFfmpegError(errMsg, null, customData);
            onFailure.onFailure(null);
            return;
        }

        File resultFile = new File(resultFilePath);
        // Failure to delete the old result is only reported to Crashlytics; the method still goes
        // on to run FFmpeg.
        if (resultFile.exists()) {
            if (!resultFile.delete()) {
                String errMsg = "Failed to delete existing result file: " + resultFilePath;
                Log.w(TAG, errMsg);
                Map<String, String> customData = new HashMap<>();
                customData.put("file_path", resultFilePath);
                logFfmpegError(errMsg, null, customData);
            }
        }
        String probeFirstCmd = String.format(Locale.ROOT,
                "-i \"%s\" -hide_banner",
                inputFilePathFirst);

        String probeSecondCmd = String.format(Locale.ROOT,
                "-i \"%s\" -hide_banner",
                inputFilePathSecond);

        // The probe commands run synchronously before the mix and their sessions are discarded;
        // they only make FFmpeg print each input's stream details to the log.
        Log.d(TAG, "=== Исходные параметры файлов ===");
        Log.d(TAG, "Первый файл (" + inputFilePathFirst + "):");
        FFmpegKit.execute(probeFirstCmd);
        Log.d(TAG, "Второй файл (" + inputFilePathSecond + "):");
        FFmpegKit.execute(probeSecondCmd);

        // Format arguments in order are: first path, second path, first volume (%f, so 0.8 becomes
        // 0.800000), second duration in seconds to three decimals (12.5 becomes 12.500), second
        // volume, and output path. asetpts=N/SR/TB rebuilds timestamps from the sample count so
        // both streams start at zero. amerge places the two stereo streams side by side as four
        // channels and ends with the shorter input, and -ac 2 folds the result back to stereo.
        // -reservoir 0 and -write_xing 0 turn off the LAME bit reservoir and the Xing header.
        String ffmpegCmd = String.format(
                Locale.ROOT,
                // Входные файлы
                "-i \"%s\" -i \"%s\" " +
                        // Фильтры для каждого потока
                        "-filter_complex \"" +
                        // Базовый поток: приводим к стереорежиму, нормализуем временную метку и настраиваем громкость
                        "[0:a]aformat=sample_rates=44100:channel_layouts=stereo,asetpts=N/SR/TB,volume=%f[base]; " +
                        // Второй поток: приводим к стереорежиму, обрезаем по длительности, нормализуем временную метку и настраиваем громкость
                        "[1:a]aformat=sample_rates=44100:channel_layouts=stereo,atrim=0:%.3f,asetpts=N/SR/TB,volume=%f[second]; " +
                        // Объединяем потоки
                        "[base][second]amerge=inputs=2,aresample=async=1000[aout]\" " +
                        // Выходные параметры для стерео с сохранением качества
                        "-map \"[aout]\" -ar 44100 -ac 2 -c:a libmp3lame -ab 192k -reservoir 0 -write_xing 0 \"%s\"",
                inputFilePathFirst,  // Первый файл
                inputFilePathSecond, // Второй файл
                firstInputVolume,    // Громкость первого аудио
                secondInputDuration, // Длительность второго аудио
                secondInputVolume,   // Громкость второго аудио
                resultFilePath // Результирующий файл
        );
        Log.d(TAG, "Executing FFmpeg command: " + ffmpegCmd);
        // executeAsync returns at once. The first lambda runs when the session ends and sorts the
        // outcome into success, cancellation or failure; the other two only forward log lines and
        // progress time to Logcat.
        FFmpegKit.executeAsync(ffmpegCmd,
                session -> {
                    ReturnCode returnCode = session.getReturnCode();
                    if (ReturnCode.isSuccess(returnCode)) {
                        Log.d(TAG, "=== Параметры результата ===");
                        // Выполняем отдельную команду для проверки результата
                        String probeCmd = String.format(
                                Locale.ROOT,
                                "-i \"%s\" -hide_banner",
                                resultFilePath
                        );
                        // This probe runs synchronously inside the completion callback, so
                        // onSuccess is called only after it finishes.
                        FFmpegKit.execute(probeCmd);
                        Log.d(TAG, "FFmpeg command successful. Output file: " + resultFilePath);
                        onSuccess.onSuccess(session);
                    } else if (ReturnCode.isCancel(returnCode)) {
                        // Cancellation counts as a failure: it is sent to Crashlytics and then to
                        // onFailure together with the session.
                        Log.w(TAG, "FFmpeg command cancelled.");
                        Map<String, String> customData = new HashMap<>();
                        customData.put("output_path", resultFilePath);
                        logFfmpegError("FFmpeg command cancelled.", session, customData);
                        onFailure.onFailure(session);
                    } else {
                        Log.e(TAG, "FFmpeg command failed with return code: " + returnCode);
                        Log.e(TAG, "FFmpeg logs:\n" + session.getAllLogsAsString());
                        Map<String, String> customData = new HashMap<>();
                        customData.put("output_path", resultFilePath);
                        customData.put("input_1_path", inputFilePathFirst);
                        customData.put("input_2_path", inputFilePathSecond);
                        logFfmpegError("FFmpeg command failed.", session, customData);
                        onFailure.onFailure(session);
                    }
                },
                log -> {
                    // Логирование в реальном времени
                    Log.v(TAG, "FFmpeg Log: " + log.getMessage());
                },
                statistics -> {
                    // Логирование прогресса выполнения
                    Log.d(TAG, "FFmpeg Progress: time=" + statistics.getTime() + "ms");
                }
        );
    }

    // Метод для получения длительности аудиофайла с помощью ffprobe
    private static double getDuration(String filePath) throws Exception {
        // Команда для получения длительности в секундах
        Process process = new ProcessBuilder("ffprobe", "-v", "error", "-show_entries", "format=duration",
                "-of", "default=noprint_wrappers=1:nokey=1", filePath).start();

        // Чтение результата
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()))) {
            // Runs an external ffprobe process and reads the first line of its standard output as
            // seconds. If there is no output line or the text is not numeric, parseDouble throws
            // and the exception propagates to the caller.
            String durationStr = reader.readLine(); // Получаем длительность
            return Double.parseDouble(durationStr); // Преобразуем строку в число
        }
    }


    /**
     * Converts MP3 file to 192 kb/s mono with volume control
     *
     * @param preset             Volume preset
     * @param inputFilePath      Input file full path
     * @param resultFilePath     Output (result) file full path
     * @param onSuccess          Success Callback, invoked on successful conversion
     * @param onFailure          Failure callback, invoked on failed conversion
     */
    public static void convertMp3WithPresetVolume(
            float preset,
            String inputFilePath,
            String resultFilePath,
            OnSuccessCallback onSuccess,
            OnFailureCallback onFailure
    ) {
        // Проверяем входной файл и удаляем существующий результат, если он есть
        File inputFile = new File(inputFilePath);
        // A missing input is reported to Crashlytics and then to onFailure with a null session,
        // and FFmpeg is not started.
        if (!inputFile.exists()) {
            String errMsg = "Input file does not exist: " + inputFilePath;
            Log.e(TAG, errMsg);
            Map<String, String> customData = new HashMap<>();
            customData.put("file_path", inputFilePath);
            logFfmpegError(errMsg, null, customData);
            onFailure.onFailure(null);
            return;
        }

        File resultFile = new File(resultFilePath);
        if (resultFile.exists()) {
            // Failure to delete the old result is only reported; FFmpeg still runs.
            if (!resultFile.delete()) {
                String errMsg = "Failed to delete existing result file: " + resultFilePath;
                Log.w(TAG, errMsg);
                Map<String, String> customData = new HashMap<>();
                customData.put("file_path", resultFilePath);
                logFfmpegError(errMsg, null, customData);
            }
        }

        // FFmpeg команда: громкость, сведение в моно, 192 кбит/с
        String ffmpegCmd = String.format(
                Locale.ROOT,
                "-i \"%s\" -filter:a volume=%f,\"pan=mono|c0=0.5*c0+0.5*c1\" -ar 44100 -ac 1 -c:a libmp3lame -ab 192k \"%s\"",
                inputFilePath, // Путь к исходному файлу
                preset,        // Уровень громкости
                resultFilePath // Путь к выходному файлу
        );


        // The command scales the input by preset (1.0 keeps the level, and %f prints 1.5 as
        // 1.500000). pan then averages the first two channels into one, so left 0.4 and right 0.2
        // give 0.3. Output is 44.1 kHz mono LAME.
        Log.d(TAG, "Executing FFmpeg command (volume adjustment): " + ffmpegCmd);

        // Completion handling matches combineMp3: success passes the session to onSuccess, while
        // cancellation and errors go to Crashlytics and then to onFailure with the session.
        FFmpegKit.executeAsync(ffmpegCmd,
                session -> {
                    ReturnCode returnCode = session.getReturnCode();
                    if (ReturnCode.isSuccess(returnCode)) {
                        Log.d(TAG, "FFmpeg volume adjustment successful. Output file: " + resultFilePath);
                        onSuccess.onSuccess(session);
                    } else if (ReturnCode.isCancel(returnCode)) {
                        Log.w(TAG, "FFmpeg volume adjustment cancelled.");
                        Map<String, String> customData = new HashMap<>();
                        customData.put("output_path", resultFilePath);
                        logFfmpegError("FFmpeg volume adjustment cancelled.", session, customData);
                        onFailure.onFailure(session);
                    } else {
                        Log.e(TAG, "FFmpeg volume adjustment failed with return code: " + returnCode);
                        Log.e(TAG, "FFmpeg logs:\n" + session.getAllLogsAsString());
                        Map<String, String> customData = new HashMap<>();
                        customData.put("input_path", inputFilePath);
                        customData.put("output_path", resultFilePath);
                        logFfmpegError("FFmpeg volume adjustment failed.", session, customData);
                        onFailure.onFailure(session);
                    }
                },
                log -> {
                    // Логирование в реальном времени
                    Log.v(TAG, "FFmpeg Log: " + log.getMessage());
                },
                statistics -> {
                    // Логирование прогресса выполнения
                    Log.d(TAG, "FFmpeg Progress: time=" + statistics.getTime() + "ms");
                }
        );
    }

    /**
     * Receives the finished FFmpeg session of a successful run.
     */
    public interface OnSuccessCallback {
        void onSuccess(FFmpegSession fFmpegSession);
    }

    /**
     * Receives the session of a cancelled or failed run, or null when the method failed before
     * starting FFmpeg.
     */
    public interface OnFailureCallback {
        void onFailure(FFmpegSession fFmpegSession);
    }
}
