/*
 * Draws a ring-shaped progress indicator: a full background circle, a clockwise arc from the top
 * sized by progress/maxProgress, and a count centred inside. During construction, XML attributes
 * are read first, and only then are the three Paints built from the parsed values. The public
 * setters clamp or store a value, copy it into the matching Paint and call invalidate, so onDraw
 * always reads current state. Unless the layout imposes a size, the view measures itself only from
 * its suggested minimum plus padding.
 */
package ru.sollenix.drabetia.customView

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import androidx.core.content.res.ResourcesCompat
import ru.sollenix.drabetia.sharedlibrary.R

class CircularProgressView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * setProgress keeps this within 0..maxProgress.
     */
    private var progress: Int = 0
    private var maxProgress: Int = 100
    /**
     * The number drawn in the centre; nothing is drawn while it is zero or negative.
     */
    private var countFinished = 0


    private val backgroundPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val progressPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val textPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * Reused on every draw as the bounds of the progress arc.
     */
    private val rectF: RectF = RectF()
    private val progressPath = Path()


    /**
     * These initialisers run before the init block, which then replaces each value with the XML
     * attribute or the same default.
     */
    private var strokeWidth: Float = dpToPx(4f)
    private var progressColor: Int = Color.parseColor("#F3D054")
    private var backgroundColor: Int = Color.parseColor("#2C2C2C")


    private var textColor: Int = Color.WHITE
    private var textSize: Float = dpToPx(16f)
    /**
     * A value of 1 selects bold; any other value falls back to regular, both in setupPaints and in
     * setTextStyle.
     */
    private var textStyle: Int = 0 //Regular
    private var typeface: Typeface? = Typeface.DEFAULT

    /**
     * parseAttributes must run before setupPaints, because the paints copy the fields it fills in.
     */
    init {
        parseAttributes(attrs)
        setupPaints()
    }

    private fun parseAttributes(attrs: AttributeSet?) {
        val typedArray = context.obtainStyledAttributes(
            attrs, R.styleable.CircularProgressView, 0, 0
        )

        try {

            progress = typedArray.getInt(R.styleable.CircularProgressView_progress, 0)
            maxProgress = typedArray.getInt(R.styleable.CircularProgressView_maxProgress, 100)


            strokeWidth = typedArray.getDimension(
                R.styleable.CircularProgressView_strokeProgressWidth, dpToPx(4f)
            )
            progressColor = typedArray.getColor(
                R.styleable.CircularProgressView_circleProgressColor, Color.parseColor("#F3D054")
            )
            backgroundColor = typedArray.getColor(
                R.styleable.CircularProgressView_backgroundColor, Color.parseColor("#2C2C2C")
            )


            textColor =
                typedArray.getColor(R.styleable.CircularProgressView_textColor, Color.WHITE)
            textSize = typedArray.getDimension(R.styleable.CircularProgressView_textSize, dpToPx(16f))
            textStyle = typedArray.getInt(R.styleable.CircularProgressView_textStyle, 0)


            // A result of -1 means the typeface attribute is absent, so Typeface.DEFAULT stays in
            // place.
            val typefaceId = typedArray.getResourceId(R.styleable.CircularProgressView_typeface, -1)
            if (typefaceId != -1) {
                typeface = ResourcesCompat.getFont(context, typefaceId)
            }

        } finally {
            // Recycling in finally returns the TypedArray even if reading an attribute throws.
            typedArray.recycle()
        }
    }

    private fun setupPaints() {

        backgroundPaint.apply {
            color = backgroundColor
            style = Paint.Style.STROKE
            strokeWidth = this@CircularProgressView.strokeWidth
            strokeCap = Paint.Cap.BUTT
        }


        progressPaint.apply {
            color = progressColor
            style = Paint.Style.STROKE
            strokeWidth = this@CircularProgressView.strokeWidth
            strokeCap = Paint.Cap.ROUND
        }


        textPaint.apply {
            color = textColor
            textSize = this@CircularProgressView.textSize
            typeface = this@CircularProgressView.typeface
            textAlign = Paint.Align.CENTER
            style = when (textStyle) {
                1 -> Paint.Style.FILL_AND_STROKE // Bold
                else -> Paint.Style.FILL        // Regular
            }
            // Bold is simulated with fake-bold rendering plus fill-and-stroke, not with a bold
            // font file.
            isFakeBoldText = textStyle == 1
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val centerX = width / 2f
        val centerY = height / 2f
        // Subtracting the full stroke width leaves half a stroke of margin outside the ring. For
        // example, a 100x80 view with a 4px stroke gives radius 36, and the outer edge lands at 38
        // from the centre, inside the 40px half-height.
        val radius = (Math.min(width, height) / 2f) - strokeWidth

        // Обновляем RectF
        rectF.set(
            centerX - radius,
            centerY - radius,
            centerX + radius,
            centerY + radius
        )

        // Рисуем фоновое кольцо
        canvas.drawCircle(centerX, centerY, radius, backgroundPaint)

        // Рисуем дугу прогресса
        if (progress > 0) {
            // For example, progress 25 of 100 sweeps 360 * 25 / 100 = 90 degrees. The arithmetic
            // is done in floats because 360f comes first.
            val sweepAngle = 360f * progress / maxProgress




            // A full ring closes on itself, where round caps would overlap at the joint, so a butt
            // cap is used there; partial arcs get round ends.
            if (progress == maxProgress) {
                progressPaint.strokeCap = Paint.Cap.BUTT
            } else {
                progressPaint.strokeCap = Paint.Cap.ROUND
            }
            // Starting at -90 degrees puts the arc's start at the top, and a positive sweep runs
            // clockwise.
            canvas.drawArc(rectF, -90f, sweepAngle, false, progressPaint)
        }

        // Рисуем текст в центре


        val text = countFinished.toString()



        val textBounds = Rect()
        textPaint.getTextBounds(text, 0, text.length, textBounds)
        // drawText positions text by its baseline, so adding half the measured height centres the
        // digits. For example, text 20px tall gets its baseline 10px below the centre.
        val textHeight = textBounds.height()

        if (countFinished > 0) canvas.drawText(text, centerX, centerY + (textHeight / 2f), textPaint)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The view has no intrinsic content size. With wrap_content, resolveSize yields just the
        // suggested minimum plus padding, capped by the parent's limit.
        val desiredWidth = suggestedMinimumWidth + paddingLeft + paddingRight
        val desiredHeight = suggestedMinimumHeight + paddingTop + paddingBottom

        val width = resolveSize(desiredWidth, widthMeasureSpec)
        val height = resolveSize(desiredHeight, heightMeasureSpec)

        setMeasuredDimension(width, height)
    }

    // Публичные методы

    fun setProgress(progress: Int, countFinished: Int) {
        // Only progress is clamped; countFinished is stored as given. For example, progress 130
        // with maxProgress 100 stores 100 and draws a full ring.
        this.progress = progress.coerceIn(0, maxProgress)
        this.countFinished = countFinished
        invalidate()

    }

    /**
     * If the current progress exceeds the new maximum, it is lowered to that maximum.
     */
    fun setMaxProgress(maxProgress: Int) {
        this.maxProgress = maxProgress
        if (this.progress > maxProgress) {
            this.progress = maxProgress
        }
        invalidate()
    }

    fun setProgressColor(color: Int) {
        this.progressColor = color
        progressPaint.color = color
        invalidate()
    }


    /**
     * Overrides View.setBackgroundColor without calling super, so it recolours the ring instead of
     * the view's background.
     */
    override fun setBackgroundColor(color: Int) {
        this.backgroundColor = color
        backgroundPaint.color = color
        invalidate()
    }

    fun setTextColor(color: Int) {
        this.textColor = color
        textPaint.color = color
        invalidate()
    }

    fun setTextSize(size: Float) {
        this.textSize = size
        textPaint.textSize = size
        invalidate()
    }

    fun setTypeface(typeface: Typeface?) {
        this.typeface = typeface
        textPaint.typeface = typeface
        invalidate()
    }

    /**
     * Repeats the style mapping from setupPaints; the two must stay in step.
     */
    fun setTextStyle(style: Int) {
        this.textStyle = style
        textPaint.apply {
            this.style = when (style) {
                1 -> Paint.Style.FILL_AND_STROKE
                else -> Paint.Style.FILL
            }
            isFakeBoldText = style == 1
        }
        invalidate()
    }

    /**
     * Multiplies by the screen density; for example, 4dp at density 2.0 gives 8px.
     */
    private fun dpToPx(dp: Float): Float {
        return dp * context.resources.displayMetrics.density
    }
}
