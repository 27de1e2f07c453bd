package velrato.android.virtuagym.presentation.screen.connectionoverview.zallafen.presenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

/**
 * Dagger members injector for ZallaFenConnectionOverviewPresenter, applied to each instance the
 * factory creates.
 */
@DaggerGenerated
public final class ZallaFenConnectionOverviewPresenter_MembersInjector implements MembersInjector<ZallaFenConnectionOverviewPresenter> {
  @Override
  public void injectMembers(ZallaFenConnectionOverviewPresenter instance) {
    throw null;
  }
}
