/*
 * Shows combo promotions followed by interactive (unified) promotions in a single RecyclerView
 * list. Positions below combos.size map to combos, and the rest map to unifiedPromotions offset by
 * combos.size. The newPromotionsEnabled flag chooses between two sets of layouts and holders, and
 * interactiveComboEnabled decides whether the interactive part is counted at all. updateData
 * replaces the lists and refreshes every row. Taps pass through listen to onItemSelected, which
 * turns the Promotion into a domain object with a mapper and reports it to
 * configuration.dealsListener.
 */
package com.dranero.android.deals.i_layers.i_deals.i_presentation.iii_adapters

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dranero.android.deals.R
import com.dranero.android.deals.datasource.model.Promotion
import com.dranero.android.deals.i_layers.domain.usecase.ComboUseCase
import com.dranero.android.deals.i_layers.i_deals.i_presentation.iv_holders.CombosViewHolder
import com.dranero.android.deals.i_layers.i_deals.i_presentation.iv_holders.CombosViewHolderNewPromotions
import com.dranero.android.deals.i_layers.i_deals.i_presentation.iv_holders.InteractiveCombosViewHolder
import com.dranero.android.deals.i_layers.mapper.ComboMapper
import com.dranero.android.deals.i_layers.mapper.InteractiveComboMapper
import com.dranero.android.deals.iii_components.configuration.DealsConfiguration
import com.dranero.android.deals.iii_components.extensions.inflate
import com.dranero.android.deals.iii_components.extensions.listen

class CombosAdapter(
    private val configuration: DealsConfiguration,
    private val comboUseCase: ComboUseCase
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * View type for rows that index into combos; getItemViewType returns it for every position
     * below combos.size.
     */
    private var COMBO = 0
    /**
     * View type for each row past the combos; these rows index into unifiedPromotions.
     */
    private val INTERACTIVE_COMBO = 1

    private val combos = mutableListOf<Promotion>()
    private val unifiedPromotions = mutableListOf<Promotion>()
    private val comboMapper = ComboMapper()
    private val interactiveComboMapper = InteractiveComboMapper()

    /**
     * onCreateViewHolder passes in the view type, not an adapter position. With new promotions
     * off, both view types share the deals_combos_cell layout.
     */
    private fun getLayoutResource(position: Int): Int =
        if (configuration.newPromotionsEnabled) {
            when (position) {
                COMBO -> R.layout.deals_combos_cell_new_promotions
                else -> R.layout.deals_interactive_combos_cell
            }
        } else {
            R.layout.deals_combos_cell
        }

    private fun onItemSelected(position: Int, view: View) {
        view.clearFocus()
        configuration.apply {
            // Drops negative positions such as RecyclerView.NO_POSITION (-1), which a removed row
            // can report.
            if (position >= 0) {
                if (combos.size > 0 && position < combos.size) {
                    dealsListener.showComboDetails(comboMapper.toComboDomain(combos[position]), position)
                } else if (unifiedPromotions.size > 0) {
                    dealsListener.onProductSelectedFromList(
                        interactiveComboMapper.toUnifiedPromotionDomain(
                            unifiedPromotions[position - combos.size]
                        ), position
                    )

                    dealsListener.showInteractiveComboDetails(
                        interactiveComboMapper.toUnifiedPromotionDomain(
                            unifiedPromotions[position - combos.size]
                        ), position
                    )
                }
            }
        }
    }

    private fun selectCombosViewHolder(
        view: View,
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return if (configuration.newPromotionsEnabled) {
            when (viewType) {
                // With new promotions on, combo rows get CombosViewHolderNewPromotions and every
                // other row gets InteractiveCombosViewHolder. onBindViewHolder casts to these same
                // types, so the holder and view type must stay paired.
                COMBO -> listen(
                    CombosViewHolderNewPromotions(
                        view,
                        configuration,
                        comboUseCase
                    )
                ) { pos, view -> onItemSelected(pos, view) }

                else ->

                    listen(
                        InteractiveCombosViewHolder(
                            view
                        )
                    ) { pos, view ->
                        onItemSelected(
                            pos,
                            view
                        )
                    }
            }
        } else {
            // With new promotions off, every row uses CombosViewHolder, which receives the live
            // combos list and the rvDeals view found in the parent.
            listen(
                CombosViewHolder(
                    view,
                    configuration,
                    parent.findViewById(R.id.rvDeals),
                    combos,
                    comboUseCase
                )
            ) { pos, view -> onItemSelected(pos, view) }
        }
    }

    override fun getItemCount(): Int {
        // When interactive combos are disabled, the unified promotions stay stored but are not
        // shown, because the count stops at combos.size.
        return if (configuration.interactiveComboEnabled) {
            combos.size + unifiedPromotions.size
        } else {
            combos.size
        }
    }

    override fun getItemViewType(position: Int): Int {
        return if (position < combos.size) COMBO else INTERACTIVE_COMBO
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = parent.inflate(getLayoutResource(viewType))
        return selectCombosViewHolder(view, parent, viewType)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        if (configuration.newPromotionsEnabled) {
            // Uses the same split as getItemViewType, so each cast matches the holder created for
            // that view type.
            when (position < combos.size) {
                true -> (holder as CombosViewHolderNewPromotions).bind(combos[position])
                false -> (holder as InteractiveCombosViewHolder).bind(unifiedPromotions[position - combos.size])
            }
            return
        }
        (holder as CombosViewHolder).bind(
            if (position < combos.size) combos[position] else unifiedPromotions[position - combos.size]
        )
    }

    fun updateData(comboPromotions: List<Promotion>?, interactivePromotions: List<Promotion>?) {
        // combos is always emptied and refilled, and a null comboPromotions leaves it empty.
        // unifiedPromotions is replaced only when interactivePromotions is non-null, so passing
        // null there keeps the previous interactive items.
        combos.clear()
        if (interactivePromotions != null) {
            unifiedPromotions.clear()
        }
        if (comboPromotions != null) {
            combos.addAll(comboPromotions)
        }
        if (interactivePromotions != null) {
            unifiedPromotions.addAll(interactivePromotions)
        }
        // Every row is refreshed because the boundary between the two lists can move.
        notifyDataSetChanged()
    }
}
