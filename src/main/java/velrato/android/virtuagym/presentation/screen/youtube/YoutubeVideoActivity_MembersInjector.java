/*
 * Declares the Dagger members injector for YoutubeVideoActivity, used on instances created outside
 * Dagger.
 */
package velrato.android.virtuagym.presentation.screen.youtube;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class YoutubeVideoActivity_MembersInjector implements MembersInjector<YoutubeVideoActivity> {
  // Each call raises a NullPointerException from throw null, and the passed activity is left as it
  // was.
  @Override
  public void injectMembers(YoutubeVideoActivity instance) {
    throw null;
  }
}
