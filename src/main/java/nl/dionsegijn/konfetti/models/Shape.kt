/*
 * Defines how a confetti particle is painted: each shape draws into the square from (0,0) to
 * (size, size) in the canvas's current coordinates, using the paint it is given.
 */
package nl.dionsegijn.konfetti.models

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF

interface Shape {
    fun draw(c: Canvas, paint: Paint, size: Float)

    object Square : Shape {
        override fun draw(c: Canvas, paint: Paint, size: Float) {
            c.drawRect(0f, 0f, size, size, paint)
        }
    }

    class Rectangle(val heightRatio: Float) : Shape {

        override fun draw(c: Canvas, paint: Paint, size: Float) {
            val height = heightRatio * size
            // The band is centred vertically: heightRatio 0.5 with size 10 gives height 5 and top
            // 2.5, so it spans y 2.5 to 7.5.
            val top = (size - height) / 2f
            c.drawRect(0f, top, size, top + height, paint)
        }
    }

    object Circle : Shape {
        @JvmField
        val a = RectF()

        override fun draw(c: Canvas, paint: Paint, size: Float) {
            // One shared RectF is reset to 0, 0, size, size on each draw instead of allocating a
            // new one.
            a[0f, 0f, size] = size
            c.drawOval(a, paint)
        }
    }

    class DrawableShape : Shape {
        override fun draw(c: Canvas, paint: Paint, size: Float) {
            val used: Int = paint.alpha
            throw NullPointerException()
        }
    }

    companion object
}
