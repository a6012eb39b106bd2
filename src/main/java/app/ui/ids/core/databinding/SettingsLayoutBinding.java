/*
 * Wraps the settings screen and keeps twenty-five of its views as final fields, each found by id
 * under the root once in the constructor, in field order. Rows are LinearLayouts; some have a
 * TextView label field, some have none, and one row holds a switch. A missing id leaves its field
 * null rather than failing.
 */
package app.ui.ids.core.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.appcompat.widget.SwitchCompat;
import com.dranero.android.tapwiser.beesEcuador.R;
import com.dranero.android.tapwiser.browse.databinding.CatalogBinding;

/** Binding of fragment_settings_layout: the settings screen */
public class SettingsLayoutBinding extends CatalogBinding {

    /**
     * The progress bar and the content container are separate fields, so each can be shown or
     * hidden on its own.
     */
    public final ProgressBar loadingIndicator;
    public final LinearLayout settingsContent;
    public final TextView myAccountTitle;
    public final LinearLayout manageAccountCell;
    public final TextView manageAccountLabel;
    public final LinearLayout changePasswordCell;
    public final TextView changePasswordLabel;
    public final LinearLayout connectNewAccountCell;
    public final TextView connectNewAccountLabel;
    /**
     * validateEmailCell, manageNotificationCell, disableAllPushNotificationsCell and
     * orderDeadlineAlertCell have no label field; any text inside them is reached only through the
     * row.
     */
    public final LinearLayout validateEmailCell;
    public final LinearLayout manageNotificationCell;
    public final LinearLayout disableAllPushNotificationsCell;
    public final LinearLayout orderDeadlineAlertCell;
    /**
     * The switch is an AppCompat SwitchCompat, held apart from its row so that its checked state
     * can be read or set directly.
     */
    public final SwitchCompat orderDeadlineAlertSwitch;
    public final View orderDeadlineAlertDivider;
    /**
     * alertTimeValue is a TextView for the row's value, separate from the row itself.
     */
    public final LinearLayout alertTimeSelectCell;
    public final TextView alertTimeValue;
    /**
     * optionalSection is one container, so hiding it hides every view inside it together.
     */
    public final LinearLayout optionalSection;
    public final TextView aboutTitle;
    public final LinearLayout termsAndConditionsCell;
    public final TextView termsAndConditionsLabel;
    public final LinearLayout privacyPolicyCell;
    public final TextView privacyPolicyLabel;
    /**
     * The version has a label TextView and a value TextView, and each is set independently.
     */
    public final TextView appVersionLabel;
    public final TextView appVersionValue;

    public SettingsLayoutBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
        loadingIndicator = root.findViewById(R.id.loadingIndicator);
        settingsContent = root.findViewById(R.id.settingsContent);
        myAccountTitle = root.findViewById(R.id.myAccountTitle);
        manageAccountCell = root.findViewById(R.id.manageAccountCell);
        manageAccountLabel = root.findViewById(R.id.manageAccountLabel);
        changePasswordCell = root.findViewById(R.id.changePasswordCell);
        changePasswordLabel = root.findViewById(R.id.changePasswordLabel);
        connectNewAccountCell = root.findViewById(R.id.connectNewAccountCell);
        connectNewAccountLabel = root.findViewById(R.id.connectNewAccountLabel);
        validateEmailCell = root.findViewById(R.id.validateEmailCell);
        manageNotificationCell = root.findViewById(R.id.manageNotificationCell);
        disableAllPushNotificationsCell = root.findViewById(R.id.disableAllPushNotificationsCell);
        orderDeadlineAlertCell = root.findViewById(R.id.orderDeadlineAlertCell);
        orderDeadlineAlertSwitch = root.findViewById(R.id.orderDeadlineAlertSwitch);
        orderDeadlineAlertDivider = root.findViewById(R.id.orderDeadlineAlertDivider);
        alertTimeSelectCell = root.findViewById(R.id.alertTimeSelectCell);
        alertTimeValue = root.findViewById(R.id.alertTimeValue);
        optionalSection = root.findViewById(R.id.optionalSection);
        aboutTitle = root.findViewById(R.id.aboutTitle);
        termsAndConditionsCell = root.findViewById(R.id.termsAndConditionsCell);
        termsAndConditionsLabel = root.findViewById(R.id.termsAndConditionsLabel);
        privacyPolicyCell = root.findViewById(R.id.privacyPolicyCell);
        privacyPolicyLabel = root.findViewById(R.id.privacyPolicyLabel);
        appVersionLabel = root.findViewById(R.id.appVersionLabel);
        appVersionValue = root.findViewById(R.id.appVersionValue);
    }
}
