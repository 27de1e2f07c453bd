/*
 * Dagger component that assembles activity-related calculators, a mapper and user details from
 * values exposed by an ApplicationComponent. The only way to obtain one is builder(), then
 * applicationComponent(...), then build(), and build() insists the dependency was set. Each
 * provide method creates new objects on every call and fills their public fields directly;
 * provideActivityCalorieCalculator calls provideUserDetails for its user details. Values read from
 * the application component are null-checked before they are stored.
 */
package velrato.android.ui.activity.injection.component;

import android.content.Context;

import dagger.internal.DaggerGenerated;

import velrato.android.activity_core.domain.model.activity.ActivityDurationCalculator;
import velrato.android.activity_core.domain.model.activity.ActivityMapper;
import velrato.android.activity_core.domain.model.activityinfo.ActivityCalorieCalculator;
import velrato.android.common.data.unit.DistanceUnit;
import velrato.android.common.data.unit.VelocityUnit;
import velrato.android.common.data.unit.WeightUnit;
import velrato.android.common.domain.UserDetails;
import velrato.android.common.domain.conversion.WeightConverter;
import velrato.android.common.injection.component.ApplicationComponent;
import velrato.android.common.presentation.resource.ResourceRetriever;

import java.util.Objects;

@DaggerGenerated
public final class DaggerDatabaseOperationComponent implements DatabaseOperationComponent {
    /**
     * Supplies the context, resource retriever and unit settings; set once by the constructor and
     * read by provideActivityMapper and provideUserDetails.
     */
    public final ApplicationComponent applicationComponent;

    /**
     * Private, so Builder.build() is the only way to create the component.
     */
    private DaggerDatabaseOperationComponent(ApplicationComponent applicationComponent) {
        this.applicationComponent = applicationComponent;
    }

    /**
     * Builds a new calculator each call, with a new UserDetails from provideUserDetails plus a new
     * converter and duration calculator, so two calculators never share these collaborators.
     */
    public final ActivityCalorieCalculator provideActivityCalorieCalculator() {
        ActivityCalorieCalculator instance = new ActivityCalorieCalculator();
        instance.userDetails = provideUserDetails();
        instance.weightConverter = new WeightConverter();
        instance.durationCalculator = new ActivityDurationCalculator();
        return instance;
    }

    public final ActivityMapper provideActivityMapper() {
        ActivityMapper instance = new ActivityMapper();
        VelocityUnit velocityUnit = this.applicationComponent.velocityUnit();
        // If the application component returns null, requireNonNull throws NullPointerException
        // with this message; any unit already assigned stays only on an instance that is then
        // discarded.
        Objects.requireNonNull(velocityUnit, "Cannot return null from a non-@Nullable component method");
        instance.velocityUnit = velocityUnit;
        DistanceUnit distanceUnit = this.applicationComponent.distanceUnit();
        Objects.requireNonNull(distanceUnit, "Cannot return null from a non-@Nullable component method");
        instance.distanceUnit = distanceUnit;
        WeightUnit weightUnit = this.applicationComponent.weightUnit();
        // Same check as for the velocity and distance units; a null weight unit ends the call with
        // NullPointerException.
        Objects.requireNonNull(weightUnit, "Cannot return null from a non-@Nullable component method");
        instance.weightUnit = weightUnit;
        return instance;
    }

    public final UserDetails provideUserDetails() {
        UserDetails instance = new UserDetails();
        Context context = this.applicationComponent.context();
        // A null context or resource retriever stops construction here with NullPointerException,
        // before the UserDetails is returned.
        Objects.requireNonNull(context, "Cannot return null from a non-@Nullable component method");
        instance.context = context;
        ResourceRetriever resourceRetriever = this.applicationComponent.resourceRetriever();
        Objects.requireNonNull(resourceRetriever, "Cannot return null from a non-@Nullable component method");
        instance.resourceRetriever = resourceRetriever;
        // This WeightConverter is a separate instance from the one
        // provideActivityCalorieCalculator gives the calculator itself.
        instance.weightConverter = new WeightConverter();
        return instance;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        public ApplicationComponent applicationComponent;

        private Builder() {
        }

        public Builder applicationComponent(ApplicationComponent applicationComponent) {
            // checkNotNull rejects a null component here, when it is set, rather than later in
            // build().
            this.applicationComponent = dagger.internal.Preconditions.checkNotNull(applicationComponent);
            return this;
        }

        public DaggerDatabaseOperationComponent build() {
            // Throws IllegalStateException if applicationComponent was never set, so build()
            // cannot create a component whose dependency is null.
            dagger.internal.Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
            return new DaggerDatabaseOperationComponent(applicationComponent);
        }
    }
}
