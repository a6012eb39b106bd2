/*
 * Base builder for a single fragment transaction. Subclasses and callers set the mode, container
 * and back-stack flag through chained setters, supply a FragmentManager from an activity or
 * directly, then call commit or one of its aliases to run the transaction. All state lives in the
 * builder's fields, so each setter changes what the next commit does. Many methods are alternate
 * names that forward to fromActivity, withFragmentManager, setContainerId, setBackStack or commit.
 */
package app.navigation;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.dranero.android.tapwiser.beesEcuador.R;

public abstract class FragmentNavigator {
    protected Fragment fragment;
    /**
     * Defaults to the main fragment container; setContainerId or withContainer changes it.
     */
    protected int containerId = R.id.fragment_container;
    protected FragmentManager fragmentManager;
    protected boolean addToBackStack;
    /**
     * True adds on top of the container's content; false, the default, replaces it.
     */
    protected boolean add;

    /**
     * Leaves fragment null; TruckDriverFlow uses this constructor and overrides commit.
     */
    public FragmentNavigator() {

    }

    public FragmentNavigator(Fragment fragment) {
        this.fragment = fragment;
    }
    protected final FragmentNavigator setAddMode(){
        add = true;
        return this;
    }
    public final FragmentNavigator setBackStack(boolean addToBackStack){
        this.addToBackStack = addToBackStack;
        return this;
    }
    public final FragmentNavigator setContainerId(int containerId){
        this.containerId = containerId;
        return this;
    }


    /**
     * Requires fragmentManager to be set first through fromActivity or withFragmentManager. The
     * fragment's class name serves as both the tag and the back-stack entry name, so two fragments
     * of the same class share one tag. commitAllowingStateLoss lets the commit go through even
     * after the activity has saved its state, but the change may be lost if that state is
     * restored.
     */
    public void commit(){
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        String tag = fragment.getClass().getName();
        if(add) {
            fragmentTransaction.add(containerId, fragment, tag);
        }else {
            fragmentTransaction.replace(containerId, fragment, tag);
        }
        if(addToBackStack) {
            fragmentTransaction.addToBackStack(tag);
        }
        fragmentTransaction.commitAllowingStateLoss();
    }
    public FragmentNavigator fromActivity(FragmentActivity activity){
        this.fragmentManager = activity.getSupportFragmentManager();
        return this;
    }
    public FragmentNavigator withFragmentManager(FragmentManager fragmentManager){
        this.fragmentManager = fragmentManager;
        return this;
    }

    // The names the callers use for fromActivity, setContainerId, setBackStack and commit.
    public FragmentNavigator withActivity(FragmentActivity activity){
        return fromActivity(activity);
    }
    public FragmentNavigator setActivity(FragmentActivity activity){
        return fromActivity(activity);
    }
    public FragmentNavigator attach(FragmentActivity activity){
        return fromActivity(activity);
    }
    public FragmentNavigator attachTo(FragmentActivity activity){
        return fromActivity(activity);
    }
    public FragmentNavigator withContainer(int containerId){
        return setContainerId(containerId);
    }
    public FragmentNavigator setAddToBackStack(boolean addToBackStack){
        return setBackStack(addToBackStack);
    }
    public void launch(){
        commit();
    }
    public void navigate(){
        commit();
    }
    public void show(){
        commit();
    }
    /**
     * Despite its name, this overload only stores the manager and commits nothing; commit must
     * still be called afterwards.
     */
    public FragmentNavigator show(FragmentManager fragmentManager){
        return withFragmentManager(fragmentManager);
    }
    public FragmentNavigator setFragmentManager(FragmentManager fragmentManager){
        return withFragmentManager(fragmentManager);
    }
}
