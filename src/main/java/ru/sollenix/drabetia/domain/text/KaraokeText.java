/*
 * Abstract source of karaoke text, seen as timed blocks. Callers find the block for a playback
 * time with blockByMs and step forward with getNextBlock, which stops at the last block. They can
 * also read every row, or only the block count.
 */
package ru.sollenix.drabetia.domain.text;

import java.util.List;

/**
 * Karaoke text split into blocks (a few lines shown at once), each timed against the song.
 */
public abstract class KaraokeText {

    /**
     * The block that holds ms, or the last block when none does.
     */
    public abstract KaraokeTextBlock blockByMs(Long ms);

    public abstract List<TextRow> getAllRows();

    /**
     * The block after the given one; the last block returns itself.
     */
    public abstract KaraokeTextBlock getNextBlock(KaraokeTextBlock block);

    public abstract int blocksCount();
}
