/*
 * Gives this package's Group.NotifyType the case numbers NEW 1, REMOVAL 2 and UPDATE 3. The array
 * is filled from the ordinals at class initialization, and any constant not listed here reads the
 * default 0.
 */
package com.dranero.android.cartcheckout.commons.adapter;

public final class NotifyTypeSwitchMap {
    public static final int[] $SwitchMap$com$dranero$android$cartcheckout$commons$adapter$Group$NotifyType = new int[Group.NotifyType.values().length];

    static {
        $SwitchMap$com$dranero$android$cartcheckout$commons$adapter$Group$NotifyType[Group.NotifyType.NEW.ordinal()] = 1;
        $SwitchMap$com$dranero$android$cartcheckout$commons$adapter$Group$NotifyType[Group.NotifyType.REMOVAL.ordinal()] = 2;
        $SwitchMap$com$dranero$android$cartcheckout$commons$adapter$Group$NotifyType[Group.NotifyType.UPDATE.ordinal()] = 3;
    }
}
