package com.dranero.android.ratings.ui.orders.rating

import com.dranero.android.ratings.util.annotation.Generated

@Generated
interface QuestionSelectedListener {
    fun onQuestionSelected()
}
