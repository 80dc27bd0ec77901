/*
 * Response holder for the user's bank cards. The outer object has one field, so it maps onto the
 * single myBankList key, and each cardItem carries one card's fields.
 */
package com.galririx.myapp.activity.homeFragment.mobile;

import java.util.List;

/**
 * The user's bank cards: {"myBankList":[{"id":..,"bankName":..,"bankNumber":..,"bankType":..}]}.
 * bankType is the bank code for bankTy.bankType.getType.
 */
public class cardDisplayMobile {
    /**
     * Null until written, so callers must check it before iterating.
     */
    List<cardItem> myBankList;

    public List<cardItem> getMyBankList() {
        return myBankList;
    }

    /**
     * Static, so items can be built without an outer instance.
     */
    public static class cardItem {
        int id;
        String bankName;
        String bankNumber;
        int bankType;

        public int getId() {
            return id;
        }

        public String getBankName() {
            return bankName;
        }

        public String getBankNumber() {
            return bankNumber;
        }

        public int getBankType() {
            return bankType;
        }
    }
}
