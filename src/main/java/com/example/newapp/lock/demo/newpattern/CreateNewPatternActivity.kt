/*
 * Hosts pattern creation. Each completed drawing is converted to pattern points and handed to
 * CreateNewPatternViewModel, which decides between first drawing, confirmation and retry. The
 * binding follows the view model's state, and any value on created ends the activity with
 * RESULT_OK.
 */
package com.example.newapp.lock.demo.newpattern

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import app.pattern.support.PatternSupport
import app.ui.binding.PatternPreviewBinding
import com.andrognito.patternlockview.PatternLockView
import com.andrognito.patternlockview.listener.PatternLockViewListener
import com.daltenia.gallerylocker.hide.photo.video.R
import com.example.newapp.lock.demo.activity.BaseActivity

/** Draw a new lock pattern twice; the screen closes with RESULT_OK once it is stored. */
class CreateNewPatternActivity : BaseActivity<CreateNewPatternViewModel>() {
    override val viewModelClass = CreateNewPatternViewModel::class.java

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DataBindingUtil.setContentView<PatternPreviewBinding>(this, R.layout.activity_create_new_pattern)
        viewModel.state.observe(this, Observer { binding.setViewModel(it) })
        viewModel.created.observe(this, Observer {
            // The result is set before finish so that the caller receives it.
            setResult(RESULT_OK)
            finish()
        })
        binding.patternLockViewPreview.addPatternLockListener(object : PatternLockViewListener {
            override fun onStarted() {}
            override fun onProgress(progressPattern: List<PatternLockView.Dot>) {}
            override fun onCleared() {}
            override fun onComplete(pattern: List<PatternLockView.Dot>) {
                viewModel.onPatternDrawn(PatternSupport.convert(pattern))
                // The grid is cleared after every drawing so it is empty for the next attempt; the
                // view model already holds the points it needs.
                binding.patternLockViewPreview.clearPattern()
            }
        })
    }

    companion object {
        fun createIntent(context: Context) = Intent(context, CreateNewPatternActivity::class.java)
    }
}
