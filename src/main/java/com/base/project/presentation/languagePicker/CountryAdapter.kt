/*
 * Shows a list of header and country rows, choosing each holder by the item's viewType. Row
 * changes are diffed through LanguagePickerDiffs. Country rows pass clicks to itemClick and show
 * the country's name, language, flag and selected state. A change whose first payload is true
 * refreshes only the selected state, so the rest of the row is not bound again.
 */
package com.base.project.presentation.languagePicker

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.base.project.R
import com.base.project.common.ContextUtils
import com.base.project.common.hide
import com.base.project.common.onClick as setOnClick
import com.base.project.common.show
import com.base.project.databinding.ItemCountryBinding
import com.base.project.databinding.ItemHeaderBinding
import com.domain.models.Country
import java.util.Locale

class CountryAdapter(
    private val context: Context,
    private val itemClick: (Country) -> Unit
) : ListAdapter<ListItem, CountryAdapter.ItemVH>(LanguagePickerDiffs.diffCallback) {

    private val inflater = LayoutInflater.from(context)

    /**
     * The item's viewType picks the holder below: 1 makes a header and 2 a country row. Any other
     * value throws.
     */
    override fun getItemViewType(position: Int): Int = getItem(position).viewType

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemVH =
        when (viewType) {
            1 -> {
                val binding = ItemHeaderBinding.inflate(inflater, parent, false)
                HeaderVH(binding)
            }
            2 -> {
                val binding = ItemCountryBinding.inflate(inflater, parent, false)
                CountryVH(binding)
            }

            else -> error("Unknown view type: $viewType")
        }

    override fun onBindViewHolder(holder: ItemVH, position: Int) {
        val item = getItem(position)
        holder.bind(item, position)
    }

    /**
     * With no payloads, the base call falls back to the full two-argument bind. Payloads whose
     * first entry is not true change nothing.
     */
    override fun onBindViewHolder(holder: ItemVH, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)

        } else if (payloads[0] == true) {
            val item = getItem(position)
            // This guard keeps a header or a mismatched holder from being treated as a country
            // row.
            if (holder is CountryVH && item is ListItem.Item) {
                holder.updateCheck(item.item)
            }
        }
    }

    inner class HeaderVH(private val binding: ItemHeaderBinding) : CountryAdapter.ItemVH(binding.root) {
        override fun bind(item: ListItem, position: Int) = with(binding) {
            // A non-header item reaching this holder throws IllegalStateException.
            check(item is ListItem.Header) { "${this@HeaderVH.javaClass.simpleName}::bind only accept ${ListItem.Header::class.java.simpleName}, but item=$item" }
            val headerItem = item
            tvTitle.text = context.getString(headerItem.title)
        }
    }

    inner class CountryVH(private val binding: ItemCountryBinding) : ItemVH(binding.root) {
        override fun bind(item: ListItem, position: Int) = with(binding) {
            check(item is ListItem.Item) { "${this@CountryVH.javaClass.simpleName}::bind only accept ${ListItem.Item::class.java.simpleName}, but item=$item" }
            val countryItem = item
            // The listener is set again on every bind, so a recycled view reports the country it
            // now shows.
            root.setOnClick { itemClick(countryItem.item) }

            tvCountryName.text = countryItem.item.countryName
            tvCountryLang.text = countryItem.item.countryLang
            // The flag drawable is found by name, so "United Kingdom" looks up united_kingdom. If
            // no such drawable exists, getIdentifier returns 0.
            val id = context.resources.getIdentifier(
                countryItem.item.countryName.lowercase(Locale.ROOT).replace(" ", "_"),
                "drawable",
                context.packageName
            )
            ivFlag.setImageResource(id)

            updateCheck(countryItem.item)
        }

        /**
         * Used by both bind and the payload path, so both set the check and background the same
         * way. Unselected rows lose their background.
         */
        fun updateCheck(country: Country) {
            if (country.isSelected) {
                binding.ivCheck.show()
                binding.root.background =
                    ContextUtils.getDrawable(context, R.drawable.bg_item_country)
            } else {
                binding.ivCheck.hide()
                binding.root.background = null
            }
        }
    }

    /**
     * This shared base lets the adapter bind either row kind through one bind call.
     */
    abstract class ItemVH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        abstract fun bind(item: ListItem, position: Int)
    }
}
