/*
 * Carries one ticket ID across an Intent as a Parcelable; writeToParcel and the Parcel constructor
 * write and read that single string, and CREATOR rebuilds instances.
 */
package com.dranero.android.tapwiser.myAccount.ticketform.model;

import android.os.Parcel;
import android.os.Parcelable;

/** What the support screen hands back to My Account once a ticket was sent: the ticket's id. */
public class TicketFormResultData implements Parcelable {

    private final String ticketId;

    public TicketFormResultData(String ticketId) {
        this.ticketId = ticketId;
    }

    /**
     * Reads the single string that writeToParcel writes; the two must stay in the same order.
     */
    protected TicketFormResultData(Parcel in) {
        ticketId = in.readString();
    }

    public String getTicketId() {
        return ticketId;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(ticketId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcelable needs this static field to rebuild objects and arrays from a Parcel.
     */
    public static final Creator<TicketFormResultData> CREATOR = new Creator<TicketFormResultData>() {
        @Override
        public TicketFormResultData createFromParcel(Parcel in) {
            return new TicketFormResultData(in);
        }

        @Override
        public TicketFormResultData[] newArray(int size) {
            return new TicketFormResultData[size];
        }
    };
}
