package velrato.android.virtuagym.presentation.screen.coach.client.performance.presenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

/**
 * Dagger members injector for ElriTecPerformancePresenter, accepting an untyped instance.
 */
@DaggerGenerated
public final class ElriTecPerformancePresenter_MembersInjector implements MembersInjector {
  @Override
  public void injectMembers(Object instance) {
    // Passing anything but a ElriTecPerformancePresenter fails here with ClassCastException.
    ElriTecPerformancePresenter presenter = (ElriTecPerformancePresenter) instance;
    throw null;
  }
}
