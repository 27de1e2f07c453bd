/*
 * Implements Dagger's MembersInjector for QrCodeRequester, with unchecked and raw-type compiler
 * warnings suppressed across the whole class.
 */
package velrato.android.virtuagym.domain.api.qrcode.requester;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class QrCodeRequester_MembersInjector implements MembersInjector<QrCodeRequester> {
  @Override
  public void injectMembers(QrCodeRequester instance) {
    throw null;
  }
}
