/*
 * Keeps distinct items plus an optional header shown at position 0, and reports each change to its
 * java.util observers as a GroupNotification whose positions count the header, matching getItems.
 */
package com.dranero.android.cartcheckout.commons.adapter

import java.util.Observable
import java.util.Observer

class Group : Observable() {
    private val items: MutableList<AdapterItem> = mutableListOf()
    private var header: AdapterItem? = null

    fun getItems(): List<AdapterItem> {
        return if (hasHeader()) {
            mutableListOf<AdapterItem>().apply {
                add(header ?: throw NullPointerException())
                addAll(items)
            }
        } else {
            items
        }
    }

    fun addItem(item: AdapterItem): Group {
        return when {
            // Position is the last index after the add; for example, a header plus 2 items gives
            // 3.
            items.contains(item).not() -> items.add(item).let { notifyChange(NotifyType.NEW, getItems().size.minus(1), 1) }.let { this }
            else -> this
        }
    }

    fun addItemFirst(item: AdapterItem): Group {
        return when {
            // The new first item sits after the header when there is one.
            items.contains(item).not() -> items.add(0, item).let { notifyChange(NotifyType.NEW, if (hasHeader()) 1 else 0, 1) }.let { this }
            else -> this
        }
    }

    fun getHeader() = header

    fun hasHeader() = header != null

    /**
     * Observable notifies only after setChanged; no method here sends UPDATE, so only direct calls
     * can.
     */
    fun notifyChange(type: NotifyType, position: Int, count: Int): Group {
        setChanged()
        notifyObservers(GroupNotification(type, this, position, count))
        return this
    }

    fun removeAllItems(): Group {
        // Iterate over a copy, since removeItem modifies the list
        items.toList().forEach { item ->
            removeItem(item)
        }
        return this
    }

    fun removeHeader(): Group {
        return header?.let {
            header = null
            notifyChange(NotifyType.REMOVAL, 0, 1)
        }.let { this }
    }

    fun removeItem(item: AdapterItem): Group {
        // The index comes from getItems before removal, so it counts the header.
        val indexOfItem = getItems().indexOf(item)
        return when {
            indexOfItem == -1 -> this
            items.remove(item) -> notifyChange(NotifyType.REMOVAL, indexOfItem, 1)
            else -> this
        }
    }

    fun setHeader(headerSection: AdapterItem): Group {
        // A replaced header is reported as a removal and then an insertion at 0.
        return removeHeader().let { header = headerSection }
            .let { notifyChange(NotifyType.NEW, 0, 1) }
    }

    fun attachObserver(observer: Observer): Group {
        addObserver(observer)
        // The NEW notice reaches every registered observer, not only the new one.
        notifyChange(NotifyType.NEW, 0, getItems().size)
        return this
    }

    fun detachObserver(observer: Observer): Group {
        // Sent before removal so this observer still hears it.
        notifyChange(NotifyType.REMOVAL, 0, getItems().size)
        deleteObserver(observer)
        return this
    }

    enum class NotifyType {
        NEW,
        UPDATE,
        REMOVAL
    }

    data class GroupNotification(val type: NotifyType, val group: Group, val itemPosition: Int, val itemCount: Int)
}
