/*
 * Dagger MembersInjector for ClubDetailActivity; injectMembers assigns no members and always
 * throws a NullPointerException through throw null.
 */
package velrato.android.virtuagym.presentation.screen.club.detail.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class ClubDetailActivity_MembersInjector implements MembersInjector<ClubDetailActivity> {
  @Override
  public void injectMembers(ClubDetailActivity instance) {
    throw null;
  }
}
