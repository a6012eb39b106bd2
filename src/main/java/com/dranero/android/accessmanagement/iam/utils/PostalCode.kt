/*
 * Checks a PostalCode's document text: with CPF_CNPJ it must be exactly eight characters,
 * otherwise only non-empty.
 */
package com.dranero.android.accessmanagement.iam.utils

import com.dranero.android.accessmanagement.iam.core.IAMConstants.IdentityValidationDocument

fun PostalCode.isValid(document: IdentityValidationDocument?): Boolean {
    return document?.let {
        when (it) {
            IdentityValidationDocument.CPF_CNPJ -> {
                // A seven-character document fails here even though every other branch would
                // accept it.
                this.document.length == 8
            }
            else -> {
                this.document.isNotEmpty()
            }
        }
    } ?: kotlin.run {
        this.document.isNotEmpty()
    }
}
