/*
 * Hosts a SurfaceView as the child of this ViewGroup and starts a CameraSource on it only once two
 * flags agree: startRequested and surfaceAvailable. Both surface creation and every layout pass
 * call startIfReady. That method opens the camera under the source's lock, binds the preview to
 * the surface, launches frame processing, then sizes an optional GraphicOverlay to the preview in
 * the current orientation. Start failures are caught by those two callers and logged or reported.
 */
package velrato.android.common.presentation.camera;

import android.Manifest;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Point;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Display;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.RequiresPermission;

import com.google.android.gms.common.images.Size;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.io.IOException;

/**
 * A simple wrapper around a {@link CameraSource} so it can be integrated with a ViewGroup.
 */
public class CameraSourcePreview extends ViewGroup {
    /**
     * Used only to read the current configuration's orientation in isPortrait.
     */
    public Context mContext;
    /**
     * Optional; when null, startIfReady skips all overlay sizing and clearing.
     */
    public GraphicOverlay graphicOverlay;

    /**
     * startIfReady acts only while both flags are true; startRequested is cleared after a start
     * attempt that does not throw, and surfaceAvailable follows the surface's lifetime.
     */
    public boolean startRequested;
    public boolean surfaceAvailable;

    public SurfaceView surfaceView;

    public CameraSource cameraSource;

    public class SurfaceCallback implements SurfaceHolder.Callback {
        @Override
        public void surfaceCreated(SurfaceHolder surface) {
            surfaceAvailable = true;
            // SecurityException is a RuntimeException, so it must be caught before the general
            // RuntimeException case, or that catch would be unreachable.
            try {
                startIfReady();
            } catch (SecurityException se) {
                Log.e(TAG, "Do not have permission to start the camera", se);
            } catch (IOException e) {
                Log.e(TAG, "Could not start camera source.", e);
            } catch (RuntimeException e) {
                reportStartFailure(e);
            }
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder surface) {
            // Only the flag is cleared, so later startIfReady calls do nothing until a new surface
            // is created.
            surfaceAvailable = false;
        }

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        }
    }

    private static final String TAG = "CameraSourcePreview";

    public CameraSourcePreview(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        startRequested = false;
        surfaceAvailable = false;

        surfaceView = new SurfaceView(context);
        // The callback is added to the holder before the view is attached, so surfaceCreated is
        // not missed.
        surfaceView.getHolder().addCallback(new SurfaceCallback());
        addView(surfaceView);
    }

    /**
     * Returns true only for ORIENTATION_PORTRAIT; landscape and any other value, such as
     * undefined, count as not portrait.
     */
    public final boolean isPortrait() {
        int orientationEsp = mContext.getResources().getConfiguration().orientation;
        if (orientationEsp == Configuration.ORIENTATION_LANDSCAPE) {
            return false;
        }
        if (orientationEsp == Configuration.ORIENTATION_PORTRAIT) {
            return true;
        }
        return false;
    }

    @RequiresPermission(Manifest.permission.CAMERA)
    public final void startIfReady() throws IOException {
        // If setPreviewDisplay throws, startRequested stays true, so the next layout pass or
        // surface creation tries again.
        if (startRequested && surfaceAvailable) {
            CameraSource source = cameraSource;
            SurfaceHolder holder = surfaceView.getHolder();
            synchronized (source.cameraLock) {
                // Only open and start the camera once
                if (source.camera == null) {
                    source.camera = source.createCamera();
                    try {
                        source.camera.setPreviewDisplay(holder);
                    } catch (IOException e) {
                        // Releasing and nulling the camera makes a retry open a fresh camera,
                        // instead of skipping because camera is non-null.
                        source.camera.release();
                        source.camera = null;
                        throw e;
                    }
                    source.camera.startPreview();
                    source.processingThread = new Thread(source.frameProcessor);
                    CameraSource.FrameProcessingRunnable frameProcessor = source.frameProcessor;
                    // active is set and waiters are woken before the thread starts, so the
                    // processing thread sees active as true from its first step.
                    synchronized (frameProcessor.lock) {
                        frameProcessor.active = true;
                        frameProcessor.lock.notifyAll();
                    }
                    source.processingThread.start();
                }
            }

            if (graphicOverlay != null) {
                Size size = cameraSource.previewSize;
                // Sides are swapped by orientation: a 1280x720 preview gives the overlay 720 wide
                // and 1280 high in portrait, and 1280 by 720 otherwise. Writes happen under the
                // overlay's lock because onDraw reads these fields under it.
                int min = Math.min(size.getWidth(), size.getHeight());
                int max = Math.max(size.getWidth(), size.getHeight());
                if (isPortrait()) {
                    GraphicOverlay overlay = graphicOverlay;
                    synchronized (overlay.lock) {
                        overlay.previewWidth = min;
                        overlay.previewHeight = max;
                    }
                    overlay.postInvalidate();
                } else {
                    GraphicOverlay overlay = graphicOverlay;
                    synchronized (overlay.lock) {
                        overlay.previewWidth = max;
                        overlay.previewHeight = min;
                    }
                    overlay.postInvalidate();
                }
                // Drops graphics left from an earlier session; clearGraphics also posts its own
                // invalidate.
                graphicOverlay.clearGraphics();
            }

            // Reached only when nothing above threw, so one request leads to one start.
            startRequested = false;
        }
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        Display display = ((WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        Point sizeInPix = new Point();
        display.getSize(sizeInPix);

        boolean mCurrentOrientationIsPortrait = isPortrait();

        for (int i = 0; i < getChildCount(); ++i) {
            // Each child is sized to the full display in pixels from the origin, not to the bounds
            // passed in as left, top, right and bottom.
            getChildAt(i).layout(0, 0, sizeInPix.x, sizeInPix.y);
        }

        try {
            // Layout is the second start trigger, covering a start request made after the surface
            // already exists.
            startIfReady();
        } catch (SecurityException se) {
            Log.e(TAG,"Do not have permission to start the camera", se);
        } catch (IOException e) {
            Log.e(TAG, "Could not start camera source.", e);
        } catch (RuntimeException e) {
            reportStartFailure(e);
        }
    }

    /**
     * Handles any RuntimeException other than SecurityException from a start attempt: it logs the
     * exception, records it with Crashlytics and shows a long toast.
     */
    private void reportStartFailure(RuntimeException exception) {
        Log.e(TAG, "Could not start camera source.", exception);
        FirebaseCrashlytics.getInstance().recordException(exception);
        Toast.makeText(getContext(), "Could not access the camera.", Toast.LENGTH_LONG).show();
    }
}
