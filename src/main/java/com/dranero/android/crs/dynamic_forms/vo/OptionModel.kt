/*
 * A concrete list type of OptionItem, whose element type Gson can read.
 */
package com.dranero.android.crs.dynamic_forms.vo

class OptionModel : ArrayList<OptionItem>()
