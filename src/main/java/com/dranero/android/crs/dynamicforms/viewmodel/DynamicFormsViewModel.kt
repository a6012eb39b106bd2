/*
 * Drives a dynamic form in steps, each through a switchMap over repository LiveData. Choosing a
 * category sets an id that loads its subcategories, choosing a subcategory loads its fields, and
 * search parameters load the child fields of one field. Fields are mapped, sorted by position and
 * have attachment fields moved to the end. Validation flags are recomputed from the CustomField
 * views passed in, and buildTicketRequest combines the stored ids, those views and the current
 * user into a FormData.
 */
package com.dranero.android.crs.dynamicforms.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import com.dranero.android.crs.Configuration
import com.dranero.android.crs.dynamic_forms.extensions.toAccountInfo
import com.dranero.android.crs.dynamic_forms.extensions.toCustomerInfo
import com.dranero.android.crs.dynamic_forms.extensions.toSubmitField
import com.dranero.android.crs.dynamic_forms.model.AttachmentFile
import com.dranero.android.crs.dynamic_forms.model.Field
import com.dranero.android.crs.dynamic_forms.model.FormData
import com.dranero.android.crs.dynamic_forms.model.Options
import com.dranero.android.crs.dynamic_forms.repository.DynamicFormsCategoryRepository
import com.dranero.android.crs.dynamic_forms.repository.DynamicFormsFieldRepository
import com.dranero.android.crs.dynamic_forms.repository.DynamicFormsSubCategoryRepository
import com.dranero.android.crs.dynamic_forms.ui.views.components.CustomField
import com.dranero.android.crs.dynamic_forms.ui.views.components.enum_.FilesType
import com.dranero.android.crs.dynamic_forms.ui.views.components.enum_.TextType
import com.dranero.android.crs.dynamic_forms.utils.Resource
import com.dranero.android.crs.dynamic_forms.vo.CategoryModel
import com.dranero.android.crs.dynamic_forms.vo.ChildrenField
import com.dranero.android.crs.dynamic_forms.vo.FieldModel
import com.dranero.android.crs.dynamic_forms.vo.SubCategoryModel
import com.dranero.android.crs.fieldviews.FormFieldMapper
import com.dranero.android.crs.model.Address2
import com.dranero.android.crs.util.getUser
import io.reactivex.disposables.CompositeDisposable

class DynamicFormsViewModel(
    private val categoryRepository: DynamicFormsCategoryRepository,
    private val subCategoryRepository: DynamicFormsSubCategoryRepository,
    private val fieldRepository: DynamicFormsFieldRepository
) : ViewModel() {

    private val disposables = CompositeDisposable()
    val allFieldsValid = MutableLiveData(false)
    val submitEnabled = MutableLiveData(false)

    private val _isCategoryMode = MutableLiveData(true)
    private val selectedSubCategory = MutableLiveData<Options>()
    private val _selectedCategory = MutableLiveData<Options>()
    /**
     * Requested once when the ViewModel is built; nothing here asks for the categories again.
     */
    val categories: LiveData<Resource<CategoryModel>> = categoryRepository.getCategories()
    private val searchParams = MediatorLiveData<ChildrenField>()

    val attachments = MutableLiveData<MutableList<AttachmentFile>>()
    val customFields = MutableLiveData<MutableList<CustomField>>()
    private val _categoryId = MutableLiveData<Long>()
    private val _subCategoryId = MutableLiveData<Long>()

    /**
     * Each new searchParams value switches to a fresh repository source, so results from the
     * previous child-field request are no longer delivered.
     */
    val fieldsResult: LiveData<Resource<Pair<Long, List<Field>>>> =
        Transformations.switchMap(searchParams) { params ->
            fieldRepository.getChildrenFields(
                params.fieldId,
                params.categoryId,
                params.value,
                params.optionId
            ).map {
                // Status and message pass through unchanged, while the data is paired with the
                // parent fieldId so the observer can tell which field the children belong to.
                Resource(
                    it.status,
                    Pair(
                        params.fieldId,
                        convertFields(it)
                    ),
                    it.message
                )
            }
        }

    val subCategories: LiveData<Resource<SubCategoryModel>> =
        Transformations.switchMap(_categoryId) { id ->
            subCategoryRepository.getSubCategories(id)
        }

    /**
     * Unlike fieldsResult, this keeps only the converted list and drops the Resource status and
     * message.
     */
    val fields: LiveData<List<Field>> = Transformations.switchMap(_subCategoryId) { id ->
        loadFields(id).map {
            convertFields(it)
        }
    }

    val selectedField = MutableLiveData<Field>()
    val selectedAddress = MutableLiveData<Address2?>()
    private val validFields = MutableLiveData<List<CustomField>>()

    val categoryMode: MutableLiveData<Boolean>
        get() = _isCategoryMode

    val categoryId: MutableLiveData<Long>
        get() = _categoryId

    val selectedCategoryLive: MutableLiveData<Options>
        get() = _selectedCategory

    val selectedSubCategoryLive: MutableLiveData<Options>
        get() = selectedSubCategory

    /**
     * Choosing a category turns category mode on, and setSubCategoryId turns it off, so the mode
     * follows the last id set.
     */
    fun setCategoryId(id: Long) {
        _categoryId.value = id
        _isCategoryMode.value = true
    }

    fun setCategory(category: Options) {
        _selectedCategory.value = category
    }

    fun setSubCategory(subcategory: Options) {
        selectedSubCategory.value = subcategory
    }

    fun setSubCategoryId(id: Long) {
        _subCategoryId.value = id
        _isCategoryMode.value = false
    }

    fun setAddressAndField(address: Address2?, field: Field) {
        selectedAddress.value = address
        selectedField.value = field
    }

    /**
     * The stored list holds the required fields that fail validation, so an empty list means the
     * form can be sent; an optional field never counts, valid or not.
     */
    fun updateValidFields(fields: List<CustomField>) {
        val list = fields.filterNot { it.isOptional() || it.isValid() }
        allFieldsValid.value = list.isEmpty()
        this.validFields.value = list.toMutableList()
    }

    /**
     * Uses the same test as updateValidFields but also sets submitEnabled; for one empty optional,
     * one valid required and one invalid required field, the invalid list has one entry and both
     * flags become false.
     */
    fun updateSubmitState(fields: List<CustomField>) {
        val invalidList = fields.filterNot { it.isOptional() || it.isValid() }
        allFieldsValid.value = invalidList.isEmpty()
        submitEnabled.value = invalidList.isEmpty()
    }

    fun setCustomFields(views: List<CustomField>) {
        // Clearing first empties the list instance that any earlier reader still holds, before a
        // new list replaces it.
        customFields.value?.clear()
        customFields.value = views.toMutableList()
    }

    fun getMaintenanceAddress(): Address2? {
        return Configuration.instance.address?.toMaintenanceAddress()
    }

    fun getSelectedSubCategory(): Options? {
        val subCategoryVal = selectedSubCategory.value
        return if (subCategoryVal != null) {
            subCategoryVal
        } else {
            null
        }
    }

    override fun onCleared() {
        super.onCleared()
        disposables.dispose()
    }

    private fun convertFields(resource: Resource<FieldModel>): List<Field> {
        // A null payload, as in a loading or error Resource, is converted from a default
        // FieldModel instead.
        val result = resource.data ?: FieldModel()
        val fields = result.map {
            FormFieldMapper.toField(it)
        }.sortedWith(FieldComparator()).toMutableList()

        // Attachment fields are moved to the end of the list
        val fieldsType = fields.filter { it.type == FilesType.ATTACHMENT.type }
        // Attachments are appended in their sorted order, so for positions 3, 1 (attachment) and 2
        // the result is 2, 3, 1.
        fieldsType.forEach {
            fields.remove(it)
            fields.add(it)
        }

        return fields.toList()
    }

    fun loadFields(id: Long): LiveData<Resource<FieldModel>> = fieldRepository.getFields(id)

    /**
     * Setting a new value starts the fieldsResult lookup for that field and option.
     */
    fun setSearchParams(fieldId: Long, categoryId: Long, value: String, optionId: Long) {
        searchParams.value = ChildrenField(fieldId, categoryId, value, optionId)
    }

    /**
     * The first valid description or textarea field becomes the ticket's description and is left
     * out of fieldsData; customFields itself is not changed, so a retried submit sends the same.
     */
    fun buildTicketRequest(tags: List<String>, field: Field?, address: Address2?): FormData {
        // Candidates for the description are the valid fields whose type is description or
        // textarea, in list order.
        val description = customFields.value?.filter {
            it.isValid() && (it.getType() == TextType.DESCRIPTION.type ||
            it.getType() == TextType.TEXTAREA.type) }

        return FormData(
            getUser().toCustomerInfo(),
            getUser().toAccountInfo(),
            categoryId = _categoryId.value,
            subCategoryId = _subCategoryId.value,
            description = if (description?.firstOrNull()?.getValue()?.toString().isNullOrEmpty().not()) {
                description?.firstOrNull()?.getValue()?.toString()
            } else {
                getSelectedSubCategory()?.label
            },
            fieldsData = customFields.value?.filter { it !== description?.firstOrNull() }?.map { it.toSubmitField() },
            tags = tags,
            field = field,
            address = address
        )
    }

    fun removeAttachment(attachment: AttachmentFile?) {
        // Matches by byte content, not by object, and removes only the first match; a null
        // attachment matches nothing.
        val position = attachments.value?.indexOfFirst {
            attachment?.imgByteArray?.contentEquals(it.imgByteArray) == true
        } ?: -1
        if (position > -1) {
            attachments.value?.removeAt(position)
        }
        // Posts the same list instance again, even when nothing was removed, so observers are
        // notified either way.
        attachments.postValue(attachments.value)
    }

    /**
     * Each argument is cast to Field, so sorting any other type fails at run time. Because
     * sortedWith is stable, fields with equal positions keep the repository's order.
     */
    class FieldComparator<T> : Comparator<T> {
        override fun compare(o1: T, o2: T): Int {
            return compareValues((o1 as Field).position, (o2 as Field).position)
        }
    }
}
