package refreshlisteners

/** Starts a sync on pull-to-refresh: the CallbackDispatcher built for a HomeMeFragment. */
typealias HomeMeRefreshListener = app.listener.CallbackDispatcher
