/*
 * Supplies mappers to database operation objects on request. Each inject overload sets a newly
 * created mapper on the operation. The club goal operation's mapper also gets a UserDetails built
 * from the enclosing ApplicationComponent's context and resource retriever. The builder requires
 * that ApplicationComponent and nothing else is stored, so every inject call produces fresh
 * objects.
 */
package velrato.android.common.injection.component;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

import velrato.android.common.domain.UserDetails;
import velrato.android.common.domain.conversion.WeightConverter;
import velrato.android.common.presentation.resource.ResourceRetriever;
import velrato.android.common.domain.db.banner.operation.InsertBanners;
import velrato.android.common.domain.model.banner.BannerMapper;
import velrato.android.common.domain.db.bodymetricdefinition.operation.InsertBodyMetricDefinitions;
import velrato.android.common.domain.db.checkinbarcode.operation.InsertCheckInBarcodes;
import velrato.android.common.domain.db.club.operation.ReplaceClubs;
import velrato.android.common.domain.db.clubgoal.operation.ReplaceClubGoalsForClub;
import velrato.android.common.domain.db.clubmember.operation.InsertClubMembers;
import velrato.android.common.domain.db.clubsubscribedcontent.operation.ReplaceSubscribedContentForClubs;
import velrato.android.common.domain.db.customhomescreensettings.operation.ReplaceCustomHomeScreenSettings;
import velrato.android.common.domain.db.foodinstance.operation.InsertFoodInstances;
import velrato.android.common.domain.model.bodymetricdefinition.BodyMetricDefinitionMapper;
import velrato.android.common.domain.model.checkinbarcode.CheckInBarcodeMapper;
import velrato.android.common.domain.model.club.ClubMapper;
import velrato.android.common.domain.model.club.customhomescreensettings.CustomHomeScreenSettingsMapper;
import velrato.android.common.domain.model.club.feature.ClubFeatureMapper;
import velrato.android.common.domain.model.club.member.ClubMemberMapper;
import velrato.android.common.domain.model.clubgoal.ClubGoalMapper;
import velrato.android.common.domain.model.clubsubscribedcontent.ClubSubscribedContentMapper;
import velrato.android.common.domain.model.foodinstance.FoodInstanceMapper;

import java.util.Objects;

@DaggerGenerated
public final class DaggerDatabaseComponent implements DatabaseComponent {
  /**
   * Read only by createUserDetails; the other injected mappers need nothing from it.
   */
  public final ApplicationComponent applicationComponent;

  private DaggerDatabaseComponent(ApplicationComponent applicationComponent) {  
    this.applicationComponent = applicationComponent;
  }

  
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builds the UserDetails through the application component's public accessors. Each result is
   * checked, and a NullPointerException with the message shown is thrown if an accessor returns
   * null.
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

  @Override
  public void inject(InsertBodyMetricDefinitions operation) {
    operation.mapper = new BodyMetricDefinitionMapper();
  }

  @Override
  public void inject(InsertCheckInBarcodes operation) {
    operation.mapper = new CheckInBarcodeMapper();
  }

  @Override
  public void inject(ReplaceClubs operation) {
    // Each operation gets its own ClubMapper with its own feature mapper and subscribed-content
    // mapper.
    ClubMapper clubMapper = new ClubMapper();
    clubMapper.clubFeatureMapper = new ClubFeatureMapper();
    clubMapper.clubSubscribedContentMapper = new ClubSubscribedContentMapper();
    operation.mapper = clubMapper;
  }

  @Override
  public void inject(ReplaceClubGoalsForClub operation) {
    ClubGoalMapper clubGoalMapper = new ClubGoalMapper();
    // This is the only overload that reaches the application component, through createUserDetails.
    // It fails with a NullPointerException if that component's context or resource retriever is
    // null.
    clubGoalMapper.userDetails = createUserDetails();
    operation.clubGoalMapper = clubGoalMapper;
  }

  @Override
  public void inject(InsertClubMembers operation) {
    operation.mapper = new ClubMemberMapper();
  }

  @Override
  public void inject(ReplaceSubscribedContentForClubs operation) {
    operation.mapper = new ClubSubscribedContentMapper();
  }

  @Override
  public void inject(ReplaceCustomHomeScreenSettings operation) {
    operation.mapper = new CustomHomeScreenSettingsMapper();
  }

  @Override
  public void inject(InsertFoodInstances operation) {
    operation.mapper = new FoodInstanceMapper();
  }

  @Override
  public void inject(InsertBanners operation) {
    operation.mapper = new BannerMapper();
  }

  public static final class Builder {
    public ApplicationComponent applicationComponent;
  
    private Builder() {
    }

    /**
     * checkNotNull rejects a null argument at once with a NullPointerException.
     */
    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  
    public DatabaseComponent build() {
      // Throws IllegalStateException if applicationComponent was never set.
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerDatabaseComponent(applicationComponent);
    }
  }
}
