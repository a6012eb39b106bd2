package app.resources;

/**
 * Holds string resource identifiers with the 0x7f11 prefix; only mtrl_badge_content_description is
 * a copied compile-time constant.
 */
public final class StringRes2 {

    public static final int mtrl_badge_content_description = 0x7f110004;
    /**
     * Blank final assigned in the static block.
     */
    public static final int rewards_challenge_purchase_item_qnt;
    public static final int rewards_points;

    // Assigned at class load, so these are not compile-time constants
    static {
        // Both fields must be assigned exactly once here.
        rewards_challenge_purchase_item_qnt = 0x7f11000a;
        rewards_points = 0x7f11000b;
    }
}
