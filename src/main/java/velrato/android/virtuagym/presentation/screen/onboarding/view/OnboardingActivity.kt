/*
 * Hosts a ViewPager2 of BreadCrumbFragment intake pages whose classes come from
 * getIntakeFragmentClasses. Swiping is off, so pages change only through button handlers and the
 * pages' listener callbacks. onCreate must run injection first, then fill fragmentClasses, then
 * attach the adapter and set presenter.view, because later steps read the page count through the
 * presenter. The presenter supplies the navigator, the analytics tracker and the start timestamp.
 * Finishing the last page starts LoadingIntakeActivity in a fresh task, and having no pages opens
 * home at once.
 */
package velrato.android.virtuagym.presentation.screen.onboarding.view

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.Space

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

import velrato.android.common.data.analytics.AnalyticsEvent
import velrato.android.common.data.analytics.AnalyticsParameterBuilder
import velrato.android.common.data.analytics.AnalyticsParameterEvent
import velrato.android.common.data.analytics.AnalyticsScreen
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.branding.AccentColor
import velrato.android.common.extensions.click
import velrato.android.common.extensions.disable
import velrato.android.common.extensions.gone
import velrato.android.common.extensions.setupSpacing
import velrato.android.common.extensions.showSkip
import velrato.android.common.extensions.visible
import velrato.android.common.presentation.base.BaseActivity
import velrato.android.common.presentation.screen.breadcrumbfragment.BreadCrumbFragment
import velrato.android.common.presentation.widget.button.BrandAwareRaisedButton
import velrato.android.common.presentation.widget.button.BrandAwareRoundedButton
import velrato.android.common.presentation.widget.dialog.DialogFactory
import velrato.android.common.presentation.widget.dialog.base.OkCancelDialog
import velrato.android.logging.Logger
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.domain.extensions.findCurrentPageFragment
import velrato.android.virtuagym.presentation.screen.onboarding.loading.view.LoadingIntakeActivity
import velrato.android.virtuagym.presentation.screen.onboarding.presenter.OnboardingPresenter
import velrato.android.virtuagym.presentation.widget.progressindicator.BrandAwareStepsProgressIndicator
import velrato.android.virtuagym.pro.sportgooi.R

import javax.inject.Inject

/**
 * Subclasses override injectDependencies and getIntakeFragmentClasses. The base list is empty, so
 * this class used alone opens home and finishes in onCreate.
 */
@SuppressLint("Registered")
open class OnboardingActivity : BaseActivity(), OnboardingPresenter.View {

    /**
     * The pages report navigation here. A separate object, because BreadCrumbFragment.Listener's
     * onNavigateUp() clashes with Activity.onNavigateUp(): Boolean.
     */
    private val breadCrumbListener = object : BreadCrumbFragment.Listener {
        override fun onNavigateBack() = this@OnboardingActivity.onNavigateBack()

        override fun onNavigateUp() = this@OnboardingActivity.onBreadCrumbNavigateUp()
    }


    @Inject
    lateinit var dialogFactory: DialogFactory

    @Inject
    lateinit var presenter: OnboardingPresenter

    @Inject
    lateinit var accentColor: AccentColor

    private lateinit var pagerAdapter: PagerAdapter

    /**
     * Filled once in onCreate. Each index is a pager position, and the size drives the page count,
     * the progress steps and the completion check.
     */
    private val fragmentClasses: MutableList<Class<out BreadCrumbFragment>> = mutableListOf()

    open fun getIntakeFragmentClasses(): List<Class<out BreadCrumbFragment>> {
        return emptyList()
    }

    open fun injectDependencies() {
        Injector.getActivityComponent(this).injectOnboardingActivity(this)
    }

    /**
     * No dialog appears here: the primary button is restyled through showSkip with the accent
     * colour.
     */
    override fun showSkipDialog() {
        findViewById<BrandAwareRaisedButton>(R.id.primary_button).showSkip(accentColor.colorValue)
    }

    /**
     * Called when the current page reports its breadcrumb disabled, and it disables the primary
     * button.
     */
    override fun showError() {
        findViewById<BrandAwareRaisedButton>(R.id.primary_button).disable()
    }

    /**
     * Despite its name, this shows the skip-onboarding prompt. Confirming tracks the exit, lets
     * the current page run onLoadData and opens home; cancelling only dismisses the dialog.
     */
    override fun showPageOne() {
        val dialog = dialogFactory.getPromptDialogWithTitleAndMessage(
            R.string.skip_onboarding,
            getString(R.string.onboarding_not_finished),
            R.string.skip
        )
        dialog.setListener(object : OkCancelDialog.Listener {
            override fun onOkClicked(dialog: Dialog?) {
                dialog?.dismiss()
                presenter.analyticsInteractor.trackAction(AnalyticsEvent.ACTION_INTAKE_EXIT)
                presenter.view.getBreadCrumbFragment()?.onLoadData()
                presenter.navigator.openHome()
            }

            override fun onCancelClicked(dialog: Dialog?) {
                dialog?.dismiss()
            }
        })
        dialog.show()
    }

    /**
     * Hides the step indicator; onCreate calls this when there is a single page.
     */
    override fun showLoading() {
        findViewById<BrandAwareStepsProgressIndicator>(R.id.progress).gone()
    }

    /**
     * Returns the current pager page as looked up in the fragment manager, or null when no
     * fragment is found for it.
     */
    override fun getBreadCrumbFragment(): BreadCrumbFragment? {
        return findViewById<ViewPager2>(R.id.view_pager).findCurrentPageFragment(supportFragmentManager) as BreadCrumbFragment?
    }

    override fun showNextScreen() {
        // Example: on the last of three pages currentItem is 2, so nextItem is 3. An
        // IndexOutOfBoundsException from the pager is logged instead of crashing.
        val nextItem = findViewById<ViewPager2>(R.id.view_pager).currentItem + 1
        try {
            findViewById<ViewPager2>(R.id.view_pager).setCurrentItem(nextItem, true)
        } catch (e: IndexOutOfBoundsException) {
            Logger.recordThrowable(e)
        }
    }

    override fun showPreviousScreen() {
        // Despite its name, this holds the previous index; on the first page it is -1.
        val nextItem = findViewById<ViewPager2>(R.id.view_pager).currentItem - 1
        try {
            findViewById<ViewPager2>(R.id.view_pager).setCurrentItem(nextItem, true)
        } catch (e: IndexOutOfBoundsException) {
            Logger.recordThrowable(e)
        }
    }

    override fun resetState() {
        findViewById<ImageView>(R.id.back_button).gone()
    }

    override fun isOnboardingComplete(): Boolean {
        // True when the current page is the last one, not past it: with seven pages and
        // currentItem 6, position is 7, and 7 >= 7.
        val position = findViewById<ViewPager2>(R.id.view_pager).currentItem + 1
        return position >= fragmentClasses.size
    }

    override fun getAnalyticsScreen(): AnalyticsScreen? = getBreadCrumbFragment()?.getAnalyticsScreen()

    /**
     * Called when a page reports onNavigateBack, yet it moves forward. On the last page it
     * finishes the flow; otherwise it advances and shows the back button.
     */
    fun onNavigateBack() {
        if (presenter.view.isOnboardingComplete()) {
            presenter.navigator.apply {
                Intent(activity, LoadingIntakeActivity::class.java).apply {
                    // NEW_TASK together with CLEAR_TASK makes the loading screen the only activity
                    // in its task.
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    activity.startActivity(this)
                }
            }
            presenter.view.finish()
            // Counts seconds since the presenter.timestamp stored in onCreate. A flow started at
            // 1000 and completed at 1090 reports "90".
            val totalTime = Timestamp.now().timeInSeconds - presenter.timestamp
            val params = AnalyticsParameterBuilder()
            params.addParameter(AnalyticsParameterEvent.DURATION, totalTime.toString())
            presenter.analyticsInteractor.trackActionWithParameters(AnalyticsEvent.ACTION_INTAKE_COMPLETE, params)
        } else {
            presenter.view.showNextScreen()
            presenter.view.showProgress()
        }
    }

    fun onBreadCrumbNavigateUp() {
        // Expects a current page to exist. If its breadcrumb is enabled, the primary button is
        // restyled; otherwise the button is disabled.
        if (presenter.view.getBreadCrumbFragment()!!.isBreadCrumbEnabled()) {
            presenter.view.showSkipDialog()
        } else {
            presenter.view.showError()
        }
    }

    override fun showProgress() {
        findViewById<ImageView>(R.id.back_button).visible()
    }

    /**
     * super is not called, so system back does not close the activity by itself. The presenter
     * decides, just as it does for the on-screen back button.
     */
    override fun onBackPressed() {
        presenter.updateScreen()
    }

    override fun onAttachFragment(fragment: Fragment) {
        super.onAttachFragment(fragment)
        // Pages restored by the pager skip createFragment, so they receive the listener here.
        (fragment as? BreadCrumbFragment)?.listener = breadCrumbListener
    }

    inner class PagerAdapter : FragmentStateAdapter(this@OnboardingActivity) {
        override fun createFragment(position: Int): Fragment {
            // Created by reflection, so every page class needs a public no-argument constructor.
            val fragment: BreadCrumbFragment = fragmentClasses[position].newInstance()
            fragment.listener = breadCrumbListener
            return fragment
        }

        override fun getItemCount(): Int {
            return fragmentClasses.size
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_onboarding)

        // Must come before getIntakeFragmentClasses, because subclasses read injected fields while
        // building the list.
        injectDependencies()

        getIntakeFragmentClasses().forEach { fragmentClasses.add(it) }

        // The adapter is attached only after fragmentClasses is filled, so getItemCount already
        // returns the final size.
        pagerAdapter = PagerAdapter()
        findViewById<ViewPager2>(R.id.view_pager).apply {
            adapter = pagerAdapter
            // With swiping off, only showNextScreen and showPreviousScreen change pages.
            isUserInputEnabled = false
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(i: Int) {
                    super.onPageSelected(i)
                    this@OnboardingActivity.findViewById<BrandAwareStepsProgressIndicator>(R.id.progress).setProgress(i)
                }
            })
        }
        findViewById<BrandAwareStepsProgressIndicator>(R.id.progress).setAmountOfSteps(fragmentClasses.size)
        // When the current page's breadcrumb is enabled, the button is restyled and the page runs
        // setUpContent; otherwise the button is disabled.
        findViewById<BrandAwareRaisedButton>(R.id.primary_button).click {
            val fragment = presenter.view.getBreadCrumbFragment()!!
            if (fragment.isBreadCrumbEnabled()) {
                presenter.view.showSkipDialog()
                fragment.setUpContent()
            } else {
                presenter.view.showError()
            }
        }
        findViewById<BrandAwareRoundedButton>(R.id.secondary_button).click {
            presenter.view.getBreadCrumbFragment()?.onContentShown()
        }
        // The on-screen back button goes through the same presenter call as system back.
        findViewById<ImageView>(R.id.back_button).click {
            presenter.updateScreen()
        }
        findViewById<Space>(R.id.empty_spacing).setupSpacing()

        setSystemUI(BaseActivity.SystemUiDisplayOptions.WHITE_STATUSBAR_REGULAR_NAV)

        // Set here because the presenter.view calls below depend on it, and so does the presenter
        // when it uses the view.
        presenter.view = this
        // With no pages the flow opens home and finishes; with one page the step indicator is
        // hidden. The start event below is still tracked in both cases.
        if (getPageCount() == 0) {
            presenter.navigator.openHome()
            presenter.view.finish()
        } else {
            if (presenter.view.getPageCount() == 1) {
                presenter.view.showLoading()
            }
        }

        presenter.timestamp = Timestamp.now().timeInSeconds
        val params = AnalyticsParameterBuilder()
        // VIEW_MODE carries the page count as a string, for example "7".
        params.addParameter(AnalyticsParameterEvent.VIEW_MODE, presenter.view.getPageCount().toString())
        presenter.analyticsInteractor.trackActionWithParameters(AnalyticsEvent.ACTION_INTAKE_START, params)
    }

    override fun onPause() {
        super.onPause()
        // An empty screen name is sent when there is no current page or the page has no analytics
        // screen.
        val screen = presenter.view.getAnalyticsScreen()?.screenName ?: ""
        val params = AnalyticsParameterBuilder()
        params.addParameter(AnalyticsParameterEvent.SCREEN_NAME, screen)
        presenter.analyticsInteractor.trackActionWithParameters(AnalyticsEvent.ACTION_INTAKE_PAUSE, params)
    }

    override fun getPageCount(): Int {
        return fragmentClasses.size
    }

    override fun getCurrentPage(): Int {
        return findViewById<ViewPager2>(R.id.view_pager).currentItem
    }
}
