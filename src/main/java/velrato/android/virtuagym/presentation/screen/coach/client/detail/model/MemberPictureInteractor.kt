package velrato.android.virtuagym.presentation.screen.coach.client.detail.model

import android.graphics.Bitmap
import app.rx.dispatch.TaskDispatchFunc
import rx.Single
import velrato.android.common.data.api.response.ApiResponse
import velrato.android.coaching.domain.db.client.CoachClientDataMapper
import velrato.android.coaching.domain.db.client.CoachClientRepository
import velrato.android.common.domain.api.image.ImageUploadRequester
import javax.inject.Inject

/**
 * Uploads a new picture for the selected client and stores the uploaded file name on it.
 */
class MemberPictureInteractor @Inject constructor() {

    @Inject
    lateinit var imageUploadRequester: ImageUploadRequester

    @Inject
    lateinit var coachClientRepository: CoachClientRepository

    @Inject
    lateinit var coachClientDataMapper: CoachClientDataMapper

    fun uploadPictureForWorkout(bitmap: Bitmap): Single<ApiResponse> = imageUploadRequester.uploadImage(bitmap)

    /**
     * Reads the file name from the upload response and saves it as the selected client's picture
     * (TaskDispatchFunc kind 6); false when the response holds no file name.
     */
    fun storePictureInDB(response: ApiResponse): Single<Boolean> =
            (TaskDispatchFunc(this).call(response) as Single<*>).map { it as Boolean }
}
