/*
 * Shows installed applications as rows with each app's label and icon, and sends a tap on a row to
 * an ItemClickListener. Each bind stores this adapter's listener in the shared companion field.
 * The first bind also watches the parent view, setting the field again on attach and clearing it
 * on detach. The click handler reads the shared field when the tap happens, so taps go to
 * whichever adapter bound or attached most recently.
 */
package app.picker

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.TextView
import com.daltenia.gallerylocker.hide.photo.video.R

class AppListAdapter(context: Context, layout: Int, apps: List<ApplicationInfo>?, btnlistener: ItemClickListener) :
    ArrayAdapter<ApplicationInfo>(context, layout, apps!!) {
    var apps: List<ApplicationInfo>?
    private val packageManager: PackageManager = context.packageManager
    private val listener: ItemClickListener
    private var detachHooked = false

    init {
        this.apps = apps
        this.listener = btnlistener
    }

    override fun getItem(position: Int): ApplicationInfo? {
        // getItem and getCount read the reassignable apps property, not the list handed to the
        // ArrayAdapter superclass; a null apps gives a count of 0.
        return if (apps != null) apps!![position] else null
    }

    override fun getCount(): Int {
        return if (apps != null) apps!!.size else 0
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View? {
        var v: View? = convertView
        sharedListener = listener
        // The flag makes the attach-state listener register only once per adapter, on the first
        // row bound.
        if (!detachHooked) {
            detachHooked = true
            parent.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(view: View) {
                    sharedListener = listener
                }

                override fun onViewDetachedFromWindow(view: View) {
                    // The identity check keeps a detach from clearing a listener that another
                    // adapter has stored since.
                    if (sharedListener === listener) sharedListener = null
                }
            })
        }
        if (convertView == null) {
            val vi = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            // A recycled convertView is reused as is; only a missing one is inflated.
            v = vi.inflate(R.layout.list_item_app, null)
        }

        val app = apps!![position]
        if (app != null) {
            val appName = v!!.findViewById<TextView>(R.id.app_name)
            val appIcon = v.findViewById<ImageView>(R.id.app_icon)
            appName.text = app.loadLabel(packageManager)
            appIcon.setImageDrawable(app.loadIcon(packageManager))
        }

        // The handler is set on every bind, which replaces the one left from the view's previous
        // position.
        v!!.setOnClickListener {
            Log.e("CHECKSELECTED", "test--")
            if (sharedListener != null) {
                sharedListener!!.onAppSelected(
                    app.packageName,
                    app.loadLabel(packageManager).toString()
                )
            }
        }
        return v
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    interface ItemClickListener {
        fun onAppSelected(pkg: String, appName: String)
    }

    companion object {
        // Listener of the adapter that bound a row most recently; row clicks are sent to it.
        var sharedListener: ItemClickListener? = null
    }
}
