/*
 * Lets truck-screen logic drive its screen: navigation to scheduling, delivery-window and
 * free-goods screens, alerts and snackbars, order progress with a title and drawable icon, the
 * submit command, and hiding the header or progress bar.
 */
package com.dranero.android.tapwiser.mytruck;

import androidx.annotation.DrawableRes;

public interface MyTruckView {

    void sendUserToNetSchedulerScreen();

    void sendUserToDeliverySelectionWindow();

    void setSubmitOrderButtonText(String displyWarningMessage);

    void displayMissingPOAlert(boolean  displayValidatePO);

    void showMinimumOrderAlert();

    void showBottomSnackBar(String shortOrProdOnlyMessage);

    void showOrderProgress(int fromValue, String title, @DrawableRes int icon);

    void sendUserToFreeGoodsSelectionScreen();

    void sendSubmitOrderCommand();

    void sendUserToFreeGoodScreen();

    void hideHeader();

    void hideProgressBar();
}
