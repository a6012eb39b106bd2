/*
 * Two stateless free-goods states: Default and Loading.
 */
package com.dranero.android.checkout.viewmodel.state

sealed class FreeGoodsState {
    object Default : FreeGoodsState()
    object Loading : FreeGoodsState()
}
