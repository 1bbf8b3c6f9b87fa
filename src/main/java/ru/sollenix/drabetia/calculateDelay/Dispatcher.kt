/*
 * Cuts a sequence of 16-bit PCM chunks into overlapping float windows of bufferSize samples,
 * moving forward by hop samples between windows, and emits them as a cold Flow. One reused buffer
 * gathers samples across chunk boundaries. A partly filled window left at the end is never
 * emitted.
 */
package ru.sollenix.drabetia.calculateDelay

import kotlin.math.min
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import unnamed.DecoderPcm

class Dispatcher(
    private val bufferSize: Int = 2048,
    private val hop: Int = 512,
) {

    fun flow(chunks: Sequence<DecoderPcm.Chunk>): Flow<FloatArray> = flow {
        val floatChunk = FloatArray(bufferSize)
        var samplesInBuffer = 0

        for (chunk in chunks) {
            val floats = chunk.data.mapToFloat()
            var nextSampleIndex = 0
            while (nextSampleIndex < floats.size) {
                val samplesNeeded = bufferSize - samplesInBuffer
                val samplesLeft = floats.size - nextSampleIndex
                val samplesToAdd = min(samplesNeeded, samplesLeft)

                floats.copyInto(floatChunk, samplesInBuffer, nextSampleIndex, nextSampleIndex + samplesToAdd)
                samplesInBuffer += samplesToAdd
                nextSampleIndex += samplesToAdd

                if (samplesInBuffer == bufferSize) {
                    // The buffer is reused and overwritten later, so each emitted window has to be
                    // its own copy.
                    emit(floatChunk.copyOf())
                    // Keep the last (bufferSize - hop) samples so consecutive windows overlap
                    floatChunk.copyInto(floatChunk, 0, hop, bufferSize)
                    // With the defaults of 2048 and 512, 1536 samples stay in the buffer, so every
                    // window after the first needs only 512 new samples.
                    samplesInBuffer = bufferSize - hop
                }
            }
        }
    }

    /**
     * The value -32768 maps to -1.0, and 32767 maps to just under 1.0.
     */
    private fun ShortArray.mapToFloat() = map { it / 32768.0f }.toFloatArray()
}
