/*
 * Routes clicks from list rows, cards, menus and buttons through one View.OnClickListener type.
 * Each secondary constructor stores a fixed integer code with a target and a payload. onClick
 * switches on that code, casts both values back to the types that constructor accepted, and
 * forwards the payload to a listener, navigator, presenter or bus reachable from the target. An
 * instance keeps only the three values it was built with. The objects it reaches, such as a
 * holder's listener or an activity's presenter, must be ready by the time the click fires.
 */
package app.clicks

import android.view.MenuItem
import android.view.View
import velrato.android.activity_core.data.workout.WorkoutFilter
import velrato.android.common.domain.api.access.limiteddevice.InstallAvailableForSwapJsonModel
import velrato.android.common.domain.vimeothumbnail.VimeoMetaDetailRequester
import velrato.android.common.presentation.widget.checkbox.BrandAwareCheckBox
import velrato.android.common.presentation.widget.menu.BottomMenu
import velrato.android.ui.activity.presentation.screen.activity.diary.day.view.list.planfooter.PlanFooterItem
import velrato.android.ui.activity.presentation.screen.activity.diary.day.view.list.planfooter.PlanFooterViewHolder
import velrato.android.virtuagym.domain.model.challenge.Challenge
import velrato.android.virtuagym.domain.model.schedule.ScheduleEvent
import velrato.android.virtuagym.presentation.adapter.clientlist.view.CoachClientListAdapter
import velrato.android.virtuagym.presentation.screen.challenge.detail.tabs.leaderboard.model.ChallengeLeaderboardUserItem
import velrato.android.virtuagym.presentation.screen.challenge.detail.tabs.leaderboard.view.ChallengeLeaderboardUserItemViewHolder
import velrato.android.virtuagym.presentation.screen.challenge.overview.grid.ChallengeViewHolder
import velrato.android.virtuagym.presentation.screen.club.finder.view.ClubFinderBus
import velrato.android.virtuagym.presentation.screen.club.finder.view.list.ClubFinderListItem
import velrato.android.virtuagym.presentation.screen.club.finder.view.list.ClubFinderListItemClicked
import velrato.android.virtuagym.presentation.screen.club.finder.view.list.ClubFinderListItemViewHolder
import velrato.android.virtuagym.presentation.screen.coach.client.note.overview.model.NoteOverViewNoteItem
import velrato.android.virtuagym.presentation.screen.coach.client.note.overview.view.NoteOverviewAdapter
import velrato.android.virtuagym.presentation.screen.connectionoverview.base.model.ConnectionListItem
import velrato.android.virtuagym.presentation.screen.home.me.view.devices.list.ActiveConnectionsAdapter
import velrato.android.virtuagym.presentation.screen.workout.browser.main.presenter.CreatorFilterType
import velrato.android.virtuagym.presentation.screen.workout.browser.main.view.WorkoutOverviewActivity
import velrato.android.virtuagym.presentation.screen.workout.browser.overview.model.WorkoutCollectionViewModel
import velrato.android.virtuagym.presentation.screen.workout.editor.view.WorkoutEditorImagesAdapter
import velrato.android.virtuagym.presentation.widget.card.challenge.view.ChallengeCard
import velrato.android.virtuagym.presentation.widget.card.explore.event.view.EventExploreCardAdapter
import velrato.android.virtuagym.presentation.widget.dialog.bleScanner.BLEDeviceScannerResultsAdapter
import velrato.android.virtuagym.presentation.widget.dialog.bleScanner.DeviceItem
import velrato.android.virtuagym.presentation.widget.dialog.limiteddevicelogin.LimitedDeviceItemPickerDialog
import velrato.android.virtuagym.presentation.widget.outlinedimagebutton.SelectableOutlinedImageButton
import velrato.android.virtuagym.presentation.widget.stream.view.adapter.StreamItemDefaultDelegateAdapter

/**
 * Click listener shared by several screens; [action] selects which handler runs on [target] with [payload].
 */
class ClickActionListener private constructor(
    val action: Int,
    val target: Any,
    val payload: Any
) : View.OnClickListener {

    /**
     * Codes 2 to 17 pair each constructor with one branch of onClick; a code maps to exactly one
     * target and payload type, so the casts there hold only while each constructor passes the code
     * its branch expects.
     */
    constructor(bottomMenu: BottomMenu, item: MenuItem) : this(2, bottomMenu, item)

    /**
     * Codes do not follow constructor order. Code 6 belongs to the lambda constructor at the end,
     * and code 1 is never assigned. Because the primary constructor is private, these constructors
     * are the only way to build an instance.
     */
    constructor(viewHolder: PlanFooterViewHolder, item: PlanFooterItem) : this(3, viewHolder, item)

    constructor(adapter: CoachClientListAdapter, viewHolder: CoachClientListAdapter.ViewHolder) : this(4, adapter, viewHolder)

    constructor(viewHolder: ChallengeLeaderboardUserItemViewHolder, item: ChallengeLeaderboardUserItem) : this(5, viewHolder, item)

    constructor(viewHolder: ClubFinderListItemViewHolder, item: ClubFinderListItem) : this(7, viewHolder, item)

    constructor(listener: NoteOverviewAdapter.OnNoteOverviewItemClickedListener, item: NoteOverViewNoteItem) : this(8, listener, item)

    /**
     * This pairing is internal, so it can only be created from the same module.
     */
    internal constructor(adapter: ActiveConnectionsAdapter, item: ConnectionListItem) : this(9, adapter, item)

    constructor(viewModel: WorkoutCollectionViewModel, activity: WorkoutOverviewActivity) : this(10, viewModel, activity)

    constructor(adapter: WorkoutEditorImagesAdapter, viewHolder: WorkoutEditorImagesAdapter.WorkoutImageViewHolder) : this(11, adapter, viewHolder)

    constructor(card: ChallengeCard, challenge: Challenge) : this(12, card, challenge)

    constructor(viewHolder: EventExploreCardAdapter.EventExploreItemViewHolder, event: ScheduleEvent) : this(13, viewHolder, event)

    constructor(adapter: BLEDeviceScannerResultsAdapter, item: DeviceItem) : this(14, adapter, item)

    constructor(listener: LimitedDeviceItemPickerDialog.OnListItemClickedListener, model: InstallAvailableForSwapJsonModel) : this(15, listener, model)

    constructor(button: SelectableOutlinedImageButton, listener: SelectableOutlinedImageButton.OnCheckChangedListener) : this(16, button, listener)

    constructor(viewHolder: StreamItemDefaultDelegateAdapter.StreamItemDefaultViewHolder, data: VimeoMetaDetailRequester.VimeoMetaData) : this(17, viewHolder, data)

    constructor(onItemClick: (Challenge) -> Unit, viewHolder: ChallengeViewHolder) : this(6, onItemClick, viewHolder)

    /**
     * The shared view is the clicked view; no branch reads it, so every branch behaves
     * the same whatever view they are attached to.
     */
    override fun onClick(view: View) {
        // The casts in each branch cannot fail: a code is only ever set by the constructor whose
        // parameter types match that branch.
        when (action) {
            2 -> {
                val bottomMenu = target as BottomMenu
                val item = payload as MenuItem
                // Unlike branches 3 and 13, the menu's listener is called directly rather than
                // through a safe call.
                bottomMenu.listener.onMenuItemClicked(item)
            }
            3 -> {
                val viewHolder = target as PlanFooterViewHolder
                val item = payload as PlanFooterItem
                // With the safe call, a holder that has no listener ignores the click.
                viewHolder.listener?.onPlayPlanClicked(item)
            }
            4 -> {
                val adapter = target as CoachClientListAdapter
                val viewHolder = payload as CoachClientListAdapter.ViewHolder
                // In multi-select mode a tap toggles selection instead of opening the client. For
                // example, an item with selected=false becomes true, the listener hears of it
                // through onItemLongClick, and the row checkbox is then set to true.
                if (adapter.hasMultiSelect) {
                    val item = viewHolder.item
                    // The flag is toggled first, so both the callback and the checkbox read the
                    // new value.
                    item.selected = !item.selected
                    viewHolder.listener.onItemLongClick(viewHolder.item)

                    // The checkbox is looked up inside the row by the appcompat checkbox id, so
                    // the row layout has to use that id.
                    val checkBox = viewHolder.itemView
                            .findViewById<BrandAwareCheckBox>(androidx.appcompat.R.id.checkbox)

                    checkBox.isChecked = viewHolder.item.selected
                } else {
                    // Without multi-select, a tap is a plain item click with the holder's current
                    // item.
                    viewHolder.listener.onItemClick(viewHolder.item)
                }
            }
            5 -> {
                val viewHolder = target as ChallengeLeaderboardUserItemViewHolder
                val item = payload as ChallengeLeaderboardUserItem
                // The user id goes through toInt before it is passed to openUserProfile.
                viewHolder.navigator.openUserProfile(item.userId.toInt())
            }
            6 -> {
                @Suppress("UNCHECKED_CAST")
                val onItemClick = target as (Challenge) -> Unit
                val viewHolder = payload as ChallengeViewHolder
                // The challenge is read from the holder at click time, not when the listener was
                // built, so a rebound holder delivers whatever challenge it now shows. The !!
                // throws NullPointerException if none is bound.
                onItemClick(viewHolder.challenge!!)
            }
            7 -> {
                val viewHolder = target as ClubFinderListItemViewHolder
                val item = payload as ClubFinderListItem
                // The injected bus must be set before a click is posted.
                viewHolder.clubFinderBus
                val event = ClubFinderListItemClicked(item)
                // The event is posted through the ClubFinderBus type itself rather than through
                // the holder's instance, with the clicked item wrapped in
                // ClubFinderListItemClicked.
                ClubFinderBus.listItemClicked.onNext(event)
            }
            8 -> {
                val onItemClickedListener = target as NoteOverviewAdapter.OnNoteOverviewItemClickedListener
                val item = payload as NoteOverViewNoteItem
                onItemClickedListener.onItemClicked(item)
            }
            9 -> {
                val adapter = target as ActiveConnectionsAdapter
                val item = payload as ConnectionListItem
                adapter.listener.onItemClick(item)
            }
            10 -> {
                val viewModel = target as WorkoutCollectionViewModel
                val activity = payload as WorkoutOverviewActivity
                // Only these two fields are set from the collection, so any other WorkoutFilter
                // fields keep their defaults.
                val filter = WorkoutFilter(
                        showOnlyCreatedByMe = viewModel.isCreatedByMe,
                        goals = viewModel.goals
                )
                val presenter = activity.presenter
                // The filter is stored on the presenter before the option lists are synced and
                // before reloadData runs, so the reload sees the new filter.
                presenter.filter = filter

                for (item in presenter.creatorOptions) {
                    // Only the created-by-me option can end up selected, and only when the
                    // collection's isCreatedByMe is true. Every other creator option is cleared.
                    item.isSelected = item.uniqueId == CreatorFilterType.CREATED_BY_ME.id && filter.showOnlyCreatedByMe
                }

                for (item in presenter.goalOptions) {
                    // A goal option is selected when some filter goal has an id equal to its
                    // uniqueId. For example, filter goals with ids 3 and 5 select those two
                    // options and clear all others. An empty goal list clears every option.
                    item.isSelected = filter.goals.find { it.id == item.uniqueId } != null
                }
                // The reload comes last, once the filter and the option flags agree.
                presenter.reloadData()
            }
            11 -> {
                val adapter = target as WorkoutEditorImagesAdapter
                val viewHolder = payload as WorkoutEditorImagesAdapter.WorkoutImageViewHolder
                // The image item is read from the holder at click time, so it matches whatever the
                // holder is currently bound to.
                adapter.clickListener.onImageClicked(viewHolder.item)
            }
            12 -> {
                val view = target as ChallengeCard
                val data = payload as Challenge
                // This branch navigates through the card presenter's navigator, using the
                // challenge captured when the listener was created.
                view.presenter.navigator.openChallengeDetail(data)
            }
            13 -> {
                val viewHolder = target as EventExploreCardAdapter.EventExploreItemViewHolder
                val ev = payload as ScheduleEvent
                // With the safe call, as in branch 3, a holder without a listener ignores the
                // click.
                viewHolder.listener?.onEventClick(ev)
            }
            14 -> {
                val adapter = target as BLEDeviceScannerResultsAdapter
                val item = payload as DeviceItem
                adapter.listener.onDeviceSelected(item)
            }
            15 -> {
                val dialog = target as LimitedDeviceItemPickerDialog.OnListItemClickedListener
                val model = payload as InstallAvailableForSwapJsonModel
                // Despite the local name, the target here is the list item listener, which
                // receives the clicked model.
                dialog.onItemClicked(model)
            }
            16 -> {
                val button = target as SelectableOutlinedImageButton
                val listener = payload as SelectableOutlinedImageButton.OnCheckChangedListener
                // Check state handling is delegated to the button's handleClick.
                button.handleClick(listener)
            }
            else -> {
                // Only code 17, from the stream item constructor, can reach this branch. It plays
                // the video using the metadata's URL and title.
                val viewHolder = target as StreamItemDefaultDelegateAdapter.StreamItemDefaultViewHolder
                val item = payload as VimeoMetaDetailRequester.VimeoMetaData
                viewHolder.navigator.playVimeoVideo(item.videoUrl, item.videoTitle)
            }
        }
    }
}
