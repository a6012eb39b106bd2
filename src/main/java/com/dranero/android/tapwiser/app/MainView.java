/*
 * Callbacks the presenter uses to drive the screen: layout, refresh, loading dialog, errors and an
 * order snackbar.
 */
package com.dranero.android.tapwiser.app;

import com.dranero.android.tapwiser.common.AppError;

public interface MainView {

    void arrangeView();

    void updateUI();

    void showDialogDataLoad();

    void hideDialogDataLoad();

    void displayDataLoadingError(AppError appError);

    void displaySnackBar(int suggestedQuantity, int quantityInOrder);

}
