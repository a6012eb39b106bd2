package app.navigation;

import androidx.fragment.app.Fragment;

/**
 * Adds a fragment into a container of the activity (fragment_container unless withContainer names
 * another one), without a back-stack entry.
 */
public class ContainerFragmentLauncher extends FragmentLauncherBuilder {
    public ContainerFragmentLauncher(Fragment fragment) {
        super(fragment);
    }
}
