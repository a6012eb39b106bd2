/*
 * Data binding adapters that set text and visibility on a TextView from layout attributes.
 */
package com.dranero.android.tapwiser.app;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.BindingAdapter;

public class TextViewBindingAdapters {

    @BindingAdapter({"inputData", "hideIfNoText"})
    public static void bindTextWithVisibility(TextView textView, String data, boolean hideIfNoText) {
        // When hideIfNoText is false only the text is set and visibility is not touched.
        if (!hideIfNoText) {
            textView.setText(data);
            return;
        }
        // Empty or null data hides the view with GONE and leaves its earlier text in place.
        if (TextUtils.isEmpty(data)) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setVisibility(View.VISIBLE);
            textView.setText(data);
        }
    }

    @BindingAdapter("visibility")
    public static void bindVisibility(TextView textView, boolean visibility) {
        // False uses GONE, so the view gives up its layout space instead of staying as INVISIBLE
        // would.
        if (visibility) {
            textView.setVisibility(View.VISIBLE);
        } else {
            textView.setVisibility(View.GONE);
        }
    }

    @BindingAdapter("inputData")
    public static void bindInputData(TextView textView, Object inputData) {
        // Null input leaves the current text unchanged; any other object is shown through its
        // toString.
        if (inputData != null) {
            textView.setText(inputData.toString());
        }
    }
}
