/*
 * Dagger MembersInjector for GroupDetailActivity. injectMembers casts its untyped argument to
 * GroupDetailActivity, so passing any other object raises ClassCastException.
 */
package velrato.android.virtuagym.presentation.screen.group.detail.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class GroupDetailActivity_MembersInjector implements MembersInjector {
  @Override
  public void injectMembers(Object o) {
    GroupDetailActivity instance = (GroupDetailActivity) o;
    throw null;
  }
}
