/*
 * Base for activities built on a view binding. onCreate inflates the binding with the subclass's
 * inflater function, sets its root as content, builds the helper and then calls initData. The
 * activity is also a coroutine scope on the main dispatcher, and that scope is cancelled in
 * onDestroy. Clicks are debounced by time, and each resume is reported to ActivityTracker.
 */
package com.example.jdrodi.base

import android.app.Activity
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.viewbinding.ViewBinding
import kotlin.coroutines.CoroutineContext
import helpers.ActivityHelper
import helpers.ActivityTracker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

abstract class BaseVBActivity<VB : ViewBinding> : FragmentActivity(), View.OnClickListener, CoroutineScope {


    private var lastClickTime: Long = 0

    protected var clickInterval: Int = 1000

    override fun onClick(view: View) {
        if (SystemClock.elapsedRealtime() - lastClickTime < clickInterval) {
            return
        }
        lastClickTime = SystemClock.elapsedRealtime()
    }

    internal lateinit var helper: ActivityHelper

    /**
     * The factory adds a Job when the context has none, so onDestroy finds a Job to cancel, and
     * coroutines launched from this activity stop with it.
     */
    private val scope: CoroutineScope = CoroutineScope(Dispatchers.Main)


    /**
     * Assigned only in onCreate, before any subclass hook runs; reading it earlier throws.
     */
    internal lateinit var mBinding: VB
        private set

    abstract fun getBindingInflater(): (LayoutInflater) -> VB

    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    protected abstract fun getActivity(): Activity

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = getBindingInflater().invoke(layoutInflater)
        // Passing the root View calls the View overload, so the setContentView(Int) override below
        // and its hooks do not run on this path.
        setContentView(mBinding.root)
        setContentView(mBinding.root)
        helper = ActivityHelper(getActivity())
        initData(savedInstanceState)

    }


    protected open fun onBeforeContentSet() {

    }

    protected open fun onAfterContentSet() {

    }

    protected abstract fun initListeners()

    protected open fun onPreContentSet() {}


    protected open fun initData(savedInstanceState: Bundle?) {}

    /**
     * Runs only when a subclass sets content by resource id; note that onBeforeContentSet is
     * called last here, after initListeners.
     */
    override fun setContentView(layoutResID: Int) {
        super.setContentView(layoutResID)
        onPreContentSet()
        onAfterContentSet()
        initListeners()
        onBeforeContentSet()
    }

    override fun onDestroy() {
        coroutineContext[Job]?.cancel()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        ActivityTracker.onActivityResumed(this)
    }

}
