package app.analytics.events.pix

/**
 * The Pix payment's events object: empty, a hook for extension members, like the account
 * configuration companions beside credit, invoices and payments.
 */
object PixEvents
