/*
 * Shuts down a JStyleService when its Bluetooth device disconnects. Kind 0 stops the service bus.
 * Any other kind first calls onSyncReady and then resets the bus instead of stopping it. Both
 * paths then clear the subscriptions and call stopSelf last.
 */
package app.activitysync;

import velrato.android.features.zallafen.domain.model.jstyle.common.service.JStyleService;
import velrato.android.libraries.bluetooth.BluetoothDeviceInteractor;

public final class ResetCallback
    implements BluetoothDeviceInteractor.DisconnectListener {
  public final int kind;

  public final JStyleService service;

  @Override
  public final void onDisconnected() {
    switch (this.kind) {
      case 0: {
        JStyleService service = this.service;
        service.jStyleServiceBus.stop();
        service.getSubscriptions().clear();
        service.stopSelf();
        break;
      }
      default: {
        JStyleService service = this.service;
        service.onSyncReady();
        service.jStyleServiceBus.reset();
        service.getSubscriptions().clear();
        service.stopSelf();
      }
    }
  }

  public ResetCallback(JStyleService service, int i) {
    this.kind = i;
    this.service = service;
  }
}
