/*
 * Dagger factory for ApiRequester; each get call throws NullPointerException and returns no
 * instance.
 */
package velrato.android.common.data.api.requester;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class ApiRequester_Factory implements Factory<ApiRequester> {

  @Override
  public ApiRequester get() {
    throw new NullPointerException();
  }
}
