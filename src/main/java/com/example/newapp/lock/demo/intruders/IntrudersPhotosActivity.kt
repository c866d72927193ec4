/*
 * Shows the intruder photos published by the view model and lets the user select some to share or
 * delete. Each photoState emission fills the adapter and the parallel photoPaths list, so an
 * adapter position doubles as an index into photoPaths. A long press enters edit mode. Taps then
 * toggle selection, and updateSelectionUi keeps the title, the select-all tick and the action
 * panel in step with the selection. Share and delete run as AsyncTasks: they read the selection on
 * the main thread, work on files in the background, and update the UI afterwards. Back closes the
 * panel first and asks before abandoning a running task.
 */
package com.example.newapp.lock.demo.intruders

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.AsyncTask
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.lifecycle.Observer
import app.lock.di.LayoutIds
import app.lock.di.StringResources
import app.intruders.IntrudersListAdapter
import app.ui.binding.IntruderPhotosBinding
import helpers.ConfirmCallback
import helpers.DialogHelper
import helpers.ShareHelper
import helpers.ToastHelper
import helpers.activityBinding
import screen.ActivityHelper
import screen.WindowHelper
import com.example.newapp.lock.demo.activity.BaseActivity
import java.io.File

class IntrudersPhotosActivity : BaseActivity<IntrudersPhotosViewModel>() {

    private val binding by activityBinding<IntruderPhotosBinding>(LayoutIds.activity_intruders_photos)

    /**
     * Must hold a value before onCreate calls loadPhotos, because a lateinit property throws if it
     * is read before assignment.
     */
    lateinit var intrudersListAdapter: IntrudersListAdapter
    /**
     * Decides whether a tap toggles selection or opens the full-screen viewer.
     */
    var isEditMode = false
    /**
     * Set once any delete finishes, so that leaving the screen reports RESULT_OK.
     */
    var isDeleted = false
    /**
     * Kept so that onBackPressed can tell whether a share is still running.
     */
    var shareTask: ShareTask? = null
    /**
     * Public because DeleteConfirmListener assigns it.
     */
    var deleteTask: DeleteTask? = null

    /**
     * Index i holds the path of the photo at adapter position i. It is rebuilt on every emission
     * and also passed to the full-screen viewer.
     */
    val photoPaths: ArrayList<String> = ArrayList()

    companion object {
        fun newIntent(context: Context) = Intent(context, IntrudersPhotosActivity::class.java)
    }

    override val viewModelClass = IntrudersPhotosViewModel::class.java

    /**
     * An open action panel only leaves edit mode. Otherwise a running task shows a confirmation
     * and returns early, so finish is reached only when no task is running.
     */
    override fun onBackPressed() {
        if (binding.constraintLayout.visibility == View.VISIBLE) {
            exitEditMode()
        } else {
            if (isDeleted) {
                setResult(Activity.RESULT_OK, Intent())
            }
            if (shareTask != null) {
                if (shareTask!!.status == AsyncTask.Status.RUNNING) {
                    val title = getString(StringResources.dialog_title_confirmation)
                    val msg = getString(StringResources.share_picture_running)
                    DialogHelper.showConfirmation(this, title, msg, object : ConfirmCallback {

                        override fun onConfirm() {
                            shareTask!!.cancel(true)
                            shareTask = null
                            // The field is now null, so the re-entered call skips this check and
                            // goes on to the delete check or finish.
                            onBackPressed()
                        }
                    })
                    return
                }
            }
            if (deleteTask != null) {
                if (deleteTask!!.status == AsyncTask.Status.RUNNING) {
                    val title = getString(StringResources.dialog_title_confirmation)
                    val msg = getString(StringResources.delete_picture_running)
                    DialogHelper.showConfirmation(this, title, msg, object : ConfirmCallback {

                        override fun onConfirm() {
                            deleteTask!!.cancel(true)
                            deleteTask = null
                            onBackPressed()
                        }
                    })
                    return
                }
            }
            finish()
        }
    }

    /**
     * With nothing selected and isEditMode false, updateSelectionUi restores the plain title and
     * clears the select-all tick. It never hides the panel, so hiding is done here.
     */
    private fun exitEditMode() {
        binding.settingTitle.text = getString(StringResources.intruder)
        isEditMode = false
        intrudersListAdapter.deselectAll()
        updateSelectionUi() // refreshes the selected photos count.
        binding.constraintLayout.visibility = View.GONE
    }

    /**
     * Asks the view model to rescan and registers an observer on its state.
     */
    private fun loadPhotos() {

        viewModel.loadIntruderPhotos()

        // Fills the adapter and photoPaths from the same list in the same order, which keeps
        // positions aligned.
        viewModel.photoState.observe(this, Observer { ps ->
            val photoList = ps
            intrudersListAdapter.setItems(photoList.photos)

            photoPaths.clear()

            // With zero photos the range 0..-1 is empty, so photoPaths stays empty.
            for (i in 0..photoList.photos.size - 1) {
                photoPaths.add(photoList.photos.get(i).getPath())
            }
            binding.setViewModel(photoList)
            binding.executePendingBindings()

        })

        binding.recyclerViewIntrudersPhotosList.adapter = intrudersListAdapter

        intrudersListAdapter.notifyDataSetChanged()
    }

    /**
     * Maps the selected adapter positions to paths, in list order. This is empty when nothing is
     * selected. It is called from the tasks' onPreExecute on the main thread.
     */
    private fun selectedPhotoPaths(): ArrayList<String> {
        val paths = ArrayList<String>()


        // For photoPaths [a, b, c] and selected positions {2, 0}, the result is [a, c]. Positions
        // with no matching path are ignored.
        for (i in 0..photoPaths.size - 1) {
            if (intrudersListAdapter.getSelectedPositions().contains(i)) {
                paths.add(photoPaths[i])
            }
        }
        return paths
    }

    /**
     * With 3 of 5 photos selected, the panel shows, the title reads "3  selected" and the
     * select-all tick is cleared. With none selected, the panel visibility is left as it is.
     */
    private fun updateSelectionUi() {
        if (intrudersListAdapter.getSelectedPositions().size >= 1) {
            val count = intrudersListAdapter.getSelectedPositions().size.toString() + "  selected"
            println("COUNTTT    INDEX= " +intrudersListAdapter.getSelectedPositions().size )
            binding.constraintLayout.visibility = View.VISIBLE
            binding.settingTitle.text = count
            binding.pvIvSelectall.isSelected = intrudersListAdapter.getSelectedPositions().size == photoPaths.size
        } else {
            if (isEditMode) {
                binding.settingTitle.text = getString(StringResources.edit_intruder)
            } else {
                binding.settingTitle.text = getString(StringResources.intruder)
            }
            binding.pvIvSelectall.isSelected = false
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WindowHelper.setup(this)
        ActivityHelper.setup(this)
        binding.settingIvBack.setOnClickListener {
            onBackPressed()
        }
        binding.pvIvSelectall.setOnClickListener {
            // Does nothing on an empty list. Otherwise it deselects everything when all photos are
            // selected and selects everything when they are not.
            if (photoPaths.isNotEmpty()) {
                if (intrudersListAdapter.getSelectedPositions().size == photoPaths.size) {
                    intrudersListAdapter.deselectAll()
                } else {
                    intrudersListAdapter.selectAll()
                }
                updateSelectionUi()
            }
        }
        binding.pvIvShare.setOnClickListener {
            // Sharing starts at once, without a confirmation. With nothing selected, only a toast
            // appears.
            if (intrudersListAdapter.getSelectedPositions().size >= 1) {
                shareTask = ShareTask()
                shareTask?.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
            } else {
                ToastHelper.show(this, getString(StringResources.select_picture))
            }
        }
        binding.pvIvDelete.setOnClickListener {
            if (intrudersListAdapter.getSelectedPositions().size >= 1) {
                // Deletion waits for the dialog, and DeleteConfirmListener starts the task.
                DialogHelper.showDeleteConfirm(this, DeleteConfirmListener(this))
            } else {
                ToastHelper.show(this, getString(StringResources.select_picture))
            }

        }

        loadPhotos()

        intrudersListAdapter.setOnItemClickListener(object : IntrudersListAdapter.OnItemClickListener {

            // In edit mode a tap toggles the photo. Otherwise the tapped position and the full
            // path list go to FullScreenImageActivity as extras.
            override fun onItemClick(view: View, position: Int) {
                if (isEditMode) {
                    Log.e("CHECKSHARE", "onItemClick: ===");
                    intrudersListAdapter.toggleSelection(position)
                    updateSelectionUi()
                } else {
                    val intent = Intent(this@IntrudersPhotosActivity, FullScreenImageActivity::class.java)
                    intent.putExtra("position", position)
                    intent.putExtra("photos", photoPaths)
                    startActivity(intent)
                }
            }

            // Returning true consumes the long press.
            override fun onItemLongClick(view: View, position: Int): Boolean {
                isEditMode = true
                intrudersListAdapter.toggleSelection(position)
                updateSelectionUi()
                return true
            }

        })
    }

    /**
     * Each return to the foreground clears the selection and rescans. On first launch this follows
     * the load already made in onCreate.
     */
    override fun onResume() {
        super.onResume()
        exitEditMode()
        loadPhotos()
    }

    /**
     * The selection is taken in onPreExecute on the main thread, so doInBackground only reads that
     * list.
     */
    inner class ShareTask : AsyncTask<Void, Void, Void>() {

        /**
         * Filled in the background and read in onPostExecute.
         */
        private val sharePaths = ArrayList<String>()
        private var selectedPaths = ArrayList<String>()

        override fun onPreExecute() {
            super.onPreExecute()
            selectedPaths = selectedPhotoPaths()
            binding.pvProgressBar.visibility = View.VISIBLE
        }

        override fun doInBackground(vararg params: Void?): Void? {
            val paths = selectedPaths
            Log.e("CHECKSHARE", "doInBackground: share-->"+paths.size);
            paths.forEach {
                Log.e("CHECKSHARE", "doInBackground: path-->"+it);
                // Files removed since the scan are dropped, so the share list may be empty.
                if (File(it).exists()) {
                    sharePaths.add(it)
                }
            }
            return null
        }

        /**
         * AsyncTask skips onPostExecute after cancel, so cancelling from the back dialog shares
         * nothing.
         */
        override fun onPostExecute(v: Void?) {
            super.onPostExecute(v)
            binding.pvProgressBar.visibility = View.GONE
            ShareHelper.share(this@IntrudersPhotosActivity, sharePaths)
        }
    }

    inner class DeleteTask : AsyncTask<Void, Void, Void>() {

        private var selectedPaths = ArrayList<String>()

        override fun onPreExecute() {
            super.onPreExecute()
            selectedPaths = selectedPhotoPaths()
            binding.pvProgressBar.visibility = View.VISIBLE
        }

        override fun doInBackground(vararg params: Void?): Void? {
            val path = selectedPaths
            path.forEach {
                // Only paths that still exist are passed to DialogHelper.removeFile.
                if (File(it).exists()) {
                    DialogHelper.removeFile(it)
                }
            }
            return null
        }

        /**
         * Skipped after cancel. Otherwise it flags the result, leaves edit mode and rescans, so
         * the adapter and photoPaths drop the removed photos.
         */
        override fun onPostExecute(v: Void?) {
            super.onPostExecute(v)
            isDeleted = true
            binding.pvProgressBar.visibility = View.GONE
            ToastHelper.show(this@IntrudersPhotosActivity, getString(StringResources.msg_delete_picture))
            exitEditMode()
            loadPhotos()
        }
    }
}
