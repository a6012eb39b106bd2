/*
 * Declares a marker interface with no members, so implementing it adds no obligations.
 */
package app.analytics.sink

interface RecommenderRepository2
