/*
 * Shows a fixed pending survey message in the fragment_ratings layout, titled with ratings_title.
 * newInstance builds the requested class or subclass through its no-argument constructor by
 * reflection, so any subclass must keep such a constructor.
 */
package com.dranero.android.tapwiser.ratingMyService;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.dranero.android.tapwiser.beesEcuador.R;
import com.dranero.android.tapwiser.common.ScreenFragment;
import com.dranero.android.tapwiser.common.Sentinel;

/**
 * The pending survey the main screen opens: it shows the survey's invitation; answering happens on
 * the survey's own page.
 */
public class RatingsFragment extends ScreenFragment implements Sentinel {

    public static <T extends RatingsFragment> T newInstance(Class<T> type) {
        try {
            // Class.newInstance calls the public no-argument constructor. An abstract type or an
            // inaccessible constructor lands in the catch block, while an exception thrown by the
            // constructor itself passes through unwrapped.
            return type.newInstance();
        } catch (IllegalAccessException | java.lang.InstantiationException e) {
            // Reflection failures are rethrown unchecked, with the original exception as the
            // cause.
            throw new IllegalArgumentException(e);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_ratings, container, false);
        ((TextView) root.findViewById(R.id.ratings_message)).setText(R.string.ratings_pending_survey);
        return root;
    }

    @Override
    protected void updateToolbar(Toolbar toolbar) {
        super.updateToolbar(toolbar);
        // Set after super, so this title replaces any title the base class set.
        toolbar.setTitle(R.string.ratings_title);
    }
}
