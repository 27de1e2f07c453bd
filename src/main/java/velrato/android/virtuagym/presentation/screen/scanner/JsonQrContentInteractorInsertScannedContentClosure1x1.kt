/*
 * A suspending function object: when invoked, it inserts the model's activities and then its body
 * metrics through the interactor, then reads the interactor's bodyMetricType.
 */
package velrato.android.virtuagym.presentation.screen.scanner

import velrato.android.virtuagym.presentation.screen.scanner.model.QrContentJsonModel

import kotlinx.coroutines.CoroutineScope

class JsonQrContentInteractorInsertScannedContentClosure1x1(val interactor: JsonQrContentInteractor, val model: QrContentJsonModel) :
    suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        interactor.insertActivities(model)
        interactor.insertBodymetrics(model)
        interactor.bodyMetricType
    }
}
