package velrato.android.virtuagym.presentation.screen.progress.graphdetail.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

/**
 * Dagger-generated injector that fills injected members on an existing
 * ZallaFenBodyMetricDialogFactory.
 */
@DaggerGenerated
public final class ZallaFenBodyMetricDialogFactory_MembersInjector
    implements MembersInjector<ZallaFenBodyMetricDialogFactory> {
  @Override
  public void injectMembers(ZallaFenBodyMetricDialogFactory instance) {
    throw null;
  }
}
