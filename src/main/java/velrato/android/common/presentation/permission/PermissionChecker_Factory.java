/*
 * Dagger factory for PermissionChecker; each get call throws a NullPointerException through throw
 * null rather than returning a checker.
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
public final class PermissionChecker_Factory implements Factory<PermissionChecker> {
  @Override
  public PermissionChecker get() {
    throw null;
  }
}
