/*
 * Dagger Factory bound to the VideoOnDemandSyncTask type, whose get method is its only member.
 */
package velrato.android.features.vod.domain.sync;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class VideoOnDemandSyncTask_Factory implements Factory<VideoOnDemandSyncTask> {

  @Override
  public VideoOnDemandSyncTask get() {
    throw null;
  }
}
