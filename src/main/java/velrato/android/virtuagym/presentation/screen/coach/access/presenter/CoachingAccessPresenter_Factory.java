/*
 * Dagger factory for CoachingAccessPresenter; get constructs a presenter, keeps no reference to
 * it, then throws a NullPointerException instead of returning it.
 */
package velrato.android.virtuagym.presentation.screen.coach.access.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class CoachingAccessPresenter_Factory implements Factory<CoachingAccessPresenter> {
    @Override
    public CoachingAccessPresenter get() {
        new CoachingAccessPresenter();
        throw null;
    }
}
