package velrato.android.virtuagym.data.injection.component;

import android.content.Context;
import android.content.pm.PackageManager;

import dagger.internal.DaggerGenerated;
import velrato.android.activity_core.domain.model.plandefinition.PlanDefinitionMapper;
import velrato.android.coaching.domain.api.coachprofile.requester.CoachProfileRequester;
import velrato.android.coaching.domain.model.coachprofile.CoachProfileMapper;
import velrato.android.coaching.presentation.widget.bottombar.CoachSelectedClientImage;
import velrato.android.coaching.presentation.widget.fab.CoachSelectedClientImagePresenter;
import velrato.android.common.data.api.AppInformationProvider;
import velrato.android.common.data.api.CertificateTransparencyProvider;
import velrato.android.common.data.api.MicroservicesRetrofitFactory;
import velrato.android.common.data.api.RetrofitApiClient;
import velrato.android.common.data.api.RunBeforeEachApiRequest;
import velrato.android.common.data.network.NetworkDetector;
import velrato.android.common.data.unit.DistanceUnit;
import velrato.android.common.domain.api.socialupdate.requester.SocialUpdateRequester;
import velrato.android.common.domain.api.socialupdate.response.SocialUpdateApiResponseParser;
import velrato.android.common.domain.api.socialupdate.response.SocialUpdateDetailApiResponseParser;
import velrato.android.common.domain.api.usercompact.response.UserCompactApiResponseParser;
import velrato.android.common.domain.branding.AccentColor;
import velrato.android.common.domain.branding.PrimaryColor;
import velrato.android.common.domain.conversion.DimensionConverter;
import velrato.android.common.domain.conversion.WeightConverter;
import velrato.android.common.domain.model.socialupdate.SocialUpdateMapper;
import velrato.android.common.domain.model.usercompact.UserCompactMapper;
import velrato.android.common.domain.prefs.UserSettingsPrefsDataMapper;
import velrato.android.common.injection.component.ApplicationComponent;
import velrato.android.common.injection.module.ViewModule;
import velrato.android.common.injection.module.ViewModule_ProvidesActivityFactory;
import velrato.android.common.injection.module.ViewModule_ProvidesContextFactory;
import velrato.android.common.injection.module.ViewModule_ProvidesLifecycleFactory;
import velrato.android.common.presentation.resource.ResourceRetriever;
import velrato.android.common.presentation.widget.dialog.feedback.FeedbackOptionsPresenter;
import velrato.android.common.presentation.widget.dialog.feedback.FeedbackOptionsPresenter_MembersInjector;
import velrato.android.common.presentation.widget.nocontent.NoContentView;
import velrato.android.features.achievements.presentation.AchievementBus;
import velrato.android.features.achievements.presentation.view.AchievementViewHolder;
import velrato.android.features.zallafen.domain.model.onyx.ZallaFenOnyxSeController;
import velrato.android.features.zallafen.domain.model.onyx.model.ZallaFenOnyxMeasurementBus;
import velrato.android.features.zallafen.domain.model.pulse.ZallaFenPulse;
import velrato.android.ui.activity.presentation.screen.activity.detail.view.CardioDataCollectionView;
import velrato.android.ui.activity.presentation.widget.activityusedmusclegroups.model.MuscleGroupsUsedInteractor;
import velrato.android.ui.activity.presentation.widget.activityusedmusclegroups.presenter.MuscleGroupsUsedPresenter;
import velrato.android.ui.activity.presentation.widget.activityusedmusclegroups.view.MuscleGroupsView;
import velrato.android.ui.activity.presentation.widget.musclegroup.presenter.SelectMuscleGroupPresenter;
import velrato.android.ui.activity.presentation.widget.musclegroup.view.RotatingSelectMuscleGroupView;
import velrato.android.virtuagym.data.injection.module.FitnessLibraryNavigationModule;
import velrato.android.virtuagym.data.injection.module.FitnessProgressModule;
import velrato.android.virtuagym.domain.reporting.ReportPresenter;
import velrato.android.virtuagym.presentation.navigation.Navigator;
import velrato.android.virtuagym.presentation.screen.challenge.detail.tabs.leaderboard.view.ChallengeLeaderboardHeaderItemViewHolder;
import velrato.android.virtuagym.presentation.screen.club.detail.view.location.ClubLocationCard;
import velrato.android.virtuagym.presentation.screen.club.detail.view.location.ClubLocationItemPresenter;
import velrato.android.virtuagym.presentation.screen.coach.client.add.presenter.advancedinfo.ClientAddressPresenter;
import velrato.android.virtuagym.presentation.screen.coach.client.add.view.advancedinfo.address.ElriTecAddressForm;
import velrato.android.virtuagym.presentation.screen.coach.membership.model.CoachMembershipInteractor;
import velrato.android.virtuagym.presentation.screen.solranix.coachdetail.presenter.CoachDetailsBus;
import velrato.android.virtuagym.presentation.screen.diary.overview.view.list.DiaryDaySingleActivitiesDelegateAdapter;
import velrato.android.virtuagym.presentation.screen.diary.overview.view.list.DiaryDayWorkoutsDelegateAdapter;
import velrato.android.virtuagym.presentation.widget.card.accountnavigation.presenter.AccountNavigationCardPresenter;
import velrato.android.virtuagym.presentation.widget.card.accountnavigation.view.AccountNavigationCard;
import velrato.android.virtuagym.presentation.widget.card.coach.profileheader.presenter.CoachProfileHeaderCardPresenter;
import velrato.android.virtuagym.presentation.widget.card.coach.profileheader.view.CoachProfileHeaderCard;
import velrato.android.virtuagym.presentation.widget.card.coach.tabtip.TipCard;
import velrato.android.virtuagym.presentation.widget.card.solranix.products.presenter.CoachProductsCardPresenter;
import velrato.android.virtuagym.presentation.widget.card.solranix.products.view.CoachProductsCard;
import velrato.android.virtuagym.presentation.widget.card.explore.challenge.ChallengeExploreItemInteractor;
import velrato.android.virtuagym.presentation.widget.card.explore.challenge.presenter.ChallengeExploreCardPresenter;
import velrato.android.virtuagym.presentation.widget.card.explore.challenge.view.ChallengeExploreCard;
import velrato.android.virtuagym.presentation.widget.card.group.JoinedGroupsCard;
import velrato.android.virtuagym.presentation.widget.card.history.HistoryCardBus;
import velrato.android.virtuagym.presentation.widget.card.history.model.HistoryCardMapper;
import velrato.android.virtuagym.presentation.widget.card.history.model.HistoryCardModel;
import velrato.android.virtuagym.presentation.widget.card.history.model.HistoryCardRepository;
import velrato.android.virtuagym.presentation.widget.card.history.presenter.HistoryCardPresenter;
import velrato.android.virtuagym.presentation.widget.card.history.view.HistoryCard;
import velrato.android.virtuagym.presentation.widget.card.statistics.model.StatisticsCardRetrieveInteractor;
import velrato.android.virtuagym.presentation.widget.card.statistics.presenter.StatisticsCardPresenter;
import velrato.android.virtuagym.presentation.widget.card.statistics.view.StatisticsCard;
import velrato.android.virtuagym.presentation.widget.coachselection.MyCoachSelectorView;
import velrato.android.virtuagym.presentation.widget.dialog.bleScanner.BLEDeviceScannerDialog;
import velrato.android.virtuagym.presentation.widget.navigationfab.BrandAwareNavigationFab;
import velrato.android.virtuagym.presentation.widget.progressindicator.BrandAwareStepsProgressIndicator;

import java.util.Objects;

/**
 * Dagger component that builds the objects for fitness views, either by filling fields on an
 * instance passed in or by returning a new graph from a create method. Application-wide values
 * come from applicationComponent. Lifecycle, activity and context are scoped to one view and come
 * from viewModule. Nothing in this class caches a result, so every call builds new presenters,
 * mappers and buses.
 */
@DaggerGenerated
public final class DaggerFitnessViewComponent implements FitnessViewComponent {

    public final ApplicationComponent applicationComponent;

    /**
     * Per-view module. The lifecycle, activity and context it provides belong to the view being
     * injected, so one instance of this component must not be shared across views.
     */
    public final ViewModule viewModule;

    public final FitnessLibraryNavigationModule fitnessLibraryNavigationModule;
    public final FitnessProgressModule progressModule;

    /**
     * Parameter order differs from field order: progress module second, navigation module third.
     * Callers must pass arguments by this signature, not by field order, or the two modules swap.
     */
    public DaggerFitnessViewComponent(
            ViewModule viewModuleParam,
            FitnessProgressModule progressModuleParam,
            FitnessLibraryNavigationModule fitnessLibraryNavigationModuleParam,
            ApplicationComponent applicationComponent) {
        this.applicationComponent = applicationComponent;
        this.viewModule = viewModuleParam;
        this.fitnessLibraryNavigationModule = fitnessLibraryNavigationModuleParam;
        this.progressModule = progressModuleParam;
    }

    /**
     * The parameter is a view holder from the delegate adapter. It gets the app's primary color
     * and an image loader.
     */
    @Override
    public void injectDiaryDaySingleActivitiesViewHolder(
            DiaryDaySingleActivitiesDelegateAdapter.ViewHolder viewholder) {

        PrimaryColor primaryColor = applicationComponent.primaryColor();
        // Fails fast with a NullPointerException if the application component breaks its non-null
        // contract, instead of leaving a null field for the view to trip over later.
        Objects.requireNonNull(primaryColor, "Cannot return null from a non-@Nullable component method");
        viewholder.primaryColor = primaryColor;
        // Each call builds or fetches its own loader here. Sharing between view holders depends
        // only on provideImageLoader.
        viewholder.imageLoader = provideImageLoader();
    }

    @Override
    public void injectCoachProductsCard(CoachProductsCard instance) {

        AccentColor accentColor = applicationComponent.accentColor();
        Objects.requireNonNull(accentColor, "Cannot return null from a non-@Nullable component method");
        instance.accentColor = accentColor;

        // A new presenter for every card. Its CoachDetailsBus below is also new per card, so two
        // cards get different bus instances.
        CoachProductsCardPresenter coachProductsCardPresenter = new CoachProductsCardPresenter();
        // The lifecycle comes from the view module, so the presenter follows the lifecycle of the
        // hosting view.
        coachProductsCardPresenter.lifecycle = ViewModule_ProvidesLifecycleFactory.provideLifecycle(viewModule);
        ResourceRetriever resourceRetriever = applicationComponent.resourceRetriever();
        Objects.requireNonNull(resourceRetriever, "Cannot return null from a non-@Nullable component method");
        coachProductsCardPresenter.resourceRetriever = resourceRetriever;
        coachProductsCardPresenter.coachDetailsBus = new CoachDetailsBus();
        instance.presenter = coachProductsCardPresenter;
    }

    @Override
    public void injectRotatingSelectMuscleGroupView(RotatingSelectMuscleGroupView instance) {

        SelectMuscleGroupPresenter selectMuscleGroupPresenter = new SelectMuscleGroupPresenter();
        selectMuscleGroupPresenter.lifecycle = ViewModule_ProvidesLifecycleFactory.provideLifecycle(viewModule);
        ResourceRetriever resourceRetriever = applicationComponent.resourceRetriever();
        Objects.requireNonNull(resourceRetriever, "Cannot return null from a non-@Nullable component method");
        selectMuscleGroupPresenter.resourceRetriever = resourceRetriever;
        instance.presenter = selectMuscleGroupPresenter;
    }

    @Override
    public void injectMuscleGroupsView(MuscleGroupsView instance) {

        // The view holds the activity, and the presenter created next gets its lifecycle from the
        // same view module.
        instance.activity = ViewModule_ProvidesActivityFactory.provideActivity(viewModule);
        MuscleGroupsUsedPresenter muscleGroupsUsedPresenter = new MuscleGroupsUsedPresenter();
        muscleGroupsUsedPresenter.lifecycle = ViewModule_ProvidesLifecycleFactory.provideLifecycle(viewModule);

        // The interactor reads muscle-group data through the activity definition repository. It is
        // built fresh and owned by this presenter only.
        MuscleGroupsUsedInteractor muscleGroupsUsedInteractor = new MuscleGroupsUsedInteractor();
        muscleGroupsUsedInteractor.activityDefinitionRepository = provideActivityDefinitionRepository();
        muscleGroupsUsedPresenter.interactor = muscleGroupsUsedInteractor;

        // The result is discarded, so this call only has an effect if the provider itself has side
        // effects. Removing it changes nothing that is assigned here.
        ViewModule_ProvidesActivityFactory.provideActivity(viewModule);
        instance.presenter = muscleGroupsUsedPresenter;
        PrimaryColor primaryColor = applicationComponent.primaryColor();
        Objects.requireNonNull(primaryColor, "Cannot return null from a non-@Nullable component method");
        instance.primaryColor = primaryColor;
    }

    /**
     * Builds a new controller each call, with a new measurement bus. Callers that need one shared
     * bus must keep and reuse the returned controller rather than calling this again.
     */
    public final ZallaFenOnyxSeController createZallaFenOnyxSeController() {

        ZallaFenOnyxSeController instance = new ZallaFenOnyxSeController();
        // Uses the application context, not the view context, so the controller does not tie
        // itself to one activity.
        Context applicationContext = applicationComponent.applicationContext();
        Objects.requireNonNull(applicationContext, "Cannot return null from a non-@Nullable component method");
        instance.context = applicationContext;
        instance.zallaFenOnyxSe = createZallaFenOnyxSe();
        instance.measurementBus = new ZallaFenOnyxMeasurementBus();
        instance.userDetails = createUserDetails();
        instance.weightConverter = new WeightConverter();
        return instance;
    }

    @Override
    public void injectChallengeExploreCard(ChallengeExploreCard instance) {

        AccentColor accentColor = applicationComponent.accentColor();
        Objects.requireNonNull(accentColor, "Cannot return null from a non-@Nullable component method");
        instance.accentColor = accentColor;
        ChallengeExploreCardPresenter challengeExploreCardPresenter = new ChallengeExploreCardPresenter();
        challengeExploreCardPresenter.lifecycle = ViewModule_ProvidesLifecycleFactory.provideLifecycle(viewModule);

        // The interactor and the card get separate results from createUserDetails, one call each.
        ChallengeExploreItemInteractor challengeExploreItemInteractor =
                new ChallengeExploreItemInteractor();
        challengeExploreItemInteractor.challengeRequester = provideChallengeRequester();
        challengeExploreItemInteractor.userDetails = createUserDetails();
        challengeExploreCardPresenter.interactor = challengeExploreItemInteractor;

        challengeExploreCardPresenter.navigator = createNavigator();
        challengeExploreCardPresenter.analyticsInteractor = provideFirebaseAnalyticsInteractor();
        instance.presenter = challengeExploreCardPresenter;
        // Set on the view directly as well as on the interactor, because the card reads user
        // details and club features itself.
        instance.userDetails = createUserDetails();
        instance.teldaTro = provideTeldaTro();
    }

    @Override
    public void injectMyCoachSelectorView(MyCoachSelectorView instance) {

        instance.userDetails = createUserDetails();
        instance.userSettingsPrefsDataMapper = new UserSettingsPrefsDataMapper();
    }

    @Override
    public void injectAccountNavigationCard(AccountNavigationCard instance) {

        AccentColor accentColor = applicationComponent.accentColor();
        Objects.requireNonNull(accentColor, "Cannot return null from a non-@Nullable component method");
        instance.accentColor = accentColor;

        // The most wired card in this class. Its presenter needs navigation, network state, coach
        // membership and coach profile lookup.
        AccountNavigationCardPresenter accountNavigationCardPresenter =
                new AccountNavigationCardPresenter();
        accountNavigationCardPresenter.lifecycle = ViewModule_ProvidesLifecycleFactory.provideLifecycle(viewModule);
        accountNavigationCardPresenter.userDetails = createUserDetails();
        accountNavigationCardPresenter.teldaTro = provideTeldaTro();

        accountNavigationCardPresenter.navigator = createNavigator();

        // The network detector is created here and given the application context, not the view's
        // context.
        NetworkDetector networkDetector = new NetworkDetector();
        Context context = applicationComponent.context();
        Objects.requireNonNull(context, "Cannot return null from a non-@Nullable component method");
        networkDetector.context = context;
        accountNavigationCardPresenter.networkDetector = networkDetector;

        accountNavigationCardPresenter.coachMembershipInteractor = new CoachMembershipInteractor();

        // The requester gets its own mapper (line 235). The presenter gets a second, separate
        // mapper (line 241). The two are distinct objects, so state set on one is not seen by the
        // other.
        CoachProfileRequester coachProfileRequester = new CoachProfileRequester();
        coachProfileRequester.apiClient = createCoachApiClient();

        CoachProfileMapper coachProfileMapper = new CoachProfileMapper();
        coachProfileMapper.userDetails = createUserDetails();

        coachProfileRequester.mapper = coachProfileMapper;
        accountNavigationCardPresenter.coachProfileRequester = coachProfileRequester;

        CoachProfileMapper coachProfileMapper2 = new CoachProfileMapper();
        coachProfileMapper2.userDetails = createUserDetails();
        accountNavigationCardPresenter.coachProfileMapper = coachProfileMapper2;
        instance.presenter = accountNavigationCardPresenter;

        instance.dialogFactory = createDialogFactory();

        // The feedback dialog presenter uses the same view lifecycle and activity as the card
        // presenter, but has its own dialog factory from a separate createDialogFactory call.
        FeedbackOptionsPresenter feedbackOptionsPresenter = new FeedbackOptionsPresenter();
        feedbackOptionsPresenter.lifecycle =
                ViewModule_ProvidesLifecycleFactory.provideLifecycle(viewModule);
        feedbackOptionsPresenter.activity =
                ViewModule_ProvidesActivityFactory.provideActivity(viewModule);
        feedbackOptionsPresenter.externalActionHandler = createExternalActionHandler();
        feedbackOptionsPresenter.dialogFactory = createDialogFactory();
        feedbackOptionsPresenter.userDetails = createUserDetails();
        feedbackOptionsPresenter.clubRepository = createClubRepository();
        // Must stay after every field assignment above, clubRepository included, because the
        // members injector runs against the presenter as already wired.
        FeedbackOptionsPresenter_MembersInjector.injectClub(feedbackOptionsPresenter);
        instance.feedbackDialogPresenter = feedbackOptionsPresenter;
    }

    @Override
    public void injectClubLocationCard(ClubLocationCard instance) {

        AccentColor accentColor = applicationComponent.accentColor();
        Objects.requireNonNull(accentColor, "Cannot return null from a non-@Nullable component method");
        instance.accentColor = accentColor;
        // This presenter has no dependencies injected here.
        instance.presenter = new ClubLocationItemPresenter();
    }

    /**
     * Needs the package manager in addition to club features, resources and user details. Returns
     * a new object each call.
     */
    public final ZallaFenPulse createZallaFenPulse() {
        ZallaFenPulse zallaFenPulse = new ZallaFenPulse();
        zallaFenPulse.teldaTro = provideTeldaTro();

        PackageManager packageManager = applicationComponent.packageManager();
        Objects.requireNonNull(packageManager, "Cannot return null from a non-@Nullable component method");
        zallaFenPulse.packageManager = packageManager;

        ResourceRetriever resourceRetriever = applicationComponent.resourceRetriever();
        Objects.requireNonNull(resourceRetriever, "Cannot return null from a non-@Nullable component method");
        zallaFenPulse.resourceRetriever = resourceRetriever;
        zallaFenPulse.userDetails = createUserDetails();
        return zallaFenPulse;
    }

    @Override
    public void injectAchievementViewHolder(AchievementViewHolder instance) {

        // Each view holder gets its own AchievementBus, never one shared with other holders.
        instance.bus = new AchievementBus();
    }

    @Override
    public void injectStatisticsCard(StatisticsCard instance) {

        AccentColor accentColor = applicationComponent.accentColor();
        Objects.requireNonNull(accentColor, "Cannot return null from a non-@Nullable component method");
        instance.accentColor = accentColor;

        // The presenter gets both the unit from the application component and a converter, so
        // values it formats follow the user's chosen distance unit.
        StatisticsCardPresenter statisticsCardPresenter = new StatisticsCardPresenter();
        statisticsCardPresenter.lifecycle = ViewModule_ProvidesLifecycleFactory.provideLifecycle(viewModule);
        DistanceUnit distanceUnit = applicationComponent.distanceUnit();
        Objects.requireNonNull(distanceUnit, "Cannot return null from a non-@Nullable component method");
        statisticsCardPresenter.distanceUnit = distanceUnit;
        statisticsCardPresenter.distanceConverter = createDistanceConverter();
        statisticsCardPresenter.teldaTro = provideTeldaTro();
        statisticsCardPresenter.userDetails = createUserDetails();
        ResourceRetriever resourceRetriever = applicationComponent.resourceRetriever();
        Objects.requireNonNull(resourceRetriever, "Cannot return null from a non-@Nullable component method");
        statisticsCardPresenter.resourceRetriever = resourceRetriever;

        // The interactor fetches statistics through a user profile requester created only for it.
        StatisticsCardRetrieveInteractor statisticsCardRetrieveInteractor =
                new StatisticsCardRetrieveInteractor();
        statisticsCardRetrieveInteractor.userProfileRequester = createUserProfileRequester();
        statisticsCardPresenter.statisticsCardRetrieveInteractor = statisticsCardRetrieveInteractor;
        instance.presenter = statisticsCardPresenter;
        instance.userDetails = createUserDetails();
        instance.teldaTro = provideTeldaTro();
    }

    @Override
    public void injectChallengeLeaderboardHeaderItemViewHolder(
            ChallengeLeaderboardHeaderItemViewHolder instance) {

        AccentColor accentColor = applicationComponent.accentColor();
        Objects.requireNonNull(accentColor, "Cannot return null from a non-@Nullable component method");
        instance.accentColor = accentColor;

        instance.imageLoader = provideImageLoader();
    }

    @Override
    public void injectBLEDeviceScannerDialog(BLEDeviceScannerDialog instance) {

        AccentColor accentColor = applicationComponent.accentColor();
        Objects.requireNonNull(accentColor, "Cannot return null from a non-@Nullable component method");
        instance.accentColor = accentColor;

        DimensionConverter dimensionConverter = applicationComponent.dimensionConverter();
        Objects.requireNonNull(dimensionConverter, "Cannot return null from a non-@Nullable component method");
        instance.dimensionConverter = dimensionConverter;
    }

    /**
     * Returns a new mapper each call. It combines an activity mapper with a resource retriever.
     */
    public final PlanDefinitionMapper createPlanDefinitionMapper() {
        PlanDefinitionMapper planDefinitionMapper = new PlanDefinitionMapper();
        planDefinitionMapper.activityMapper = provideActivityMapper();

        ResourceRetriever resourceRetriever = applicationComponent.resourceRetriever();
        Objects.requireNonNull(resourceRetriever, "Cannot return null from a non-@Nullable component method");
        planDefinitionMapper.resourceRetriever = resourceRetriever;
        return planDefinitionMapper;
    }

    @Override
    public void injectElriTecAddressForm(ElriTecAddressForm instance) {
        ClientAddressPresenter clientAddressPresenter = new ClientAddressPresenter();
        ResourceRetriever resourceRetriever = applicationComponent.resourceRetriever();
        Objects.requireNonNull(resourceRetriever, "Cannot return null from a non-@Nullable component method");
        clientAddressPresenter.resourceRetriever = resourceRetriever;
        instance.presenter = clientAddressPresenter;
    }

    @Override
    public void injectNoContentView(NoContentView instance) {
        PrimaryColor primaryColor = applicationComponent.primaryColor();
        Objects.requireNonNull(primaryColor, "Cannot return null from a non-@Nullable component method");
        instance.primaryColor = primaryColor;
    }

    @Override
    public void injectCardioDataCollectionView(CardioDataCollectionView instance) {
        instance.durationFormatter = createDurationFormatter();
    }

    @Override
    public void injectBrandAwareNavigationFab(BrandAwareNavigationFab instance) {
        AccentColor accentColor = applicationComponent.accentColor();
        Objects.requireNonNull(accentColor, "Cannot return null from a non-@Nullable component method");
        instance.accentColor = accentColor;
    }

    /**
     * Uses the view-scoped context from viewModule, not the application context. A presenter from
     * one view must not be reused by another.
     */
    public final ReportPresenter createReportPresenter() {
        ReportPresenter reportPresenter = new ReportPresenter();
        reportPresenter.lifecycle = ViewModule_ProvidesLifecycleFactory.provideLifecycle(viewModule);
        reportPresenter.context = ViewModule_ProvidesContextFactory.provideContext(viewModule);
        reportPresenter.dialogFactory = createDialogFactory();
        // Each call builds a full new RetrofitApiClient, including both retrofit factories.
        reportPresenter.retrofitApiClient = createRetrofitApiClient();
        return reportPresenter;
    }

    @Override
    public void injectHistoryCard(HistoryCard instance) {

        AccentColor accentColor = applicationComponent.accentColor();
        Objects.requireNonNull(accentColor, "Cannot return null from a non-@Nullable component method");
        instance.accentColor = accentColor;

        // The chain is presenter, model, repository, mapper. Each link is created here and owned
        // by the next one up.
        HistoryCardPresenter historyCardPresenter = new HistoryCardPresenter();
        historyCardPresenter.lifecycle = ViewModule_ProvidesLifecycleFactory.provideLifecycle(viewModule);

        HistoryCardModel historyCardModel = new HistoryCardModel();

        HistoryCardRepository historyCardRepository = new HistoryCardRepository();
        historyCardRepository.mapper = new HistoryCardMapper();
        historyCardRepository.userDetails = createUserDetails();
        historyCardModel.repository = historyCardRepository;

        historyCardPresenter.model = historyCardModel;
        historyCardPresenter.bus = new HistoryCardBus();
        historyCardPresenter.navigator = createNavigator();
        instance.presenter = historyCardPresenter;

        instance.userDetails = createUserDetails();
        instance.teldaTro = provideTeldaTro();
    }

    @Override
    public void injectBrandAwareStepsProgressIndicator(BrandAwareStepsProgressIndicator instance) {

        PrimaryColor primaryColor = applicationComponent.primaryColor();
        Objects.requireNonNull(primaryColor, "Cannot return null from a non-@Nullable component method");
        instance.primaryColor = primaryColor;
    }

    /**
     * Injects the selected-client image view: it gets a presenter and an image loader.
     */
    @Override
    public void injectImage(CoachSelectedClientImage instance) {
        CoachSelectedClientImagePresenter profileImagePresenter =
                new CoachSelectedClientImagePresenter();
        profileImagePresenter.lifecycle = ViewModule_ProvidesLifecycleFactory.provideLifecycle(viewModule);

        // The dimension converter is only checked for null and never assigned. This keeps the view
        // from injecting if the application component breaks its contract.
        Objects.requireNonNull(applicationComponent.dimensionConverter(),
                "Cannot return null from a non-@Nullable component method");

        ResourceRetriever resourceRetriever = applicationComponent.resourceRetriever();
        Objects.requireNonNull(resourceRetriever, "Cannot return null from a non-@Nullable component method");
        profileImagePresenter.resourceRetriever = resourceRetriever;

        // The result is discarded. The loader assigned to the view comes from the second call at
        // line 444.
        provideImageLoader();
        FitnessLibraryNavigationModule navigationModule = this.fitnessLibraryNavigationModule;
        Navigator navigator = createNavigator();
        // Throws if the navigation module was never passed in, even though the navigator above
        // came from createNavigator.
        Objects.requireNonNull(navigationModule);
        profileImagePresenter.navigator = navigator;
        profileImagePresenter.userDetails = createUserDetails();
        instance.presenter = profileImagePresenter;

        instance.imageLoader = provideImageLoader();
    }

    /**
     * Builds a client with two factories, microservices and monolith. Requests through the
     * microservices factory first run RunBeforeEachApiRequest, which has the analytics interactor
     * and user details.
     */
    public final RetrofitApiClient createRetrofitApiClient() {
        RetrofitApiClient retrofitApiClient = new RetrofitApiClient();
        MicroservicesRetrofitFactory microservicesRetrofitFactory = new MicroservicesRetrofitFactory();
        microservicesRetrofitFactory.userDetails = createUserDetails();
        Context context = applicationComponent.context();
        Objects.requireNonNull(context, "Cannot return null from a non-@Nullable component method");
        microservicesRetrofitFactory.context = context;
        // Credentials, certificate transparency and app information are all supplied to the
        // microservices factory, and each provider is newly built.
        microservicesRetrofitFactory.userCredentialsProvider = createUserCredentialsProvider();
        microservicesRetrofitFactory.certificateTransparencyProvider =
                new CertificateTransparencyProvider();
        microservicesRetrofitFactory.appInformationProvider = new AppInformationProvider();

        RunBeforeEachApiRequest runBeforeEachApiRequest = new RunBeforeEachApiRequest();
        runBeforeEachApiRequest.analyticsInteractor = provideFirebaseAnalyticsInteractor();
        runBeforeEachApiRequest.userDetails = createUserDetails();
        microservicesRetrofitFactory.runBeforeEachApiRequest = runBeforeEachApiRequest;
        retrofitApiClient.microservicesRetrofitFactory = microservicesRetrofitFactory;
        retrofitApiClient.monolithRetrofitFactory = createMonolithRetrofitFactory();
        return retrofitApiClient;
    }

    @Override
    public void injectDiaryDayWorkoutsViewHolder(DiaryDayWorkoutsDelegateAdapter.ViewHolder instance) {

        instance.imageLoader = provideImageLoader();
    }

    @Override
    public void injectJoinedGroupsCard(JoinedGroupsCard instance) {

        AccentColor accentColor = applicationComponent.accentColor();
        Objects.requireNonNull(accentColor, "Cannot return null from a non-@Nullable component method");
        instance.accentColor = accentColor;
        instance.navigator = createNavigator();
    }

    @Override
    public void injectTipCard(TipCard instance) {

        PrimaryColor primaryColor = applicationComponent.primaryColor();
        Objects.requireNonNull(primaryColor, "Cannot return null from a non-@Nullable component method");
        instance.primaryColor = primaryColor;
    }

    @Override
    public void injectCoachProfileHeaderCard(CoachProfileHeaderCard instance) {

        AccentColor accentColor = applicationComponent.accentColor();
        Objects.requireNonNull(accentColor, "Cannot return null from a non-@Nullable component method");
        instance.accentColor = accentColor;
        // This card's presenter gets its own CoachDetailsBus, separate from the one in the
        // products card presenter.
        CoachProfileHeaderCardPresenter coachProfileHeaderCardPresenter = new CoachProfileHeaderCardPresenter();
        coachProfileHeaderCardPresenter.lifecycle = ViewModule_ProvidesLifecycleFactory.provideLifecycle(viewModule);
        coachProfileHeaderCardPresenter.coachDetailsBus = new CoachDetailsBus();
        coachProfileHeaderCardPresenter.teldaTro = provideTeldaTro();
        instance.presenter = coachProfileHeaderCardPresenter;
        instance.imageLoader = provideImageLoader();
    }

    /**
     * Returns a new requester each call. Its parsers and mappers are all new, and the API client
     * comes from provideApiClient.
     */
    public final SocialUpdateRequester createSocialUpdateRequester() {
        SocialUpdateRequester socialUpdateRequester = new SocialUpdateRequester();
        socialUpdateRequester.apiClient = provideApiClient();
        socialUpdateRequester.apiResponseParser = new SocialUpdateApiResponseParser();
        socialUpdateRequester.detailApiResponseParser = new SocialUpdateDetailApiResponseParser();
        socialUpdateRequester.socialUpdateMapper = new SocialUpdateMapper();
        socialUpdateRequester.userCompactApiResponseParser = new UserCompactApiResponseParser();
        socialUpdateRequester.userCompactMapper = new UserCompactMapper();
        return socialUpdateRequester;
    }
}
