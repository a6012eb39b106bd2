/*
 * Chains several RecyclerView adapters into one list, laid out section by section in insertion
 * order. A global position is resolved by walking the sections and summing their item counts.
 * getSection stores the child-local position on the Section it returns, and binding and view-type
 * lookup read it straight afterwards. Child view types are renumbered on first sight so that two
 * children's types never clash, and each child's change events are shifted by the items before it
 * and passed on. Fixed views are added as sections backed by a ViewListAdapter.
 */
package com.dranero.android.tapwiser.common;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class CompositeAdapter<T extends RecyclerView.Adapter> extends RecyclerView.Adapter {
	@Override
	public long getItemId(int i) {
		// Item ids are the global positions, so an item's id changes when items before it are
		// added or removed.
		return i;
	}

	private Context context;
	protected ArrayList<Section> sections = new ArrayList<>();
	
	protected ChildDataObserver observer = new ChildDataObserver();
	private int viewTypeCounter = 0;

	public class Section {
		public final T adapter;
		/**
		 * Scratch value written by getSection on every lookup; it holds only until the next
		 * getSection call.
		 */
		public int localPosition = 0;
		/**
		 * Maps a composite view type to this child's own view type.
		 */
		public Map<Integer, Integer> viewTypes = new HashMap<>();
		
		public Section(T adapter) {
			this.adapter = adapter;
		}
	}

	@Override
	public int getItemCount() {
		int count = 0;
		Iterator<Section> iterator = sections.iterator();
		while (iterator.hasNext()) {
			Section section = iterator.next();
			count += section.adapter.getItemCount();
		}
		return count;
	}
	
	// Maps each child adapter's view type to a view type that is unique across all sections.
	@Override
	public int getItemViewType(int position) {
		Section section = getSection(position);
		int type = section.adapter.getItemViewType(section.localPosition);
				
		// Reverse lookup: the key whose value is the child's type is the composite type already
		// assigned to it.
		if (section.viewTypes.containsValue(type)) {
			for (Map.Entry<Integer, Integer> entry : section.viewTypes.entrySet()) {
				if (entry.getValue() == type) {
					return entry.getKey();
				}
			}			
		} 
		
		// First sight of this child type: if the counter was 3, the composite type becomes 4 and 4
		// → childType is stored for onCreateViewHolder.
		int newType = ++viewTypeCounter;
		section.viewTypes.put(newType, type);
		return viewTypeCounter;
	}
	
	public void insertAdapter(int position, T a) {
		sections.add(position, new Section(a));
		// Each child gets its own observer, so its range events can be offset by the start of its
		// section.
		a.registerAdapterDataObserver(new ChildDataObserver(a));
		notifyDataSetChanged();
	}

	public void addAdapter(T a) {
		insertAdapter(this.sections.size(), a);
	}

	public void addView(View view) {
		List<View> list = new ArrayList<>(1);
		list.add(view);
		addViews(list);
	}
	
	// The name the screens use for a view on top of the list.
	public void addHeaderView(View view) {
		addView(view);
	}

	public void addViews(List<View> list) {
		// Each call makes a new section, so views added in separate calls sit in separate
		// sections.
		T a = (T)new ViewListAdapter(context, list);		
		addAdapter(a);
	}

	public Section getSection(int position) {
		int offset = 0;
		for (int i = 0, count = sections.size(); i < count; i++) {
			Section a = sections.get(i);
			int size = a.adapter.getItemCount();
			offset += size;
			// Example: item counts [2,3] and position 3; the first section ends at offset 2, the
			// second at offset 5 > 3, so localPosition is 3 - 2 = 1.
			if (position < offset) {
				a.localPosition = position - (offset - size);
				return a;
			}
		}
		// A position at or past the total count returns null.
		return null;
	}
	
	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		Section section = getSection(position);
		section.adapter.onBindViewHolder(holder, section.localPosition);
	}
	
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		for (Section section : sections) {
			if (section.viewTypes.containsKey(viewType)) {
				// Hands the child its own view type, recovered from the map that getItemViewType
				// fills.
				return section.adapter.onCreateViewHolder(parent, section.viewTypes.get(viewType));
			}
		}
		return null;
	}
	
	private class ChildDataObserver extends RecyclerView.AdapterDataObserver {
		private final RecyclerView.Adapter child;

		ChildDataObserver() {
			this(null);
		}

		ChildDataObserver(RecyclerView.Adapter child) {
			this.child = child;
		}

		// Item count of the sections before the child's section.
		private int offset() {
			int offset = 0;
			for (Section section : sections) {
				if (section.adapter == child) {
					return offset;
				}
				offset += section.adapter.getItemCount();
			}
			// A child that is not in any section is treated as starting at 0.
			return 0;
		}

		@Override
		public void onChanged() {
			// A full reset of one child resets the whole composite, since the positions of later
			// sections may shift.
			notifyDataSetChanged();
		}

		@Override
		public void onItemRangeChanged(int positionStart, int itemCount) {
			super.onItemRangeChanged(positionStart, itemCount);
			notifyItemRangeChanged(offset() + positionStart, itemCount);
		}

		@Override
		public void onItemRangeInserted(int positionStart, int itemCount) {
			super.onItemRangeInserted(positionStart, itemCount);
			notifyItemRangeInserted(offset() + positionStart, itemCount);
		}

		@Override
		public void onItemRangeRemoved(int positionStart, int itemCount) {
			super.onItemRangeRemoved(positionStart, itemCount);
			notifyItemRangeRemoved(offset() + positionStart, itemCount);
		}		
	}


	public static class ViewWrapperHolder extends RecyclerView.ViewHolder {
		public ViewWrapperHolder(View itemView) {
			super(itemView);
		}
	}	

	public static class ViewListAdapter extends RecyclerView.Adapter {

		private List<View> views = null;
		
		public ViewListAdapter(Context context, List<View> views) {
			this.views = views;
		}
		
		@Override
		public int getItemCount() {
			return views.size();
		}

		// Each view uses its own position as view type, so the type selects the view.
		@Override
		public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			// Example: for views [a,b], position 1 reports type 1, and after the composite maps
			// the type back, b is wrapped.
			return new ViewWrapperHolder(views.get(viewType));
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
			
		}

		@Override
		public int getItemViewType(int position) {
			return position;
		}
		
	}
}
