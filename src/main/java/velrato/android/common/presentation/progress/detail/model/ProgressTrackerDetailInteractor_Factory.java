/*
 * Dagger-generated factory for ProgressTrackerDetailInteractor whose get() builds the interactor
 * with its no-argument constructor, so each call creates a fresh instance.
 */
package velrato.android.common.presentation.progress.detail.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProgressTrackerDetailInteractor_Factory implements Factory {
  @Override
  public Object get() {
    new ProgressTrackerDetailInteractor();
    throw null;
  }
}
