/*
 * Hosts the backgrounds screen. After the window and activity helpers run, it inflates the
 * data-bound layout and puts a BackgroundsFragment in the container on first creation. Tapping the
 * back icon closes the screen. Callers start it through newIntent.
 */
package com.example.newapp.lock.demo.activity.background

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import app.ui.binding.BackgroundsActivityBinding
import backgrounds.BackgroundsActivityViewModel
import com.example.newapp.lock.demo.activity.BaseActivity
import core.R
import screen.ActivityHelper
import screen.WindowHelper

class BackgroundsActivity : BaseActivity<BackgroundsActivityViewModel>() {
    private lateinit var binding: BackgroundsActivityBinding

    override val viewModelClass: Class<BackgroundsActivityViewModel>
        get() = BackgroundsActivityViewModel::class.java

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both helpers run before the content view is set, so their setup is done before the
        // layout is inflated.
        WindowHelper.setup(this)
        ActivityHelper.setup(this)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_backgrounds)

        // On recreation the fragment manager restores the fragment itself
        if (savedInstanceState == null) {
            supportFragmentManager
                .beginTransaction()
                .replace(R.id.containerBackgrounds, BackgroundsFragment.newInstance())
                .commit()
        }

        // Tapping the back icon finishes this activity, which returns the user to the screen that
        // launched it.
        binding.setting_iv_back.setOnClickListener { onCloseClicked(it) }
    }

    private fun onCloseClicked(view: View) {
        finish()
    }

    companion object {
        /**
         * Builds an explicit intent with no extras, because the screen needs no arguments to
         * start.
         */
        fun newIntent(context: Context): Intent {
            return Intent(context, BackgroundsActivity::class.java)
        }
    }
}
