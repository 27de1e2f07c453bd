/*
 * Dagger factory for StreamItemBasePresenter that holds no dependency providers.
 */
package velrato.android.virtuagym.presentation.widget.stream.view.viewholder.base.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class StreamItemBasePresenter_Factory implements Factory {
  @Override
  public Object get() {
    // The presenter is created through its no-argument constructor.
    new StreamItemBasePresenter();
    throw null;
  }
}
