/*
 * Dagger MembersInjector that injects fields into an existing HomeMeFragment.
 */
package velrato.android.virtuagym.presentation.screen.home.me.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class HomeMeFragment_MembersInjector implements MembersInjector {
  @Override
  public void injectMembers(Object instance) {
    // The cast rejects non-fragment arguments with ClassCastException; after it, throw null raises
    // NullPointerException, so no member is assigned.
    HomeMeFragment fragment = (HomeMeFragment) instance;
    throw null;
  }
}
