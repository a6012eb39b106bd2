/*
 * One compile-time int constant, larger than every DrawableIds value.
 */
package app.resource.ids;

public final class MenuIds {

    public final static int payment_options_menu = 2131623938;
}
