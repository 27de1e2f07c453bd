/*
 * Dagger MembersInjector for ActivityNotesActivity; it works on an activity the platform already
 * created instead of constructing one.
 */
package velrato.android.ui.activity.presentation.screen.activity.notes.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ActivityNotesActivity_MembersInjector implements MembersInjector {
  @Override
  public void injectMembers(Object instance) {
    // The raw interface passes Object, so the cast fails with ClassCastException for an argument
    // that is not an ActivityNotesActivity.
    ActivityNotesActivity activity = (ActivityNotesActivity) instance;
    throw null;
  }
}
