/*
 * Draws the live stroke in path on top of an off-screen bitmap that holds every finished stroke,
 * while points records the same stroke as numbers. On lift, the stroke is painted into the bitmap
 * and its numbers are added to strokes, which is what onSaveInstanceState keeps. After a restore,
 * pathOf rebuilds each stroke with the same curve steps the touch code used. save writes the
 * bitmap to a PNG file, cropped by clearBlank when asked.
 */
package com.priberel.cpo.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import app.R
import java.io.File
import java.io.FileOutputStream

/**
 * Signing pad: the finger draws strokes with penColor/penWidth on a backColor ground.
 * drawingListener is told true once something is drawn and false after clear(). The strokes are
 * kept in the view's saved state, so the drawing survives the activity's recreation.
 */
class SignatureView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    var drawingListener: ((Boolean) -> Unit)? = null

    private val backColor: Int
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val path = Path()
    private var lastX = 0f
    private var lastY = 0f
    private var bitmap: Bitmap? = null
    private var bitmapCanvas: Canvas? = null
    private var isDrawn = false
    /** Each finished stroke as x, y pairs: the down point, the move points, the up point. */
    private var strokes = ArrayList<FloatArray>()
    private val points = ArrayList<Float>()

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.SignatureView)
        backColor = a.getColor(R.styleable.SignatureView_backColor, Color.TRANSPARENT)
        paint.color = a.getColor(R.styleable.SignatureView_penColor, Color.BLACK)
        // Without a penWidth attribute the pen is 4 dp, e.g. 12 px on a screen of density 3.
        paint.strokeWidth = a.getDimension(R.styleable.SignatureView_penWidth, 4 * resources.displayMetrics.density)
        a.recycle()
        paint.style = Paint.Style.STROKE
        paint.strokeCap = Paint.Cap.ROUND
        paint.strokeJoin = Paint.Join.ROUND
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // A zero size has no bitmap to make, so the old one stays.
        if (w <= 0 || h <= 0) return
        val old = bitmap
        val b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        bitmapCanvas = Canvas(b).apply {
            drawColor(backColor)
            // An earlier bitmap is copied at the top-left corner, so a larger view adds backColor
            // around it and a smaller one crops it. Strokes are replayed only when there is no
            // earlier bitmap, as after a restore.
            if (old != null) drawBitmap(old, 0f, 0f, null) else strokes.forEach { drawPath(pathOf(it), paint) }
        }
        bitmap = b
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        bitmap?.let { canvas.drawBitmap(it, 0f, 0f, null) }
        canvas.drawPath(path, paint)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                parent?.requestDisallowInterceptTouchEvent(true)
                lastX = event.x
                lastY = event.y
                path.moveTo(lastX, lastY)
                points.clear()
                points += listOf(lastX, lastY)
            }
            MotionEvent.ACTION_MOVE -> {
                // Each move curves to the midpoint of the last and new points, with the last point
                // as control, which smooths the line; pathOf repeats this step.
                path.quadTo(lastX, lastY, (event.x + lastX) / 2, (event.y + lastY) / 2)
                lastX = event.x
                lastY = event.y
                points += listOf(lastX, lastY)
                // Only a move marks the pad as drawn, and the listener hears true once until
                // clear() resets it.
                if (!isDrawn) {
                    isDrawn = true
                    drawingListener?.invoke(true)
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                path.lineTo(event.x, event.y)
                // Painted into the bitmap and removed from path, so from here on onDraw shows it
                // through the bitmap.
                bitmapCanvas?.drawPath(path, paint)
                path.reset()
                points += listOf(event.x, event.y)
                strokes.add(points.toFloatArray())
            }
        }
        invalidate()
        return true
    }

    fun clear() {
        path.reset()
        strokes.clear()
        bitmapCanvas?.drawColor(backColor, PorterDuff.Mode.SRC)
        isDrawn = false
        drawingListener?.invoke(false)
        invalidate()
    }

    /** The stroke as the finger drew it: quadratic curves through the move points, a line to the up point. */
    private fun pathOf(stroke: FloatArray) = Path().apply {
        moveTo(stroke[0], stroke[1])
        // For a tap with no moves the stroke is 4 numbers, the loop is empty and only the line to
        // the up point is drawn. For a stroke of 8 numbers the loop runs for i = 2 and 4, leaving
        // the last pair for lineTo.
        for (i in 2 until stroke.size - 2 step 2) {
            quadTo(stroke[i - 2], stroke[i - 1], (stroke[i] + stroke[i - 2]) / 2, (stroke[i + 1] + stroke[i - 1]) / 2)
        }
        lineTo(stroke[stroke.size - 2], stroke[stroke.size - 1])
    }

    override fun onSaveInstanceState(): Parcelable = Bundle().apply {
        putParcelable("super", super.onSaveInstanceState())
        putSerializable("strokes", strokes)
    }

    @Suppress("DEPRECATION", "UNCHECKED_CAST")
    override fun onRestoreInstanceState(state: Parcelable?) {
        val saved = state as Bundle
        super.onRestoreInstanceState(saved.getParcelable("super"))
        strokes = saved.getSerializable("strokes") as ArrayList<FloatArray>
        isDrawn = strokes.isNotEmpty()
        // When the bitmap already exists, the restored strokes are painted onto it here; otherwise
        // onSizeChanged replays them.
        bitmapCanvas?.let { canvas -> strokes.forEach { canvas.drawPath(pathOf(it), paint) } }
        invalidate()
    }

    /**
     * Writes the signature to path as a PNG. With clearBlank the picture is cut to the drawn
     * strokes, keeping blank px of margin around them.
     */
    fun save(path: String, clearBlank: Boolean, blank: Int) {
        var b = bitmap ?: return
        if (clearBlank) b = clearBlank(b, blank)
        val file = File(path)
        file.parentFile?.mkdirs()
        FileOutputStream(file).use { b.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    private fun clearBlank(b: Bitmap, blank: Int): Bitmap {
        var left = b.width
        var top = b.height
        var right = -1
        var bottom = -1
        val row = IntArray(b.width)
        for (y in 0 until b.height) {
            // Every pixel is compared with backColor; any other value widens the box of drawn
            // pixels.
            b.getPixels(row, 0, b.width, 0, y, b.width, 1)
            for (x in row.indices) {
                if (row[x] != backColor) {
                    if (x < left) left = x
                    if (x > right) right = x
                    if (y < top) top = y
                    if (y > bottom) bottom = y
                }
            }
        }
        // With no drawn pixel, the bitmap is written uncropped.
        if (right < 0) return b
        // For example, on a 300 px wide pad with ink from x 50 to 120 and blank 10, the crop runs
        // from 40 to 130, 91 px wide; the margin is clipped at the edges.
        left = maxOf(0, left - blank)
        top = maxOf(0, top - blank)
        right = minOf(b.width - 1, right + blank)
        bottom = minOf(b.height - 1, bottom + blank)
        return Bitmap.createBitmap(b, left, top, right - left + 1, bottom - top + 1)
    }
}
