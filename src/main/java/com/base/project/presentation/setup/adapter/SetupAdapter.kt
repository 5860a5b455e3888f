/*
 * Renders the setup screen rows in a RecyclerView, with one holder class per row kind. Each row's
 * viewType picks the holder in onCreateViewHolder. Binding goes through bindHolder to that
 * holder's bind, which throws if it receives a row of the wrong kind. The carousel holder nests a
 * SetupEchoAdapter that uses the shared view pool. Clicks from the nested list and from plain rows
 * both reach the same itemClick callback.
 */
package com.base.project.presentation.setup.adapter

import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.base.project.presentation.setup.SetupListItem
import com.base.project.presentation.setup.SetupListItem.EchoItems
import com.base.project.presentation.setup.SetupListItem.Header
import com.base.project.presentation.setup.SetupListItem.Item
import com.base.project.util.PeekingLinearLayoutManager
import com.bumptech.glide.RequestManager
import com.domain.models.Setup
import com.base.project.databinding.EchoItemsBinding
import com.base.project.databinding.HeaderBinding
import com.base.project.databinding.SetupItemBinding
import com.base.project.common.onClick

/**
 * ListAdapter diffs each submitted list with SetupItemDiff's callback, so only rows that changed
 * are rebound.
 */
class SetupAdapter(
    private val context: Context,
    private val glide: RequestManager,
    private val viewPool: RecyclerView.RecycledViewPool,
    private val itemClick: (Setup) -> Unit,
) : ListAdapter<SetupListItem, SetupAdapter.ItemVH>(SetupItemDiff.DIFF_CALLBACK) {

    private val inflater = LayoutInflater.from(context)

    override fun getItemViewType(position: Int) = getItem(position).viewType

    fun bindHolder(holder: ItemVH, position: Int) {
        holder.bind(getItem(position), position)
    }

    /**
     * The number comes from each row's viewType: 1 builds the carousel holder, 2 the header holder
     * and 3 a setup row holder, and any other value throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemVH {
        return when (viewType) {
            1 -> EchoItemsVH(EchoItemsBinding.inflate(inflater, parent, false))
            2 -> TextVH(HeaderBinding.inflate(inflater, parent, false))
            3 -> SetupVH(SetupItemBinding.inflate(inflater, parent, false))
            else -> throw IllegalStateException("Unknown view type: $viewType")
        }
    }

    override fun onBindViewHolder(holder: ItemVH, position: Int) {
        bindHolder(holder, position)
    }

    inner class EchoItemsVH(private val binding: EchoItemsBinding) : ItemVH(binding.root) {

        /**
         * Each carousel holder owns one nested adapter, and its clicks are forwarded to the outer
         * itemClick.
         */
        private val setupEchoAdapter = SetupEchoAdapter(context) { itemClick(it) }

        init {
            with(binding.recyclerView) {
                setHasFixedSize(true)
                layoutManager = PeekingLinearLayoutManager(context, RecyclerView.HORIZONTAL, false, 0.25f)
                adapter = setupEchoAdapter
                // Sharing the pool lets the nested lists reuse each other's recycled child views.
                setRecycledViewPool(viewPool)
            }
        }

        override fun bind(item: SetupListItem, position: Int) {
            if (item !is EchoItems) throw IllegalStateException("${this::class.java.simpleName}::bind only accept ${EchoItems::class.java.simpleName}, but item=$item")
            // submitList diffs against the previous nested list, so rebinding with the same setups
            // leaves the cards as they are.
            setupEchoAdapter.submitList(item.items)
        }
    }

    inner class TextVH(private val binding: HeaderBinding) : ItemVH(binding.root) {
        override fun bind(item: SetupListItem, position: Int) {
            if (item !is Header) throw IllegalStateException("${this::class.java.simpleName}::bind only accept ${Header::class.java.simpleName}, but item=$item")
            // The header title is a string resource id, resolved to text here.
            binding.text.text = context.getString(item.title)
        }
    }

    inner class SetupVH(private val binding: SetupItemBinding) : ItemVH(binding.root) {
        override fun bind(item: SetupListItem, position: Int) {
            if (item !is Item) throw IllegalStateException("${this::class.java.simpleName}::bind only accept ${Item::class.java.simpleName}, but item=$item")
            // If the row holds no setup, nothing is bound.
            item.item?.run {
                binding.root onClick { itemClick(this) }
                binding.title.text = title
                // The setup's icon is a path inside the app's assets, and Glide shows a
                // quarter-scale thumbnail before the full image.
                glide.load(Uri.parse("file:///android_asset/$icon"))
                    .thumbnail(0.25f)
                    .into(binding.icon)
            }
        }
    }

    /**
     * This common base lets the outer adapter bind any row through a single call.
     */
    abstract class ItemVH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        abstract fun bind(item: SetupListItem, position: Int)
    }
}
