/*
 * Dagger members injector for FeedbackOptionsPresenter whose injectMembers throws a
 * NullPointerException, while the static injectClub launches the presenter's suspending injectClub
 * on the presenter's own coroutine scope.
 */
package velrato.android.common.presentation.widget.dialog.feedback;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

@DaggerGenerated
public final class FeedbackOptionsPresenter_MembersInjector implements MembersInjector<FeedbackOptionsPresenter> {
  @Override
  public void injectMembers(FeedbackOptionsPresenter instance) {
    throw null;
  }

  /**
   * Returns as soon as the coroutine is launched, not when injectClub finishes, and the Job that
   * launch returns is dropped.
   */
  public static void injectClub(FeedbackOptionsPresenter instance) {
    // The default context and start, as a Kotlin launch with no further arguments.
    BuildersKt.launch(instance.getScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
        (scope, continuation) -> instance.injectClub(continuation));
  }
}
