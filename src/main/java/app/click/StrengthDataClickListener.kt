package app.click

import android.view.View
import velrato.android.ui.activity.presentation.widget.activity.strength.ActivityStrengthDataView
import velrato.android.ui.activity.presentation.widget.video.activity.presenter.ActivityPlayerViewBus

class StrengthDataClickListener(val view: ActivityStrengthDataView, val kind: Int) : View.OnClickListener {

    // The presenter's view, player bus and activity info are lateinit; reading one that is not set throws.
    override fun onClick(@Suppress("UNUSED_PARAMETER") currentView: View) {
        // Kind 0 and any value other than 1 only read a presenter property, which throws if it is
        // not yet set.
        when (kind) {
            0 -> view.presenter.view
            // The bus is read first so an unset one throws before play is signalled.
            1 -> view.presenter.playerViewBus.let {
                ActivityPlayerViewBus.onPlaySubject.onNext(null)
            }
            else -> view.presenter.activityInfo
        }
    }

}
