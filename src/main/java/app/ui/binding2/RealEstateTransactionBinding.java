/*
 * Holds a real-estate transaction row and its four text views. There is no bind or inflate here:
 * the public constructor stores views the caller has already found. The non-null annotations are
 * the caller's promise and are not checked.
 */
package app.ui.binding2;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import binding.ViewBinding;

/**
 * Binding of item_real_estate_transaction: the row and its address, date and price texts, as
 * TransactionListAdapter finds them.
 */
public final class RealEstateTransactionBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final TextView itemRealEstateAddressLine1TextView;
    @NonNull
    public final TextView itemRealEstateAddressLine2TextView;
    @NonNull
    public final TextView itemRealEstateDateTextView;
    @NonNull
    public final TextView itemRealEstatePriceTextView;

    /**
     * Parameter order matters. The four text views share one type, so swapping the address lines,
     * or the date and the price, compiles but fills the wrong fields.
     */
    public RealEstateTransactionBinding(@NonNull ConstraintLayout root,
            @NonNull TextView itemRealEstateAddressLine1TextView,
            @NonNull TextView itemRealEstateAddressLine2TextView,
            @NonNull TextView itemRealEstateDateTextView,
            @NonNull TextView itemRealEstatePriceTextView) {
        this.root = root;
        this.itemRealEstateAddressLine1TextView = itemRealEstateAddressLine1TextView;
        this.itemRealEstateAddressLine2TextView = itemRealEstateAddressLine2TextView;
        this.itemRealEstateDateTextView = itemRealEstateDateTextView;
        this.itemRealEstatePriceTextView = itemRealEstatePriceTextView;
    }
}
