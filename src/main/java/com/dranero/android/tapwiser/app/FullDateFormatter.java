/*
 * Supplies yyyy-MM-dd HH:mm:ss as the pattern toUsDate reads its input with.
 */
package com.dranero.android.tapwiser.app;

public class FullDateFormatter extends BaseDateFormatter {

    @Override
    protected String getDatePattern() {
        return "yyyy-MM-dd HH:mm:ss";
    }
}
