package workoutcopy

/** Opens the copied workout: the ActionDispatcher built for a WorkoutDetailPresenter. */
typealias WorkoutCopiedAction = app.presentation.dispatch.ActionDispatcher
