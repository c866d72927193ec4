package com.daltenia.gallerylocker.hide.photo.video.utils;

import android.app.admin.DeviceAdminReceiver;

public class PolicyManager extends DeviceAdminReceiver {
}
