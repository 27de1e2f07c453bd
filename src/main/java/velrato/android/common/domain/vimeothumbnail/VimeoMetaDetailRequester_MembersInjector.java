/*
 * Fills an existing VimeoMetaDetailRequester's client field with a new inner Client bound to that
 * same instance, replacing any client it held.
 */
package velrato.android.common.domain.vimeothumbnail;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class VimeoMetaDetailRequester_MembersInjector implements MembersInjector<VimeoMetaDetailRequester> {
  @Override
  public void injectMembers(VimeoMetaDetailRequester instance) {
    instance.client = instance.new Client();
  }
}
