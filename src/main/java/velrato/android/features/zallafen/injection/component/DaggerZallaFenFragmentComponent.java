/*
 * Implements ZallaFenFragmentComponent with an inject method for
 * DeviceConnectionBottomSheetFragment; it holds no state, and its nested Builder declares no
 * members.
 */
package velrato.android.features.zallafen.injection.component;

import dagger.internal.DaggerGenerated;

import velrato.android.features.zallafen.presentation.deviceconnection.DeviceConnectionBottomSheetFragment;

@DaggerGenerated
public final class DaggerZallaFenFragmentComponent implements ZallaFenFragmentComponent {
  @Override
  public void injectDeviceConnectionBottomSheetFragment(
      DeviceConnectionBottomSheetFragment deviceConnectionBottomSheetFragment) {
    throw null;
  }

  public static final class Builder {
  }
}
