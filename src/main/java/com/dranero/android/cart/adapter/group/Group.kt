package com.dranero.android.cart.adapter.group

import java.util.Observable

/**
 * Observable whose notifications carry item ranges relative to this group's own list, header
 * included; GroupAdapter shifts them into whole-list positions.
 */
class Group: Observable() {

    enum class NotifyType { NEW, UPDATE, REMOVAL }

    class GroupNotification(private val type: NotifyType,
                            private val group: Group,
                            private val itemPosition: Int,
                            private val itemCount: Int
    )
    {
        fun getGroup():  Group = group
        fun getItemCount(): Int = itemCount
        fun getItemPosition(): Int = itemPosition
        fun getType(): NotifyType = type

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is GroupNotification) return false
            return type == other.type && group == other.group && itemPosition == other.itemPosition && itemCount == other.itemCount
        }

        override fun hashCode(): Int {
            var result = type.hashCode()
            result = 31 * result + group.hashCode()
            result = 31 * result + itemPosition
            result = 31 * result + itemCount
            return result
        }

        override fun toString(): String {
            return "GroupNotification(type=$type, group=$group, itemPosition=$itemPosition, itemCount=$itemCount)"
        }
    }


    /**
     * Body items; the optional header is kept apart in `items` and, when set, occupies position 0
     * ahead of these.
     */
    private val groupItems = mutableListOf<GroupItem>()
    private var items: GroupItem? = null

    /**
     * Emits one NEW per item, each at the current last position, so observers see them appended
     * one by one in argument order.
     */
    fun addItems(vararg items: GroupItem) = apply {
        items.forEach {
            groupItems.add(it)
            notifyChange(Group.NotifyType.NEW, getItems().size - 1, 1)
        }
    }

    /**
     * Notify that all current items were added.
     */
    fun notifyAllNew() = apply {
        notifyChange(Group.NotifyType.NEW, 0, getItems().size)
    }

    // Adds every item of the given list to the group
    fun addItemList(groupItem: List<GroupItem>) {
        groupItem.forEach {
            addItems(it)
        }
    }

    /**
     * With a header this is a fresh copy, so edits to the returned list never reach the group;
     * without one it is the backing list itself.
     */
    fun getItems(): MutableList<GroupItem> = if (hasHeader())
        mutableListOf<GroupItem>().apply {
            add(items!!)
            addAll(groupItems)
        }
    else groupItems

    fun hasHeader(): Boolean = items != null

    /**
     * Set this observable as changed and notifies the observers with a [GroupNotification]
     *
     * @param notifyType - Type of the notification
     * @param itemPosition - the index of the first affected item inside the items
     * @param itemCount - the number of affected items
     */
    fun notifyChange(notifyType: NotifyType, itemPosition: Int, itemCount: Int): Group {
        // setChanged must precede notifyObservers, otherwise java.util.Observable delivers
        // nothing.
        GroupNotification(notifyType, this, itemPosition, itemCount).let {
            setChanged()
            notifyObservers(it)
        }
        return this
    }

    fun removeItem(item: GroupItem) = apply {
        // The index is taken from the header-inclusive list before removal, so the REMOVAL
        // position matches what observers displayed. The header itself is never in groupItems, so
        // removing it sends nothing.
        val indexOf = getItems().indexOf(item)
        if (indexOf == -1) return@apply
        if (groupItems.remove(item)) {
            notifyChange(Group.NotifyType.REMOVAL, indexOf, 1)
        }
    }

    /**
     * Notify that all current items were removed
     */
    fun notifyAllRemoved() = apply {
        // Sends nothing to remove the items themselves; callers remove them afterwards, once
        // observers have taken the old size.
        notifyChange(Group.NotifyType.REMOVAL, 0, getItems().size)
    }

    /**
     * Method to manually notify items changed.
     */
    fun notifyItemsChanged(itemPosition: Int = 0, itemCount: Int = getItems().size) = apply {
        notifyChange(Group.NotifyType.UPDATE, itemPosition, itemCount)
    }

}
