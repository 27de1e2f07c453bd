/*
 * Dagger factory for BannerRequester; each get call throws NullPointerException and returns no
 * instance.
 */
package velrato.android.common.domain.api.banner.requester;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class BannerRequester_Factory implements Factory<BannerRequester> {

  @Override
  public BannerRequester get() {
    throw new NullPointerException();
  }
}
