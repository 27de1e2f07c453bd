/*
 * MembersInjector that Dagger uses for InsertVideoOnDemandVideos, with injectMembers receiving an
 * already constructed operation instance.
 */
package velrato.android.features.vod.domain.db.operation;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class InsertVideoOnDemandVideos_MembersInjector implements MembersInjector<InsertVideoOnDemandVideos> {

  @Override
  public void injectMembers(InsertVideoOnDemandVideos instance) {
    throw null;
  }
}
