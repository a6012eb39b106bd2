/*
 * Holds a ticket count and a ticket list. getTickets returns an empty immutable list instead of
 * null, so callers can loop without a null check, while toString prints the raw field.
 */
package com.dranero.android.tapwiser.myAccount.tickets.api;

import java.util.Collections;
import java.util.List;

public class TicketHistoryResult {
    private int total;
    private List<TicketHistory> tickets;

    public List<TicketHistory> getTickets() {
        return tickets == null ? Collections.emptyList() : tickets;
    }

    public int getTotal() {
        return total;
    }

    @Override
    public String toString() {
        return "TicketHistoryResult{" +
                "total=" + total +
                ", tickets=" + tickets +
                '}';
    }
}
