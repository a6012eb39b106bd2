/*
 * Everything here is driven by the shared DynamicFormsViewModel's LiveData. The category and
 * sub-category lists rebuild their radio groups through fill, each pick is written back to the
 * view model, and each fields emission rebuilds the field column. The review runs as a child
 * fragment on a back stack. A back-stack listener hides or restores the form as the review is
 * pushed or popped. Image attachments go out through an activity result and are added both to the
 * field's adapter and to the view model's attachment list.
 */
package com.dranero.android.crs.dynamic_forms.ui.fragments

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.dranero.android.crs.R
import com.dranero.android.crs.attachment.adapter.AttachmentAdapter
import com.dranero.android.crs.dynamic_forms.model.Options
import com.dranero.android.crs.dynamic_forms.model.AttachmentFile
import com.dranero.android.crs.dynamic_forms.ui.views.components.CustomAttachmentField
import com.dranero.android.crs.dynamic_forms.ui.views.components.CustomField
import com.dranero.android.crs.dynamic_forms.ui.views.components.listeners.AttachmentCallback
import com.dranero.android.crs.dynamic_forms.ui.views.components.listeners.CustomFieldChangeListener
import com.dranero.android.crs.dynamic_forms.utils.Resource
import com.dranero.android.crs.dynamicforms.viewmodel.DynamicFormsViewModel
import com.dranero.android.crs.fieldviews.createFieldView
import com.dranero.android.crs.util.validateForm

/**
 * The create-request tab with forms from the ticket-form service: the categories it lists, then
 * the chosen category's sub-categories; choosing a sub-category loads its fields, built by their
 * type. Once the required ones are answered, continue opens the review, which sends the ticket.
 * A field with address parts is not shown: the review asks to confirm the address.
 */
class DynamicFormsNewTicketFragment : Fragment(), CustomFieldChangeListener, AttachmentCallback {

    /**
     * The field that asked for an image, remembered until onActivityResult; it is replaced on each
     * new pick.
     */
    private var attachmentField: CustomAttachmentField? = null

    /**
     * Kept so onDestroyView can unregister it. The child fragment manager outlives the view, so
     * without removal each new view would add one more listener.
     */
    private var backStackListener: FragmentManager.OnBackStackChangedListener? = null

    private val sharedViewModel: DynamicFormsViewModel by lazy(DynamicFormsNewTicketSharedViewModel(this, null, null))

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_category_choice, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val categories = view.findViewById<RadioGroup>(R.id.category_choice_options)
        val subCategories = view.findViewById<RadioGroup>(R.id.sub_category_choice_options)
        // Only SUCCESS emissions rebuild the list. Null data gives an empty group, and each
        // category becomes an Options whose label also serves as its value.
        sharedViewModel.categories.observe(viewLifecycleOwner) { resource ->
            if (resource.status != Resource.Status.SUCCESS) return@observe
            // The callback stores the picked option, and stores its id only when it is non-null.
            fill(categories, resource.data.orEmpty().map { Options(it.id, it.label, false, it.label, null, it.segment) }) {
                sharedViewModel.setCategory(it)
                it.id?.let { id -> sharedViewModel.setCategoryId(id) }
            }
        }
        // The sub-category title stays hidden until the first successful list arrives.
        sharedViewModel.subCategories.observe(viewLifecycleOwner) { resource ->
            if (resource.status != Resource.Status.SUCCESS) return@observe
            view.findViewById<View>(R.id.sub_category_choice_title).visibility = View.VISIBLE
            fill(subCategories, resource.data.orEmpty().map { Options(it.id, it.label, false, it.label, null, it.segment) }) {
                sharedViewModel.setSubCategory(it)
                it.id?.let { id -> sharedViewModel.setSubCategoryId(id) }
            }
        }
        val fieldsLayout = view.findViewById<LinearLayout>(R.id.category_choice_fields)
        val continueButton = view.findViewById<Button>(R.id.btContinue)
        // The column is emptied on each emission, so choosing another sub-category replaces the
        // previous fields rather than appending to them.
        sharedViewModel.fields.observe(viewLifecycleOwner) { fields ->
            fieldsLayout.removeAllViews()
            fields.forEach { field ->
                if (!field.referencia.isNullOrEmpty()) {
                    sharedViewModel.setAddressAndField(sharedViewModel.getMaintenanceAddress(), field)
                } else {
                    // createFieldView can return null for a field it does not build, and such a
                    // field is simply left out.
                    createFieldView(requireContext(), this, field)?.let { fieldsLayout.addView(it) }
                }
            }
            // Only the CustomField children are registered. The next line reads that list back
            // from the view model to set the initial submit state.
            sharedViewModel.setCustomFields(fieldsLayout.children().filterIsInstance<CustomField>())
            continueButton.visibility = View.VISIBLE
            sharedViewModel.updateSubmitState(sharedViewModel.customFields.value.orEmpty())
        }
        // The continue button's enabled state follows submitEnabled, which updateSubmitState and
        // validateForm update.
        sharedViewModel.submitEnabled.observe(viewLifecycleOwner) { continueButton.isEnabled = it }
        continueButton.setOnClickListener {
            // The form is hidden first, so only the review shows in the step container; the
            // back-stack entry lets the review's edit link pop back to it.
            showForm(false)
            childFragmentManager.beginTransaction()
                .replace(R.id.category_choice_step_container, DynamicReviewScreenFragment.newInstance())
                .addToBackStack(null)
                .commit()
        }
        // Back from the review (its edit link) shows the answers again.
        val listener = FragmentManager.OnBackStackChangedListener {
            // A count of zero means the review was popped, so the hidden form views are shown
            // again with their answers intact.
            if (childFragmentManager.backStackEntryCount == 0) showForm(true)
        }
        backStackListener = listener
        childFragmentManager.addOnBackStackChangedListener(listener)
    }

    override fun onDestroyView() {
        // Unregistering before super keeps the listener from touching views of a destroyed view.
        backStackListener?.let { childFragmentManager.removeOnBackStackChangedListener(it) }
        backStackListener = null
        super.onDestroyView()
    }

    /**
     * Toggles the six form views together. If the view is already gone it does nothing.
     */
    private fun showForm(shown: Boolean) {
        val visibility = if (shown) View.VISIBLE else View.GONE
        val root = view ?: return
        listOf(R.id.category_choice_title, R.id.category_choice_options, R.id.sub_category_choice_title,
            R.id.sub_category_choice_options, R.id.category_choice_fields, R.id.btContinue).forEach {
            root.findViewById<View>(it).visibility = visibility
        }
    }

    /**
     * Takes a snapshot of the current children as a list, so filterIsInstance can run over it.
     */
    private fun ViewGroup.children() = (0 until childCount).map { getChildAt(it) }

    /**
     * Any field change revalidates the whole column, not just the changed field.
     */
    override fun onCustomFieldChanged(field: CustomField) {
        validateForm(view?.findViewById(R.id.category_choice_fields), sharedViewModel)
    }

    /** Picks an image for the attachment field; the result is added to the field and the ticket. */
    override fun addAttachment(field: CustomAttachmentField) {
        attachmentField = field
        // The PICK_IMAGE request code is what lets onActivityResult recognise this result.
        startActivityForResult(Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), PICK_IMAGE)
    }

    override fun removeAttachment(file: AttachmentFile) {
        sharedViewModel.removeAttachment(file)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A result arriving with no pending field is ignored.
        val field = attachmentField ?: return
        // Results for other requests, and a cancelled pick, stop here, after super has already
        // seen them.
        if (requestCode != PICK_IMAGE || resultCode != Activity.RESULT_OK) return
        field.handleImageResult(resultCode, data)
        (field.findViewById<RecyclerView>(R.id.caf_recyclerView).adapter as AttachmentAdapter).attachments.lastOrNull()?.let {
            // The list is changed in place and then assigned back, so observers are notified; a
            // null list starts a new one.
            sharedViewModel.attachments.value = (sharedViewModel.attachments.value ?: mutableListOf()).apply { add(it) }
        }
        // Revalidates after the attachment is added, since that can change whether the form can be
        // submitted.
        validateForm(view?.findViewById(R.id.category_choice_fields), sharedViewModel)
    }

    /**
     * Removing the old listener first keeps removeAllViews from firing onPick against the previous
     * options. Each button gets a fresh view id and its list index as its tag.
     */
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
        /**
         * Request code that matches the image pick in addAttachment to its result in
         * onActivityResult.
         */
        private const val PICK_IMAGE = 41
        fun newInstance() = DynamicFormsNewTicketFragment()
    }
}
