/*
 * Dagger members injector for VideoRequester; injectMembers is called on an already constructed
 * instance to fill its injected members.
 */
package velrato.android.common.domain.asset.requester;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class VideoRequester_MembersInjector
    implements MembersInjector<VideoRequester> {

  @Override
  public void injectMembers(VideoRequester instance) {
    throw null;
  }
}
