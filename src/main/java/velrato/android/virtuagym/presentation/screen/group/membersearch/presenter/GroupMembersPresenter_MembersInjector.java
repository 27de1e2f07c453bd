/*
 * Dagger-generated members injector for GroupMembersPresenter; injectMembers assigns no fields on
 * the object it receives.
 */
package velrato.android.virtuagym.presentation.screen.group.membersearch.presenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class GroupMembersPresenter_MembersInjector implements MembersInjector {
  @Override
  public void injectMembers(Object instance) {
    // An argument of any other type fails here with a ClassCastException, while a null argument
    // passes the cast.
    GroupMembersPresenter presenter = (GroupMembersPresenter) instance;
    // Always fails with a NullPointerException.
    throw null;
  }
}
