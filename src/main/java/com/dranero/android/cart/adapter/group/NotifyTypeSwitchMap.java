/*
 * Translates each Group.NotifyType constant to a fixed case number, NEW to 1, REMOVAL to 2 and
 * UPDATE to 3, through an int array indexed by the constant's ordinal.
 */
package com.dranero.android.cart.adapter.group;

public final class NotifyTypeSwitchMap {
    public static final int[] $SwitchMap$com$dranero$android$cart$adapter$group$Group$NotifyType = new int[Group.NotifyType.values().length];

    static {
        $SwitchMap$com$dranero$android$cart$adapter$group$Group$NotifyType[Group.NotifyType.NEW.ordinal()] = 1;
        $SwitchMap$com$dranero$android$cart$adapter$group$Group$NotifyType[Group.NotifyType.REMOVAL.ordinal()] = 2;
        $SwitchMap$com$dranero$android$cart$adapter$group$Group$NotifyType[Group.NotifyType.UPDATE.ordinal()] = 3;
    }
}
