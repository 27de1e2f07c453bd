/*
 * Dagger factory that builds a new ApiErrorHandler with its no-argument constructor on every get
 * call.
 */
package velrato.android.common.data.api.errorhandling;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class ApiErrorHandler_Factory implements Factory<ApiErrorHandler> {
  @Override
  public ApiErrorHandler get() {
    return new ApiErrorHandler();
  }

  public static final class InstanceHolder {
  }
}
