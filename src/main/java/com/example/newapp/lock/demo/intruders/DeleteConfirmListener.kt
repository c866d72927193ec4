/*
 * Confirming the delete dialog creates the activity's DeleteTask, stores it in deleteTask for back
 * handling, and runs it on the thread pool.
 */
package com.example.newapp.lock.demo.intruders

import android.os.AsyncTask
import helpers.ConfirmCallback

class DeleteConfirmListener(private val activity: IntrudersPhotosActivity) : ConfirmCallback {

    override fun onConfirm() {
        activity.deleteTask = activity.DeleteTask()
        activity.deleteTask?.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
    }

}
