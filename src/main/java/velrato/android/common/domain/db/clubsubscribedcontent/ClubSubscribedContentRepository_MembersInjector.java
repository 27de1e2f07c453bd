/*
 * Dagger-generated MembersInjector for ClubSubscribedContentRepository; Dagger calls injectMembers
 * with an instance that already exists, to fill its injected members after construction.
 */
package velrato.android.common.domain.db.clubsubscribedcontent;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class ClubSubscribedContentRepository_MembersInjector implements MembersInjector<ClubSubscribedContentRepository> {
  @Override
  public void injectMembers(ClubSubscribedContentRepository desiredObject) {
    throw null;
  }
}
