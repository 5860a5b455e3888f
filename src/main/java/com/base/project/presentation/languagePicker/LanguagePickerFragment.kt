/*
 * Shows a searchable country list in a bottom sheet that opens fully expanded at full screen
 * height. onCreate sets the theme that onCreateDialog then passes to the BottomSheetDialog.
 * setupViews wires the close button, list and search field, then feeds each language list from the
 * view model into the adapter. Search text goes to the view model, and tapping a country hides the
 * keyboard and submits that country.
 */
package com.base.project.presentation.languagePicker

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SearchView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.BaseBindingBottomSheetFragment
import com.base.project.databinding.FragmentLanguagePickerBinding
import com.base.project.R
import com.base.project.common.hideKeyboard
import com.base.project.common.onClick

class LanguagePickerFragment : BaseBindingBottomSheetFragment<FragmentLanguagePickerBinding>() {

    private val viewModel : LanguagePickerViewModel by viewModel()

    override fun setupViews(savedInstanceState: Bundle?) {
        initViews()
        // Each emitted list replaces the adapter contents through submitList.
        viewModel.languages.observe(this) {
            countryAdapter.submitList(it)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set here, before onCreateDialog runs, because that method reads theme
        // when building the dialog.
        setStyle(STYLE_NORMAL, R.style.Theme_LanguagePickerDialog)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(requireContext(), theme)
        // The sheet view can be looked up once the dialog is shown, so sizing and expanding happen
        // here; if it is not found, the sheet keeps its default size and state.
        dialog.setOnShowListener {

            val bottomSheetDialog = it as BottomSheetDialog
            val parentLayout =
                bottomSheetDialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
            parentLayout?.let { it ->
                val behaviour = BottomSheetBehavior.from(it)
                matchParentHeight(it)
                behaviour.state = BottomSheetBehavior.STATE_EXPANDED
                // With skipCollapsed set, dragging the sheet down hides it instead of stopping at
                // the collapsed height.
                behaviour.skipCollapsed = true
            }
        }
        return dialog
    }


    /**
     * Lazy, so the context is first read when initViews assigns the adapter, while the fragment is
     * attached.
     */
    private val countryAdapter: CountryAdapter by lazy {
        CountryAdapter(requireAttachedContext()) {
            view?.hideKeyboard()
            viewModel.submitCountry(it)
        }
    }


    private fun initViews() {
        val decorView = this.activity?.window?.decorView

        val backgroundView =
            decorView?.findViewById<ViewGroup>(android.R.id.content)

        val backgroundDrawable = decorView?.background

        binding.btnClose.onClick {
            dismiss()
        }

        binding.rvCountries.apply {
            setHasFixedSize(true)
            adapter = countryAdapter
        }

        binding.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                // Submitting adds nothing, since the list is already filtered on every text
                // change; returning true marks the event as handled.
                return true
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                viewModel.submitSearchQuery(newText)
                return true
            }
        })
    }

    private fun matchParentHeight(view: View) {
        val layoutParams = view.layoutParams
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        // Assigning the params back makes the view lay out again with the new height.
        view.layoutParams = layoutParams
    }

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup?): FragmentLanguagePickerBinding {
        return FragmentLanguagePickerBinding.inflate(inflater)
    }
}
