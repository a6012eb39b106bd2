/*
 * Shows one product, identified by the sku argument. onViewCreated binds view-model LiveData to
 * the views, attaches the price and chip components, and adds the host's rewards fragment and
 * recommender view. onResume passes the sku, position and referrer to the view model, which fills
 * the data. The quantity editor splits its actions: add, update and remove change the truck, while
 * increase, decrease and typed edits only update the selected quantity.
 */
package com.dranero.android.pdp.productdetails

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.dranero.android.pdp.R
import com.dranero.android.pdp.components.ChipComponent
import com.dranero.android.pdp.components.DetailItemProps
import com.dranero.android.pdp.components.LabelProps
import com.dranero.android.pdp.components.PriceViewComponent
import com.dranero.android.pdp.components.QuantityEditorAction
import com.dranero.android.pdp.components.QuantityEditorComponentV2
import com.dranero.android.pdp.components.getVolumeInfoFormatted
import com.dranero.android.pdp.core.repository.CustomViewProvider
import com.dranero.android.pdp.core.repository.FragmentProvider

/**
 * Product details page: image, name, volume, price, pallet chip, stock message, quantity editor
 * that adds to the host's truck, the rewards points to be earned, details and recommendations.
 */
class ProductDetailsFragment : Fragment(R.layout.pdp_fragment_product_details) {

    private val fragmentProvider: FragmentProvider by lazy(ProductDetailsFragmentInject1(this, null, null))
    /**
     * Nullable, so the recommender section is skipped when the host provides no provider.
     */
    private val customViewProvider: CustomViewProvider? by lazy(ProductDetailsFragmentInject2(this, null, null))
    val viewModel: ProductDetailsViewModel by lazy(ProductDetailsFragmentViewModel1(this, null, null))

    /**
     * Read from the arguments on each access. A missing sku becomes an empty string.
     */
    private val sku: String get() = requireArguments().getString(ARG_SKU).orEmpty()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val owner = viewLifecycleOwner
        val image = view.findViewById<ImageView>(R.id.pdpImage)
        val title = view.findViewById<TextView>(R.id.pdpTitle)
        val volume = view.findViewById<TextView>(R.id.pdpVolume)
        val stock = view.findViewById<TextView>(R.id.pdpStock)
        val detailsTitle = view.findViewById<TextView>(R.id.pdpDetailsTitle)
        val editor = view.findViewById<QuantityEditorComponentV2>(R.id.quantityEditor)

        // The price and chip components take the view model's LiveData and the view lifecycle
        // owner, and render into their placeholder containers.
        PriceViewComponent(owner, view.findViewById(R.id.pdpPriceSpace), PriceViewComponent.Builder().props(viewModel.priceData))
        ChipComponent(owner, view.findViewById(R.id.pdpChipSpace), ChipComponent.Builder().props(viewModel.palletUnitData))

        viewModel.titleData.observe(owner) { title.text = it.title }
        viewModel.imageData.observe(owner) {
            image.contentDescription = it.name
            // The placeholder shows until Glide finishes loading. The request is tied to this
            // fragment's lifecycle.
            Glide.with(this).load(it.url).placeholder(R.drawable.empty_logo_for_country).into(image)
        }
        viewModel.volumeData.observe(owner) {
            volume.text = getVolumeInfoFormatted(requireContext(), getString(R.string.filled_bullet), it)
        }
        viewModel.stockVisibilityData.observe(owner) { stock.showLabel(it) }
        viewModel.detailsData.observe(owner) { detailsTitle.showLabel(it) }
        viewModel.packagingData.observe(owner) { view.findViewById<TextView>(R.id.pdpPackaging).showDetail(it) }
        viewModel.containerData.observe(owner) { view.findViewById<TextView>(R.id.pdpContainer).showDetail(it) }
        viewModel.betterKnownAsData.observe(owner) { view.findViewById<TextView>(R.id.pdpBetterKnownAs).showDetail(it) }
        viewModel.quantityData.observe(owner) { editor.render(it) }
        editor.action = QuantityEditorAction(
            onQuantityAdded = { viewModel.addProduct(it) },
            onQuantityUpdated = { quantity, _ -> viewModel.updateProduct(quantity) },
            onQuantityRemoved = { viewModel.removeProduct() },
            onQuantityIncrease = { viewModel.updateSelectedQuantity(it) },
            onQuantityDecrease = { viewModel.updateSelectedQuantity(it) },
            onQuantityEdited = { viewModel.updateSelectedQuantity(it) }
        )

        // Added only on first creation. After recreation the child fragment manager restores the
        // existing rewards fragment, so replacing it again would reload it.
        if (savedInstanceState == null) {
            fragmentProvider.getRewardsFragment(sku)?.let {
                childFragmentManager.beginTransaction().replace(R.id.pdpRewardsSpace, it).commit()
            }
        }
        // Plain views are not restored the way fragments are, so the recommender view is added on
        // every view creation.
        customViewProvider?.createRecommenderView(requireContext(), sku)?.let {
            view.findViewById<ViewGroup>(R.id.pdpRecommenderSpace).addView(it)
        }
    }

    override fun onResume() {
        super.onResume()
        val args = requireArguments()
        // The first argument is passed as null; only the sku, position and referrer come from the
        // arguments.
        viewModel.onResume(null, sku, args.getInt(ARG_POSITION), args.getString(ARG_REFERRER).orEmpty())
    }

    /**
     * The first source that is set wins: a literal title, then a plural resource formatted with
     * quantity and pluralArgs, then a string resource. If none yields text, the view is hidden.
     * For example, with no title and a plural resource with quantity 3, the plural form for 3 is
     * shown.
     */
    private fun TextView.showLabel(props: LabelProps) {
        text = when {
            props.title != null -> props.title
            props.pluralResourceId != null ->
                resources.getQuantityString(props.pluralResourceId, props.quantity, *props.pluralArgs.toTypedArray())
            props.titleId != null -> getString(props.titleId)
            else -> null
        }
        visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    /**
     * Builds "label: text" from the string resource and the text. A missing resource id or blank
     * text clears the view and hides it, so a string resource "T" with text "x" shows "T: x".
     */
    private fun TextView.showDetail(props: DetailItemProps) {
        text = if (props.titleId != null && !props.text.isNullOrBlank()) "${getString(props.titleId)}: ${props.text}" else null
        visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    companion object {
        private const val ARG_SKU = "sku"
        private const val ARG_REFERRER = "referrer"
        private const val ARG_POSITION = "position"

        /**
         * Stores the arguments under the same keys that the sku getter and onResume read back.
         */
        fun newInstance(sku: String, referrer: String, position: Int) = ProductDetailsFragment().apply {
            arguments = bundleOf(ARG_SKU to sku, ARG_REFERRER to referrer, ARG_POSITION to position)
        }
    }
}
