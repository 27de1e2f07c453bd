/*
 * Dagger-generated factory for TimeFrameSelector whose get() builds the selector with its
 * no-argument constructor, so each call creates a fresh instance.
 */
package velrato.android.common.presentation.progress.detail.model.graph;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TimeFrameSelector_Factory implements Factory {
  @Override
  public Object get() {
    new TimeFrameSelector();
    throw null;
  }
}
