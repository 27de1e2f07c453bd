/*
 * Reacts to freshly loaded lists on behalf of one of two presenters. The public constructor that
 * was used fixes a private mode, the index and the target. In mode 0 a list of ActivityInfo
 * replaces the player presenter's activities and rebuilds its playlist. The controller is then
 * stopped, handed the new playlist and pointed at its current item, and the view is refreshed. In
 * mode 1 a list of groups refills the OTHER_GROUPS section of the group overview presenter, which
 * is then marked loaded and refreshed.
 */
package activity.player

import velrato.android.activity_core.domain.model.activityinfo.ActivityInfo
import velrato.android.common.domain.model.group.Group
import velrato.android.common.presentation.adapter.ListItem
import velrato.android.ui.activity.domain.activityplayer.ActivityPlaylistFactory
import velrato.android.ui.activity.domain.activityplayer.ActivityPlaylistFactoryCreateUpdatedCardioPlaylistItemClosure
import velrato.android.ui.activity.domain.activityplayer.ActivityPlaylistFactoryCreateUpdatedRestPlaylistItemClosure
import velrato.android.ui.activity.domain.activityplayer.ActivityPlaylistFactoryCreateUpdatedStrengthPlaylistItemClosure
import velrato.android.ui.activity.domain.activityplayer.ActivityRestPlaylistItem
import velrato.android.virtuagym.presentation.screen.activity.player.presenter.ActivityPlayerControlsPresenter
import velrato.android.virtuagym.presentation.screen.group.overview.model.GroupOverviewItem
import velrato.android.virtuagym.presentation.screen.group.overview.presenter.GroupOverviewPresenter
import rx.functions.Action1

class ListUpdateAction private constructor(
    private val mode: Int,
    private val index: Int,
    private val target: Any
) : Action1<Any> {
    /**
     * The two constructors differ only in argument order. This one sets mode 0 and uses the index
     * as the starting item on a first load.
     */
    constructor(presenter: ActivityPlayerControlsPresenter, index: Int) : this(0, index, presenter)

    /**
     * Sets mode 1, where the index decides whether existing OTHER_GROUPS items are kept.
     */
    constructor(index: Int, presenter: GroupOverviewPresenter) : this(1, index, presenter)

    override fun call(parameter: Any) {
        when(mode) {
            0 -> {
                val selectedIndex = index
                val presenter = target as ActivityPlayerControlsPresenter
                val activityInfos = parameter as List<ActivityInfo>
                presenter.activityInfos = activityInfos

                // The playlist is lateinit; it is still unset on the first load.
                val oldPlaylist = try {
                    presenter.playlist
                } catch (e: UninitializedPropertyAccessException) {
                    null
                }
                if (oldPlaylist != null) {
                    val playlistFactory = presenter.playlistFactory
                    // Keeps playback on the activity that was current before the reload. If that
                    // activity is gone, indexOfFirst returns -1 and Math.max turns it into 0, so
                    // the new playlist starts at its first item.
                    val newPlaylistStartingIndex = Math.max(
                        activityInfos.indexOfFirst {
                            it.activity!!.localId == (oldPlaylist.currentItem).activityInfo.activity!!.localId
                        },
                        0
                    )
                    // Rest items are carried into the rebuilt playlist only if the old one
                    // contained any.
                    val hasRestDuration = oldPlaylist.items.any { it is ActivityRestPlaylistItem }

                    // Each item-creation closure gets the old playlist, so new items are built
                    // from it rather than by the default factory.
                    presenter.playlist = playlistFactory.createPlaylist(
                        activityInfos,
                        newPlaylistStartingIndex,
                        hasRestDuration,
                        ActivityPlaylistFactory.PlayListItemFactory(
                            ActivityPlaylistFactoryCreateUpdatedStrengthPlaylistItemClosure(oldPlaylist),
                            ActivityPlaylistFactoryCreateUpdatedCardioPlaylistItemClosure(oldPlaylist),
                            ActivityPlaylistFactoryCreateUpdatedRestPlaylistItemClosure(oldPlaylist)
                        )
                    )
                } else {
                    val playlistFactory = presenter.playlistFactory
                    // On a first load there is no old playlist, so the constructor's index is the
                    // start, rest items are always enabled and the default item factory is used.
                    presenter.playlist = playlistFactory.createPlaylist(
                        activityInfos,
                        selectedIndex,
                        true,
                        ActivityPlaylistFactory.PlayListItemFactory()
                    )
                }

                val controller = presenter.activityPlayerController
                val playlist = presenter.playlist
                // Playback is stopped before the controller receives the new playlist. The player
                // is then selected for the new current item.
                controller.stopPlayback()
                controller.playlist = playlist
                controller.selectPlayer(playlist.currentItem)
                presenter.view.showPlaylistItems(presenter.activityInfos, presenter.playlist.currentItem)
            }
            else -> {
                val position = index
                val presenter = target as GroupOverviewPresenter
                val filteredGroups = parameter as List<Group>

                val otherGroupsItems = mutableListOf<ListItem>()
                // An index above 1 appends to the current OTHER_GROUPS items, while 0 or 1 starts
                // from an empty list. For example, index 2 keeps the earlier groups, and index 1
                // replaces them. The !! throws if the section is missing.
                if (position > 1) {
                    val allGroupsSection = presenter.sectionItems[GroupOverviewPresenter.MapKey.OTHER_GROUPS]!!
                    otherGroupsItems.addAll(allGroupsSection)
                }
                // Groups the user is an active member of are dropped. Each other group becomes an
                // overview item with its flag set to false.
                filteredGroups.mapNotNull { group ->
                    if (group.isActiveMember()) {
                        null
                    } else {
                        GroupOverviewItem(
                            group.remoteId,
                            group.name,
                            group.thumbImageId,
                            false
                        )
                    }
                }.forEach {
                    otherGroupsItems.add(it)
                }

                presenter.sectionItems[GroupOverviewPresenter.MapKey.OTHER_GROUPS] = otherGroupsItems
                // The loaded flag is set before the refresh, so refreshItems sees it.
                presenter.hasLoadedOtherGroups = true
                presenter.refreshItems()
            }
        }
    }
}
