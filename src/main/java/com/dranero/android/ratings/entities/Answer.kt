package com.dranero.android.ratings.entities

import com.dranero.android.ratings.util.annotation.Generated

@Generated
data class Answer(
    var responses: List<String>?,
    var questionId: String
)
