package com.dranero.android.tapwiser.analytics;

/**
 * What a GraphDataGenerator is built with; the generator takes nothing from it (its state comes
 * only from buildGraphData).
 */
public class GraphDataDependencies {
}
