/*
 * Dagger factory that creates a new HttpRequester on each get call and sets its client to a new
 * inner Client of that instance.
 */
package velrato.android.common.data.http;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class HttpRequester_Factory implements Factory<HttpRequester> {
  @Override
  public HttpRequester get() {
    HttpRequester instance = new HttpRequester();
    instance.client = instance.new Client();
    return instance;
  }

  public static final class InstanceHolder {
  }
}
