/*
 * Handles the lookup result for a scanned QR code inside the capture activity: state 0 expects an
 * activity definition, any other state a workout plan. A null result logs the scanned id and shows
 * an unrecognized-code snackbar, leaving the activity open; a found one stores its id in the
 * intent extra, sets result code 1 or 2 and finishes.
 */
package qrresult

import velrato.android.activity_core.domain.model.activitydefinition.ActivityDefinition
import velrato.android.activity_core.domain.model.plandefinition.PlanDefinition
import velrato.android.common.data.qr.QRCodeParser
import velrato.android.logging.Logger
import velrato.android.virtuagym.presentation.screen.scanner.QrCaptureActivity
import velrato.android.virtuagym.pro.sportgooi.R
import rx.functions.Action1

class QrResultHandler(private val qrContent: QRCodeParser.QRCodeContent, private val activity: QrCaptureActivity, private val state: Int) : Action1<Any?> {

    override fun call(o: Any?) {
        when (state) {
            0 -> {
                val activityDef = o as ActivityDefinition?
                if (activityDef == null) {
                    Logger.logWithDefaultTag("result: unknown Activity def id=${qrContent.id}")
                    QrCaptureActivity.showSnackbarMessage(activity, R.string.unrecognized_qr_code_activity)
                } else {
                    // Activity definitions pass their remote id while plans pass their local id,
                    // both as strings under the same extra key, so only the result code, 1 or 2,
                    // tells them apart.
                    val serverId = activityDef.remoteId.toString()
                    activity.intent.putExtra("extra_qr_content", serverId)
                    activity.setResult(1, activity.intent)
                    activity.finish()
                }
            }
            else -> {
                val resultProgramDefId = o as PlanDefinition?
                if (resultProgramDefId == null) {
                    Logger.logWithDefaultTag("result: unknown Workoutplan id=${qrContent.id}")
                    QrCaptureActivity.showSnackbarMessage(activity, R.string.unrecognized_qr_code_workout)
                } else {
                    val serverId = resultProgramDefId.localId.toString()
                    activity.intent.putExtra("extra_qr_content", serverId)
                    activity.setResult(2, activity.intent)
                    activity.finish()
                }
            }
        }
    }
}
