/*
 * Dagger factory type for ClientAddressPresenter, declared against the raw Factory interface so
 * that get returns Object, with unchecked and rawtypes warnings suppressed.
 */
package velrato.android.virtuagym.presentation.screen.coach.client.add.presenter.advancedinfo;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ClientAddressPresenter_Factory implements Factory {
  @Override
  public Object get() {
    throw null;
  }
}
