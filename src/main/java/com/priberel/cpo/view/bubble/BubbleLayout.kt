/*
 * Draws a speech bubble behind the FrameLayout's children: a rounded body, a triangular arrow on
 * one side, and an optional outline. The constructor reads the styled attributes and works out
 * which side the arrow is on. It then pads the children away from the arrow and the stroke.
 * onSizeChanged rebuilds both paths for the current size, and onDraw paints them before the
 * children. The paths stay empty until the first onSizeChanged, so nothing is drawn before the
 * view has a size.
 */
package com.priberel.cpo.view.bubble

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.FrameLayout
import app.R

/**
 * A FrameLayout drawn as a speech bubble: a rounded body in bl_bubbleColor with an optional
 * bl_strokeColor outline and an arrow on the side bl_arrowDirection names. The children are
 * padded off the arrow.
 */
class BubbleLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    /**
     * Raw bl_arrowDirection value. Values 4 to 7 centre the arrow along its side. Values 8 and
     * above measure arrowPosition from the far end of the side. Any other value measures it from
     * the start.
     */
    private val arrowDirection: Int
    // The side the arrow sits on; top_right and bottom_right (8, 9) are top and bottom arrows
    // counted from the right end.
    private val side: Int
    /**
     * Length of the arrow's base along the body edge; arrowHeight is how far its tip sticks out
     * past that edge.
     */
    private val arrowWidth: Float
    private val arrowHeight: Float
    /**
     * Distance from the start of the side (its top for left and right arrows, its left for top and
     * bottom) to the arrow's base. Centred directions ignore it.
     */
    private val arrowPosition: Float
    private val cornersRadius: Float
    private val strokeWidth: Float
    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * Both paths are rebuilt in onSizeChanged and only read in onDraw.
     */
    private val body = Path()
    private val arrow = Path()

    init {
        // The dp defaults are scaled to pixels: at density 2, the default arrow is 16 px wide and
        // 16 px high, 24 px from the start.
        val density = resources.displayMetrics.density
        val a = context.obtainStyledAttributes(attrs, R.styleable.BubbleLayout)
        arrowDirection = a.getInt(R.styleable.BubbleLayout_bl_arrowDirection, LEFT)
        arrowWidth = a.getDimension(R.styleable.BubbleLayout_bl_arrowWidth, 8 * density)
        arrowHeight = a.getDimension(R.styleable.BubbleLayout_bl_arrowHeight, 8 * density)
        arrowPosition = a.getDimension(R.styleable.BubbleLayout_bl_arrowPosition, 12 * density)
        cornersRadius = a.getDimension(R.styleable.BubbleLayout_bl_cornersRadius, 0f)
        strokeWidth = a.getDimension(R.styleable.BubbleLayout_bl_strokeWidth, 0f)
        fillPaint.color = a.getColor(R.styleable.BubbleLayout_bl_bubbleColor, Color.WHITE)
        strokePaint.color = a.getColor(R.styleable.BubbleLayout_bl_strokeColor, Color.GRAY)
        // Recycle only after the last attribute read; the TypedArray must not be used after this.
        a.recycle()
        // For values below 8, the remainder by 4 gives the side. For example, 5 % 4 = 1, so 5 is a
        // centred TOP arrow and 2 is a RIGHT arrow measured from the top.
        side = when (arrowDirection) {
            8 -> TOP
            9 -> BOTTOM
            else -> arrowDirection % 4
        }
        // The stroke is drawn under the fill at twice its width, so only its outer half shows.
        strokePaint.style = Paint.Style.STROKE
        strokePaint.strokeWidth = strokeWidth * 2
        // A ViewGroup skips onDraw by default; without this call, the bubble would never be
        // painted.
        setWillNotDraw(false)

        // The arrow side is padded by arrowHeight + strokeWidth and the other sides by
        // strokeWidth, both truncated and added to the padding from XML. With arrowHeight 16 and
        // stroke 2.5, that gives extra 18 and edge 2.
        val extra = (arrowHeight + strokeWidth).toInt()
        val edge = strokeWidth.toInt()
        when (side) {
            LEFT -> setPadding(paddingLeft + extra, paddingTop + edge, paddingRight + edge, paddingBottom + edge)
            TOP -> setPadding(paddingLeft + edge, paddingTop + extra, paddingRight + edge, paddingBottom + edge)
            RIGHT -> setPadding(paddingLeft + edge, paddingTop + edge, paddingRight + extra, paddingBottom + edge)
            else -> setPadding(paddingLeft + edge, paddingTop + edge, paddingRight + edge, paddingBottom + extra)
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        val s = strokeWidth
        // Insetting by the stroke width keeps the outer half of the doubled stroke inside the
        // view's bounds.
        val rect = RectF(s, s, w - s, h - s)
        when (side) {
            // Pulling the arrow side in by arrowHeight leaves room for the tip inside the view.
            LEFT -> rect.left += arrowHeight
            TOP -> rect.top += arrowHeight
            RIGHT -> rect.right -= arrowHeight
            else -> rect.bottom -= arrowHeight
        }
        // Without reset, every size change would add another rectangle and triangle to the old
        // ones.
        body.reset()
        body.addRoundRect(rect, cornersRadius, cornersRadius, Path.Direction.CW)

        // Length of the body edge that carries the arrow, measured on the inset rect rather than
        // the whole view.
        val length = if (side == LEFT || side == RIGHT) rect.height() else rect.width()
        // Offset of the arrow's base from rect.top or rect.left. With length 200 and arrowWidth
        // 16, a centred arrow starts at 92. With arrowPosition 24 and a direction of 8 or above,
        // it starts at 200 - 24 - 16 = 160.
        val start = when {
            arrowDirection in 4..7 -> (length - arrowWidth) / 2
            arrowDirection >= 8 -> length - arrowPosition - arrowWidth
            else -> arrowPosition
        }
        arrow.reset()
        when (side) {
            LEFT -> {
                // The base lies on the body edge and the tip points outward at the middle of the
                // base.
                arrow.moveTo(rect.left, rect.top + start)
                arrow.lineTo(rect.left - arrowHeight, rect.top + start + arrowWidth / 2)
                arrow.lineTo(rect.left, rect.top + start + arrowWidth)
            }
            TOP -> {
                arrow.moveTo(rect.left + start, rect.top)
                arrow.lineTo(rect.left + start + arrowWidth / 2, rect.top - arrowHeight)
                arrow.lineTo(rect.left + start + arrowWidth, rect.top)
            }
            RIGHT -> {
                arrow.moveTo(rect.right, rect.top + start)
                arrow.lineTo(rect.right + arrowHeight, rect.top + start + arrowWidth / 2)
                arrow.lineTo(rect.right, rect.top + start + arrowWidth)
            }
            else -> {
                // BOTTOM side, covering direction 3, centred 7, and 9.
                arrow.moveTo(rect.left + start, rect.bottom)
                arrow.lineTo(rect.left + start + arrowWidth / 2, rect.bottom + arrowHeight)
                arrow.lineTo(rect.left + start + arrowWidth, rect.bottom)
            }
        }
        // Closing the triangle lets both the fill and the stroke treat it as a shape.
        arrow.close()
    }

    /**
     * Stroke first so the fill covers its inner half. super.onDraw comes last, and the children
     * are drawn after onDraw, so they sit on top of the bubble.
     */
    override fun onDraw(canvas: Canvas) {
        // A Paint stroke width of 0 would draw a hairline, so no outline is drawn at all when the
        // width is 0.
        if (strokeWidth > 0) {
            canvas.drawPath(body, strokePaint)
            canvas.drawPath(arrow, strokePaint)
        }
        canvas.drawPath(body, fillPaint)
        canvas.drawPath(arrow, fillPaint)
        super.onDraw(canvas)
    }

    /**
     * These values equal arrowDirection % 4, which is how side is derived.
     */
    companion object {
        private const val LEFT = 0
        private const val TOP = 1
        private const val RIGHT = 2
        private const val BOTTOM = 3
    }
}
