/*
 * Dagger members injector for StreamItemBasePresenter, holding no providers.
 */
package velrato.android.virtuagym.presentation.widget.stream.view.viewholder.base.presenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class StreamItemBasePresenter_MembersInjector implements MembersInjector {
  @Override
  public void injectMembers(Object instance) {
    // Only a StreamItemBasePresenter is accepted; anything else fails this cast with
    // ClassCastException.
    StreamItemBasePresenter presenter = (StreamItemBasePresenter) instance;
    throw null;
  }
}
