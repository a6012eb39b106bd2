/*
 * Renders a form field where the user attaches images, shown in a four-column grid up to a set
 * limit. Construction reads XML attributes, inflates the layout and runs applyInitialValues. That
 * step throws unless the host activity or fragment implements AttachmentCallback and
 * CustomFieldChangeListener. The with* builder methods update state and views and return the field
 * for chaining, and withButtonText must be called before the attach button gets its label and
 * click listener. handleImageResult adds picked images to the adapter, and an adapter observer
 * then sets the grid's visibility and whether the button is enabled.
 */
package com.dranero.android.crs.dynamic_forms.ui.views.components

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dranero.android.crs.R
import com.dranero.android.crs.attachment.adapter.AttachmentAdapter
import com.dranero.android.crs.dynamic_forms.extensions.getImageUriFromBitmap
import com.dranero.android.crs.dynamic_forms.extensions.readStreamToBytes
import com.dranero.android.crs.dynamic_forms.model.AttachmentFile
import com.dranero.android.crs.dynamic_forms.model.FieldSegment
import com.dranero.android.crs.dynamic_forms.ui.views.components.enum_.FilesType
import com.dranero.android.crs.dynamic_forms.ui.views.components.listeners.AttachmentCallback
import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation
import com.newrelic.agent.android.instrumentation.Instrumented

import java.io.File
import java.util.Locale

/**
 * Form field for image attachments. getValue reports the string given to withValue, while
 * validation and review text come from the attachments held by the adapter.
 */
@Instrumented
class CustomAttachmentField(
    private val ctx: Context,
    private val fragment: Fragment? = null,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CustomField(ctx, fragment, attrs, defStyleAttr) {

    private var buttonText: String? = ""
    /**
     * Upper bound on attachments: the attach button is disabled once the adapter holds this many
     * items.
     */
    private var maxAttachments: Int = 5
    private var description: String? = ""
    private var filesType = FilesType.ATTACHMENT
    /**
     * Set only through withValue and returned unchanged by getValue; adding attachments does not
     * change it.
     */
    private var componentValue: String = ""

    init {
        val typedArray =
            ctx.obtainStyledAttributes(attrs, R.styleable.CustomAttachmentField)
        title = typedArray.getString(R.styleable.CustomAttachmentField_caf_title)
        componentId = typedArray.getString(R.styleable.CustomAttachmentField_caf_component_id)
        description = typedArray.getString(R.styleable.CustomAttachmentField_caf_description)
        // The caf_type string is upper-cased and must match a FilesType constant name, otherwise
        // valueOf throws. An absent attribute falls back to ATTACHMENT.
        filesType = FilesType.valueOf(
            (typedArray.getString(R.styleable.CustomAttachmentField_caf_type) ?: "attachment")
                .toUpperCase(Locale.getDefault())
        )
        optional = typedArray.getBoolean(R.styleable.CustomAttachmentField_caf_is_optional, true)

        typedArray.recycle()
        val inflater =
            ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        inflater.inflate(R.layout.custom_attachment_field, this)

        // Must run after inflate, because every step looks up views in the inflated layout.
        applyInitialValues()
    }

    /**
     * Called only from withButtonText, so until then the button keeps the layout's text and does
     * nothing when tapped.
     */
    private fun setupAttachButton() {
        findViewById<Button>(R.id.caf_button_attach).text = buttonText
        findViewById<Button>(R.id.caf_button_attach).setOnClickListener {
            // Both the activity and the fragment are notified when they implement the callback
            if (ctx is AttachmentCallback) {
                ctx.addAttachment(this)
            }
            if (fragment is AttachmentCallback) {
                fragment.addAttachment(this)
            }
        }
    }

    /**
     * Makes construction fail early when neither host can receive addAttachment requests.
     */
    private fun checkCallbackImplemented() {
        if (ctx is AttachmentCallback || fragment is AttachmentCallback) {
            return
        } else {
            throw IllegalStateException("Activity or Fragment must implement AttachmentClickListener")
        }
    }

    /**
     * Registers two observers. compositeListener throws when it is first created if neither host
     * implements CustomFieldChangeListener. The local observer keeps the grid and the button in
     * step with the item count.
     */
    private fun setupRecyclerView(): CustomAttachmentField {
        findViewById<RecyclerView>(R.id.caf_recyclerView).apply {
            adapter = AttachmentAdapter(ctx, fragment = fragment).apply {
                registerAdapterDataObserver(compositeListener)
            }
            layoutManager = GridLayoutManager(ctx, 4)
        }

        findViewById<RecyclerView>(R.id.caf_recyclerView).adapter?.registerAdapterDataObserver(
            object : RecyclerView.AdapterDataObserver() {
                // Only onChanged is overridden, so this runs only on full data-set change
                // notifications. Elvis binds tighter than the comparisons, so a missing adapter
                // counts as zero items. Example with maxAttachments 5: zero items hides the grid
                // and enables the button, and five items shows the grid and disables the button.
                override fun onChanged() {
                    findViewById<RecyclerView>(R.id.caf_recyclerView).visibility =
                        if (findViewById<RecyclerView>(R.id.caf_recyclerView).adapter?.itemCount
                                ?: 0 > 0
                        ) View.VISIBLE else View.GONE

                    findViewById<Button>(R.id.caf_button_attach)?.apply {
                        isEnabled =
                            findViewById<RecyclerView>(R.id.caf_recyclerView).adapter?.itemCount
                                ?: 0 < maxAttachments
                    }
                }
            })
        return this
    }

    /**
     * The cast holds because setupRecyclerView installs an AttachmentAdapter during construction.
     */
    private fun setAttachment(attachmentFile: AttachmentFile) {
        (findViewById<RecyclerView>(R.id.caf_recyclerView).adapter as AttachmentAdapter).apply {
            addAttachment(attachmentFile)
        }
    }

    /**
     * A null title, description or id from XML skips its setter, so the layout's own text stays.
     */
    private fun applyInitialValues() {
        title?.let { withTitle(it, optional) }
        description?.let { withDescription(it) }
        componentId?.let { withComponentId(it) }
        withFilesType(filesType)
        withOptional(optional)
        checkCallbackImplemented()
        setupRecyclerView()
        clearError()
    }

    /**
     * Updates only the optional marker label; the title text is left as it is.
     */
    fun withOptional(optional: Boolean): CustomAttachmentField {
        this.optional = optional
        findViewById<TextView>(R.id.tv_is_optional).apply {
            text = if (optional) {
                "(" + ctx.getString(R.string.optional) + ")"
            } else {
                ""
            }
        }
        return this
    }

    fun withButtonText(text: String?): CustomAttachmentField {
        buttonText = text
        setupAttachButton()
        return this
    }

    fun withSegmentEvent(segment: FieldSegment?): CustomAttachmentField {
        segmentEvent = segment
        return this
    }

    /**
     * A null title falls back to "Attachment Field" for both the stored title and the label.
     */
    fun withTitle(text: String?, optional: Boolean): CustomAttachmentField {
        title = text ?: "Attachment Field"
        this.optional = optional
        findViewById<TextView>(R.id.tv_title).text = text ?: "Attachment Field"
        findViewById<TextView>(R.id.tv_is_optional).text = if (optional) {
            "(" + ctx.getString(R.string.optional) + ")"
        } else {
            ""
        }
        return this
    }

    fun withFilesType(type: FilesType): CustomAttachmentField {
        filesType = type
        return this
    }

    override fun getValue(): String {
        return componentValue;
    }

    /**
     * True when the adapter holds at least one attachment.
     */
    override fun hasSelection(): Boolean {
        return findViewById<RecyclerView>(R.id.caf_recyclerView).adapter?.itemCount ?: 0 > 0
    }

    override fun setLabel(newLabel: String, isOptional: Boolean) = withTitle(newLabel, isOptional)

    override fun getTitleOrEmpty(): String = title ?: ""

    override fun getFilesTypeName(): String = filesType.toString()

    /**
     * Valid means at least one attachment is present; the optional flag is not checked here.
     */
    override fun validate(): Boolean {
        clearError()
        return hasSelection()
    }

    /**
     * Any file name longer than 30 characters is cut to its first 30 characters plus "...", and
     * the names are joined by ";\n". Example: "a.jpg" and "b.jpg" give "a.jpg;\nb.jpg". No
     * attachments give "", which getReviewInfo shows as "-".
     */
    override fun getValueText(): String {

        return (findViewById<RecyclerView>(R.id.caf_recyclerView).adapter as AttachmentAdapter).attachments
            .map {
                if (it.fileName.length > 30) {
                    it.fileName.substring(0, 30) + "..."
                } else {
                    it.fileName
                }
            }
            .joinToString(";\n")


    }

    fun withValue(value: String): CustomAttachmentField {
        componentValue = value
        return this
    }

    // The value is accepted but not used by this field
    fun withLongValue(value: Long?): CustomAttachmentField {
        return this
    }

    /**
     * A null value keeps the current limit. The new limit takes effect only the next time the
     * adapter observer's onChanged runs.
     */
    fun withMaxAttachments(value: Int?): CustomAttachmentField {
        if (value != null) {
            maxAttachments = value
        }
        return this
    }

    fun withComponentId(id: String): CustomAttachmentField {
        componentId = id
        return this
    }

    /**
     * Null or blank text hides the description view.
     */
    fun withDescription(text: String?): CustomAttachmentField {
        description = text
        findViewById<TextView>(R.id.tv_description).text = text
        findViewById<TextView>(R.id.tv_description).visibility =
            if (text.isNullOrBlank()) View.GONE else View.VISIBLE
        return this
    }

    /**
     * Returns Uri.EMPTY and adds nothing unless the result is RESULT_OK, carries a data URI and
     * decodes to a bitmap.
     */
    fun handleImageResult(resultCode: Int, data: Intent?): Uri {
        var imageUri = Uri.EMPTY
        if (resultCode == Activity.RESULT_OK) {
            data?.let { returnIntent ->
                returnIntent.data?.let { returnUri ->
                    val selectedImage = context.contentResolver.openInputStream(returnUri)?.use {
                        BitmapFactoryInstrumentation.decodeStream(it)
                    }
                    // getImageUriFromBitmap turns the decoded bitmap into a new URI, which
                    // replaces Uri.EMPTY as the return value.
                    selectedImage?.let { bitmap ->
                        imageUri =
                            bitmap.getImageUriFromBitmap(context, returnIntent.dataString)
                        // The attachment's bytes are read from the new URI, not from the picked
                        // one.
                        val bytes = ctx.contentResolver.openInputStream(imageUri).use { it.readStreamToBytes() }
                        // The name is the last segment of the new URI's path; a null path gives an
                        // empty name.
                        val fileName = File(imageUri.path ?: "").name

                        setAttachment(AttachmentFile(fileName = fileName, data = bytes))
                    }
                }
            }
        }

        return imageUri
    }

    // The id is accepted but not stored
    fun withId(id: String): CustomAttachmentField {
        return this
    }
}
