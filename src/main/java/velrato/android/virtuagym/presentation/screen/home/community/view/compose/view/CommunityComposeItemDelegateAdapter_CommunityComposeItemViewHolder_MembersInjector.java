/*
 * Dagger MembersInjector for CommunityComposeItemViewHolder, the view holder nested in
 * CommunityComposeItemDelegateAdapter, which is why the type is named as an inner class through
 * its enclosing adapter.
 */
package velrato.android.virtuagym.presentation.screen.home.community.view.compose.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CommunityComposeItemDelegateAdapter_CommunityComposeItemViewHolder_MembersInjector implements MembersInjector<CommunityComposeItemDelegateAdapter.CommunityComposeItemViewHolder> {
  @Override
  public void injectMembers(CommunityComposeItemDelegateAdapter.CommunityComposeItemViewHolder instance) {
    throw null;
  }
}
