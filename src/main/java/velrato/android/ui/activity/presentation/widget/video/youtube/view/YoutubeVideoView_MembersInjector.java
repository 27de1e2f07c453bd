/*
 * A Dagger members injector for YoutubeVideoView whose injectMembers ends by throwing a
 * NullPointerException through throw null.
 */
package velrato.android.ui.activity.presentation.widget.video.youtube.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class YoutubeVideoView_MembersInjector implements MembersInjector<YoutubeVideoView> {

    @Override
    public void injectMembers(YoutubeVideoView youtubeVideoView) {
        throw null;
    }
}
