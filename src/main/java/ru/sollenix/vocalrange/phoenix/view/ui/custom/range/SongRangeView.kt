/*
 * Draws a song's vocal range as a horizontal bar laid out on a grid of equal-width cells. The
 * constructor turns the song's low and high notes into cell counts: empty cells on the left, range
 * cells, and empty cells on the right. It also sets up the paints. While the view is attached, a
 * pre-draw listener derives the cell width and text baseline from the current size. draw then
 * paints the low-note block, the high-note block, the striped range cells and the song name; all
 * helpers share one RectF and two Paints, so each sets the rect just before use and restores any
 * paint setting it changes.
 */
package ru.sollenix.vocalrange.phoenix.view.ui.custom.range

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Typeface
import android.view.View
import android.view.ViewTreeObserver

import androidx.core.content.ContextCompat

import ru.sollenix.drabetia.domain.C
import ru.sollenix.drabetia.domain.music.NoteSign
import ru.sollenix.vocalrange.phoenix.R
import ru.sollenix.vocalrange.phoenix.view.model.artists.Artist
import ru.sollenix.vocalrange.phoenix.view.model.songs.Song

class SongRangeView(context: Context, private val song: Song) : View(context) {

    companion object {
        /**
         * Gap in pixels between the song name and the note block it sits beside.
         */
        const val PERFORMER_NAME_MARGIN = 8

        @JvmField
        val TAG = "SONG_RANGE_VIEW_TAG"
        /**
         * One cell per semitone from C_1 to H_7, plus 12 for the two six-cell note blocks, so left
         * indent + 6 + range + 6 + right indent always adds up to this total.
         */
        val MAX_RECT_NUMBER = NoteSign.H_7.midi - NoteSign.C_1.midi + 12
        /**
         * Width in cells of each of the low-note and high-note label blocks.
         */
        const val RECT_NUMBER_IN_SIGN_RECT = 6
    }

    /**
     * Pixel width of one cell; it stays 0 until the first pre-draw pass has run.
     */
    private var widthOfOneRectangle: Float = 0f
    private var textY: Float = 0f
    private val performerPaint: Paint = Paint()
    private val textPaint: Paint = Paint()
    /**
     * Reused for every shape drawn, so its contents are only valid right after the set call that
     * precedes each draw.
     */
    private val rect = RectF()

    /**
     * Semitones between the low and high note, which is the number of range cells between the two
     * blocks.
     */
    private var numberOfRectangles: Int
    /**
     * Empty cells before the low block; indentInBlocksRight counts the empty cells after the high
     * block.
     */
    private var indentInBlocksLeft: Int
    private var indentInBlocksRight: Int
    private val lowNoteTextWidth: Float
    private val highNoteTextWidth: Float
    private val name: String
    private val performerNameTextWidth: Float

    init {
        numberOfRectangles = song.highNote.midi - song.lowNote.midi
        indentInBlocksLeft = song.lowNote.midi - NoteSign.C_1.midi
        indentInBlocksRight = NoteSign.H_7.midi - song.highNote.midi
        initPaints()
        tag = TAG

        // These measurements depend on the typeface and text size that initPaints sets, so
        // initPaints has to run first.
        lowNoteTextWidth = textPaint.measureText(song.lowNote.fullName())
        highNoteTextWidth = textPaint.measureText(song.highNote.fullName())
        name = song.name
        performerNameTextWidth = textPaint.measureText(name)
    }

    private val preDrawListener =
        ViewTreeObserver.OnPreDrawListener { calculateConstantsAndInvalidate() }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Registered only while attached and removed on detach, so the listener never outlives the
        // window's view tree.
        viewTreeObserver.addOnPreDrawListener(preDrawListener)
    }

    override fun onDetachedFromWindow() {
        viewTreeObserver.removeOnPreDrawListener(preDrawListener)
        super.onDetachedFromWindow()
    }

    private fun initPaints() {
        performerPaint.style = Paint.Style.FILL
        performerPaint.isAntiAlias = true

        textPaint.color = ContextCompat.getColor(context, R.color.colorWordLeftText)
        textPaint.typeface = Typeface.createFromAsset(
                context.assets,
                "fonts/roboto_medium.ttf")
        textPaint.isAntiAlias = true
        textPaint.textAlign = Paint.Align.CENTER
        textPaint.textSize = context.resources.getDimension(R.dimen.performers_range_text)
        // USER gets the colorUser fill with black label text. PERFORMER gets white label text and
        // a fill chosen by gender. Any other type or gender throws a RuntimeException, so
        // construction fails.
        when (song.artistType) {
            Artist.Type.USER -> {
                performerPaint.color = ContextCompat.getColor(context, R.color.colorUser)
                textPaint.color = ContextCompat.getColor(context, R.color.colorBlack)
            }
            Artist.Type.PERFORMER -> {
                textPaint.color = ContextCompat.getColor(context, R.color.colorWhite)
                when (song.artistGender) {
                    Artist.Gender.MALE -> performerPaint.color = ContextCompat.getColor(context, R.color.colorMalePerformer)
                    Artist.Gender.FEMALE -> performerPaint.color = ContextCompat.getColor(context, R.color.colorFemalePerformer)
                    else -> throw RuntimeException("You need to set gender on artist!")
                }
            }
            else -> throw RuntimeException("You need to set type on artist!")
        }
    }

    private fun calculateConstantsAndInvalidate(): Boolean {
        widthOfOneRectangle = width.toFloat() / MAX_RECT_NUMBER
        // Ascent is negative and descent positive, so subtracting their mean from half the height
        // centers the glyphs on the midline; e.g. height 40, ascent -12, descent 4 gives 20 -
        // (-8)/2 = 24.
        textY = (height / 2 - (textPaint.descent() + textPaint.ascent()) / 2)
        invalidate()
        return true
    }

    override fun draw(canvas: Canvas) {
        // Blocks are drawn first, then range cells, then the name, which goes on top.
        super.draw(canvas)
        drawLowNoteRectangle(canvas)
        drawHighNoteRectangle(canvas)
        drawRangeRectangles(canvas)
        drawPerformerName(canvas)
    }

    private fun drawPerformerName(canvas: Canvas?) {
        // Left alignment makes x the start of the name. Color and alignment are restored at the
        // end because the note-label helpers expect centered text in the block's text color.
        textPaint.textAlign = Paint.Align.LEFT
        val color = textPaint.color
        // User blocks use black label text, but the name sits outside the blocks, so it is
        // switched to white.
        if (song.artistType == Artist.Type.USER) {
            textPaint.color = ContextCompat.getColor(context, R.color.colorWhite)
        }
        // The name goes on the side with more empty cells; a tie sends it to the right.
        if (indentInBlocksLeft > indentInBlocksRight) {
            // draw on left side
            drawPerformerNameOnLeftSide(canvas)
        } else {
            // draw on right side
            drawPerformerNameOnRightSide(canvas)
        }

        textPaint.color = color
        textPaint.textAlign = Paint.Align.CENTER
    }

    private fun drawPerformerNameOnLeftSide(canvas: Canvas?) {
        // Places the end of the name PERFORMER_NAME_MARGIN px before the low block's left edge.
        val x = (indentInBlocksLeft * widthOfOneRectangle - PERFORMER_NAME_MARGIN - performerNameTextWidth)
        canvas?.drawText(name, x, textY, textPaint)
    }

    private fun drawPerformerNameOnRightSide(canvas: Canvas?) {
        // (MAX_RECT_NUMBER - indentInBlocksRight) * widthOfOneRectangle is the high block's right
        // edge.
        val x = (MAX_RECT_NUMBER - indentInBlocksRight) * widthOfOneRectangle + PERFORMER_NAME_MARGIN
        canvas?.drawText(name, x, textY, textPaint)
    }

    private fun drawLowNoteRectangle(canvas: Canvas?) {
        // A rounded rect covers all six cells; the plain rect from the second cell onward squares
        // off the right corners, so only the left side stays rounded.
        setLeftRoundRectCoordinates()
        canvas?.drawRoundRect(rect, C.RANGE.RECTANGLE_CORNER_RADIUS, C.RANGE.RECTANGLE_CORNER_RADIUS, performerPaint)
        setLeftRectCoordinates()
        canvas?.drawRect(rect, performerPaint)
        drawLowNoteText(canvas)
    }

    private fun drawHighNoteRectangle(canvas: Canvas?) {
        // Mirror of the low block: the plain rect stops one cell short of the end, so only the
        // right corners stay rounded.
        setRightRoundRectCoordinates()
        canvas?.drawRoundRect(rect, C.RANGE.RECTANGLE_CORNER_RADIUS, C.RANGE.RECTANGLE_CORNER_RADIUS, performerPaint)
        setRightRectCoordinates()
        canvas?.drawRect(rect, performerPaint)
        drawHighNoteText(canvas)
    }

    private fun drawRangeRectangles(canvas: Canvas?) {
        val height: Float = height.toFloat()
        // First cell after the low block.
        val startBlock = indentInBlocksLeft + RECT_NUMBER_IN_SIGN_RECT
        var j = 1
        // Fills every other cell starting one past startBlock and leaves +0, +2, ... empty, which
        // gives stripes; e.g. numberOfRectangles = 4 fills +1 and +3.
        while (j <= numberOfRectangles) {
            drawCurrentRangeRect(startBlock + j, height, canvas)
            j += 2
        }
        // With an even count, the last filled cell (+n-1) touches the high block, so a separator
        // is drawn. With an odd count, cell +n-1 is already empty.
        if (numberOfRectangles % 2 == 0) {
            drawLastRectIfNeeded(canvas)
        }
    }

    private fun drawLastRectIfNeeded(canvas: Canvas?) {
        val color = performerPaint.color
        performerPaint.color = ContextCompat.getColor(context, R.color.colorBackgroundBlack)
        // A 2 px strip at the high block's left edge, drawn in the background color; the previous
        // fill color is restored afterwards.
        rect.set(
                (indentInBlocksLeft + RECT_NUMBER_IN_SIGN_RECT + numberOfRectangles) * widthOfOneRectangle,
                height.toFloat(),
                (indentInBlocksLeft + RECT_NUMBER_IN_SIGN_RECT + numberOfRectangles) * widthOfOneRectangle + 2,
                0f
        )
        canvas?.drawRect(rect, performerPaint)
        performerPaint.color = color
    }

    private fun drawCurrentRangeRect(currentBlock: Int, height: Float, canvas: Canvas?) {
        // One cell wide, spanning the full view height.
        rect.set(
                currentBlock * widthOfOneRectangle,
                height,
                (currentBlock + 1) * widthOfOneRectangle,
                0f
        )
        canvas?.drawRect(rect, performerPaint)
    }

    private fun drawLowNoteText(canvas: Canvas?) {
        val x = calculateXForLowNoteText()
        canvas?.drawText(song.lowNote.fullName(), x, textY, textPaint)
    }

    private fun drawHighNoteText(canvas: Canvas?) {
        val x = calculateXForHighNoteText()
        canvas?.drawText(song.highNote.fullName(), x, textY, textPaint)
    }

    /**
     * This reduces to indentInBlocksLeft * w + 3w, the middle of the six-cell block, because
     * textPaint is center-aligned; e.g. w = 10 and indentInBlocksLeft = 5 give 80.
     */
    private fun calculateXForLowNoteText(): Float {
// calculate value, where must be center of Low note text
        return indentInBlocksLeft * widthOfOneRectangle +
                ((indentInBlocksLeft + RECT_NUMBER_IN_SIGN_RECT) * widthOfOneRectangle - indentInBlocksLeft * widthOfOneRectangle - lowNoteTextWidth) / 2 +
                lowNoteTextWidth / 2
    }

    /**
     * This reduces to (MAX_RECT_NUMBER - indentInBlocksRight - 3) * w, the middle of the high
     * block.
     */
    private fun calculateXForHighNoteText(): Float {
// calculate value, where must be center of High note text
        return (MAX_RECT_NUMBER - indentInBlocksRight - RECT_NUMBER_IN_SIGN_RECT) * widthOfOneRectangle +
                ((MAX_RECT_NUMBER - indentInBlocksRight) * widthOfOneRectangle - (MAX_RECT_NUMBER - indentInBlocksRight - RECT_NUMBER_IN_SIGN_RECT) * widthOfOneRectangle - highNoteTextWidth) / 2 +
                highNoteTextWidth / 2
    }

    private fun setLeftRoundRectCoordinates() {
        // Covers the six low-block cells over the full height.
        rect.set(
                indentInBlocksLeft * widthOfOneRectangle,
                height.toFloat(),
                (indentInBlocksLeft + RECT_NUMBER_IN_SIGN_RECT) * widthOfOneRectangle,
                0f
        )
    }

    private fun setLeftRectCoordinates() {
        rect.set(
                (indentInBlocksLeft + 1) * widthOfOneRectangle,
                height.toFloat(),
                (indentInBlocksLeft + RECT_NUMBER_IN_SIGN_RECT) * widthOfOneRectangle,
                0f
        )
    }

    private fun setRightRoundRectCoordinates() {
        // Covers the six high-block cells, ending at the right indent.
        rect.set(
                (MAX_RECT_NUMBER - indentInBlocksRight - RECT_NUMBER_IN_SIGN_RECT) * widthOfOneRectangle,
                height.toFloat(),
                (MAX_RECT_NUMBER - indentInBlocksRight) * widthOfOneRectangle,
                0f
        )
    }

    private fun setRightRectCoordinates() {
        rect.set(
                (MAX_RECT_NUMBER - indentInBlocksRight - RECT_NUMBER_IN_SIGN_RECT) * widthOfOneRectangle,
                height.toFloat(),
                (MAX_RECT_NUMBER - indentInBlocksRight - 1) * widthOfOneRectangle,
                0f
        )
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The incoming measure specs are passed straight to setMeasuredDimension, replacing the
        // size the superclass call just set.
        setMeasuredDimension(widthMeasureSpec, heightMeasureSpec)
    }

}
