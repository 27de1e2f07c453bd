/*
 * Dagger members injector that sets the given HttpRequester's client to a new inner Client created
 * on it.
 */
package velrato.android.common.data.http;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class HttpRequester_MembersInjector implements MembersInjector<HttpRequester> {
  @Override
  public void injectMembers(HttpRequester instance) {
    instance.client = instance.new Client();
  }
}
