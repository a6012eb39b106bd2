/*
 * Base for dialog fragments hosted by a ScreenActivity. It seals onViewCreated so subclasses do
 * their view setup in postViewCreation, exposes the host activity's local database objects, and
 * makes each subclass supply the tag the activity uses when it shows the dialog.
 */
package com.dranero.android.tapwiser.common;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.newrelic.agent.android.api.v2.TraceFieldInterface;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.tracing.Trace;

@Instrumented
public abstract class BaseDialogFragment extends DialogFragment implements TraceFieldInterface {


    protected final DialogHelper fragmentUtility = new DialogHelper(this);


    protected abstract void postViewCreation(View view);

    private FragmentActivity getBaseActivity() {
        return getActivity();
    }

    /**
     * Casts the host to ScreenActivity, so calling this while detached or from another kind of
     * activity fails with an exception; getRealm below has the same requirement.
     */
    public ItemRepository getRealmHelper() {
        return ((ScreenActivity) getBaseActivity()).getLocalDatabaseHelper();
    }
    public DataSession getRealm() {
        return ((ScreenActivity) getBaseActivity()).getLocalDatabase();
    }
    protected abstract String provideTag();

    /**
     * Final so no subclass can skip the super call; subclass setup always runs through
     * postViewCreation after the base setup.
     */
    @Override
    public final void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        postViewCreation(view);
    }

    @Override
    public void _nr_setTrace(Trace trace) {}

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }
}
