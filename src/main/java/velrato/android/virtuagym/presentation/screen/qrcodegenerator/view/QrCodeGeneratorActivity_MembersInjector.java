/*
 * Dagger MembersInjector for QrCodeGeneratorActivity, acting on an existing activity instance.
 */
package velrato.android.virtuagym.presentation.screen.qrcodegenerator.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class QrCodeGeneratorActivity_MembersInjector
    implements MembersInjector<QrCodeGeneratorActivity> {
  @Override
  public void injectMembers(QrCodeGeneratorActivity instance) {
    // Each call ends here in a NullPointerException from throw null.
    throw null;
  }
}
