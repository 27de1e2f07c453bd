/*
 * Dagger MembersInjector for HomeCommunityRetrieveInteractor; an interactor built elsewhere is
 * passed to injectMembers, and this final class keeps no state between calls.
 */
package velrato.android.virtuagym.presentation.screen.home.community.model;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HomeCommunityRetrieveInteractor_MembersInjector implements MembersInjector<HomeCommunityRetrieveInteractor> {
  @Override
  public void injectMembers(HomeCommunityRetrieveInteractor instance) {
    throw null;
  }
}
