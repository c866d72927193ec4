/*
 * Runs a live front-camera preview onto a TextureView's surface. A single app-wide instance holds
 * the background HandlerThread, the surface texture, the open CameraDevice and its capture
 * session. The camera opens only when a surface and a handler both exist: surfaceTextureListener
 * opens it when the surface appears, provided startBackgroundThread has already run. The camera
 * callbacks then start a repeating preview request. Destroying the surface closes the session and
 * the camera, while stopBackgroundThread only ends the thread.
 */
package app.camera;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;
import android.util.Size;
import android.view.Surface;
import android.view.TextureView;

import java.util.Arrays;
import java.util.Collections;

/**
 * Shows the front camera's preview on the calculator's TextureView while intruder access is on
 * (between startBackgroundThread and stopBackgroundThread).
 */
public class CameraController {
    /**
     * getInstance keeps only the application context, so the shared instance holds no activity.
     */
    private static CameraController instance;
    private final Context context;
    private SurfaceTexture texture;
    private HandlerThread thread;
    private Handler handler;
    private CameraDevice device;
    private CameraCaptureSession session;

    public final TextureView.SurfaceTextureListener surfaceTextureListener = new TextureView.SurfaceTextureListener() {
        @Override
        public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
            texture = surface;
            // Without a handler the background thread is not running, so the camera stays closed
            // and only the texture is kept.
            if (handler != null) openCamera(width, height);
        }

        @Override
        public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
        }

        @Override
        public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
            // Returning true lets TextureView release the texture, so the reference is dropped
            // after the camera closes.
            closeCamera();
            texture = null;
            return true;
        }

        @Override
        public void onSurfaceTextureUpdated(SurfaceTexture surface) {
        }
    };

    private CameraController(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized CameraController getInstance(Context context) {
        // The method is synchronized so that two first callers cannot create two instances.
        if (instance == null) instance = new CameraController(context);
        return instance;
    }

    public void startBackgroundThread() {
        thread = new HandlerThread("CameraPreview");
        thread.start();
        handler = new Handler(thread.getLooper());
    }

    public void stopBackgroundThread() {
        if (thread != null) thread.quitSafely();
        thread = null;
        handler = null;
    }

    public void openCamera(int width, int height) {
        CameraManager manager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
        try {
            // The first camera whose lens faces front is used; if none does, nothing opens and no
            // error is logged.
            for (String id : manager.getCameraIdList()) {
                CameraCharacteristics characteristics = manager.getCameraCharacteristics(id);
                // LENS_FACING may be null, and comparing from the constant's side avoids unboxing
                // null.
                if (!Integer.valueOf(CameraCharacteristics.LENS_FACING_FRONT).equals(characteristics.get(CameraCharacteristics.LENS_FACING))) continue;
                Size[] sizes = characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP).getOutputSizes(SurfaceTexture.class);
                // Collections.max with AreaComparator finds the largest supported output size,
                // which is passed along with the view size and the 1920 by 1080 bounds.
                final Size size = CameraUtils.chooseOptimalSize(sizes, width, height, 1920, 1080,
                        Collections.max(Arrays.asList(sizes), new CameraUtils.AreaComparator()));
                manager.openCamera(id, new CameraDevice.StateCallback() {
                    @Override
                    public void onOpened(CameraDevice camera) {
                        // The surface may have been destroyed while the camera was opening; in
                        // that case the device is closed at once instead of previewing with no
                        // target.
                        if (texture == null) {
                            camera.close();
                            return;
                        }
                        device = camera;
                        startPreview(size);
                    }

                    @Override
                    public void onDisconnected(CameraDevice camera) {
                        camera.close();
                        device = null;
                    }

                    @Override
                    public void onError(CameraDevice camera, int error) {
                        camera.close();
                        device = null;
                    }
                }, handler);
                // The loop stops after the first front camera, so only one device is ever
                // requested.
                return;
            }
        } catch (Exception e) {
            // Any failure, including a SecurityException when camera permission is missing, is
            // only logged.
            Log.d("CameraController", e.toString());
        }
    }

    private void startPreview(Size size) {
        try {
            // The buffer size must be set before the Surface is made so that frames arrive at the
            // chosen size.
            texture.setDefaultBufferSize(size.getWidth(), size.getHeight());
            Surface surface = new Surface(texture);
            final CaptureRequest.Builder request = device.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW);
            request.addTarget(surface);
            // The session's only output is the preview surface, which matches the request's single
            // target.
            device.createCaptureSession(Collections.singletonList(surface), new CameraCaptureSession.StateCallback() {
                @Override
                public void onConfigured(CameraCaptureSession cameraCaptureSession) {
                    session = cameraCaptureSession;
                    try {
                        // A repeating request keeps frames flowing until the session is closed.
                        session.setRepeatingRequest(request.build(), null, handler);
                    } catch (Exception e) {
                        Log.d("CameraController", e.toString());
                    }
                }

                @Override
                public void onConfigureFailed(CameraCaptureSession cameraCaptureSession) {
                }
            }, handler);
        } catch (Exception e) {
            Log.d("CameraController", e.toString());
        }
    }

    public void closeCamera() {
        // The session is closed before the device, and both references are then cleared so that a
        // repeat call does nothing.
        if (session != null) session.close();
        if (device != null) device.close();
        session = null;
        device = null;
    }
}
