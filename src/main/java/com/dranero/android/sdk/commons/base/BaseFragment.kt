package com.dranero.android.sdk.commons.base

import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import kotlin.reflect.KClass

/**
 * Fragment whose view model of type [VM] comes from Koin on first use.
 */
abstract class BaseFragment<VM : BaseViewModel>(clazz: KClass<VM>) : Fragment() {

    val viewModel: VM by viewModel(clazz = clazz)

    @JvmName("requireViewModel")
    fun getViewModel(): VM = viewModel
}
