package com.dranero.android.tapwiser.model;

import io.realm.RealmObject;

public class SelectedFreeGood extends RealmObject {
}
