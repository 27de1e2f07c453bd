/*
 * Shows a club's class schedule as a web page inside a bottom-navigation tab or a standalone
 * screen, and lets the user jump to a chosen week. onCreateView builds or restores a relative
 * classes link, and getUrl adds the chosen week segment and an optional event type to it before
 * the autologin generator turns it into the URL to load. The date picker in the menu rewrites that
 * week segment and reloads. The tab callbacks switch isActive, which decides whether screen views
 * are sent to analytics. Back-stack events from the shared bus and the toolbar's up button both
 * step the web view back.
 */
package velrato.android.virtuagym.presentation.screen.schedule.webview

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView

import androidx.appcompat.app.AppCompatActivity

import velrato.android.common.VelratoAppBase
import velrato.android.common.data.analytics.AnalyticsScreen
import velrato.android.common.data.analytics.FirebaseAnalyticsInteractor
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.url.AutologinUrlGenerator
import velrato.android.common.extensions.showUnder
import velrato.android.common.extensions.subscribeToSubject
import velrato.android.common.presentation.screen.webpage.view.WebViewFragment
import velrato.android.common.presentation.widget.toolbar.BrandAwareToolbar
import velrato.android.logging.Logger
import velrato.android.ui.activity.presentation.widget.monthcalendar.MonthCalendarBottomSheetFragment
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.presentation.screen.club.finder.view.backstackhandler.FragmentBackStackHandlerBus
import velrato.android.virtuagym.presentation.widget.bottomnavigation.model.BottomNavigationItem
import velrato.android.virtuagym.pro.sportgooi.R

import java.text.SimpleDateFormat
import java.util.Locale

import javax.inject.Inject

import rx.subscriptions.CompositeSubscription

class ClubWebSchedule() : WebViewFragment(), BottomNavigationItem.BottomNavItemView {

    @Inject lateinit var fragmentBackStackHandlerBus: FragmentBackStackHandlerBus
    @Inject lateinit var analyticsInteractor: FirebaseAnalyticsInteractor
    @Inject lateinit var userDetails: UserDetails
    @Inject lateinit var autologinUrlGenerator: AutologinUrlGenerator

    /**
     * Relative path and query for the schedule, such as
     * "/classes?in_app=1&pref_club=42&single_club=1"; it is set in onCreateView, so getUrl returns
     * "" if called earlier.
     */
    private var classesLink: String? = null
    /**
     * A value of 0 means no club was given, and onCreateView then falls back to the user's club.
     */
    var clubId = DEFAULT_ID.toLong()
    /**
     * Path segment of the form "/week/yyyy-MM-dd", set by a host before the view is created or by
     * the date picker.
     */
    var specificDate: String? = null
    /**
     * The last date picked, used to open the picker on that date again.
     */
    private var selectedDate: Timestamp? = null
    var eventType: String? = null
    private lateinit var toolbar: BrandAwareToolbar
    var domain: String? = null
    var showUpNavigation = false
    var useBigTitle = false
    /**
     * True only while this tab is the visible one; it gates analytics in trackScreen.
     */
    private var isActive = false
    var isStaffSchedule = false
    private val subscriptions: CompositeSubscription = CompositeSubscription()

    init {
        enableRefreshActionbar()
    }

    companion object {
        private const val DEFAULT_ID = 0
    }

    override fun getLayoutResId(): Int = R.layout.schedule_webview

    override fun getUrl(): String {
        // With a link "/classes?in_app=1", a date "/week/D" and an event type "5", the result is
        // "/classes/week/D?in_app=1&event_type=5" before autologin wrapping.
        if (!classesLink.isNullOrEmpty()) {
            var link = classesLink!!
            if (!specificDate.isNullOrEmpty()) {
                // The week segment must go into the path, so it is put before the first '?' rather
                // than appended after the query.
                val queryPosition = link.indexOf('?')
                link = if (queryPosition != -1) {
                    val endPath = link.substring(0, queryPosition)
                    "${endPath}${specificDate}${link.substring(queryPosition)}"
                } else {
                    "${link}${specificDate}"
                }
            }

            if (!TextUtils.isEmpty(eventType)) {
                // Appended with '&', so it joins the query that the link already carries.
                link += "&event_type=%s".format(eventType)
            }

            return autologinUrlGenerator.buildAutologinUrl(link)
        } else {
            // Logs the user's primary club from prefs, not this fragment's clubId, and falls
            // through to return an empty URL.
            Logger.logMessage("Empty classes link for club : ${VelratoAppBase.prefs.getPrimaryClubId()}")
        }
        return ""
    }

    override fun hide() {
        // Marks the tab inactive and reloads the page, so that returning to it shows current data.
        isActive = false
        webView.reload()
    }

    override fun refreshActionBar() {
        // Called when the tab is shown; it takes over the shared activity action bar with this
        // fragment's toolbar.
        isActive = true
        setupToolbar()
        trackScreen()
    }

    override fun clearBadge() {
        isActive = false
    }

    override fun setInAnimation(inAnimation: Int) {
    }

    override fun setOutAnimation(outAnimation: Int) {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Injector.getFragmentComponent(this).injectClubWebSchedule(this)

        // Each back-stack pop on the shared bus moves the web view one page back; the subscription
        // is held until onDestroy.
        subscriptions.add(subscribeToSubject(FragmentBackStackHandlerBus.onBackStackPopped) {
            webView.goBack()
        })
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Uses the toolbar assigned in onViewCreated, so the view must exist before the menu is
        // created.
        toolbar.inflateMenu(R.menu.menu_club_events)

        if (useBigTitle) {
            toolbar.setTitleTextAppearance(activity, R.style.Widget_Virtuagym_Toolbar_Title_Big)
        }

        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The restore path takes every saved value, including clubId, and skips the user-club
        // fallback.
        if (savedInstanceState != null) {
            classesLink = savedInstanceState.getString("extra_classes_link")
            specificDate = savedInstanceState.getString("extra_specific_date")
            selectedDate = savedInstanceState.getSerializable("extra_selected_date") as Timestamp?
            eventType = savedInstanceState.getString("extra_event_type")
            clubId = savedInstanceState.getLong("extra_club_id")
            domain = savedInstanceState.getString("extra_domain")
        } else {
            if (clubId == DEFAULT_ID.toLong()) {
                clubId = userDetails.clubId
            }

            // Built only on first creation; specificDate and eventType set by a host before this
            // point are kept and joined in getUrl.
            classesLink = "/classes?in_app=1&pref_club=$clubId&single_club=1"
        }

        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the bus subscription so a popped back stack no longer touches this fragment's
        // web view.
        subscriptions.unsubscribe()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.datepicker) {
            val anchor = webView
            // Opens on the last picked date, or on today when none was picked yet.
            MonthCalendarBottomSheetFragment.newInstanceAsDatePicker(selectedDate ?: Timestamp.now()) {
                // Locale.ROOT keeps the date text independent of the device locale so the server
                // path stays the same.
                specificDate = "/week/${SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(it.toDate())}"
                selectedDate = it

                // Rebuilds the full URL so the new week is joined with the link and event type.
                loadUrl(getUrl())
            }.showUnder(anchor)

            return true
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, but trackScreen sends nothing unless the tab is active.
        trackScreen()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        outState.putString("extra_classes_link", classesLink)
        outState.putString("extra_specific_date", specificDate)
        // These keys must match those read back in onCreateView.
        outState.putSerializable("extra_selected_date", selectedDate)
        outState.putString("extra_event_type", eventType)
        outState.putString("extra_domain", domain)
        outState.putLong("extra_club_id", clubId)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Must be assigned before setupToolbar or onCreateOptionsMenu touch the lateinit toolbar.
        toolbar = view.findViewById(R.id.toolbar)

        setupToolbar()
    }

    override fun onPageFinished(view: WebView, url: String) {
        // On class pages, read the class_name input field through the JavaScript interface.
        if (url.contains("classes/class")) {
            view.loadUrl("javascript:window.INTERFACE.getClassName(document.getElementById" +
                    "('class_name').getAttribute('value'));")
        }
    }

    override fun setActionBarTitle(title: String) {
        (activity as AppCompatActivity).supportActionBar?.title = title
    }

    private fun setupToolbar() {
        (activity as AppCompatActivity).setSupportActionBar(toolbar)

        val actionBar = (activity as AppCompatActivity).supportActionBar
        // The staff schedule gets its own title.
        if (isStaffSchedule) {
            actionBar?.setTitle(R.string.staff_schedule)
        } else {
            actionBar?.setTitle(R.string.schedule)
        }
        if (showUpNavigation) {
            actionBar?.setHomeButtonEnabled(true)
            actionBar?.setDisplayHomeAsUpEnabled(true)
            actionBar?.setDisplayShowHomeEnabled(true)
            // With up navigation, the toolbar arrow steps the web view back.
            toolbar.setNavigationOnClickListener {
                webView.goBack()
            }
        }
        // Makes the host call onCreateOptionsMenu so the date picker item appears.
        setHasOptionsMenu(true)
    }

    private fun trackScreen() {
        // Staff schedules are left to the hosting activity to track; normal schedules are tracked
        // only while their tab is active.
        if (!isStaffSchedule && isActive) {
            analyticsInteractor.trackScreen(AnalyticsScreen.SCHEDULE_WEB)
        }
    }
}
