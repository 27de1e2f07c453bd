package coachclientpro

/** One step of saving a client's pro status: the CoachClientProAction built for the interactor, client and step. */
typealias CoachClientProUpdateFunc = app.coach.CoachClientProAction
