/*
 * Holds the home list and message container of fragment_browse, each looked up once when the
 * binding is built; inflate is the way in from outside the package.
 */
package com.dranero.android.tapwiser.browse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.dranero.android.tapwiser.beesEcuador.R;

/** Binding of fragment_browse: the list of the home screen and the container of its messages. */
public class FragmentBrowseBinding extends CatalogBinding {

    public final RecyclerView container;
    public final FrameLayout messageContainer;

    FragmentBrowseBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
        container = root.findViewById(R.id.container);
        messageContainer = root.findViewById(R.id.message_container);
    }

    /**
     * The binding component is null; attach follows LayoutInflater, and when it is true the
     * returned root is the parent, whose findViewById still reaches these children.
     */
    public static FragmentBrowseBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        return new FragmentBrowseBinding(null, inflater.inflate(R.layout.fragment_browse, parent, attach));
    }
}
