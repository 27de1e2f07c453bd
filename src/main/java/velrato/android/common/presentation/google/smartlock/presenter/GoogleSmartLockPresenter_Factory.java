/*
 * Dagger factory for GoogleSmartLockPresenter; get constructs an instance, discards it, and then
 * throws a NullPointerException, so it never returns a presenter.
 */
package velrato.android.common.presentation.google.smartlock.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
@SuppressWarnings({
  "unchecked",
  "rawtypes",
  "KotlinInternal",
  "KotlinInternalInJava"
})
public final class GoogleSmartLockPresenter_Factory implements Factory<GoogleSmartLockPresenter> {
  @Override
  public GoogleSmartLockPresenter get() {
    new GoogleSmartLockPresenter();
    throw null;
  }
}
