/*
 * Shows a frameless, untitled dialog listing the installed apps that can be launched, and records
 * the one the user taps. Once the view exists, LoadAppsTask shows a progress area and builds the
 * filtered list and its AppListAdapter off the main thread. It then swaps the progress area for
 * the list. A tap stores the chosen package through Constant, with a flip action of 1, and
 * dismisses the dialog.
 */
package app.picker

import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.os.AsyncTask
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import com.daltenia.gallerylocker.hide.photo.video.R
import com.daltenia.gallerylocker.hide.photo.video.utils.Constant
import kotlinx.android.synthetic.main.fragment_app_dialog.*

class AppPickerDialog : DialogFragment() {
    private var apps: List<ApplicationInfo>? = null
    private var packageManager: PackageManager? = null
    private var adapter: AppListAdapter? = null
    val tagName: String = AppPickerDialog::class.java.simpleName
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle must run before the dialog is created, which is why it sits in onCreate.
        setStyle(STYLE_NO_FRAME, R.style.colorPickerStyle)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // requestFeature has to come before the dialog's content is set, so it is called while the
        // view is still being inflated.
        dialog!!.window!!.requestFeature(Window.FEATURE_NO_TITLE)
        dialog!!.setCanceledOnTouchOutside(false)
        return inflater.inflate(R.layout.fragment_app_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        packageManager = requireActivity().packageManager
        LoadAppsTask().execute()
    }

    // Keeps only apps for which getLaunchIntentForPackage returns an intent. An app whose lookup
    // throws is logged and left out, so the result can be empty.
    private fun filterLaunchableApps(apps: List<ApplicationInfo>): List<ApplicationInfo> {
        val launchableApps = ArrayList<ApplicationInfo>()
        for (appInfo in apps) {
            try {
                if (packageManager!!
                        .getLaunchIntentForPackage(appInfo.packageName) != null
                ) {
                    // App is launchable
                    launchableApps.add(appInfo)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return launchableApps
    }
    private fun setListAdapter(adapter: AppListAdapter) {
        list.adapter = adapter
    }

    inner class LoadAppsTask : AsyncTask<Void?, Void?, Void?>() {
        public override fun doInBackground(vararg params: Void?): Void? {
            // This runs off the main thread. packageManager was set in onViewCreated before
            // execute, so it is non-null here.
            val packageManager = packageManager!!
            val allApps = packageManager.getInstalledApplications(PackageManager.GET_META_DATA)
            apps = filterLaunchableApps(allApps)
            adapter = AppListAdapter(
                requireActivity(),
                R.layout.list_item_app,
                apps,
                object : AppListAdapter.ItemClickListener {
                    override fun onAppSelected(packageName: String, label: String) {
                        Constant.set_flipAction(1)
                        Constant.set_flipActionApp(packageName)
                        dialog!!.dismiss()
                    }
                }
            )
            return null
        }

        override fun onPostExecute(x: Void?) {
            // The task can finish after the view is destroyed; returning then avoids touching the
            // synthetic view references.
            if (view == null) return
            list.visibility = View.VISIBLE
            llProgress.visibility = View.GONE
            setListAdapter(adapter!!)
            super.onPostExecute(x)
        }

        /**
         * Runs on the main thread before doInBackground, hiding the list until loading ends.
         */
        override fun onPreExecute() {
            list.visibility = View.GONE
            llProgress.visibility = View.VISIBLE
            super.onPreExecute()
        }
    }
}
