package com.daltenia.gallerylocker.hide.photo.video.utils;

import android.app.admin.DeviceAdminReceiver;

/** The device-admin receiver HomeFragment names. */
public class PolicyManager extends DeviceAdminReceiver {
}
