package listener

/** The activity browser's floating button: the ClickDispatcher built for an ActivityBrowserActivity. */
typealias ActivityBrowserFabClickListener = app.dispatch.ClickDispatcher
