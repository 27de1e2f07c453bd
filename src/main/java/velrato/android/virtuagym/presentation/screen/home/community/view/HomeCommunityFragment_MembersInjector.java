/*
 * Dagger MembersInjector for HomeCommunityFragment; the fragment is passed in whole to
 * injectMembers, so injection happens after it already exists.
 */
package velrato.android.virtuagym.presentation.screen.home.community.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HomeCommunityFragment_MembersInjector implements MembersInjector<HomeCommunityFragment> {
  @Override
  public void injectMembers(HomeCommunityFragment instance) {
    throw null;
  }
}
