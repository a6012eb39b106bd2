package com.dranero.android.crs.dynamic_forms.ui.views.components.listeners

import com.dranero.android.crs.dynamic_forms.model.AttachmentFile
import com.dranero.android.crs.dynamic_forms.ui.views.components.CustomAttachmentField

/** The screen that picks images for attachment fields and keeps the attached files. */
interface AttachmentCallback {
    fun addAttachment(field: CustomAttachmentField)
    fun removeAttachment(file: AttachmentFile)
}
