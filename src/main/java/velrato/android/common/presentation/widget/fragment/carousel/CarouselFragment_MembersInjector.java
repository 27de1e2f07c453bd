/*
 * Dagger members injector for CarouselFragment whose injectMembers assigns no fields and throws a
 * NullPointerException whenever it runs.
 */
package velrato.android.common.presentation.widget.fragment.carousel;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class CarouselFragment_MembersInjector implements MembersInjector<CarouselFragment> {
  @Override
  public void injectMembers(CarouselFragment instance) {
    throw null;
  }
}
