/*
 * Dagger factory for VgOauthAccessRequester; each get call throws NullPointerException and returns
 * no instance.
 */
package velrato.android.common.domain.access.vg_oauth;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class VgOauthAccessRequester_Factory implements Factory<VgOauthAccessRequester> {

  @Override
  public VgOauthAccessRequester get() {
    throw new NullPointerException();
  }
}
