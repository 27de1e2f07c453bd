/*
 * Dagger MembersInjector for QrScannerLfConnectDelegate; injectMembers throws a
 * NullPointerException on every call, whatever instance is passed, null included.
 */
package velrato.android.virtuagym.presentation.screen.scanner.result;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class QrScannerLfConnectDelegate_MembersInjector implements MembersInjector<QrScannerLfConnectDelegate> {
  @Override
  public void injectMembers(QrScannerLfConnectDelegate instance) {
    throw null;
  }
}
