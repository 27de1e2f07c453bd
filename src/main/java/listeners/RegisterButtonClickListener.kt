package listeners

/** The survey's register button: the ClickDispatcher built for a RegisterCoachSurveyFragment. */
typealias RegisterButtonClickListener = app.dispatch.ClickDispatcher
