/*
 * Supplies the category choices in three forms: full Category objects with a localized title,
 * sublabel and placeholder; the bare string resource ids; and display labels taken from the
 * enabled-category list. Each method that needs resources reads the shared
 * Configuration.instance.context. When that context is null they fall back to an empty list, or to
 * null in resolveId, so the context has to be set before these calls return real data. Titles and
 * labels are localized for getCurrentLocale(), while sublabels and placeholders go through
 * getString.
 */
package com.dranero.android.crs.repository

import android.content.Context
import com.dranero.android.crs.Configuration
import com.dranero.android.crs.StringResourceIds
import com.dranero.android.crs.model.Category
import com.dranero.android.crs.util.getCurrentLocale
import com.dranero.android.crs.util.getEnabledCategories
import com.dranero.android.crs.util.getLocalizedString
import com.dranero.android.crs.util.getString

/**
 * Holds no state of its own, so each call reflects whatever context and locale are current at that
 * moment.
 */
class CategoryProvider {

    /**
     * Delegates to buildCategories with the shared context. When the context is null, the elvis
     * operator returns a new empty list, so callers never receive null.
     */
    fun getCategories(): ArrayList<Category> {
        val context = Configuration.instance.context
        return context?.run {
            buildCategories(this)
        } ?: ArrayList()
    }

    /**
     * Needs no context. The eight ids come in the same order as buildCategories, so index i here
     * names the same category as index i of getCategories. A new category has to be added at the
     * same position in both places.
     */
    fun getCategoryIds(): ArrayList<Int> {
        val categoryIds = ArrayList<Int>()

        categoryIds.add(StringResourceIds.category_dr_cambio_de_dia_visita)
        categoryIds.add(StringResourceIds.category_dr_el_pedido_llego_tarde)
        categoryIds.add(StringResourceIds.category_dr_precio_de_la_fatura)
        categoryIds.add(StringResourceIds.category_dr_mal_servicio)
        categoryIds.add(StringResourceIds.category_dr_mantenimento_de_neveras)
        categoryIds.add(StringResourceIds.category_dr_recogida_huacales)
        categoryIds.add(StringResourceIds.category_dr_solicitud_de_credito)
        categoryIds.add(StringResourceIds.category_dr_solicitud_de_forma_de_pago)

        return categoryIds
    }

    /**
     * The labels come from getEnabledCategories(), so this list can be shorter than getCategories and
     * its indexes need not line up with getCategoryIds.
     */
    fun getCategoryLabels(): List<String> {
        // The inner return exits getCategoryLabels straight from inside run, so the empty-list
        // fallback is reached only when the context is null.
        return Configuration.instance.context?.run {
            return ArrayList<String>().apply {
                // loadLabels has already dropped entries whose label is null, so one label is
                // produced per named enabled category.
                for (catName in loadLabels()) {
                    // Each name is resolved to a resource id and then localized for getCurrentLocale(),
                    // not the context's default locale.
                    add(getLocalizedString(getCurrentLocale(), resources.getIdentifier(catName, "string", packageName), this@run))
                }
            }
        } ?: ArrayList()
    }

    /**
     * Looks up a string resource id by entry name in the app's own package. It returns null when
     * no context is set, and 0 when no string of that name exists, which is how getIdentifier
     * reports a miss.
     */
    fun resolveId(label: String): Int? {
        return Configuration.instance.context?.run {
            resources.getIdentifier(label, "string", packageName)
        }
    }

    /**
     * The inner return leaves the function from inside run, so emptyList() is used only when there
     * is no context.
     */
    private fun loadLabels(): List<String> {
        return Configuration.instance.context?.run {
            return getEnabledCategories().mapNotNull { it.label }
        } ?: emptyList()
    }

    /**
     * Each category gets its title localized for getCurrentLocale(), plus a sublabel and placeholder
     * from the matching _sublabel and _placeholder resources.
     */
    private fun buildCategories(context: Context) = arrayListOf(
            Category(getLocalizedString(getCurrentLocale(), StringResourceIds.category_dr_cambio_de_dia_visita, context), getString(StringResourceIds.category_dr_cambio_de_dia_visita_sublabel, context), getString(StringResourceIds.category_dr_cambio_de_dia_visita_placeholder, context)),
            Category(getLocalizedString(getCurrentLocale(), StringResourceIds.category_dr_el_pedido_llego_tarde, context), getString(StringResourceIds.category_dr_el_pedido_llego_tarde_sublabel, context), getString(StringResourceIds.category_dr_el_pedido_llego_tarde_placeholder, context)),
            Category(getLocalizedString(getCurrentLocale(), StringResourceIds.category_dr_precio_de_la_fatura, context), getString(StringResourceIds.category_dr_precio_de_la_fatura_sublabel, context), getString(StringResourceIds.category_dr_precio_de_la_fatura_placeholder, context)),
            Category(getLocalizedString(getCurrentLocale(), StringResourceIds.category_dr_mal_servicio, context), getString(StringResourceIds.category_dr_mal_servicio_sublabel, context), getString(StringResourceIds.category_dr_mal_servicio_placeholder, context)),
            Category(getLocalizedString(getCurrentLocale(), StringResourceIds.category_dr_mantenimento_de_neveras, context), getString(StringResourceIds.category_dr_mantenimento_de_neveras_sublabel, context), getString(StringResourceIds.category_dr_mantenimento_de_neveras_placeholder, context)),
            Category(getLocalizedString(getCurrentLocale(), StringResourceIds.category_dr_recogida_huacales, context), getString(StringResourceIds.category_dr_recogida_huacales_sublabel, context), getString(StringResourceIds.category_dr_recogida_huacales_placeholder, context)),
            Category(getLocalizedString(getCurrentLocale(), StringResourceIds.category_dr_solicitud_de_credito, context), getString(StringResourceIds.category_dr_solicitud_de_credito_sublabel, context), getString(StringResourceIds.category_dr_solicitud_de_credito_placeholder, context)),
            Category(getLocalizedString(getCurrentLocale(), StringResourceIds.category_dr_solicitud_de_forma_de_pago, context), getString(StringResourceIds.category_dr_solicitud_de_forma_de_pago_sublabel, context), getString(StringResourceIds.category_dr_solicitud_de_forma_de_pago_placeholder, context))
    )
}
