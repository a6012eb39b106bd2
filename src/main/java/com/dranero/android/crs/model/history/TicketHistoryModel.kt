/*
 * Represents one ticket in the history list: Gson fills it from JSON, and it implements Parcelable
 * so it can be written into a Parcel and rebuilt from it. writeToParcel and
 * TicketHistoryModelCreator must handle the same values in the same order (six strings, then one
 * int), because a Parcel is read back purely by position. equals and hashCode cover all seven
 * values, including hasNewComment.
 */
package com.dranero.android.crs.model.history

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class TicketHistoryModel(@SerializedName("createDate")
                                           val createDate: String,
                                           @SerializedName("description")
                                           val description: String,
                                           @SerializedName("id")
                                           val id: String,
                                           @SerializedName("status")
                                           val status: String,
                                           @SerializedName("subject")
                                           val subject: String,
                                           @SerializedName("updateDate")
                                           val updateDate: String,
                                           hasNewComment: Boolean
) : Parcelable {
    /**
     * The constructor parameter only seeds this property; the property itself carries the JSON key
     * and can be changed only inside the class.
     */
    @SerializedName("hasNewComment")
    var hasNewComment: Boolean = hasNewComment
        private set

    /**
     * Returns 0, the bitmask value meaning the parcel holds no special objects such as file
     * descriptors.
     */
    override fun describeContents() = 0

    /**
     * Fields are written in declaration order; createFromParcel reads them back in exactly this
     * order, so adding or reordering a field means changing both methods together.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(createDate)
        writeString(description)
        writeString(id)
        writeString(status)
        writeString(subject)
        writeString(updateDate)
        // A Parcel has no boolean here, so the flag is written as 1 or 0 and read back as nonzero
        // means true.
        writeInt(if (hasNewComment) 1 else 0)
    }

    override fun equals(other: Any?): Boolean {
        return this === other ||
                other is TicketHistoryModel &&
                createDate == other.createDate &&
                description == other.description &&
                id == other.id &&
                status == other.status &&
                subject == other.subject &&
                updateDate == other.updateDate &&
                hasNewComment == other.hasNewComment
    }

    override fun hashCode(): Int {
        var result = createDate.hashCode()
        result = 31 * result + description.hashCode()
        result = 31 * result + id.hashCode()
        result = 31 * result + status.hashCode()
        result = 31 * result + subject.hashCode()
        result = 31 * result + updateDate.hashCode()
        result = 31 * result + (if (hasNewComment) 1 else 0)
        return result
    }

    override fun toString(): String =
        "TicketHistoryModel(createDate=$createDate, description=$description, id=$id, status=$status, subject=$subject, updateDate=$updateDate, hasNewComment=$hasNewComment)"

    companion object {
        @JvmField
        final val CREATOR: Parcelable.Creator<TicketHistoryModel> = TicketHistoryModelCreator()
    }

    class TicketHistoryModelCreator : Parcelable.Creator<TicketHistoryModel> {
        override fun createFromParcel(source: Parcel): TicketHistoryModel {
            // Arguments are read in the order writeToParcel wrote them; each !! throws a
            // NullPointerException if a string read back as null.
            return TicketHistoryModel(
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readInt() != 0
            )
        }

        /**
         * The array starts filled with nulls, as the Creator contract expects.
         */
        override fun newArray(size: Int): Array<TicketHistoryModel?> {
            return arrayOfNulls<TicketHistoryModel>(size)

        }
    }
}
