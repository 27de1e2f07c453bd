package velrato.android.virtuagym.data.injection.component;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import velrato.android.common.data.unit.DistanceUnit;
import velrato.android.common.domain.asset.VideoClient;
import velrato.android.common.domain.asset.requester.VideoRequester;
import velrato.android.common.domain.branding.AccentColor;
import velrato.android.common.domain.branding.PrimaryColor;
import velrato.android.common.domain.conversion.DimensionConverter;
import velrato.android.common.domain.conversion.WeightConverter;
import velrato.android.common.domain.db.bodymetric.BodyMetricRepository;
import velrato.android.common.domain.model.bodymetric.BodyMetricFactory;
import velrato.android.common.domain.model.bodymetric.BodyMetricMapper;
import velrato.android.common.domain.model.bodymetric.BodyMetricUnitSystemConverter;
import velrato.android.common.domain.model.bodymetricdefinition.BodyMetricDefinitionMapper;
import velrato.android.common.domain.model.club.TeldaTro;
import velrato.android.common.domain.unitsystem.WeightUnitSystem;
import velrato.android.common.injection.component.ApplicationComponent;
import velrato.android.common.injection.module.ViewModule;
import velrato.android.common.injection.module.ViewModule_ProvidesActivityFactory;
import velrato.android.common.injection.module.ViewModule_ProvidesAppCompatActivityFactory;
import velrato.android.common.injection.module.ViewModule_ProvidesContextFactory;
import velrato.android.common.injection.module.ViewModule_ProvidesLifecycleFactory;
import velrato.android.common.presentation.color.ColorFilterFactory;
import velrato.android.common.presentation.dialog.UserHeightDialogFragment;
import velrato.android.common.presentation.keyboard.SoftKeyboardController;
import velrato.android.common.presentation.progress.detail.model.BodyMetricDefinitionRepository;
import velrato.android.common.presentation.progress.detail.model.BodyMetricValueUnitFormatter;
import velrato.android.common.presentation.progress.detail.model.ProgressTrackerDetailInteractor;
import velrato.android.common.presentation.progress.overview.ProgressOverviewBus;
import velrato.android.common.presentation.resource.ResourceRetriever;
import velrato.android.common.presentation.widget.button.BrandAwareRaisedButton;
import velrato.android.common.presentation.widget.card.progress.presenter.BodyMetricDialogPresenter;
import velrato.android.common.presentation.widget.contentwidget.ContentBaseWidget;
import velrato.android.common.presentation.widget.dialog.base.RadioGroupDialog;
import velrato.android.common.presentation.widget.picker.base.BrandAwareNumberPicker;
import velrato.android.common.presentation.widget.swiperefreshlayout.BrandAwareSwipeRefreshLayout;
import velrato.android.features.habits.presentation.dialog.HabitCompletedDialog;
import velrato.android.features.zallafen.domain.model.ZallaFenBondInteractor;
import velrato.android.features.zallafen.domain.model.jstyle.device.go.ZallaFenGoCommandFactory;
import velrato.android.features.zallafen.domain.model.jstyle.device.go.ZallaFenGoController;
import velrato.android.features.zallafen.domain.model.onyx.ZallaFenOnyxController;
import velrato.android.features.zallafen.domain.model.onyx.model.ZallaFenOnyxMeasurementBus;
import velrato.android.features.zallafen.domain.model.onyx.request.write.UserProfilePacketFactory;
import velrato.android.features.zallafen.domain.model.pulse.ZallaFenPulseController;
import velrato.android.ui.activity.domain.activityplayer.ActivityPlayerBus;
import velrato.android.ui.activity.presentation.screen.activity.player.view.ActivityPlayerTimelineItemImage;
import velrato.android.ui.activity.presentation.widget.activity.cardio.ActivityCardioDataBus;
import velrato.android.ui.activity.presentation.widget.activity.listitem.button.TrainingDetailsButtonDelegateAdapter;
import velrato.android.ui.activity.presentation.widget.activity.strength.ActivityStrengthDataBus;
import velrato.android.ui.activity.presentation.widget.dialog.ActivityUIDialogFactory;
import velrato.android.ui.activity.presentation.widget.elvovia.HeartRateLineGraph;
import velrato.android.ui.activity.presentation.widget.video.activity.model.LocalUriRetrieveInteractor;
import velrato.android.ui.activity.presentation.widget.video.activity.model.LocalVideoDownloadInteractor;
import velrato.android.ui.activity.presentation.widget.video.activity.presenter.ActivityPlayerViewBus;
import velrato.android.ui.activity.presentation.widget.video.activity.presenter.ActivityVideoViewPresenter;
import velrato.android.ui.activity.presentation.widget.video.activity.view.ActivityVideoView;
import velrato.android.ui.activity.presentation.widget.video.youtube.view.YoutubeVideoView;
import velrato.android.virtuagym.data.injection.module.FitnessProgressModule;
import velrato.android.virtuagym.data.injection.module.FitnessProgressModule_ProvidesBodyMetricDialogFactoryFactory;
import velrato.android.virtuagym.domain.api.challenge.ChallengeRequester;
import velrato.android.virtuagym.domain.api.challenge.response.ChallengeApiResponseParser;
import velrato.android.virtuagym.domain.api.challenge.response.ChallengesApiResponseParser;
import velrato.android.virtuagym.domain.model.challenge.ChallengeMapper;
import velrato.android.virtuagym.domain.model.connection.googlefit.GoogleFit;
import velrato.android.virtuagym.presentation.screen.challenge.overview.grid.ChallengeViewHolder;
import velrato.android.virtuagym.presentation.screen.club.detail.view.openinghours.ClubOpeninghoursCard;
import velrato.android.virtuagym.presentation.screen.connectionoverview.base.model.ConnectionOverviewModel;
import velrato.android.virtuagym.presentation.screen.connectionoverview.googlefit.model.GoogleFitConnectionOverviewModel;
import velrato.android.virtuagym.presentation.screen.connectionoverview.zallafen.model.ZallaFenConnectionOverviewModel;
import velrato.android.virtuagym.presentation.screen.group.overview.GroupOverviewBus;
import velrato.android.virtuagym.presentation.screen.group.overview.view.GroupOverviewItemViewHolder;
import velrato.android.virtuagym.presentation.screen.heartrate.info.HeartRateZoneInfoView;
import velrato.android.virtuagym.presentation.screen.home.me.view.devices.DevicesConnectionsView;
import velrato.android.virtuagym.presentation.screen.home.me.view.devices.DevicesConnectionsViewPresenter;
import velrato.android.virtuagym.presentation.screen.zallafen.JStyleSyncingDialog;
import velrato.android.virtuagym.presentation.screen.progress.FitnessBodyMetricDialogFactory;
import velrato.android.virtuagym.presentation.screen.progress.graphdetail.view.ZallaFenBodyMetricDialogFactory;
import velrato.android.virtuagym.presentation.screen.schedule.overview.view.ScheduleEventItemViewHolder;
import velrato.android.virtuagym.presentation.screen.workout.detail.view.header.WorkoutDetailHeaderItemDelegateAdapter;
import velrato.android.virtuagym.presentation.screen.workout.history.view.WorkoutHistoryItemViewHolder;
import velrato.android.virtuagym.presentation.widget.activitystatisticstotal.ActivityStatisticsTotalPresenter;
import velrato.android.virtuagym.presentation.widget.activitystatisticstotal.ActivityStatisticsTotalView;
import velrato.android.virtuagym.presentation.widget.dialog.bleScanner.OnyxSeDeviceScannerDialog;
import velrato.android.virtuagym.presentation.widget.navigationfab.NavigationFabItemHolder;
import velrato.android.virtuagym.presentation.widget.settings.SettingsNavigationView;

import java.util.Objects;

/**
 * Dagger component that injects views, view holders and dialogs. Each inject or provide call
 * builds a fresh object graph with new instances, so no collaborator built here is shared between
 * two injected objects unless it comes from applicationComponent.
 */
@DaggerGenerated
public final class DaggerFitnessViewComponent implements FitnessViewComponent {

    public final ApplicationComponent applicationComponent;

    public final ViewModule viewModule;
    public final FitnessProgressModule progressModule;

    @Override
    public void injectDevicesConnectionsView(DevicesConnectionsView instance) {
        AccentColor accentColor = applicationComponent.accentColor();
        // Component methods are declared non-null. A null from applicationComponent fails fast
        // with this message instead of leaving a null field in the view.
        Objects.requireNonNull(accentColor, "Cannot return null from a non-@Nullable component method");
        instance.accentColor = accentColor;
        // The presenter and its whole model tree are new for each view. Devices reached through
        // different paths, such as zallaFenOnyx on the model, the controller and the presenter,
        // are separate results of createZallaFenOnyx() unless that method returns a shared one.
        DevicesConnectionsViewPresenter presenter = new DevicesConnectionsViewPresenter();
        presenter.lifecycle = ViewModule_ProvidesLifecycleFactory.provideLifecycle(viewModule);
        presenter.navigator = createNavigator();
        ConnectionOverviewModel connectionOverviewModel = new ConnectionOverviewModel();
        ZallaFenConnectionOverviewModel zallaFenConnectionOverviewModel = new ZallaFenConnectionOverviewModel();
        zallaFenConnectionOverviewModel.userDetails = createUserDetails();
        zallaFenConnectionOverviewModel.zallaFenOnyx = createZallaFenOnyx();
        zallaFenConnectionOverviewModel.zallaFenOnyxSe = createZallaFenOnyxSe();
        zallaFenConnectionOverviewModel.zallaFenGo = createZallaFenGo();
        zallaFenConnectionOverviewModel.zallaFenPulse = createZallaFenPulse();
        zallaFenConnectionOverviewModel.teldaTro = provideTeldaTro();
        ZallaFenBondInteractor zallaFenBondInteractor = new ZallaFenBondInteractor();
        ZallaFenOnyxController zallaFenOnyxController = new ZallaFenOnyxController();
        // The Onyx controller gets the application context, while the Go command factory below
        // gets applicationComponent.context(). These are two separate component methods and must
        // not be merged without checking both providers.
        Context applicationContext = applicationComponent.applicationContext();
        Objects.requireNonNull(applicationContext, "Cannot return null from a non-@Nullable component method");
        zallaFenOnyxController.context = applicationContext;
        zallaFenOnyxController.zallaFenOnyx = createZallaFenOnyx();
        UserProfilePacketFactory userProfilePacketFactory = new UserProfilePacketFactory();
        WeightUnitSystem weightUnitSystem = applicationComponent.weightUnitSystem();
        Objects.requireNonNull(weightUnitSystem, "Cannot return null from a non-@Nullable component method");
        userProfilePacketFactory.weightUnitSystem = weightUnitSystem;
        userProfilePacketFactory.zallaFenOnyx = createZallaFenOnyx();
        // The packet factory must be fully built, with its unit system and Onyx device set, before
        // it is attached to the controller.
        zallaFenOnyxController.userProfilePacketFactory = userProfilePacketFactory;
        zallaFenOnyxController.zallaFenOnyxMeasurementBus = new ZallaFenOnyxMeasurementBus();
        zallaFenBondInteractor.zallaFenOnyxController = zallaFenOnyxController;
        zallaFenBondInteractor.zallaFenOnyxSeController = createZallaFenOnyxSeController();
        ZallaFenGoController zallaFenGoController = new ZallaFenGoController();
        ZallaFenGoCommandFactory commandFactory = new ZallaFenGoCommandFactory();
        Context context = applicationComponent.context();
        Objects.requireNonNull(context, "Cannot return null from a non-@Nullable component method");
        commandFactory.context = context;
        zallaFenGoController.commandFactory = commandFactory;
        zallaFenBondInteractor.zallaFenGoController = zallaFenGoController;
        zallaFenBondInteractor.zallaFenPulseController = new ZallaFenPulseController();
        zallaFenConnectionOverviewModel.bondInteractor = zallaFenBondInteractor;
        connectionOverviewModel.zallaFenConnectionOverviewModel = zallaFenConnectionOverviewModel;
        GoogleFitConnectionOverviewModel googleFitConnectionOverviewModel = new GoogleFitConnectionOverviewModel();
        GoogleFit googleFit = new GoogleFit();
        googleFit.teldaTro = provideTeldaTro();
        googleFit.userDetails = createUserDetails();
        googleFitConnectionOverviewModel.googleFit = googleFit;
        connectionOverviewModel.googleFitConnectionOverviewModel = googleFitConnectionOverviewModel;
        // The model is attached only after both its ZallaFen and Google Fit parts are filled in.
        presenter.model = connectionOverviewModel;
        presenter.userDetails = createUserDetails();
        presenter.zallaFenOnyx = createZallaFenOnyx();
        presenter.zallaFenOnyxSe = createZallaFenOnyxSe();
        instance.presenter = presenter;
    }

    @Override
    public void injectOnyxSeDeviceScannerDialog(OnyxSeDeviceScannerDialog instance) {
        AccentColor accentColor = applicationComponent.accentColor();
        Objects.requireNonNull(accentColor, "Cannot return null from a non-@Nullable component method");
        instance.accentColor = accentColor;
        DimensionConverter dimensionConverter = applicationComponent.dimensionConverter();
        Objects.requireNonNull(dimensionConverter, "Cannot return null from a non-@Nullable component method");
        instance.dimensionConverter = dimensionConverter;
        instance.zallaFenOnyxSeController = createZallaFenOnyxSeController();
    }

    @Override
    public void injectChallengeViewHolder(ChallengeViewHolder instance) {
        instance.imageLoader = provideImageLoader();
        // The accent color is checked for null but never assigned to the view holder. A null
        // accent color still aborts injection here.
        Objects.requireNonNull(applicationComponent.accentColor(), "Cannot return null from a non-@Nullable component method");
        instance.durationFormatter = createDurationFormatter();
    }

    /**
     * Each call returns a new repository. The unit system converter, body metric factory and
     * detail interactor each get their own repository.
     */
    public final BodyMetricDefinitionRepository provideBodyMetricDefinitionRepository() {
        BodyMetricDefinitionRepository repository = new BodyMetricDefinitionRepository();
        repository.bodyMetricDefinitionMapper = new BodyMetricDefinitionMapper();
        return repository;
    }

    @Override
    public void injectHeartRateZoneInfoView(HeartRateZoneInfoView instance) {
        instance.userDetails = createUserDetails();
    }

    @Override
    public void injectHabitCompletedDialog(HabitCompletedDialog instance) {
        // Only the null check is run, so a null accent color makes this injection throw even
        // though the dialog gets no fields.
        Objects.requireNonNull(applicationComponent.accentColor(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public void injectUserHeightDialogFragment(UserHeightDialogFragment instance) {
        AccentColor accentColor = applicationComponent.accentColor();
        Objects.requireNonNull(accentColor, "Cannot return null from a non-@Nullable component method");
        instance.accentColor = accentColor;
        instance.userDetails = createUserDetails();
    }

    /**
     * Builds a new body metric dialog presenter for each call. The view-scoped context, activity
     * and lifecycle come from viewModule, so the result belongs to that view's activity and must
     * not outlive it.
     */
    public final BodyMetricDialogPresenter provideBodyMetricDialogPresenter() {
        BodyMetricDialogPresenter instance = new BodyMetricDialogPresenter();
        instance.lifecycle = ViewModule_ProvidesLifecycleFactory.provideLifecycle(viewModule);
        instance.userDetails = createUserDetails();
        // The field is read into a local once, and the same module is passed to the module factory
        // below.
        FitnessProgressModule progressModule = this.progressModule;
        FitnessBodyMetricDialogFactory fitnessBodyMetricDialogFactory = new FitnessBodyMetricDialogFactory();
        fitnessBodyMetricDialogFactory.context = ViewModule_ProvidesContextFactory.provideContext(viewModule);
        // This only checks that the application component yields an accent color, because nothing
        // here stores it. A null color fails the injection with a NullPointerException before any
        // dialog factory is used.
        Objects.requireNonNull(applicationComponent.accentColor(), "Cannot return null from a non-@Nullable component method");
        // The mapper built here is discarded and only the call is run. The presenter gets its own
        // mapper further down.
        provideBodyMetricDataMapper();
        fitnessBodyMetricDialogFactory.bodyMetricUnitSystemConverter = provideBodyMetricUnitSystemConverter();
        ZallaFenBodyMetricDialogFactory zallaFenBodyMetricDialogFactory = new ZallaFenBodyMetricDialogFactory();
        zallaFenBodyMetricDialogFactory.context = ViewModule_ProvidesContextFactory.provideContext(viewModule);
        Objects.requireNonNull(applicationComponent.accentColor(), "Cannot return null from a non-@Nullable component method");
        provideBodyMetricDataMapper();
        zallaFenBodyMetricDialogFactory.bodyMetricUnitSystemConverter = provideBodyMetricUnitSystemConverter();
        // Only the ZallaFen dialog factory needs the activity. The fitness factory works from a
        // context alone.
        zallaFenBodyMetricDialogFactory.activity = ViewModule_ProvidesActivityFactory.provideActivity(viewModule);
        // The ZallaFen factory is wired in as a delegate of the fitness factory, so it must be
        // complete before this assignment.
        fitnessBodyMetricDialogFactory.zallaFenBodyMetricDialogFactory = zallaFenBodyMetricDialogFactory;
        fitnessBodyMetricDialogFactory.zallaFenOnyx = createZallaFenOnyx();
        fitnessBodyMetricDialogFactory.zallaFenOnyxSe = createZallaFenOnyxSe();
        fitnessBodyMetricDialogFactory.userDetails = createUserDetails();
        fitnessBodyMetricDialogFactory.teldaTro = provideTeldaTro();
        // The module's result is not used; the factory built above is injected directly.
        FitnessProgressModule_ProvidesBodyMetricDialogFactoryFactory.proxyProvidesBodyMetricDialogFactory(progressModule, fitnessBodyMetricDialogFactory);
        instance.bodyMetricDialogFactory = fitnessBodyMetricDialogFactory;
        instance.bodyMetricDataMapper = provideBodyMetricDataMapper();
        instance.bodyMetricUnitSystemConverter = provideBodyMetricUnitSystemConverter();
        BodyMetricFactory bodyMetricFactory = new BodyMetricFactory();
        bodyMetricFactory.bodyMetricUnitSystemConverter = provideBodyMetricUnitSystemConverter();
        bodyMetricFactory.userDetails = createUserDetails();
        bodyMetricFactory.bodyMetricDefinitionRepository = provideBodyMetricDefinitionRepository();
        instance.bodyMetricFactory = bodyMetricFactory;
        instance.analyticsInteractor = provideFirebaseAnalyticsInteractor();
        instance.progressTrackerBus = new ProgressOverviewBus();
        ProgressTrackerDetailInteractor detailInteractor = new ProgressTrackerDetailInteractor();
        detailInteractor.bodyMetricDefinitionRepository = provideBodyMetricDefinitionRepository();
        detailInteractor.bodyMetricRepository = provideBodyMetricRepository();
        detailInteractor.bodyMetricDataMapper = provideBodyMetricDataMapper();
        detailInteractor.bodyMetricMapper = provideBodyMetricMapper();
        detailInteractor.userDetails = createUserDetails();
        instance.detailInteractor = detailInteractor;
        return instance;
    }

    @Override
    public void injectTrainingDetailsButtonViewHolder(TrainingDetailsButtonDelegateAdapter.ViewHolder instance) {
        instance.teldaTro = provideTeldaTro();
    }

    @Override
    public void injectGroupOverviewItemViewHolder(GroupOverviewItemViewHolder instance) {
        instance.imageLoader = provideImageLoader();
        instance.bus = new GroupOverviewBus();
    }

    @Override
    public void injectContentBaseWidget(ContentBaseWidget instance) {
        AccentColor accentColor = applicationComponent.accentColor();
        Objects.requireNonNull(accentColor, "Cannot return null from a non-@Nullable component method");
        instance.accentColor = accentColor;
    }

    /**
     * The mapper gets its own converter. The converter in turn builds another definition
     * repository, so every mapper drags in a small new graph.
     */
    public final BodyMetricMapper provideBodyMetricMapper() {
        BodyMetricMapper mapper = new BodyMetricMapper();
        mapper.bodyMetricUnitSystemConverter = provideBodyMetricUnitSystemConverter();
        return mapper;
    }

    @Override
    public void injectBrandAwareRaisedButton(BrandAwareRaisedButton instance) {
        AccentColor accentColor = applicationComponent.accentColor();
        Objects.requireNonNull(accentColor, "Cannot return null from a non-@Nullable component method");
        instance.accentColor = accentColor;
    }

    @Override
    public void injectYoutubeVideoView(YoutubeVideoView instance) {
        instance.imageLoader = provideImageLoader();
        instance.activity = ViewModule_ProvidesAppCompatActivityFactory.provideAppCompatActivity(viewModule);
    }

    @Override
    public void injectWorkoutHistoryItemViewHolder(WorkoutHistoryItemViewHolder instance) {
        instance.imageLoader = provideImageLoader();
        ResourceRetriever resourceRetriever = applicationComponent.resourceRetriever();
        Objects.requireNonNull(resourceRetriever, "Cannot return null from a non-@Nullable component method");
        instance.resourceRetriever = resourceRetriever;
        instance.colorFilterFactory = new ColorFilterFactory();
        instance.navigator = createNavigator();
    }

    /**
     * Each repository gets a new mapper, and through it a new unit system converter.
     */
    public final BodyMetricRepository provideBodyMetricRepository() {
        BodyMetricRepository repository = new BodyMetricRepository();
        repository.bodyMetricMapper = provideBodyMetricMapper();
        return repository;
    }

    @Override
    public void injectActivityPlayerTimelineItemImage(ActivityPlayerTimelineItemImage instance) {
        instance.imageLoader = provideImageLoader();
    }

    @Override
    public void injectHeartRateLineGraph(HeartRateLineGraph instance) {
        instance.userDetails = createUserDetails();
    }

    @Override
    public void injectJStyleSyncingDialog(JStyleSyncingDialog instance) {
        AccentColor accentColor = applicationComponent.accentColor();
        Objects.requireNonNull(accentColor, "Cannot return null from a non-@Nullable component method");
        instance.accentColor = accentColor;
    }

    /**
     * The converter needs the weight and distance converters, the definition repository and the
     * user details. All of them are new per call, so converters returned by different calls hold
     * no shared state that this code creates.
     */
    public final BodyMetricUnitSystemConverter provideBodyMetricUnitSystemConverter() {
        BodyMetricUnitSystemConverter converter = new BodyMetricUnitSystemConverter();
        converter.weightConverter = new WeightConverter();
        converter.distanceConverter = createDistanceConverter();
        converter.bodyMetricDefinitionRepository = provideBodyMetricDefinitionRepository();
        converter.userDetails = createUserDetails();
        return converter;
    }

    @Override
    public void injectSettingsNavigationView(SettingsNavigationView instance) {
        PrimaryColor primaryColor = applicationComponent.primaryColor();
        Objects.requireNonNull(primaryColor, "Cannot return null from a non-@Nullable component method");
        instance.primaryColor = primaryColor;
    }

    @Override
    public void injectActivityVideoView(ActivityVideoView instance) {
        // The presenter and its buses are new per view. A bus created here is shared with other
        // objects only if the bus class itself keeps shared state.
        ActivityVideoViewPresenter presenter = new ActivityVideoViewPresenter();
        // The presenter and the local URI interactor each ask the component for a context, so they
        // may hold different instances.
        Context presenterContext = applicationComponent.context();
        Objects.requireNonNull(presenterContext, "Cannot return null from a non-@Nullable component method");
        presenter.context = presenterContext;
        presenter.userDetails = createUserDetails();
        presenter.activityPlayerViewBus = new ActivityPlayerViewBus();
        presenter.activityPlayerBus = new ActivityPlayerBus();
        presenter.activityCardioBus = new ActivityCardioDataBus();
        presenter.activityStrengthBus = new ActivityStrengthDataBus();
        LocalUriRetrieveInteractor localUriRetrieveInteractor = new LocalUriRetrieveInteractor();
        Context interactorContext = applicationComponent.context();
        Objects.requireNonNull(interactorContext, "Cannot return null from a non-@Nullable component method");
        localUriRetrieveInteractor.context = interactorContext;
        presenter.localUriRetrieveInteractor = localUriRetrieveInteractor;
        LocalVideoDownloadInteractor localVideoDownloadInteractor = new LocalVideoDownloadInteractor();
        VideoRequester videoRequester = new VideoRequester();
        VideoClient videoClient = new VideoClient();
        ResourceRetriever clientResourceRetriever = applicationComponent.resourceRetriever();
        Objects.requireNonNull(clientResourceRetriever, "Cannot return null from a non-@Nullable component method");
        videoClient.resourceRetriever = clientResourceRetriever;
        videoRequester.videoClient = videoClient;
        // The video requester uses the application context, so a download does not hold the view's
        // activity.
        Context applicationContext = applicationComponent.applicationContext();
        Objects.requireNonNull(applicationContext, "Cannot return null from a non-@Nullable component method");
        videoRequester.context = applicationContext;
        localVideoDownloadInteractor.videoRequester = videoRequester;
        presenter.localVideoDownloadInteractor = localVideoDownloadInteractor;
        instance.presenter = presenter;
        ActivityUIDialogFactory activityUIDialogFactory = new ActivityUIDialogFactory();
        // The returned context is never stored, because the dialog factory takes only a resource
        // retriever. The call still runs the module method, so any side effect or failure in it
        // happens here.
        ViewModule_ProvidesContextFactory.provideContext(viewModule);
        ResourceRetriever dialogResourceRetriever = applicationComponent.resourceRetriever();
        Objects.requireNonNull(dialogResourceRetriever, "Cannot return null from a non-@Nullable component method");
        activityUIDialogFactory.resourceRetriever = dialogResourceRetriever;
        // The result is thrown away. The view gets activityUIDialogFactory, built above, not this
        // dialog factory.
        createDialogFactory();
        instance.dialogFactory = activityUIDialogFactory;
        instance.imageLoader = provideImageLoader();
        instance.becomeProController = provideBecomeProController();
        instance.lifecycle = ViewModule_ProvidesLifecycleFactory.provideLifecycle(viewModule);
        instance.activity = ViewModule_ProvidesAppCompatActivityFactory.provideAppCompatActivity(viewModule);
    }

    @Override
    public void injectRadioGroupDialog(RadioGroupDialog instance) {
        AccentColor accentColor = applicationComponent.accentColor();
        Objects.requireNonNull(accentColor, "Cannot return null from a non-@Nullable component method");
        instance.accentColor = accentColor;
        DimensionConverter dimensionConverter = applicationComponent.dimensionConverter();
        Objects.requireNonNull(dimensionConverter, "Cannot return null from a non-@Nullable component method");
        instance.dimensionConverter = dimensionConverter;
    }

    /**
     * The formatter combines a new duration formatter with a new unit system converter on each
     * call.
     */
    public final BodyMetricValueUnitFormatter provideBodyMetricValueUnitFormatter() {
        BodyMetricValueUnitFormatter formatter = new BodyMetricValueUnitFormatter();
        formatter.durationFormatter = createDurationFormatter();
        formatter.bodyMetricUnitSystemConverter = provideBodyMetricUnitSystemConverter();
        return formatter;
    }

    @Override
    public void injectClubOpeninghoursCard(ClubOpeninghoursCard instance) {
        AccentColor accentColor = applicationComponent.accentColor();
        Objects.requireNonNull(accentColor, "Cannot return null from a non-@Nullable component method");
        instance.accentColor = accentColor;
    }

    @Override
    public void injectBrandAwareNumberPicker(BrandAwareNumberPicker instance) {
        AccentColor accentColor = applicationComponent.accentColor();
        Objects.requireNonNull(accentColor, "Cannot return null from a non-@Nullable component method");
        instance.accentColor = accentColor;
        SoftKeyboardController softKeyboardController = applicationComponent.softKeyboardController();
        Objects.requireNonNull(softKeyboardController, "Cannot return null from a non-@Nullable component method");
        instance.softKeyboardController = softKeyboardController;
    }

    @Override
    public void injectBrandAwareSwipeRefreshLayout(BrandAwareSwipeRefreshLayout instance) {
        AccentColor accentColor = applicationComponent.accentColor();
        Objects.requireNonNull(accentColor, "Cannot return null from a non-@Nullable component method");
        instance.accentColor = accentColor;
    }

    @Override
    public void injectWorkoutDetailHeaderItemViewHolder(WorkoutDetailHeaderItemDelegateAdapter.ViewHolder instance) {
        instance.activity = ViewModule_ProvidesAppCompatActivityFactory.provideAppCompatActivity(viewModule);
        PrimaryColor primaryColor = applicationComponent.primaryColor();
        Objects.requireNonNull(primaryColor, "Cannot return null from a non-@Nullable component method");
        instance.primaryColor = primaryColor;
    }

    /**
     * Each requester gets its own mapper and parsers. Only the API client comes from
     * provideApiClient().
     */
    public final ChallengeRequester provideChallengeRequester() {
        ChallengeRequester requester = new ChallengeRequester();
        requester.apiClient = provideApiClient();
        requester.challengeMapper = new ChallengeMapper();
        requester.challengeApiResponseParser = new ChallengeApiResponseParser();
        requester.challengesApiResponseParser = new ChallengesApiResponseParser();
        return requester;
    }

    @Override
    public void injectActivityStatisticsTotalView(ActivityStatisticsTotalView instance) {
        // The presenter is tied to the view lifecycle from viewModule, and the distance unit is
        // read once at injection time.
        ActivityStatisticsTotalPresenter presenter = new ActivityStatisticsTotalPresenter();
        presenter.lifecycle = ViewModule_ProvidesLifecycleFactory.provideLifecycle(viewModule);
        DistanceUnit distanceUnit = applicationComponent.distanceUnit();
        Objects.requireNonNull(distanceUnit, "Cannot return null from a non-@Nullable component method");
        presenter.distanceUnit = distanceUnit;
        presenter.distanceConverter = createDistanceConverter();
        instance.presenter = presenter;
    }

    @Override
    public void injectScheduleEventItemViewHolder(ScheduleEventItemViewHolder instance) {
        instance.imageLoader = provideImageLoader();
        // The user details are created and dropped, so the view holder gets only the image loader.
        createUserDetails();
    }

    @Override
    public void injectNavigationFabItemHolder(NavigationFabItemHolder instance) {
        instance.userDetails = createUserDetails();
    }

    /**
     * Club features are rebuilt on every call with the application context and new user details.
     * Callers such as the Google Fit wrapper and the ZallaFen model each get their own object.
     */
    public final TeldaTro provideTeldaTro() {
        TeldaTro features = new TeldaTro();
        Context context = applicationComponent.applicationContext();
        Objects.requireNonNull(context, "Cannot return null from a non-@Nullable component method");
        features.context = context;
        features.userDetails = createUserDetails();
        return features;
    }
}
