/*
 * Dagger-generated MembersInjector for ReplaceSubscribedContentForClubs; Dagger calls
 * injectMembers with an instance that already exists, to fill its injected members after
 * construction.
 */
package velrato.android.common.domain.db.clubsubscribedcontent.operation;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class ReplaceSubscribedContentForClubs_MembersInjector implements MembersInjector<ReplaceSubscribedContentForClubs> {
  @Override
  public void injectMembers(ReplaceSubscribedContentForClubs desiredObject) {
    throw null;
  }
}
