/*
 * Dagger members injector for GoogleSmartLockPresenter; injectMembers sets no fields on the given
 * instance and throws a NullPointerException on every call, as throw null does.
 */
package velrato.android.common.presentation.google.smartlock.presenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
@SuppressWarnings({
  "unchecked",
  "rawtypes",
  "KotlinInternal",
  "KotlinInternalInJava"
})
public final class GoogleSmartLockPresenter_MembersInjector implements MembersInjector<GoogleSmartLockPresenter> {
  public GoogleSmartLockPresenter_MembersInjector() { }

  @Override
  public void injectMembers(GoogleSmartLockPresenter instance) {
    throw null;
  }
}
