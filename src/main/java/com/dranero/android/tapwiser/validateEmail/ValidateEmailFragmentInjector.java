package com.dranero.android.tapwiser.validateEmail;

import com.dranero.android.tapwiser.services.ApiEmailVerificationCodeService;

/** Sets ValidateEmailFragment's verification service, for the app component. */
public final class ValidateEmailFragmentInjector {

    public static void setVerificationService(ValidateEmailFragment fragment, ApiEmailVerificationCodeService service) {
        fragment.verificationService = service;
    }
}
