/*
 * Plain data holder for the signed-in user's account. It carries identity and contact strings, a
 * numeric safety level, two counters and a set of boolean flags. Each field has a getter and none
 * has a setter, so values are written straight into the fields, from this package or by
 * reflection. Fields left unwritten keep Java defaults: null strings, zero ints, false flags.
 */
package com.galririx.myapp.activity.homeFragment.mobile;

/**
 * The signed-in user as the server returns it after login and after each profile change.
 * UserMessage.save copies every field into SignActivity's statics.
 */
public class SignMobile {
    int id;
    String accountName;
    String realName;
    String idCard;
    String phone;
    String email;
    String qq;
    String address;
    /**
     * Reads as 0 until written, like letterCount and bankCount.
     */
    int safeLevel;
    /**
     * For flags whose field name already starts with "is", the getter has the same name as the
     * field.
     */
    boolean isExitStudentInfo;
    boolean isExitJS;
    boolean isExitFDY;
    boolean isExitTX;
    boolean tg;
    String usrCustId;
    int letterCount;
    int bankCount;
    boolean mobileVerified;
    boolean idcardVerified;
    boolean withdrawPsw;
    boolean emailVerified;
    boolean isSetidcard;
    /**
     * Kept as a string, unlike the numeric id and counters.
     */
    String spreadNum;
    String photo;
    boolean isFinashAuth;

    public int getId() {
        return id;
    }

    public String getAccountName() {
        return accountName;
    }

    public String getRealName() {
        return realName;
    }

    public String getIdCard() {
        return idCard;
    }

    public String getPhone() {
        return phone;
    }

    public String getEmail() {
        return email;
    }

    public String getQq() {
        return qq;
    }

    public String getAddress() {
        return address;
    }

    public int getSafeLevel() {
        return safeLevel;
    }

    public boolean isExitStudentInfo() {
        return isExitStudentInfo;
    }

    public boolean isExitJS() {
        return isExitJS;
    }

    public boolean isExitFDY() {
        return isExitFDY;
    }

    public boolean isExitTX() {
        return isExitTX;
    }

    public boolean isTg() {
        return tg;
    }

    public String getUsrCustId() {
        return usrCustId;
    }

    public int getLetterCount() {
        return letterCount;
    }

    public int getBankCount() {
        return bankCount;
    }

    public boolean isMobileVerified() {
        return mobileVerified;
    }

    public boolean isIdcardVerified() {
        return idcardVerified;
    }

    public boolean isWithdrawPsw() {
        return withdrawPsw;
    }

    public boolean isEmailVerified() {
        return emailVerified;
    }

    public boolean isSetidcard() {
        return isSetidcard;
    }

    public String getSpreadNum() {
        return spreadNum;
    }

    public String getPhoto() {
        return photo;
    }

    public boolean isFinashAuth() {
        return isFinashAuth;
    }
}
