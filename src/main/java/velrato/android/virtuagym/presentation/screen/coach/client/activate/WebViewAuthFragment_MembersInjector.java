/*
 * Dagger members injector for WebViewAuthFragment. It is declared against the raw MembersInjector
 * interface, so its target arrives untyped.
 */
package velrato.android.virtuagym.presentation.screen.coach.client.activate;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WebViewAuthFragment_MembersInjector implements MembersInjector {
  @Override
  public void injectMembers(Object instance) {
    // The cast fixes the expected target type; any other object raises ClassCastException.
    WebViewAuthFragment fragment = (WebViewAuthFragment) instance;
    throw null;
  }
}
