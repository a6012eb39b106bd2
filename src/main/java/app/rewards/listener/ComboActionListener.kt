/*
 * Defines what an implementer supplies to display combos and SKUs, read and change each SKU's
 * quantity, select a SKU by id, and open a fragment under a given name.
 */
package app.rewards.listener

import androidx.fragment.app.Fragment
import com.dranero.android.rewards.models.Combo
import com.dranero.android.rewards.models.Sku

interface ComboActionListener {
    fun showCombos(combos: List<Combo>)
    fun showSkus(skus: List<Sku>)
    fun getSkuCount(sku: Sku): Int
    fun onSkuQuantityChanged(sku: Sku, amount: Int)
    fun onSkuSelected(skuId: String)
    fun openFragment(fragment: Fragment, name: String)
}
