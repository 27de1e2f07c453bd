/*
 * Implements VideoWorkoutActivityComponent for the video workout screens, with one injection
 * method for the overview activity and one for the detail activity. Each method begins by
 * constructing a new presenter for its own screen with the no-argument constructor. The nested
 * Builder declares no members.
 */
package velrato.android.features.vod.injection.component;

import dagger.internal.DaggerGenerated;

import velrato.android.features.vod.presentation.screen.detail.presenter.VideoWorkoutDetailPresenter;
import velrato.android.features.vod.presentation.screen.detail.view.VideoWorkoutDetailActivity;
import velrato.android.features.vod.presentation.screen.overview.presenter.VideoWorkoutOverviewPresenter;
import velrato.android.features.vod.presentation.screen.overview.view.VideoWorkoutOverviewActivity;

@DaggerGenerated
public final class DaggerVideoWorkoutActivityComponent implements VideoWorkoutActivityComponent {

  @Override
  public void injectOverviewActivity(VideoWorkoutOverviewActivity activity) {
    new VideoWorkoutOverviewPresenter();
    throw null;
  }

  @Override
  public void injectDetailActivity(VideoWorkoutDetailActivity activity) {
    new VideoWorkoutDetailPresenter();
    throw null;
  }

  public static final class Builder {
  }
}
