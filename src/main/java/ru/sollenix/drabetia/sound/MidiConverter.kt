/*
 * Renders MIDI files to audio through the native midiconverter library, which the companion object
 * loads when the class is first used. Construction copies the SoundFont stream into sound_font.sf2
 * in cacheDir, overwriting any earlier copy; the stream is read to its end but not closed here.
 * Conversion passes that path, the MIDI bytes, the cache directory, the output path and the
 * progress callback to the native convert.
 */
package ru.sollenix.drabetia.sound

import android.util.Log
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import ru.sollenix.drabetia.view.AnalyticEvents

class MidiConverter(private val cacheDir: File, private val soundFont : InputStream) {
    private external fun convert(sf2File: String, midi: ByteArray, cacheDir: String, outFilePath: String, progressCallback: ConvertProgressCallback): String



    private val soundFontFile = File(cacheDir, "sound_font.sf2")
    init {
        FileOutputStream(soundFontFile).use {
            soundFont.copyTo(it)
            Log.i("midiconverter", "Copied SF2 to $soundFontFile")
        }
    }

    companion object {
        init {
            System.loadLibrary("midiconverter")
        }
    }

    fun convertToMp3(midiFile: File, outFilePath: String, progressCallback: ConvertProgressCallback): File? {
        FileInputStream(midiFile).use {
            return convertStreamToMp3(it, outFilePath, progressCallback)
        }
    }

    private fun convertStreamToMp3(midiFile: InputStream, outFilePath: String, progressCallback: ConvertProgressCallback): File? {
        Log.i("midiconverter", "start convert")
        try {
            // The whole MIDI file is read into memory. A non-empty returned path becomes the
            // result; an empty one yields null, and so does an IOException.
            val convert = convert(soundFontFile.path, midiFile.readBytes(), cacheDir.path, outFilePath, progressCallback)
            if (convert != "") {
                return File(convert)
            }
        }
        catch(e : IOException) {
            AnalyticEvents.getInstance().exception(e)
        }
        return null

    }


}
