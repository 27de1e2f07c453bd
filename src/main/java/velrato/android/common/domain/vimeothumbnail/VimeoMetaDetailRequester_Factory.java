/*
 * Dagger factory that builds a new VimeoMetaDetailRequester on each get() and gives it a Client.
 * The Client is created as an inner instance bound to that same requester.
 */
package velrato.android.common.domain.vimeothumbnail;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class VimeoMetaDetailRequester_Factory implements Factory<VimeoMetaDetailRequester> {
  @Override
  public VimeoMetaDetailRequester get() {
    VimeoMetaDetailRequester instance = new VimeoMetaDetailRequester();
    instance.client = instance.new Client();
    return instance;
  }

  public static final class InstanceHolder {
  }
}
