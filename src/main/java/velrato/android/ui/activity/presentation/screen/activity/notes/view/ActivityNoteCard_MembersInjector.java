/*
 * Dagger MembersInjector for ActivityNoteCard, filling dependencies into an instance created
 * elsewhere rather than constructing one.
 */
package velrato.android.ui.activity.presentation.screen.activity.notes.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ActivityNoteCard_MembersInjector implements MembersInjector {
  @Override
  public void injectMembers(Object instance) {
    // The raw interface passes Object, so this cast fails with ClassCastException for any other
    // type.
    ActivityNoteCard card = (ActivityNoteCard) instance;
    throw null;
  }
}
