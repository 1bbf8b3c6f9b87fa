/*
 * Builds an ordered list of subtitle blocks from text cut at each "[" and answers time lookups
 * over those blocks. Pieces holding "---" act as separators: each one closes the block collected
 * so far and also opens the next one, so neighbouring blocks share it. Pieces left over after the
 * last separator form a final block only if there are at least two of them.
 */
package ru.sollenix.drabetia.domain.text;

import com.annimon.stream.Optional;
import com.annimon.stream.Stream;

import java.util.ArrayList;
import java.util.List;

public class SubtitlesKaraokeText extends KaraokeText {


    private final List<SubtitlesKaraokeTextBlock> blocks = new ArrayList<>();


    /**
     * inits instance from the text of subtitles
     */
    public SubtitlesKaraokeText(String text) {
        List<String> mixedBlocks = new KaraokeTextStringSplitter(text).splitWithStartOfLine("[");
        List<String> blockPieces = new ArrayList<>();

        for (String mixedBlock : mixedBlocks) {
            if (mixedBlock.contains("---")) {
                blockPieces.add(mixedBlock);
                // A size above one means earlier pieces were collected; a "---" piece seen first
                // just stays as the opening piece of the first block.
                if (blockPieces.size() > 1) {
                    blocks.add(new SubtitlesKaraokeTextBlock(blockPieces));
                    blockPieces.clear();
                    blockPieces.add(mixedBlock);
                }
            } else {
                blockPieces.add(mixedBlock);
            }
        }
        if (blockPieces.size() > 1) {
            blocks.add(new SubtitlesKaraokeTextBlock(blockPieces));
        }

    }


    @Override
    public SubtitlesKaraokeTextBlock blockByMs(Long ms) {
        Optional<SubtitlesKaraokeTextBlock> result = Stream.of(blocks)
                .filter(block -> block.hasMs(ms))
                .findFirst();
        // When no block covers ms, the last block is returned; with an empty list get(-1) throws
        // IndexOutOfBoundsException.
        return result.orElse(blocks.get(blocks.size() - 1));
    }

    @Override
    public List<TextRow> getAllRows() {
        return null;
    }

    @Override
    public KaraokeTextBlock getNextBlock(KaraokeTextBlock block) {
        // indexOf uses equals; a block not in the list gives -1 and so the first block, and the
        // last block returns itself.
        int index = blocks.indexOf(block);
        index++;
        if (index < blocks.size()) {
            return blocks.get(index);
        } else {
            return block;
        }
    }

    @Override
    public int blocksCount() {
        return blocks.size();
    }
}
