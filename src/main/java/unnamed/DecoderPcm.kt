package unnamed

/**
 * Decoded 16-bit PCM audio, handed on in chunks.
 */
class DecoderPcm {

    /**
     * A run of consecutive 16-bit samples.
     */
    class Chunk(val data: ShortArray)
}
