package app.elbevik

import velrato.android.virtuagym.presentation.screen.challenge.overview.model.ElbeVikRetrieveInteractor
import rx.functions.Func1

/**
 * Modes 1 and 3 store the emitted challenge list on the interactor and pass it on; every other
 * mode maps the list to items.
 */
class ElbeVikFunc(private val elbeVikInteractor: ElbeVikRetrieveInteractor, private val mode: Int) : Func1<Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun call(value: Any?): Any? {
        return when (mode) {
            1, 3 -> {
                val challenges = value as List<Nothing>
                elbeVikInteractor.challenges = challenges
                challenges
            }
            else -> elbeVikInteractor.toItems(value as List<Nothing>)
        }
    }
}
