/*
 * Renders one workout history row: its title, a relative start-to-end date line, a thumbnail,
 * either a progress bar or a completed marker, and a remove button. bind fills the views from a
 * WorkoutHistoryItem every time a recycled holder is reused, so each branch of the progress block
 * sets both visible and gone states. Rows whose last day is before today are drawn faded, with a
 * grayscale filter built once in init. Dependencies are injected from the view component at
 * construction, before init builds the filter.
 */
package velrato.android.virtuagym.presentation.screen.workout.history.view

import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.text.TextUtils
import android.text.format.DateUtils
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.workout.WorkoutHistoryItemClickListener
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.extensions.gone
import velrato.android.common.extensions.visible
import velrato.android.common.presentation.color.ColorFilterFactory
import velrato.android.common.presentation.image.loader.ImageLoader
import velrato.android.common.presentation.image.loader.ImageQualityPath
import velrato.android.common.presentation.resource.ResourceRetriever
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.presentation.navigation.Navigator
import velrato.android.virtuagym.presentation.screen.workout.history.model.WorkoutHistoryItem
import velrato.android.virtuagym.pro.sportgooi.R
import java.util.Locale
import javax.inject.Inject

class WorkoutHistoryItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    @Inject
    lateinit var imageLoader: ImageLoader
    @Inject
    lateinit var resourceRetriever: ResourceRetriever
    @Inject
    lateinit var colorFilterFactory: ColorFilterFactory
    @Inject
    lateinit var navigator: Navigator

    /**
     * Built once per holder in init and reused for every expired row that holder binds.
     */
    var grayscaleFilter: ColorMatrixColorFilter

    /**
     * Holds the listener from the latest bind; here only its null check decides the remove button.
     */
    var deleteClickListener: OnItemDeleteClickListener? = null

    init {
        Injector.getViewComponent(itemView).injectWorkoutHistoryItemViewHolder(this)

        // Create the grayscale color filter.
        val cm = ColorMatrix(floatArrayOf(1f, 0f, 0f, 0f, 10f, 0f, 1f, 0f, 0f, 10f, 0f, 0f, 1f, 0f, 10f, 0f, 0f, 0f, 1f, 0f))
        // Saturation zero removes color. postConcat applies cm afterwards, so pixels are
        // grayscaled first and then get 10 added to red, green and blue from cm's translation
        // column, with alpha unchanged.
        val grayscaleMatrix = ColorMatrix()
        grayscaleMatrix.setSaturation(0f)

        grayscaleMatrix.postConcat(cm)
        grayscaleFilter = ColorMatrixColorFilter(grayscaleMatrix)
    }

    /**
     * Compares the start of the date's day with the start of today at day resolution, so any time
     * on the same day gives the same text. For example, a date one day back gives the platform's
     * "Yesterday", returned as "yesterday".
     */
    fun formatRelativeDate(date: Timestamp): String {
        val dateInTimeMillis = DateUtils.getRelativeTimeSpanString(
                date.startOfDay().timeInMillis,
                Timestamp.Factory.now().startOfDay().timeInMillis,
                DateUtils.DAY_IN_MILLIS).toString()
        return dateInTimeMillis.toLowerCase(Locale.getDefault())
    }

    fun bind(item: WorkoutHistoryItem, clickListener: OnItemDeleteClickListener?) {
        deleteClickListener = clickListener

        itemView.findViewById<TextView>(R.id.title).text = item.name

        //DATE
        val duration = itemView.findViewById<TextView>(R.id.duration)
        val stringStart = formatRelativeDate(item.startDate)
        val stringEnd = formatRelativeDate(item.endDate)

        var isFuture = false
        var isExpired = false
        // Future only when today ends before the item's first day begins, so the item starts
        // tomorrow or later; an item that starts today is not future.
        if (Timestamp.Factory.now().endOfDay().isBefore(item.startDate.startOfDay())) {
            isFuture = true
        }

        // Expired only when today begins after the item's last day ends, so the end date is
        // yesterday or earlier.
        if (Timestamp.Factory.now().startOfDay().isAfter(item.endDate.endOfDay())) {
            isExpired = true
        }
        var string = itemView.resources.getString(R.string.current_workout_start_end)
        // Expired takes priority over future, and with neither the current wording is used. Each
        // template is filled with the start text and then the end text.
        if (isExpired)
            string = itemView.resources.getString(R.string.current_workout_start_end_expired)
        else if (isFuture)
            string = itemView.resources.getString(R.string.current_workout_start_end_future)
        duration.text = String.format(string, stringStart, stringEnd)

        val path = item.thumbnail
        // A null or empty path shows the fallback drawable, which also replaces a thumbnail left
        // over from the item this view showed before.
        if (!TextUtils.isEmpty(path)) {
            imageLoader.loadThumb(path, ImageQualityPath.IMAGE_1280_720).apply {
                centerCrop()
            }.into(itemView.findViewById<ImageView>(R.id.image))
        } else {
            itemView.findViewById<ImageView>(R.id.image).setImageDrawable(resourceRetriever.getDrawable2(R.drawable.workout_fallback_image))
        }

        isExpired = Timestamp.Factory.now().startOfDay().isAfter(item.endDate.endOfDay())

        // A null filter and full alpha for active rows clear the grayscale and fading that a
        // recycled view may keep from an expired item.
        val colorFilter = if (isExpired) grayscaleFilter else null

        val imageView = itemView.findViewById<ImageView>(R.id.image)
        imageView.colorFilter = colorFilter

        itemView.alpha = (if (isExpired) 0.8f else 1.0f)

        // Rounded share of exercises done; for example, 3 of 4 gives 0.75 × 100 = 75. Any count at
        // or above the total gives 100 or more and takes the completed branch.
        val percentage = Math.round(item.exercisesDone / item.totalExercises.toDouble() * 100f).toInt()
        val doneExercises = item.exercisesDone
        val doneString = resourceRetriever.getString(R.string.current_workout_exercises_done)
        val stringDoneExercises = String.format(doneString, doneExercises)

        if (percentage < 100) {
            itemView.findViewById<ProgressBar>(R.id.progress).progress = percentage
            itemView.findViewById<TextView>(R.id.done_exercises).text = stringDoneExercises
            itemView.findViewById<TextView>(R.id.done_percentage).text = String.format(resourceRetriever.getString(R.string.percentage), percentage)
            itemView.findViewById<ProgressBar>(R.id.progress).visible()
            itemView.findViewById<TextView>(R.id.done_exercises).visible()
            itemView.findViewById<TextView>(R.id.done_percentage).visible()
            itemView.findViewById<ImageView>(R.id.checkmark).gone()
            itemView.findViewById<TextView>(R.id.completed_text).gone()
        } else {
            val completionText = resourceRetriever.getString(R.string.completed)
            itemView.findViewById<TextView>(R.id.completed_text).text = completionText + " - " + stringDoneExercises
            itemView.findViewById<ProgressBar>(R.id.progress).gone()
            itemView.findViewById<TextView>(R.id.done_exercises).gone()
            itemView.findViewById<TextView>(R.id.done_percentage).gone()
            itemView.findViewById<ImageView>(R.id.checkmark).visible()
            itemView.findViewById<TextView>(R.id.completed_text).visible()
        }

        //DELETE BUTTON
        // Only show the "remove" button if a delete click listener is set.
        if (deleteClickListener != null) {
            // The remove button and the whole row each get a WorkoutHistoryItemClickListener built
            // from this holder and the item.
            itemView.findViewById<ImageView>(R.id.remove_button).setOnClickListener(WorkoutHistoryItemClickListener(this, item))
        } else {
            itemView.findViewById<ImageView>(R.id.remove_button).gone()
        }

        itemView.setOnClickListener(WorkoutHistoryItemClickListener(item, this))
    }

    /**
     * The activity implements this to pass a row's delete request on to the presenter.
     */
    interface OnItemDeleteClickListener {

        fun onItemDeleteClicked(item: WorkoutHistoryItem)
    }

    companion object {

        val DEFAULT_VALUE = 0
    }
}
