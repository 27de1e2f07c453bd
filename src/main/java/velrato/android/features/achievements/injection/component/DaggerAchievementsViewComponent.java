/*
 * Member-injects achievement views and widgets. For view holders, the public entry point creates a
 * new AchievementBus and passes it to a private helper, which stores it in the holder's bus field.
 */
package velrato.android.features.achievements.injection.component;

import dagger.internal.DaggerGenerated;

import velrato.android.features.achievements.presentation.AchievementBus;
import velrato.android.features.achievements.presentation.view.AchievementViewHolder;
import velrato.android.features.achievements.presentation.widget.AchievementBadge;
import velrato.android.features.achievements.presentation.widget.AchievementDialog;

@DaggerGenerated
@SuppressWarnings({"unchecked", "rawtypes"})
public final class DaggerAchievementsViewComponent implements AchievementsViewComponent {

  @DaggerGenerated
  public static final class Builder {
  }

  @Override
  public void injectAchievementViewHolder(AchievementViewHolder achievementViewHolder) {
    // A new bus is built on every call, so two injected holders never receive the same bus object.
    injectAchievementViewHolder(achievementViewHolder, new AchievementBus());
  }

  @Override
  public void injectAchievementBadge(AchievementBadge achievementBadge) {
    throw null;
  }

  @Override
  public void injectAchievementDialog(AchievementDialog achievementDialog) {
    throw null;
  }

  // Returns the same instance it was given; the public entry point discards this result.
  private AchievementViewHolder injectAchievementViewHolder(
      AchievementViewHolder instance, AchievementBus achievementBus) {
    instance.bus = achievementBus;
    return instance;
  }
}
