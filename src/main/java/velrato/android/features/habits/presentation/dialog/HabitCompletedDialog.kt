/*
 * Shows a rounded dialog that congratulates the user on reached habit goals, with one pager page
 * per given state. onViewCreated maps each HabitCompletedDialogState to a
 * HabitCompletedDialogModel and hands the models to HabitCompletedDialogPagerAdapter. It shows the
 * circle indicator only when there is more than one page, resizes the dialog and schedules
 * confetti for 200 ms later. The OK button passes the underlying dialog to the caller's listener.
 */
package velrato.android.features.habits.presentation.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager.widget.ViewPager
import velrato.android.common.extensions.RxJavaExtensionsUtils
import velrato.android.common.extensions.gone
import velrato.android.common.extensions.visible
import velrato.android.common.injection.CommonInjector
import velrato.android.common.presentation.dialog.RoundedCornerDialogFragment
import velrato.android.common.presentation.widget.button.BrandAwareFlatButton
import velrato.android.common.presentation.widget.circlepageindicator.CirclePageIndicator
import velrato.android.common.presentation.widget.confetti.ConfettiView
import velrato.android.common.presentation.widget.dialog.base.OkDialog
import velrato.android.common.presentation.widget.resizableviewpager.ResizableViewPager
import velrato.android.features.habits.injection.component.HabitViewComponent
import velrato.android.virtuagym.pro.sportgooi.R
import java.util.ArrayList

class HabitCompletedDialog(
        val okClickedListener: OkDialog.OkClickedListener,
        val habitCompletedDialogStateList: List<HabitCompletedDialogState>
) : RoundedCornerDialogFragment() {

    /**
     * Set in onViewCreated; because it is lateinit, reading it before then throws.
     */
    lateinit var habitCompletedDialogPagerAdapter: HabitCompletedDialogPagerAdapter
    /**
     * Assigned only inside the delayed callback, and only if the fragment is still attached to an
     * activity when the callback runs.
     */
    lateinit var confettiView: ConfettiView

    companion object {
        val REQUEST_CODE = 0
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? = inflater.inflate(R.layout.dialog_habit_goal_confirmation, container, false)

    public override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<BrandAwareFlatButton>(R.id.ok_button).setOnClickListener {
            // Nothing here dismisses the dialog; the listener gets the underlying Dialog and
            // decides what to do with it.
            okClickedListener.onOkClicked(dialog)
        }

        val pages: MutableList<HabitCompletedDialogModel> = ArrayList()
        habitCompletedDialogStateList.forEach { habitCompletedDialogState ->
            pages.add(HabitCompletedDialogModel(habitCompletedDialogState))
        }

        // childFragmentManager is used because the page fragments are nested inside this dialog
        // fragment.
        habitCompletedDialogPagerAdapter = HabitCompletedDialogPagerAdapter(
                childFragmentManager,
                pages
        )
        view.findViewById<ResizableViewPager>(R.id.view_pager).adapter = habitCompletedDialogPagerAdapter

        // Hide or show the pager indicator.
        if (pages.size > 1) {
            // The indicator is bound to the same pager and starts on the first page. For example,
            // two states give two pages and a visible indicator, while one state gives a single
            // page and the indicator is hidden.
            view.findViewById<CirclePageIndicator>(R.id.indicator).setViewPager(view.findViewById<ViewPager>(R.id.view_pager))
            view.findViewById<CirclePageIndicator>(R.id.indicator).currentItem = 0
            view.findViewById<CirclePageIndicator>(R.id.indicator).strokeColor = resources.getColor(R.color.fg_text_primary)
            view.findViewById<CirclePageIndicator>(R.id.indicator).fillColor = resources.getColor(R.color.fg_text_primary)
            view.findViewById<CirclePageIndicator>(R.id.indicator).visible()
        } else {
            view.findViewById<CirclePageIndicator>(R.id.indicator).gone()
        }

        resizeDialog(view.findViewById(R.id.habit_dialog), 90)
        // Start the confetti shortly after the dialog is shown.
        RxJavaExtensionsUtils.runDelayed({
            // activity is null if the fragment was detached during the delay, and in that case no
            // confetti is added.
            activity?.let { fragmentActivity ->
                confettiView = ConfettiView(fragmentActivity.applicationContext, null)
                // Uses the container's height as laid out when the delayed call runs, so the
                // confetti covers the dialog after it has been resized.
                confettiView.layoutParams = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, view.findViewById<ConstraintLayout>(R.id.habit_dialog).height)
                // Index 0 puts the confetti first among the children, so it is drawn beneath the
                // dialog content.
                view.findViewById<ConstraintLayout>(R.id.habit_dialog).addView(confettiView, 0)
                confettiView.startConfetti(null)
            }
        }, 200)

        (CommonInjector.factory.createForView(HabitViewComponent::class, view) as HabitViewComponent).injectHabitCompletedDialog(this)
        // Injection runs before the superclass call, so the injected fields are already set when
        // the base onViewCreated runs.
        super.onViewCreated(view, savedInstanceState)
    }
}
