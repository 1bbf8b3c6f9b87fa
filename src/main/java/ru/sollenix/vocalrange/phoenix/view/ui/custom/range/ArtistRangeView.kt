/*
 * Draws one artist's vocal range as a horizontal bar on a grid of equal blocks, one block per
 * semitone from C_1, with room for two six-block note labels. The low note label starts at the low
 * note's offset, the high note label ends at the high note's offset plus twelve, and alternating
 * filled blocks between the labels mark the range. Block width and the text baseline are
 * recomputed by a pre-draw listener that is registered only while the view is attached, and both
 * stay zero until it first runs. The drawing helpers share one RectF and two Paints, so each
 * helper sets the rect just before using it and restores any paint state it changes.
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

class ArtistRangeView(context: Context, private val artist: Artist) : View(context) {

    /**
     * Blocks left of the low note label: the low note's semitone distance from C_1.
     */
    private var indentInBlocksLeft = artist.lowNote.midi - NoteSign.C_1.midi
    /**
     * Together with MAX_RECT_NUMBER this places the high label's right edge at block highNote.midi
     * - C_1.midi + 12.
     */
    private var indentInBlocksRight = NoteSign.H_7.midi - artist.highNote.midi
    /**
     * Semitone span of the range, which is also the number of blocks between the end of the low
     * label and the start of the high label.
     */
    private var numberOfRectangles = artist.highNote.midi - artist.lowNote.midi
    /**
     * This field and the one below stay 0 until calculateConstantsAndInvalidate runs from the
     * pre-draw listener.
     */
    private var textY = 0f
    private var widthOfOneRectangle = 0f

    private val performerPaint = Paint()
    private val textPaint = Paint()
    private val rect = RectF()

    private val lowNoteTextWidth: Float
    private val highNoteTextWidth: Float
    private val name: String
    private val performerNameTextWidth: Float

    /**
     * initPaints must run first, because the text widths measured below depend on the typeface and
     * size it sets; it throws for an artist with no type, or for a performer with no gender.
     */
    init {
        initPaints()

        tag = TAG

        lowNoteTextWidth = textPaint.measureText(artist.lowNote.fullName())
        highNoteTextWidth = textPaint.measureText(artist.highNote.fullName())
        // Falls back to the band when the artist has no name.
        name = if (artist.name != null) artist.name else artist.band
        performerNameTextWidth = textPaint.measureText(name)
    }

    /**
     * The listener refreshes the size-dependent fields before the frame draws, and returning true
     * lets that frame go ahead.
     */
    private val preDrawListener =
        ViewTreeObserver.OnPreDrawListener { calculateConstantsAndInvalidate() }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Added on attach and removed on detach, so the observer holds the listener only while the
        // view is in a window.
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
        textPaint.typeface = Typeface.createFromAsset(context.assets, "fonts/roboto_medium.ttf")
        textPaint.isAntiAlias = true
        textPaint.textAlign = Paint.Align.CENTER
        textPaint.textSize = context.resources.getDimension(R.dimen.performers_range_text)
        // User artists get the user fill with black note text; performers get white text and a
        // fill chosen by gender.
        when (artist.artistType) {
            Artist.Type.USER -> {
                performerPaint.color = ContextCompat.getColor(context, R.color.colorUser)
                textPaint.color = ContextCompat.getColor(context, R.color.colorBlack)
            }
            Artist.Type.PERFORMER -> {
                textPaint.color = ContextCompat.getColor(context, R.color.colorWhite)
                when (artist.gender) {
                    Artist.Gender.MALE -> performerPaint.color =
                            ContextCompat.getColor(
                                context,
                                R.color.colorMalePerformer
                            )
                    Artist.Gender.FEMALE -> performerPaint.color =
                            ContextCompat.getColor(
                                context,
                                R.color.colorFemalePerformer
                            )
                    else -> throw RuntimeException("You need to set gender on artist!")
                }
            }
            else -> throw RuntimeException("You need to set type on artist!")
        }
    }

    private fun calculateConstantsAndInvalidate(): Boolean {
        // Each block is an equal share of the width; for example, a 1000 px view with
        // MAX_RECT_NUMBER of 100 gives 10 px blocks.
        widthOfOneRectangle = width.toFloat() / MAX_RECT_NUMBER
        // Ascent is negative, so subtracting half of descent + ascent from the middle puts the
        // baseline where the text's visual height is centred vertically.
        textY = (height / 2 - (textPaint.descent() + textPaint.ascent()) / 2)
        invalidate()
        return true
    }

    companion object {
        const val TAG = "ARTIST_RANGE_VIEW_TAG"
        /**
         * When the high note is H_7 the high label ends exactly at this count, so the 12 extra
         * blocks hold the two six-block labels.
         */
        val MAX_RECT_NUMBER = NoteSign.H_7.midi - NoteSign.C_1.midi + 12
        const val PERFORMER_NAME_MARGIN = 8
        const val RECT_NUMBER_IN_SIGN_RECT = 6
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        setMeasuredDimension(widthMeasureSpec, heightMeasureSpec)
    }

    /**
     * The range blocks come after the labels, so an odd span repaints the high label's first block
     * in the same colour; the name is drawn last, over everything else.
     */
    override fun draw(canvas: Canvas) {
        super.draw(canvas)
        drawLowNoteRectangle(canvas)
        drawHighNoteRectangle(canvas)
        drawRangeRectangles(canvas)
        drawPerformerName(canvas)
    }

    private fun drawPerformerName(canvas: Canvas?) {
        // The name uses left alignment from a computed x. Both alignment and colour are restored
        // at the end, because the note texts of the next draw rely on CENTER.
        textPaint.textAlign = Paint.Align.LEFT

        val color = textPaint.color
        if (artist.artistType == Artist.Type.USER) {
            textPaint.color = ContextCompat.getColor(context, R.color.colorWhite)
        }

        // The name goes on the side with more free blocks; on a tie it goes to the right.
        if (indentInBlocksLeft > indentInBlocksRight) {
            drawPerformerNameOnLeftSide(canvas)
        } else {
            drawPerformerNameOnRightSide(canvas)
        }
        textPaint.color = color
        textPaint.textAlign = Paint.Align.CENTER
    }

    private fun drawPerformerNameOnLeftSide(canvas: Canvas?) {
        // The text ends PERFORMER_NAME_MARGIN px before the low label's left edge.
        val x = indentInBlocksLeft * widthOfOneRectangle - PERFORMER_NAME_MARGIN -
                performerNameTextWidth
        canvas?.drawText(name, x, textY, textPaint)
    }

    private fun drawPerformerNameOnRightSide(canvas: Canvas?) {
        // The text starts PERFORMER_NAME_MARGIN px after the high label's right edge.
        val x =
            (MAX_RECT_NUMBER - indentInBlocksRight) * widthOfOneRectangle + PERFORMER_NAME_MARGIN
        canvas?.drawText(name, x, textY, textPaint)
    }

    private fun drawLowNoteRectangle(canvas: Canvas?) {
        // The rounded rect covers the whole label. Repainting all but its first block with a plain
        // rect squares the right corners, so only the left side stays rounded.
        setLeftRoundRectCoordinates()
        canvas?.drawRoundRect(
            rect, C.RANGE.RECTANGLE_CORNER_RADIUS, C.RANGE.RECTANGLE_CORNER_RADIUS,
            performerPaint
        )
        setLeftRectCoordinates()
        canvas?.drawRect(rect, performerPaint)
        drawLowNoteText(canvas)
    }

    private fun drawHighNoteRectangle(canvas: Canvas?) {
        // Mirrors the low label: the plain rect covers all but the last block, so the left corners
        // are squared and only the right side stays rounded.
        setRightRoundRectCoordinates()
        canvas?.drawRoundRect(
            rect, C.RANGE.RECTANGLE_CORNER_RADIUS, C.RANGE.RECTANGLE_CORNER_RADIUS,
            performerPaint
        )
        setRightRectCoordinates()
        canvas?.drawRect(rect, performerPaint)
        drawHighNoteText(canvas)
    }

    // Fills every other block after the low note sign, leaving gaps between the blocks
    private fun drawRangeRectangles(canvas: Canvas?) {
        val startBlockNumber = indentInBlocksLeft + RECT_NUMBER_IN_SIGN_RECT
        // With indentInBlocksLeft 10 and a span of 4, the start is 16 and blocks 17 and 19 are
        // filled, while 16 and 18 remain gaps. Block 20 is where the high label begins. With an
        // odd span, the last filled block is start + span, which is the high label's first block.
        for (i in 1..numberOfRectangles step 2) {
            val currentBlock = startBlockNumber + i
            val height = height.toFloat()
            drawCurrentRangeRect(currentBlock, height, canvas)
        }
        // With an even span, the last filled block, start + span - 1, touches the high label, so a
        // thin strip is drawn between them.
        if (numberOfRectangles % 2 == 0) {
            drawLastRectIfNeeded(canvas)
        }
    }

    private fun drawLastRectIfNeeded(canvas: Canvas?) {
        val color = performerPaint.color
        performerPaint.color = ContextCompat.getColor(context, R.color.colorBackgroundBlack)
        // A 2 px strip in the background colour at the high label's left edge; the fill colour is
        // put back afterwards.
        rect.set(
            (indentInBlocksLeft + RECT_NUMBER_IN_SIGN_RECT + numberOfRectangles) * widthOfOneRectangle, height.toFloat(),
            (indentInBlocksLeft + RECT_NUMBER_IN_SIGN_RECT + numberOfRectangles) * widthOfOneRectangle + 2, 0f
        )
        canvas?.drawRect(rect, performerPaint)
        performerPaint.color = color
    }

    private fun drawCurrentRangeRect(currentBlock: Int, height: Float, canvas: Canvas?) {
        rect.set(
            currentBlock * widthOfOneRectangle, height, (currentBlock + 1) *
                    widthOfOneRectangle, 0f
        )
        canvas?.drawRect(rect, performerPaint)

    }

    private fun drawLowNoteText(canvas: Canvas?) {
        val x = calculateXForLowNoteText()
        canvas?.drawText(artist.lowNote.fullName(), x, textY, textPaint)
    }

    /**
     * The free space cancels out, so the result is the label's midpoint, which matches textPaint's
     * CENTER alignment; for example, blocks 10 to 16 at 10 px give x = 130.
     */
    private fun calculateXForLowNoteText(): Float {
        val blockStartX = widthOfOneRectangle * indentInBlocksLeft
        val blockEndX = widthOfOneRectangle * (indentInBlocksLeft + RECT_NUMBER_IN_SIGN_RECT)
        val blockWidth = blockEndX - blockStartX
        val leftSpace = blockWidth - lowNoteTextWidth
        return blockStartX + leftSpace / 2 + lowNoteTextWidth / 2
    }

    private fun drawHighNoteText(canvas: Canvas?) {
        val x = calculateXForHighNoteText()
        canvas?.drawText(artist.highNote.fullName(), x, textY, textPaint)
    }

    private fun calculateXForHighNoteText(): Float {
        // The label spans the six blocks that end at MAX_RECT_NUMBER - indentInBlocksRight, and x
        // is their midpoint, worked out the same way as for the low note.
        val blockStartX =
            widthOfOneRectangle * (MAX_RECT_NUMBER - indentInBlocksRight - RECT_NUMBER_IN_SIGN_RECT)
        val blockEndX = widthOfOneRectangle * (MAX_RECT_NUMBER - indentInBlocksRight)
        val blockWidth = blockEndX - blockStartX
        val leftSpace = blockWidth - highNoteTextWidth
        return blockStartX + leftSpace / 2 + highNoteTextWidth / 2
    }

    private fun setLeftRoundRectCoordinates() {
        rect.set(
            indentInBlocksLeft * widthOfOneRectangle, height.toFloat(),
            (indentInBlocksLeft + RECT_NUMBER_IN_SIGN_RECT) * widthOfOneRectangle, 0f
        )
    }

    private fun setLeftRectCoordinates() {
        // The left edge is one block in from the label's start, so the first block keeps the
        // rounded corners from the round rect.
        rect.set(
            (indentInBlocksLeft + 1) * widthOfOneRectangle, height.toFloat(),
            (indentInBlocksLeft + RECT_NUMBER_IN_SIGN_RECT) * widthOfOneRectangle, 0f
        )
    }

    private fun setRightRoundRectCoordinates() {
        rect.set(
            (MAX_RECT_NUMBER - indentInBlocksRight - RECT_NUMBER_IN_SIGN_RECT) * widthOfOneRectangle, height.toFloat(),
            (MAX_RECT_NUMBER - indentInBlocksRight) * widthOfOneRectangle, 0f
        )
    }

    private fun setRightRectCoordinates() {
        // The right edge stops one block short of the label's end, so the last block keeps the
        // rounded corners from the round rect.
        rect.set(
            (MAX_RECT_NUMBER - indentInBlocksRight - RECT_NUMBER_IN_SIGN_RECT) * widthOfOneRectangle,
            height.toFloat(),
            (MAX_RECT_NUMBER - indentInBlocksRight - 1) * widthOfOneRectangle, 0f
        )
    }
}
