/*
 * Declares an event type that carries no data or behaviour.
 */
package app.rewards.event

class PlaceholderEvent
