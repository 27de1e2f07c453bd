/*
 * Dagger component implementation with inject methods for three screens: activity history, the
 * strength activity editor and activity notes. Each method builds that screen's presenter with its
 * no-argument constructor, never assigns it to the activity passed in, and then raises
 * NullPointerException through throw null, so none of the three calls returns normally. The
 * component holds no state between calls, and its Builder declares no members.
 */
package velrato.android.ui.activity.injection.component;

import dagger.internal.DaggerGenerated;

import velrato.android.ui.activity.presentation.screen.activity.editor_strength.presenter.StrengthActivityEditorPresenter;
import velrato.android.ui.activity.presentation.screen.activity.editor_strength.view.StrengthActivityEditorActivity;
import velrato.android.ui.activity.presentation.screen.activity.history.presenter.ActivityHistoryPresenter;
import velrato.android.ui.activity.presentation.screen.activity.history.view.ActivityHistoryActivity;
import velrato.android.ui.activity.presentation.screen.activity.notes.presenter.ActivityNotesPresenter;
import velrato.android.ui.activity.presentation.screen.activity.notes.view.ActivityNotesActivity;

@DaggerGenerated
public final class DaggerActivityUIActivityComponent implements ActivityUIActivityComponent {
    @Override
    public void injectActivityHistoryActivity(ActivityHistoryActivity activity) {
        // A fresh presenter per call; it is left unreferenced once the method throws, and the
        // activity keeps whatever fields it had.
        new ActivityHistoryPresenter();
        throw null;
    }

    @Override
    public void injectStrengthActivityEditorActivity(StrengthActivityEditorActivity activity) {
        new StrengthActivityEditorPresenter();
        throw null;
    }

    @Override
    public void injectActivityNotesActivity(ActivityNotesActivity activity) {
        new ActivityNotesPresenter();
        throw null;
    }

    public static final class Builder {
    }
}
