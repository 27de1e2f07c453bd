/*
 * Implements Dagger's MembersInjector interface for ActivityNotesPresenter, with injectMembers
 * taking an existing presenter as its argument.
 */
package velrato.android.ui.activity.presentation.screen.activity.notes.presenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class ActivityNotesPresenter_MembersInjector implements MembersInjector<ActivityNotesPresenter> {
  @Override
  public void injectMembers(ActivityNotesPresenter instance) {
    throw null;
  }
}
