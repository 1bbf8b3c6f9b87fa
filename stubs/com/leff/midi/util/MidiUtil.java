// Stand-in for android-midi-lib's MidiUtil (com.leff.midi is not served by any registry here).
package com.leff.midi.util;

/**
 * Byte helpers for writing MIDI files.
 */
public class MidiUtil {

    private MidiUtil() {
    }

    /**
     * The lowest byteCount bytes of the value, most significant first (MIDI byte order):
     * intToBytes(6, 4) gives 00 00 00 06.
     */
    public static byte[] intToBytes(int value, int byteCount) {
        final byte[] bytes = new byte[byteCount];
        for (int i = 0; i < byteCount; i++) {
            bytes[byteCount - 1 - i] = (byte) (value >> (8 * i));
        }
        return bytes;
    }
}
