/*
 * Chooses a title and a body text from two parallel resource arrays by the document type argument
 * and sets both on the inflated layout.
 */
package com.dranero.android.tapwiser.manageAccount.termsConditionsAndPolicyPrivacy;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.dranero.android.tapwiser.beesEcuador.R;

/**
 * Shows one legal document: 0 terms and conditions, 1 privacy policy, 2 terms of sale.
 */
public class TermsConditionsAndPrivacyPolicyFragment extends Fragment {

  /**
   * One key serves both the intent extra and the fragment argument; it is package-private so the
   * hosting activity reads the same name.
   */
  static final String DOCUMENT_TYPE = "DOCUMENT_TYPE";

  /**
   * TITLES and TEXTS are parallel: index i in each must name the same document, so entries are
   * added or reordered in both together.
   */
  private static final int[] TITLES = {R.string.settings_termsAndConditions,
      R.string.settings_privacyPolicy, R.string.deliveryWindow_termsOfSales};
  private static final int[] TEXTS = {R.string.terms_termsAndConditionsText,
      R.string.terms_privacyPolicyText, R.string.terms_termsOfSalesText};

  /**
   * The type travels in the arguments bundle, which the system keeps across recreation, unlike a
   * constructor parameter.
   */
  public static TermsConditionsAndPrivacyPolicyFragment newInstance(int documentType) {
    TermsConditionsAndPrivacyPolicyFragment fragment = new TermsConditionsAndPrivacyPolicyFragment();
    Bundle args = new Bundle();
    args.putInt(DOCUMENT_TYPE, documentType);
    fragment.setArguments(args);
    return fragment;
  }

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    View root = inflater.inflate(R.layout.fragment_terms_conditions_and_privacy_policy, container, false);
    // Missing arguments give 0. For example, type 1 selects settings_privacyPolicy and
    // terms_privacyPolicyText, while a type below 0 or above 2 throws
    // ArrayIndexOutOfBoundsException on the next two lines.
    int type = getArguments() == null ? 0 : getArguments().getInt(DOCUMENT_TYPE, 0);
    ((TextView) root.findViewById(R.id.documentTitle)).setText(TITLES[type]);
    ((TextView) root.findViewById(R.id.documentText)).setText(TEXTS[type]);
    return root;
  }
}
