/*
 * Declares an empty type with no methods, used only as a tag.
 */
package com.dranero.android.tapwiser.common;

public interface Sentinel {}
