/*
 * Dagger members injector for PermissionChecker; injectMembers ignores its argument and throws a
 * NullPointerException every time, as throw null raises one.
 */
package velrato.android.common.presentation.permission;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
@SuppressWarnings({
  "unchecked",
  "rawtypes",
  "KotlinInternal",
  "KotlinInternalInJava"
})
public final class PermissionChecker_MembersInjector implements MembersInjector<PermissionChecker> {
  public PermissionChecker_MembersInjector() { }

  @Override
  public void injectMembers(PermissionChecker instance) {
    throw null;
  }
}
