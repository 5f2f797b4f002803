/*
 * Fills one transaction row: the street on the first line, and city and zip code joined by a
 * string template on the second. The date is shown as given, and the price is formatted by
 * formatNumber inside a dollar template.
 */
package app.multicontent.custompage

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.cardstate.CardItemUiState
import app.ui.binding2.RealEstateTransactionBinding
import com.sydarix.qub.toolbox.formatNumber
import com.sydarix.tvaplus.R

class TransactionViewHolder(
    private val binding: RealEstateTransactionBinding,
    private val clickListener: View.OnClickListener
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Views are read from the binding once, when the holder is built, and reused on every bind.
     */
    private val addressLine1Text: TextView = binding.itemRealEstateAddressLine1TextView
    private val addressLine2Text: TextView = binding.itemRealEstateAddressLine2TextView
    private val dateText: TextView = binding.itemRealEstateDateTextView
    private val priceText: TextView = binding.itemRealEstatePriceTextView

    fun bind(transaction: CardItemUiState.CardTransactionItemUiState) {
        addressLine1Text.text = transaction.addressStreet
        addressLine2Text.text =
            itemView.context.getString(
                R.string.text1_text2_comma_template,
                transaction.addressCity,
                transaction.addressZipCode
            )
        dateText.text = transaction.date
        priceText.text =
            itemView.context.getString(R.string.text1_dollar_template, transaction.price.formatNumber())
        // The listener is set again on each bind; it is the same wrapper the adapter passed in at
        // construction.
        itemView.setOnClickListener(clickListener)
    }
}
