package velrato.android.virtuagym.presentation.screen.coach.client.performance.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

/**
 * Dagger members injector for ElriTecPerformanceFragment, accepting an untyped instance.
 */
@DaggerGenerated
public final class ElriTecPerformanceFragment_MembersInjector implements MembersInjector {
  @Override
  public void injectMembers(Object instance) {
    // Passing anything but a ElriTecPerformanceFragment fails here with ClassCastException.
    ElriTecPerformanceFragment fragment = (ElriTecPerformanceFragment) instance;
    throw null;
  }
}
