/*
 * Content widget that shows the diary week schedule and acts as the presenter's View. initViews
 * injects the dependencies, onVisible inflates the layout, wires the RecyclerView to a
 * DiaryAdapter and sets presenter.view, and onContentShown asks the presenter to load. The
 * lateinit fields are ready only when these run in that order. The show and hide methods toggle
 * the list and empty-state views, and showItems passes items to the adapter.
 */
package velrato.android.virtuagym.presentation.widget.weekschedule.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.model.club.ClubFeatures
import velrato.android.common.extensions.hide
import velrato.android.common.extensions.show
import velrato.android.common.presentation.adapter.ListItem
import velrato.android.common.presentation.widget.contentwidget.ContentBaseWidget
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.presentation.screen.diary.overview.view.DiaryVerticalSpaceItemDecoration
import velrato.android.virtuagym.presentation.screen.diary.overview.view.list.DiaryAdapter
import velrato.android.virtuagym.presentation.screen.diary.overview.view.list.DiaryGridLayoutManager
import velrato.android.virtuagym.presentation.widget.weekschedule.presenter.WeekScheduleWidgetPresenter
import velrato.android.virtuagym.pro.sportgooi.R
import javax.inject.Inject
import weekschedule.WeekScheduleClickListener

class WeekScheduleWidget(context: Context, attrs: AttributeSet) : ContentBaseWidget(context, attrs),
    WeekScheduleWidgetPresenter.View {

    @Inject
    lateinit var presenter: WeekScheduleWidgetPresenter
    @Inject
    lateinit var userDetails: UserDetails
    @Inject
    lateinit var clubFeatures: ClubFeatures

    // Local data
    lateinit var adapter: DiaryAdapter

    override fun initViews() {
        // Fills the three injected lateinit fields, which the rest of this class reads, so this
        // must run before onVisible or shouldShow.
        Injector.getViewComponent(this).injectWeekScheduleWidget(this)
    }

    override fun onContentShown() {
        presenter.onViewResumed()
    }

    override fun onVisible() {
        setContentView(View.inflate(context, R.layout.widget_week_diary, null))
        clearContentPadding()
        setTitle(R.string.diary)
        // The top action and the empty-state text both use WeekScheduleClickListener and are told
        // apart by the number passed to it.
        setTopActionResource(R.string.show_all, WeekScheduleClickListener(this, 1))

        // Each onVisible call creates a new adapter, and showItems writes into the latest one.
        adapter = DiaryAdapter(WeekScheduleItemListener(this))
        findViewById<RecyclerView>(R.id.list).layoutManager = DiaryGridLayoutManager(context, adapter)
        findViewById<RecyclerView>(R.id.list).addItemDecoration(DiaryVerticalSpaceItemDecoration(context, adapter, false))
        findViewById<RecyclerView>(R.id.list).adapter = adapter

        // When hasCoachingFeatures is true, client_nothing_planned is shown; otherwise
        // plan_upcoming_days is shown.
        val emptyMessageRes =
            if (userDetails.hasCoachingFeatures()) R.string.client_nothing_planned else R.string.plan_upcoming_days
        findViewById<TextView>(R.id.empty_state).text = resources.getString(emptyMessageRes)
        findViewById<TextView>(R.id.empty_state).setOnClickListener(
            WeekScheduleClickListener(
                this,
                0
            )
        )

        // Set last, so the presenter's show and hide calls find the list and empty-state views
        // already inflated.
        presenter.view = this
    }

    /**
     * A coaching user with no selected client gets false || false = false, so the widget is
     * hidden. A user without coaching features always gets true.
     */
    override fun shouldShow(): Boolean {
        return userDetails.hasSelectedCoachClient || !userDetails.hasCoachingFeatures()
    }

    override fun showItems(items: List<ListItem>) {
        adapter.setItems(items)
    }

    override fun hideList() {
        findViewById<RecyclerView>(R.id.list).hide()
    }

    override fun showList() {
        findViewById<RecyclerView>(R.id.list).show()
    }

    override fun hideEmptyState() {
        findViewById<TextView>(R.id.empty_state).hide()
    }

    override fun showEmptyState() {
        findViewById<TextView>(R.id.empty_state).show()
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
