/*
 * MembersInjector that Dagger uses for VideoOnDemandCleanTask, with injectMembers receiving an
 * already constructed task instance.
 */
package velrato.android.features.vod.domain.cleaner;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class VideoOnDemandCleanTask_MembersInjector implements MembersInjector<VideoOnDemandCleanTask> {

  @Override
  public void injectMembers(VideoOnDemandCleanTask instance) {
    throw null;
  }
}
