package velrato.android.virtuagym.presentation.screen.connectionoverview.zallafen.model;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

/**
 * Dagger members injector for ZallaFenConnectionOverviewModel, run on an instance after it has
 * been built.
 */
@DaggerGenerated
public final class ZallaFenConnectionOverviewModel_MembersInjector implements MembersInjector<ZallaFenConnectionOverviewModel> {
  @Override
  public void injectMembers(ZallaFenConnectionOverviewModel instance) {
    throw null;
  }
}
