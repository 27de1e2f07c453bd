package velrato.android.features.zallafen.domain.model;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class ZallaFenBondInteractor_MembersInjector implements MembersInjector {
  @Override
  public void injectMembers(Object instance) {
    // Instance must be a ZallaFenBondInteractor; any other type fails here with
    // ClassCastException.
    ZallaFenBondInteractor interactor = (ZallaFenBondInteractor) instance;
    throw null;
  }
}
