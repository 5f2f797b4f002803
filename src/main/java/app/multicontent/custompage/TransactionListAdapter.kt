/*
 * Feeds a RecyclerView with real estate transaction rows. setTransactions swaps in the whole list
 * and one click listener, then redraws every row. onCreateViewHolder inflates the row layout,
 * checks that its child views exist and builds the binding by hand. onBindViewHolder passes the
 * item at that position to the holder. Until the first setTransactions call the list is empty, so
 * no rows are created.
 */
package app.multicontent.custompage

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.cardstate.CardItemUiState
import app.ui.binding2.RealEstateTransactionBinding
import com.sydarix.tvaplus.R

class TransactionListAdapter : RecyclerView.Adapter<TransactionViewHolder>() {

    private var transactions: List<CardItemUiState.CardTransactionItemUiState> = emptyList()
    /**
     * Read when a row is clicked. Rows exist only when getItemCount is above zero,
     * which takes a call to setTransactions, so it is always set by then.
     */
    private lateinit var clickListener: View.OnClickListener

    override fun getItemCount(): Int = transactions.size

    override fun onBindViewHolder(holder: TransactionViewHolder, position: Int) {
        holder.bind(transactions[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TransactionViewHolder {
        // Inflating with attachToRoot false returns the row's own root view, which RecyclerView
        // attaches later.
        val transactionView = LayoutInflater.from(parent.context).inflate(R.layout.item_real_estate_transaction, parent, false)
        // Every required child view must be present in the inflated layout
        val addressLine1Text = transactionView.findViewById<TextView>(R.id.itemRealEstateAddressLine1TextView)
            ?: throw missingViewException(transactionView, R.id.itemRealEstateAddressLine1TextView)
        val addressLine2Text = transactionView.findViewById<TextView>(R.id.itemRealEstateAddressLine2TextView)
            ?: throw missingViewException(transactionView, R.id.itemRealEstateAddressLine2TextView)
        val dateText = transactionView.findViewById<TextView>(R.id.itemRealEstateDateTextView)
            ?: throw missingViewException(transactionView, R.id.itemRealEstateDateTextView)
        // The separator and sold views are only checked for presence; the binding does not keep
        // them.
        transactionView.findViewById<View>(R.id.itemRealEstatePageSeparator)
            ?: throw missingViewException(transactionView, R.id.itemRealEstatePageSeparator)
        val priceText = transactionView.findViewById<TextView>(R.id.itemRealEstatePriceTextView)
            ?: throw missingViewException(transactionView, R.id.itemRealEstatePriceTextView)
        transactionView.findViewById<TextView>(R.id.itemRealEstateSoldTextView)
            ?: throw missingViewException(transactionView, R.id.itemRealEstateSoldTextView)
        // The root must be a ConstraintLayout or the cast throws ClassCastException. The wrapper
        // listener reads the clickListener field at click time, so holders created before a later
        // setTransactions call still use the newest listener.
        return TransactionViewHolder(
            RealEstateTransactionBinding(
                transactionView as ConstraintLayout,
                addressLine1Text,
                addressLine2Text,
                dateText,
                priceText),
            View.OnClickListener { clickListener.onClick(it) })
    }

    /**
     * Builds a NullPointerException carrying the resource name of the missing ID, so the error
     * says which view the layout lacks.
     */
    private fun missingViewException(view: View, id: Int): NullPointerException =
        NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

    @SuppressLint("NotifyDataSetChanged")
    fun setTransactions(transactions: List<CardItemUiState.CardTransactionItemUiState>,
                        clickListener: View.OnClickListener) {
        this.transactions = transactions
        this.clickListener = clickListener
        // notifyDataSetChanged rebinds every row instead of computing changes; the lint check
        // against it is suppressed above.
        notifyDataSetChanged()
    }
}
