/*
 * Shows the saved browser links from the app database in a cursor-backed RecyclerView and opens a
 * tapped link in BrowserActivity. The first load happens in onCreateOptionsMenu via setupAdapter,
 * and later reloads happen in onStart, after layout changes and after events. The search field
 * swaps in a filtered cursor, and clearing it restores the full list. The adapter posts messages
 * to the handler, and EventBus events handle deleting, long-click selection and reloads. Selection
 * lives in the database, so each exit from selection mode and onStop reset it with updateState(…,
 * 0).
 */
package com.daltenia.gallerylocker.hide.photo.video.browser

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.Editable
import android.text.TextWatcher
import android.util.DisplayMetrics
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import launcher.ActivityLauncher
import adapters.BrowserLinkAdapter
import app.callbacks.TextCallback
import app.database.BrowserDao
import app.database.DatabaseHelper
import events.DataChangedEvent
import events.DeleteFilesEvent
import events.LongClickEvent
import events.ReloadAdapterEvent
import app.ids.ViewIds

import com.daltenia.gallerylocker.hide.photo.video.R
import com.daltenia.gallerylocker.hide.photo.video.base.BaseActivity
import com.daltenia.gallerylocker.hide.photo.video.model.BrowserModel
import com.daltenia.gallerylocker.hide.photo.video.utils.AdsManager
import com.daltenia.gallerylocker.hide.photo.video.utils.Constant
import com.daltenia.gallerylocker.hide.photo.video.utils.SharedPrefsUtil
import com.github.ybq.android.spinkit.SpinKitView

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class BrowserLinksActivity : BaseActivity(), TextCallback {

    lateinit var linksToolbar: Toolbar

    var adapter: BrowserLinkAdapter? = null

    var menu: Menu? = null


    /**
     * Caches findViewById results per id. Kotlin's getOrPut treats a stored null as absent, so an
     * id that resolved to null is looked up again on the next call.
     */
    private val viewCache = mutableMapOf<Int, View?>()

    private fun <T : View?> findViewCached(id: Int) = viewCache.getOrPut(id) { findViewById(id) } as T?
    val handler = Handler { message -> handleBrowserMessage(message) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.e("CHECKBROWSER", "onCreate: check browser"  )
        window.statusBarColor = ContextCompat.getColor(
            this,
            R.color.pad_numeric_text_background_color
        )
        setContentView(R.layout.activity_browser_links)
        initViews()
        setupToolbar(linksToolbar, null, getString(R.string.browser), false)
    }

    fun initViews() {
        findContactsNotesBrowserViews(window.decorView.findViewById(android.R.id.content))
        searchEditText = findViewById(R.id.editSearch)
        linksToolbar = findViewById(R.id.tbBrowser)!!
        // The second shouldShowAds check below repeats this one but passes the activity instead of
        // the application context. When it is false, the ad container is hidden there too.
        if (!ActivityLauncher.shouldShowAds(applicationContext)) {
            val lrAds = findViewCached<LinearLayout>(ViewIds.lrAds)
            lrAds!!.visibility = View.GONE
        } else {
            val dm = DisplayMetrics()
            windowManager.defaultDisplay.getMetrics(dm)
            // screen diagonal in inches; the result is not used
            val x = Math.pow((dm.widthPixels / dm.xdpi).toDouble(), 2.0)
            val y = Math.pow((dm.heightPixels / dm.ydpi).toDouble(), 2.0)
            Math.sqrt(x + y)
            if (ActivityLauncher.shouldShowAds(this)) {
                ActivityLauncher.showAds(this)
            } else {
                val lrAds = findViewCached<LinearLayout>(ViewIds.lrAds)
                lrAds!!.visibility = View.GONE
            }
        }


        // Returning false from handleSearchTouch leaves the touch unconsumed, so the EditText
        // still takes focus and places its cursor.
        searchEditText.setOnTouchListener { view: View, event: MotionEvent ->
            handleSearchTouch(
                view,
                event
            )
        }
        searchEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            // Each keystroke switches the action bar to its custom view and registers this
            // activity as the search callback, so that onTextReady can receive the text.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                supportActionBar!!.setDisplayShowTitleEnabled(false)
                supportActionBar!!.setDisplayShowCustomEnabled(true)
                searchCallback =
                    this@BrowserLinksActivity

                showSearch(searchEditText, false)
            }

            override fun afterTextChanged(s: Editable) {
                // An emptied field reloads every link. When there are no links or no adapter yet,
                // the new cursor is closed instead of being handed to the adapter, so it is not
                // leaked.
                if (searchEditText.text.length <= 0) {
                    startSearch(getString(R.string.browser))
                    val cursor = BrowserDao.getInstance()
                        .getAllLinks(
                            DatabaseHelper.getInstance().readableDatabase
                        )
                    if (cursor != null && cursor.count > 0 && adapter != null) {
                        setLayoutMode(
                            Constant.get_Browser_Layout(),
                            findViewCached<RecyclerView>(ViewIds.rvBrowserLink),
                            3
                        )
                        adapter!!.swapCursor(cursor)
                    } else {
                        cursor?.close()
                    }
                }
            }
        })
    }

    /**
     * TextCallback entry point: the received text becomes the query for filterLinks.
     */
    override fun onTextReady(text: CharSequence) {
        filterLinks(text.toString())
    }

    private fun handleSearchTouch(view: View, event: MotionEvent): Boolean {
        supportActionBar!!.setDisplayShowTitleEnabled(false)
        supportActionBar!!.setDisplayShowCustomEnabled(true)
        searchCallback =
            this@BrowserLinksActivity

        showSearch(searchEditText, false)
        return false
    }



    /**
     * Swaps in the DAO's search result for the query. With no adapter yet, the cursor is neither
     * shown nor closed.
     */
    fun filterLinks(query: String) {
        val filteredCursor = BrowserDao.getInstance()
            .searchLinks(query, DatabaseHelper.getInstance().readableDatabase)
        if (adapter != null) adapter!!.swapCursor(filteredCursor)
    }

    /**
     * Builds a new adapter from a fresh query of all links. An empty table shows the empty label,
     * hides the list, closes the cursor and returns early, so any previous adapter stays assigned.
     */
    fun setupAdapter() {
        Log.e("CHECKBROWSER", "setAdapter: "  )

        val cursor = BrowserDao.getInstance()
            .getAllLinks(DatabaseHelper.getInstance().readableDatabase)
        Log.e("CHECKBROWSER", "setAdapter: "+cursor.count  )

        if (cursor.count == 0) {
            findViewCached<SpinKitView>(ViewIds.loader)!!.visibility = View.GONE
            findViewCached<TextView>(ViewIds.tvEmpty)!!.visibility = View.VISIBLE
            findViewCached<RecyclerView>(ViewIds.rvBrowserLink)!!.visibility = View.GONE
            cursor.close()
            return
        } else {
            // Layout mode comes from Constant.get_Browser_Layout, which the grid and list menu
            // items set to 1 or 2.
            setLayoutMode(Constant.get_Browser_Layout(), findViewCached<RecyclerView>(ViewIds.rvBrowserLink), 3)

        }


        setSortMenuVisible(true)
        setSearchVisible(true)
        // Stores the link count under "totalbrowser", for example 4 when the cursor holds four
        // rows.
        SharedPrefsUtil.save(this, "totalbrowser", cursor.count)
        // The adapter gets the handler, so its clicks come back through handleBrowserMessage.
        adapter = BrowserLinkAdapter(this, handler, cursor)
        findViewCached<RecyclerView>(ViewIds.rvBrowserLink)!!.adapter = adapter
        findViewCached<SpinKitView>(ViewIds.loader)!!.visibility = View.GONE
        hideErrorState(findViewCached<RecyclerView>(ViewIds.rvBrowserLink))
        findViewCached<TextView>(ViewIds.tvEmpty)!!.visibility = View.GONE
    }

    /**
     * Only what == 1 opens a link, and in that case obj must hold a BrowserModel because of the
     * !!. Other message codes are ignored.
     */
    private fun handleBrowserMessage(message: Message): Boolean {
        val model =  message.obj as BrowserModel?
        if (message.what == 1) {
            val intent = Intent(this@BrowserLinksActivity, BrowserActivity::class.java)
            intent.putExtra("link_text", model!!.browser_link_Url)
            startSearch(getString(R.string.browser))
            startActivity(intent)
        }
        return false
    }
    override fun onCreateOptionsMenu(optionsMenu: Menu): Boolean {
        // The menu item fields are assigned before setupAdapter runs, so its calls to
        // setSortMenuVisible and setSearchVisible happen after the items exist. Storing menu also
        // lets onStart reload the list later.
        menu = optionsMenu
        menuInflater.inflate(R.menu.image_menu, optionsMenu)
        menuItemSelect = optionsMenu.findItem(R.id.item_select)
        menuItemSortBy = optionsMenu.findItem(R.id.item_edit)
        menuItemLayout = optionsMenu.findItem(R.id.item_grid)
        menuItemDelete = optionsMenu.findItem(R.id.item_list)
        setupAdapter()
        return super.onCreateOptionsMenu(optionsMenu)
    }
    override fun onOptionsItemSelected(menuItem: MenuItem): Boolean {

        when (menuItem.itemId) {
            android.R.id.home -> {
                // Check if adapter is in selection mode and handle accordingly
                adapter?.let {
                    // In selection mode, Home leaves selection through scheduleAdapterReset
                    // instead of leaving the screen.
                    if (it.isSelectionMode) {
                        scheduleAdapterReset()
                    } else {
                        goHome(this)
                    }
                    return true
                }

                // If no adapter is set, just go back to the home
                goHome(this)
                return true
            }

            // Turns on selection mode and consumes the item. With no adapter, control falls
            // through to super.
            R.id.item_edit -> {
                updateForFragment(null)
                adapter?.let {
                    it.setSelectionMode(true)
                    return true
                }
            }


            R.id.item_select -> {
                updateSelectionMenus(this)
            }

            R.id.item_grid -> {
                // Saves grid (1) or list (2) as the layout mode and rebuilds the adapter, so
                // setLayoutMode runs with the new value.
                Constant.set_Browser_Layout(1)
                setupAdapter()
            }

            R.id.item_list -> {
                Constant.set_Browser_Layout(2)
                setupAdapter()
            }
        }

        return super.onOptionsItemSelected(menuItem)
    }
    /**
     * Runs resetAdapterAndRefresh through the base class's showLayoutAndRun, passing false and 5.
     */
    fun scheduleAdapterReset() {
        showLayoutAndRun(Runnable {
            resetAdapterAndRefresh()
        }, false, 5)
    }
    /**
     * Deletes the rows marked as selected in the database, then resets the list. This does nothing
     * when no adapter exists.
     */
    fun clearCacheAndReload() {
        adapter?.let {
            BrowserDao.getInstance()
                .deleteSelected(DatabaseHelper.getInstance().writableDatabase)
            scheduleAdapterReset()
        }
    }
    /**
     * Leaves selection mode, resets the stored selection state to 0 and reloads from the database.
     * The title is restored even when there is no adapter.
     */
    private fun resetAdapterAndRefresh() {
        adapter?.let {
            it.setSelectionMode(false)
            BrowserDao.getInstance().updateState(DatabaseHelper.getInstance().writableDatabase, 0)
            setupAdapter()
        }
        setTitleText(getString(R.string.browser))
    }


    override fun onStart() {
        super.onStart()
        // EventBus throws if a subscriber registers twice, so registration is guarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // menu is null until the first onCreateOptionsMenu. After that, each restart reloads the
        // list through setupAdapter.
        menu?.let { setupAdapter() }
    }

    override fun onStop() {
        super.onStop()
        // Resets the selection state in the database on every stop, so marked links are not still
        // selected when the screen returns.
        BrowserDao.getInstance()
            .updateState(DatabaseHelper.getInstance().writableDatabase, 0)
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun deleteSelectedFilesEvent(event: DeleteFilesEvent?) {
        clearCacheAndReload()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun longClickEvent(longClickEvent: LongClickEvent?) {
        // A long press enters selection mode. The selected and total cursors go to
        // updateMenuForCursors, and the list is refreshed with all links.
        updateForFragment(null)
        if (adapter != null) {
            val total_cursor = BrowserDao.getInstance()
                .getAllLinks(DatabaseHelper.getInstance().readableDatabase)
            val cursor = BrowserDao.getInstance()
                .getSelectedLinks(DatabaseHelper.getInstance().readableDatabase)
            updateMenuForCursors(cursor, total_cursor, false)
            adapter!!.setSelectionMode(true)
            if (adapter != null) adapter!!.swapCursor(total_cursor)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun notifyDataChangedEvent(event: DataChangedEvent?) {
        // Requeries all links whenever data changes. Any active search filter is dropped.
        val c = BrowserDao.getInstance()
            .getAllLinks(DatabaseHelper.getInstance().readableDatabase)
        if (adapter != null) adapter!!.swapCursor(c)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun reloadAdapterEvent(reloadAdapter: ReloadAdapterEvent) {
        Log.e("CHECKDATA", "reloadAdapterEvent: check data ====", )
        // Clears the selection state and disables delete, rename and select-all. An empty search
        // gets a full reset, while a non-empty one reruns its query so the filter stays applied.
        BrowserDao.getInstance()
            .updateState(DatabaseHelper.getInstance().writableDatabase, 0)
        setDeleteEnabled(false)
        setRenameEnabled(false)
        setSelectAllIcon(false)
        if (searchEditText.text.toString() == "") {
            scheduleAdapterReset()
        } else {
            val filteredCursor = BrowserDao.getInstance().searchLinks(
                searchEditText.text.toString(),
                DatabaseHelper.getInstance().readableDatabase
            )
            if (adapter != null) adapter!!.swapCursor(filteredCursor)
        }
    }

    override fun onPointerCaptureChanged(hasCapture: Boolean) {
        super.onPointerCaptureChanged(hasCapture)
    }

    override fun onPause() {
        super.onPause()
        // The ads manager's onDestroy runs on every pause, not only when the activity is
        // destroyed.
        AdsManager.getInstance(this).onDestroy()
    }
}
