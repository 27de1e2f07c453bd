/*
 * Dagger Factory for QrScannerResultHandler; get() throws a NullPointerException on every call
 * rather than building a handler.
 */
package velrato.android.virtuagym.presentation.screen.scanner.result;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class QrScannerResultHandler_Factory implements Factory<QrScannerResultHandler> {
  @Override
  public QrScannerResultHandler get() {
    throw null;
  }
}
