/*
 * Dagger members injector for EditClientBankActivity, receiving the target as an untyped Object
 * through the raw MembersInjector interface.
 */
package velrato.android.virtuagym.presentation.screen.coach.client.edit.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class EditClientBankActivity_MembersInjector implements MembersInjector {
  @Override
  public void injectMembers(Object instance) {
    // A wrongly typed argument fails here with ClassCastException.
    EditClientBankActivity activity = (EditClientBankActivity) instance;
    throw null;
  }
}
