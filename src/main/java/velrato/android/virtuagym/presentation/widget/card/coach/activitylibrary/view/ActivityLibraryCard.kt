/*
 * Shows a fixed activity-library card whose click opens the activity browser. Injection in
 * initViews supplies the presenter, and onContentShown then uses the presenter's navigator. So
 * initViews must run before the card is shown. The title, layout and click action are set once
 * when the content is first shown. The content never changes, so updateContent has no work to do.
 */
package velrato.android.virtuagym.presentation.widget.card.coach.activitylibrary.view

import android.content.Context
import android.util.AttributeSet
import android.view.View

import velrato.android.activity_core.domain.model.activityeditabledata.ActivityFlowConfig
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.presentation.widget.card.base.BaseCardView
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.presentation.widget.card.coach.activitylibrary.presenter.ActivityLibraryCardPresenter
import velrato.android.virtuagym.pro.sportgooi.R

import javax.inject.Inject

class ActivityLibraryCard(context: Context, attrs: AttributeSet) : BaseCardView(context, attrs), ActivityLibraryCardPresenter.View {

    @Inject lateinit var presenter: ActivityLibraryCardPresenter

    override fun initViews() {
        // Until this runs, presenter is uninitialised and the click handler and attach call would
        // throw.
        val injector = Injector.getViewComponent(this)
        injector.injectActivityLibraryCard(this)
    }

    /**
     * The content is static, so the card is shown regardless of any data.
     */
    override fun shouldShowCard(): Boolean = true

    override fun onContentShown() {
        setTitle(resources.getString(R.string.activity_library))

        // With a null root, the layout's own root layout params are not applied. The parent is
        // given by setContentView afterwards.
        val contentView = View.inflate(context, R.layout.widget_activity_library, null)
        contentView.also {
            this.setContentView(it)
        }

        // A new config is built on every click, so the planned time is the moment of the click
        // rather than the moment the card was shown.
        setCardClickListener {
            val builder = ActivityFlowConfig.Builder()
            builder.withPlannedFor(Timestamp.Factory.now())
            builder.allowsEnergy = true
            builder.allowsDistance = true
            builder.allowsNotes = true
            val variables = builder.build()
            // The config allows energy, distance and notes, and the second argument is passed as
            // null.
            presenter.navigator.openActivityBrowser(variables, null)
        }
        // This runs after the listener is set, and attach keeps no reference to this view.
        presenter.attach(this)
    }

    /**
     * Nothing is refreshed, because the title, layout and click action are fixed.
     */
    override fun updateContent() {
        // Do nothing
    }
}
