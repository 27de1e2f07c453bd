/*
 * Uploads a profile bitmap and saves the returned file id on the stored active user.
 * uploadProfileImage runs the upload, maps the file id through UploadResultMapper, and then
 * applies ioToMainSingle. The resulting Boolean reports whether the saved file id changed.
 */
package velrato.android.virtuagym.presentation.screen.profile.model

import android.graphics.Bitmap
import velrato.android.common.domain.db.user.UserDataMapper
import velrato.android.common.domain.db.user.UserRepository
import velrato.android.common.domain.sync.worker.SyncWorkerManager
import velrato.android.common.extensions.ioToMainSingle
import velrato.android.common.presentation.image.uploader.ImageUploaderInteractor
import velrato.android.virtuagym.domain.sync.worker.scheduleUserProfileImageSync
import javax.inject.Inject
import rx.Single
import rx.functions.Func1

class UserProfileImageInteractor @Inject constructor() {

    @Inject
    lateinit var userRepository: UserRepository

    @Inject
    lateinit var userDataMapper: UserDataMapper

    @Inject
    lateinit var imageUploaderInteractor: ImageUploaderInteractor

    @Inject
    lateinit var syncWorkerManager: SyncWorkerManager

    fun uploadProfileImage(bitmap: Bitmap): Single<Boolean> {
        return imageUploaderInteractor.uploadImage(bitmap).map(UploadResultMapper()).ioToMainSingle()
    }

    private inner class UploadResultMapper : Func1<String, Boolean> {
        /**
         * Schedules the profile image sync first, even when no active user exists. After that it
         * returns true only if there is an active user and the new id differs from the old one.
         * For example, old id "a" and new id "b" give true, and "a" again gives false, but the
         * user is still written back in both cases. With no active user, nothing is stored and the
         * result is false.
         */
        override fun call(fileId: String): Boolean {
            syncWorkerManager.scheduleUserProfileImageSync()

            var uploaded = false
            userRepository.getActiveUser()?.let {
                val userData = userDataMapper.toUserData(it)
                val previousFileId = userData.fileId

                userData.fileId = fileId

                // Store the updated user and report whether the image changed
                userRepository.insert(userDataMapper.toUser(userData))

                uploaded = fileId != previousFileId
            }

            return uploaded
        }
    }
}
