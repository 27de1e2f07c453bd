/*
 * MembersInjector that Dagger uses for VideoOnDemandSyncTask, with injectMembers receiving an
 * already constructed task instance.
 */
package velrato.android.features.vod.domain.sync;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class VideoOnDemandSyncTask_MembersInjector implements MembersInjector<VideoOnDemandSyncTask> {

  @Override
  public void injectMembers(VideoOnDemandSyncTask instance) {
    throw null;
  }
}
