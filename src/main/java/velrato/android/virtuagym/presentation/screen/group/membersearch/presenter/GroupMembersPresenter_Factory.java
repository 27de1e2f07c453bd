/*
 * Dagger-generated factory whose get() runs the GroupMembersPresenter no-argument constructor on
 * every call, keeps no reference to it, and then reaches the throw below.
 */
package velrato.android.virtuagym.presentation.screen.group.membersearch.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class GroupMembersPresenter_Factory implements Factory {
  @Override
  public Object get() {
    new GroupMembersPresenter();
    // Always fails with a NullPointerException.
    throw null;
  }
}
