/*
 * Shows karaoke lyrics for a playback time and colors the highlighted character range with one
 * reusable span. The span takes its color from XML attributes. The owner sets a KaraokeText, then
 * calls invalidate or invalidateNew with each timestamp. Both look up the block for that time and
 * rebuild a SpannableString. invalidate shows the whole block. invalidateNew splits the text into
 * rows once and shows a window of a few rows around the one being sung; the last highlight end and
 * the sung state carry over between calls.
 */
package ru.sollenix.drabetia.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.ArrayList;
import java.util.List;

import ru.sollenix.drabetia.domain.text.HighlightedIndexes;
import ru.sollenix.drabetia.domain.text.KaraokeText;
import ru.sollenix.drabetia.domain.text.KaraokeTextBlock;
import ru.sollenix.drabetia.sharedlibrary.R;

public class KaraokeWordsTextView extends AppCompatTextView {

    private KaraokeText karaokeText;
    private ForegroundColorSpan foregroundColorSpan;
    private int highlightedTextColor;
    private boolean isFirst = true;
    /**
     * Row-end index of the first row, and the exclusive end of the latest highlight; the latter
     * persists across calls, so a call with no highlight keeps the window on the same row.
     */
    private int lastIndexLastWordFirstRow = 0, lastIndexSelectedLetter = 0;
    /**
     * Rows of the first block seen by invalidateNew, in text order; each holds inclusive start and
     * end character indexes.
     */
    private List<RowSong> listRows = new ArrayList<>();
    /**
     * True after a call with no highlight, which lets the window look one row further ahead
     * instead of keeping the previous row.
     */
    private boolean isSung = false;

    public KaraokeWordsTextView(Context context) {
        super(context);
    }

    public KaraokeWordsTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public KaraokeWordsTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // Without these attributes the text is black and the highlight yellow; the TypedArray is
        // recycled once read.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.KaraokeWordsTextView, defStyle, 0);
        setTextColor(a.getColor(R.styleable.KaraokeWordsTextView_text_color, Color.BLACK));
        highlightedTextColor = a.getColor(R.styleable.KaraokeWordsTextView_highlighted_text_color, Color.YELLOW);
        foregroundColorSpan = new ForegroundColorSpan(highlightedTextColor);
        a.recycle();
    }

    public void setKaraokeText(KaraokeText karaokeText) {
        this.karaokeText = karaokeText;
    }

    public void invalidate(Long timeStamp) {
        if (karaokeText != null) {
            KaraokeTextBlock karaokeTextBlock = karaokeText.blockByMs(timeStamp);
            if (karaokeTextBlock != null) {
                // Swapping '_' for ' ' keeps the length, so the block's highlight indexes still
                // point at the same characters.
                String text = karaokeTextBlock.text().replaceAll("_", " ");
                Spannable spanText = new SpannableString(text);

                HighlightedIndexes highlightedIndex = karaokeTextBlock.highlightedIndex(timeStamp);
                if (highlightedIndex != null) {
                    // An empty or reversed range adds no span.
                    if (highlightedIndex.start() < highlightedIndex.end()) {
                        spanText.setSpan(foregroundColorSpan, highlightedIndex.start(), highlightedIndex.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                } else {
                    spanText.removeSpan(foregroundColorSpan);
                }
                setText(spanText, TextView.BufferType.SPANNABLE);
            }
        }
    }


    public void invalidateNew(Long timeStamp) {
        if (karaokeText != null) {
            KaraokeTextBlock karaokeTextBlock = karaokeText.blockByMs(timeStamp);
            if (karaokeTextBlock != null) {
                String text = karaokeTextBlock.text().replaceAll("_", " ");

                // Rows are built only on the first call that finds a block; later calls reuse them
                // whatever block is returned.
                if (isFirst) {
                    isFirst = false;
                    RowSong newRowSong = null;
                    for (int i = 0; i < text.length(); i++) {
                        // A row starts at the character after the previous row ended and runs to
                        // the next newline or the last character. For "ab", newline, "cd" (length
                        // 5) the rows are 0 to 2 and 3 to 4, so the first row ends at 2.
                        if (newRowSong == null) {
                            newRowSong = new RowSong(i, i);
                        } else {
                            Character ch = text.charAt(i);
                            if (ch.charValue() == '\n' || i == text.length() - 1) {
                                newRowSong.endIndexRow = i;
                                listRows.add(newRowSong);
                                newRowSong = null;
                            }
                        }
                    }
                    if (listRows.size() > 0) {
                        lastIndexLastWordFirstRow = listRows.get(0).endIndexRow;
                    }
                }

                Spannable spanText = new SpannableString(text);

                HighlightedIndexes highlightedIndex = karaokeTextBlock.highlightedIndex(timeStamp);
                if (highlightedIndex != null) {
                    if (highlightedIndex.start() < highlightedIndex.end()) {
                        // end() is exclusive, so this is the index just past the last colored
                        // character.
                        lastIndexSelectedLetter = highlightedIndex.end();
                        isSung = false;
                        spanText.setSpan(foregroundColorSpan, highlightedIndex.start(), highlightedIndex.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                } else {
                    isSung = true;
                    spanText.removeSpan(foregroundColorSpan);
                }

                int indexStart = 0;
                int indexEnd = 0;

                // While the highlight is still in the first row the window starts at 0: with more
                // than three rows it ends at row 2, so rows 0 to 2 show, otherwise at the last
                // row.
                if (lastIndexSelectedLetter <= lastIndexLastWordFirstRow) {
                    if (listRows.size() > 3) {
                        indexEnd = listRows.get(2).endIndexRow;
                    } else {
                        indexEnd = listRows.get(listRows.size() - 1).endIndexRow;
                    }
                } else {
                    // The index is capped at the last character because an exclusive end can equal
                    // the text length.
                    int currentRowPosition = getCurrentRowPosition(Math.min(lastIndexSelectedLetter, text.length() - 1));
                    if (currentRowPosition != 0) {
                        // With six rows and current row 2, a sung row shows rows 2 to 5 and a row
                        // being sung shows rows 1 to 4; the end row is clamped to the last row.
                        int position = currentRowPosition;
                        int toPosition;
                        if (isSung) { //уже пропели, проверяем отображать ли следующую
                            toPosition = currentRowPosition + 3;
                        } else { // поем строку, показываем предыдущую
                            position -= 1;
                            toPosition = currentRowPosition + 2;
                        }
                        if (toPosition >= listRows.size()) {
                            toPosition = listRows.size() - 1;
                        }
                        indexStart = listRows.get(position).startIndexRow;
                        indexEnd = listRows.get(toPosition).endIndexRow;
                    }
                }
                // The end index is exclusive, so the '\n' at the last row's endIndexRow is not
                // shown. A row that ends the text keeps its final character.
                if (indexEnd == text.length() - 1) {
                    indexEnd++;
                }
                CharSequence substring = spanText.subSequence(indexStart, indexEnd);
                setText(substring, TextView.BufferType.SPANNABLE);
            }
        }
    }

    /**
     * Returns the index of the row whose inclusive range holds the character, or 0 when none does.
     */
    private int getCurrentRowPosition(int indexSelectedLetter) {
        for (RowSong rowSong : listRows) {
            int startIndexRow = rowSong.startIndexRow;
            int endIndexRow = rowSong.endIndexRow;
            if (indexSelectedLetter >= startIndexRow && indexSelectedLetter <= endIndexRow) {
                return listRows.indexOf(rowSong);
            }
        }
        return 0;
    }

    /**
     * Inclusive character range of one lyric row; the end is the row's newline or the text's last
     * character.
     */
    public class RowSong {
        private int startIndexRow;
        private int endIndexRow;

        public RowSong(int startIndexRow, int endIndexRow) {
            this.startIndexRow = startIndexRow;
            this.endIndexRow = endIndexRow;
        }
    }
}
