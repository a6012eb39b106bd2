package com.dranero.android.tapwiser.model;

import com.segment.analytics.Properties;

import java.util.HashMap;

/**
 * What the truck, the lists and analytics read from an item line or a combo alike.
 */
public interface Product {

    String getProductType();

    String getPackagingContainerName();

    String getLongPackagingDescription();

    String getShortPackagingDescription();

    float getItemCount();

    String getName();

    float getCost();

    float getEstimatedPrice();

    Properties segmentProduct(double position);

    HashMap<String, Object> analyticsProperties(double position);

    /** Whether the stored product still exists (see RealmObject.isValid). */
    boolean isValid();
}
