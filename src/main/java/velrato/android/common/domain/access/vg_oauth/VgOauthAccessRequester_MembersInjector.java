/*
 * Dagger members injector for VgOauthAccessRequester; injectMembers throws NullPointerException on
 * every call and sets no fields at all.
 */
package velrato.android.common.domain.access.vg_oauth;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class VgOauthAccessRequester_MembersInjector
    implements MembersInjector<VgOauthAccessRequester> {
  @Override
  public void injectMembers(VgOauthAccessRequester instance) {
    throw new NullPointerException();
  }
}
