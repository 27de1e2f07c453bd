/*
 * Runs one of several ActivityPlayerControlsPresenter callbacks as an Rx Action1, picked by a mode
 * fixed at construction. Every branch except mode 0 casts the untyped parameter to the type it
 * expects, so a mismatched value throws ClassCastException. Modes 1, 2 and 4 forward a cardio,
 * rest or strength playlist item to the matching progress update. Mode 3 handles the end of a
 * playlist item through a subscription stored in the presenter. The remaining modes update the
 * current item's duration and may start playback.
 */
package activity.player

import android.util.Pair
import velrato.android.activity_core.domain.model.activityinfo.ActivityInfo
import velrato.android.common.extensions.ioToMainSingle
import velrato.android.common.extensions.subscribeOnSuccess
import velrato.android.ui.activity.domain.activityplayer.ActivityPlaylistItem
import velrato.android.ui.activity.domain.activityplayer.ActivityRestPlaylistItem
import velrato.android.ui.activity.domain.activityplayer.CardioActivityPlaylistItem
import velrato.android.ui.activity.domain.activityplayer.StrengthActivityPlaylistItem
import velrato.android.virtuagym.presentation.screen.activity.player.presenter.ActivityPlayerControlsPresenter
import velrato.android.virtuagym.presentation.screen.activity.player.presenter.ActivityPlayerControlsPresenterSubscribeToEndOfPlaylistClosure1x1
import velrato.android.virtuagym.presentation.screen.activity.player.presenter.ActivityPlayerControlsPresenterSubscribeToEndOfPlaylistItemSubscriptionClosure1x1
import kotlinx.coroutines.launch
import rx.functions.Action1

class ActivityPlayerControlsAction(
    private val presenter: ActivityPlayerControlsPresenter,
    private val mode: Int
) : Action1<Any?> {
    override fun call(param: Any?) {
        with<ActivityPlayerControlsPresenter, Unit>(presenter) {
            // The mode selects which presenter callback this instance runs.
            when (mode) {
                0 -> {
                    // Launches a coroutine in the presenter's scope, with a closure bound to this
                    // presenter as its body.
                    scope.launch(block = ActivityPlayerControlsPresenterSubscribeToEndOfPlaylistClosure1x1(this))
                }
                1 -> {
                    updateCardioProgress(param as CardioActivityPlaylistItem)
                }
                2 -> {
                    updateRestProgress(param as ActivityRestPlaylistItem)
                }
                3 -> {
                    // Mode 3 expects an android.util.Pair of the item that ended and the item that
                    // follows it.
                    val pair = param as Pair<*, *>
                    val endedItem = pair.first as ActivityPlaylistItem
                    val afterEndedItem = pair.second as ActivityPlaylistItem
                    // indexOfFirst yields -1 when no loaded activity has the following item's
                    // localId. The !! operators throw if either activity is null.
                    val afterEndedItemIndex = activityInfos.indexOfFirst {
                        it.activity!!.localId == afterEndedItem.activityInfo.activity!!.localId
                    }
                    // The subscription is kept in the presenter's subscriptions. The closure
                    // receives the ended item, the following item and its index, which may be -1.
                    subscriptions.add(
                        isPlaylistEnding(endedItem)
                            .ioToMainSingle()
                            .subscribeOnSuccess(
                                ActivityPlayerControlsPresenterSubscribeToEndOfPlaylistItemSubscriptionClosure1x1(
                                    this,
                                    endedItem,
                                    afterEndedItem,
                                    afterEndedItemIndex
                                )
                            )
                    )
                }
                4 -> {
                    updateStrengthProgress(param as StrengthActivityPlaylistItem)
                }
                else -> {
                    // Any other mode copies the default duration onto the current item, then
                    // starts playback only when nothing is playing and the definition has a duration.
                    val activityInfo = param as ActivityInfo
                    // The duration is copied whether or not playback starts below.
                    playlist.currentItem.activityInfo.defaultDuration = activityInfo.defaultDuration
                    if (!activityPlayerController.playing && activityInfo.definition.hasDuration) {
                        activityPlayerController.playCurrentItem()
                    }
                }
            }
        }
    }
}
