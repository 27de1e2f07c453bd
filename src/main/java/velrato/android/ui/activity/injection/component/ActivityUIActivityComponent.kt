/*
 * Dagger component for activity-scoped injection; it is obtained from
 * InjectorActivityUI.getActivityComponent(activity), and each method fills the @Inject members of
 * one screen type.
 */
package velrato.android.ui.activity.injection.component

import dagger.Component
import velrato.android.common.injection.scope.ActivityScope
import velrato.android.ui.activity.presentation.screen.activity.editor_strength.view.StrengthActivityEditorActivity
import velrato.android.ui.activity.presentation.screen.activity.history.view.ActivityHistoryActivity
import velrato.android.ui.activity.presentation.screen.activity.notes.view.ActivityNotesActivity

@ActivityScope
@Component
interface ActivityUIActivityComponent {
    fun injectActivityHistoryActivity(target: ActivityHistoryActivity)
    fun injectStrengthActivityEditorActivity(target: StrengthActivityEditorActivity)
    fun injectActivityNotesActivity(target: ActivityNotesActivity)
}
