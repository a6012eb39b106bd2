/*
 * Exposes one combo as a Promotion through LiveData, filled either by loading and mapping it from
 * the repository or by posting a combo the caller already holds; whichever posts last wins.
 */
package com.dranero.android.deals.i_layers.ii_productDetailsPage.presentation.i_main.combos

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dranero.android.deals.datasource.model.Promotion
import com.dranero.android.deals.i_layers.i_deals.iii_data.iii_repositories.deals.DealsRepository
import com.dranero.android.deals.i_layers.mapper.ComboMapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ComboDetailsViewModel(
    private val dealsRepository: DealsRepository,
    private val comboMapper: ComboMapper
) : ViewModel() {

    private val comboData = MutableLiveData<Promotion>()
    val comboLiveData: LiveData<Promotion>
        get() = comboData

    fun loadComboDetails(comboId: String?) {
        viewModelScope.launch(Dispatchers.IO) {
            // A null id becomes an empty string; a null result posts nothing, so observers keep
            // the previous value.
            dealsRepository.getComboDetails(comboId.orEmpty()) { comboDomain ->
                if (comboDomain != null) {
                    // postValue is needed because this runs off the main thread.
                    comboData.postValue(comboMapper.fromCombo(comboDomain))
                }
            }
        }
    }

    fun setLocalCombo(combo: Promotion) {
        comboData.postValue(combo)
    }
}
