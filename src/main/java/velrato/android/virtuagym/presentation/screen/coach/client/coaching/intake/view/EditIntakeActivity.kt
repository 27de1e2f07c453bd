/*
 * Lets the user edit a client's intake data: the mandatory-questionnaire flag, a main goal picked
 * from a spinner and a free-text goal description. Widget listeners copy the user's input into
 * fields on the injected IntakePresenter, and the presenter fills the widgets back through the
 * IntakePresenter.View callbacks. onResume asks the presenter to load data and onPause
 * unsubscribes its subscriptions. On save, the menu handler turns the presenter's fields into one
 * Single per record write, zips them, and runs the presenter's finish action once all of them
 * succeed.
 */
package velrato.android.virtuagym.presentation.screen.coach.client.coaching.intake.view

import app.intake.IntakePresenterAction
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Menu
import android.view.MenuItem
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import com.google.android.material.textfield.TextInputEditText
import velrato.android.coaching.domain.model.medicalinfo.MedicalInfoType
import velrato.android.common.data.ZipSinglesAction
import velrato.android.common.data.rxjava.OnErrorLogException
import velrato.android.common.domain.model.goal.Goal
import velrato.android.common.extensions.setUpForAutoScrollDown
import velrato.android.common.presentation.base.BaseActivity
import velrato.android.common.presentation.widget.checkbox.BrandAwareCheckBox
import velrato.android.common.presentation.widget.toolbar.BrandAwareToolbar
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.presentation.screen.coach.client.coaching.intake.presenter.IntakePresenter
import velrato.android.virtuagym.pro.sportgooi.R
import rx.Single
import javax.inject.Inject

class EditIntakeActivity : BaseActivity(), IntakePresenter.View {

    @Inject
    lateinit var presenter: IntakePresenter

    override fun showLoading() {
        // The listener is attached here, so it only exists after the presenter has called
        // showLoading. After that, the checkbox state, including a value set in code through
        // setMandatoryQuestionnaire, is copied into presenter.mainGoalLoaded, which the save
        // handler reads.
        findViewById<BrandAwareCheckBox>(R.id.mandatory_intake_checkbox).isVisible = true
        findViewById<TextView>(R.id.mandatory_intake_questionnaire_text).isVisible = true
        findViewById<BrandAwareCheckBox>(R.id.mandatory_intake_checkbox).setOnCheckedChangeListener { _, checked ->
            presenter.mainGoalLoaded = checked
        }
    }

    override fun setMandatoryQuestionnaire(isSet: Boolean) {
        with(findViewById<BrandAwareCheckBox>(R.id.mandatory_intake_checkbox)) {
            isChecked = isSet
            // This makes the box show its new state at once, without playing the check animation,
            // when the value comes from loaded data.
            jumpDrawablesToCurrentState()
        }
    }

    /**
     * Position 0 is the "no goal" entry that setGoalOptions inserts, so real goals start at
     * position 1.
     */
    override fun getSelectedGoalPosition() = findViewById<Spinner>(R.id.main_goal_spinner).selectedItemPosition

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_edit_intake_info)
        // Injection runs after setContentView and before presenter is first used in the lines
        // below.
        Injector.getActivityComponent(this).injectEditIntakeActivity(this)
        setSupportActionBar(findViewById<BrandAwareToolbar>(R.id.toolbar))
        displayCancel(findViewById<BrandAwareToolbar>(R.id.toolbar))
        findViewById<BrandAwareToolbar>(R.id.toolbar).setTitle(R.string.intake)
        findViewById<NestedScrollView>(R.id.scroll_view).setUpForAutoScrollDown(
            findViewById<BrandAwareToolbar>(R.id.toolbar)
        )
        setSystemUI(BaseActivity.SystemUiDisplayOptions.WHITE_STATUSBAR_REGULAR_NAV)
        setNavigationBarColor(
            R.color.white_fifty_percent_alpha,
            findViewById<LinearLayout>(R.id.root_view)
        )
        // setText in setMainGoalDescription also fires this watcher, so text loaded from the
        // presenter ends up back in presenter.mainGoalDescription, and a later save writes it even
        // if the user left it unchanged.
        findViewById<TextInputEditText>(R.id.edit_main_goal_description).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                presenter.mainGoalDescription = s.toString()
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        })
        // The presenter is handed this activity as its view only after every listener is in place,
        // so callbacks that reach the widgets find them ready.
        presenter.view = this
        presenter.trackScreenOnLoad = true
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // The menu is inflated into the toolbar, not into the menu parameter; returning true still
        // lets the system treat the options menu as created.
        findViewById<BrandAwareToolbar>(R.id.toolbar).inflateMenu(R.menu.menu_edit_data)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem) = when {
        item.itemId == R.id.menu_save -> {
            val subscriptions = mutableListOf<Single<Int>>()

            // The block runs when the box is checked or a record already exists, so an unchecked
            // box writes "0" over a stored value; with no record and an unchecked box it adds
            // Single.just(0).
            subscriptions.add(if (presenter.mainGoalLoaded || presenter.mandatoryIntakeInfo != null) {
                // The flag is saved as a string: "1" when the box is checked and "0" when it is
                // not.
                val mandatoryIntakeString = if (presenter.mainGoalLoaded) "1" else "0"

                presenter.mandatoryIntakeInfo?.let {
                    // When the stored value already matches, no write is made; Single.just(0)
                    // keeps the list length the same.
                    if (it.value != mandatoryIntakeString) {
                        it.setValue(mandatoryIntakeString)
                        presenter.model.dataMapper.replace(it)
                    } else Single.just(0)
                } ?: run {
                    // With no stored record, a new MANDATORY_INTAKE record is built for the
                    // model's club and then written.
                    val info = presenter.factory.create(
                        MedicalInfoType.MANDATORY_INTAKE,
                        mandatoryIntakeString,
                        presenter.model.getClubId()
                    )
                    presenter.model.dataMapper.replace(info)
                }
            } else Single.just(0))

            // Set the optional main goal info.
            subscriptions.addAll(mutableListOf<Single<Int>>().apply {
                // Any previously selected goal record is deleted first, so at most one MAIN_GOAL
                // record remains after the new one is written.
                presenter.selectedGoal?.let { goal ->
                    add(presenter.model.dataMapper.delete(goal.medicalInfo))
                }
                with(presenter.view.getSelectedGoalPosition()) {
                    if (this > 0) {
                        // The index is shifted down by one to skip the leading "no goal" entry.
                        // For example, spinner position 3 reads presenter.goals[2]. Position 0
                        // writes nothing, so choosing "no goal" only deletes the old record.
                        presenter.goals[this - 1]?.let { goal ->
                            val info =
                                presenter.factory.create(
                                    MedicalInfoType.MAIN_GOAL,
                                    goal.id.toString(),
                                    presenter.model.getClubId()
                                )
                            add(presenter.model.dataMapper.replace(info))
                        }
                    }
                }
            }.toList())

            // A description is written only when the presenter holds a non-null one. The existing
            // MAIN_GOAL_EXTRA_INFO record is updated in place if there is one; otherwise a new
            // record is created.
            subscriptions.add(presenter.mainGoalDescription?.let {
                val info = presenter.mainGoalInfo?.apply {
                    setValue(presenter.mainGoalDescription ?: "")
                }
                    ?: with(presenter) { factory.create(MedicalInfoType.MAIN_GOAL_EXTRA_INFO, mainGoalDescription!!, model.getClubId()) }
                presenter.model.dataMapper.replace(info)
            } ?: Single.just(0))

            // The finish action (IntakePresenterAction mode 1) runs only after every Single in the list succeeds;
            // an error is logged and the finish callback is skipped.
            Single.create(ZipSinglesAction(subscriptions))
                .subscribe(
                    IntakePresenterAction(presenter, 1),
                    OnErrorLogException()
                )

            true
        }
        item.itemId == android.R.id.home -> {
            // The handler closes the screen itself and then still passes the item on to the base
            // class.
            onBackPressed()
            super.onOptionsItemSelected(item)
        }
        else -> super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        super.onPause()
        presenter.subscriptions.unsubscribe()
    }

    override fun onResume() {
        super.onResume()
        presenter.loadIntakeData()
    }

    override fun setMainGoalDescription(description: String?) {
        findViewById<TextInputEditText>(R.id.edit_main_goal_description).setText(description)
    }

    override fun setMainGoalText(text: String) {
        // Not shown on this screen.
    }

    override fun showQuestionnaire() {
        // Not shown on this screen.
    }

    override fun setSelectedMainGoal(position: Int) {
        findViewById<Spinner>(R.id.main_goal_spinner).setSelection(position)
    }

    override fun setGoalOptions(goalOptions: List<Goal>) {
        // The names are mapped into a mutable list of nullable strings so the "no goal" label can
        // be put at index 0. For example, goals [A, B] become ["no goal", A, B].
        val arrayAdapter =
            ArrayAdapter(
                this,
                android.R.layout.simple_spinner_item,
                goalOptions.map { goal -> goal.name }
                    .toMutableList<String?>()
                    .apply { add(0, getString(R.string.plan_goal_0_no_goal)) }
            )
        arrayAdapter.setDropDownViewResource(
            android.R.layout.simple_spinner_dropdown_item
        )
        findViewById<Spinner>(R.id.main_goal_spinner).adapter = arrayAdapter
    }

    companion object
}
