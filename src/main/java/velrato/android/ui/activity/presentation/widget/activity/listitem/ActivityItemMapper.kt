/*
 * Reads the columns of one activity row from a Cursor and turns them into display values for list
 * items, so the cursor must already be on a row. Most getters read a single named column.
 * getThumbnailUrl chooses between the two thumbnail columns using the user's avatar type.
 * getSetsDescription builds a short summary: a formatted duration for type 0, or one entry per set
 * for type 1, showing reps or seconds depending on the set type.
 */
package velrato.android.ui.activity.presentation.widget.activity.listitem

import android.database.Cursor
import velrato.android.activity_core.domain.db.activity.ActivityTable
import velrato.android.activity_core.domain.model.activity.set.SetType
import velrato.android.common.data.Mapper
import velrato.android.common.data.db.CursorHelper
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.conversion.Duration
import velrato.android.common.domain.conversion.DurationFormatter
import velrato.android.common.domain.model.avatartype.AvatarType
import velrato.android.common.domain.util.BitFiddling
import velrato.android.common.presentation.resource.ResourceRetriever
import velrato.android.virtuagym.pro.sportgooi.R
import java.util.concurrent.TimeUnit
import javax.inject.Inject

open class ActivityItemMapper @Inject constructor() : Mapper() {

    @Inject lateinit var resourceRetriever: ResourceRetriever
    @Inject lateinit var userDetails: UserDetails
    @Inject lateinit var durationFormatter: DurationFormatter

    fun getActivityId(c: Cursor): Long {
        return CursorHelper.getLong(c, "_id")
    }

    fun getActivityDefinitionId(c: Cursor): Long {
        return CursorHelper.getLong(c, "actdefid")
    }

    /**
     * The non-null assertion makes a null name throw.
     */
    fun getName(c: Cursor): String {
        return CursorHelper.getString(c, "name")!!
    }

    fun getThumbnailUrl(c: Cursor): String {
        val isUserFemale = userDetails.avatarType == AvatarType.FEMALE
        val thumbnailMale = CursorHelper.getString(c, "thumbnail")
        val thumbnailFemale = CursorHelper.getString(c, "thumbnail_female")
        // The female thumbnail wins when it is non-empty and either the user is female or the male
        // one is empty. For example, a male user with an empty thumbnail and a set
        // thumbnail_female gets the female URL. Otherwise the male value is returned, and a null
        // there throws.
        return if (!thumbnailFemale.isNullOrEmpty() && (isUserFemale || thumbnailMale.isNullOrEmpty())) {
            thumbnailFemale
        } else {
            thumbnailMale!!
        }
    }

    fun getEquipment(c: Cursor): String? {
        return CursorHelper.getString(c, "equipment")
    }

    fun getActivityType(c: Cursor): Int {
        return CursorHelper.getInt(c, "activitytype")
    }

    fun isPro(c: Cursor): Boolean {
        return CursorHelper.getBoolean(c, "pro")
    }

    /**
     * Activity types other than 0 and 1, and set types other than REPS and SECONDS, give an empty
     * string.
     */
    open fun getSetsDescription(c: Cursor): String {
        val description = StringBuilder()
        when (getActivityType(c)) {
            // duration-based activity
            0 -> {
                // The duration column holds seconds and is shown in the VERY_SHORT format.
                description.append(durationFormatter.format(Duration(CursorHelper.getLong(c, ActivityTable.duration), TimeUnit.SECONDS), DurationFormatter.DurationFormat.VERY_SHORT))
            }
            // set-based activity
            1 -> {
                when (SetType.fromId(CursorHelper.getInt(c, ActivityTable.setType))) {
                    SetType.REPS -> {
                        // Reps come from a blob decoded into ints, and each is formatted with the
                        // reps string plus a space, so [10, 8] yields two formatted entries and a
                        // trailing space.
                        BitFiddling.bytesToInts(CursorHelper.getBlob(c, ActivityTable.reps)).forEach { reps ->
                            description.append(resourceRetriever.getFormattedStringWithInt(R.string.reps, reps)).append(' ')
                        }
                    }
                    SetType.SECONDS -> {
                        // Seconds are written raw with an "s" suffix, so [30, 45] gives "30s 45s "
                        // with a trailing space.
                        CursorHelper.getIntArray(c, ActivityTable.secondsInSets).forEach { seconds ->
                            description.append(seconds).append("s").append(' ')
                        }
                    }
                    else -> {}
                }
            }
        }
        return description.toString()
    }
}
