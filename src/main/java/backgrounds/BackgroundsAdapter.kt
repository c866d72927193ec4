/*
 * Shows background cards in a RecyclerView, binding each CardModel into a CardBinding row and
 * reporting row taps to one listener. setItems replaces the whole list and redraws every row.
 */
package backgrounds

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.lock.di.LayoutIds
import app.ui.binding.CardBinding
import cards.CardModel

class BackgroundsAdapter : RecyclerView.Adapter<BackgroundsAdapter.ViewHolder>() {
    private val items = ArrayList<CardModel>()
    /**
     * Null until a listener is set; taps before then do nothing.
     */
    private var onItemClick: ((CardModel) -> Unit)? = null

    fun setOnItemClickListener(listener: (CardModel) -> Unit) {
        onItemClick = listener
    }

    fun setItems(cards: List<CardModel>) {
        items.clear()
        items.addAll(cards)
        // The whole list is copied and every row redrawn, so even a change to one card costs a
        // full rebind.
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(
        DataBindingUtil.inflate(LayoutInflater.from(parent.context), LayoutIds.item_background_gradient, parent, false)
    )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.setModel(items[position])
        // Runs the binding now rather than on the next frame, so a recycled row does not briefly
        // show the previous card.
        holder.binding.executePendingBindings()
    }

    inner class ViewHolder(val binding: CardBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            // adapterPosition is NO_POSITION while a row is being removed or rebound, and taps at
            // that point are dropped; the lookup happens at tap time, so it reads the current
            // list.
            binding.root.setOnClickListener { adapterPosition.takeIf { it != RecyclerView.NO_POSITION }?.let { onItemClick?.invoke(items[it]) } }
        }
    }
}
