package listeners

/** Opens the widget's habit: the ClickHandler built for a HabitWeekWidgetView. */
typealias HabitWeekTitleClickListener = app.ui.click.ClickHandler
