/*
 * Converts Transaction models into TransactionDto objects, one per item, keeping the list order.
 */
package mapper

import com.sydarix.qub.common.media.dto.TransactionDto
import model.Transaction

fun List<Transaction>.toTransactions(): List<TransactionDto> {
    return map { it.toTransaction() }
}

fun Transaction.toTransaction(): TransactionDto =
    TransactionDto(contentId, addressStreet, addressCity, addressZipCode, date, amount)
