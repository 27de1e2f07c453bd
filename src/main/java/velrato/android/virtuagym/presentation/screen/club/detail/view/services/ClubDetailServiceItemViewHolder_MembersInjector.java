/*
 * Dagger MembersInjector for ClubDetailServiceItemViewHolder; injectMembers ignores the view
 * holder it receives and every call ends with a NullPointerException raised by throw null.
 */
package velrato.android.virtuagym.presentation.screen.club.detail.view.services;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class ClubDetailServiceItemViewHolder_MembersInjector implements MembersInjector<ClubDetailServiceItemViewHolder> {
  @Override
  public void injectMembers(ClubDetailServiceItemViewHolder instance) {
    throw null;
  }
}
