/*
 * Holds the state for a form screen. Categories are loaded once when the ViewModel is built.
 * Subcategories and fields are requested from the repositories by id on each call. The class also
 * collects chosen attachments and tracks whether the form is complete. validateForm writes its
 * result into formValidLiveData, which starts as false, so observers of getFormValid see an
 * invalid form until the first validation. The disposables container is disposed only when the
 * ViewModel is cleared.
 */
package com.dranero.android.crs.view.gallery

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dranero.android.crs.dynamic_forms.extensions.addNewItem
import com.dranero.android.crs.dynamic_forms.model.AttachmentFile
import com.dranero.android.crs.dynamic_forms.repository.DynamicFormsCategoryRepository
import com.dranero.android.crs.dynamic_forms.repository.DynamicFormsFieldRepository
import com.dranero.android.crs.dynamic_forms.repository.DynamicFormsSubCategoryRepository
import com.dranero.android.crs.dynamic_forms.ui.views.components.CustomField
import com.dranero.android.crs.dynamic_forms.utils.Resource
import com.dranero.android.crs.dynamic_forms.vo.CategoryModel
import com.dranero.android.crs.dynamic_forms.vo.FieldModel
import com.dranero.android.crs.dynamic_forms.vo.SubCategoryModel
import io.reactivex.disposables.CompositeDisposable

class GalleryViewModel(
	private val categoryRepository: DynamicFormsCategoryRepository,
	private val subCategoryRepository: DynamicFormsSubCategoryRepository,
	private val fieldsRepository: DynamicFormsFieldRepository
	): ViewModel() {
	private val disposables = CompositeDisposable()
	/**
	 * Fetched once at construction, so every getCategories call returns this same LiveData.
	 */
	private val categoriesLiveData = categoryRepository.getCategories()
	private val formValidLiveData = MutableLiveData<Boolean>(false)
	private val selectedFields = MutableLiveData<MutableList<AttachmentFile>>()

	fun getCategories(): LiveData<Resource<CategoryModel>>  = categoriesLiveData

	/**
	 * Unlike categories, this is not cached; it delegates to the repository on every call.
	 */
	fun getFields(id: Long): LiveData<Resource<FieldModel>>
	= fieldsRepository.getFields(id)

	fun getFormValid(): MutableLiveData<Boolean> = formValidLiveData

	fun addField(field: AttachmentFile) {
		selectedFields.addNewItem(field)
	}

	fun getSubCategories(id: Long): LiveData<Resource<SubCategoryModel>>  =
	subCategoryRepository.getSubCategories(id)

	fun validateForm(fields: List<CustomField>) {
		// A field blocks validity only if it has no value and is not optional. An empty optional
		// field passes, while an empty required one makes the form invalid. An empty list counts
		// as valid.
		var validatedFields = fields.filter { !it.hasValue() && !it.isOptional() }
		formValidLiveData.value = validatedFields.isEmpty()
	}

	override fun onCleared() {
		super.onCleared()
		disposables.dispose()
	}
}
