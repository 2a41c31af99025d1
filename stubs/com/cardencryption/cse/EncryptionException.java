// Stand-in for the card encrypter's exception (library not served): a failed card-field encryption.
package com.cardencryption.cse;

public class EncryptionException extends Exception {
    public EncryptionException(String message, Throwable cause) {
        super(message, cause);
    }
}
