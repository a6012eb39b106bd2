/*
 * Wraps an owner, qualifier and parameters into a no-argument factory. Each time the factory is
 * invoked, it asks Koin for the GalleryViewModel kept in that owner's ViewModelStore, so the same
 * instance comes back while the store lives.
 */
package com.dranero.android.crs.view.gallery

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * Resolves the [GalleryViewModel] from Koin for the given owner, qualifier and parameters.
 */
class GalleryViewModelProvider(
	owner: ViewModelStoreOwner,
	qualifier: Qualifier?,
	parameters: ParametersDefinition?
): () -> ViewModel {
	private val owner = owner
	private val q = qualifier
	private val p = parameters

	override fun invoke(): ViewModel {
		return owner.getViewModel(clazz = GalleryViewModel::class, qualifier = q, parameters = p)
	}
}
