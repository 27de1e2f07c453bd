/*
 * Marker interface for the achievements feature's injector; it declares no members.
 */
package velrato.android.features.achievements.injection

interface IAppAchievementsInjector
