package app.heartrate.presenter

import rx.functions.Action1
import velrato.android.activity_core.domain.model.activityinfo.ActivityInfo
import velrato.android.virtuagym.presentation.screen.heartrate.measure.presenter.HeartRateMeasurePresenter

/**
 * Receives the activity a heart rate measurement is recorded for. Mode 0 is the user's latest
 * heart rate activity (or the default one), 1 the activity passed to the screen, which cannot be
 * changed there, and 2 the activity picked in the activity browser.
 */
class PresenterAction(
    private val presenter: HeartRateMeasurePresenter,
    private val mode: Int
) : Action1<Any?> {

    override fun call(value: Any?) {
        // A lookup that found nothing leaves the shown activity as it was.
        val activityInfo = value as ActivityInfo? ?: return
        presenter.onActivityInfoLoaded(activityInfo)
        if (mode == 1) {
            presenter.view.hideChevron()
        }
    }
}
