/*
 * Dagger members injector whose injectMembers accepts any Object and casts it to
 * SocialUpdateRequester, raising ClassCastException for other types.
 */
package velrato.android.common.domain.api.socialupdate.requester;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class SocialUpdateRequester_MembersInjector
    implements MembersInjector {
  @Override
  public void injectMembers(Object o) {
    SocialUpdateRequester instance = (SocialUpdateRequester) o;
    throw null;
  }
}
