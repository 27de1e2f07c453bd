/*
 * Dagger members injector for PermissionRequester; injectMembers sets no fields and throws a
 * NullPointerException on every call, since it executes throw null.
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
public final class PermissionRequester_MembersInjector implements MembersInjector<PermissionRequester> {
  public PermissionRequester_MembersInjector() { }

  @Override
  public void injectMembers(PermissionRequester instance) {
    throw null;
  }
}
