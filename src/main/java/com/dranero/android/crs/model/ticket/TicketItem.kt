/*
 * A marker interface with no members, implemented by Content, Field2 and EmptyTicketItem.
 */
package com.dranero.android.crs.model.ticket

interface TicketItem
