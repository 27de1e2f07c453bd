/*
 * Implements AchievementsApplicationComponent, the Dagger component that member-injects
 * AchievementSyncWorker instances; its nested Builder has no setters and holds no state.
 */
package velrato.android.features.achievements.injection.component;

import dagger.internal.DaggerGenerated;

import velrato.android.features.achievements.domain.sync.AchievementSyncWorker;

@DaggerGenerated
@SuppressWarnings({"unchecked", "rawtypes"})
public final class DaggerAchievementsApplicationComponent implements AchievementsApplicationComponent {

  @DaggerGenerated
  public static final class Builder {
  }

  @Override
  public void injectAchievementSyncWorker(AchievementSyncWorker achievementSyncWorker) {
    throw null;
  }
}
