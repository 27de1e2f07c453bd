/*
 * Dagger Factory through which the graph asks for a QrCodeGeneratorPresenter.
 */
package velrato.android.virtuagym.presentation.screen.qrcodegenerator.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class QrCodeGeneratorPresenter_Factory
    implements Factory<QrCodeGeneratorPresenter> {
  @Override
  public QrCodeGeneratorPresenter get() {
    // The constructor runs, but its result is not kept, and the next line throws a
    // NullPointerException.
    new QrCodeGeneratorPresenter();
    throw null;
  }
}
