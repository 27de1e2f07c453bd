/*
 * Dagger MembersInjector for QrScannerResultHandler; injectMembers throws a NullPointerException
 * at once, so the handler passed in keeps its current state.
 */
package velrato.android.virtuagym.presentation.screen.scanner.result;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class QrScannerResultHandler_MembersInjector implements MembersInjector<QrScannerResultHandler> {
  @Override
  public void injectMembers(QrScannerResultHandler instance) {
    throw null;
  }
}
