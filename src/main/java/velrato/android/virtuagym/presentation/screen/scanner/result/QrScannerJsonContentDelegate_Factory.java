/*
 * Dagger Factory for QrScannerJsonContentDelegate; get() throws a NullPointerException whenever
 * Dagger or a caller asks it for a delegate.
 */
package velrato.android.virtuagym.presentation.screen.scanner.result;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class QrScannerJsonContentDelegate_Factory implements Factory<QrScannerJsonContentDelegate> {
  @Override
  public QrScannerJsonContentDelegate get() {
    throw null;
  }
}
