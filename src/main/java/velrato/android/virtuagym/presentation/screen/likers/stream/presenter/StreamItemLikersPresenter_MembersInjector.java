/*
 * Dagger members injector for StreamItemLikersPresenter, applied to a presenter that is already
 * constructed in order to fill its injected members.
 */
package velrato.android.virtuagym.presentation.screen.likers.stream.presenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class StreamItemLikersPresenter_MembersInjector implements MembersInjector<StreamItemLikersPresenter> {
  @Override
  public void injectMembers(StreamItemLikersPresenter instance) {
    throw null;
  }
}
