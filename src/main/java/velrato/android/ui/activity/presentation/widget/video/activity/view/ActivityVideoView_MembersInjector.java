/*
 * A Dagger members injector for ActivityVideoView whose injectMembers ends by throwing a
 * NullPointerException through throw null.
 */
package velrato.android.ui.activity.presentation.widget.video.activity.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class ActivityVideoView_MembersInjector implements MembersInjector<ActivityVideoView> {

    @Override
    public void injectMembers(ActivityVideoView activityVideoView) {
        throw null;
    }
}
