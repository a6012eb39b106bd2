package com.dranero.android.tapwiser.common;

/**
 * LocalDatabaseHelper under the name that most callers use.
 */
public class ItemRepository extends LocalDatabaseHelper {
}
