/*
 * Handles the club finder's events, one kind per instance as chosen by type: state updates, state
 * changes, search results, two ways of closing back to state 2, and list item clicks. Most
 * branches read the shared ClubFinderStateHandler state and drive the shared
 * ClubFinderAnimatorHandler. Each animator set built here carries a StateChangeListener with a
 * state number: 7 after a search and 2 after closing. The activity's fragmentBackStackHandler and
 * clusterManager, and the animator handler's containers, are dereferenced with !!, so they must be
 * set before the matching branch runs.
 */
package clubfinder.listeners

import android.animation.Animator
import android.animation.AnimatorSet
import android.location.Address
import android.location.Geocoder
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.maps.model.LatLng
import velrato.android.virtuagym.presentation.screen.club.finder.view.ClubFinderActivity
import velrato.android.virtuagym.presentation.screen.club.finder.view.ClubFinderActivityOnSearchClickedClosure2
import velrato.android.virtuagym.presentation.screen.club.finder.view.ClubFinderAnimatorHandler
import velrato.android.virtuagym.presentation.screen.club.finder.view.ClubFinderAnimatorHandlerOnListStateSearchClosure
import velrato.android.virtuagym.presentation.screen.club.finder.view.ClubFinderStateHandler
import velrato.android.virtuagym.presentation.screen.club.finder.view.list.ClubFinderListItemClicked
import velrato.android.virtuagym.presentation.screen.club.finder.view.searchDialog.ClubFinderSearchDialog
import velrato.android.virtuagym.pro.sportgooi.R
import java.io.IOException
import rx.functions.Action1

/** Reacts to the club finder's events; [type] selects which one. */
class ClubFinderActionHandler(val activity: ClubFinderActivity, val type: Int) : Action1<Any?> {

    override fun call(o: Any?) {
        when (type) {
            // In state 3 the selected marker is cleared before the animator handler updates for
            // the current state; in any other state only the update runs.
            0 -> if (ClubFinderStateHandler.getInstance().state == 3) {
                activity.resetSelectedMarker()
                ClubFinderAnimatorHandler.getInstance().updateForCurrentState()
            } else {
                ClubFinderAnimatorHandler.getInstance().updateForCurrentState()
            }
            1 -> {
                // The event carries the new state, and the fragment back stack follows it.
                val state = (o as ClubFinderStateHandler.StateChanged).state
                when (state) {
                    // State 2 pops an entry only while the back stack listener is attached.
                    2 -> if (activity.fragmentBackStackHandler!!.listenerAttached) {
                        activity.fragmentBackStackHandler!!.popBackStack()
                    }
                    // State 3 clears the selected marker and then pushes an entry.
                    3 -> {
                        activity.resetSelectedMarker()
                        activity.fragmentBackStackHandler!!.pushBackStackEntry()
                    }
                    // State 7 leaves the back stack alone; every other state pushes an entry.
                    7 -> {
                    }
                    else -> activity.fragmentBackStackHandler!!.pushBackStackEntry()
                }
            }
            2 -> {
                val result = o as ClubFinderSearchDialog.SearchResult
                // A new search starts from nothing: the service filters are replaced by the
                // dialog's selection, and the map, clusters, list items, drawn markers and
                // selected marker are all cleared before geocoding.
                activity.serviceFilters.clear()
                activity.serviceFilters.addAll(result.selectedServiceKeys)
                activity.googleMap.clear()
                activity.clusterManager!!.clearAnyClusters()
                activity.listItems.clear()
                activity.drawnClubMarkers.clear()
                activity.resetSelectedMarker()
                val locationValue = result.searchValue
                // Geocoder.getFromLocationName is synchronous, so this branch blocks until the
                // geocoder answers.
                val geocoder = Geocoder(activity)
                val addresses = ArrayList<Address>()
                try {
                    // At most one match is asked for; a null answer, like a geocoder IOException
                    // (which is logged), is treated as no match, falling through to the else branch.
                    addresses.addAll(geocoder.getFromLocationName(locationValue, 1) ?: emptyList())
                } catch (e: IOException) {
                    e.printStackTrace()
                }
                // With a match, the current state chooses the animation that leads to the matched
                // coordinates.
                if (!addresses.isEmpty()) {
                    val address = addresses[0]
                    val addressLatLng = LatLng(address.latitude, address.longitude)
                    val instance = ClubFinderAnimatorHandler.getInstance()
                    val animatorSet: AnimatorSet
                    // States 1 and 2 slide the list to the bottom over 400 ms, and state 1 also
                    // adds its list-state search closure. State 3 lasts 10 ms. State 4 returns the
                    // fab and slides the footer down together. Any other state returns without
                    // starting a set, after the map and list were already cleared.
                    when (ClubFinderStateHandler.getInstance().state) {
                        1 -> {
                            animatorSet = AnimatorSet()
                            animatorSet.duration = 400L
                            animatorSet.play(instance.listCoordinatorLayout!!.getToBottomAnimator())
                            animatorSet.addListener(ClubFinderAnimatorHandlerOnListStateSearchClosure(instance))
                            animatorSet.addListener(instance.StateChangeListener(7))
                        }
                        2 -> {
                            animatorSet = AnimatorSet()
                            animatorSet.duration = 400L
                            animatorSet.play(instance.listCoordinatorLayout!!.getToBottomAnimator())
                            animatorSet.addListener(instance.StateChangeListener(7))
                        }
                        3 -> {
                            animatorSet = AnimatorSet()
                            // This set has no child animation; it is built only to carry its
                            // listeners.
                            animatorSet.duration = 10L
                            animatorSet.addListener(instance.StateChangeListener(7))
                        }
                        4 -> {
                            animatorSet = AnimatorSet()
                            animatorSet.duration = 400L
                            animatorSet.playTogether(instance.fabContainer!!.getToOriginal(), instance.footerContainerAlt!!.getSlideDownAnimator())
                            animatorSet.addListener(instance.StateChangeListener(7))
                        }
                        else -> return
                    }
                    // Added after the when, so the set from every branch hands the matched
                    // coordinates to this closure.
                    animatorSet.addListener(ClubFinderActivityOnSearchClickedClosure2(activity, addressLatLng))
                    animatorSet.start()
                } else {
                    // Without a match, state 1 scrolls the list back to the top and state 4 plays
                    // the footer animation. The clubs in the current region are then loaded again,
                    // whatever the state.
                    when (ClubFinderStateHandler.getInstance().state) {
                        1 -> activity.findViewById<RecyclerView>(R.id.club_finder_list).scrollToPosition(0)
                        4 -> ClubFinderAnimatorHandler.getInstance().playToFooterAnimation()
                    }
                    activity.refreshClubsInRegion()
                }
            }
            3 -> {
                // Types 3 and 4 both pop the back stack and end with a StateChangeListener for
                // state 2. Type 3 adds the list and hide animators with separate play calls, while
                // type 4 groups them with playTogether. Neither sets any before or after order, so
                // in both all four animators start together, and the set's 400 ms duration applies
                // to each of them.
                val backStackHandler = activity.fragmentBackStackHandler!!
                backStackHandler.popBackStack()
                val selectorInstance = ClubFinderAnimatorHandler.getInstance()
                val animatorSet = AnimatorSet()
                animatorSet.duration = 400L
                animatorSet.play(selectorInstance.listCoordinatorLayout!!.getToTopAnimator())
                animatorSet.play(selectorInstance.activity!!.createHideAnimator())
                val animatorSetArray = arrayOfNulls<Animator>(2)
                animatorSetArray[0] = selectorInstance.footerContainer!!.getSlideDownAnimator()
                animatorSetArray[1] = selectorInstance.fabContainer!!.getToOriginal()
                animatorSet.playTogether(*animatorSetArray)
                animatorSet.addListener(selectorInstance.StateChangeListener(2))
                animatorSet.start()
            }
            4 -> {
                val backStackHandler = activity.fragmentBackStackHandler!!
                backStackHandler.popBackStack()
                val selectorInstance = ClubFinderAnimatorHandler.getInstance()
                val animatorSet = AnimatorSet()
                animatorSet.duration = 400L
                animatorSet.playTogether(selectorInstance.listCoordinatorLayout!!.getToTopAnimator(), selectorInstance.activity!!.createHideAnimator())
                animatorSet.playTogether(selectorInstance.footerContainer!!.getSlideDownAnimator(), selectorInstance.fabContainer!!.getToOriginal())
                animatorSet.addListener(selectorInstance.StateChangeListener(2))
                animatorSet.start()
            }
            else -> {
                // Any other type is a list item click: the clicked club is mapped to a detail
                // item, marked as not switchable and opened in the club detail screen.
                val clicked = o as ClubFinderListItemClicked
                clicked.item.club.club_id
                val club2 = activity.clubDetailItemMapper
                    .toClubDetailItem(clicked.item.club)
                club2.canSwitch = false
                activity.navigator.openClubDetail(club2)
            }
        }
    }
}
