/*
 * Drives the cardio stats widget of an activity. refreshView pushes duration, distance, speed,
 * kcal and note visibility from the current ActivityInfo into the view, showDialog opens an edit
 * dialog or a warning, and calculateKcal recomputes calories. The edit-dialog listener classes
 * change the activity's fields, call calculateKcal and then refreshView. view and activityInfo
 * must be assigned before any of these calls, and every refresh publishes the activity info on the
 * shared bus.
 */
package velrato.android.ui.activity.presentation.widget.activity.cardio

import android.app.Dialog
import android.graphics.PorterDuff
import android.text.format.DateUtils
import android.view.View
import android.widget.ImageButton
import velrato.android.activity_core.domain.model.activityinfo.ActivityCalorieCalculator
import velrato.android.activity_core.domain.model.activityinfo.ActivityInfo
import velrato.android.common.data.unit.DistanceUnit
import velrato.android.common.data.unit.VelocityUnit
import velrato.android.common.domain.conversion.Duration
import velrato.android.common.presentation.resource.ResourceRetriever
import velrato.android.common.presentation.widget.dialog.DialogFactory
import velrato.android.features.zallafen.domain.model.jstyle.device.go.ZallaFenGo
import velrato.android.features.zallafen.domain.model.pulse.ZallaFenPulse
import velrato.android.ui.activity.presentation.widget.video.activity.presenter.ActivityPlayerViewBus
import velrato.android.virtuagym.pro.sportgooi.R
import java.util.Locale
import javax.inject.Inject

class ActivityCardioDataPresenter
    @Inject
    constructor() {
        @Inject
        lateinit var dialogFactory: DialogFactory

        @Inject
        lateinit var velocityUnit: VelocityUnit

        @Inject
        lateinit var distanceUnit: DistanceUnit

        @Inject
        lateinit var activityCalorieCalculator: ActivityCalorieCalculator

        @Inject
        lateinit var resourceRetriever: ResourceRetriever

        @Inject
        lateinit var bus: ActivityCardioDataBus

        @Inject
        lateinit var playerViewBus: ActivityPlayerViewBus

        @Inject
        lateinit var zallaFenGo: ZallaFenGo

        @Inject
        lateinit var zallaFenPulse: ZallaFenPulse

        // The owner sets both before use; reading either one first throws
        // UninitializedPropertyAccessException.
        lateinit var view: ActivityCardioDataView
        lateinit var activityInfo: ActivityInfo

        internal fun refreshView() {
            // The activity info is applied through the presenter held by the view.
            val presenter = view.presenter
            val activityDefinition = activityInfo.definition
            // Non-cardio activities skip all view updates and only reach the bus emission below.
            if (activityDefinition.isCardio()) {
                presenter.view = view
                presenter.activityInfo = activityInfo
                // Throws IllegalStateException when the cardio activity has no activity record.
                val activity = checkNotNull(activityInfo.activity)
                presenter.showDuration(activity.duration)
                if (activityDefinition.hasDistance) {
                    view.setDistanceValue(activity.distance.value)
                    val distanceLabelArgs = arrayOf(
                        presenter.resourceRetriever.getString(R.string.distance),
                        presenter.resourceRetriever.getString(presenter.distanceUnit.nameResId))
                    // The label is the localized name followed by the unit name in parentheses;
                    // Locale.ENGLISH only fixes the formatting rules, and the strings themselves
                    // stay localized.
                    val distanceLabel = String.format(
                        Locale.ENGLISH, "%s (%s)", *distanceLabelArgs)
                    view.setDistanceLabel(distanceLabel)

                    view.setCardioSpeedValue(activity.speed.value)
                    val speedLabelArgs = arrayOf(
                        presenter.resourceRetriever.getString(R.string.speed),
                        presenter.resourceRetriever.getString(presenter.velocityUnit.nameResId))
                    val speedLabel = String.format(
                        Locale.ENGLISH, "%s (%s)", *speedLabelArgs)
                    view.setCardioSpeedLabel(speedLabel)
                }
                view.setDistanceHolderVisible(activityDefinition.hasDistance)
                // Speed visibility is tied to hasDistance too, so both holders show or hide
                // together.
                view.setSpeedHolderVisible(activityDefinition.hasDistance)
                view.setKcalValue(activity.kcal)
                // This is a non-short-circuit or, so both flags are read; either note makes the
                // note button visible and tints it with the accent colour.
                if (activity.hasWorkoutNote or activity.hasPersonalNote) {
                    view.findViewById<ImageButton>(R.id.activity_note).setVisibility(View.VISIBLE)
                    view.findViewById<ImageButton>(R.id.activity_note).setColorFilter(view.accentColor.getColor(), PorterDuff.Mode.SRC_IN)
                } else {
                    view.findViewById<ImageButton>(R.id.activity_note).setVisibility(View.GONE)
                }
            }
            ActivityCardioDataBus.activityInfoSubject.onNext(activityInfo)
        }

        fun showDuration(duration: Duration) {
            // formatElapsedTime gives MM:SS under an hour and H:MM:SS above it, e.g. 125 s gives
            // "02:05" and 3725 s gives "1:02:05".
            val formattedDuration = DateUtils.formatElapsedTime(duration.totalSeconds.toLong())
            view.setMainStatValueText(formattedDuration)
        }

        fun showDialog(dialog: Dialog) {
            // External-origin activities get a warning dialog instead of the passed dialog, and no
            // dialog-shown event is sent.
            val hasExternalOrigin = checkNotNull(activityInfo.activity).hasExternalOrigin
            if (hasExternalOrigin) {
                val warningDialog = dialogFactory.getMessageDialogWithTitleResource(
                    R.string.warning, R.string.activity_player_edit_external_activity_warning)
                warningDialog.show()
            } else {
                dialog.show()
                // The subject carries Void, so null is the only value it can send.
                ActivityCardioDataBus.dialogShownSubject.onNext(null)
            }
        }

        // Uses the current activityInfo, so callers must update the activity's fields before
        // calling it.
        internal fun calculateKcal(): Int = activityCalorieCalculator.calculateCaloriesForActivity(activityInfo)
    }
