/*
 * Declares a view contract of three operations, each taking a VbMidiFile; only one returns
 * anything.
 */
package drabetia.phoenix24.view.mainnew.newTutorial

import ru.sollenix.drabetia.sound.VbMidiFile
import ru.sollenix.drabetia.sound.DrabeTiaEngine

interface DrabetiaSongPlayerView {

    fun initEngine(midiFile: VbMidiFile)

    /**
     * Callers must handle a null result.
     */
    fun initMidiEngine(midiFile: VbMidiFile): DrabeTiaEngine?

    fun initVbMidiFile(midiFile: VbMidiFile)
}
