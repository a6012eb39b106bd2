/*
 * Error kinds carried by the OrderSubmitState and PricingSimulationState Error cases.
 */
package com.dranero.android.checkout.viewmodel.state

enum class TypeErrorStates {
    GENERIC, NO_INTERNET
}
