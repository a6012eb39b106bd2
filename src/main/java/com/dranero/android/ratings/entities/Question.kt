package com.dranero.android.ratings.entities

import android.os.Parcel
import android.os.Parcelable
import com.dranero.android.ratings.util.annotation.Generated
import com.dranero.android.ratings.views.OptionsType

@Generated
data class Question(
    var id: String,
    var answerType: String,
    var questionText: String,
    var isAnswerRequired: Boolean,
    var isEnabled: Boolean,
    var options: List<Option>
) : Parcelable {

    constructor(): this("", OptionsType.SINGLE_CHOICE.name, "", false, true, emptyList())

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes values to Parcel
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.id)
        parcel.writeString(this.answerType)
        parcel.writeString(this.questionText)
        parcel.writeInt(if (this.isAnswerRequired) 1 else 0)
        parcel.writeInt(if (this.isEnabled) 1 else 0)
        parcel.writeInt(this.options.size)
        for(option in this.options){
            option.writeToParcel(parcel, 0)
        }
    }

    /**
     * Creator used to restore instances from a Parcel
     */
    companion object {
        @JvmField
        val CREATOR = Creator()
    }

    /**
     * Retrieving data from parcel
     */
    class Creator : Parcelable.Creator<Question> {
        override fun createFromParcel(parcel: Parcel): Question {
            val id = parcel.readString()!!
            val answerType = parcel.readString()!!
            val questionText = parcel.readString()!!
            val isAnswerRequired = parcel.readInt() != 0
            val isEnabled = parcel.readInt() != 0
            // Options are written as a count followed by each option's fields
            val size = parcel.readInt()
            val options = ArrayList<Option>(size)
            repeat(size) {
                options.add(Option.CREATOR.createFromParcel(parcel))
            }
            return Question(id, answerType, questionText, isAnswerRequired, isEnabled, options)
        }

        override fun newArray(size: Int): Array<Question?> {
            return arrayOfNulls(size)
        }
    }

}
