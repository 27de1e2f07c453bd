/*
 * Supplies SocialSearchBus instances for injection. get() builds a new bus on each call, yet all
 * of those buses share the companion's query subject.
 */
package velrato.android.virtuagym.presentation.screen.socialsearch;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

/**
 * A {@link Factory} for {@link SocialSearchBus}.
 */
@DaggerGenerated
public final class SocialSearchBus_Factory implements Factory<SocialSearchBus> {
  @Override
  public SocialSearchBus get() {
    return new SocialSearchBus();
  }

  public static final class InstanceHolder {
  }
}
