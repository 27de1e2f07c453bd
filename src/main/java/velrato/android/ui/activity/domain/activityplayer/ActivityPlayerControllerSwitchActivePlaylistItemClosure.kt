package velrato.android.ui.activity.domain.activityplayer

class ActivityPlayerControllerSwitchActivePlaylistItemClosure : ActivityPlayer.OnActivityFinishedListener {

    lateinit var controller: ActivityPlayerController

    /**
     * Notifies the audio player first, then reads the controller's playlist.
     */
    override fun onActivityFinished() {
        controller.audioPlayer.onActivityFinished()
        // Fails while the playlist has not been assigned
        controller.playlist
    }
}
