/*
 * Dagger Factory bound to the VideoOnDemandCleanTask type, whose get method is its only member.
 */
package velrato.android.features.vod.domain.cleaner;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class VideoOnDemandCleanTask_Factory implements Factory<VideoOnDemandCleanTask> {

  @Override
  public VideoOnDemandCleanTask get() {
    throw null;
  }
}
