/*
 * Holds the MAXIMUM_ORDER_TOTAL string constant; SOURCE retention drops the annotation from
 * compiled classes.
 */
package com.dranero.android.tapwiser.model.pricing.interest;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface ConditionType {
    String MAXIMUM_ORDER_TOTAL = "MAXIMUM_ORDER_TOTAL";
}
