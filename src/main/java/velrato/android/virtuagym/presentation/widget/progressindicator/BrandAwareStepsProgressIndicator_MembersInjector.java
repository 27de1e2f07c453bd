/*
 * Implements Dagger's raw MembersInjector for BrandAwareStepsProgressIndicator, receiving the
 * indicator through injectMembers as a plain Object.
 */
package velrato.android.virtuagym.presentation.widget.progressindicator;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

/**
 * Suppressed because the class implements MembersInjector without a type argument.
 */
@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
@DaggerGenerated
public final class BrandAwareStepsProgressIndicator_MembersInjector implements MembersInjector {

  public BrandAwareStepsProgressIndicator_MembersInjector() {
  }

  @Override
  public void injectMembers(Object o) {
    // A non-null object that is not a BrandAwareStepsProgressIndicator throws ClassCastException
    // here, and null passes the cast.
    BrandAwareStepsProgressIndicator instance = (BrandAwareStepsProgressIndicator) o;
    throw null;
  }

}
