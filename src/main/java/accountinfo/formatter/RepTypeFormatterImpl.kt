package accountinfo.formatter

import android.content.Context
import com.dranero.android.tapwiser.beesEcuador.R
import com.dranero.account.account_info.model.SalesRepresentative

/** The label of a sales representative's role; an unknown role code is shown as it is. */
object RepTypeFormatterImpl {
    fun getType(representative: SalesRepresentative, context: Context): String =
        when (representative.type?.uppercase()) {
            "SALES", "SALES_REP" -> context.getString(R.string.account_info_rep_type_sales)
            "CREDIT" -> context.getString(R.string.account_info_rep_type_credit)
            "SUPPORT" -> context.getString(R.string.account_info_rep_type_support)
            else -> representative.type.orEmpty()
        }
}
