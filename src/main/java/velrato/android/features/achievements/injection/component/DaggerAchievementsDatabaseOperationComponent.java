/*
 * Supplies the achievement database operations with their row mappers. Callers obtain a Builder,
 * pass a non-null ApplicationComponent and call build(); because the constructor is private,
 * build() is the only way to create one. Each inject call writes a newly constructed mapper
 * straight into the target's field, so no two injections hand out the same mapper object.
 */
package velrato.android.features.achievements.injection.component;

import dagger.internal.DaggerGenerated;

import velrato.android.common.injection.component.ApplicationComponent;
import velrato.android.features.achievements.domain.db.achievementdefinition.operation.ReplaceAchievementDefinition;
import velrato.android.features.achievements.domain.db.achievementinstance.operation.ReplaceAchievementInstance;
import velrato.android.features.achievements.domain.model.achievementdefinition.AchievementDefinitionMapper;
import velrato.android.features.achievements.domain.model.achievementinstance.AchievementInstanceMapper;

import java.util.Objects;

/**
 * Injector for achievement database operations. Its builder only carries the application
 * component, which starts null. The mappers need no dependencies, so each injection gets a new one.
 */
@DaggerGenerated
@SuppressWarnings({"unchecked", "rawtypes"})
public final class DaggerAchievementsDatabaseOperationComponent implements AchievementsDatabaseOperationComponent {

  public final ApplicationComponent applicationComponent;

  private DaggerAchievementsDatabaseOperationComponent(ApplicationComponent applicationComponent) {
    this.applicationComponent = applicationComponent;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(ReplaceAchievementInstance replaceAchievementInstance) {
    // Overwrites any mapper already in the field, so injecting the same operation twice replaces
    // its mapper with a new object.
    replaceAchievementInstance.achievementInstanceMapper = new AchievementInstanceMapper();
  }

  @Override
  public void inject(ReplaceAchievementDefinition replaceAchievementDefinition) {
    replaceAchievementDefinition.achievementDefinitionMapper = new AchievementDefinitionMapper();
  }

  @DaggerGenerated
  public static final class Builder {
    public ApplicationComponent applicationComponent;

    public Builder() {
    }

    /**
     * Throws NullPointerException at once on a null argument, before build() is ever reached.
     */
    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Objects.requireNonNull(applicationComponent);
      return this;
    }

    /**
     * Returns the interface type rather than the concrete class. It throws NullPointerException
     * with a "must be set" message if applicationComponent() was never called.
     */
    public AchievementsDatabaseOperationComponent build() {
      Objects.requireNonNull(applicationComponent, "ApplicationComponent must be set");
      return new DaggerAchievementsDatabaseOperationComponent(applicationComponent);
    }
  }
}
