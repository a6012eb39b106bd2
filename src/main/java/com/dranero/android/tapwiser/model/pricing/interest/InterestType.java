/*
 * Holds the DELIVERY_DATE_FEE string constant; SOURCE retention drops the annotation from compiled
 * classes.
 */
package com.dranero.android.tapwiser.model.pricing.interest;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface InterestType {
    String DELIVERY_DATE_FEE = "DELIVERY_DATE_FEE";
}
