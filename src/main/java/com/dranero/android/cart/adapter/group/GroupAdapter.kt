/*
 * Flattens the items of several observable groups into one RecyclerView list and turns each
 * group's change notification into a range notification on the adapter. addGroup subscribes the
 * adapter and announces all of the group's items as inserted. removeGroup announces them as
 * removed before it unsubscribes. update shifts a group-relative position by the total size of the
 * groups before it.
 */
package com.dranero.android.cart.adapter.group

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import java.util.Observable
import java.util.Observer

class GroupAdapter: RecyclerView.Adapter<GroupViewHolder>(), Observer {

    private val groups = mutableListOf<Group>()

    override fun update(observable: Observable?, arg: Any?) {
        if (arg is Group.GroupNotification) {
            val startPosition = getStartPosition(arg.getGroup())
            if (startPosition < 0) return
            // Example: groups of sizes 3 and 2; a NEW notification from the second group at
            // itemPosition 1 with count 1 gives insertion at 3 + 1 = 4.
            val position = startPosition + arg.getItemPosition()
            when(arg.getType()) {
                Group.NotifyType.NEW -> notifyItemRangeInserted(position, arg.getItemCount())
                Group.NotifyType.UPDATE -> notifyItemRangeChanged(position, arg.getItemCount())
                Group.NotifyType.REMOVAL -> notifyItemRangeRemoved(position, arg.getItemCount())
            }
        }
    }

    /**
     * The start position of the group, the sum of the item counts of the groups before it
     *
     * if the group is not inside the list then it returns -1
     */
    private fun getStartPosition(group: Group): Int {
        val groupIndex = groups.indexOf(group)
        if (groupIndex <= -1) return -1
        // Sums the sizes of the groups before this one, so the first group starts at 0 (the sum of
        // an empty list).
        return groups.filterIndexed { index, _ -> index < groupIndex }
            .map { it.getItems().size }.sum()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GroupViewHolder =
        GroupViewHolder.create(viewType, parent)

    override fun onBindViewHolder(holder: GroupViewHolder, position: Int) {
        // The full list is rebuilt on every call, and position indexes into the groups' items
        // concatenated in the order the groups were added.
        getItems()[position].bind(holder)
    }

    override fun getItemCount(): Int = getItems().size

    /**
     * The item's layout resource id serves as the view type, so onCreateViewHolder receives a
     * layout it can inflate directly.
     */
    override fun getItemViewType(position: Int): Int = getItems()[position].getLayoutRes()


    fun addGroup(group: Group) {
        group.addObserver(this)
        // The group must be in the list before notifyAllNew runs, or update would find start -1
        // and drop the insertion.
        groups.add(group)
        group.notifyAllNew()
    }

    fun getItems(): MutableList<GroupItem> = mutableListOf<GroupItem>().also {
        groups.forEach { item ->
            it.addAll(item.getItems())
        }
    }

    fun removeGroup(group: Group) {
        // Removal is announced while the group is still listed, so its start position still
        // resolves; once removed, update would get -1 and ignore it.
        group.notifyAllRemoved()
        group.deleteObserver(this)
        groups.remove(group)
    }
}
