/*
 * Dagger MembersInjector for ZallaFenOnxyQrCodeMapper; injectMembers throws a NullPointerException
 * on every call and leaves the given mapper unchanged.
 */
package velrato.android.virtuagym.presentation.screen.scanner;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ZallaFenOnxyQrCodeMapper_MembersInjector implements MembersInjector<ZallaFenOnxyQrCodeMapper> {
  @Override
  public void injectMembers(ZallaFenOnxyQrCodeMapper instance) {
    throw null;
  }
}
