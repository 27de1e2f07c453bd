/*
 * Dagger members injector for StreamItemBaseViewHolder, holding no providers.
 */
package velrato.android.virtuagym.presentation.widget.stream.view.viewholder.base.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class StreamItemBaseViewHolder_MembersInjector implements MembersInjector {
  @Override
  public void injectMembers(Object instance) {
    // Only a StreamItemBaseViewHolder is accepted; anything else fails this cast with
    // ClassCastException.
    StreamItemBaseViewHolder holder = (StreamItemBaseViewHolder) instance;
    throw null;
  }
}
