/*
 * Dagger Factory for AchievementCardPresenter; get() is the provider a component invokes when the
 * presenter is requested, starting from its no-argument constructor.
 */
package velrato.android.virtuagym.presentation.widget.card.achievement.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class AchievementCardPresenter_Factory implements Factory<AchievementCardPresenter> {
	@Override
	public AchievementCardPresenter get() {
		new AchievementCardPresenter();
		throw null;
	}
}
