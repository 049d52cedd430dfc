package com.syririo.linahu.aliowner.bean.response;

import com.syririo.linahu.aliowner.bean.IDCardInfo;

/**
 * Result of uploading an identity card image: the name and number read from it, or null when
 * nothing was read.
 */
public class UploadIdCardImageResponse {

    /**
     * Check for null before reading the name or number.
     */
    private IDCardInfo idcard_info;

    public IDCardInfo getIdcard_info() {
        return idcard_info;
    }
}
