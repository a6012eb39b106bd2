package com.dranero.android.crs.dynamic_forms.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.fragment.app.Fragment
import com.dranero.android.crs.R
import com.dranero.android.crs.dynamic_forms.model.Options
import com.dranero.android.crs.dynamic_forms.utils.Resource
import com.dranero.android.crs.dynamicforms.viewmodel.DynamicFormsViewModel

/**
 * The create-request tab with forms from the ticket-form service: the categories it lists, then
 * the chosen category's sub-categories; choosing a sub-category loads its fields.
 */
class DynamicFormsNewTicketFragment : Fragment() {

    private val sharedViewModel: DynamicFormsViewModel by lazy(DynamicFormsNewTicketSharedViewModel(this, null, null))

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_category_choice, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val categories = view.findViewById<RadioGroup>(R.id.category_choice_options)
        val subCategories = view.findViewById<RadioGroup>(R.id.sub_category_choice_options)
        sharedViewModel.categories.observe(viewLifecycleOwner) { resource ->
            if (resource.status != Resource.Status.SUCCESS) return@observe
            fill(categories, resource.data.orEmpty().map { Options(it.id, it.label, false, it.label, null, it.segment) }) {
                sharedViewModel.setCategory(it)
                it.id?.let { id -> sharedViewModel.setCategoryId(id) }
            }
        }
        sharedViewModel.subCategories.observe(viewLifecycleOwner) { resource ->
            if (resource.status != Resource.Status.SUCCESS) return@observe
            view.findViewById<View>(R.id.sub_category_choice_title).visibility = View.VISIBLE
            fill(subCategories, resource.data.orEmpty().map { Options(it.id, it.label, false, it.label, null, it.segment) }) {
                sharedViewModel.setSubCategory(it)
                it.id?.let { id -> sharedViewModel.setSubCategoryId(id) }
            }
        }
    }

    private fun fill(group: RadioGroup, options: List<Options>, onPick: (Options) -> Unit) {
        group.setOnCheckedChangeListener(null)
        group.removeAllViews()
        options.forEachIndexed { index, option ->
            group.addView(RadioButton(requireContext()).apply {
                id = View.generateViewId()
                tag = index
                text = option.label
            })
        }
        group.setOnCheckedChangeListener { g, checkedId ->
            val index = g.findViewById<View>(checkedId)?.tag as? Int ?: return@setOnCheckedChangeListener
            onPick(options[index])
        }
    }

    companion object {
        fun newInstance() = DynamicFormsNewTicketFragment()
    }
}
