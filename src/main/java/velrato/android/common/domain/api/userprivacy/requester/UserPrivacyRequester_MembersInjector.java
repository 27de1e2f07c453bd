/*
 * Dagger members injector for UserPrivacyRequester; injectMembers is called on an already
 * constructed instance to fill its injected members.
 */
package velrato.android.common.domain.api.userprivacy.requester;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class UserPrivacyRequester_MembersInjector
    implements MembersInjector<UserPrivacyRequester> {

  @Override
  public void injectMembers(UserPrivacyRequester instance) {
    throw null;
  }
}
