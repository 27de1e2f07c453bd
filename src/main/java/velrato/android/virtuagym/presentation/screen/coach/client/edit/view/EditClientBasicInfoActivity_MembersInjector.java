/*
 * Dagger members injector for EditClientBasicInfoActivity, taking the instance as a plain Object
 * as the raw MembersInjector interface declares.
 */
package velrato.android.virtuagym.presentation.screen.coach.client.edit.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class EditClientBasicInfoActivity_MembersInjector implements MembersInjector {
  @Override
  public void injectMembers(Object instance) {
    // The cast throws ClassCastException if any other type is passed in.
    EditClientBasicInfoActivity activity = (EditClientBasicInfoActivity) instance;
    throw null;
  }
}
