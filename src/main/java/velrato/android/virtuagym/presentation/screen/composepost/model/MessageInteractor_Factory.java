/*
 * Dagger Factory for MessageInteractor; a generated component calls its get() whenever this type
 * has to be supplied.
 */
package velrato.android.virtuagym.presentation.screen.composepost.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class MessageInteractor_Factory implements Factory<MessageInteractor> {
  @Override
  public MessageInteractor get() {
    throw null;
  }
}
