/*
 * Dagger-annotated members injector for ClubFinderActivity, the hook Dagger calls to fill an
 * activity's injected members.
 */
package velrato.android.virtuagym.presentation.screen.club.finder.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class ClubFinderActivity_MembersInjector implements MembersInjector<ClubFinderActivity> {
  @Override
  public void injectMembers(ClubFinderActivity instance) {
    throw null;
  }
}
