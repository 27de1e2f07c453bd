/*
 * Dagger's MembersInjector for ConfirmationTextFactory. injectMembers takes an instance that is
 * already constructed and is the point where its injected fields and methods are supplied.
 */
package velrato.android.common.presentation.widget.confirmation.model;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class ConfirmationTextFactory_MembersInjector
    implements MembersInjector<ConfirmationTextFactory> {
  @Override
  public void injectMembers(ConfirmationTextFactory instance) {
    throw null;
  }
}
