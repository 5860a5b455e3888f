/*
 * Shows recent translations in a RecyclerView, diffing list updates through ListAdapter, and sends
 * each tap to either the click callback or the selection callback. The choice depends on a
 * selection-mode flag held by the adapter and read by every view holder. Toggling the flag rebinds
 * all rows so the selection icon appears or disappears. A partial bind with a true payload only
 * swaps the selected or unselected icon, leaving the text and click listeners as they were bound.
 */
package com.base.project.presentation.translate

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.domain.models.TranslateRecent
import com.base.project.R.drawable as ResourceIds
import com.base.project.databinding.TranslateRecentItemBinding
import com.base.project.common.onClick as setOnSafeClick

class TranslateResultRecentAdapter(
    context: Context, private val itemClick: (TranslateRecent) -> Unit,
    private val itemSelection: (TranslateRecent) -> Unit,
) :
    ListAdapter<TranslateRecent, TranslateResultRecentAdapter.TranslateRecentVH>(TranslateRecentDiff.DIFF_CALLBACK) {

    private val inflater = LayoutInflater.from(context)
    /**
     * Read when a row binds, to show or hide its icon, and again on each tap, to route the click.
     */
    private var selectionMode: Boolean = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TranslateRecentVH {
        val binding = TranslateRecentItemBinding.inflate(inflater, parent, false)
        return TranslateRecentVH(binding)
    }

    override fun onBindViewHolder(holder: TranslateRecentVH, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onBindViewHolder(
        holder: TranslateRecentVH, position: Int, payloads: MutableList<Any>,
    ) {
        if (payloads.isEmpty()) {
            // Empty payloads mean a full rebind, which ListAdapter forwards to the two-argument
            // onBindViewHolder.
            super.onBindViewHolder(holder, position, payloads)
        } else if (payloads[0] == true) {
            // A TRUE payload only refreshes the selection icon
            val item = getItem(position)
            holder.updateSelectionIcon(item)
        }
    }

    /**
     * Every row's icon visibility depends on the flag, so all rows are rebound; the new mode is
     * returned.
     */
    fun toggleSelectionMode():Boolean {
        selectionMode = !selectionMode
        notifyDataSetChanged()
        return selectionMode
    }

    inner class TranslateRecentVH(private val binding: TranslateRecentItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(translateRecent: TranslateRecent) {
            // The lambda reads selectionMode when the tap happens, not when the row was bound.
            val actionItemClick = {
                if (selectionMode) {
                    itemSelection(translateRecent)
                } else {
                    itemClick(translateRecent)
                }
            }
            // The root and the card share the same action, so a tap on either does the same thing.
            binding.root.setOnSafeClick {
                actionItemClick()
            }

            binding.cardMainView.setOnSafeClick {
                actionItemClick()
            }
            binding.tvText.text = translateRecent.text
            binding.ivSelect.isVisible = selectionMode
            updateSelectionIcon(translateRecent)
        }

        fun updateSelectionIcon(translateRecent: TranslateRecent) {
            binding.ivSelect.setImageResource(
                if (translateRecent.isSelected) ResourceIds.selectedIcon else ResourceIds.unselectedIcon
            )
        }
    }
}
