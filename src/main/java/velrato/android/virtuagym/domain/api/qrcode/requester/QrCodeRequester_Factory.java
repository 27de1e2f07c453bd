/*
 * Binds QrCodeRequester to Dagger's Factory interface, whose get method Dagger calls when it needs
 * a requester.
 */
package velrato.android.virtuagym.domain.api.qrcode.requester;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class QrCodeRequester_Factory implements Factory<QrCodeRequester> {
  @Override
  public QrCodeRequester get() {
    throw null;
  }
}
