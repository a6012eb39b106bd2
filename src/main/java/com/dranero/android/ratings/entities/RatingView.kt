package com.dranero.android.ratings.entities

import android.os.Parcel
import android.os.Parcelable
import com.dranero.android.ratings.util.annotation.Generated

@Generated
data class RatingView(
    var score: Int? = null,
    var question: Question? = null,
    var englishQuestion: Question? = null,
    var comment: String? = null,
    var status: Status? = null,
    var errorMessageKey: String? = null,
    var ratingType: String? = null,
    var ratingMinValue: Int? = null,
    var ratingMaxValue: Int? = null,
    var ratingThreshold: Int? = null
) : Parcelable {

    constructor(
        question: Question,
        englishQuestion: Question? = null,
        ratingMinValue: Int = 1,
        ratingMaxValue: Int = 5,
        ratingThreshold: Int = 4
    ) : this(
        score = 0,
        question = question,
        englishQuestion = englishQuestion,
        ratingMinValue = ratingMinValue,
        ratingMaxValue = ratingMaxValue,
        ratingThreshold = ratingThreshold,
        comment = "",
        ratingType = "STARS",
        status = Status.ACTIVITY_LOADED,
        errorMessageKey = ""
    )

    class Creator : Parcelable.Creator<RatingView> {
        override fun createFromParcel(parcel: Parcel) = RatingView(
            score = if (parcel.readInt() != 0) parcel.readInt() else null,
            question = if (parcel.readInt() != 0) Question.CREATOR.createFromParcel(parcel) else null,
            englishQuestion = if (parcel.readInt() != 0) Question.CREATOR.createFromParcel(parcel) else null,
            comment = parcel.readString(),
            status = if (parcel.readInt() != 0) Status.valueOf(parcel.readString()!!) else null,
            errorMessageKey = parcel.readString(),
            ratingType = parcel.readString(),
            ratingMinValue = if (parcel.readInt() != 0) parcel.readInt() else null,
            ratingMaxValue = if (parcel.readInt() != 0) parcel.readInt() else null,
            ratingThreshold = if (parcel.readInt() != 0) parcel.readInt() else null
        )

        override fun newArray(size: Int): Array<RatingView?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RatingView> = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        score?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: run {
            parcel.writeInt(0)
        }
        question?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, 0)
        } ?: run {
            parcel.writeInt(0)
        }
        englishQuestion?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, 0)
        } ?: run {
            parcel.writeInt(0)
        }
        parcel.writeString(comment)
        status?.let {
            parcel.writeInt(1)
            parcel.writeString(it.name)
        } ?: run {
            parcel.writeInt(0)
        }
        parcel.writeString(errorMessageKey)
        parcel.writeString(ratingType)
        ratingMinValue?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: run {
            parcel.writeInt(0)
        }
        ratingMaxValue?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: run {
            parcel.writeInt(0)
        }
        ratingThreshold?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: run {
            parcel.writeInt(0)
        }
    }

}
