/*
 * A fragment that lists clubs under a collapsing app bar. Touches on the app bar go to a gesture
 * detector: a downward drag is passed to the app bar's layout behaviour as a nested pre-scroll,
 * and a tap plays the shared animator handler's to-bottom animation. On each club data update
 * event, the adapter reloads from the hosting ClubFinderActivity's list items, so the fragment
 * must live in that activity.
 */
package velrato.android.virtuagym.presentation.screen.club.finder.view.list

import velrato.android.virtuagym.presentation.screen.club.finder.view.ClubFinderActivity
import android.os.Bundle
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.presentation.screen.club.finder.view.ClubFinderAnimatorHandler
import velrato.android.virtuagym.presentation.screen.club.finder.view.ClubFinderBus
import velrato.android.virtuagym.pro.sportgooi.R
import javax.inject.Inject
import rx.functions.Action1
import rx.subscriptions.CompositeSubscription

class ClubFinderList : Fragment() {
    @Inject
    lateinit var bus: ClubFinderBus

    internal var adapter: ClubFinderListAdapter? = null
    private var coordinatorLayout: ClubFinderListCoordinatorLayout? = null
    private var appBarLayout: AppBarLayout? = null
    private var recyclerView: RecyclerView? = null

    private val subscriptions = CompositeSubscription()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Injector.getFragmentComponent(this).injectClubFinderList(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_club_finder_list, container, false)

        coordinatorLayout = view.findViewById(R.id.club_list_coordinator_layout)
        recyclerView = view.findViewById(R.id.club_finder_list)
        appBarLayout = view.findViewById(R.id.appbar)
        recyclerView!!.layoutManager = LinearLayoutManager(activity)

        adapter = ClubFinderListAdapter()
        // Passing true removes and recycles the views of any previous adapter.
        recyclerView!!.swapAdapter(adapter, true)

        val appBarTapDowngestureDetector = GestureDetector(activity, object : GestureDetector.SimpleOnGestureListener() {
            // Returning true makes the touch listener claim the down event, so the app bar keeps
            // getting the rest of the gesture.
            override fun onDown(e: MotionEvent): Boolean { return true }

            override fun onScroll(e1: MotionEvent, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
                when { // Check if the user swipes down
                    // The drag is forwarded rounded, so -3.6 becomes -4, with the app bar as both
                    // child and target; upward drags are ignored.
                    distanceY < 0 -> {
                        ((appBarLayout!!.layoutParams as CoordinatorLayout.LayoutParams).behavior as ClubFinderListLayoutBehaviour?)!!.onNestedPreScroll(
                                coordinatorLayout!!,
                                appBarLayout!!,
                                appBarLayout!!,
                                0,
                                Math.round(distanceY),
                                intArrayOf(0, 0))
                    }
                }
                return true
            }

            override fun onSingleTapUp(e: MotionEvent): Boolean {
                ClubFinderAnimatorHandler.getInstance().playToBottomAnimation()
                return true
            }
        })

        appBarLayout!!.setOnTouchListener { _, event -> appBarTapDowngestureDetector.onTouchEvent(event) }

        // Lets the shared animator handler find the list's app bar and recycler view for its state
        // animations.
        ClubFinderAnimatorHandler.getInstance().listCoordinatorLayout = coordinatorLayout

        // Swaps in the full item list and redraws every row.
        val busDispatcher = Action1<List<ClubFinderListItem>> { items ->
            adapter!!.items = items
            adapter!!.notifyDataSetChanged()
        }

        // The activity posts clubDataUpdated once its list items are rebuilt.
        subscriptions.add(ClubFinderBus.clubDataUpdated.subscribe { busDispatcher.call((activity as ClubFinderActivity).listItems) })

        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing drops the subscriptions but keeps the composite usable, so a recreated view can
        // subscribe again.
        subscriptions.clear()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unsubscribing marks the composite as done, so anything added later is unsubscribed at
        // once.
        subscriptions.unsubscribe()
    }
}
