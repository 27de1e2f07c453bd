/*
 * MembersInjector that Dagger uses for DownloadVideoOnDemandContent, with injectMembers receiving
 * an already constructed instance of that class.
 */
package velrato.android.features.vod.domain.sync;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class DownloadVideoOnDemandContent_MembersInjector implements MembersInjector<DownloadVideoOnDemandContent> {

  @Override
  public void injectMembers(DownloadVideoOnDemandContent instance) {
    throw null;
  }
}
