/*
 * Handles a Brightcove LoadCaptionsTask stream callback: when a caption input stream is ready, the
 * stream is passed, together with the task given at construction, to one of two static methods of
 * LoadCaptionsTask chosen by kind.
 */
package captions;

import com.brightcove.player.captioning.tasks.LoadCaptionsTask;

import java.io.IOException;
import java.io.InputStream;

import org.xmlpull.v1.XmlPullParserException;

public final class CaptionStreamListener implements LoadCaptionsTask.ResponseStreamListener {
    public final int kind;
    public final LoadCaptionsTask loadCaptionsTask;
    

    public CaptionStreamListener(LoadCaptionsTask loadCaptionsTask, int kind) {
        this.kind = kind;
        this.loadCaptionsTask = loadCaptionsTask;
    }

    @Override
    public final void onStreamReady(InputStream inputStream) throws IOException, XmlPullParserException {
        switch (kind) {
            case 0:
                LoadCaptionsTask.a(loadCaptionsTask, inputStream);
                return;
            // Any kind other than 0, including negative values, takes this branch.
            default:
                LoadCaptionsTask.b(loadCaptionsTask, inputStream);
                return;
        }
    }
}
