/*
 * Declares how a view shows an AppError or a timeout message.
 */
package com.dranero.android.tapwiser.common;

public interface ErrorView {

    void displayErrorMessage(AppError error);

    void displayTimeOutMessage();
}
