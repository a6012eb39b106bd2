/*
 * Turns account and form models into the parts of a multipart form submission. toSubmitDataPayload
 * flattens a FormData into a map from bracketed keys to text bodies. The map holds user and
 * account data, category data, attachment tokens and numbered fields, and it is logged in sorted
 * key order before being returned. Attachments become separate parts named "files" through
 * toSubmitFilesPayload. A single counter numbers both the ordinary fields and the address fields,
 * so their indexes form one sequence.
 */
package com.dranero.android.crs.dynamic_forms.extensions

import com.dranero.android.crs.dynamic_forms.model.AttachmentFile
import com.dranero.android.crs.dynamic_forms.model.CustomerInfo
import com.dranero.android.crs.dynamic_forms.model.Field
import com.dranero.android.crs.dynamic_forms.model.FileContent
import com.dranero.android.crs.dynamic_forms.model.FormData
import com.dranero.android.crs.dynamic_forms.model.FormValue
import com.dranero.android.crs.dynamic_forms.model.KeyValue
import com.dranero.android.crs.dynamic_forms.ui.views.components.CustomField
import com.dranero.android.crs.dynamic_forms.ui.views.components.ReviewCustomAddressField.Companion.AddressTypes
import com.dranero.android.crs.model.UserAccount
import java.io.ByteArrayOutputStream
import java.io.InputStream
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okio.Buffer

fun UserAccount?.toAccountInfo(): KeyValue {
    return KeyValue(
        this?.accountId,
        this?.accountName
    )
}

fun UserAccount?.toCustomerInfo(): CustomerInfo {
    return CustomerInfo(
        this?.customerId,
        this?.name,
        this?.email
    )
}

fun FormData.toSubmitDataPayload(): HashMap<String, RequestBody> {
    val mappedData = hashMapOf(
        "user[id]" to this.user.customerId.toString().toRequestBody(),
        "user[name]" to this.user.name.toString().toRequestBody(),
        "account[id]" to this.account.accountId.toString().toRequestBody(),
        "account[name]" to this.account.accountName.toString().toRequestBody(),
        "category_id" to this.categoryId.toString().toRequestBody(),
        "sub_category_id" to this.subCategoryId.toString().toRequestBody(),
        "description" to this.description.toString().toRequestBody(),
                )
    // Tokens are keyed by their position in the list. Through Kotlin's toString, a null token is
    // sent as the text "null", and so are the null user and account values above.
    this.tags?.forEachIndexed { index, s ->
        mappedData["attachment_token[$index]"] = s.toString().toRequestBody()
    }
    // Email is the only user value left out when it is null or blank.
    if(!this.user.email.isNullOrBlank())
        mappedData["user[email]"] = this.user.email.toString().toRequestBody()

    // The counter only advances when a field writes entries, so there are no gaps. For example,
    // with fields A, a blank B and C, the entries are fields[0] for A and fields[1] for C.
    var fieldCounter = 0
    this.fieldsData?.filter { it.value != null }?.forEach {
        if(it.value is List<*>){
            // An empty list adds nothing and uses no index. Otherwise each item gets its own slot,
            // so ["a", ""] becomes value[0]=a and value[1]=N/A.
            if((it.value as Collection<*>).isNotEmpty()){
                mappedData["fields[$fieldCounter][id]"] = it.id.toString().toRequestBody()
                var itemCounter = 0
                (it.value  as Iterable<*>).forEach { item ->
                    val safeItem = if(item.toString().isBlank()) "N/A" else item.toString()
                    val key = "fields[$fieldCounter][value][$itemCounter]"
                    mappedData[key] = safeItem.toRequestBody()
                    itemCounter++
                }
                fieldCounter++
            }
        }
        else{
            // Scalar values that are blank are skipped in the same way as empty lists.
            if(!it.value.toString().isBlank()){
                mappedData["fields[$fieldCounter][id]"] = it.id.toString().toRequestBody()
                mappedData["fields[$fieldCounter][value]"] = it.value.toString().toRequestBody()
                fieldCounter++
            }
        }
    }

    // Address parts are numbered after the form fields. Each referencia entry always adds an
    // id/value pair, with "-" used when no value is found.
    this.field?.referencia?.forEach {
        var value = this.address?.getValue(it.agentDescription)

        // Keep only letters, digits and spaces in the zip code
        if(it.agentDescription == AddressTypes.ADDRESS_ZIP_CODE.type)
            // For example, "AB1-23#4" becomes "AB1234".
            value = (value ?: "").replace("[^A-Za-z0-9 ]".toRegex(), "")

        if (it.agentDescription == AddressTypes.ADDRESS_STATE.type) {
            // The state replaces the looked-up value with the result of getTagValueState.
            value = this.address?.getTagValueState()
        }
        if(value.isNullOrBlank())
            value = "-"

        val key = "fields[$fieldCounter][id]"
        mappedData[key] = it.id.toRequestBody()
        mappedData["fields[$fieldCounter][value]"] = value.toString().toRequestBody()
        fieldCounter++
    }

    logSubmitMap(mappedData)
    return mappedData
}

fun CustomField.toSubmitField(): FormValue {
    val tId = this.getFieldId()?.toLong()
    val response = this.getFieldValue()
    return FormValue(
        tId,
        response
    )
}

fun AttachmentFile.toSubmitFile(): FileContent {
    return FileContent(
        this.imgByteArray,
        this.fileName
    )
}

fun FileContent.toSubmitFilesPayload(): MultipartBody.Part{
    return createFilePart(this)
}

/**
 * Every file is labelled image/jpeg and sent under the form name "files", with its own file name.
 */
private fun createFilePart(fileContent: FileContent): MultipartBody.Part {
    val bodyContent = fileContent.bytes.toRequestBody(
        "image/jpeg".toMediaTypeOrNull()
    )
    return MultipartBody.Part.createFormData("files", fileContent.fileName, bodyContent)
}

fun logSubmitMap(map: HashMap<String, RequestBody>){
    // Keys sort as plain strings, so fields[10] comes before fields[2] in the log.
    val sortedMap = map.toSortedMap(Comparator<String> { key0, key1 ->
        compareValues(key0, key1)
    })
    for ((key, entry) in sortedMap) {
        // Each body is copied into an okio Buffer so its content can be logged as UTF-8 text.
        val temp = Buffer()
        entry.writeTo(temp)
        val nvalue = temp.readUtf8()
        timber.log.Timber.d("mappedField %s:%s",key, nvalue)
    }
}

/**
 * Reads the whole stream in 1024-byte chunks into memory and leaves the stream open. A null stream
 * gives an empty array.
 */
fun InputStream?.readStreamToBytes(): ByteArray {
    val buffer = ByteArrayOutputStream()
    val data = ByteArray(1024)
    var nRead = 0
    // A missing stream is treated as already at its end
    while ((this?.read(data) ?: -1).also { nRead = it } != -1) {
        buffer.write(data, 0, nRead)
    }
    return buffer.toByteArray()
}
