package com.dranero.android.tapwiser.app.recommender

import android.content.Context
import com.dranero.android.beerrecommender.ui.cell.RecommenderView
import org.xmlpull.v1.XmlPullParser
import sdk.core.foundation.platform.common.util.NetworkChecker

class RecommenderViewFactory {
    companion object {
        fun createView(context: Context, attrXml: XmlPullParser): RecommenderView {
            // Builds the view from the XML's attributes (its first element's: a parser from
            // getXml starts before it), then initialises it with an empty list so it starts with
            // no items.
            while (attrXml.eventType != XmlPullParser.START_TAG) attrXml.next()
            return RecommenderView(context, NetworkChecker.getAttributeSet(attrXml)).apply {
                with(RecommenderView) { init(ArrayList()) }
            }
        }
    }
}
