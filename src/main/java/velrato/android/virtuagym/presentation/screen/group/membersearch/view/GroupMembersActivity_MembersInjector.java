/*
 * Dagger-generated members injector for GroupMembersActivity; injectMembers assigns no fields on
 * the activity it receives.
 */
package velrato.android.virtuagym.presentation.screen.group.membersearch.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class GroupMembersActivity_MembersInjector implements MembersInjector {
  @Override
  public void injectMembers(Object instance) {
    // Any non-activity argument fails here with a ClassCastException; null passes the cast.
    GroupMembersActivity activity = (GroupMembersActivity) instance;
    // Always fails with a NullPointerException.
    throw null;
  }
}
