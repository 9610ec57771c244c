package loading;

/**
 * Told when a data source starts and ends a transfer and how many bytes each read moved.
 */
public interface TransferListener {

    void onTransferStart();

    void onBytesTransferred(int bytes);

    void onTransferEnd();
}
