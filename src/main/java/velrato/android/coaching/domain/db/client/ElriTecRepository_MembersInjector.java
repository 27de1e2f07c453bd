package velrato.android.coaching.domain.db.client;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

/**
 * Dagger members injector that fills the injectable fields of an already constructed
 * ElriTecRepository.
 */
@DaggerGenerated
public final class ElriTecRepository_MembersInjector implements MembersInjector<ElriTecRepository> {
  @Override
  public void injectMembers(ElriTecRepository instance) {
    throw null;
  }
}
