/*
 * Dagger members injector for StreamItemLikersActivity; injectMembers works on an instance built
 * elsewhere and does not create one.
 */
package velrato.android.virtuagym.presentation.screen.likers.stream.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class StreamItemLikersActivity_MembersInjector implements MembersInjector<StreamItemLikersActivity> {
  @Override
  public void injectMembers(StreamItemLikersActivity instance) {
    throw null;
  }
}
