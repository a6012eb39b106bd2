package app.resources.drawable;

/**
 * Holds integer ids for string entries, with the same rules as the id class: a constant field is
 * copied into its callers, and a blank final is read at run time.
 */
public final class StringResources {
  /**
   * This is a blank final, so it cannot be a switch label or an annotation value.
   */
  public static final int free_good_quantity_string;

  /**
   * This is a compile-time constant, copied into any class that reads it.
   */
  public static final int mtrl_badge_content_description = 2131820548;

  // Assigned here, so this id is not a compile-time constant.
  static {
    // This must be assigned exactly once, or the class will not compile.
    free_good_quantity_string = 2131820547;
  }
}
