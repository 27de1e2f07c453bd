/*
 * Dagger MembersInjector for QrScannerJsonContentDelegate; injectMembers throws a
 * NullPointerException on every call and never reads or writes the passed instance.
 */
package velrato.android.virtuagym.presentation.screen.scanner.result;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class QrScannerJsonContentDelegate_MembersInjector implements MembersInjector<QrScannerJsonContentDelegate> {
  @Override
  public void injectMembers(QrScannerJsonContentDelegate instance) {
    throw null;
  }
}
