package com.galririx.myapp.activity.homeFragment.mobile;

/**
 * One bank a card can be added for. id is sent as "bankId" and is also the bank code that
 * bankTy.bankType.getType maps to an icon.
 */
public class bankListMobile {
    int id;
    String bankName;

    public int getId() {
        return id;
    }

    public String getBankName() {
        return bankName;
    }
}
