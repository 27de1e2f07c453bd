/*
 * MembersInjector that Dagger uses for DeviceConnectionBottomSheetFragment. Its only method,
 * injectMembers, receives an already constructed fragment instance.
 */
package velrato.android.features.zallafen.presentation.deviceconnection;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class DeviceConnectionBottomSheetFragment_MembersInjector implements MembersInjector<DeviceConnectionBottomSheetFragment> {

  @Override
  public void injectMembers(DeviceConnectionBottomSheetFragment instance) {
    throw null;
  }
}
