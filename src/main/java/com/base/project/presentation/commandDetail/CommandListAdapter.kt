/*
 * Shows a RecyclerView list that mixes command rows and native ad rows, fed through ListAdapter,
 * which uses diffCallback to work out what changed between submitted lists. getItemViewType takes
 * each item's viewType(), onCreateViewHolder turns that code into a matching holder, and both
 * onBindViewHolder overloads pass their work to bindItem or bindPayloads. Command rows send taps
 * to the itemClick and favoriteButtonClick lambdas given to the constructor, and a true payload
 * repaints only the favorite icon instead of rebinding the whole row.
 */
package com.base.project.presentation.commandDetail

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.domain.models.CommandItem
import com.base.project.R.color as AppColors
import com.base.project.databinding.CommandItemBinding
import com.base.project.presentation.commandDetail.CommandListItem as DetailItem
import com.base.project.databinding.ItemNativeAdBinding as NativeAdBinding
import com.solrelix.betacode_framework.ads.NativeAdHelper
import com.base.project.common.onClick as click
import com.base.project.presentation.commandDetail.CommandDetailDiffs.diffCallback

class CommandListAdapter(
    private val context: Context,
    private val itemClick: (CommandItem) -> Unit,
    private val favoriteButtonClick: (CommandItem) -> Unit,
) : ListAdapter<DetailItem, CommandListAdapter.BaseViewHolder>(diffCallback) {

    /**
     * Built once from the constructor context and reused for every row inflation; the same context
     * also resolves the favorite tint colors.
     */
    private val inflater = LayoutInflater.from(context)

    /**
     * The code returned here must be 1 or 2, the only values onCreateViewHolder accepts.
     */
    override fun getItemViewType(position: Int) = getItem(position).viewType()

    fun bindItem(holder: BaseViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item, position)
    }

    fun bindPayloads(
        holder: BaseViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // With no payloads, the superclass overload falls back to the two-argument
        // onBindViewHolder, so the row gets a full bind through bindItem.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
        } else if (payloads[0] == true) {
            // A TRUE payload only refreshes the favorite icon
            val item = getItem(position)
            // Both checks are needed before the icon update: if either the holder or the item at
            // this position is an ad, nothing is changed.
            if (holder is CommandItemVH && item is DetailItem.Item) {
                holder.updateFavoriteIcon(item.item)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // Maps the view type code to a holder: 1 inflates a command row, 2 inflates a native ad
        // row, and any other value throws IllegalStateException through error().
        return when (viewType) {
            1 -> {
                val binding = CommandItemBinding.inflate(inflater, parent, false)
                return CommandItemVH(binding)
            }

            2 -> {
                val binding = NativeAdBinding.inflate(inflater, parent, false)
                return NativeAdViewHolder(binding)
            }

            else -> error("Unknown view type: $viewType")
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        bindItem(holder, position)
    }

    /**
     * RecyclerView calls this overload for every bind, so routing it through bindPayloads lets a
     * partial update skip the full rebind.
     */
    override fun onBindViewHolder(
        holder: BaseViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        bindPayloads(holder, position, payloads)
    }

    /**
     * Shared parent so one adapter can hold both row kinds; each subclass ignores items of the
     * other kind.
     */
    abstract class BaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        abstract fun bind(item: DetailItem, position: Int)
    }

    inner class CommandItemVH(private val binding: CommandItemBinding) : BaseViewHolder(binding.root) {
        override fun bind(item: DetailItem, position: Int) {
            if (item is DetailItem.Item) {
                val commandItem = item.item

                // Listeners are set again on every bind so that a recycled row reports the item it
                // shows now, not the one it was first bound to.
                binding.root.click {
                    itemClick.invoke(commandItem)
                }
                binding.btnFavorite.click {
                    favoriteButtonClick.invoke(commandItem)
                }

                // The command text is placed after a fixed spoken prefix and the whole phrase is
                // wrapped in literal double quotes.
                binding.commandText.text = "\"Alexa, ${commandItem.command}\""

                updateFavoriteIcon(commandItem)
            }
        }

        fun updateFavoriteIcon(commandItem: CommandItem) {
            // The favorite state changes only the color filter on the button, switching between
            // the selected and unselected colors; the drawable itself stays the same.
            binding.btnFavorite.setColorFilter(
                ContextCompat.getColor(
                    context,
                    if (commandItem.isFavorite) AppColors.favoriteSelected else AppColors.favoriteUnselected
                )
            )
        }
    }

    inner class NativeAdViewHolder(private val binding: NativeAdBinding) : BaseViewHolder(binding.root) {
        override fun bind(item: DetailItem, position: Int) {
            if (item is DetailItem.NativeAd) {
                val ad = item.ad
                // Only the ad and the layout root are passed to NativeAdHelper, so the helper has
                // to fill the ad's views.
                NativeAdHelper.bind(ad, binding.root)
            }
        }
    }
}
