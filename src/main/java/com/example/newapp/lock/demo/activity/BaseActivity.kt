/*
 * Base activity that gets a view model of the subclass's type from the injected factory.
 */
package com.example.newapp.lock.demo.activity

import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import dagger.android.support.DaggerAppCompatActivity
import javax.inject.Inject

abstract class BaseActivity<VM : ViewModel> : DaggerAppCompatActivity() {

    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory

    protected lateinit var viewModel: VM
    protected abstract val viewModelClass: Class<VM>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs after super.onCreate, where Dagger injection sets viewModelFactory. Subclasses
        // may touch viewModel only after this returns.
        viewModel = ViewModelProviders
            .of(this, viewModelFactory)
            .get(viewModelClass)
    }
}
