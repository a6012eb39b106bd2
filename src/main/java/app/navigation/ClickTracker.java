/*
 * Closes the left-edge navigation drawer of the activity it was built with.
 */
package app.navigation;

import android.content.Context;
import android.view.Gravity;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentActivity;

import com.dranero.android.tapwiser.beesEcuador.R;

public class ClickTracker {
    FragmentActivity activity;

    public ClickTracker(Context context) {
        // The context must be a FragmentActivity, otherwise this cast throws ClassCastException.
        activity = (FragmentActivity) context;
    }

    public void closeDrawer() {
        // The drawer is looked up on every call, so the activity's current layout must contain
        // my_drawer_layout.
        DrawerLayout dl = activity.findViewById(R.id.my_drawer_layout);
        dl.closeDrawer(Gravity.LEFT);
    }

}
