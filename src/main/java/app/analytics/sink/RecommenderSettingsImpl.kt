/*
 * Provides a memberless class that satisfies the empty repository interface and carries no state.
 */
package app.analytics.sink

class RecommenderSettingsImpl: RecommenderRepository2
