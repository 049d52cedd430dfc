package com.syririo.linahu.aliowner.bean;

/**
 * A bank account the user can withdraw to.
 */
public class BankAccount {

    private int id;
    private String bank_name;
    private String bank_number;

    /**
     * Shows only the last four digits of the card number; a number shorter than four digits is
     * shown as it is.
     */
    public String formatBankNumber() {
        // Null is returned as null. Example: a 16-digit number ending in 1234 gives "**** ****
        // **** 1234"; there are always three masked groups, whatever the length.
        if (bank_number == null || bank_number.length() <= 4) {
            return bank_number;
        }
        return "**** **** **** " + bank_number.substring(bank_number.length() - 4);
    }

    public int getId() {
        return id;
    }

    public String getBank_name() {
        return bank_name;
    }
}
