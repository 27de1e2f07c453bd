/*
 * Dagger factory for FeedbackOptionsPresenter whose get runs the presenter's no-argument
 * constructor, drops the result and throws a NullPointerException, so it never returns.
 */
package velrato.android.common.presentation.widget.dialog.feedback;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
@DaggerGenerated
public final class FeedbackOptionsPresenter_Factory implements Factory<FeedbackOptionsPresenter> {
  @Override
  public FeedbackOptionsPresenter get() {
    new FeedbackOptionsPresenter();
    throw null;
  }
}
