/*
 * Fragment transaction builder that replaces the container's content and, by default, records the
 * transaction on the back stack so Back returns to the previous fragment.
 */
package app.navigation;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.dranero.android.tapwiser.common.BaseFragment;

public class FragmentDialog extends FragmentNavigator {
    public FragmentDialog(Fragment fragment) {
        super(fragment);
        setBackStack(true);
    }

    public FragmentDialog(Fragment fragment, boolean withBack) {
        super(fragment);
        setBackStack(withBack);
    }

    /**
     * Replaces the content, commits at once and keeps the transaction on the back stack.
     */
    public static void showFragment(FragmentActivity activity, BaseFragment fragment) {
        FragmentDialog launcher = new FragmentDialog(fragment);
        launcher.fromActivity(activity).commit();
    }
}
