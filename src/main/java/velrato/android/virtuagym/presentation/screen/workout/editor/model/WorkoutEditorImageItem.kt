package velrato.android.virtuagym.presentation.screen.workout.editor.model

import android.graphics.Bitmap
import java.io.Serializable

data class WorkoutEditorImageItem(
        val idNumber : Int,
        val thumbnail: String?, // url
        var localThumbnail : Bitmap?, // local thumb
        var isSelected : Boolean = false
) : Serializable {

    /**
     * An empty URL counts as no image, so a non-empty URL or a local bitmap is needed.
     */
    val hasImage: Boolean = ((thumbnail != null) && (thumbnail.isNotEmpty())) || localThumbnail != null
    /**
     * Ignores the local bitmap; only a non-empty URL counts.
     */
    val hasRemoteThumbnail : Boolean = !(thumbnail == null || thumbnail.isEmpty())

    /**
     * Set when a newly picked bitmap replaced this item's local thumbnail, so it still has to be
     * uploaded.
     */
    var hasChanged : Boolean = false

}
