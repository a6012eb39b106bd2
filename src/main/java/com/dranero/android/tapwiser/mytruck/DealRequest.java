package com.dranero.android.tapwiser.mytruck;

import com.dranero.android.tapwiser.common.DataSession;

/**
 * What the app component needs to build the truck screen's component: the screen, which is the
 * view of its presenter, and the database session it reads the truck from.
 */
public class DealRequest {
    private final MyTruckFragment view;
    private final DataSession database;

    public DealRequest(MyTruckFragment view, DataSession database) {
        this.view = view;
        this.database = database;
    }

    public MyTruckFragment getView() {
        return view;
    }

    public DataSession getDatabase() {
        return database;
    }
}
