// Stand-in for the client-side card encrypter (library not served): RSA-encrypts a field with the given base64 PKCS#1 public key.
package com.cardencryption.cse;

import java.math.BigInteger;
import java.nio.ByteBuffer;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.RSAPublicKeySpec;
import java.util.Base64;

import javax.crypto.Cipher;

/**
 * Decodes the base64 key as a DER sequence of modulus and exponent, builds an RSA key, and returns
 * base64 of the UTF-8 text under PKCS#1 padding; any failure becomes EncryptionException.
 */
public class Encrypter {
    private final String publicKey;

    public Encrypter(String publicKey) {
        this.publicKey = publicKey;
    }

    public String encrypt(String plainText) throws EncryptionException {
        try {
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, parseKey(Base64.getDecoder().decode(publicKey)));
            return Base64.getEncoder().encodeToString(cipher.doFinal(plainText.getBytes("UTF-8")));
        } catch (Exception e) {
            throw new EncryptionException("Could not encrypt", e);
        }
    }

    // DER RSAPublicKey: SEQUENCE { INTEGER modulus, INTEGER publicExponent }
    private static PublicKey parseKey(byte[] der) throws Exception {
        ByteBuffer in = ByteBuffer.wrap(der);
        readHeader(in, 0x30);
        BigInteger modulus = readInteger(in);
        BigInteger exponent = readInteger(in);
        return KeyFactory.getInstance("RSA").generatePublic(new RSAPublicKeySpec(modulus, exponent));
    }

    private static BigInteger readInteger(ByteBuffer in) {
        byte[] value = new byte[readHeader(in, 0x02)];
        in.get(value);
        return new BigInteger(value);
    }

    private static int readHeader(ByteBuffer in, int tag) {
        if ((in.get() & 0xff) != tag) {
            throw new IllegalArgumentException("Unexpected DER tag");
        }
        int length = in.get() & 0xff;
        if (length > 0x7f) {
            int count = length & 0x7f;
            length = 0;
            for (int i = 0; i < count; i++) {
                length = (length << 8) | (in.get() & 0xff);
            }
        }
        return length;
    }
}
