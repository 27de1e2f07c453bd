/*
 * Hosts the diary overview screen, wiring a DiaryPresenter to a RecyclerView of diary items and
 * acting as that presenter's view. In onCreate the presenter is injected and the list gets its
 * adapter, grid layout manager, spacing decoration and scroll listener. The presenter then
 * receives this activity as its view and loads the diary from the start day in the intent. The
 * presenter pushes items back through setItems, appendFutureItems and prependPastItems, and each
 * of these posts a DiaryListUpdater to the list. Scrolling asks the presenter for more data near
 * either end, and results from event-detail and flow screens reload the diary and may show a
 * confirmation.
 */
package velrato.android.virtuagym.presentation.screen.diary.overview.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.format.DateUtils
import android.view.Menu
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import velrato.android.common.data.analytics.AnalyticsScreen
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.extensions.applyBranding
import velrato.android.common.extensions.gone
import velrato.android.common.extensions.visible
import velrato.android.common.presentation.adapter.ListItem
import velrato.android.common.presentation.base.BaseActivity
import velrato.android.ui.activity.presentation.screen.activity.browser.Flow
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.domain.sync.worker.FitnessSyncWorkerType
import velrato.android.virtuagym.presentation.screen.diary.overview.model.DiaryDayItem
import velrato.android.virtuagym.presentation.screen.diary.overview.model.DiaryModifiedActivitiesData
import velrato.android.virtuagym.presentation.screen.diary.overview.presenter.DiaryPresenter
import velrato.android.virtuagym.presentation.screen.diary.overview.presenter.DiaryPresenterMarkUndoneEventActivitiesDoneClosure
import velrato.android.virtuagym.presentation.screen.diary.overview.presenter.DiaryPresenterOnListScrolledClosure3
import velrato.android.virtuagym.presentation.screen.diary.overview.presenter.DiaryPresenterOnListScrolledClosure4
import velrato.android.virtuagym.presentation.screen.diary.overview.view.list.DiaryAdapter
import velrato.android.virtuagym.presentation.screen.diary.overview.view.list.DiaryGridLayoutManager
import velrato.android.virtuagym.pro.sportgooi.R
import diary.DiaryListUpdater
import app.dispatch.ClickDispatcher
import app.animation.UiActionRunnable
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_diary.*
import kotlinx.coroutines.launch

class DiaryActivity : BaseActivity(), DiaryPresenter.View {
    companion object {
        /**
         * Request codes matched in onActivityResult; a result with any other code changes nothing.
         */
        private const val REQUEST_CODE_EVENT_DETAILS = 23
        const val REQUEST_CODE_FLOW = 24
    }

    @Inject lateinit var presenter: DiaryPresenter
    lateinit var adapter: DiaryAdapter

    /**
     * Read from the intent on each access; when the launcher gave no start date, the current time
     * is used, so the diary opens at now.
     */
    override val startDay : Timestamp
        get() {
            val startDateTimestamp = intent.getLongExtra(
                "extra_start_load_date",
                System.currentTimeMillis()
            )
            return Timestamp.fromMillis(startDateTimestamp)
        }

    /**
     * Null when the intent carries no modified-activities extra, or after
     * clearModifiedActivitiesData has removed it.
     */
    override val modifiedActivitiesData: DiaryModifiedActivitiesData?
        get() {
            return intent.getSerializableExtra("extra_diary_modified_data")
                    as DiaryModifiedActivitiesData?
        }

    override fun clearModifiedActivitiesData() {
        intent.removeExtra("extra_diary_modified_data")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_diary)

        // Injection must come before anything below touches presenter, because the lateinit field
        // stays unset until here.
        Injector.getActivityComponent(this).injectDiaryActivity(this)

        setSupportActionBar(toolbar)
        displayBackArrow(toolbar)
        // The title starts at the current month, and the scroll listener replaces it once the list
        // moves.
        showMonthTitle(Timestamp.now())
        toolbar.applyBranding()
        setSystemUI(BaseActivity.SystemUiDisplayOptions.WHITE_STATUSBAR_LIGHT_TRANSPARENT_NAV)
        setNavigationBarColor(R.color.white_fifty_percent_alpha, screen_container)
        adapter = DiaryAdapter(object : DiaryAdapter.Listener {
            override fun onItemClick(item: ListItem) {
                presenter.diaryItemClickInteractor.onItemClicked(item)
            }
            override fun onItemLongClick(item: ListItem) {
            }
        })
        list.adapter = adapter
        // The layout manager and the item decoration both take the adapter, so they can only be
        // built after it exists.
        val gridLayoutManager = DiaryGridLayoutManager(this, adapter)
        list.layoutManager = gridLayoutManager
        list.addItemDecoration(DiaryVerticalSpaceItemDecoration(this, adapter))

        list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // The month title follows the first visible item and changes only when that item
                // is a DiaryDayItem; other item kinds leave the previous title in place.
                val layoutManager = list.layoutManager as DiaryGridLayoutManager
                val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
                val item = adapter.getItem(firstVisibleItemPosition)
                val timestamp = (item as? DiaryDayItem)?.timestamp
                timestamp?.let {
                    presenter.view.showMonthTitle(it)
                }
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)

                // Loading is only considered while the list is being dragged or is settling, not
                // once it is idle.
                if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                    val layoutManager = list.layoutManager as DiaryGridLayoutManager
                    val firstVisible = layoutManager.findFirstVisibleItemPosition()
                    val lastVisible = layoutManager.findLastVisibleItemPosition()
                    // Nothing is requested before the presenter knows both diary bounds, or while
                    // a load is showing its loader.
                    if (presenter.diaryStartDay == null || presenter.diaryEndDay == null
                        || presenter.isLoaderShown) {
                        return
                    }
                    val hasReachedEndDate = presenter.loadedEndDay.timeInMillis >=
                            presenter.diaryEndDay!!.timeInMillis
                    val hasReachedStartDate = presenter.loadedStartDay.timeInMillis <=
                            presenter.diaryStartDay!!.timeInMillis

                    // When the loaded range already covers both diary bounds, there is nothing
                    // more to fetch.
                    if (hasReachedEndDate && hasReachedStartDate) {
                        return
                    }

                    // Example: with 50 items and the last visible at position 42, 8 items remain,
                    // which is under the threshold of 10 and triggers the second launch. On a
                    // short list both launches can happen in one call, and each first calls
                    // cancelPendingLoad.
                    val itemsAfterLastVisibleItem = presenter.itemCount - lastVisible
                    // Fewer than 10 items above the viewport counts as being near the top.
                    if (firstVisible < 10) {
                        presenter.cancelPendingLoad()
                        presenter.coroutineScope().launch(
                            block = DiaryPresenterOnListScrolledClosure3(presenter)
                        )
                    }
                    if (itemsAfterLastVisibleItem < 10 && !presenter.isLoaderShown) {
                        presenter.cancelPendingLoad()
                        presenter.coroutineScope().launch(
                            block = DiaryPresenterOnListScrolledClosure4(presenter)
                        )
                    }
                }
            }
        })

        // The view must be set before reloadDiaryFromDay, which reads startDay back through
        // presenter.view.
        presenter.view = this

        // The extra is copied and then removed from the intent, so later reads of
        // modifiedActivitiesData return null and this data reaches the presenter only once.
        val modData = modifiedActivitiesData
        clearModifiedActivitiesData()
        presenter.reloadDiaryFromDay(
            presenter.view.startDay, modData
        )

        // Only clubs with the schedule feature run the closure that marks undone event activities
        // done.
        if (presenter.clubFeatures.isScheduleEnabled()) {
            presenter.coroutineScope().launch(
                block = DiaryPresenterMarkUndoneEventActivitiesDoneClosure(presenter)
            )
        }
    }

    /**
     * Each update is posted to the list rather than applied directly; the three calls differ only
     * in the mode number passed: 1 here, 2 for appended items and 0 for prepended ones.
     */
    override fun setItems(items: List<ListItem>) {
        list.post(DiaryListUpdater(this, items, 1))
    }

    override fun appendFutureItems(items: List<ListItem>) {
        list.post(DiaryListUpdater(this, items, 2))
    }

    override fun prependPastItems(items: List<ListItem>) {
        list.post(DiaryListUpdater(this, items, 0))
    }

    override fun showLoader() {
        loader.visible()
    }

    override fun hideLoader() {
        loader.gone()
    }

    /**
     * The non-null assertion throws on a null timestamp, and the year is appended only for dates
     * outside the current year.
     */
    override fun showMonthTitle(dateInMonth: Timestamp?) {
        var title = DateUtils.getMonthString(dateInMonth!!.month, DateUtils.LENGTH_LONG)
        if (!dateInMonth.isThisYear) {
            title = "$title ${dateInMonth.year}"
        }
        supportActionBar?.title = title
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        toolbar.inflateMenu(R.menu.menu_diary_options)

        // The today button shows the current day of the month, taken from the device clock each
        // time the menu is created.
        val dayNumber = Timestamp.now().dayOfMonth
        presenter.view.setupTodayMenuItem(menu, dayNumber)
        return super.onCreateOptionsMenu(menu)
    }

    override fun setupTodayMenuItem(menu: Menu?, dayNumber: Int) {
        val menuItem = menu?.findItem(R.id.menu_to_today)

        // Because a custom layout replaces the action view, the click listener is attached to the
        // calendar image inside it.
        menuItem?.setActionView(R.layout.menu_day_number_calendar_branded)
        val actionView = menuItem?.actionView
        actionView?.findViewById<TextView>(R.id.day_number)?.text = dayNumber.toString()
        actionView?.findViewById<ImageView>(R.id.menu_calendar_today)?.let {
            it.setOnClickListener(ClickDispatcher(this))
        }
    }

    override fun showConfirmation(confirmationText: String) {
        confirmation_view.setTitle(confirmationText)
        confirmation_view.show()
    }

    /**
     * Before the presenter pauses, click subscriptions are dropped and a unique sync of dirty
     * activities is queued, so this happens every time the screen is left.
     */
    override fun onPause() {
        super.onPause()
        presenter.apply {
            diaryItemClickInteractor.clearSubscriptions()
            syncWorkerManager.enqueueUniqueSync(
                FitnessSyncWorkerType.ACTIVITY_DIRTY_SYNC.type
            )
            clearSubscriptions()
            onPause()
        }
        confirmation_view.resetView()
    }

    override fun onResume() {
        super.onResume()
        presenter.firebaseAnalyticsInteractor.trackScreen(AnalyticsScreen.DIARY_OVERVIEW)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or data-less results leave the diary unchanged.
        if (resultCode == Activity.RESULT_CANCELED || data == null) {
            return
        }
        when (requestCode) {
            REQUEST_CODE_EVENT_DETAILS -> {
                // The returned timestamp picks the day to reload from; when it is missing, the
                // diary stays as it is.
                val clickedDayTimestamp = data.getSerializableExtra(
                    "extra_timestamp") as Timestamp?
                clickedDayTimestamp?.let {
                    presenter.reloadDiaryFromDay(clickedDayTimestamp, null)
                }
            }
            REQUEST_CODE_FLOW -> {
                // Flow results nest the modified data in a bundle. The diary first reloads from
                // the modified day, and a confirmation follows only for booked or cancelled
                // events.
                if (data.hasExtra("extra_flow_data")) {
                    val flowData = data.getBundleExtra("extra_flow_data")
                    flowData?.let {
                        val diaryModData = flowData.getSerializable("extra_diary_modified_data")
                                as DiaryModifiedActivitiesData?
                        diaryModData?.let { modData ->
                            presenter.reloadDiaryFromDay(
                                modData.timestamp, modData
                            )
                            when(modData.eventFlow) {
                                Flow.EVENT_BOOKED -> {
                                    presenter.showConfirmation(
                                        presenter.confirmationTextFactory.joinedEventText(
                                            modData.eventName, modData.timestamp
                                        )
                                    )
                                }
                                Flow.EVENT_CANCELLED -> {
                                    presenter.showConfirmation(
                                        presenter.confirmationTextFactory.cancelledEventText(
                                            modData.eventName, modData.timestamp
                                        )
                                    )
                                }
                                else -> {
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    override fun scrollToItem(item: ListItem) {
        // Posted to the list's queue like the list updates, so it runs after any update posted
        // before it.
        list.post(UiActionRunnable(this, item))
    }

    override fun finish() {
        super.finish()
        // The transition override follows finish so that the exit uses these animations instead of
        // the default ones.
        overridePendingTransition(R.anim.push_in_from_background_right, R.anim.push_out_to_right)
    }
}
