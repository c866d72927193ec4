/*
 * Shows the list of background cards. The view model's cards feed the adapter. Tapping a card
 * records the choice in the view model and then opens the card's path through the navigator. The
 * adapter is created once with the fragment and is reused each time the view is created.
 */
package com.example.newapp.lock.demo.activity.background

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import backgrounds.BackgroundsAdapter
import backgrounds.BackgroundsFragmentViewModel
import app.common.ViewModelFragment
import app.ui.binding.BackgroundsBinding
import core.R
import core.fragmentViewBinding
import navigation.Navigator

class BackgroundsFragment : ViewModelFragment<BackgroundsFragmentViewModel>() {
    private val binding by fragmentViewBinding<BackgroundsBinding>(R.layout.fragment_backgrounds)
    private val adapter = BackgroundsAdapter()

    override val viewModelClass: Class<BackgroundsFragmentViewModel>
        get() = BackgroundsFragmentViewModel::class.java

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding.backgroundList.adapter = adapter
        // The selection is stored before navigating, so the view model already holds the choice
        // when the next screen opens. If the fragment is detached, activity is null and only the
        // selection happens.
        adapter.setOnItemClickListener {
            viewModel.select(it)
            activity?.let { activity -> Navigator.launch(activity, it.path) }
        }

        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The fragment is the lifecycle owner, so each card list that is emitted replaces the
        // adapter's items while the fragment is active.
        viewModel.cards.observe(this, Observer(adapter::setItems))
    }

    companion object {
        fun newInstance(): Fragment {
            return BackgroundsFragment()
        }
    }
}
