/*
 * Dagger factory for VideoClient; get starts by constructing a VideoClient through its no-argument
 * constructor.
 */
package velrato.android.common.domain.asset;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class VideoClient_Factory implements Factory<VideoClient> {
  @Override
  public VideoClient get() {
    new VideoClient();
    throw null;
  }
}
