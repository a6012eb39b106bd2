/*
 * Ids that the data-binding layouts use to name the invoice screens' variables; _all, at zero,
 * stands for every variable.
 */
package app.client.account.invoice;

/** Binding variable ids of the invoice layouts. */
public class BR {
  public static final int _all = 0;

  public static final int description = 1;

  public static final int invoiceItemViewModel = 2;

  public static final int invoiceViewModel = 3;

  public static final int label = 4;

  public static final int uiBlocked = 5;

  public static final int viewModel = 6;
}
