package com.dranero.android.tapwiser.productOrdering;

/** A brand's products shown as its detail page. */
public class BrandDetailFragment extends BrandProductAddFragment {
}
