/*
 * Opens a front-facing camera, takes one JPEG into the intruder directory and stops itself. The
 * camera is kept in a field so that onDestroy, reached through stopSelf, can release it.
 */
package com.daltenia.gallerylocker.hide.photo.video.utils.receiver;

import android.app.Service;
import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.os.IBinder;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;

import app.camera.CameraController;
import app.storage.StoragePaths;

/**
 * Takes one photo with the front camera into the intruder folder that the intruder screens list.
 */
public class CameraService extends Service {
    private Camera camera;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // the calculator's preview holds the camera; it reopens on the next resume
        CameraController.getInstance(this).closeCamera();
        try {
            Camera.CameraInfo info = new Camera.CameraInfo();
            // When no camera faces front, camera 0 is used. The loop keeps the last front camera
            // it finds.
            int id = 0;
            for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
                Camera.getCameraInfo(i, info);
                if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) id = i;
            }
            camera = Camera.open(id);
            // A SurfaceTexture tied to no view gives the preview a target, since the old Camera
            // API takes pictures only while a preview runs.
            camera.setPreviewTexture(new SurfaceTexture(0));
            camera.startPreview();
            camera.takePicture(null, null, (data, taken) -> {
                File dir = new File(StoragePaths.intruderAccessDir);
                dir.mkdirs();
                // Named by epoch milliseconds, so successive shots do not overwrite one another.
                try (FileOutputStream out = new FileOutputStream(new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg"))) {
                    out.write(data);
                } catch (Exception e) {
                    Log.d("CameraService", e.toString());
                }
                // Stopping from the callback lets the picture finish before onDestroy releases the
                // camera.
                stopSelf();
            });
        } catch (Exception e) {
            Log.d("CameraService", e.toString());
            stopSelf();
        }
        // If the process is killed, the service is not restarted.
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        if (camera != null) camera.release();
        camera = null;
        super.onDestroy();
    }
}
