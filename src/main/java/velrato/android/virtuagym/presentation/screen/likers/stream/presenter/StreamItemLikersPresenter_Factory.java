/*
 * Dagger factory for StreamItemLikersPresenter; get() builds the presenter through its no-argument
 * constructor each time it runs.
 */
package velrato.android.virtuagym.presentation.screen.likers.stream.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class StreamItemLikersPresenter_Factory implements Factory<StreamItemLikersPresenter> {
  @Override
  public StreamItemLikersPresenter get() {
    new StreamItemLikersPresenter();
    throw null;
  }
}
