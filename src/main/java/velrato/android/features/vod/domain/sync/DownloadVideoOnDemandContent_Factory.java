/*
 * Dagger Factory bound to the DownloadVideoOnDemandContent type, whose get method is its only
 * member.
 */
package velrato.android.features.vod.domain.sync;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class DownloadVideoOnDemandContent_Factory implements Factory<DownloadVideoOnDemandContent> {

  @Override
  public DownloadVideoOnDemandContent get() {
    throw null;
  }
}
