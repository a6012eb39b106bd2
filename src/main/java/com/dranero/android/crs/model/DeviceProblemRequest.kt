/*
 * Carries a device-problem report: selected symptoms, description, problem text, phone and
 * address. These are added to whatever BaseRequest supplies, and every field is optional and
 * starts as null.
 */
package com.dranero.android.crs.model

import java.util.ArrayList

class DeviceProblemRequest (
        var problemsWithNovoParceiroAmbevSymptom: ArrayList<SelectableSymptom>? = null,
        var description: String? = null,
        var deviceProblem: String? = null,
        var phone: String? = null,
        var address: Address2? = null
): BaseRequest() {

    /**
     * Prints the five fields in bracketed "name = value" form; a null field prints as null.
     */
    override fun toString(): String {
        return """[problemsWithNovoParceiroAmbevSymptom = $problemsWithNovoParceiroAmbevSymptom}, description = $description, deviceProblem = $deviceProblem, phone = $phone, address = $address]"""
    }
}
