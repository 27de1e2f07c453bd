/*
 * Dagger MembersInjector for the nested ViewHolder of GroupDetailHeaderItemDelegateAdapter.
 * injectMembers casts its untyped argument to that holder type, so passing any other object raises
 * ClassCastException.
 */
package velrato.android.virtuagym.presentation.screen.group.detail.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class GroupDetailHeaderItemDelegateAdapter_ViewHolder_MembersInjector implements MembersInjector {
  @Override
  public void injectMembers(Object o) {
    GroupDetailHeaderItemDelegateAdapter.ViewHolder instance = (GroupDetailHeaderItemDelegateAdapter.ViewHolder) o;
    throw null;
  }
}
