/*
 * Builds the customer support section screen by passing the support phone, work days and WhatsApp
 * phone straight to CustomerSupportSectionFragment.newInstance.
 */
package com.dranero.android.crs.customersupport

import androidx.fragment.app.Fragment
import com.dranero.android.crs.section.ui.CustomerSupportSectionFragment

class CustomerSupportFragmentFactory {

    fun createFragment(supportPhone: String, workDays: String, whatsAppPhone: String): Fragment {
        return CustomerSupportSectionFragment.newInstance(
            supportPhone,
            workDays,
            whatsAppPhone
        )
    }
}
