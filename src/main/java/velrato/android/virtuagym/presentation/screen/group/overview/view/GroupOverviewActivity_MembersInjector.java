/*
 * Dagger-generated members injector for GroupOverviewActivity; injectMembers assigns no fields on
 * the activity it receives.
 */
package velrato.android.virtuagym.presentation.screen.group.overview.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class GroupOverviewActivity_MembersInjector implements MembersInjector {
  @Override
  public void injectMembers(Object instance) {
    // Any other type fails here with a ClassCastException; null passes the cast.
    GroupOverviewActivity activity = (GroupOverviewActivity) instance;
    // Always fails with a NullPointerException.
    throw null;
  }
}
