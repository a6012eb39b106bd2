package sdk.core.foundation.platform.common.util

import android.util.AttributeSet
import android.util.Xml
import java.util.UUID
import org.xmlpull.v1.XmlPullParser

/**
 * Helpers of the network layer: request trace ids, and view attributes from layout XML.
 */
object NetworkChecker {

    /** A new random id for the requestTraceId header. */
    @JvmStatic
    fun generateUUID(): String = UUID.randomUUID().toString()

    /** The attributes of the element that [parser] stands on. */
    @JvmStatic
    fun getAttributeSet(parser: XmlPullParser): AttributeSet = Xml.asAttributeSet(parser)
}
