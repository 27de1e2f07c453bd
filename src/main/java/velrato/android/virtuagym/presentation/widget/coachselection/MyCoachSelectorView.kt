/*
 * Lets the user pick a male or female coach avatar, storing the choice in app preferences and
 * playing a short transition clip on each switch. The choice starts from the stored avatar type
 * and is written back at once in init, before any listener can be set. Taps are ignored while a
 * clip plays or when that gender is already chosen. When a clip finishes, videoPlaying is cleared
 * and the view loads the other gender's clip, paused near its start, ready for the next switch.
 */
package velrato.android.virtuagym.presentation.widget.coachselection

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import velrato.android.common.VelratoAppBase
import velrato.android.common.data.Gender
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.prefs.UserSettingsPrefsDataMapper
import velrato.android.common.extensions.onClick
import velrato.android.ui.activity.presentation.widget.video.activity.view.HackedVideoView
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.pro.sportgooi.R
import java.util.Objects
import javax.inject.Inject

class MyCoachSelectorView(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs) {

    @Inject lateinit var userDetails: UserDetails
    @Inject lateinit var userSettingsPrefsDataMapper: UserSettingsPrefsDataMapper

    internal var videoPlaying = false
    private var listener: Listener? = null

    private var isMale = true

    interface Listener {
        fun onGenderChanged()
    }

    companion object {
        const val DEFAULT_TYPE = 0
    }

    init {
        Injector.getViewComponent(this).injectMyCoachSelectorView(this)
        inflate(context, R.layout.widget_my_coach_selector, this)
        isMale = getIsMaleGender()
        saveGenderSelection()
        findViewById<HackedVideoView>(R.id.video_view).setOnCompletionListener {
            videoPlaying = false
            prepareVideo()
        }
        findViewById<View>(R.id.male_coach_selected).onClick {
            if (!isMale && !videoPlaying) {
                isMale = true
                saveGenderSelection()
                playVideo()
            }
        }
        findViewById<View>(R.id.female_coach_selected).onClick {
            if (isMale && !videoPlaying) {
                isMale = false
                saveGenderSelection()
                playVideo()
            }
        }
    }

    /**
     * Maps the stored avatar type: 0, the default when nothing is stored, means male, 1 means
     * female, and any other value falls back to the user's own gender.
     */
    private fun getIsMaleGender(): Boolean {
        val prefs = VelratoAppBase.prefs
        val avatarType: Int = prefs.getIntOrPut("usersettings.avatar_type", 0)
        if (avatarType != 0) {
            if (avatarType == 1) {
                return false
            }
            return userDetails.ownGender == Gender.MALE
        }
        return true
    }

    private fun getVideoIdForGender() = if (isMale) R.raw.coach_selected_male else R.raw.coach_selected_female

    private fun getVideoPath() = buildResourceUri(getVideoIdForGender())

    fun buildResourceUri(resourceId: Int): String {
        return "android.resource://${context.packageName}/$resourceId"
    }

    fun prepareVideo() {
        findViewById<HackedVideoView>(R.id.video_view).requestFocus()
        // Loads the opposite of the current gender, because that is the clip playVideo will use
        // after the next tap flips isMale.
        val videoId = if (isMale) R.raw.coach_selected_female else R.raw.coach_selected_male
        findViewById<HackedVideoView>(R.id.video_view).setVideoURI(Uri.parse(buildResourceUri(videoId)))
        findViewById<HackedVideoView>(R.id.video_view).seekTo(1)
    }

    fun playVideo() {
        // Set before starting playback so both tap handlers reject taps until the completion
        // listener clears it.
        videoPlaying = true
        findViewById<HackedVideoView>(R.id.video_view).setVideoURI(Uri.parse(getVideoPath()))
        findViewById<HackedVideoView>(R.id.video_view).seekTo(1)
        findViewById<HackedVideoView>(R.id.video_view).start()
    }

    fun saveGenderSelection() {
        // Writes 1 for female and 0 for male, the values getIsMaleGender reads back, then stamps
        // the settings' last-modified time from Timestamp.Factory.now().
        val avatarType = if (!isMale) 1 else 0
        VelratoAppBase.prefs.putInt2("usersettings.avatar_type", avatarType)
        Objects.requireNonNull(userSettingsPrefsDataMapper)
        VelratoAppBase.prefs.putLong2("usersettings.lastmodified", Timestamp.Factory.now().timeInMillis)
        listener?.onGenderChanged()
    }

    fun setListener(listener: Listener) {
        this.listener = listener
    }
}
