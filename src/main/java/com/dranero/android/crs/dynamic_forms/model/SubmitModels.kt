package com.dranero.android.crs.dynamic_forms.model

import com.dranero.android.crs.model.Address2

/** An image the user attached, as read from the device. */
class AttachmentFile(val fileName: String, data: ByteArray) {
    val imgByteArray: ByteArray = data
}

class FileContent(val bytes: ByteArray, val fileName: String)

data class FormValue(val id: Long?, val value: Any?)

data class KeyValue(val accountId: String?, val accountName: String?)

data class CustomerInfo(val customerId: String?, val name: String?, val email: String?)

/** A ticket ready to submit: who sends it, where it goes, what it says. */
data class FormData(
    val user: CustomerInfo,
    val account: KeyValue,
    val categoryId: Long?,
    val subCategoryId: Long?,
    val description: String?,
    val fieldsData: List<FormValue>?,
    val tags: List<String>?,
    val field: Field?,
    val address: Address2?
)
