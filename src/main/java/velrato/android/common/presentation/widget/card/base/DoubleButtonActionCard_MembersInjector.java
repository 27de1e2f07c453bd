/*
 * Dagger's MembersInjector for DoubleButtonActionCard. injectMembers receives a constructed card
 * and is where Dagger supplies its injected fields and methods.
 */
package velrato.android.common.presentation.widget.card.base;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class DoubleButtonActionCard_MembersInjector
    implements MembersInjector<DoubleButtonActionCard> {
  @Override
  public void injectMembers(DoubleButtonActionCard instance) {
    throw null;
  }
}
