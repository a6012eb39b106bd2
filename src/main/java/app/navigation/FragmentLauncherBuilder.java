/*
 * Fragment transaction builder that adds its fragment to the container rather than replacing the
 * content.
 */
package app.navigation;

import androidx.fragment.app.Fragment;

public class FragmentLauncherBuilder extends FragmentNavigator {
    public FragmentLauncherBuilder(Fragment fragment) {
        super(fragment);
        setAddMode();
    }
}
