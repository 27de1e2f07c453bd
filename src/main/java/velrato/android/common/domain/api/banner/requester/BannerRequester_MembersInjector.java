/*
 * Dagger members injector for BannerRequester; injectMembers throws NullPointerException on every
 * call and sets no fields.
 */
package velrato.android.common.domain.api.banner.requester;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class BannerRequester_MembersInjector implements MembersInjector<BannerRequester> {
  @Override
  public void injectMembers(BannerRequester instance) {
    throw new NullPointerException();
  }
}
