/*
 * Lists the apps that can be locked under a header row showing how many are locked. The adapter
 * reserves position 0 for the header and shifts each app row by one. A tap logs an analytics
 * event, then asks the view model to toggle the app. Each new list from the view model replaces
 * the adapter's data and shows the empty text when the list is empty.
 */
package com.example.newapp.lock.demo.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common.AppLockAnalytics
import app.common.ViewModelFragment
import app.ui.binding.AppLockBinding
import app.ui.binding.CountBinding
import app.ui.binding.ThemeItemBinding
import com.daltenia.gallerylocker.hide.photo.video.R
import com.example.newapp.lock.demo.model.SecurityViewModel
import items.CountModel
import items.ThemeModel

/** The apps to lock, under a header with how many are locked; a tap locks or unlocks one. */
class SecurityFragment : ViewModelFragment<SecurityViewModel>() {
    override val viewModelClass = SecurityViewModel::class.java

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<AppLockBinding>(inflater, R.layout.fragment_app_list, container, false)
        // The event is logged before toggling, from the old state, so tapping a locked app logs an
        // unlock.
        val adapter = AppsAdapter { app ->
            if (app.isLocked) AppLockAnalytics.logAppUnlocked(requireContext()) else AppLockAnalytics.logAppLocked(requireContext())
            viewModel.toggle(app)
        }
        binding.appList.layoutManager = LinearLayoutManager(context)
        binding.appList.adapter = adapter
        // Tied to the view's lifecycle, so updates stop once the view is destroyed.
        viewModel.apps.observe(viewLifecycleOwner, Observer {
            adapter.apps = it
            adapter.notifyDataSetChanged()
            binding.emptyText.visibility = if (it.isEmpty()) View.VISIBLE else View.GONE
        })
        viewModel.load(requireContext().packageManager, requireContext().packageName)
        return binding.root
    }

    class AppsAdapter(private val onClick: (ThemeModel) -> Unit) : RecyclerView.Adapter<AppsAdapter.Holder>() {
        var apps = emptyList<ThemeModel>()

        class Holder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)

        /**
         * The view type is the layout id itself, so onCreateViewHolder can inflate viewType
         * directly.
         */
        override fun getItemViewType(position: Int) = if (position == 0) R.layout.item_locked_app_list_header else R.layout.item_app_lock

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), viewType, parent, false))

        /**
         * One extra row for the header, so an empty list still shows the header with a count of 0.
         */
        override fun getItemCount() = apps.size + 1

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val binding = holder.binding
            // The binding's class tells header from app row. The locked count is recomputed on
            // each bind.
            if (binding is CountBinding) {
                binding.setCountModel(CountModel(apps.count { it.isLocked }))
            } else if (binding is ThemeItemBinding) {
                // Offsets the header: position 1 is apps[0].
                val app = apps[position - 1]
                binding.setThemeModel(app)
                binding.root.setOnClickListener { onClick(app) }
            }
            // Applies the bindings now, so a recycled row does not show the previous app for a
            // frame.
            binding.executePendingBindings()
        }
    }
}
