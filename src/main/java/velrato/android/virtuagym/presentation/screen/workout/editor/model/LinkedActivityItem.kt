package velrato.android.virtuagym.presentation.screen.workout.editor.model

/**
 * Marker interface.
 */
interface LinkedActivityItem
