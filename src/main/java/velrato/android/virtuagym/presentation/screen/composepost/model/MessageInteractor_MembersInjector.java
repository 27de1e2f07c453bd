/*
 * Dagger MembersInjector for MessageInteractor; under that interface, injectMembers works on an
 * instance that already exists rather than creating one.
 */
package velrato.android.virtuagym.presentation.screen.composepost.model;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class MessageInteractor_MembersInjector implements MembersInjector<MessageInteractor> {
  @Override
  public void injectMembers(MessageInteractor instance) {
    throw null;
  }
}
