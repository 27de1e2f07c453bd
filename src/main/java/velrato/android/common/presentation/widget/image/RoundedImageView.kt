/*
 * Draws the drawable inside a circle as wide as the view and centered in it. Bitmap drawables are
 * used directly, and other drawables are first rendered at their intrinsic size into a new bitmap.
 * That bitmap is copied, scaled to a width-by-width square and drawn through a circle mask into an
 * offscreen bitmap, which is then drawn to the canvas.
 */
package velrato.android.common.presentation.widget.image

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * Draws the drawable cropped to a circle.
 */
class RoundedImageView(context: Context?, attrs: AttributeSet?) : AppCompatImageView(context!!, attrs) {

    override fun onDraw(canvas: Canvas) {
        val drawable = this.drawable ?: return

        // createBitmap rejects zero sizes, so nothing is drawn before layout gives the view a
        // size.
        if (width == 0 || height == 0) {
            return
        }

        var b: Bitmap
        if (drawable is BitmapDrawable) {
            b = drawable.bitmap
        } else {
            // Drawables with no intrinsic size, such as plain colors, report -1 here and cannot be
            // rendered into a bitmap.
            if (drawable.intrinsicWidth <= 0 || drawable.intrinsicHeight <= 0) {
                return
            }
            b = Bitmap.createBitmap(drawable.intrinsicWidth, drawable.intrinsicHeight, Bitmap.Config.ARGB_8888)
            val temp = Canvas(b)
            drawable.setBounds(0, 0, if (temp.width == 0) 1 else temp.width, if (temp.height == 0) 1 else temp.height)
            drawable.draw(temp)
        }

        var bitmap = b.copy(Bitmap.Config.ARGB_8888, true)


        val w = width

        if (bitmap.width != w || bitmap.height != w) {
            // Aspect ratio is not kept: a 200x100 bitmap in a 150-wide view becomes 150x150.
            bitmap = Bitmap.createScaledBitmap(bitmap, w, w, false)
        }

        val output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)

        val tempCanvas = Canvas(output)

        val paint = Paint()

        val rect = Rect(0, 0, width, height)

        paint.isAntiAlias = true
        paint.isFilterBitmap = true
        paint.isDither = true

        tempCanvas.drawARGB(0, 0, 0, 0)

        paint.color = Color.parseColor("#FFFFFF")

        tempCanvas.drawCircle(width / 2.0f, height / 2.0f, width / 2.0f, paint)


        // SRC_IN keeps the bitmap's pixels only where the opaque circle was drawn, which gives the
        // circular crop.
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)

        tempCanvas.drawBitmap(bitmap, rect, rect, paint)
        canvas.drawBitmap(output, 0f, 0f, null)

    }
}
