/*
 * Dagger MembersInjector for ActivityNoteCardPresenter; injectMembers takes the note card
 * presenter instance as its one parameter.
 */
package velrato.android.ui.activity.presentation.screen.activity.notes.presenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class ActivityNoteCardPresenter_MembersInjector implements MembersInjector<ActivityNoteCardPresenter> {
  @Override
  public void injectMembers(ActivityNoteCardPresenter instance) {
    throw null;
  }
}
