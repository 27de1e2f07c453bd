/*
 * Subscribes a new VideoWorkoutEventListener, built from the activity and an index, to one event
 * type on a Brightcove EventEmitter; each call creates and registers a separate listener.
 */
package app.player;

import com.brightcove.player.event.EventEmitter;

import velrato.android.features.vod.presentation.screen.detail.view.VideoWorkoutDetailActivity;

public final class VideoEventListenerRegistrar {
    public static void registerListener(VideoWorkoutDetailActivity activity, int index, EventEmitter eventEmitter, String eventType) {
        VideoWorkoutEventListener listener = new VideoWorkoutEventListener(activity, index);
        eventEmitter.on(eventType, listener);
    }
}
