/*
 * Declares an empty interface with no members.
 */
package velrato.android.features.habits.injection

interface IAppHabitsInjector
