/*
 * Dagger's MembersInjector for ActionCard. injectMembers applies field and method injection to an
 * ActionCard that some other code has already created.
 */
package velrato.android.common.presentation.widget.card.base;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class ActionCard_MembersInjector
    implements MembersInjector<ActionCard> {
  @Override
  public void injectMembers(ActionCard instance) {
    throw null;
  }
}
