/*
 * Gives outside code static setters that place a DataReconciler, a DataSifter and an ItemHelper
 * into the matching fields of a SearchParentFragment. Each setter only writes its one field, so
 * the fragment holds a dependency only after the matching call has run.
 */
package com.dranero.android.tapwiser.search;

import com.dranero.android.tapwiser.handlers.DataReconciler;
import com.dranero.android.tapwiser.handlers.DataSifter;
import com.dranero.android.tapwiser.modelhelpers.ItemHelper;

public final class SearchParentFragmentInjector {

    public static void setDataReconciler(SearchParentFragment searchparentfragment, DataReconciler datareconciler) {
        searchparentfragment.dataReconciler = datareconciler;
    }

    public static void setDataSifter(SearchParentFragment searchparentfragment, DataSifter datasifter) {
        searchparentfragment.dataSifter = datasifter;
    }

    public static void setItemHelper(SearchParentFragment searchparentfragment, ItemHelper itemhelper) {
        searchparentfragment.itemHelper = itemhelper;
    }
}
