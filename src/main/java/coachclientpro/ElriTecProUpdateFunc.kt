package coachclientpro

/** One step of saving a client's pro status: the ElriTecProAction built for the interactor, client and step. */
typealias ElriTecProUpdateFunc = app.coach2.ElriTecProAction
