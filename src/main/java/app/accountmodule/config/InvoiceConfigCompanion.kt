/*
 * Empty class holding only an empty, default-named companion object.
 */
package app.accountmodule.config

class InvoiceConfigCompanion {
    companion object
}
