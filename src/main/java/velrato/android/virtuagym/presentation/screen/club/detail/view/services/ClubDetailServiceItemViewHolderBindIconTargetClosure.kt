package velrato.android.virtuagym.presentation.screen.club.detail.view.services

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import androidx.work.R
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target

/**
 * Picasso target that shows the loaded service icon on the accent color, or hides the icon when loading fails.
 */
class ClubDetailServiceItemViewHolderBindIconTargetClosure : Target {

    /**
     * Must be assigned before Picasso calls back, or the first callback throws
     * UninitializedPropertyAccessException.
     */
    lateinit var holder: ClubDetailServiceItemViewHolder

    /**
     * The loaded bitmap is drawn over the accent color, so transparent parts of the icon show that
     * color.
     */
    override fun onBitmapLoaded(bitmap: Bitmap?, from: Picasso.LoadedFrom?) {
        (holder.itemView.findViewById(R.id.icon) as ImageView).setImageBitmap(bitmap)
        (holder.itemView.findViewById(R.id.icon) as ImageView).setBackgroundColor(holder.accentColor.colorValue)
    }

    /**
     * On failure the icon is removed from layout rather than left as an empty box.
     */
    override fun onBitmapFailed(drawable: Drawable?) {
        (holder.itemView.findViewById(R.id.icon) as ImageView).visibility = View.GONE
    }

    override fun onPrepareLoad(drawable: Drawable?) {

    }
}
