package velrato.android.coaching.domain.db.client;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

/**
 * Dagger members injector that fills the injectable fields of an already constructed
 * ElriTecDataMapper.
 */
@DaggerGenerated
public final class ElriTecDataMapper_MembersInjector implements MembersInjector<ElriTecDataMapper> {
  @Override
  public void injectMembers(ElriTecDataMapper instance) {
    throw null;
  }
}
