/*
 * Holds the audio format of the current recording and a VoiceChunks buffer, and writes the
 * recorded voice to WAV files. initTestAudioManager must run first: it stores the format, creates
 * the chunk buffer and sets the latency from the buffer size. Until then the chunk calls do
 * nothing and the file writers report that there is no recording. Each chunk is recorded with
 * start, repeated read calls, then stop. reRecordFile and getShareFile then write a header
 * followed by the merged chunks shifted by the shared latency and direction flag.
 */
package ru.sollenix.drabetia.sound

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import be.tarsos.dsp.writer.WaveHeader
import java.io.ByteArrayOutputStream
import java.io.RandomAccessFile
import ru.sollenix.drabetia.LibApp
import ru.sollenix.drabetia.sharedlibrary.R
import ru.sollenix.drabetia.utils.UtilsForSongFile
import ru.sollenix.drabetia.view.AnalyticEvents

object HelperForRecordFile {
    private var currentTick: CurrentTick? = null
    private var voiceChunks: VoiceChunks? = null

    private var _sampleRate: Int = -1
    val sampleRate: Int
        get() = _sampleRate

    private var _channels: Int = -1
    private var bytesInSample: Int = -1
    private var bufferSize: Int = -1
    private var duration: Long = -1
    private var channels: Int = 1

    private var _filePath: String = ""


    private var _latencyMs = -1L
    /**
     * Starts at -1 before any latency is set. postValue delivers asynchronously on the main
     * thread, so observers can miss intermediate values when the latency changes quickly.
     */
    private val _liveMs = MutableLiveData(_latencyMs)
    val liveMs: LiveData<Long>
        get() = _liveMs


    fun getInfo(): String {
        return "sampleRate: $_sampleRate\nchannels: $_channels\nbytesInSample: $bytesInSample\nbufferSize: $bufferSize\nlatencyMs: $_latencyMs"
    }

    private var _isLeft = true
    /**
     * true - задержка считается отрицательной (см. getLatencyValue)
     */
    val isLeft: Boolean
        get() = _isLeft

    /**
     * Updates the direction flag, the stored value, the observers and the chunk buffer together so
     * they stay consistent.
     */
    fun setLatencyMs(latencyMs: Long, isLeft: Boolean) {
        _isLeft = isLeft
        _latencyMs = latencyMs
        _liveMs.postValue(latencyMs)
        voiceChunks?.updateLatencyMs(_latencyMs, isLeft)
    }

    fun initTestAudioManager(
        currentTick: CurrentTick,
        sampleRate: Int,
        channels: Int,
        bytesInSample: Int,
        bufferSize: Int,
        filePath: String,
        duration: Long
    ) {
        this._sampleRate = sampleRate
        this._channels = channels
        this.currentTick = currentTick
        this.bytesInSample = bytesInSample
        this.bufferSize = bufferSize
        this._filePath = filePath
        this.channels = channels
        this.duration = duration
        // The chunks are recreated on every call, which drops any audio recorded with the previous
        // setup.
        voiceChunks = VoiceChunks(currentTick, sampleRate, channels, bytesInSample, _latencyMs)

        recalculateDelayMs()
    }

    /**
     * Treats bufferSize as bytes of 16-bit samples. For example, 7056 bytes in mono is 3528
     * frames, and 3528 * 1000 / 44100 gives 80 ms, which is stored with isLeft true.
     */
    fun recalculateDelayMs() {
        //задержка рассчитывается по размеру буфера
        setLatencyMs(
            (bufferSize / (channels * 2)).toLong() * 1000L / sampleRate,
            true
        )
        voiceChunks?.updateLatencyMs(_latencyMs, true)
    }

    fun getCurrentChannels(): Int {
        return channels
    }

    /**
     * Writes to the path given at init; with no path nothing happens and neither callback runs.
     * The isLeft argument becomes the stored direction for later calls.
     */
    fun reRecordFile(isLeft: Boolean, onSuccess: () -> Unit, failure: (String) -> Unit) {
        _isLeft = isLeft
        val wavFilePath: String? = if (_filePath.isNotEmpty()) _filePath else null
        wavFilePath?.let {
            try {
                RandomAccessFile(wavFilePath, "rw").use { raWavFile ->
                    initFile(raWavFile)
                    voiceChunks?.let {
                        it.updateLatencyMs(_latencyMs, isLeft)
                        // onSuccess runs while the file is still open, before use closes it.
                        raWavFile.write(it.buildMergedAudio())
                        onSuccess()
                    }
                    if (voiceChunks == null ){
                        failure(LibApp.context().getString(R.string.no_voice_recording))
                    }
                }
            } catch (e: Exception) {
                AnalyticEvents.getInstance().exception(e)
                failure(e.message.toString())
            }
        }
    }

    private fun initFile(raWavFile: RandomAccessFile) {
        Log.d("CHECK", "wavFile: $_filePath")
        // The header length comes from duration and UtilsForSongFile.calculateBytesInMs, not from
        // the size of the merged audio written after it.
        val audioLen =
            (UtilsForSongFile.calculateBytesInMs(_sampleRate.toLong(), channels) * duration).toInt()
        raWavFile.setLength(0) // Set file length to 0, to prevent unexpected behavior in case the file already existed
        addHeaderToFile(raWavFile, audioLen)
    }

    /**
     * Adds a wave header to the file
     */
    private fun addHeaderToFile(raWavFile: RandomAccessFile, audioLen: Int) {

        // The header always declares 16 bits per sample, whatever bytesInSample was given.
        val header = WaveHeader(
            1, // Format 1 - PCM
            _channels.toShort(), // Channel count
            _sampleRate, // Sample rate
            16.toShort(), // Bits per sample
            audioLen //	AudioLen
        )

        Log.e(
            "HelperForRecordFile",
            "channels: $channels sampleRate: $sampleRate 16 audioLen: $audioLen"
        )

        val out = ByteArrayOutputStream()

        header.write(out)

        // Writing at offset 0 leaves the file pointer after the header, so the audio written next
        // follows it directly.
        raWavFile.seek(0)
        raWavFile.write(out.toByteArray())
    }

    /**
     * Start a new voice chunk
     */
    fun start() {
        voiceChunks?.startNewChunk()
    }

    fun read(audioData: ByteArray) {
        voiceChunks?.fillCurrentChunk(audioData)
    }

    fun stop() {
        voiceChunks?.stopCurrentChunk()
    }

    /**
     * Build the audio from the audio chunks that we have created then write the audio into a wav file.
     */
    fun getShareFile(
        path: String,
        withDelay: Boolean,
        onSuccess: (RandomAccessFile) -> Unit,
        onFailure: (String) -> Unit
    ) {
        // Without delay the chunks are merged with zero latency. In both cases the direction
        // passed to them is true, not the stored isLeft.
        val latencyMs = if (withDelay) _latencyMs else 0L

        if (path.isNotEmpty()) {
            val raWavFile: RandomAccessFile = try {
                RandomAccessFile(path, "rw")
            } catch (e: Exception) {
                AnalyticEvents.getInstance().exception(e)
                return onFailure(e.message.toString())
            }
            try {
                initFile(raWavFile)
                voiceChunks?.let {
                    it.updateLatencyMs(latencyMs, true)
                    raWavFile.write(it.buildMergedAudio())
                    // The file is closed in finally right after onSuccess returns, so the callback
                    // must finish with it synchronously.
                    onSuccess(raWavFile)
                }
                if (voiceChunks == null ){
                    onFailure(LibApp.context().getString(R.string.no_voice_recording))
                }
            } catch (e: Exception) {
                AnalyticEvents.getInstance().exception(e)
                onFailure(e.message.toString())
            } finally {
                raWavFile.close()
            }
        }
    }

    /**
     * For example, 80 ms with isLeft true gives "-80".
     */
    fun getLatencyValue() = (_latencyMs * if (_isLeft) -1 else 1).toString()

    fun reset() {
       voiceChunks?.reset()
    }

    /**
     * Returns an empty array when initTestAudioManager has not run yet.
     */
    fun buildMergedAudio() = voiceChunks?.buildMergedAudio() ?: ByteArray(0)
}
