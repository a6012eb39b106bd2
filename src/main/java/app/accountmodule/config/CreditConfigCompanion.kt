/*
 * Empty class whose only member is an empty companion named CreditEvents.
 */
package app.accountmodule.config

class CreditConfigCompanion {
    companion object CreditEvents
}
