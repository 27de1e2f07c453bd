/*
 * Shows the My Plan screen. After inflating the layout, it injects the analytics field, sets up
 * the toolbar with a back arrow and scroll-driven elevation, and styles the system bars. Each
 * resume records a screen view and refreshes the habit, workout and nutrition cards. Each pause
 * clears the workout widget's cache, and the next resume refreshes it.
 */
package velrato.android.virtuagym.presentation.screen.myplan.view

import android.os.Bundle
import velrato.android.common.data.analytics.AnalyticsScreen
import velrato.android.common.data.analytics.FirebaseAnalyticsInteractor
import velrato.android.common.extensions.showElevationIfNotScrolledToTop
import velrato.android.common.extensions.showToolbarElevationOnScroll
import velrato.android.common.presentation.base.BaseActivity
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.pro.sportgooi.R
import kotlinx.android.synthetic.main.activity_my_plan.*
import javax.inject.Inject

class MyPlanActivity : BaseActivity() {

    @Inject
    lateinit var firebaseAnalyticsInteractor: FirebaseAnalyticsInteractor

    override fun finish() {
        super.finish()
        // Runs after super.finish so this slide-out-to-right animation pair replaces the default
        // exit animation.
        overridePendingTransition(R.anim.push_in_from_background_right, R.anim.push_out_to_right)
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_my_plan)
        // Must come before onResume, which reads the lateinit analytics field and would throw if
        // injection had not happened.
        Injector.getActivityComponent(this).injectMyPlanActivity(this)

        setSupportActionBar(toolbar)
        displayBackArrow(toolbar)
        toolbar.setTitle(R.string.my_plan)

        // Sets the starting elevation from the current scroll position, and the following call
        // keeps it updated as the scroll view moves.
        toolbar.showElevationIfNotScrolledToTop()
        scroll_view.showToolbarElevationOnScroll(toolbar)

        setSystemUI(SystemUiDisplayOptions.WHITE_STATUSBAR_LIGHT_TRANSPARENT_NAV)
        setNavigationBarColor(R.color.white_fifty_percent_alpha, screen_container)
    }

    override fun onPause() {
        super.onPause()
        discover_workouts.clearCache()
    }

    override fun onResume() {
        super.onResume()
        firebaseAnalyticsInteractor.trackScreen(AnalyticsScreen.MY_PLAN)

        // Cards and widgets are refreshed on every resume, so changes made on other screens show up
        // on return.
        habit_plan_card.refresh()
        discover_workouts.refresh()
        nutrition_plan_card.refreshCardVisibility()
    }

    companion object
}
