/*
 * Lists intruder photos and keeps a set of selected positions beside the list. setItems replaces
 * every photo at once. toggleSelection, selectAll and deselectAll change the set and trigger a
 * rebind, and onBindViewHolder shows each cell's check image only when its position is in the set.
 * Clicks and long clicks on a cell go to the one optional listener, with the position read at
 * click time.
 */
package app.intruders

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.lock.di.LayoutIds
import app.ui.binding.SelectedImageBinding

/**
 * The intruder photo grid; selected photos show a check mark.
 */
class IntrudersListAdapter : RecyclerView.Adapter<IntrudersListAdapter.ViewHolder>() {

    interface OnItemClickListener {
        fun onItemClick(view: View, position: Int)

        fun onItemLongClick(view: View, position: Int): Boolean
    }

    private val items = ArrayList<ImageModel>()
    /**
     * Keyed by position, not by photo, and setItems leaves this set untouched.
     */
    private val selectedPositions = HashSet<Int>()
    private var listener: OnItemClickListener? = null

    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.listener = listener
    }

    fun setItems(photos: List<ImageModel>) {
        items.clear()
        items.addAll(photos)
        notifyDataSetChanged()
    }

    fun getSelectedPositions(): Set<Int> = selectedPositions

    fun toggleSelection(position: Int) {
        // remove returns false for an unselected position, so this one line flips the state;
        // toggling 3 twice leaves the set as it was.
        if (!selectedPositions.remove(position)) selectedPositions.add(position)
        notifyItemChanged(position)
    }

    fun selectAll() {
        selectedPositions.addAll(items.indices)
        notifyDataSetChanged()
    }

    fun deselectAll() {
        selectedPositions.clear()
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(
        DataBindingUtil.inflate(LayoutInflater.from(parent.context), LayoutIds.item_intruders_photo, parent, false)
    )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.setImageModel(items[position])
        // Set both ways on every bind, because a recycled holder keeps the visibility from the
        // cell it showed before.
        holder.binding.imageView.visibility = if (position in selectedPositions) View.VISIBLE else View.GONE
        holder.binding.executePendingBindings()
    }

    inner class ViewHolder(val binding: SelectedImageBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.root.setOnClickListener { listener?.onItemClick(it, adapterPosition) }
            binding.root.setOnLongClickListener { listener?.onItemLongClick(it, adapterPosition) ?: false }
        }
    }
}
