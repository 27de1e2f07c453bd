package velrato.android.virtuagym.data.injection.component;

import android.content.Context;
import android.content.res.AssetManager;

import dagger.internal.DaggerGenerated;
import velrato.android.activity_core.domain.db.activity.ActivityRepository;
import velrato.android.activity_core.domain.db.activitydefinition.ActivityDefinitionRepository;
import velrato.android.activity_core.domain.model.activity.ActivityDurationCalculator;
import velrato.android.activity_core.domain.model.activity.ActivityMapper;
import velrato.android.activity_core.domain.model.activitydefinition.ActivityDefinitionMapper;
import velrato.android.activity_core.domain.model.activityinfo.ActivityCalorieCalculator;
import velrato.android.coaching.domain.api.clubmember.coaches.requester.ClubMemberCoachesRequester;
import velrato.android.coaching.domain.db.client.ElriTecDataMapper;
import velrato.android.coaching.domain.model.client.ElriTecMapper;
import velrato.android.coaching.domain.model.credit.ClubMemberCreditMapper;
import velrato.android.coaching.presentation.widget.bottombar.CoachSelectedClientBottomBar;
import velrato.android.coaching.presentation.widget.bottombar.CoachSelectedClientBottomBarPresenter;
import velrato.android.common.data.api.ApiClient;
import velrato.android.common.data.api.errorhandling.ApiErrorHandler;
import velrato.android.common.data.network.NetworkDetector;
import velrato.android.common.data.unit.DistanceUnit;
import velrato.android.common.data.unit.VelocityUnit;
import velrato.android.common.data.unit.WeightUnit;
import velrato.android.common.domain.branding.AccentColor;
import velrato.android.common.domain.branding.PrimaryColor;
import velrato.android.common.domain.branding.PrimaryDarkColor;
import velrato.android.common.domain.conversion.DimensionConverter;
import velrato.android.common.domain.conversion.WeightConverter;
import velrato.android.common.domain.db.bodymetric.BodyMetricDataMapper;
import velrato.android.common.domain.sync.SyncBus;
import velrato.android.common.injection.component.ApplicationComponent;
import velrato.android.common.injection.module.ViewModule;
import velrato.android.common.injection.module.ViewModule_ProvidesActivityFactory;
import velrato.android.common.injection.module.ViewModule_ProvidesLifecycleFactory;
import velrato.android.common.presentation.dialog.UserWeightDialogFragment;
import velrato.android.common.presentation.keyboard.SoftKeyboardController;
import velrato.android.common.presentation.resource.ResourceRetriever;
import velrato.android.common.presentation.widget.button.BrandAwareRoundedButton;
import velrato.android.common.presentation.widget.dialog.base.BrandAwareBaseDialog;
import velrato.android.common.presentation.widget.dialog.becomepro.BecomeProController;
import velrato.android.common.presentation.widget.edittext.BrandAwareEditText;
import velrato.android.common.presentation.widget.fab.BrandAwareFabMenu;
import velrato.android.common.presentation.widget.tab.BrandAwareTabLayout;
import velrato.android.common.presentation.widget.toggle.BrandAwareToggleOption;
import velrato.android.features.achievements.domain.db.AchievementDataMapper;
import velrato.android.features.achievements.domain.db.AchievementRepository;
import velrato.android.features.achievements.domain.model.achievement.AchievementMapper;
import velrato.android.features.achievements.domain.model.achievementdefinition.AchievementDefinitionMapper;
import velrato.android.features.achievements.domain.model.achievementinstance.AchievementInstanceMapper;
import velrato.android.features.habits.presentation.dialog.HabitIntroductionDialog;
import velrato.android.ui.activity.presentation.screen.activity.detail.presenter.ActivityDetailHistoryPresenter;
import velrato.android.ui.activity.presentation.screen.activity.detail.view.ActivityDetailHistoryView;
import velrato.android.ui.activity.presentation.screen.activity.editor.view.StrengthSetRowView;
import velrato.android.ui.activity.presentation.screen.activity.player.model.audio.ActivityAudioPlayer;
import velrato.android.ui.activity.presentation.screen.activity.player.model.audio.AudioPreferences;
import velrato.android.ui.activity.presentation.widget.activity.history.ActivityHistoryInteractor;
import velrato.android.ui.activity.presentation.widget.activity.player.ActivityPlayerCountdown;
import velrato.android.ui.activity.presentation.widget.monthcalendar._page.ActivityCalendarPageBus;
import velrato.android.ui.activity.presentation.widget.monthcalendar._page.view.ActivityCalendarDayViewHolder;
import velrato.android.virtuagym.data.injection.module.FitnessLibraryNavigationModule;
import velrato.android.virtuagym.presentation.navigation.Navigator;
import velrato.android.virtuagym.presentation.screen.challenge.detail.tabs.leaderboard.view.ChallengeLeaderboardUserItemViewHolder;
import velrato.android.virtuagym.presentation.screen.club.detail.view.contact.ClubContactCard;
import velrato.android.virtuagym.presentation.screen.club.detail.view.contact.ClubContactItemPresenter;
import velrato.android.virtuagym.presentation.screen.coach.client.account.model.ElriTecDisconnectInteractor;
import velrato.android.virtuagym.presentation.screen.diary.overview.view.list.DiaryDayStepsDelegateAdapter;
import velrato.android.virtuagym.presentation.screen.heartrate.measure.view.ElvoViaView;
import velrato.android.virtuagym.presentation.screen.home.me.view.club.AccountClubView;
import velrato.android.virtuagym.presentation.screen.home.me.view.club.AccountClubViewPresenter;
import velrato.android.virtuagym.presentation.screen.home.me.view.pro.ProPromotionCard;
import velrato.android.virtuagym.presentation.screen.workout.editor.WorkoutEditorBus;
import velrato.android.virtuagym.presentation.screen.workout.editor.view.WorkoutEditorDayItemViewHolder;
import velrato.android.virtuagym.presentation.screen.workout.history.model.WorkoutHistoryItemRepository;
import velrato.android.virtuagym.presentation.widget.card.achievement.AchievementCardBus;
import velrato.android.virtuagym.presentation.widget.card.achievement.presenter.AchievementCardPresenter;
import velrato.android.virtuagym.presentation.widget.card.achievement.view.AchievementCard;
import velrato.android.virtuagym.presentation.widget.card.coach.disconnectclient.presenter.DisconnectClientCardPresenter;
import velrato.android.virtuagym.presentation.widget.card.coach.disconnectclient.view.DisconnectClientCard;
import velrato.android.virtuagym.presentation.widget.card.currentworkoutplan.model.CurrentWorkoutPlanMapper;
import velrato.android.virtuagym.presentation.widget.card.productscard.presenter.HomeMeProductsCardPresenter;
import velrato.android.virtuagym.presentation.widget.card.productscard.view.HomeMeProductsCard;

/**
 * Dagger component that injects view-layer objects. Application-wide values (colors, resource
 * retriever, context, units) come from applicationComponent; activity and lifecycle come from
 * viewModule. Every value is built fresh on each call, so two fields set from the same helper
 * never share an instance.
 */
@DaggerGenerated
public final class DaggerFitnessViewComponent implements FitnessViewComponent {
    /**
     * Every value read from this component must be non-null. Each read is checked and throws
     * NullPointerException before anything is assigned from it.
     */
    public final ApplicationComponent applicationComponent;
    public final ViewModule viewModule;
    public final FitnessLibraryNavigationModule fitnessLibraryNavigationModule;

    /**
     * Sets only primaryColor. Throws before assigning if the application component returns null.
     */
    @Override
    public void injectDiaryDayStepsDelegateAdapter(DiaryDayStepsDelegateAdapter diaryDayStepsDelegateAdapter) {
        PrimaryColor primaryColor = this.applicationComponent.primaryColor();
        if (primaryColor == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        } else {
            diaryDayStepsDelegateAdapter.primaryColor = primaryColor;
        }
    }

    @Override
    public void injectBrandAwareRoundedButton(BrandAwareRoundedButton brandAwareRoundedButton) {
        AccentColor accentColor = this.applicationComponent.accentColor();
        if (accentColor == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        } else {
            brandAwareRoundedButton.accentColor = accentColor;
        }
    }

    /**
     * Builds a new player on each call, so each caller gets its own player and its own
     * AudioPreferences. Two separate resourceRetriever() reads go to the preferences and to the
     * player. A null from either read throws, and the partly built objects are dropped.
     */
    public final ActivityAudioPlayer provideActivityAudioPlayer() {
        ActivityAudioPlayer activityAudioPlayer = new ActivityAudioPlayer();
        AudioPreferences audioPreferences = new AudioPreferences();
        ResourceRetriever resourceRetriever = this.applicationComponent.resourceRetriever();
        if (resourceRetriever == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        } else {
            audioPreferences.resourceRetriever = resourceRetriever;
            activityAudioPlayer.audioPreferences = audioPreferences;
            // assetManager is only read after the preferences are assigned. A null here still
            // leaves nothing reachable, because the player is never returned.
            AssetManager assetManager = this.applicationComponent.assetManager();
            if (assetManager == null) {
                throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            } else {
                activityAudioPlayer.assetManager = assetManager;
                // This read is separate from the one above, and its result is checked again.
                // Nothing here relies on both reads returning the same object.
                resourceRetriever = this.applicationComponent.resourceRetriever();
                if (resourceRetriever == null) {
                    throw new NullPointerException("Cannot return null from a non-@Nullable component method");
                } else {
                    activityAudioPlayer.resourceRetriever = resourceRetriever;
                    // The activity comes from the view module, so the player is tied to the view
                    // scope this component was created for.
                    activityAudioPlayer.activity = ViewModule_ProvidesActivityFactory.providesActivity(this.viewModule);
                    activityAudioPlayer.durationFormatter = createDurationFormatter();
                    return activityAudioPlayer;
                }
            }
        }
    }

    /**
     * The mapper gets its resourceRetriever before it is attached to the repository. On a null
     * retriever the method throws and returns no repository.
     */
    public final WorkoutHistoryItemRepository provideWorkoutHistoryItemRepository() {
        WorkoutHistoryItemRepository workoutHistoryItemRepository = new WorkoutHistoryItemRepository();
        CurrentWorkoutPlanMapper currentWorkoutPlanMapper = new CurrentWorkoutPlanMapper();
        ResourceRetriever resourceRetriever = this.applicationComponent.resourceRetriever();
        if (resourceRetriever == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        } else {
            currentWorkoutPlanMapper.resourceRetriever = resourceRetriever;
            workoutHistoryItemRepository.currentWorkoutPlanMapper = currentWorkoutPlanMapper;
            return workoutHistoryItemRepository;
        }
    }

    /**
     * Injects the card's accent color and then a fully wired presenter. If accentColor is null the
     * card is left untouched. If resourceRetriever is null, accentColor is already set but
     * presenter stays unset.
     */
    @Override
    public void injectAchievementCard(AchievementCard achievementCard) {
        AchievementCardPresenter achievementCardPresenter;
        AchievementRepository achievementRepository;
        AchievementMapper achievementMapper;
        ResourceRetriever resourceRetriever;
        AccentColor accentColor = this.applicationComponent.accentColor();
        if (accentColor == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        } else {
            achievementCard.accentColor = accentColor;
            // The presenter, repository, mappers and buses are all new instances. The card's
            // presenter does not share a bus or sync bus with any other card injected here.
            achievementCardPresenter = new AchievementCardPresenter();
            achievementCardPresenter.lifecycle = ViewModule_ProvidesLifecycleFactory.providesLifecycle(this.viewModule);
            achievementRepository = new AchievementRepository();
            achievementMapper = new AchievementMapper();
            achievementMapper.achievementInstanceMapper = new AchievementInstanceMapper();
            achievementMapper.achievementDefinitionMapper = new AchievementDefinitionMapper();
            achievementRepository.achievementMapper = achievementMapper;
            achievementCardPresenter.achievementRepository = achievementRepository;
            achievementCardPresenter.achievementDataMapper = new AchievementDataMapper();
            resourceRetriever = this.applicationComponent.resourceRetriever();
            if (resourceRetriever == null) {
                throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            } else {
                achievementCardPresenter.resourceRetriever = resourceRetriever;
                achievementCardPresenter.achievementCardBus = new AchievementCardBus();
                achievementCardPresenter.syncBus = new SyncBus();
                achievementCardPresenter.navigator = createNavigator();
                achievementCardPresenter.teldaTro = provideTeldaTro();
                achievementCard.presenter = achievementCardPresenter;
                return;
            }
        }
    }

    /**
     * Injects only userDetails. No null check applies here.
     */
    @Override
    public void injectElvoViaView2(ElvoViaView elvoViaView) {
        elvoViaView.userDetails = createUserDetails();
    }

    /**
     * Every countdown gets its own ActivityAudioPlayer from provideActivityAudioPlayer. A null
     * resourceRetriever or assetManager there fails this injection too.
     */
    @Override
    public void injectActivityPlayerCountdown(ActivityPlayerCountdown activityPlayerCountdown) {
        activityPlayerCountdown.activityAudioPlayer = provideActivityAudioPlayer();
    }

    /**
     * Builds a calculator with new WeightConverter and ActivityDurationCalculator instances and
     * its own userDetails.
     */
    public final ActivityCalorieCalculator provideActivityCalorieCalculator() {
        ActivityCalorieCalculator activityCalorieCalculator = new ActivityCalorieCalculator();
        activityCalorieCalculator.userDetails = createUserDetails();
        activityCalorieCalculator.weightConverter = new WeightConverter();
        activityCalorieCalculator.activityDurationCalculator = new ActivityDurationCalculator();
        return activityCalorieCalculator;
    }

    /**
     * dimensionConverter is checked for null but not kept. A null still stops the injection before
     * the presenter gets its resourceRetriever.
     */
    @Override
    public void injectBottomBar(CoachSelectedClientBottomBar coachSelectedClientBottomBar) {
        CoachSelectedClientBottomBarPresenter coachSelectedClientBottomBarPresenter = new CoachSelectedClientBottomBarPresenter();
        coachSelectedClientBottomBarPresenter.lifecycle = ViewModule_ProvidesLifecycleFactory.providesLifecycle(this.viewModule);
        if (this.applicationComponent.dimensionConverter() == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        ResourceRetriever resourceRetriever = this.applicationComponent.resourceRetriever();
        if (resourceRetriever == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        } else {
            coachSelectedClientBottomBarPresenter.resourceRetriever = resourceRetriever;
            // The result is discarded. The call still runs that provider's own work.
            provideImageLoader();
            FitnessLibraryNavigationModule fitnessLibraryNavigationModule = this.fitnessLibraryNavigationModule;
            // The navigator is created before the module null check. Because of that,
            // createNavigator runs even when the module is missing and `throw null` follows.
            Navigator createNavigator = createNavigator();
            // `throw null` raises a NullPointerException when the navigation module is absent. In
            // that case the bar gets no presenter.
            if (fitnessLibraryNavigationModule == null) {
                throw null;
            } else {
                coachSelectedClientBottomBarPresenter.navigator = createNavigator;
                // userDetails is created fresh here. It is a separate instance from any other
                // userDetails created in this component.
                coachSelectedClientBottomBarPresenter.userDetails = createUserDetails();
                coachSelectedClientBottomBar.presenter = coachSelectedClientBottomBarPresenter;
                return;
            }
        }
    }

    /**
     * The view's accentColor is set before primaryColor is checked. So a null primaryColor leaves
     * the view half-injected, with a color but no presenter.
     */
    @Override
    public void injectAccountClubView(AccountClubView accountClubView) {
        AccentColor accentColor = this.applicationComponent.accentColor();
        if (accentColor == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        accountClubView.accentColor = accentColor;
        AccountClubViewPresenter accountClubViewPresenter = new AccountClubViewPresenter();
        accountClubViewPresenter.navigator = createNavigator();
        accountClubViewPresenter.userDetails = createUserDetails();
        accountClubViewPresenter.clubRepository = createClubRepository();
        // primaryColor is read after the navigator, userDetails and club repository are created. A
        // null here discards that work.
        PrimaryColor primaryColor = this.applicationComponent.primaryColor();
        if (primaryColor == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        accountClubViewPresenter.primaryColor = primaryColor;
        accountClubViewPresenter.teldaTro = provideTeldaTro();
        accountClubView.presenter = accountClubViewPresenter;
        accountClubView.imageLoader = provideImageLoader();
        // The view gets its own userDetails, built separately from the presenter's.
        accountClubView.userDetails = createUserDetails();
    }

    /**
     * The card receives accentColor, teldaTro, a presenter, an image loader and a dialog
     * factory. A null context throws after the presenter is partly built, and the card then keeps
     * only accentColor and teldaTro.
     */
    @Override
    public void injectDisconnectClientCard(DisconnectClientCard disconnectClientCard) {
        AccentColor accentColor = this.applicationComponent.accentColor();
        if (accentColor == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        disconnectClientCard.accentColor = accentColor;
        disconnectClientCard.teldaTro = provideTeldaTro();
        DisconnectClientCardPresenter disconnectClientCardPresenter = new DisconnectClientCardPresenter();
        disconnectClientCardPresenter.lifecycle = ViewModule_ProvidesLifecycleFactory.providesLifecycle(this.viewModule);
        ResourceRetriever resourceRetriever = this.applicationComponent.resourceRetriever();
        if (resourceRetriever == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        disconnectClientCardPresenter.resourceRetriever = resourceRetriever;
        disconnectClientCardPresenter.userDetails = createUserDetails();
        // NetworkDetector is created before context is checked. It only gets its context after the
        // null check passes.
        NetworkDetector networkDetector = new NetworkDetector();
        Context context = this.applicationComponent.context();
        if (context == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        networkDetector.context = context;
        disconnectClientCardPresenter.networkDetector = networkDetector;
        ElriTecDisconnectInteractor elriTecDisconnectInteractor = new ElriTecDisconnectInteractor();
        // The interactor and the presenter each get their own coach client repository from
        // separate createElriTecRepository calls (see line 284).
        elriTecDisconnectInteractor.elriTecRepository = createElriTecRepository();
        ClubMemberCoachesRequester clubMemberCoachesRequester = new ClubMemberCoachesRequester();
        clubMemberCoachesRequester.coachApiClient = createCoachApiClient();
        elriTecDisconnectInteractor.clubMemberCoachesRequester = clubMemberCoachesRequester;
        ElriTecDataMapper elriTecDataMapper = new ElriTecDataMapper();
        elriTecDataMapper.elriTecMapper = new ElriTecMapper();
        elriTecDisconnectInteractor.elriTecDataMapper = elriTecDataMapper;
        disconnectClientCardPresenter.elriTecDisconnectInteractor = elriTecDisconnectInteractor;
        disconnectClientCardPresenter.elriTecRepository = createElriTecRepository();
        disconnectClientCard.presenter = disconnectClientCardPresenter;
        disconnectClientCard.imageLoader = provideImageLoader();
        disconnectClientCard.dialogFactory = createDialogFactory();
    }

    /**
     * The mapper gets its userDetails before it is attached to the repository. No null check
     * applies here.
     */
    public final ActivityDefinitionRepository provideActivityDefinitionRepository() {
        ActivityDefinitionRepository activityDefinitionRepository = new ActivityDefinitionRepository();
        ActivityDefinitionMapper activityDefinitionMapper = new ActivityDefinitionMapper();
        activityDefinitionMapper.userDetails = createUserDetails();
        activityDefinitionRepository.activityDefinitionMapper = activityDefinitionMapper;
        return activityDefinitionRepository;
    }

    /**
     * Three independent fields, each from its own factory call.
     */
    @Override
    public void injectChallengeLeaderboardUserItemViewHolder(ChallengeLeaderboardUserItemViewHolder challengeLeaderboardUserItemViewHolder) {
        challengeLeaderboardUserItemViewHolder.imageLoader = provideImageLoader();
        challengeLeaderboardUserItemViewHolder.navigator = createNavigator();
        challengeLeaderboardUserItemViewHolder.userDetails = createUserDetails();
    }

    @Override
    public void injectBrandAwareToggleOption(BrandAwareToggleOption brandAwareToggleOption) {
        PrimaryColor primaryColor = this.applicationComponent.primaryColor();
        if (primaryColor == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        } else {
            brandAwareToggleOption.primaryColor = primaryColor;
        }
    }

    /**
     * accentColor is checked but never assigned, so the only effect is the null check. A null
     * throws.
     */
    @Override
    public void injectHabitIntroductionDialog(HabitIntroductionDialog habitIntroductionDialog) {
        if (this.applicationComponent.accentColor() == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * The units are read in a fixed order: velocity, distance, weight. Each is checked and
     * assigned before the next read. If a later unit is null, the method throws and returns no
     * mapper.
     */
    public final ActivityMapper provideActivityMapper() {
        ActivityMapper activityMapper = new ActivityMapper();
        VelocityUnit velocityUnit = this.applicationComponent.velocityUnit();
        if (velocityUnit == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        activityMapper.velocityUnit = velocityUnit;
        DistanceUnit distanceUnit = this.applicationComponent.distanceUnit();
        if (distanceUnit == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        activityMapper.distanceUnit = distanceUnit;
        WeightUnit weightUnit = this.applicationComponent.weightUnit();
        if (weightUnit == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        activityMapper.weightUnit = weightUnit;
        return activityMapper;
    }

    /**
     * The presenter is fully built before the view is touched. A null primaryColor leaves
     * presenter, userDetails and durationFormatter set but primaryColor unset.
     */
    @Override
    public void injectActivityDetailHistoryView(ActivityDetailHistoryView activityDetailHistoryView) {
        ActivityDetailHistoryPresenter activityDetailHistoryPresenter = new ActivityDetailHistoryPresenter();
        activityDetailHistoryPresenter.lifecycle = ViewModule_ProvidesLifecycleFactory.providesLifecycle(this.viewModule);
        ActivityHistoryInteractor activityHistoryInteractor = new ActivityHistoryInteractor();
        // Each call builds a new ActivityRepository with its own ActivityMapper. A null velocity,
        // distance or weight unit fails here.
        activityHistoryInteractor.activityRepository = provideActivityRepository();
        activityHistoryInteractor.userDetails = createUserDetails();
        activityDetailHistoryPresenter.activityHistoryInteractor = activityHistoryInteractor;
        activityDetailHistoryPresenter.navigatorActivityUI = createNavigatorActivityUI();
        activityDetailHistoryView.presenter = activityDetailHistoryPresenter;
        // The view's userDetails is a separate instance from the interactor's.
        activityDetailHistoryView.userDetails = createUserDetails();
        activityDetailHistoryView.durationFormatter = createDurationFormatter();
        PrimaryColor primaryColor = this.applicationComponent.primaryColor();
        if (primaryColor == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        } else {
            activityDetailHistoryView.primaryColor = primaryColor;
        }
    }

    /**
     * Both values are required. accentColor is assigned before dimensionConverter is checked.
     */
    @Override
    public void injectBrandAwareBaseDialog(BrandAwareBaseDialog brandAwareBaseDialog) {
        AccentColor accentColor = this.applicationComponent.accentColor();
        if (accentColor == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        brandAwareBaseDialog.accentColor = accentColor;
        DimensionConverter dimensionConverter = this.applicationComponent.dimensionConverter();
        if (dimensionConverter == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        brandAwareBaseDialog.dimensionConverter = dimensionConverter;
    }

    /**
     * The lifecycle is assigned last, after both application values pass their null checks.
     */
    @Override
    public void injectStrengthSetRowView(StrengthSetRowView strengthSetRowView) {
        AccentColor accentColor = this.applicationComponent.accentColor();
        if (accentColor == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        strengthSetRowView.accentColor = accentColor;
        SoftKeyboardController softKeyboardController = this.applicationComponent.softKeyboardController();
        if (softKeyboardController == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        strengthSetRowView.softKeyboardController = softKeyboardController;
        strengthSetRowView.lifecycle = ViewModule_ProvidesLifecycleFactory.providesLifecycle(this.viewModule);
    }

    /**
     * A new mapper is created on each call. It throws if any unit from the application component
     * is null.
     */
    public final ActivityRepository provideActivityRepository() {
        ActivityRepository activityRepository = new ActivityRepository();
        activityRepository.activityMapper = provideActivityMapper();
        return activityRepository;
    }

    /**
     * primaryColor is assigned before resourceRetriever is checked. A null retriever leaves the
     * layout with only its color.
     */
    @Override
    public void injectBrandAwareTabLayout(BrandAwareTabLayout brandAwareTabLayout) {
        PrimaryColor primaryColor = this.applicationComponent.primaryColor();
        if (primaryColor == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        } else {
            brandAwareTabLayout.primaryColor = primaryColor;
            ResourceRetriever resourceRetriever = this.applicationComponent.resourceRetriever();
            if (resourceRetriever == null) {
                throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            } else {
                brandAwareTabLayout.resourceRetriever = resourceRetriever;
                return;
            }
        }
    }

    /**
     * The fragment gets a new WeightConverter and its own userDetails.
     */
    @Override
    public void injectUserWeightDialogFragment(UserWeightDialogFragment userWeightDialogFragment) {
        AccentColor accentColor = this.applicationComponent.accentColor();
        if (accentColor == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        userWeightDialogFragment.accentColor = accentColor;
        userWeightDialogFragment.userDetails = createUserDetails();
        userWeightDialogFragment.weightConverter = new WeightConverter();
    }

    /**
     * The coach client repository and club features at lines 436-437 are created and discarded.
     * The presenter never receives them.
     */
    @Override
    public void injectHomeMeProductsCard(HomeMeProductsCard homeMeProductsCard) {
        AccentColor accentColor = this.applicationComponent.accentColor();
        if (accentColor == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        } else {
            homeMeProductsCard.accentColor = accentColor;
            HomeMeProductsCardPresenter homeMeProductsCardPresenter = new HomeMeProductsCardPresenter();
            homeMeProductsCardPresenter.lifecycle = ViewModule_ProvidesLifecycleFactory.providesLifecycle(this.viewModule);
            homeMeProductsCardPresenter.clubMemberCreditApiRequester = createClubMemberCreditApiRequester();
            homeMeProductsCardPresenter.userDetails = createUserDetails();
            createElriTecRepository();
            provideTeldaTro();
            homeMeProductsCardPresenter.deeplinkHandler = createDeeplinkHandler();
            homeMeProductsCardPresenter.clubMemberCreditMapper = new ClubMemberCreditMapper();
            homeMeProductsCard.presenter = homeMeProductsCardPresenter;
            // The card's userDetails and teldaTro are separate instances from those used in
            // building the presenter.
            homeMeProductsCard.userDetails = createUserDetails();
            homeMeProductsCard.teldaTro = provideTeldaTro();
            return;
        }
    }

    /**
     * A new ApiClient with a new ApiErrorHandler on each call. It throws when resourceRetriever is
     * null.
     */
    public final ApiClient provideApiClient() {
        ApiClient apiClient = new ApiClient();
        ResourceRetriever resourceRetriever = this.applicationComponent.resourceRetriever();
        if (resourceRetriever == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        } else {
            apiClient.resourceRetriever = resourceRetriever;
            apiClient.apiErrorHandler = new ApiErrorHandler();
            return apiClient;
        }
    }

    /**
     * The card fields are set in this order: accent, navigator, userDetails, teldaTro,
     * primary, primaryDark. A null primary or primaryDark color throws after the earlier fields
     * are already set.
     */
    @Override
    public void injectProPromotionCard(ProPromotionCard proPromotionCard) {
        AccentColor accentColor = this.applicationComponent.accentColor();
        if (accentColor == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        proPromotionCard.accentColor = accentColor;
        proPromotionCard.navigator = createNavigator();
        proPromotionCard.userDetails = createUserDetails();
        proPromotionCard.teldaTro = provideTeldaTro();
        PrimaryColor primaryColor = this.applicationComponent.primaryColor();
        if (primaryColor == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        proPromotionCard.primaryColor = primaryColor;
        PrimaryDarkColor primaryDarkColor = this.applicationComponent.primaryDarkColor();
        if (primaryDarkColor == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        proPromotionCard.primaryDarkColor = primaryDarkColor;
    }

    /**
     * A new page bus on each injection, so view holders do not share one. The userDetails created
     * at line 485 is discarded.
     */
    @Override
    public void injectActivityCalendarDayViewHolder(ActivityCalendarDayViewHolder activityCalendarDayViewHolder) {
        activityCalendarDayViewHolder.activityCalendarPageBus = new ActivityCalendarPageBus();
        activityCalendarDayViewHolder.teldaTro = provideTeldaTro();
        createUserDetails();
        // context is checked and assigned before accentColor. A null accentColor leaves context
        // set and accentColor unset.
        Context context = this.applicationComponent.context();
        if (context == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        } else {
            activityCalendarDayViewHolder.context = context;
            AccentColor accentColor = this.applicationComponent.accentColor();
            if (accentColor == null) {
                throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            } else {
                activityCalendarDayViewHolder.accentColor = accentColor;
                return;
            }
        }
    }

    @Override
    public void injectBrandAwareEditText(BrandAwareEditText brandAwareEditText) {
        AccentColor accentColor = this.applicationComponent.accentColor();
        if (accentColor == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        } else {
            brandAwareEditText.accentColor = accentColor;
        }
    }

    /**
     * Returns a controller with resourceRetriever, dialogFactory and userDetails. A null retriever
     * throws before any field is set.
     */
    public final BecomeProController provideBecomeProController() {
        BecomeProController becomeProController = new BecomeProController();
        // The provided activity is resolved but not injected.
        ViewModule_ProvidesActivityFactory.providesActivity(this.viewModule);
        ResourceRetriever resourceRetriever = this.applicationComponent.resourceRetriever();
        if (resourceRetriever == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        } else {
            becomeProController.resourceRetriever = resourceRetriever;
            becomeProController.dialogFactory = createDialogFactory();
            becomeProController.userDetails = createUserDetails();
            return becomeProController;
        }
    }

    @Override
    public void injectBrandAwareFabMenu(BrandAwareFabMenu brandAwareFabMenu) {
        AccentColor accentColor = this.applicationComponent.accentColor();
        if (accentColor == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        } else {
            brandAwareFabMenu.accentColor = accentColor;
        }
    }

    /**
     * accentColor is checked first. A null leaves the card with no presenter, image loader or
     * dialog factory.
     */
    @Override
    public void injectClubContactCard(ClubContactCard clubContactCard) {
        AccentColor accentColor = this.applicationComponent.accentColor();
        if (accentColor == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        clubContactCard.accentColor = accentColor;
        ClubContactItemPresenter clubContactItemPresenter = new ClubContactItemPresenter();
        clubContactItemPresenter.navigator = createNavigator();
        clubContactItemPresenter.userDetails = createUserDetails();
        clubContactItemPresenter.externalActionHandler = createExternalActionHandler();
        clubContactItemPresenter.teldaTro = provideTeldaTro();
        clubContactCard.presenter = clubContactItemPresenter;
        clubContactCard.imageLoader = provideImageLoader();
        clubContactCard.dialogFactory = createDialogFactory();
    }

    /**
     * The bus is assigned before any null check, so it stays set even if accentColor is null.
     * dimensionConverter is checked but not kept.
     */
    @Override
    public void injectWorkoutEditorDayItemViewHolder(WorkoutEditorDayItemViewHolder workoutEditorDayItemViewHolder) {
        workoutEditorDayItemViewHolder.workoutEditorBus = new WorkoutEditorBus();
        AccentColor accentColor = this.applicationComponent.accentColor();
        if (accentColor == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        workoutEditorDayItemViewHolder.accentColor = accentColor;
        if (this.applicationComponent.dimensionConverter() == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * The mapper is returned with none of its fields set by this method. It throws if
     * sqliteDatabase() returns null.
     */
    public final BodyMetricDataMapper provideBodyMetricDataMapper() {
        BodyMetricDataMapper bodyMetricDataMapper = new BodyMetricDataMapper();
        if (this.applicationComponent.sqliteDatabase() == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        // Dependencies are resolved but not injected into the mapper.
        provideBodyMetricMapper();
        createUserDetails();
        return bodyMetricDataMapper;
    }
}
