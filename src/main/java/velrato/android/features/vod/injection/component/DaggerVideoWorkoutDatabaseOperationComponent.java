/*
 * Builds what is needed to insert video-on-demand videos: it fills an InsertVideoOnDemandVideos
 * with a VideoWorkoutVodItemMapper assembled from an ApplicationComponent. A Builder takes the
 * application component, checks that it is set, and constructs this component; inject then
 * assembles the mapper through createClubFeatures and createUserDetails. Nothing is cached, so
 * each inject call makes a fresh mapper, ClubFeatures, UserDetails and WeightConverter, and it
 * fetches the context, application context and resource retriever from the application component
 * again. Any null returned by the application component stops assembly with a
 * NullPointerException.
 */
package velrato.android.features.vod.injection.component;

import android.content.Context;

import dagger.internal.DaggerGenerated;

import velrato.android.common.domain.UserDetails;
import velrato.android.common.domain.conversion.WeightConverter;
import velrato.android.common.domain.model.club.ClubFeatures;
import velrato.android.common.injection.component.ApplicationComponent;
import velrato.android.common.presentation.resource.ResourceRetriever;
import velrato.android.features.vod.domain.db.operation.InsertVideoOnDemandVideos;
import velrato.android.features.vod.domain.model.VideoWorkoutVodItemMapper;

import java.util.Objects;

@DaggerGenerated
public final class DaggerVideoWorkoutDatabaseOperationComponent implements VideoWorkoutDatabaseOperationComponent {

  /**
   * Supplies every context and resource retriever used here. The constructor sets it once and does
   * not check it for null; only Builder.build does.
   */
  public final ApplicationComponent applicationComponent;

  public DaggerVideoWorkoutDatabaseOperationComponent(
      ApplicationComponent applicationComponentParam) {
    this.applicationComponent = applicationComponentParam;
  }

  /**
   * Each call returns a new UserDetails with its own WeightConverter, so two calls never share
   * one. A null context or retriever from the application component throws NullPointerException
   * before anything is returned.
   */
  public final UserDetails createUserDetails() {
    UserDetails details = new UserDetails();
    Context context = applicationComponent.context();
    Objects.requireNonNull(context, "Cannot return null from a non-@Nullable component method");
    details.context = context;
    ResourceRetriever retriever = applicationComponent.resourceRetriever();
    Objects.requireNonNull(retriever, "Cannot return null from a non-@Nullable component method");
    details.resourceRetriever = retriever;
    details.weightConverter = new WeightConverter();
    return details;
  }

  /**
   * Set the application component on the returned Builder before calling build.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builds a new ClubFeatures with its own new UserDetails, both filled from the application component.
   */
  public final ClubFeatures createClubFeatures() {
    // Takes applicationContext() rather than the context() that createUserDetails uses, so the
    // ClubFeatures and its nested UserDetails may hold different Context objects.
    ClubFeatures clubFeatures = new ClubFeatures();
    Context applicationContext = applicationComponent.applicationContext();
    Objects.requireNonNull(applicationContext, "Cannot return null from a non-@Nullable component method");
    clubFeatures.context = applicationContext;
    clubFeatures.userDetails = createUserDetails();
    return clubFeatures;
  }

  /**
   * The mapper gets new ClubFeatures and UserDetails instances and the application's resource
   * retriever.
   */
  public void inject(InsertVideoOnDemandVideos insertVideoOnDemandVideos) {
    // A single inject call creates two separate UserDetails, one inside the ClubFeatures and one
    // set directly on the mapper, so changing one leaves the other as it was.
    VideoWorkoutVodItemMapper mapper = new VideoWorkoutVodItemMapper();
    mapper.clubFeatures = createClubFeatures();
    mapper.userDetails = createUserDetails();
    ResourceRetriever retriever = applicationComponent.resourceRetriever();
    Objects.requireNonNull(retriever, "Cannot return null from a non-@Nullable component method");
    mapper.resourceRetriever = retriever;
    // The target's field is written last, so if any requireNonNull above throws, the target keeps
    // its previous mapper.
    insertVideoOnDemandVideos.mapper = mapper;
  }

  public static final class Builder {

    public ApplicationComponent applicationComponent;

    /**
     * Rejects null at once with NullPointerException, so a bad argument fails here instead of in
     * build, and returns this for chaining.
     */
    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Objects.requireNonNull(applicationComponent);
      return this;
    }

    /**
     * Throws NullPointerException with the message below if no application component was set. Each
     * call builds a new component over the same application component.
     */
    public DaggerVideoWorkoutDatabaseOperationComponent build() {
      Objects.requireNonNull(applicationComponent, "ApplicationComponent must be set");
      return new DaggerVideoWorkoutDatabaseOperationComponent(applicationComponent);
    }
  }
}
