package transactiondetails;

/** A row of a transaction's details list (a header or a label/value pair). */
public interface TransactionDetailsItem {
}
