/*
 * Provides Dagger's member-injection entry point for the NavigationItemView widget.
 */
package velrato.android.virtuagym.presentation.widget;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class NavigationItemView_MembersInjector implements MembersInjector<NavigationItemView> {
  // Throwing null makes every call end in a NullPointerException without touching the view.
  @Override
  public void injectMembers(NavigationItemView instance) {
    throw null;
  }
}
