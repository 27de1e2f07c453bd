/*
 * Builds the app's Dagger components at four scopes (application, activity, fragment and view) and
 * hands out Fitness-specific ones. The companion getters ask CommonInjector.factory for a
 * component by interface class and cast the result to the Fitness type. ComponentFactory answers
 * such requests by matching the requested class against a fixed set of interfaces and building one
 * concrete Dagger component for the whole set. The activity, fragment and view components all take
 * CommonInjector.getApplicationComponent() as their parent, so the application level must be
 * buildable before any of them. The application level also wires in the branding colors (read from
 * shared preferences), the database and the HTTP module.
 */
package velrato.android.virtuagym.data.injection

import android.graphics.Color
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import velrato.android.coaching.injection.component.CoachingViewComponent
import velrato.android.common.VelratoAppBase
import velrato.android.common.domain.branding.AccentColor
import velrato.android.common.domain.branding.PrimaryColor
import velrato.android.common.domain.branding.PrimaryDarkColor
import velrato.android.common.injection.AppComponentFactory
import velrato.android.common.injection.CommonInjector
import velrato.android.common.injection.component.ActivityComponent
import velrato.android.common.injection.component.ApplicationComponent
import velrato.android.common.injection.component.DaggerApplicationComponent
import velrato.android.common.injection.component.FragmentComponent
import velrato.android.common.injection.component.ViewComponent
import velrato.android.common.injection.module.BrandingModule
import velrato.android.common.injection.module.DatabaseModule
import velrato.android.common.injection.module.HttpModule
import velrato.android.common.injection.module.ViewModule
import velrato.android.common.injection.module.app.AppActivityModule
import velrato.android.common.injection.module.app.AppFragmentModule
import velrato.android.features.achievements.injection.component.AchievementsActivityComponent
import velrato.android.features.achievements.injection.component.AchievementsApplicationComponent
import velrato.android.features.achievements.injection.component.AchievementsFragmentComponent
import velrato.android.features.achievements.injection.component.AchievementsViewComponent
import velrato.android.features.habits.injection.component.HabitActivityComponent
import velrato.android.features.habits.injection.component.HabitFragmentComponent
import velrato.android.features.habits.injection.component.HabitViewComponent
import velrato.android.features.zallafen.injection.component.ZallaFenApplicationComponent
import velrato.android.features.zallafen.injection.component.ZallaFenFragmentComponent
import velrato.android.features.vod.injection.component.VideoWorkoutActivityComponent
import velrato.android.features.vod.injection.component.VideoWorkoutFragmentComponent
import velrato.android.features.vod.injection.component.VideoWorkoutViewComponent
import velrato.android.ui.activity.injection.component.ActivityUIActivityComponent
import velrato.android.ui.activity.injection.component.ActivityUIFragmentComponent
import velrato.android.ui.activity.injection.component.ActivityUIViewComponent
import velrato.android.virtuagym.Virtuagym
import velrato.android.virtuagym.data.injection.component.DaggerFitnessActivityComponent
import velrato.android.virtuagym.data.injection.component.DaggerFitnessApplicationComponent
import velrato.android.virtuagym.data.injection.component.DaggerFitnessFragmentComponent
import velrato.android.virtuagym.data.injection.component.DaggerFitnessViewComponent
import velrato.android.virtuagym.data.injection.component.FitnessActivityComponent
import velrato.android.virtuagym.data.injection.component.FitnessApplicationComponent
import velrato.android.virtuagym.data.injection.component.FitnessFragmentComponent
import velrato.android.virtuagym.data.injection.component.FitnessViewComponent
import velrato.android.virtuagym.data.injection.module.FitnessApplicationModuleProviderCompanionGetModuleClosure
import velrato.android.virtuagym.data.injection.module.FitnessLibraryNavigationModule
import velrato.android.virtuagym.data.injection.module.FitnessProgressModule
import velrato.android.virtuagym.pro.sportgooi.R
import kotlin.reflect.KClass

/**
 * Pairs static entry points that request components with the factory that builds them.
 */
class Injector {
    companion object {
        /**
         * Casts whatever the shared factory returns, so a factory producing some other type fails
         * here with a ClassCastException instead of returning null.
         */
        fun getActivityComponent(activity: FragmentActivity): FitnessActivityComponent {
            return CommonInjector.factory.createForActivity(FitnessActivityComponent::class, activity) as FitnessActivityComponent
        }

        /**
         * Application-level counterpart of getActivityComponent; it takes no Android object
         * because the factory already holds the application.
         */
        fun getApplicationComponent(): FitnessApplicationComponent {
            return CommonInjector.factory.createForApplication(FitnessApplicationComponent::class) as FitnessApplicationComponent
        }

        fun getFragmentComponent(fragment: Fragment): FitnessFragmentComponent {
            return CommonInjector.factory.createForFragment(FitnessFragmentComponent::class, fragment) as FitnessFragmentComponent
        }

        fun getViewComponent(view: View): FitnessViewComponent {
            return CommonInjector.factory.createForView(FitnessViewComponent::class, view) as FitnessViewComponent
        }
    }

    /**
     * Holds the Virtuagym application so the application-level component can read resources and
     * build its application module from it.
     */
    class ComponentFactory constructor(val application: Virtuagym) : AppComponentFactory() {

        /**
         * Every listed interface gets the same DaggerFitnessActivityComponent type, built fresh on
         * each call around the given activity and the current application component. Any other
         * class throws ComponentException with its qualified name, which Kotlin gives as null for
         * local or anonymous classes.
         */
        override fun createForActivity(componentClass: KClass<*>, activity: FragmentActivity): Any {
            when (componentClass) {
                FitnessActivityComponent::class,
                ActivityComponent::class,
                AchievementsActivityComponent::class,
                HabitActivityComponent::class,
                VideoWorkoutActivityComponent::class,
                ActivityUIActivityComponent::class,
                -> return DaggerFitnessActivityComponent.builder()
                    .applicationComponent(CommonInjector.getApplicationComponent())
                    .appActivityModule(AppActivityModule(activity))
                    .fitnessProgressModule(FitnessProgressModule())
                    .build()
                else -> throw ComponentException(componentClass.qualifiedName)
            }
        }

        /**
         * Same matching scheme as createForActivity, but the result wraps the fragment in
         * AppFragmentModule and has no FitnessProgressModule; ZallaFenFragmentComponent is
         * accepted here even though ZallaFen has no activity or view entry.
         */
        override fun createForFragment(componentClass: KClass<*>, fragment: Fragment): Any {
            when (componentClass) {
                FragmentComponent::class,
                FitnessFragmentComponent::class,
                AchievementsFragmentComponent::class,
                ActivityUIFragmentComponent::class,
                HabitFragmentComponent::class,
                VideoWorkoutFragmentComponent::class,
                ZallaFenFragmentComponent::class,
                -> return DaggerFitnessFragmentComponent.builder()
                    .applicationComponent(CommonInjector.getApplicationComponent())
                    .appFragmentModule(AppFragmentModule(fragment))
                    .build()
                else -> throw ComponentException(componentClass.qualifiedName)
            }
        }

        /**
         * Builds a DaggerFitnessViewComponent around the view for each listed interface,
         * CoachingViewComponent included, so the coaching feature receives this Fitness view
         * component as well.
         */
        override fun createForView(componentClass: KClass<*>, view: View): Any {
            when (componentClass) {
                ViewComponent::class,
                FitnessViewComponent::class,
                AchievementsViewComponent::class,
                ActivityUIViewComponent::class,
                CoachingViewComponent::class,
                HabitViewComponent::class,
                VideoWorkoutViewComponent::class,
                -> return DaggerFitnessViewComponent.builder()
                    .applicationComponent(CommonInjector.getApplicationComponent())
                    .viewModule(ViewModule(view))
                    .build()
                else -> throw ComponentException(componentClass.qualifiedName)
            }
        }

        /**
         * Builds a new general ApplicationComponent on every call and wraps it in a
         * FitnessApplicationComponent, which is returned for all four accepted interfaces.
         */
        override fun createForApplication(componentClass: KClass<*>): Any {
            when (componentClass) {
                FitnessApplicationComponent::class, AchievementsApplicationComponent::class, ZallaFenApplicationComponent::class, ApplicationComponent::class -> {
                    val applicationComponent = DaggerApplicationComponent.builder()
                        .applicationModule(FitnessApplicationModuleProviderCompanionGetModuleClosure(application))
                        .brandingModule(
                            BrandingModule(
                                AccentColor {
                                    // The accent color is computed inside this lambda, so
                                    // preferences are read each time the lambda runs, not once at
                                    // build time. -1 marks a missing club color; a stored value of
                                    // exactly -1 (opaque white) is therefore also treated as
                                    // missing.
                                    val clubAccentColor = VelratoAppBase.prefs.preferences.getInt("primary_club.accent_color", -1)
                                    // With no club color, the app's R.color.accent resource is
                                    // used, with no theme passed.
                                    if (clubAccentColor == -1) {
                                        ResourcesCompat.getColor(
                                            application.resources,
                                            R.color.accent,
                                            null
                                        )
                                    } else {
                                        // Masking keeps only the RGB bits and %06X pads them to
                                        // six hex digits, so any alpha is dropped and the parsed
                                        // color is always opaque. For example, a stored 0x80336699
                                        // gives "#336699", which parses back to 0xFF336699.
                                        Color.parseColor(String.format("#%06X", 0xFFFFFF and clubAccentColor))
                                    }
                                },
                                PrimaryColor {
                                    // Unlike the other two colors, the primary color is delegated
                                    // entirely to PrimaryColor.getPrimaryColor with the
                                    // application.
                                    PrimaryColor.getPrimaryColor(application)
                                },
                                PrimaryDarkColor {
                                    // Uses the club's gradient end color as the dark primary
                                    // color, with -1 again meaning no stored value.
                                    val clubEndGradientColor = VelratoAppBase.prefs.preferences.getInt("primary_club.gradient_end", -1)
                                    if (clubEndGradientColor == -1) {
                                        // Without a stored gradient color, the status-bar resource
                                        // still depends on whether the user has a primary club, so
                                        // a club member gets the club-styled default.
                                        if (VelratoAppBase.prefs.hasPrimaryClub()) {
                                            ResourcesCompat.getColor(
                                                application.resources,
                                                R.color.bg_status_bar_clubs,
                                                null
                                            )
                                        } else {
                                            ResourcesCompat.getColor(
                                                application.resources,
                                                R.color.bg_status_bar,
                                                null
                                            )
                                        }
                                    } else {
                                        // Same masking and formatting as the accent color, so a
                                        // stored gradient color is always made fully opaque.
                                        Color.parseColor(String.format("#%06X", 0xFFFFFF and clubEndGradientColor))
                                    }
                                }
                            )
                        )
                        .databaseModule(DatabaseModule(Virtuagym.instance.fitnessDatabase.writableDatabase))
                        .httpModule(HttpModule())
                        .build()
                    // The general component built above becomes the dependency of the Fitness
                    // application component; the activity, fragment and view builders reach it
                    // through CommonInjector.getApplicationComponent().
                    return DaggerFitnessApplicationComponent.builder()
                        .applicationComponent(applicationComponent)
                        .build()
                }
                else -> throw ComponentException(componentClass.qualifiedName)
            }
        }
    }
}
