/*
 * Builds the subcategory dropdown Field, keyed "subcategory", with placeholder and title text read
 * from string resources. The remaining constructor arguments are empty, zero or null, and the last
 * one is true.
 */
package com.dranero.android.crs.dynamic_forms.datasources.factory

import android.content.Context
import com.dranero.android.crs.StringResourceIds
import com.dranero.android.crs.dynamic_forms.model.Field

/**
 * Needs a Context only to resolve the two strings.
 */
fun createSubcategoryField(ctx: Context) =
    Field(
        "subcategory",
        ctx.getString(StringResourceIds.subcategory_dropdown_placeholder),
        null,
        ctx.getString(StringResourceIds.subcategory_dropdown_title),
        "",
        "",
        0,
        emptyArray(),
        emptyArray(),
        null,
        true
    )
