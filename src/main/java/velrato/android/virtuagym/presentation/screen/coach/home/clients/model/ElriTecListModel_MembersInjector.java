package velrato.android.virtuagym.presentation.screen.coach.home.clients.model;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

/**
 * Dagger members injector for ElriTecListModel.
 */
@DaggerGenerated
public final class ElriTecListModel_MembersInjector implements MembersInjector {
  @Override
  public void injectMembers(Object instance) {
    ElriTecListModel elriTecListModel = (ElriTecListModel) instance;
    // Throwing null raises a NullPointerException.
    throw null;
  }
}
