package com.dranero.android.tapwiser.services.respones;

/**
 * The result of an account update; the callers only learn from it that the update finished.
 */
public class AccountResponse {
}
