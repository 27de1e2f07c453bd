/*
 * Builds one diary day item from a single cursor row. The activity is mapped first, and the
 * definition info is then read from other columns of the same row, reusing some of the activity's
 * values. A thumbnail and a subtitle are chosen, and editable data is created from the activity
 * and the definition. Plan instance ids and the plan day index are read with zero defaults, and
 * the current display density is added. All injected fields must be set before fromCursor is
 * called.
 */
package velrato.android.virtuagym.presentation.screen.diary.detail.model

import velrato.android.ui.activity.domain.model.activity.ExternalOriginResources
import android.database.Cursor
import velrato.android.activity_core.domain.model.activity.ActivityMapper
import velrato.android.activity_core.domain.model.activitydefinition.Type
import velrato.android.activity_core.domain.model.activityeditabledata.ActivityEditableData
import velrato.android.activity_core.domain.model.activityeditabledata.ActivityFlowConfig
import velrato.android.common.data.Gender
import velrato.android.common.data.Mapper
import velrato.android.common.data.db.CursorHelper
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.conversion.DurationFormatter
import velrato.android.common.presentation.resource.ResourceRetriever
import velrato.android.ui.activity.presentation.screen.activity.diary.day.model.ActivityDiaryDayItem
import velrato.android.ui.activity.presentation.screen.settings.training.model.TrainingSettingsDisplayDensityInteractor
import velrato.android.virtuagym.pro.sportgooi.R
import javax.inject.Inject

/**
 * Turns one row of ActivityDiaryDayItemRepository.findForDay (an activity instance joined with its
 * definition and plan instance) into a diary day item.
 */
class ActivityDiaryDayItemMapper @Inject constructor() : Mapper(), Mapper.CursorMapper<ActivityDiaryDayItem> {

    @Inject
    lateinit var resourceRetriever: ResourceRetriever
    /**
     * Only its ownGender is read here, to pick which thumbnail column is used.
     */
    @Inject
    lateinit var userDetails: UserDetails
    /**
     * Formats a cardio activity's duration in the SHORT form for its subtitle.
     */
    @Inject
    lateinit var durationFormatter: DurationFormatter
    @Inject
    lateinit var activityMapper: ActivityMapper
    @Inject
    lateinit var trainingSettingsDisplayDensityInteractor: TrainingSettingsDisplayDensityInteractor

    override fun fromCursor(cursor: Cursor): ActivityDiaryDayItem {
        // The activity is read first because its setType and restPeriodAfterExercise are copied
        // into the definition info below.
        val activity = activityMapper.fromCursor(cursor)
        // The activitytype column decides whether the row is cardio, and its id is also passed on
        // as iconResId.
        val type = Type.fromId(CursorHelper.getInt(cursor, "activitytype"))
        // The same flag is stored in the definition and, negated, as canEdit, so a read-only row
        // can't be edited.
        val readOnly = CursorHelper.getBoolean(cursor, "readonly")
        // A null name becomes an empty string, and a missing rest period becomes 0. A club_id of
        // zero or less becomes null: 0 gives null, while 17 stays 17.
        val definition = ActivityEditableData.DefinitionInfo(
            remoteId = CursorHelper.getLong(cursor, "actdefid"),
            name = CursorHelper.getString(cursor, "name") ?: "",
            type = type,
            setType = activity.setType,
            usesWeights = CursorHelper.getBoolean(cursor, "usesweights"),
            hasDistance = CursorHelper.getBoolean(cursor, "hasdistance"),
            readOnly = readOnly,
            clubId = CursorHelper.getLongOrNull(cursor, "club_id")?.takeIf { it > 0 },
            restPeriodAfterExercise = activity.restPeriodAfterExercise ?: 0,
            universalMet = CursorHelper.getFloat(cursor, "met")
        )
        // Women see the female thumbnail when the definition has one.
        val femaleThumbnail = CursorHelper.getString(cursor, "thumbnail_female")
        val thumbnail = if (userDetails.ownGender == Gender.FEMALE && !femaleThumbnail.isNullOrEmpty()) {
            femaleThumbnail
        } else {
            CursorHelper.getString(cursor, "thumbnail")
        }
        // Cardio rows show their duration under the name, other rows the equipment they use.
        val subtitle = if (type == Type.CARDIO) {
            durationFormatter.format(activity.duration, DurationFormatter.DurationFormat.SHORT)
        } else {
            CursorHelper.getString(cursor, "equipment")
        }
        // Uses a default flow config from an empty builder.
        val editableData = ActivityEditableData.create(ActivityFlowConfig.Builder().build(), activity, definition)

        // Missing local or remote ids become 0L, and a null planDayIndex becomes group 0.
        // hasDetails is true when the activity has notes or at least one set. The display density
        // is fetched again for every row mapped.
        return ActivityDiaryDayItem(
            activityId = activity.localId ?: 0L,
            serverId = activity.remoteId ?: 0L,
            name = thumbnail,
            level = R.drawable.ic_activity_default,
            subtitle = definition.name,
            thumbnailUrl = subtitle,
            isPlaceholder = false,
            sortOrder = activity.externalOrigin?.let { ExternalOriginResources.getIconResource(it) },
            hasDetails = activity.hasNotes || activity.sets.isNotEmpty(),
            isDone = activity.isDone,
            enabled = CursorHelper.getBoolean(cursor, "pro"),
            iconResId = type.id,
            canEdit = !readOnly,
            hasHeader = false,
            activity = activity,
            firstPlanInstanceId = CursorHelper.getLongOrNull(cursor, "plan_instance_local_id") ?: 0L,
            secondPlanInstanceId = CursorHelper.getLongOrNull(cursor, "plan_instance_remote_id") ?: 0L,
            groupId = (activity.planDayIndex ?: 0).toLong(),
            editableData = editableData,
            displayDensity = trainingSettingsDisplayDensityInteractor.getDisplayDensity()
        )
    }
}
