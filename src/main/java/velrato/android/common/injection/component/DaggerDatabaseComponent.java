package velrato.android.common.injection.component;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

import velrato.android.common.domain.UserDetails;
import velrato.android.common.domain.conversion.WeightConverter;
import velrato.android.common.presentation.resource.ResourceRetriever;

import java.util.Objects;

/**
 * Child component that reads the context and resource retriever from the parent application
 * component.
 */
@DaggerGenerated
public final class DaggerDatabaseComponent implements DatabaseComponent {
  public final ApplicationComponent applicationComponent;

  private DaggerDatabaseComponent(ApplicationComponent applicationComponent) {  
    this.applicationComponent = applicationComponent;
  }

  
  public static Builder builder() {
    return new Builder();
  }

  /**
   * The parent's accessors are checked, so a null from either fails fast with NullPointerException
   * instead of producing a half-filled UserDetails.
   */
  public final UserDetails createUserDetails() {
    UserDetails userDetails = new UserDetails();
    Context context = applicationComponent.context();
    Objects.requireNonNull(context, "Cannot return null from a non-@Nullable component method");
    userDetails.context = context;
    ResourceRetriever resourceRetriever = applicationComponent.resourceRetriever();
    Objects.requireNonNull(resourceRetriever, "Cannot return null from a non-@Nullable component method");
    userDetails.resourceRetriever = resourceRetriever;
    userDetails.weightConverter = new WeightConverter();
    return userDetails;
  }

  public static final class Builder {
    public ApplicationComponent applicationComponent;
  
    private Builder() {
    }
  
    public DatabaseComponent build() {
      // Throws IllegalStateException if no parent component was set on the builder.
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerDatabaseComponent(applicationComponent);
    }
  }
}
