/*
 * Supplies AchievementCardBus to Dagger; each get() call builds a new bus with a no-argument
 * constructor, so separate calls never share an instance.
 */
package velrato.android.virtuagym.presentation.widget.card.achievement;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class AchievementCardBus_Factory implements Factory<AchievementCardBus> {
	@Override
	public AchievementCardBus get() {
		return new AchievementCardBus();
	}

	public static final class InstanceHolder {
	}
}
