/*
 * Empty abstract base type that declares no members or constructor.
 */
package velrato.android.features.vod.presentation.screen.overview.model

abstract class VideoWorkoutBaseInteractor
