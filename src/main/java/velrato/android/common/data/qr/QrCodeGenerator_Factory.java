/*
 * Dagger factory that returns a new QrCodeGenerator from its no-argument constructor each time get
 * is called.
 */
package velrato.android.common.data.qr;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class QrCodeGenerator_Factory implements Factory<QrCodeGenerator> {
  @Override
  public QrCodeGenerator get() {
    return new QrCodeGenerator();
  }

  public static final class InstanceHolder {
  }
}
