/*
 * Translates data-binding layout tags and binding ids to their integer and string forms for this
 * module, and hands other binders to the three dependency mappers listed in collectDependencies.
 * The tag table and the view tag table are built empty, and the binding id table holds three
 * names. Each getDataBinder overload runs its tag check and then returns null.
 */
package app.databinding2;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.client.main.shared.binding.FeatureBindingMapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * DataBinderMapper
 */
public class AppDataBinderMapper extends DataBinderMapper {
    public AppDataBinderMapper() {
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // SparseIntArray.get gives 0 for a missing key, so only a layout registered with a
        // positive value needs a tagged view. With viewTagIds empty, this check never throws.
        if (viewTagIds.get(layoutId) > 0 && view.getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        ViewDataBinding result = null;
        return result;
    }
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view, int layoutId) {
        // A null or empty array skips the check, so view[0] is only read when it exists.
        if (!(view == null || view.length == 0)) {
            if (viewTagIds.get(layoutId) > 0 && view[0].getTag() == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        ViewDataBinding result = null;
        return result;
    }
    @Override
    public int getLayoutId(String tag) {
        // A null tag and an unknown tag both give 0.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = LayoutIdMap.layoutIds.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // SparseArray.get gives null for any id other than 0, 1 or 2.
        String localVal = BindingIdMap.bindingIds.get(localId);
        return localVal;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The capacity of 3 matches the three mappers added below.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.dranero.android.beerrecommender.DataBinderMapperImpl());
        result.add(new FeatureBindingMapper());
        return result;
    }
    /**
     * Binding id 0 names "_all", and ids 1 and 2 name the variables "maxQuantity" and
     * "recommendationItem".
     */
    private static class BindingIdMap {
        static final SparseArray<String> bindingIds;
        static {
            bindingIds = new SparseArray<>(3);
            bindingIds.put(0, "_all");
            bindingIds.put(1, "maxQuantity");
            bindingIds.put(2, "recommendationItem");
        }
    }
    private static class LayoutIdMap {
        static final HashMap<String,Integer> layoutIds;
        static {
            layoutIds = new HashMap<>(0);
        }
    }
    /**
     * Empty, so every layout id reads back 0 in the tag checks above.
     */
    private static final SparseIntArray viewTagIds = new SparseIntArray(0);
}
