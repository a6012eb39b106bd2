package bees.android.core.ui.empties;

/**
 * Told about the empties quantity the user sets with the plus/minus buttons or the quantity field.
 */
public interface EmptiesListener {

    /** The quantity while it is being typed, before it is applied. */
    void onEditingEmptiesQuantity(int currentQuantity);

    /** A quantity to apply to the order. */
    void onEmptiesQuantityChanged(int currentQuantity);

    /** The quantity the field should show after a button press. */
    void onUpdateEmptiesEditText(int quantity);
}
