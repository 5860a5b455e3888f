/*
 * Shows the ECHO_SHOW setups as cards in the horizontal carousel row, using a single holder type.
 * Each card's background color and icon drawable are chosen by its position, while its title and
 * click target come from the Setup itself.
 */
package com.base.project.presentation.setup.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.domain.models.Setup
import unnamed.ItemBinding
import com.base.project.R.drawable as ResourceIds
import com.base.project.common.onClick

class SetupEchoAdapter(
    context: Context,
    private val itemClick: (Setup) -> Unit,
) : ListAdapter<Setup, RecyclerView.ViewHolder>(SetupDiff.DIFF_CALLBACK) {

    private val inflater = LayoutInflater.from(context)
    /**
     * Colors and icons are read with the same index, so the card at position 0 gets the first
     * entry of both lists, position 1 the second, and so on.
     */
    private val colors = listOf(
        Color.parseColor("#00C046"),
        Color.parseColor("#8037FA"),
        Color.parseColor("#FC8100"),
        Color.parseColor("#01C7FB")
    )

    private val icons = listOf(
        ResourceIds.echoIconFirst,
        ResourceIds.echoIconSecond,
        ResourceIds.echoIconThird,
        ResourceIds.echoIconFourth
    )

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val setup = getItem(position)

        // onCreateViewHolder only creates SetupGridVH, so the else branch throws for any other
        // holder.
        when (holder) {
            is SetupGridVH -> holder.bind(setup)
            else -> throw IllegalStateException("Invalid View Holder for item type")
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemBinding.inflate(inflater, parent, false)
        return SetupGridVH(binding)
    }

    inner class SetupGridVH(private val binding: ItemBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(setup: Setup) {
            // A click reports the bound setup to the callback supplied by SetupAdapter.
            binding.root onClick { itemClick(setup) }
            binding.image.setBackgroundColor(colors[bindingAdapterPosition])
            binding.title.text = setup.title
            binding.icon.setImageResource(icons[bindingAdapterPosition])
        }
    }
}
