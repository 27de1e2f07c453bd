package velrato.android.common.presentation.widget.dialog.feedback;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

import kotlinx.coroutines.BuildersKt;

/**
 * Member injector for FeedbackOptionsPresenter with a separate club injection entry point.
 */
@DaggerGenerated
public final class FeedbackOptionsPresenter_MembersInjector implements MembersInjector<FeedbackOptionsPresenter> {
  @Override
  public void injectMembers(FeedbackOptionsPresenter instance) {
    // Every call throws NullPointerException, so injectClub is not reached from here.
    throw null;
  }

  /**
   * Starts a coroutine in the presenter's scope and returns without waiting for it.
   */
  public static void injectClub(FeedbackOptionsPresenter instance) {
    // Mask 3 marks the first two optional arguments as defaulted, so the nulls passed for them are
    // ignored.
    BuildersKt.b(instance.getScope(), null, null, new FeedbackOptionsPresenter$injectClub$1(instance, null), 3, null);
  }
}
