/*
 * Draws an on/off switch: a rounded track whose colour follows isChecked and a round thumb near
 * the left end when off and near the right end when on. Sizes live in dp fields, filled from
 * defaults or XML attributes at construction; updateDimensions turns only the radii into pixels,
 * while the track's pixel width and height are set in onMeasure, so size changes must go through
 * layout. Clicks, toggle and direct assignment all pass through the isChecked setter, which
 * redraws and notifies at most one listener.
 */
package ru.sollenix.drabetia.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import kotlin.math.min

import ru.sollenix.drabetia.sharedlibrary.R

class AnimatedRadioButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * Shared by track and thumb; each draw method sets the colour it needs before drawing.
     */
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    /**
     * Track size in pixels without padding, capped in onMeasure; stays 0 until the first measure
     * pass.
     */
    private var widthPx = 0f
    private var heightPx = 0f
    private var radiusPx = 0f
    private var thumbRadiusPx = 0f

    // Размеры в dp
    private var defaultWidthDp = 32f
    private var defaultHeightDp = 22f
    private var radiusDp = 30f
    private var thumbSizeDp = 16f

    // Цвета
    private var disableColor = Color.parseColor("#262626")
    private var disableThumbColor = Color.parseColor("#555555")
    private var enableColor = Color.parseColor("#FFCF11")
    private var enableThumbColor = Color.parseColor("#343434")

    // Состояние
    var isChecked: Boolean = false
        set(value) {
            // Assigning the current value does nothing, so the listener hears only real changes.
            if (field != value) {
                field = value
                invalidate()
                // The change made from the checked attribute during construction reaches nobody,
                // as no listener can be set yet.
                onCheckedChangeListener?.onCheckedChanged(this@AnimatedRadioButton, value)
            }
        }

    // Слушатель изменений
    interface OnCheckedChangeListener {
        fun onCheckedChanged(button: AnimatedRadioButton, isChecked: Boolean)
    }

    private var onCheckedChangeListener: OnCheckedChangeListener? = null

    /**
     * Attributes must overwrite the dp defaults before updateDimensions converts the final dp
     * values to pixels.
     */
    init {
        // 1. Определяем плотность экрана
        val density = resources.displayMetrics.density

        // 2. Считываем атрибуты, которые переопределяют значения по умолчанию
        attrs?.let { parseAttributes(it, density) }

        // 3. Обновляем размеры/радиусы в пикселях на основе dp
        updateDimensions(density)

        // 4. Обрабатываем клики для переключения состояния
        setOnClickListener {
            toggle()
        }
    }

    private fun parseAttributes(attrs: AttributeSet, density: Float) {
        val typedArray = context.obtainStyledAttributes(
            attrs,
            R.styleable.CustomRadioButton,
            0,
            0
        )
        try {
            // Цвета
            disableColor = typedArray.getColor(
                R.styleable.CustomRadioButton_disableColor,
                Color.parseColor("#262626")
            )
            disableThumbColor = typedArray.getColor(
                R.styleable.CustomRadioButton_disableThumbColor,
                Color.parseColor("#555555")
            )
            enableColor = typedArray.getColor(
                R.styleable.CustomRadioButton_enableColor,
                Color.parseColor("#FFCF11")
            )
            enableThumbColor = typedArray.getColor(
                R.styleable.CustomRadioButton_enableThumbColor,
                Color.parseColor("#343434")
            )

            // Считываем размеры из XML и переводим их в dp.
            defaultWidthDp =
                typedArray.getDimension(R.styleable.CustomRadioButton_trackWidth, defaultWidthDp * density) / density
            // getDimension returns pixels, so the fallback is the dp value times density and the
            // result is divided back; with density 2 and no trackHeight set, 22 * 2 = 44 px
            // becomes 22 dp again.
            defaultHeightDp =
                typedArray.getDimension(R.styleable.CustomRadioButton_trackHeight, defaultHeightDp * density) / density
            radiusDp =
                typedArray.getDimension(R.styleable.CustomRadioButton_trackRadius, radiusDp * density) / density
            thumbSizeDp =
                typedArray.getDimension(R.styleable.CustomRadioButton_thumbSize, thumbSizeDp * density) / density

            // Стартовое состояние
            isChecked = typedArray.getBoolean(R.styleable.CustomRadioButton_checked, false)

        } finally {
            // Recycled in finally, even when reading an attribute throws.
            typedArray.recycle()
        }
    }

    /**
     * После того, как мы прочитали размеры в dp, нужно пересчитать их в пиксели.
     */
    private fun updateDimensions(density: Float = resources.displayMetrics.density) {
        // Приводим к пикселям
        radiusPx = radiusDp * density
        thumbRadiusPx = thumbSizeDp * density / 2
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val density = resources.displayMetrics.density

        // Исходные (желаемые) размеры
        val desiredWidth = (defaultWidthDp * density + paddingLeft + paddingRight).toInt()
        // Desired size is the dp track size plus padding; with density 2 and no padding the
        // defaults give 64 by 44 px.
        val desiredHeight = (defaultHeightDp * density + paddingTop + paddingBottom).toInt()

        // Применяем "логику onMeasure" для width
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        // AT_MOST shrinks to the parent limit when smaller, EXACTLY takes the given size, anything
        // else uses the desired size; for example desired 64 under AT_MOST 50 gives 50.
        val finalWidth = when (widthMode) {
            MeasureSpec.AT_MOST -> min(widthSize, desiredWidth)
            MeasureSpec.EXACTLY -> widthSize
            else -> desiredWidth
        }

        // Аналогично для height
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)
        val finalHeight = when (heightMode) {
            MeasureSpec.AT_MOST -> min(heightSize, desiredHeight)
            MeasureSpec.EXACTLY -> heightSize
            else -> desiredHeight
        }

        setMeasuredDimension(finalWidth, finalHeight)

        // Сохраняем реальную ширину/высоту (чтобы использовать в onDraw)
        widthPx = (finalWidth - paddingLeft - paddingRight).toFloat()
        heightPx = (finalHeight - paddingTop - paddingBottom).toFloat()

        // Ограничиваем виджет максимумом (в 2 раза больше defaultWidthDp)
        val maxWidthPx = defaultWidthDp * density * 2f
        val maxHeightPx = defaultHeightDp * density * 2f
        // The track is capped at twice its default size, so under EXACTLY 300 px with density 2
        // and no padding the width stays 128 px and the track sits centred in the wider view.
        widthPx = min(widthPx, maxWidthPx)
        heightPx = min(heightPx, maxHeightPx)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Centres come from the full view size, not the padded area, so unequal left and right
        // padding does not shift the track.
        val centerX = width / 2f
        val centerY = height / 2f

        // Рисуем трек
        drawTrack(canvas, centerX, centerY)

        // Рисуем "бегунок"
        drawThumb(canvas, centerX, centerY)
    }

    private fun drawTrack(canvas: Canvas, centerX: Float, centerY: Float) {
        paint.color = if (isChecked) enableColor else disableColor
        val newRect = RectF(
            centerX - widthPx / 2,
            centerY - heightPx / 2,
            centerX + widthPx / 2,
            centerY + heightPx / 2
        )
        canvas.drawRoundRect(newRect, radiusPx, radiusPx, paint)
    }

    private fun drawThumb(canvas: Canvas, centerX: Float, centerY: Float) {
        paint.color = if (isChecked) enableThumbColor else disableThumbColor

        // Определяем позицию центра бегунка
        // Когда включено, центр ближе к правому краю. Когда выключено – к левому.
        val thumbCenterX = if (isChecked) {
            // The thumb is inset from the track end by the same gap it has above and below,
            // (heightPx - 2 * thumbRadiusPx) / 2; with density 2 defaults, (44 - 32) / 2 gives 6
            // px and a centre at centerX + 32 - 16 - 6 = centerX + 10.
            centerX + widthPx / 2 - thumbRadiusPx - (heightPx - thumbRadiusPx * 2) / 2
        } else {
            // Mirror of the checked case; with the same numbers the centre is centerX - 10.
            centerX - widthPx / 2 + thumbRadiusPx + (heightPx - thumbRadiusPx * 2) / 2
        }

        // Рисуем бегунок как круг
        canvas.drawCircle(
            thumbCenterX,
            centerY,
            thumbRadiusPx,
            paint
        )
    }

    // --- Пользовательские методы ---

    /**
     * Установка цветов.
     */
    fun setColors(
        disableColor: Int,
        disableThumbColor: Int,
        enableColor: Int,
        enableThumbColor: Int
    ) {
        this.disableColor = disableColor
        this.disableThumbColor = disableThumbColor
        this.enableColor = enableColor
        this.enableThumbColor = enableThumbColor
        invalidate()
    }

    /**
     * Установка цвета бегунка в выключенном состоянии.
     */
    fun setDisableThumbColor(disableThumbColor: Int) {
        this.disableThumbColor = disableThumbColor
        invalidate()
    }

    /**
     * Установка размеров трека (в dp).
     */
    fun setTrackSize(widthDp: Float, heightDp: Float, radiusDp: Float) {
        this.defaultWidthDp = widthDp
        this.defaultHeightDp = heightDp
        this.radiusDp = radiusDp
        // requestLayout is needed because widthPx and heightPx are recomputed only in onMeasure;
        // updateDimensions refreshes just the radii.
        updateDimensions()
        requestLayout()
        invalidate()
    }

    fun setThumbSize(thumbSizeDp: Float) {
        this.thumbSizeDp = thumbSizeDp
        updateDimensions()
        requestLayout()
        invalidate()
    }

    /**
     * Установка слушателя изменения состояния (вкл/выкл).
     */
    fun setOnCheckedChangeListener(listener: OnCheckedChangeListener?) {
        this.onCheckedChangeListener = listener
    }

    fun setOnCheckedChangeListener(listener: ((Boolean) -> Unit)?) {
        // The lambda is wrapped in an adapter that drops the button argument; null clears the
        // listener, replacing whichever one either overload set.
        this.onCheckedChangeListener = listener?.let {
            object : OnCheckedChangeListener {
                override fun onCheckedChanged(button: AnimatedRadioButton, isChecked: Boolean) {
                    it(isChecked)
                }
            }
        }
    }

    /**
     * Переключение состояния программно.
     */
    fun toggle() {
        // Goes through the setter, so a toggle both redraws and notifies the listener.
        isChecked = !isChecked
    }
}
