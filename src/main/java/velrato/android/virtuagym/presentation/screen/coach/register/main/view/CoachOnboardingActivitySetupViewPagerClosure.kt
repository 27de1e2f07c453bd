/*
 * Forwards ViewPager page changes to the activity's presenter and view: while scrolling it records
 * the explainer index and, past page 0, zeroes every progress dot; when a page is selected it
 * hides the keyboard on page 0, updates the step count and step index, then shows the error or
 * loading state.
 */
package velrato.android.virtuagym.presentation.screen.coach.register.main.view

import androidx.viewpager.widget.ViewPager

class CoachOnboardingActivitySetupViewPagerClosure(
    val activity: CoachOnboardingActivity
) : ViewPager.OnPageChangeListener {

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        with(activity.presenter) {
            this.explainerIndex = position

            // hide progress between pages
            if (position != 0) {
                for (dot in 0 until view.getExplainerCount()) {
                    view.setProgress(dot, 0f)
                }
            }
        }
    }

    override fun onPageSelected(position: Int) {
        with(activity.presenter) {
            if (position == 0) {
                view.hideKeyboard()
            }
            // stepCount still holds the previous page here, so this runs only on the move from
            // page 0 to page 1.
            if (position == 1 && stepCount == 0) {
                view.showClubInfoStep()
            }
            stepCount = position
            view.setStepIndex(position)

            if (position != view.getStepIndex()) {
                view.showError()
            } else {
                view.showLoading()
            }
        }
    }

    override fun onPageScrollStateChanged(state: Int) {
        // Unused
    }
}
