/*
 * Carries no data; equality is by identity, since equals is not overridden.
 */
package com.dranero.android.crs.model.ticket

class EmptyTicketItem : TicketItem
