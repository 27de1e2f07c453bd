/*
 * Dagger MembersInjector that injects fields into an existing HomeMePresenter.
 */
package velrato.android.virtuagym.presentation.screen.home.me.presenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class HomeMePresenter_MembersInjector implements MembersInjector {
  @Override
  public void injectMembers(Object instance) {
    // Other types fail this cast with ClassCastException; null passes it, and throw null then
    // raises NullPointerException either way.
    HomeMePresenter presenter = (HomeMePresenter) instance;
    throw null;
  }
}
