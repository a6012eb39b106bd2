/*
 * Adds the document fragment to the window's content area for the type in the intent, which
 * defaults to 0 when the extra is missing.
 */
package com.dranero.android.tapwiser.manageAccount.termsConditionsAndPolicyPrivacy;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Hosts {@link TermsConditionsAndPrivacyPolicyFragment} for the document named by the
 * "DOCUMENT_TYPE" extra.
 */
public class TermsConditionsAndPrivacyPolicyActivity extends AppCompatActivity {

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Only on a fresh start: after recreation the fragment manager restores the fragment already
    // added, and adding it again would stack a second copy.
    if (savedInstanceState == null) {
      int type = getIntent().getIntExtra(TermsConditionsAndPrivacyPolicyFragment.DOCUMENT_TYPE, 0);
      getSupportFragmentManager().beginTransaction()
          .add(android.R.id.content, TermsConditionsAndPrivacyPolicyFragment.newInstance(type))
          .commit();
    }
  }
}
