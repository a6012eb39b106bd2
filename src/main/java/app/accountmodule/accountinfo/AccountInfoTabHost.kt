/*
 * Adapts the IAM account-info tab fragment to the AccountInfoFragmentHost interface, turning each
 * host call into a visibility or setup call on that fragment.
 */
package app.accountmodule.accountinfo

import accountinfo.config.AccountInfoFragmentHost
import androidx.fragment.app.Fragment
import com.dranero.android.accessmanagement.iam.core.IdentityAccessManagement
import com.dranero.android.accessmanagement.iam.ui.accountinfo.IAMAccountInfoTabFragment

class AccountInfoTabHost: AccountInfoFragmentHost {

    /**
     * Only getFragment sets this, so every other method throws
     * UninitializedPropertyAccessException if it is called first. Each getFragment call replaces
     * it with a new fragment, and later calls act on that latest one.
     */
    private lateinit var iamFragment: IAMAccountInfoTabFragment

    override fun setAccountInfoVisible(isVisible: Boolean) {
        iamFragment.changeNameActionTextViewVisibility(isVisible)
    }

    override fun getFragment(): Fragment {
        iamFragment = IdentityAccessManagement.getInstance().let {
            IAMAccountInfoTabFragment()
        }

        return iamFragment
    }

    override fun reload() {
        iamFragment.setupListeners()
    }

    override fun setProgressVisible(isVisible: Boolean) {
        iamFragment.changeEmailActionTextViewVisibility(isVisible)
    }

    override fun setInteractionEnabled(isEnabled: Boolean) {
        iamFragment.changeMobilePhoneActionTextViewVisibility(isEnabled)
    }

    override fun setExpanded(isExpanded: Boolean) {
        iamFragment.changePasswordActionTextViewVisibility(isExpanded)
    }
}
