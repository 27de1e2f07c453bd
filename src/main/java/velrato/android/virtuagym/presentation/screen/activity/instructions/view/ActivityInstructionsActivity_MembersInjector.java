/*
 * Implements Dagger's MembersInjector for ActivityInstructionsActivity; every injectMembers call,
 * whatever instance is passed, throws a NullPointerException through throw null.
 */
package velrato.android.virtuagym.presentation.screen.activity.instructions.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class ActivityInstructionsActivity_MembersInjector implements MembersInjector<ActivityInstructionsActivity> {
  @Override
  public void injectMembers(ActivityInstructionsActivity instance) {
    throw null;
  }
}
