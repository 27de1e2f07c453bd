/*
 * Handles selections from the coach profile editor's multi-select skills spinner. It rebuilds the
 * presenter's skill list and asks the view to show the empty-skills state whenever that list ends
 * up empty.
 */
package velrato.android.virtuagym.presentation.screen.coach.profile.view

import velrato.android.coaching.domain.model.coachprofile.CoachSkill
import velrato.android.virtuagym.presentation.widget.spinner.MultiSelectSpinner

class CoachProfileEditorActivityInitSkillsSpinnerClosure2(val mActivity: CoachProfileEditorActivity) : MultiSelectSpinner.OnMultipleItemsSelectedListener {

    override fun onItemsSelected(indices: List<Int>) {
        with(mActivity) {
            presenter.skills = ArrayList()
            if (indices.isNotEmpty()) {
                // Spinner positions map to CoachSkill declaration order, so indices [0, 2] add the
                // first and third skills, and any index past the last constant matches nothing.
                CoachSkill.values().forEachIndexed { index, coachSkill ->
                    if (index in indices) {
                        presenter.skills.add(coachSkill)
                    }
                }
            }
            if (presenter.skills.isEmpty()) presenter.view.showSkillsEmpty()
        }
    }

    override fun onStringsSelected(strings: MutableList<String>) {
        // Not used
    }

    override fun onNothingSelected() {
        with(mActivity) {
            if (presenter.skills.isEmpty()) presenter.view.showSkillsEmpty()
        }
    }
}
