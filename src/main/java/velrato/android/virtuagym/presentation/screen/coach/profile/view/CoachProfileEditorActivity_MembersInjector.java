/*
 * Dagger MembersInjector for CoachProfileEditorActivity; its single injectMembers override throws
 * on every call instead of setting any fields.
 */
package velrato.android.virtuagym.presentation.screen.coach.profile.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
@SuppressWarnings({
})
public final class CoachProfileEditorActivity_MembersInjector implements MembersInjector<CoachProfileEditorActivity> {
  @Override
  public void injectMembers(CoachProfileEditorActivity instance) {
    throw null;
  }
}
