/*
 * Dagger factory whose get() builds a new GroupApiResponseParser through its no-argument
 * constructor on every call, returned as Object.
 */
package velrato.android.common.domain.api.group.response;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class GroupApiResponseParser_Factory implements Factory {
  @Override
  public Object get() {
    return new GroupApiResponseParser();
  }

  public static final class InstanceHolder {
  }
}
