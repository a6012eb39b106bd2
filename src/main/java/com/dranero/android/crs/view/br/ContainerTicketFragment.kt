/*
 * Adds one radio button per enabled category when the view is created and tags each one with its
 * list index. On a check, it maps that index back to the category and stores the category and its
 * matching CategoryType in the injected shared view model. resetFragments clears both the check
 * and the type, and the toolbar's back routes there.
 */
package com.dranero.android.crs.view.br

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.fragment.app.Fragment
import com.dranero.android.crs.CustomerSupportActivity
import com.dranero.android.crs.R
import com.dranero.android.crs.model.CategoryType
import com.dranero.android.crs.util.getEnabledCategories
import org.koin.android.ext.android.inject

/**
 * The create-request tab in Brazil: the fixed categories that the remote ticket structure enables,
 * by their localised labels. Picking one sets the category on the shared new-ticket model, from
 * which the category's steps and review take over.
 */
class ContainerTicketFragment : Fragment(), ToolbarNavigationHandle {

    private val sharedViewModel: NewTicketSharedViewModel by inject()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_category_choice, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as? CustomerSupportActivity)?.setFragmentHandleToolbar(this)
        val group = view.findViewById<RadioGroup>(R.id.category_choice_options)
        getEnabledCategories().forEachIndexed { index, category ->
            val labelId = resources.getIdentifier(category.label, "string", requireContext().packageName)
            group.addView(RadioButton(requireContext()).apply {
                id = View.generateViewId()
                // The tag is the index into getEnabledCategories, which the listener reads back,
                // so that list must keep its order between the two calls.
                tag = index
                text = if (labelId != 0) getString(labelId) else category.label
            })
        }
        group.setOnCheckedChangeListener { g, checkedId ->
            val index = g.findViewById<View>(checkedId)?.tag as? Int ?: return@setOnCheckedChangeListener
            val category = getEnabledCategories()[index]
            sharedViewModel.getCategories().value = category
            // A tag value that matches no enum name, even ignoring case, leaves the type as NONE.
            sharedViewModel.getCategory().value =
                CategoryType.values().firstOrNull { it.name.equals(category.tagValue, true) } ?: CategoryType.NONE
        }
    }

    /** Back to the category choice, with nothing picked. */
    fun resetFragments() {
        view?.findViewById<RadioGroup>(R.id.category_choice_options)?.clearCheck()
        sharedViewModel.getCategory().value = CategoryType.NONE
    }

    override fun onNavigationBackPressed() {
        resetFragments()
    }

    companion object {
        fun newInstance() = ContainerTicketFragment()
    }
}
