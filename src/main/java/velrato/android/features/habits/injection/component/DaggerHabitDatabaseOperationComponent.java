/*
 * Builds the objects HabitsSync needs by hand, drawing every platform object (context, application
 * context, platform URL, resource retriever) from a parent ApplicationComponent. The component is
 * created through Builder, which refuses to build without that parent. Each create* method
 * constructs a fresh object graph on every call and nothing is cached, so collaborators such as
 * UserDetails are never shared between consumers. Every value read from the parent is checked with
 * Objects.requireNonNull, so a null from the parent aborts construction with a
 * NullPointerException carrying a fixed message.
 */
package velrato.android.features.habits.injection.component;

import android.content.Context;

import dagger.internal.DaggerGenerated;

import velrato.android.common.data.analytics.FirebaseAnalyticsInteractor;
import velrato.android.common.data.api.ActAsOtherAccountProvider;
import velrato.android.common.data.api.AppInformationProvider;
import velrato.android.common.data.api.CertificateTransparencyProvider;
import velrato.android.common.data.api.MicroservicesRetrofitFactory;
import velrato.android.common.data.api.MonolithRetrofitFactory;
import velrato.android.common.data.api.RetrofitApiClient;
import velrato.android.common.data.api.RunBeforeEachApiRequest;
import velrato.android.common.data.api.UserCredentialsProvider;
import velrato.android.common.domain.UserDetails;
import velrato.android.common.domain.conversion.WeightConverter;
import velrato.android.common.domain.db.clubgoal.ClubGoalRepository;
import velrato.android.common.domain.model.club.ClubFeatures;
import velrato.android.common.domain.model.clubgoal.ClubGoalMapper;
import velrato.android.common.domain.model.goal.GoalRetrieveInteractor;
import velrato.android.common.injection.component.ApplicationComponent;
import velrato.android.common.domain.url.PlatformUrl;
import velrato.android.common.presentation.resource.ResourceRetriever;
import velrato.android.common.presentation.screen.devsettings.model.DevSettingsModel;
import velrato.android.features.habits.domain.db.habit.HabitDataMapper;
import velrato.android.features.habits.domain.db.habit.HabitRepository;
import velrato.android.features.habits.domain.sync.HabitsSync;

import java.util.Objects;

@DaggerGenerated
public final class DaggerHabitDatabaseOperationComponent implements HabitDatabaseOperationComponent {
    /**
     * Only source of platform objects; set once in the constructor and read by every create*
     * method.
     */
    public final ApplicationComponent applicationComponent;

    public DaggerHabitDatabaseOperationComponent(ApplicationComponent applicationComponent) {
        this.applicationComponent = applicationComponent;
    }

    /**
     * Entry point for callers; build() on the returned Builder checks that the parent component
     * was supplied.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Fills four HabitsSync fields; the repository's UserDetails and the sync's own UserDetails
     * are separate instances. Counting the API client graph, one call constructs 17 UserDetails
     * objects: 2 here plus 15 inside createRetrofitApiClient.
     */
    @Override
    public void inject(HabitsSync habitsSync) {
        HabitRepository habitRepository = new HabitRepository();
        habitRepository.userDetails = createUserDetails();
        habitsSync.habitRepository = habitRepository;
        habitsSync.habitDataMapper = new HabitDataMapper();
        habitsSync.apiClient = createRetrofitApiClient();
        habitsSync.userDetails = createUserDetails();
    }

    /**
     * Builds the API client with both Retrofit factories; each gets its own credentials provider
     * and request hook.
     */
    public final RetrofitApiClient createRetrofitApiClient() {
        RetrofitApiClient retrofitApiClient = new RetrofitApiClient();
        MicroservicesRetrofitFactory microservicesRetrofitFactory = new MicroservicesRetrofitFactory();
        microservicesRetrofitFactory.userDetails = createUserDetails();
        // Context is fetched once and reused for the monolith factory further down; the
        // credentials providers and UserDetails still fetch their own.
        Context context = this.applicationComponent.context();
        // A null context throws here after the microservices factory already holds its
        // UserDetails, so nothing partial is returned.
        Objects.requireNonNull(context, "Cannot return null from a non-@Nullable component method");
        microservicesRetrofitFactory.context = context;
        // Each call makes a new provider with its own UserDetails, so the two Retrofit factories
        // never share credentials state.
        microservicesRetrofitFactory.userCredentialsProvider = createUserCredentialsProvider();
        microservicesRetrofitFactory.certificateTransparencyProvider = new CertificateTransparencyProvider();
        microservicesRetrofitFactory.appInformationProvider = new AppInformationProvider();
        // Each factory receives a separately built request hook, so one API client carries two
        // full analytics and goal-retrieval graphs. Worked count: microservices uses 1 own + 1
        // credentials + 6 hook UserDetails = 8, monolith uses 1 credentials + 6 hook = 7, giving
        // 15 per client.
        microservicesRetrofitFactory.runBeforeEachApiRequest = createRunBeforeEachApiRequest();
        retrofitApiClient.microServicesRetrofitFactory = microservicesRetrofitFactory;
        MonolithRetrofitFactory monolithRetrofitFactory = new MonolithRetrofitFactory();
        // Platform URL is read only for the monolith factory; the microservices factory is not
        // given one here.
        PlatformUrl platformUrl = this.applicationComponent.platformUrl();
        Objects.requireNonNull(platformUrl, "Cannot return null from a non-@Nullable component method");
        monolithRetrofitFactory.platformUrl = platformUrl;
        monolithRetrofitFactory.userCredentialsProvider = createUserCredentialsProvider();
        // Gets the parent's resource retriever and a newly constructed DevSettingsModel, then is
        // attached to the monolith factory only.
        ActAsOtherAccountProvider actAsOtherAccountProvider = new ActAsOtherAccountProvider();
        ResourceRetriever resourceRetriever = this.applicationComponent.resourceRetriever();
        Objects.requireNonNull(resourceRetriever, "Cannot return null from a non-@Nullable component method");
        actAsOtherAccountProvider.resourceRetriever = resourceRetriever;
        actAsOtherAccountProvider.devSettingsModel = new DevSettingsModel();
        monolithRetrofitFactory.actAsOtherAccountProvider = actAsOtherAccountProvider;
        monolithRetrofitFactory.certificateTransparencyProvider = new CertificateTransparencyProvider();
        monolithRetrofitFactory.appInformationProvider = new AppInformationProvider();
        monolithRetrofitFactory.runBeforeEachApiRequest = createRunBeforeEachApiRequest();
        monolithRetrofitFactory.context = context;
        retrofitApiClient.monolithRetrofitFactory = monolithRetrofitFactory;
        return retrofitApiClient;
    }

    /**
     * Uses the application context rather than context(); both come from the parent, which may
     * return different objects. Builds one UserDetails per call.
     */
    public final ClubFeatures createClubFeatures() {
        ClubFeatures clubFeatures = new ClubFeatures();
        Context applicationContext = this.applicationComponent.applicationContext();
        Objects.requireNonNull(applicationContext, "Cannot return null from a non-@Nullable component method");
        clubFeatures.context = applicationContext;
        clubFeatures.userDetails = createUserDetails();
        return clubFeatures;
    }

    /**
     * Most-called builder in this class; every call checks both parent values and creates a new
     * WeightConverter, so UserDetails instances share nothing but the parent's context and
     * resource retriever.
     */
    public final UserDetails createUserDetails() {
        UserDetails userDetails = new UserDetails();
        Context context = this.applicationComponent.context();
        Objects.requireNonNull(context, "Cannot return null from a non-@Nullable component method");
        userDetails.context = context;
        ResourceRetriever resourceRetriever = this.applicationComponent.resourceRetriever();
        Objects.requireNonNull(resourceRetriever, "Cannot return null from a non-@Nullable component method");
        userDetails.resourceRetriever = resourceRetriever;
        userDetails.weightConverter = new WeightConverter();
        return userDetails;
    }

    /**
     * Builds the hook as a chain: analytics interactor -> goal retrieve interactor -> club goal
     * repository -> club goal mapper. Creates six UserDetails per call: analytics, the analytics
     * club features, mapper, repository, the goal interactor's club features, and the hook itself.
     */
    public final RunBeforeEachApiRequest createRunBeforeEachApiRequest() {
        RunBeforeEachApiRequest runBeforeEachApiRequest = new RunBeforeEachApiRequest();
        Context applicationContext = this.applicationComponent.applicationContext();
        Objects.requireNonNull(applicationContext, "Cannot return null from a non-@Nullable component method");
        // Application context goes into the constructor, so it must be checked before the
        // interactor exists.
        FirebaseAnalyticsInteractor firebaseAnalyticsInteractor = new FirebaseAnalyticsInteractor(applicationContext);
        firebaseAnalyticsInteractor.userDetails = createUserDetails();
        firebaseAnalyticsInteractor.clubFeatures = createClubFeatures();
        GoalRetrieveInteractor goalRetrieveInteractor = new GoalRetrieveInteractor();
        ResourceRetriever resourceRetriever = this.applicationComponent.resourceRetriever();
        Objects.requireNonNull(resourceRetriever, "Cannot return null from a non-@Nullable component method");
        goalRetrieveInteractor.resourceRetriever = resourceRetriever;
        ClubGoalRepository clubGoalRepository = new ClubGoalRepository();
        ClubGoalMapper clubGoalMapper = new ClubGoalMapper();
        clubGoalMapper.userDetails = createUserDetails();
        clubGoalRepository.clubGoalMapper = clubGoalMapper;
        clubGoalRepository.userDetails = createUserDetails();
        goalRetrieveInteractor.clubGoalRepository = clubGoalRepository;
        goalRetrieveInteractor.clubFeatures = createClubFeatures();
        firebaseAnalyticsInteractor.goalRetrieveInteractor = goalRetrieveInteractor;
        runBeforeEachApiRequest.analyticsInteractor = firebaseAnalyticsInteractor;
        runBeforeEachApiRequest.userDetails = createUserDetails();
        return runBeforeEachApiRequest;
    }

    /**
     * UserDetails is built before the context check, so a null context from the parent throws
     * after that work is done.
     */
    public final UserCredentialsProvider createUserCredentialsProvider() {
        UserCredentialsProvider userCredentialsProvider = new UserCredentialsProvider();
        userCredentialsProvider.userDetails = createUserDetails();
        Context context = this.applicationComponent.context();
        Objects.requireNonNull(context, "Cannot return null from a non-@Nullable component method");
        userCredentialsProvider.context = context;
        return userCredentialsProvider;
    }

    /**
     * Collects the parent component; the public field can also be set directly, bypassing the
     * setter.
     */
    public static final class Builder {
        public ApplicationComponent applicationComponent;

        public Builder() {
        }

        /**
         * Accepts null without complaint; the check is deferred to build(). Returns this so calls
         * can be chained.
         */
        public Builder applicationComponent(ApplicationComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
            return this;
        }

        /**
         * Throws NullPointerException with "applicationComponent must be set" when no parent was
         * given.
         */
        public HabitDatabaseOperationComponent build() {
            Objects.requireNonNull(applicationComponent, "applicationComponent must be set");
            return new DaggerHabitDatabaseOperationComponent(applicationComponent);
        }
    }
}
