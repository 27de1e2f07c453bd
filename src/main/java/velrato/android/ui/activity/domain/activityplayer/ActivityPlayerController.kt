/*
 * Holds a field-injected audio player and a playlist; reading the playlist before it is assigned
 * throws.
 */
package velrato.android.ui.activity.domain.activityplayer

import velrato.android.ui.activity.presentation.screen.activity.player.model.audio.ActivityAudioPlayer
import javax.inject.Inject

class ActivityPlayerController @Inject constructor() {

    @Inject
    lateinit var audioPlayer: ActivityAudioPlayer

    lateinit var playlist: ActivityPlaylist

}
