/*
 * Shows Groups as one flat RecyclerView list, turning each group's change notices into adapter
 * range notifications. A notice's position is inside its group, and update shifts it by the sizes
 * of the groups before it. Items are flattened in group order on each call, and each item's layout
 * resource serves as its view type.
 */
package com.dranero.android.cartcheckout.commons.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import java.util.Observable
import java.util.Observer

internal class CheckoutAdapter : RecyclerView.Adapter<ItemViewHolder>(), Observer {
    private val groups: MutableList<Group> = mutableListOf()

    /**
     * Notices from a group not in the list get offset -1 and are dropped.
     */
    override fun update(o: Observable?, notification: Any?) {
        when (notification) {
            is Group.GroupNotification -> {
                getGroupOffset(notification.group).takeIf { it > -1 }?.let { offset ->

                    val positionStart = notification.itemPosition + offset
                    when (notification.type) {
                        Group.NotifyType.NEW -> notifyItemRangeInserted(positionStart, notification.itemCount)
                        Group.NotifyType.REMOVAL -> notifyItemRangeRemoved(positionStart, notification.itemCount)
                        Group.NotifyType.UPDATE -> notifyItemRangeChanged(positionStart, notification.itemCount)
                    }
                }
            }
        }
    }

    /**
     * Adding the group before attachObserver lets that call's NEW notice for all items find an
     * offset.
     */
    fun addGroups(vararg mGroups: Group) {
        // A group already shown is ignored, as a group ignores an item it already has.
        mGroups.filterNot { it in groups }.forEach { group ->
            groups.add(group).let { group.attachObserver(this) }
        }
    }

    /**
     * detachObserver reports the removal while the group is still listed; only then is the group
     * dropped.
     */
    fun removeGroups(vararg mGroups: Group) {
        mGroups.forEach { group ->
            group.detachObserver(this).let { groups.remove(group) }
        }
    }

    /**
     * For example, groups of 3 and 2 items, headers included, put the third group at offset 5.
     */
    private fun getGroupOffset(group: Group): Int {
        val positionStart = groups.indexOf(group)
        return when {
            positionStart > -1 -> groups.filterIndexed { index, _ -> index < positionStart }.sumOf { innerGroup -> innerGroup.getItems().size }
            else -> -1
        }
    }

    override fun getItemCount(): Int = getAllItems().size

    override fun getItemViewType(position: Int): Int = getAllItems()[position].layoutRes

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        getAllItems()[position].apply {
            bindViewHolder(holder)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        return ItemViewHolder.create(viewType, parent)
    }

    fun getAllItems(): List<AdapterItem> = mutableListOf<AdapterItem>().apply {
        groups.forEach { group -> addAll(group.getItems()) }
    }
}
