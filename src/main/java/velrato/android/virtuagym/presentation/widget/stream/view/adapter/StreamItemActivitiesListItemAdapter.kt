/*
 * Renders each done activity row for the stream, with a name, a thumbnail and a one-line summary,
 * read from a cursor shaped like the one built in StreamItemActivitiesDelegateAdapter. Column
 * indices are cached whenever a cursor is swapped or changed, and bindView reads rows through
 * those cached indices. A new cursor must therefore go through swapCursor or changeCursor before
 * any row is bound. The image loader, user details and duration formatter are injected during
 * construction, before any binding.
 */
package velrato.android.virtuagym.presentation.widget.stream.view.adapter

import android.content.Context
import android.database.Cursor
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.mobeta.android.dslv.DragSortCursorAdapter
import velrato.android.activity_core.domain.db.activity.ActivityTable
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.conversion.Duration
import velrato.android.common.domain.conversion.DurationFormatter
import velrato.android.common.domain.model.avatartype.AvatarType
import velrato.android.common.presentation.image.loader.ImageLoader
import velrato.android.common.presentation.image.loader.ImageQualityPath
import velrato.android.logging.Logger
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.pro.sportgooi.R
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * Cursor adapter for the 'done activities' list in newsfeed items.
 */
class StreamItemActivitiesListItemAdapter(
        context: Context,
        c: Cursor?,
        flags: Int) : DragSortCursorAdapter(context, null, flags) {

    /**
     * Column positions in the current cursor; they stay 0 until updateColumnIndices runs with a
     * non-null cursor.
     */
    private var instanceIdColumn: Int = 0
    private var nameColumn: Int = 0
    private var thumbColumn: Int = 0
    private var thumbFemaleColumn: Int = 0
    private var setsColumn: Int = 0

    private var durationColumn: Int = 0
    private var activityTypeColumn: Int = 0

    @Inject
    internal lateinit var imageLoader: ImageLoader

    @Inject
    internal lateinit var userDetails: UserDetails

    @Inject
    internal lateinit var durationFormatter: DurationFormatter

    /**
     * Shared by every row and cleared at the start of each bindView, so bindView calls must not
     * overlap.
     */
    private val summaryBuilder = StringBuilder()
    private val mIdSet: HashSet<Long>
    private lateinit var inflater: LayoutInflater

    init {
        mIdSet = HashSet(4)
        // Fills the @Inject fields that bindView relies on, so this call must stay in init.
        Injector.getApplicationComponent().injectStreamItemActivitiesListItemAdapter(this)

        val layoutInflaterService = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)
        inflater = layoutInflaterService as LayoutInflater
    }

    /**
     * A null cursor leaves the previous indices unchanged. The instance id uses getColumnIndex,
     * which yields -1 when the column is absent, while the other lookups throw
     * IllegalArgumentException instead.
     */
    private fun updateColumnIndices(cursor: Cursor?) {
        if (cursor != null) {
            cursor.getColumnIndex("_id")
            instanceIdColumn = cursor.getColumnIndex("actinstid")
            nameColumn = cursor.getColumnIndexOrThrow("name")
            thumbColumn = cursor.getColumnIndexOrThrow("thumbnail")
            thumbFemaleColumn = cursor.getColumnIndexOrThrow("thumbnail_female")
            activityTypeColumn = cursor.getColumnIndexOrThrow("activitytype")
            setsColumn = cursor.getColumnIndexOrThrow(ActivityTable.reps)
            cursor.getColumnIndexOrThrow(ActivityTable.steps)
            durationColumn = cursor.getColumnIndexOrThrow(ActivityTable.duration)
        }
    }

    override fun bindView(view: View, context: Context, cursor: Cursor) {
        Logger.d("bindView: instanceId=" + cursor.getInt(instanceIdColumn))
        val viewCache = view.tag as ViewCache

        viewCache.name.text = cursor.getString(nameColumn)

        // A missing thumbnail becomes an empty string. The female thumbnail replaces it only when
        // the user's avatar type is female and that value is non-empty.
        var thumbnail = cursor.getString(thumbColumn) ?: ""
        if (userDetails.avatarType === AvatarType.FEMALE) {
            val female = cursor.getString(thumbFemaleColumn)
            if (female != null && female.isNotEmpty()) {
                thumbnail = female
            }
        }

        // Determine cardio or strength set count & duration
        val activityType = cursor.getInt(activityTypeColumn)

        // Setup image
        imageLoader.loadThumb(thumbnail, ImageQualityPath.ACTIVITY_THUMB_180_180)
                .placeholder(R.drawable.ic_activity_default)
                .into(viewCache.thumbnail)

        // Build target string
        summaryBuilder.setLength(0)
        // Activity type 1 is a strength activity, which shows its set count
        if (activityType == 1) {
            // The reps column already holds a count rather than the raw text, so a value of 3
            // picks the plural sets string for 3.
            val setsCount = cursor.getInt(setsColumn)
            val resources = context.resources
            val setsText = resources.getQuantityString(R.plurals.sets, setsCount, setsCount)
            summaryBuilder.append(setsText)
        } else {
            // Any type other than 1 shows the duration, read as seconds; for example, 90 is passed
            // as 90 seconds to the very short format.
            val duration = Duration(cursor.getLong(durationColumn), TimeUnit.SECONDS)
            summaryBuilder.append(durationFormatter.format(duration, DurationFormatter.DurationFormat.VERY_SHORT))
        }

        viewCache.subtitle.text = summaryBuilder.toString()
    }

    /**
     * The same index refresh as in swapCursor, done here after the base call.
     */
    override fun changeCursor(cursor: Cursor?) {
        super.changeCursor(cursor)
        updateColumnIndices(cursor)
    }

    override fun newView(context: Context, cursor: Cursor, viewGroup: ViewGroup): View {
        val view = inflater.inflate(R.layout.view_holder_activity_list_item_stream, viewGroup, false)
        // Storing the ViewCache as the tag lets bindView reach the child views without calling
        // findViewById on every bind.
        view.tag = ViewCache(view)
        return view
    }

    override fun swapCursor(newCursor: Cursor?): Cursor? {
        // Indices are refreshed before the base swap, so they already match the new cursor when
        // rows are next bound.
        updateColumnIndices(newCursor)
        return super.swapCursor(newCursor)
    }

    override fun hasStableIds(): Boolean = true

    inner class ViewCache(view: View) {
        var thumbnail: ImageView = view.findViewById(R.id.thumbnail)
        var name: TextView = view.findViewById(R.id.activity_name)
        var subtitle: TextView = view.findViewById(R.id.subtitle)
    }
}
