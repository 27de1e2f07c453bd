/*
 * Dagger MembersInjector for ClubDetailItemMapper; injectMembers sets no fields on the mapper and
 * always throws a NullPointerException through throw null.
 */
package velrato.android.virtuagym.presentation.screen.club.detail.model;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class ClubDetailItemMapper_MembersInjector implements MembersInjector<ClubDetailItemMapper> {
  @Override
  public void injectMembers(ClubDetailItemMapper instance) {
    throw null;
  }
}
