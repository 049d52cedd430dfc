package com.syririo.linahu.aliowner.bean;

/**
 * The user's QR code; img is the Base64 encoded image.
 */
public class QRCode {

    /**
     * img is Base64 and must be decoded before use; it is null when the key is absent.
     */
    private String img;

    public String getImg() {
        return img;
    }
}
