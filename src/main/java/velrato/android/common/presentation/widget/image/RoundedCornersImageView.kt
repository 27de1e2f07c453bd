/*
 * Clips the image to a rounded rectangle that fills the view. The corner radius comes from the
 * roundedCornerRadius attribute, with a default of 16 pixels.
 */
package velrato.android.common.presentation.widget.image

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.ImageView
import velrato.android.common.extensions.getStyleable
import velrato.android.features.common.R

class RoundedCornersImageView(context: Context, attrs: AttributeSet) : ImageView(context, attrs) {
    private var cornerRadius: Float = 16f

    init {
        attrs.getStyleable(this.context, R.styleable.secondSingleAttrId) {
            // getDimension converts the attribute's unit to pixels, while the default is used as
            // raw pixels.
            getDimension(R.styleable.secondSingleAttrId_roundedCornerRadius, 16f).apply {
                cornerRadius = this
            }
        }
    }

    private var path = Path()

    override fun onDraw(canvas: Canvas?) {
        val rect = RectF(0f, 0f, this.width.toFloat(), this.height.toFloat())
        // The path is reused, so it is reset and rebuilt for the current size, and the clip is set
        // before super.onDraw so the image is drawn inside it.
        path.reset()
        path.addRoundRect(rect, cornerRadius, cornerRadius, Path.Direction.CW)
        canvas?.clipPath(path)
        super.onDraw(canvas)
    }
}
