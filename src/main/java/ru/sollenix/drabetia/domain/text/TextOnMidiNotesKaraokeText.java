/*
 * Lays lyrics over the vocal notes of a MIDI file and groups them into timed blocks and rows. One
 * constructor cuts the text at runs of "="; the other marks each space-separated token and packs
 * the tokens into chunks limited to 46 characters. Either way, each block takes as many notes as
 * TextOnMidiKaraokeTextBlock.wordOnNoteCount reports for its text, continuing from where the
 * previous block stopped. A block after the first starts at the inclusive end of the note before
 * its first note, and it ends at its own last note's inclusive end.
 */
package ru.sollenix.drabetia.domain.text;

import com.annimon.stream.Optional;
import com.annimon.stream.Stream;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import ru.sollenix.drabetia.domain.userdata.VbNote;
import ru.sollenix.drabetia.sound.VbMidiFile;

class TextOnMidiNotesKaraokeText extends KaraokeText {

    private List<KaraokeTextBlock> blocks = new ArrayList<>();
    private List<TextOnMidiKaraokeTextRow> allRows = new ArrayList<>();

    public TextOnMidiNotesKaraokeText(String midiFilename, String text) {
        VbMidiFile midiFile = new VbMidiFile(midiFilename);
        List<VbNote> notes = midiFile.vocalNoteList();
        // The regex "===+" cuts at runs of three or more "=", and each run is dropped.
        String[] testBlocks = text.split("===+");
        int charIndex = 0;
        for (String blockText : testBlocks) {
            int blockLength = TextOnMidiKaraokeTextBlock.wordOnNoteCount(blockText);
            // charIndex is the sum of the earlier block lengths, so each block's notes follow on
            // from the previous block's notes.
            List<VbNote> blockNotes = TextOnMidiKaraokeTextBlock.notesFromPosition(notes, charIndex, blockLength);
            long blockStartMs = 0;
            long blockEndMs = 0;
            // The first block (charIndex 0) keeps start 0. A later block starts at the inclusive
            // end of the note just before its first note, located in the full list, so the gap
            // between blocks belongs to the later block.
            if (charIndex != 0 && !notes.isEmpty() && !blockNotes.isEmpty()) {
                int firstNoteIndex = notes.indexOf(blockNotes.get(0));
                firstNoteIndex--;
                blockStartMs = notes.get(firstNoteIndex).endMsInclusive();
            }
            // With no notes, the end stays 0.
            if (!blockNotes.isEmpty())
                blockEndMs = blockNotes.get(blockNotes.size() - 1).endMsInclusive();
            TextOnMidiKaraokeTextBlock block = new TextOnMidiKaraokeTextBlock(blockText, blockNotes,
                    blockStartMs, blockEndMs);
            blocks.add(block);
            allRows.addAll(block.getRows());
            charIndex += blockLength;
        }
    }

    /**
     * Builds blocks from size-limited chunks of the text instead of from "=" separators.
     */
    public TextOnMidiNotesKaraokeText(VbMidiFile midi, String text) {
        initNew(midi, text);
    }

    private void init(VbMidiFile midiFile, String text) {
        List<VbNote> notes = midiFile.vocalNoteList();
        String[] str = text.split(" ");
        for (int i = 0; i < str.length; i++) {
            String token = str[i];
            if (token.startsWith("-") && !token.endsWith("-") || !token.startsWith("-") && !token.endsWith("-")
                    || !token.startsWith("-") && !token.endsWith("-")) {
                str[i] = token + "+";
            } else if (!token.equals("-") && (token.startsWith("-") || token.endsWith("-") || token.startsWith("-") && token.endsWith("-"))) {
                if (token.startsWith("-") && !token.endsWith("-") || i == 0 && !token.endsWith("-")) {
                    str[i] = token + "+";
                }
            }
        }
        String markedText = Arrays.toString(str).replaceAll(",", "").replaceAll("]", "").replaceAll("\\[", "");
        String[] chunkArr = splitIntoChunks(markedText, 46);
        List<String> newArrChunk = new ArrayList<>();
        String temp = "";
        for (int i = 0; i < chunkArr.length; i++) {
            if (i != 0 && (i == chunkArr.length - 1 || i % 4 == 0)) {
                newArrChunk.add(temp + "\n");
                temp = "";
            }
            if (chunkArr[i] != null && !chunkArr[i].isEmpty()) {
                temp += chunkArr[i];
            }

        }

        if (temp != null && !temp.isEmpty()) {
            newArrChunk.add(temp + "\n");
        }
        int charIndex = 0;
        for (String blockText : newArrChunk) {
            if(blockText != null && !blockText.isEmpty()) {
                int blockLength = TextOnMidiKaraokeTextBlock.wordOnNoteCount(blockText);
                List<VbNote> blockNotes = TextOnMidiKaraokeTextBlock.notesFromPosition(notes, charIndex, blockLength);
                long blockStartMs = 0;
                long blockEndMs = 0;
                if (charIndex != 0 && !notes.isEmpty() && !blockNotes.isEmpty()) {
                    int firstNoteIndex = notes.indexOf(blockNotes.get(0));
                    firstNoteIndex--;
                    blockStartMs = notes.get(firstNoteIndex).endMsInclusive();
                }
                if (!blockNotes.isEmpty() && !blockNotes.isEmpty())
                    blockEndMs = blockNotes.get(blockNotes.size() - 1).endMsInclusive();
                TextOnMidiKaraokeTextBlock block = new TextOnMidiKaraokeTextBlock(blockText.trim(), blockNotes,
                        blockStartMs, blockEndMs);
                allRows.addAll(block.getRows());
                blocks.add(block);
                charIndex += blockLength;
            }
        }
    }

    private void initNew(VbMidiFile midiFile, String text) {
        List<VbNote> notes = midiFile.vocalNoteList();
        String[] str = text.split(" ");
        for (int i = 0; i < str.length; i++) {
            String token = str[i];
            // Every token that does not end with "-" gets a "+" appended, which rows later turn
            // into a space; tokens ending in "-" stay as they are. For example, "sun- shine"
            // becomes "sun-" and "shine+", and an empty token from a double space becomes a lone
            // "+".
            if (token.startsWith("-") && !token.endsWith("-") || !token.startsWith("-") && !token.endsWith("-")
                    || !token.startsWith("-") && !token.endsWith("-")) {
                str[i] = token + "+";
            } else if (!token.equals("-") && (token.startsWith("-") || token.endsWith("-") || token.startsWith("-") && token.endsWith("-"))) {
                if (token.startsWith("-") && !token.endsWith("-") || i == 0 && !token.endsWith("-")) {
                    str[i] = token + "+";
                }
            }
        }
        // Arrays.toString gives "[sun-, shine+]"; deleting the commas and brackets leaves "sun-
        // shine+". Any commas or brackets in the lyrics themselves are deleted as well.
        String markedText = Arrays.toString(str).replaceAll(",", "").replaceAll("]", "").replaceAll("\\[", "");
        // Each non-empty chunk becomes one block.
        String[] chunkArr = splitIntoChunks(markedText, 46);
        List<String> newArrChunk = new ArrayList<>();
        newArrChunk.addAll(Arrays.asList(chunkArr));

        int charIndex = 0;
        for (String blockText : newArrChunk) {
            // splitIntoChunks yields an empty first chunk when the first word is longer
            // than chunkSize, so empty chunks are skipped.
            if(blockText != null && !blockText.isEmpty()) {
                int blockLength = TextOnMidiKaraokeTextBlock.wordOnNoteCount(blockText);
                List<VbNote> blockNotes = TextOnMidiKaraokeTextBlock.notesFromPosition(notes, charIndex, blockLength);
                long blockStartMs = 0;
                long blockEndMs = 0;
                // The same start rule applies as in the "=" constructor: the first block starts at
                // 0, and later blocks start at the end of the note before their first note.
                if (charIndex != 0 && !notes.isEmpty() && !blockNotes.isEmpty()) {
                    int firstNoteIndex = notes.indexOf(blockNotes.get(0));
                    firstNoteIndex--;
                    blockStartMs = notes.get(firstNoteIndex).endMsInclusive();
                }
                if (!blockNotes.isEmpty() && !blockNotes.isEmpty())
                    blockEndMs = blockNotes.get(blockNotes.size() - 1).endMsInclusive();
                // The block gets the chunk without its trailing space, while its note count was
                // taken from the untrimmed chunk.
                TextOnMidiKaraokeTextBlock block = new TextOnMidiKaraokeTextBlock(blockText.trim(), blockNotes,
                        blockStartMs, blockEndMs);
                allRows.addAll(block.getRows());
                blocks.add(block);
                charIndex += blockLength;
            }
        }
    }

    @Override
    public KaraokeTextBlock blockByMs(Long ms) {
        // Returns the first block whose range holds ms, otherwise the last block; an empty list
        // makes get(-1) throw IndexOutOfBoundsException.
        Optional<KaraokeTextBlock> result = Stream.of(blocks)
                .filter(block -> block.hasMs(ms))
                .findFirst();
        return result.orElse(blocks.get(blocks.size() - 1));
    }

    @Override
    public List<TextRow> getAllRows() {
        // Returns a fresh list on each call, so callers can change it without touching allRows.
        List<TextRow> allRowsTemp = new ArrayList<>();
        if(allRows != null){
            allRowsTemp.addAll(allRows);
        }
        return allRowsTemp;
    }

    @Override
    public KaraokeTextBlock getNextBlock(KaraokeTextBlock block) {
        // An unknown block gives -1 and so returns the first block; the last block returns itself.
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

    // Splits the text into chunks of up to chunkSize characters; a word starting with "-" never begins a new chunk
    private String[] splitIntoChunks(String str, final int chunkSize) {

        // counter tracks the chunk length, counting one space per word. With chunkSize 10 and "ab+
        // cdefg+ hij+": "ab+" brings counter to 4, and "cdefg+" still fits because 4 + 6 is not
        // above 10, bringing it to 11. Then "hij+" starts a new chunk, so the first chunk is "ab+
        // cdefg+ " and every chunk ends with a space.
        final String[] split = str.split(" ");
        ArrayList<String> ret = new ArrayList<String>();
        int counter = 0;
        StringBuilder stringBuilder = new StringBuilder();
        for (String toCheck : split){
            if (counter + toCheck.length()> chunkSize && !toCheck.startsWith("-")){
                ret.add(stringBuilder.toString());
                stringBuilder = new StringBuilder();
                counter=0;
            }
            counter += toCheck.length()+1;
            stringBuilder.append(toCheck).append(" ");
        }
        if (stringBuilder.length() > 0){
            ret.add(stringBuilder.toString());
        }
        String[] values = new String[ret.size()];
        int n = 0;
        for (String k : ret) {
            values[n++] = k;
        }
        return values;
    }

}
