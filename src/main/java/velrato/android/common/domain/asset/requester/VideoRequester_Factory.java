/*
 * Dagger factory for VideoRequester; the generated component calls get whenever this type must be
 * supplied.
 */
package velrato.android.common.domain.asset.requester;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class VideoRequester_Factory implements Factory<VideoRequester> {
  @Override
  public VideoRequester get() {
    throw null;
  }
}
