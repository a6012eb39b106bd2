package com.dranero.android.tapwiser.debugWindow;

import androidx.fragment.app.Fragment;

/**
 * The debug drawer's content, added only when the debug settings enable it (never in this build).
 */
public class DebugDrawerFragment extends Fragment {
}
