/*
 * Dagger members injector for VideoClient; injectMembers is called on an already constructed
 * instance to fill its injected members.
 */
package velrato.android.common.domain.asset;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class VideoClient_MembersInjector implements MembersInjector<VideoClient> {

  @Override
  public void injectMembers(VideoClient instance) {
    throw null;
  }
}
