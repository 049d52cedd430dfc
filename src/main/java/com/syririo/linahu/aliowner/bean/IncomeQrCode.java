package com.syririo.linahu.aliowner.bean;

/**
 * QR code for receiving payments. No field is read by the app.
 */
public class IncomeQrCode {

}
