/*
 * Dagger's MembersInjector for BaseCardView. injectMembers is the entry point for injecting the
 * members of an existing card view instance.
 */
package velrato.android.common.presentation.widget.card.base;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class BaseCardView_MembersInjector
    implements MembersInjector<BaseCardView> {
  @Override
  public void injectMembers(BaseCardView instance) {
    throw null;
  }
}
