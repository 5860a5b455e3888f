/*
 * Shows a mixed list of command rows and native ad rows in a RecyclerView. ListAdapter diffs
 * submitted lists with CommandDiffs.diffCallback. getItemViewType asks each item for its viewType,
 * onCreateViewHolder maps type 1 to a command holder and type 2 to an ad holder, and
 * onBindViewHolder passes the item to that holder's bind. Command rows load their image from the
 * app's assets through Glide and call itemClick when tapped.
 */
package com.base.project.presentation.commands

import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.RequestManager
import com.domain.models.Command
import com.base.project.databinding.ItemCommandBinding
import com.base.project.databinding.ItemNativeAdBinding
import com.solrelix.betacode_framework.ads.NativeAdHelper as NativeAdBinder
import com.base.project.common.onClick

class CommandAdapter(
    context: Context,
    private val glide: RequestManager,
    private val itemClick: (Command) -> Unit,
) : ListAdapter<CommandListItem, CommandAdapter.ItemViewHolder>(CommandDiffs.diffCallback) {

    /**
     * A shared base lets onCreateViewHolder return either holder and lets onBindViewHolder call
     * bind without checking the type.
     */
    abstract class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        abstract fun bind(item: CommandListItem, position: Int)
    }

    inner class CommandVH(
        private val binding: ItemCommandBinding,
    ) : ItemViewHolder(binding.root) {

        override fun bind(item: CommandListItem, position: Int) {
            // An item of the wrong kind is ignored, so the row keeps whatever it showed before.
            if (item !is CommandListItem.Item) return
            val command = item.item
            binding.root.onClick {
                itemClick(command)
            }
            binding.title.text = command.displayName
            glide.load(Uri.parse("file:///android_asset/" + command.image))
                .into(binding.image)
        }
    }

    inner class AdViewHolder(
        private val binding: ItemNativeAdBinding,
    ) : ItemViewHolder(binding.root) {

        override fun bind(item: CommandListItem, position: Int) {
            if (item !is CommandListItem.Ad) return
            val nativeAd = item.value
            NativeAdBinder.bind(nativeAd, binding.root)
        }
    }

    private val inflater = LayoutInflater.from(context)

    override fun getItemViewType(position: Int): Int =
        getItem(position).viewType()

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): ItemViewHolder = when (viewType) {
        // These numbers must match what viewType() returns, because any other value throws
        // IllegalStateException.
        1 -> ItemCommandBinding.inflate(
            inflater,
            parent,
            false,
        ).let(::CommandVH)

        2 -> ItemNativeAdBinding.inflate(
            inflater,
            parent,
            false,
        ).let(::AdViewHolder)

        else -> error("Unknown view type: $viewType")
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        holder.bind(
            item = getItem(position),
            position = position,
        )
    }
}
