/*
 * Declares an empty marker interface that the wrapper implements and the registry stores.
 */
package app.optimizely

interface FlagProvider
