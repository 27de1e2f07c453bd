/*
 * Lets the user pick a training difficulty on a StepSlider during onboarding and saves the choice.
 * onViewCreated injects dependencies, inflates the layout, seeds the slider from the user's stored
 * intake difficulty and then wires a change listener to updateLevelView. updateLevelView moves a
 * pointer over the selected level and shows that level's title and description. setUpContent reads
 * the slider, writes the chosen level's id to prefs under "intake_selected_level" and asks the
 * listener to navigate back.
 */
package velrato.android.virtuagym.presentation.screen.onboarding.level.view

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.Space
import android.widget.TextView

import velrato.android.common.VelratoAppBase
import velrato.android.common.data.analytics.AnalyticsScreen
import velrato.android.common.data.analytics.FirebaseAnalyticsInteractor
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.model.difficulty.Difficulty
import velrato.android.common.presentation.screen.breadcrumbfragment.BreadCrumbFragment
import velrato.android.common.presentation.widget.text.BrandAwareTextView
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.pro.sportgooi.R

import javax.inject.Inject

class LevelIntakeFragment : BreadCrumbFragment() {

    @Inject
    lateinit var userDetails: UserDetails

    @Inject
    lateinit var firebaseAnalyticsInteractor: FirebaseAnalyticsInteractor

    companion object {
        const val DEFAULT_LEVEL_INDEX = 0
    }

    override fun getAnalyticsScreen(): AnalyticsScreen {
        return AnalyticsScreen.INTAKE_LEVEL
    }

    override fun onLoadData() {

    }

    override fun setUpContent() {
        // The slider value is truncated to Int and used as an index into Difficulty.values(), so
        // the slider range must stay within that array.
        val selectedLevel =
            Difficulty.values()[requireView().findViewById<StepSlider>(R.id.level_slider).value.toInt()]

        VelratoAppBase.prefs.putInt("intake_selected_level", selectedLevel.id)

        // With no listener attached, the level is still saved but no navigation happens.
        listener?.onNavigateBack()
    }

    override fun onResume() {
        super.onResume()
        firebaseAnalyticsInteractor.trackScreen(AnalyticsScreen.INTAKE_LEVEL)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        Injector.getFragmentComponent(this).injectLevelIntakeFragment(this)

        setTitle(R.string.intake_level_title)

        val rootView: View = View.inflate(context, R.layout.fragment_intake_level, null)
        setContentView(rootView)

        // A user with no stored intake difficulty starts at BEGINNER.
        val initialLevel = userDetails.intakeDifficulty ?: Difficulty.BEGINNER
        requireView().findViewById<StepSlider>(R.id.level_slider).apply {
            value = initialLevel.id.toFloat()
        }
        // Called directly because the change listener is only attached afterwards, so setting the
        // initial value does not reach it.
        updateLevelView(initialLevel.id)

        requireView().findViewById<StepSlider>(R.id.level_slider)
            .addOnChangeListener { _, value, _ -> updateLevelView(value.toInt()) }
    }

    fun updateLevelView(newValue: Int) {
        val selectedLevel = Difficulty.values()[newValue]

        // Weights for value 0: right 4, left 0, so the pointer sits at the far left; for value 4:
        // right 0, left 4, so it sits at the far right.
        var positionAmount = newValue + 1

        // The weights of the spaces on both sides move the pointer above the selected level
        requireView().findViewById<Space>(R.id.pointer_space_right).layoutParams =
            LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, (5 - positionAmount).toFloat())
        requireView().findViewById<Space>(R.id.pointer_space_left).layoutParams =
            LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, (positionAmount - 1).toFloat())

        requireView().findViewById<BrandAwareTextView>(R.id.level_title).setText(selectedLevel.titleResId)
        requireView().findViewById<TextView>(R.id.level_description).setText(selectedLevel.descriptionResId)
    }

}
