package com.daltenia.gallerylocker.hide.photo.video.utils.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.daltenia.gallerylocker.hide.photo.video.activities.calculator.StartActivity;
import com.daltenia.gallerylocker.hide.photo.video.utils.Constant;

/**
 * With re-verify on, the screen going off sends the open vault back to the calculator lock.
 */
public class ScreenReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (Intent.ACTION_SCREEN_OFF.equals(intent.getAction()) && Constant.get_ReVerify() == 1) {
            context.startActivity(new Intent(context, StartActivity.class)
                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        }
    }
}
