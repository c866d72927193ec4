/*
 * Base for activities that debounce clicks and run a fixed setup sequence whenever a layout
 * resource is set. onCreate builds the helper and a spinner progress dialog from the subclass's
 * getActivity(). setContentView(Int) then calls the before and after hooks, initListeners and
 * setupViews, in that order.
 */
package com.example.jdrodi.base

import android.app.Activity
import android.os.Bundle
import android.os.SystemClock
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.example.jdrodi.jprogress.JProgress
import helpers.ActivityHelper

abstract class BaseActivity : FragmentActivity(), View.OnClickListener {


    private var lastClickTime: Long = 0

    protected var clickInterval: Int = 1000

    override fun onClick(view: View) {
        // With the 1000 ms default, a click 400 ms after the last accepted one returns here
        // without resetting the timer, so only a click at 1000 ms or later is counted.
        if (SystemClock.elapsedRealtime() - lastClickTime < clickInterval) {
            return
        }
        lastClickTime = SystemClock.elapsedRealtime()
    }

    internal lateinit var helper: ActivityHelper


    internal lateinit var progressDialog: JProgress
    protected abstract fun getActivity(): Activity

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        helper = ActivityHelper(getActivity())
        progressDialog = JProgress.create(getActivity(), JProgress.Style.SPIN_INDETERMINATE)

    }

    protected open fun onBeforeContentSet() {

    }

    protected open fun onAfterContentSet() {

    }

    protected abstract fun initListeners()

    protected abstract fun setupViews()

    /**
     * Only this resource-id overload runs the hooks; setting content by View skips all four calls.
     */
    override fun setContentView(layoutResID: Int) {
        super.setContentView(layoutResID)
        onBeforeContentSet()
        onAfterContentSet()
        initListeners()
        setupViews()
    }

}
