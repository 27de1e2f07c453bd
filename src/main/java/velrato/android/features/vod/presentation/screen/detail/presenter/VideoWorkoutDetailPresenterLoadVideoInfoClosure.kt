/*
 * Fetches the video workout named by the view config's content id and type on the IO dispatcher
 * and, if one comes back, stores it on the presenter and pushes its fields into the view.
 * Calories, category and instructor rows appear only when they have data. User and club flags
 * decide cast availability, orientation lock and the pro label. The loader is hidden last either
 * way.
 */
package velrato.android.features.vod.presentation.screen.detail.presenter

import velrato.android.features.vod.presentation.screen.overview.model.VideoWorkoutDetailItem
import velrato.android.features.vod.presentation.screen.overview.model.VideoWorkoutRetrieveInteractorGetVideoByIdClosure2
import velrato.android.virtuagym.pro.sportgooi.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.Locale

// Loads the video workout and fills the detail view with its info.
class VideoWorkoutDetailPresenterLoadVideoInfoClosure(private val presenter: VideoWorkoutDetailPresenter) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val contentId = presenter.view.getConfig().contentId
        val contentType = presenter.view.getConfig().contentType
        val interactor = presenter.retrieveInteractor
        // A null result skips all the view setup below.
        val content: VideoWorkoutDetailItem? = withContext(
            Dispatchers.IO,
            VideoWorkoutRetrieveInteractorGetVideoByIdClosure2(contentType, interactor, contentId)
        )
        if (content != null) {
            presenter.videoWorkoutDetailItem = content
            presenter.view.setVideoTitle(content.name)
            presenter.view.setSubtitle(content.subtitle)

            // Coach mode never shows calories; 250 calories gives "250 " followed by the
            // lowercased calories string.
            if (content.calories > 0 && !presenter.view.getConfig().isCoach) {
                presenter.view.setCaloriesText(content.calories.toString() + " " + presenter.resourceRetriever.getString(
                    R.string.calories).toLowerCase(
                    Locale.getDefault()))
                presenter.view.showCaloriesIcon()
            }

            if (content.categoryText.isNotEmpty()) {
                presenter.view.setCategoryText(content.categoryText)
                presenter.view.showCategoryIcon()
            }

            presenter.view.setDescription(content.description)

            if (content.instructorText.isNotEmpty()) {
                presenter.view.setInstructorName(content.instructorText)
                presenter.view.showInstructorIcon()
            }

            // An empty equipment text falls back to the none option string instead of leaving the
            // field blank.
            if (content.equipmentText.isEmpty()) {
                presenter.view.setEquipmentText(presenter.resourceRetriever.getString(R.string.filter_option_equipment_none))
            } else {
                presenter.view.setEquipmentText(content.equipmentText)
            }

            val isContentUnlocked = presenter.userDetails.isPro && presenter.clubFeatures.isFitnessOnDemandForNonProUsersEnabled()
            val showProLabel = !isContentUnlocked && content.isProOnly

            // && binds tighter than ||, so pro-only content is castable for club members, or for
            // pro users when the club flag is on.
            presenter.view.setCastAvailable(!content.isProOnly || presenter.userDetails.isClubMember() || presenter.userDetails.isPro && presenter.clubFeatures.isFitnessOnDemandForNonProUsersEnabled())

            // Reads the value back from the view, so the lock follows whatever setCastAvailable
            // stored.
            if (!presenter.view.isCastAvailable()) {
                presenter.view.lockPortraitOrientation()
            }

            if (showProLabel) {
                presenter.view.showProLabel()
            }

            presenter.refreshViews()
            presenter.view.loadThumbnail(content.thumbUrl)
            presenter.view.invalidateMenu()
        }

        // Also runs when content is null, but is skipped if the fetch throws.
        presenter.view.hideLoader()
    }
}
