/*
 * Registers ZendeskInit as a Koin single that replaces any earlier definition of that type.
 */
package com.dranero.android.crs.di

import com.dranero.android.crs.api.ZendeskInit
import org.koin.dsl.module

private val zendeskModule = module {
    single(override = true) {
        ZendeskInit(
            get()
        )
    }
}

fun getZendeskModule() = zendeskModule
