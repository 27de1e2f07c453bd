package velrato.android.features.achievements.injection.component;

import dagger.internal.DaggerGenerated;

import velrato.android.common.injection.component.ApplicationComponent;

/**
 * Injector for achievement database operations. Its builder only carries the application
 * component, which starts null.
 */
@DaggerGenerated
@SuppressWarnings({"unchecked", "rawtypes"})
public final class DaggerAchievementsDatabaseOperationComponent implements AchievementsDatabaseOperationComponent {

  @DaggerGenerated
  public static final class Builder {
    public ApplicationComponent applicationComponent;

    public Builder() {
    }
  }
}
