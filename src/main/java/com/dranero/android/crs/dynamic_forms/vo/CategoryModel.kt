/*
 * A concrete list type of CategoryItem, whose element type Gson can read.
 */
package com.dranero.android.crs.dynamic_forms.vo

class CategoryModel : ArrayList<CategoryItem>()
