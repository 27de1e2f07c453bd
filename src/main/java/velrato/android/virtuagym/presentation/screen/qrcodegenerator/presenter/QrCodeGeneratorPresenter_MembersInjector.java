/*
 * Dagger MembersInjector for a QrCodeGeneratorPresenter that has already been constructed.
 */
package velrato.android.virtuagym.presentation.screen.qrcodegenerator.presenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class QrCodeGeneratorPresenter_MembersInjector
    implements MembersInjector<QrCodeGeneratorPresenter> {
  @Override
  public void injectMembers(QrCodeGeneratorPresenter instance) {
    // throw null makes every call fail with a NullPointerException.
    throw null;
  }
}
