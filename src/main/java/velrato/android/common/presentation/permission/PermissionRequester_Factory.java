/*
 * Dagger factory for PermissionRequester; get runs the no-argument constructor, drops the result,
 * and then throws a NullPointerException, so callers never receive an instance.
 */
package velrato.android.common.presentation.permission;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
@SuppressWarnings({
  "unchecked",
  "rawtypes",
  "KotlinInternal",
  "KotlinInternalInJava"
})
public final class PermissionRequester_Factory implements Factory<PermissionRequester> {
  @Override
  public PermissionRequester get() {
    new PermissionRequester();
    throw null;
  }
}
