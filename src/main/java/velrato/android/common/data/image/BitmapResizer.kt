/*
 * Scales a bitmap to fit inside a requested width and height while keeping its aspect ratio, and
 * releases the source bitmap once a new one has been made.
 */
package velrato.android.common.data.image

import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.RectF

import javax.inject.Inject

/**
 * Rescales any bitmap to any resolution, letting the system handle the best scaling length-wise
 */
class BitmapResizer @Inject constructor() {

    fun resize(source: Bitmap, newWidth: Float, newHeight: Float): Bitmap {
        val sourceWidth = source.width
        val sourceHeight = source.height
        val sourceRect = RectF(0f, 0f, sourceWidth.toFloat(), sourceHeight.toFloat())
        val destRect = RectF(0f, 0f, newWidth, newHeight)

        val matrix = Matrix()
        // CENTER keeps the aspect ratio and fits the whole image inside destRect, so one side can
        // come out shorter than asked: 200x100 into 50x50 scales by 0.25 and gives 50x25.
        matrix.setRectToRect(sourceRect, destRect, Matrix.ScaleToFit.CENTER)

        val resizedBitmap = Bitmap.createBitmap(source, 0, 0, sourceWidth, sourceHeight, matrix, true)
        // createBitmap can hand back the source itself, and recycling it then would also break the
        // returned bitmap. Otherwise callers must not use source after this call.
        if (resizedBitmap !== source) source.recycle()
        return resizedBitmap
    }
}
