/*
 * Dagger Factory for QrScannerLfConnectDelegate; get() throws a NullPointerException on each call,
 * so this factory never produces a delegate.
 */
package velrato.android.virtuagym.presentation.screen.scanner.result;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class QrScannerLfConnectDelegate_Factory implements Factory<QrScannerLfConnectDelegate> {
  @Override
  public QrScannerLfConnectDelegate get() {
    throw null;
  }
}
