/*
 * Dagger-generated factory for ProgressTrackerDetailPresenter whose get() builds the presenter
 * with its no-argument constructor, so each call creates a fresh instance.
 */
package velrato.android.common.presentation.progress.detail.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProgressTrackerDetailPresenter_Factory implements Factory {
  @Override
  public Object get() {
    new ProgressTrackerDetailPresenter();
    throw null;
  }
}
