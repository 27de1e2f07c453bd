package velrato.android.common.presentation.screen.breadcrumbfragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import velrato.android.common.data.analytics.AnalyticsScreen
import velrato.android.common.extensions.UIExtensionsUtils
import velrato.android.virtuagym.pro.sportgooi.R

/**
 * A fragment with a default layout consisting of a title, a subtitle and a content area
 * inside a scroll view.
 */
abstract class BreadCrumbFragment : Fragment() {

    interface Listener {

        fun onNavigateBack()

        fun onNavigateUp()
    }

    /**
     * Tracks the span between onResume and onPause so callers can check it without querying the
     * lifecycle.
     */
    private var resumed: Boolean = false
    // The JVM accessors of isResumedState and listener are renamed so that subclasses can implement
    // a presenter View's isResumedState()/getListener() functions with them (MyCoachBreadCrumbFragment).
    var isResumedState: Boolean
        @JvmName("isResumedStateFlag")
        get() = resumed
        private set(stateResumed) {
            resumed = stateResumed
        }

    @get:JvmName("getListenerValue")
    var listener: Listener? = null

    // Methods from Fragment
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_bread_crumb, container, false)
    }

    abstract fun getAnalyticsScreen(): AnalyticsScreen

    override fun onPause() {
        super.onPause()
        // Cleared after super.onPause so the flag reads false for all code that runs once the
        // pause is done.
        isResumedState = false
    }

    override fun onResume() {
        super.onResume()
        isResumedState = true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Works only after the layout above is inflated; requireView throws if called before
        // onCreateView returns a view.
        val scrollView = requireView().findViewById<View>(R.id.scroll_view)
        UIExtensionsUtils.setUpScrollView(scrollView)

    }

    // Methods for child classes
    abstract fun setUpContent()

    abstract fun onLoadData()

    // Miscellaneous Child methods
    open fun onContentShown() {}

    /**
     * Subclasses override this to opt out; the base always returns true.
     */
    open fun isBreadCrumbEnabled(): Boolean = true

    /**
     * Called by the onboarding host when its primary button is pressed; pages that act on it
     * override this.
     */
    open fun onGoToNextPage() {}

    // Common Methods
    fun setSubtitle(@StringRes subtitleId: Int) {
        // Must be called only while the view exists, since requireView throws otherwise. The
        // subtitle view starts hidden in the layout and is made visible once text is set.
        val title = resources.getString(subtitleId)
        requireView().findViewById<TextView>(R.id.page_subtitle).text = title

        val subtitle = requireView().findViewById<View>(R.id.page_subtitle)
        UIExtensionsUtils.visible(subtitle)
    }

    fun setContentView(view: View) {
        // Existing children are cleared first so repeated calls replace the content instead of
        // stacking views.
        requireView().findViewById<FrameLayout>(androidx.mediarouter.R.id.content).removeAllViews()
        requireView().findViewById<FrameLayout>(androidx.mediarouter.R.id.content).addView(view)
    }

    fun setTitle(@StringRes titleId: Int) {
        val title = resources.getString(titleId)
        requireView().findViewById<TextView>(R.id.page_title).text = title

        val subtitle = requireView().findViewById<View>(R.id.page_title)
        UIExtensionsUtils.visible(subtitle)
    }
}
