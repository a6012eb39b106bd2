package com.dranero.android.tapwiser.mytruck;

import com.dranero.android.tapwiser.common.LocalDatabase;

/**
 * What the app component needs to build the truck screen's component: the screen, which is the
 * view of its presenter, and the database session it reads the truck from.
 */
public class DealRequest {
    private final MyTruckFragment view;
    private final LocalDatabase database;

    public DealRequest(MyTruckFragment view, LocalDatabase database) {
        this.view = view;
        this.database = database;
    }

    public MyTruckFragment getView() {
        return view;
    }

    public LocalDatabase getDatabase() {
        return database;
    }
}
