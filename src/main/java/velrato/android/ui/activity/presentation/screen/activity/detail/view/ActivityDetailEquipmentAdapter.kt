/*
 * Binds a list of equipment items into rows that each show an image and a name. The ListAdapter
 * diffs entries by technical name. Each row's image is either a local kettlebell drawable or a
 * thumbnail that the injected ImageLoader fetches at a fixed quality path. The constructor is
 * injected, but imageLoader is set by field injection, so it must be injected before any row is
 * bound.
 */
package velrato.android.ui.activity.presentation.screen.activity.detail.view

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import velrato.android.common.extensions.inflate
import velrato.android.common.extensions.itemCallback
import velrato.android.common.presentation.image.loader.ImageLoader
import velrato.android.common.presentation.image.loader.ImageQualityPath
import velrato.android.virtuagym.pro.sportgooi.R
import kotlinx.android.synthetic.main.view_holder_activity_detail_equipment_item.view.*
import javax.inject.Inject

/**
 * The diff callback comes from itemCallback with a lambda that compares only technicalName, so two
 * items with the same technical name but different display names count as equal there.
 */
class ActivityDetailEquipmentAdapter @Inject constructor() : ListAdapter<ActivityDetailEquipmentItem, ActivityDetailEquipmentAdapter.ViewHolder>(itemCallback({ old, new -> old.technicalName == new.technicalName })) {
    @Inject lateinit var imageLoader: ImageLoader

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = parent.inflate(R.layout.view_holder_activity_detail_equipment_item)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val equipmentItem = getItem(position)
        val equipmentTechnicalName = equipmentItem.technicalName

        // Technical names containing "unknown_key_" skip loading altogether and get the local
        // kettlebell drawable directly.
        if (equipmentTechnicalName.contains("unknown_key_")) {
            holder.itemView.image.setImageResource(R.drawable.ic_kettlebell)
        } else {
            // For example, a technical name of "barbell" gives the path
            // "images/equipment/barbell.jpg".
            val equipmentImageUniqueUrl = "images/equipment/" + equipmentTechnicalName + ".jpg"

            val imageLoaderBuilder = imageLoader.loadThumb(equipmentImageUniqueUrl, ImageQualityPath.ACTIVITY_EQUIPMENT_600_600)
            // A failed load falls back to the same kettlebell drawable that unknown keys use, so
            // both cases look alike.
            imageLoaderBuilder.error(R.drawable.ic_kettlebell)
            imageLoaderBuilder.centerCrop()
            // The builder is fully configured before into, which starts the load into this row's
            // image view.
            imageLoaderBuilder.into(holder.itemView.image)
        }

        // The label is set in both branches, so recycled rows never keep a previous item's name.
        holder.itemView.label.text = equipmentItem.name
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
