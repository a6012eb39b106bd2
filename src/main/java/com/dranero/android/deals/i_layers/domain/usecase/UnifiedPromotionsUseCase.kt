/*
 * Loads all deal lists and publishes them to a caller-supplied LiveData as a UiState.
 * getPromotions stores that LiveData first. It then either fetches unified promotions and sorts
 * them into lists here, or asks DealsRepository for domain objects from the network or the local
 * database and maps them to Promotion lists. Both paths end in the same Success shape,
 * Pair(Pair(combos, interactive combos), Pair(discounts, free goods)). Repository failures are
 * posted as UiState.Error.
 */
package com.dranero.android.deals.i_layers.domain.usecase

import androidx.lifecycle.MutableLiveData

import com.dranero.android.deals.datasource.model.Promotion
import com.dranero.android.deals.datasource.promotions.UnifiedPromotionRepository
import com.dranero.android.deals.i_layers.i_deals.ii_domain.main.ComboDomain
import com.dranero.android.deals.i_layers.i_deals.ii_domain.main.DiscountDomain
import com.dranero.android.deals.i_layers.i_deals.ii_domain.main.FreeGoodDomain
import com.dranero.android.deals.i_layers.i_deals.ii_domain.main.UnifiedPromotionDomain
import com.dranero.android.deals.i_layers.i_deals.iii_data.iii_repositories.deals.DealsRepository
import com.dranero.android.deals.i_layers.mapper.PromotionMapper
import com.dranero.android.deals.iii_components.base.UiState
import com.dranero.android.deals.iii_components.configuration.DealsConfiguration

class UnifiedPromotionsUseCase internal constructor(
    private val dealsRepository: DealsRepository,
    private val unifiedPromotionRepository: UnifiedPromotionRepository,
    private val configuration: DealsConfiguration,
    private val mappers: PromotionMapper
) {

    /**
     * Success callback for both DealsRepository paths; each domain list goes through its own
     * mapper so the result has the same shape as the unified path.
     */
    private fun castDomainToPromotionAndSetState(
        combos: List<ComboDomain>,
        interactiveCombos: List<UnifiedPromotionDomain>,
        discounts: List<DiscountDomain>,
        freeGoods: List<FreeGoodDomain>
    ) {
        val combosPromotion = mappers.comboMapper.toPromotionList(combos)
        val interactiveCombosPromotion = mappers.interactiveComboMapper.toPromotionList(interactiveCombos)
        val discountsPromotion = mappers.discountMapper.toPromotionList(discounts)
        val freeGoodsPromotion = mappers.freeGoodsMapper.toPromotionList(freeGoods)
        setState(
            UiState.Success(
                Pair(
                    Pair(
                        combosPromotion,
                        interactiveCombosPromotion
                    ),
                    Pair(
                        discountsPromotion,
                        freeGoodsPromotion
                    )
                )
            )
        )
    }

    /**
     * Assigned by getPromotions before any repository call, since setState on an uninitialised
     * lateinit would throw; each new call replaces the target LiveData.
     */
    private lateinit var state: MutableLiveData<UiState>

    private fun getNewDeals(refreshCache: Boolean) {
        // A forced refresh or the repository's own staleness check sends the request to the
        // network; otherwise locally stored deals are used.
        if (refreshCache || dealsRepository.mustUpdateDataFromNetwork()) {
            dealsRepository.gatherAllDeals(
                success = ::castDomainToPromotionAndSetState,
                error = {
                    setState(UiState.Error(it))
                }
            )
        } else {
            dealsRepository.gatherAllDealsLocalDB(
                success = ::castDomainToPromotionAndSetState,
                error = {
                    setState(UiState.Error(it))
                }
            )
        }
    }

    private fun setState(state: UiState) {
        // postValue can be called from any thread; LiveData hands the value to observers on the
        // main thread, and if several are posted before that happens only the last is delivered.
        this.state.postValue(state)
    }

    suspend fun getPromotions(refreshCache: Boolean, state: MutableLiveData<UiState>) {
        this.state = state

        if (configuration.unifiedPromotionsEnabled) {
            // The customer ID is what the repository receives as the projection.
            val projection = configuration.customerID
            unifiedPromotionRepository.getDeals(projection).run {
                val discountsPromotion = mutableListOf<Promotion>()
                // The filters run independently, so a promotion matching more than one predicate
                // appears in each matching list.
                discountsPromotion.addAll(this.filter {
                    it.isDiscountPromotion()
                })

                val freeGoodsPromotion = mutableListOf<Promotion>()
                freeGoodsPromotion.addAll(this.filter {
                    it.isFreeGoodPromotion()
                })

                val combosPromotion = mutableListOf<Promotion>()
                combosPromotion.addAll(this.filter {
                    it.isCombo()
                })

                val interactiveCombosPromotion = mutableListOf<Promotion>()
                // Interactive combos are taken only from the combos already found and then removed
                // from them, so the two lists do not overlap; three combos with one interactive
                // give lists of two and one.
                interactiveCombosPromotion.addAll(combosPromotion.filter {
                    it.isInteractiveCombo()
                })

                combosPromotion.removeAll { it.isInteractiveCombo() }

                setState(
                    UiState.Success(
                        Pair(
                            Pair(
                                combosPromotion,
                                interactiveCombosPromotion
                            ),
                            Pair(
                                discountsPromotion,
                                freeGoodsPromotion
                            )
                        )
                    )
                )
            }
        } else {
            // refreshCache only affects this branch; the unified branch ignores it.
            getNewDeals(refreshCache)
        }

    }
}
