/*
 * A field-less text-information-frame listener whose callback discards every frame and timestamp;
 * the shared INSTANCE can be passed wherever a listener is required.
 */
package player.metadata;

import com.brightcove.player.metadata.TextInformationFrame;
import com.brightcove.player.metadata.TextInformationFrameListener;

public final class NoOpTextFrameListener implements TextInformationFrameListener {
    public static final NoOpTextFrameListener INSTANCE = new NoOpTextFrameListener();

    @Override
    public final void onTextInformationFrame(TextInformationFrame textInformationFrame, long timestamp) {
    }
}
