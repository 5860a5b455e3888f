/*
 * Renders a settings list that mixes header rows and setting rows in one RecyclerView. Each
 * SettingsListItem reports its own viewType. onCreateViewHolder picks the layout and holder from
 * that number, and onBindViewHolder passes the item to that holder's bind, which rejects items of
 * the wrong subtype. Taps on setting rows are forwarded to the settingModelClick callback with the
 * wrapped SettingModel.
 */
package com.base.project.presentation.setting

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.base.project.databinding.ItemHeaderBinding
import com.base.project.databinding.ItemSettingBinding
import com.domain.models.SettingModel
import com.base.project.common.onClick as setOnNonDoubleClickListener

class SettingAdapter(
    private val context: Context,
    private val settingModelClick: (SettingModel) -> Unit,
) : ListAdapter<SettingsListItem, SettingAdapter.BaseSettingViewHolder>(SettingDiffs.diffCallback) {

    /**
     * Created once from the constructor context and reused for every inflation in
     * onCreateViewHolder.
     */
    private val layoutInflater = LayoutInflater.from(context)

    /**
     * Common base so the adapter can hold both row kinds behind one bind signature; each subclass
     * checks the item subtype itself.
     */
    abstract class BaseSettingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        abstract fun bind(item: SettingsListItem, position: Int)
    }

    inner class SettingItemViewHolder(private val binding: ItemHeaderBinding) : BaseSettingViewHolder(binding.root) {
        override fun bind(item: SettingsListItem, position: Int) {
            // Getting here with another subtype means the item's viewType and its class disagree,
            // so binding fails loudly instead of drawing a blank row.
            if (item !is SettingsListItem.HeaderItem) {
                throw IllegalStateException(
                    "${javaClass.simpleName}::bind only accept ${SettingsListItem.HeaderItem::class.java.simpleName}, but item=$item"
                )
            }
            // item.title is a string resource id resolved through the adapter's context.
            binding.tvTitle.text = context.getString(item.title)
        }
    }

    /**
     * The number comes from the item itself, so it must be 1 or 2 for onCreateViewHolder to accept
     * it. For example, a HeaderItem must report 1 to reach the holder whose bind accepts it.
     */
    override fun getItemViewType(position: Int): Int = getItem(position).viewType

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseSettingViewHolder {
        // View type 2 is a setting row, 1 is a header row
        return when (viewType) {
            2 ->
                SettingVH(ItemSettingBinding.inflate(layoutInflater, parent, false))
            1 -> SettingItemViewHolder(
                binding = ItemHeaderBinding.inflate(layoutInflater, parent, false),
            )
            else -> throw IllegalStateException("Unknown view type: $viewType")
        }
    }

    override fun onBindViewHolder(holder: BaseSettingViewHolder, position: Int) {
        // The item is read from the list last passed to submitList, and the holder decides how to
        // draw it.
        val item = getItem(position)
        holder.bind(item, position)
    }

    inner class SettingVH(private val binding: ItemSettingBinding) : BaseSettingViewHolder(binding.root) {
        override fun bind(item: SettingsListItem, position: Int) {
            if (item !is SettingsListItem.SettingItem) {
                throw IllegalStateException(
                    "${javaClass.simpleName}::bind only accept ${SettingsListItem.SettingItem::class.java.simpleName}, but item=$item"
                )
            }
            // The listener is replaced on every bind, so a recycled row reports the item it
            // currently shows and not the one it showed before.
            binding.root.setOnNonDoubleClickListener {
                settingModelClick.invoke(item.item)
            }
            // Both title and icon on the model are resource ids.
            binding.tvTitle.text = context.resources.getString(item.item.title)
            binding.ivIcon.setImageResource(item.item.icon)
        }
    }
}
