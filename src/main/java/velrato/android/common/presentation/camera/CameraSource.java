/*
 * Builder settings fix the facing, preview size, frame rate and focus mode, and build() attaches a
 * FrameProcessingRunnable bound to one detector. createCamera opens and configures a camera and
 * registers a preview callback that passes each filled buffer to that runnable, which keeps only
 * the newest frame and returns replaced buffers to the camera. The runnable's loop wraps each
 * frame for the detector and then gives its buffer back. createCamera only returns the camera; the
 * camera and processingThread fields read by stop, zoom and the loop are set only to null here.
 * cameraLock serializes stop, release and zoom, while frame handoff uses the runnable's own lock.
 */
package velrato.android.common.presentation.camera;

import android.content.Context;
import android.graphics.ImageFormat;
import android.hardware.Camera;
import android.os.SystemClock;
import android.view.Surface;
import android.view.WindowManager;

import com.google.android.gms.common.images.Size;
import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.Frame;

import java.nio.ByteBuffer;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

/**
 * Runs the device camera and hands every preview frame to a vision {@link Detector}, on a thread
 * of its own. {@link CameraSourcePreview} opens the camera (createCamera), shows the preview and
 * starts the processing thread; {@link #stop()} and {@link #release()} end both.
 */
@SuppressWarnings("deprecation")
public class CameraSource {

    public static final int CAMERA_FACING_BACK = Camera.CameraInfo.CAMERA_FACING_BACK;
    public static final int CAMERA_FACING_FRONT = Camera.CameraInfo.CAMERA_FACING_FRONT;

    /**
     * Serializes stop, release and zoom; createCamera and the frame loop do not take it.
     */
    public final Object cameraLock = new Object();
    public Camera camera;
    public Thread processingThread;
    public FrameProcessingRunnable frameProcessor;
    /**
     * Chosen in createCamera; the buffers and every Frame built in the loop use it, so it must be
     * set before frames arrive.
     */
    public Size previewSize;

    private final Context context;
    private int facing = CAMERA_FACING_BACK;
    private int rotation;
    /**
     * Defaults of 30 fps and a 1024x768 preview apply unless the Builder overrides them.
     */
    private float requestedFps = 30.0f;
    private int requestedPreviewWidth = 1024;
    private int requestedPreviewHeight = 768;
    /**
     * Null keeps the camera's own focus mode; after createCamera it holds the mode the camera
     * actually reports.
     */
    private String focusMode = null;

    /** Preview buffers by their backing array, so a frame's array can be handed back to the camera. */
    private final Map<byte[], ByteBuffer> bytesToByteBuffer = new IdentityHashMap<>();

    public static class Builder {
        /**
         * Settings are written straight onto a CameraSource created up front; each setter rejects
         * invalid values with IllegalArgumentException before storing them.
         */
        private final CameraSource cameraSource;
        private final Detector<?> detector;

        public Builder(Context context, Detector<?> detector) {
            if (context == null) throw new IllegalArgumentException("No context supplied.");
            if (detector == null) throw new IllegalArgumentException("No detector supplied.");
            this.detector = detector;
            cameraSource = new CameraSource(context);
        }

        public Builder setRequestedFps(float fps) {
            // Zero or negative rates are rejected; any positive value is accepted and later
            // matched to the nearest supported range.
            if (fps <= 0) throw new IllegalArgumentException("Invalid fps: " + fps);
            cameraSource.requestedFps = fps;
            return this;
        }

        public Builder setFocusMode(String mode) {
            // Not checked here; a mode the camera does not support is skipped in createCamera.
            cameraSource.focusMode = mode;
            return this;
        }

        public Builder setRequestedPreviewSize(int width, int height) {
            if (width <= 0 || height <= 0) throw new IllegalArgumentException("Invalid preview size: " + width + "x" + height);
            cameraSource.requestedPreviewWidth = width;
            cameraSource.requestedPreviewHeight = height;
            return this;
        }

        public Builder setFacing(int facing) {
            if (facing != CAMERA_FACING_BACK && facing != CAMERA_FACING_FRONT) {
                throw new IllegalArgumentException("Invalid camera: " + facing);
            }
            cameraSource.facing = facing;
            return this;
        }

        public CameraSource build() {
            // The runnable is an inner instance, so it shares this source's previewSize, rotation,
            // camera and buffer map; calling build again replaces it.
            cameraSource.frameProcessor = cameraSource.new FrameProcessingRunnable(detector);
            return cameraSource;
        }
    }

    private CameraSource(Context context) {
        this.context = context;
    }

    /**
     * Stops the camera and the processing thread and releases the detector.
     */
    public void release() {
        // Stops first, so the loop has exited before the detector is released; the detector is
        // then nulled, making a second release a no-op.
        synchronized (cameraLock) {
            stop();
            frameProcessor.release();
        }
    }

    /**
     * Stops the preview and the processing thread and releases the camera; a later start opens it
     * again.
     */
    public void stop() {
        synchronized (cameraLock) {
            // Clearing active and notifying wakes a waiting loop, which then returns; a loop
            // inside receiveFrame finishes that frame first, and join waits for it.
            frameProcessor.setActive(false);
            if (processingThread != null) {
                // The loop here takes only its own lock, never cameraLock, so joining while
                // holding cameraLock does not wait on this lock.
                try {
                    processingThread.join();
                } catch (InterruptedException e) {
                    // An interrupt ends the wait early; the flag is restored for the caller and
                    // the thread reference is dropped anyway.
                    Thread.currentThread().interrupt();
                }
                processingThread = null;
            }
            // With the map empty, setNextFrame ignores any frame the camera still delivers.
            bytesToByteBuffer.clear();
            if (camera != null) {
                camera.stopPreview();
                camera.setPreviewCallbackWithBuffer(null);
                try {
                    camera.setPreviewDisplay(null);
                } catch (Exception ignored) {
                    // The preview display is cleared only to drop the surface reference.
                }
                camera.release();
                camera = null;
            }
        }
    }

    /**
     * Zooms by the given factor (as from a pinch gesture); returns the new zoom level, 0 when the
     * camera has no zoom.
     */
    public int zoom(float scale) {
        synchronized (cameraLock) {
            // Returns 0 without touching anything when no camera is open or zoom is unsupported.
            if (camera == null) return 0;
            Camera.Parameters parameters = camera.getParameters();
            if (!parameters.isZoomSupported()) return 0;
            int maxZoom = parameters.getMaxZoom();
            // Levels are shifted up by one so that scaling from level 0 still moves; the result is
            // shifted back below.
            int currentZoom = parameters.getZoom() + 1;
            // Zooming in adds scale times a tenth of the maximum; zooming out multiplies. With
            // maxZoom 30 and level 4 (so 5): scale 1.5 gives 5 + 4.5 = 9.5, rounded to 10, level
            // 9; scale 0.5 gives 2.5, rounded to 3, level 2.
            float newZoom = scale > 1 ? currentZoom + scale * (maxZoom / 10f) : currentZoom * scale;
            int zoom = Math.round(newZoom) - 1;
            // Clamped to 0..maxZoom, so a large pinch cannot leave the camera's range.
            zoom = Math.max(0, Math.min(maxZoom, zoom));
            parameters.setZoom(zoom);
            camera.setParameters(parameters);
            return zoom;
        }
    }

    /**
     * Opens the camera with the requested facing, preview size closest to the requested one, frame
     * rate and focus mode, and feeds its preview frames to the frame processor.
     */
    public Camera createCamera() {
        // Throws RuntimeException when no camera has the requested facing; Camera.open can also
        // throw if the camera cannot be opened.
        int cameraId = getIdForRequestedCamera(facing);
        if (cameraId == -1) {
            throw new RuntimeException("Could not find requested camera.");
        }
        Camera newCamera = Camera.open(cameraId);
        Camera.Parameters parameters = newCamera.getParameters();

        Camera.Size size = selectPreviewSize(parameters.getSupportedPreviewSizes());
        previewSize = new Size(size.width, size.height);
        parameters.setPreviewSize(size.width, size.height);
        // NV21 matches the buffer sizing and the format given to each Frame.
        parameters.setPreviewFormat(ImageFormat.NV21);

        int[] fpsRange = selectPreviewFpsRange(parameters.getSupportedPreviewFpsRange());
        // With no supported ranges the camera keeps its default frame rate.
        if (fpsRange != null) {
            parameters.setPreviewFpsRange(fpsRange[Camera.Parameters.PREVIEW_FPS_MIN_INDEX],
                    fpsRange[Camera.Parameters.PREVIEW_FPS_MAX_INDEX]);
        }

        // Must run before setParameters below, since it writes the rotation into these parameters.
        setRotation(newCamera, parameters, cameraId);

        if (focusMode != null && parameters.getSupportedFocusModes() != null
                && parameters.getSupportedFocusModes().contains(focusMode)) {
            parameters.setFocusMode(focusMode);
        }
        newCamera.setParameters(parameters);
        // Read back so focusMode reflects what the camera actually uses, even when the requested
        // mode was skipped.
        focusMode = parameters.getFocusMode();

        newCamera.setPreviewCallbackWithBuffer(new Camera.PreviewCallback() {
            @Override
            public void onPreviewFrame(byte[] data, Camera camera) {
                // Only hands the buffer over; detection happens in the frame loop, so this
                // callback returns quickly.
                frameProcessor.setNextFrame(data, camera);
            }
        });
        // Four buffers: one being filled, one being processed, two spare.
        for (int i = 0; i < 4; i++) {
            newCamera.addCallbackBuffer(createPreviewBuffer(previewSize));
        }
        return newCamera;
    }

    private static int getIdForRequestedCamera(int facing) {
        // Returns the first camera whose facing matches, or -1 when none does.
        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
        for (int i = 0; i < Camera.getNumberOfCameras(); ++i) {
            Camera.getCameraInfo(i, cameraInfo);
            if (cameraInfo.facing == facing) {
                return i;
            }
        }
        return -1;
    }

    private Camera.Size selectPreviewSize(List<Camera.Size> sizes) {
        // Starts from the first entry, so an empty list throws; ties keep the earlier size since
        // only a strictly smaller difference replaces it.
        Camera.Size best = sizes.get(0);
        int minDiff = Integer.MAX_VALUE;
        // Sizes are landscape; the requested size may be portrait, so both are compared the same
        // way round.
        int requestedLong = Math.max(requestedPreviewWidth, requestedPreviewHeight);
        int requestedShort = Math.min(requestedPreviewWidth, requestedPreviewHeight);
        for (Camera.Size size : sizes) {
            // With the 1024x768 default, 1280x720 scores 256 + 48 = 304 and 960x720 scores 64 + 48
            // = 112, so 960x720 wins.
            int diff = Math.abs(Math.max(size.width, size.height) - requestedLong)
                    + Math.abs(Math.min(size.width, size.height) - requestedShort);
            if (diff < minDiff) {
                best = size;
                minDiff = diff;
            }
        }
        return best;
    }

    private int[] selectPreviewFpsRange(List<int[]> ranges) {
        // A null or empty list gives null, and createCamera then leaves the frame rate alone.
        if (ranges == null) return null;
        // Ranges are in thousandths of a frame per second, so 30 fps becomes 30000.
        int desired = (int) (requestedFps * 1000.0f);
        int[] selected = null;
        int minDiff = Integer.MAX_VALUE;
        for (int[] range : ranges) {
            // Sums the distance from both ends: for 30000, [15000, 30000] scores 15000 and [30000,
            // 30000] scores 0, so a fixed range at the requested rate wins.
            int diff = Math.abs(desired - range[Camera.Parameters.PREVIEW_FPS_MIN_INDEX])
                    + Math.abs(desired - range[Camera.Parameters.PREVIEW_FPS_MAX_INDEX]);
            if (diff < minDiff) {
                selected = range;
                minDiff = diff;
            }
        }
        return selected;
    }

    private void setRotation(Camera camera, Camera.Parameters parameters, int cameraId) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        int degrees = 0;
        // Turns the display's rotation constant into degrees; any other value counts as 0.
        switch (windowManager.getDefaultDisplay().getRotation()) {
            case Surface.ROTATION_90: degrees = 90; break;
            case Surface.ROTATION_180: degrees = 180; break;
            case Surface.ROTATION_270: degrees = 270; break;
            default: degrees = 0;
        }
        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, cameraInfo);
        int angle;
        int displayAngle;
        // The front camera is mirrored, so its preview turns the other way: orientation 270 with
        // the display at 0 gives angle 270 and display angle 90.
        if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            angle = (cameraInfo.orientation + degrees) % 360;
            displayAngle = (360 - angle) % 360;
        } else {
            // Adding 360 keeps the result non-negative: orientation 90 with the display at 270
            // gives (90 - 270 + 360) % 360 = 180, two quarter turns.
            angle = (cameraInfo.orientation - degrees + 360) % 360;
            displayAngle = angle;
        }
        // The frame rotation is given to the detector in quarter turns.
        rotation = angle / 90;
        // The preview turns by displayAngle, while angle goes into the parameters and, as quarter
        // turns, into each Frame.
        camera.setDisplayOrientation(displayAngle);
        parameters.setRotation(angle);
    }

    private byte[] createPreviewBuffer(Size size) {
        int bitsPerPixel = ImageFormat.getBitsPerPixel(ImageFormat.NV21);
        // Computed in long so the product cannot overflow int. For 960x720 at NV21's 12 bits per
        // pixel: 8294400 bits, 1036800 bytes, plus one gives 1036801.
        long sizeInBits = (long) size.getHeight() * size.getWidth() * bitsPerPixel;
        int bufferSize = (int) Math.ceil(sizeInBits / 8.0d) + 1;
        byte[] byteArray = new byte[bufferSize];
        ByteBuffer buffer = ByteBuffer.wrap(byteArray);
        // Recorded so setNextFrame can map the camera's array back to this buffer; stop clears the
        // map.
        bytesToByteBuffer.put(byteArray, buffer);
        return byteArray;
    }

    /**
     * Passes the newest preview frame to the detector; frames that arrive while the detector is
     * busy replace the waiting one, so the detector never falls behind the camera.
     */
    public class FrameProcessingRunnable implements Runnable {
        /**
         * Guards active and the pending frame fields; setNextFrame and run signal each other
         * through it.
         */
        public final Object lock = new Object();
        /**
         * Starts true; only stop changes it in this class, so the loop stays inactive after a stop
         * unless setActive(true) is called.
         */
        public boolean active = true;

        private Detector<?> detector;
        /**
         * Timestamps count from when build created this runnable.
         */
        private final long startTimeMillis = SystemClock.elapsedRealtime();
        private long pendingTimeMillis;
        private int pendingFrameId = 0;
        /**
         * At most one frame waits; a newer one replaces it.
         */
        private ByteBuffer pendingFrameData;

        FrameProcessingRunnable(Detector<?> detector) {
            this.detector = detector;
        }

        void release() {
            // Nulling the detector makes release idempotent and makes the loop skip further
            // frames.
            if (detector != null) {
                detector.release();
                detector = null;
            }
        }

        void setActive(boolean active) {
            synchronized (lock) {
                this.active = active;
                lock.notifyAll();
            }
        }

        void setNextFrame(byte[] data, Camera camera) {
            synchronized (lock) {
                if (pendingFrameData != null) {
                    // A frame still waiting is dropped and its buffer returned, so the camera
                    // keeps free buffers while the detector is busy.
                    camera.addCallbackBuffer(pendingFrameData.array());
                    pendingFrameData = null;
                }
                ByteBuffer buffer = bytesToByteBuffer.get(data);
                // An unknown array is neither processed nor handed back to the camera.
                if (buffer == null) {
                    // Not one of this source's buffers; nothing to process.
                    return;
                }
                pendingTimeMillis = SystemClock.elapsedRealtime() - startTimeMillis;
                // Ids rise by one per accepted frame, including frames later dropped, so gaps in
                // processed ids show skipped frames.
                pendingFrameId++;
                pendingFrameData = buffer;
                lock.notifyAll();
            }
        }

        @Override
        public void run() {
            Frame outputFrame;
            ByteBuffer data;
            while (true) {
                synchronized (lock) {
                    // Waits until a frame is pending or stop clears active; an interrupt ends the
                    // loop.
                    while (active && pendingFrameData == null) {
                        try {
                            lock.wait();
                        } catch (InterruptedException e) {
                            return;
                        }
                    }
                    // Inactive ends the loop even if a frame is pending; that buffer is not handed
                    // back.
                    if (!active) {
                        return;
                    }
                    // Built under the lock so the id, timestamp and data belong to the same frame.
                    outputFrame = new Frame.Builder()
                            .setImageData(pendingFrameData, previewSize.getWidth(), previewSize.getHeight(), ImageFormat.NV21)
                            .setId(pendingFrameId)
                            .setTimestampMillis(pendingTimeMillis)
                            .setRotation(rotation)
                            .build();
                    data = pendingFrameData;
                    // Clearing the slot keeps setNextFrame from returning this buffer to the
                    // camera while the detector still reads it.
                    pendingFrameData = null;
                }
                try {
                    // Detection runs outside the lock, so the camera can keep posting newer frames
                    // meanwhile.
                    if (detector != null) {
                        detector.receiveFrame(outputFrame);
                    }
                } catch (Throwable t) {
                    // Any exception from the detector is logged and the loop goes on to the next
                    // frame.
                    android.util.Log.e("CameraSource", "Exception thrown from receiver.", t);
                } finally {
                    synchronized (lock) {
                        // After stop the buffer is not handed back, since the camera is being or
                        // has been released.
                        if (active && camera != null) {
                            camera.addCallbackBuffer(data.array());
                        }
                    }
                }
            }
        }
    }
}
