/*
 * Implements Dagger's raw Factory interface for StreamItemLikeInteractor, so get() is typed to
 * return a plain Object.
 */
package velrato.android.virtuagym.presentation.widget.stream.view.viewholder.base.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class StreamItemLikeInteractor_Factory implements Factory {

  @Override
  public Object get() {
    throw null;
  }
}
