/*
 * Dagger MembersInjector for ActivityPlayerTimelineItemImage; it only injects into an image that
 * already exists and never constructs one.
 */
package velrato.android.ui.activity.presentation.screen.activity.player.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ActivityPlayerTimelineItemImage_MembersInjector implements MembersInjector {
  @Override
  public void injectMembers(Object instance) {
    // Cast from raw Object; any other type fails with ClassCastException.
    ActivityPlayerTimelineItemImage image = (ActivityPlayerTimelineItemImage) instance;
    throw null;
  }
}
