package tokenhandlers

/** Stores the token response in the CMA auth state: the CallbackDispatcher built for a CmaAccessPresenter. */
typealias TokenResponseHandler = app.listener.CallbackDispatcher
