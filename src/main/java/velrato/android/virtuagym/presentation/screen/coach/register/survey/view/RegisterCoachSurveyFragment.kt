/*
 * Shows the coach survey and wires its buttons to RegisterCoachSurveyPresenter, which holds every
 * answer. onViewCreated injects the presenter, pads the scroll view, and attaches listeners to the
 * four client-amount buttons, the yes/no physical-location pair and six goal buttons. It then
 * hands itself to the presenter as its view. Each listener writes one answer into the presenter
 * and calls updateRegisterButton, and the View getters read those answers back from the presenter,
 * so the fragment keeps no answer state of its own.
 */
package velrato.android.virtuagym.presentation.screen.coach.register.survey.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import velrato.android.common.extensions.disable
import velrato.android.common.extensions.enable
import velrato.android.common.extensions.getBottomPadding
import velrato.android.common.extensions.inflate
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.presentation.screen.coach.register.survey.model.CoachSurveyAmountOfClientsOption
import velrato.android.virtuagym.presentation.screen.coach.register.survey.model.CoachSurveyGoalOption
import velrato.android.virtuagym.presentation.screen.coach.register.survey.presenter.RegisterCoachSurveyPresenter
import velrato.android.virtuagym.presentation.widget.outlinedimagebutton.SelectableOutlinedImageButton
import velrato.android.virtuagym.pro.sportgooi.R
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_register_coach_survey.*
import listeners.RegisterButtonClickListener

class RegisterCoachSurveyFragment : Fragment(), RegisterCoachSurveyPresenter.View {

    companion object {
        fun newInstance(): RegisterCoachSurveyFragment = RegisterCoachSurveyFragment()
    }

    @Inject
    lateinit var presenter: RegisterCoachSurveyPresenter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Without a container no view is created, so onViewCreated and all of its button wiring
        // are skipped.
        if (container == null) {
            return null
        }

        return container.inflate(R.layout.fragment_register_coach_survey)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Injection must come first, because every listener below and the block at the end use
        // presenter.
        Injector.getFragmentComponent(this).injectRegisterCoachSurveyFragment(this)

        // Replaces only the scroll view's bottom padding with the context's value and keeps its
        // other paddings.
        context?.let {
            scroll_view.setPadding(
                scroll_view.paddingLeft,
                scroll_view.paddingTop,
                scroll_view.paddingRight,
                it.getBottomPadding()
            )
        }

        setupAmountButton(
            client_size_0_till_3_button,
            CoachSurveyAmountOfClientsOption.CLIENTS_0_TILL_3
        )
        setupAmountButton(
            client_size_4_till_10_button,
            CoachSurveyAmountOfClientsOption.CLIENTS_4_TILL_10
        )
        setupAmountButton(
            client_size_11_till_20_button,
            CoachSurveyAmountOfClientsOption.CLIENTS_11_TILL_20
        )
        setupAmountButton(
            client_size_20_or_more_button,
            CoachSurveyAmountOfClientsOption.CLIENTS_MORE_THAN_20
        )

        // Both location listeners ignore the checked flag: tapping yes stores true, and
        // setPhysicalLocation checks yes and unchecks no, so exactly one of the pair ends up
        // checked; the no button mirrors this with false.
        physical_location_yes_button.setOnCheckedChangeListener(object : SelectableOutlinedImageButton.OnCheckChangedListener {
            override fun onCheckChanged(checked: Boolean) {
                with(presenter) {
                    hasPhysicalLocation = true
                    this.view.setPhysicalLocation(true)
                    updateRegisterButton()
                }
            }
        })
        physical_location_no_button.setOnCheckedChangeListener(object : SelectableOutlinedImageButton.OnCheckChangedListener {
            override fun onCheckChanged(checked: Boolean) {
                with(presenter) {
                    hasPhysicalLocation = false
                    this.view.setPhysicalLocation(false)
                    updateRegisterButton()
                }
            }
        })

        setupGoalButton(exercise_coaching_button, CoachSurveyGoalOption.EXERCISE_COACHING)
        setupGoalButton(nutrition_coaching_button, CoachSurveyGoalOption.NUTRITION_COACHING)
        setupGoalButton(progress_tracking_button, CoachSurveyGoalOption.PROGRESS_TRACKING)
        setupGoalButton(client_communication_button, CoachSurveyGoalOption.CLIENT_COMMUNICATION)
        setupGoalButton(scheduling_button, CoachSurveyGoalOption.SCHEDULING)
        setupGoalButton(payments_button, CoachSurveyGoalOption.PAYMENTS)

        register_button.setOnClickListener(RegisterButtonClickListener(this))

        // Assigns view before the first updateRegisterButton call, as the lateinit requires, and
        // sets the button's starting state, which stays disabled until all three answers are
        // given.
        with(presenter) {
            this.view = this@RegisterCoachSurveyFragment
            // zip pairs buttons and enum values by position, so amountButtons must list the
            // buttons in the enum's declaration order; extra items on either side are dropped.
            this.amountOptionByButton =
                amountButtons.zip(CoachSurveyAmountOfClientsOption.values()).toMap()
            this.updateRegisterButton()
        }
    }

    /**
     * Makes the four amount buttons act as a single choice: each call stores this button's option,
     * then unchecks every other checked button in amountOptionByButton. For example, with the 0
     * till 3 button checked, tapping the 11 till 20 button stores CLIENTS_11_TILL_20 and unchecks
     * the first button.
     */
    fun setupAmountButton(
        button: SelectableOutlinedImageButton,
        amountOption: CoachSurveyAmountOfClientsOption
    ) {
        button.setOnCheckedChangeListener(object : SelectableOutlinedImageButton.OnCheckChangedListener {
            override fun onCheckChanged(checked: Boolean) {
                with(presenter) {
                    amountOfClients = amountOption

                    // Compares by identity; enum constants are singletons, so this gives the same
                    // result as equality.
                    amountOptionByButton.forEach { (button, option) ->
                        if (option !== amountOfClients && button.isChecked) {
                            // If the isChecked setter called this listener again, the loop does not run
                            // a second time, because that button is no longer checked.
                            button.isChecked = false
                        }
                    }

                    updateRegisterButton()
                }
            }
        })
    }

    /**
     * Goal buttons are multi-select: checking adds the goal, unchecking removes it, and the
     * register button is re-evaluated after each change.
     */
    fun setupGoalButton(
        button: SelectableOutlinedImageButton,
        goal: CoachSurveyGoalOption
    ) {
        button.setOnCheckedChangeListener(object : SelectableOutlinedImageButton.OnCheckChangedListener {
            override fun onCheckChanged(checked: Boolean) {
                with(presenter) {
                    if (checked) {
                        selectedGoals.add(goal)
                    } else {
                        selectedGoals.remove(goal)
                    }
                    updateRegisterButton()
                }
            }
        })
    }

    override fun disableRegisterButton() {
        register_button.disable()
    }

    override fun enableRegisterButton() {
        register_button.enable(null)
    }

    override fun setPhysicalLocation(physicalLocation: Boolean) {
        physical_location_yes_button.isChecked = physicalLocation
        physical_location_no_button.isChecked = !physicalLocation
    }

    /**
     * These getters read the presenter's fields, so they return null or an empty set until the
     * matching buttons are tapped.
     */
    override fun getHasPhysicalLocation(): Boolean? = presenter.hasPhysicalLocation
    override val selectedAmountOfClients: CoachSurveyAmountOfClientsOption?
        get() = presenter.amountOfClients
    override val selectedGoals: Set<CoachSurveyGoalOption>
        get() = presenter.selectedGoals
    /**
     * Builds a new list on each access; its order, smallest range first, is the order that the zip
     * in onViewCreated pairs with the enum values.
     */
    override val amountButtons: List<SelectableOutlinedImageButton>
        get() {
            val button1 = client_size_0_till_3_button
            val button2 = client_size_4_till_10_button
            val button3 = client_size_11_till_20_button
            val button4 = client_size_20_or_more_button

            return listOf(button1, button2, button3, button4)
        }
}
