/*
 * A concrete list type of SubCategoryItem, whose element type Gson can read.
 */
package com.dranero.android.crs.dynamic_forms.vo

class SubCategoryModel : ArrayList<SubCategoryItem>()
