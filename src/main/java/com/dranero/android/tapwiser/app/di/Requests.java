package com.dranero.android.tapwiser.app.di;

import com.dranero.android.tapwiser.common.DataSession;
import com.dranero.android.tapwiser.common.LocalDatabase;
import com.dranero.android.tapwiser.freegoodsselection.FreeGoodsSelectionView;
import com.dranero.android.tapwiser.multiplierhub.MultiplierView;
import com.dranero.android.tapwiser.rewardshub.FragmentProvider;

/**
 * What a screen hands the app component to get the objects built for it alone (its presenter,
 * or a client bound to its local database); each is answered by the Results class of that name.
 */
public final class Requests {

    private Requests() {
    }

    public static class BindRequest {
    }

    public static class FetchRequest {
        final FreeGoodsSelectionView view;
        final LocalDatabase realm;

        public FetchRequest(FreeGoodsSelectionView view, LocalDatabase realm) {
            this.view = view;
            this.realm = realm;
        }
    }

    public static class LoaderRequest {
        final DataSession dataSession;

        public LoaderRequest(DataSession dataSession) {
            this.dataSession = dataSession;
        }
    }

    public static class NavRequest {
        final MultiplierView view;

        public NavRequest(MultiplierView view) {
            this.view = view;
        }
    }

    public static class UpdateRequest {
        final FragmentProvider view;

        public UpdateRequest(FragmentProvider view) {
            this.view = view;
        }
    }

    public static class WidgetRequest {
    }
}
