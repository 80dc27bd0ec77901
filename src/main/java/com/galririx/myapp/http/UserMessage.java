/*
 * Copies every field of a signed-in user's SignMobile into the matching static field of
 * SignActivity, so that any later code can read the current account from there; the tests, for
 * instance, wait on SignActivity.accountName after sign-in and check SignActivity.email after an
 * email is bound.
 */
package com.galririx.myapp.http;

import com.galririx.myapp.activity.homeFragment.activity.SignActivity;
import com.galririx.myapp.activity.homeFragment.mobile.SignMobile;

public class UserMessage {
    /**
     * Overwrites each field on every call, including with null or false, so a reply missing a
     * value clears what an earlier sign-in stored; nothing is merged.
     */
    public static void save(SignMobile mobile){
        //用户信息
        SignActivity.id=mobile.getId();
        SignActivity.accountName=mobile.getAccountName();
        SignActivity.realName=mobile.getRealName();
        SignActivity.idCard=mobile.getIdCard();
        SignActivity.phone=mobile.getPhone();
        SignActivity.email=mobile.getEmail();
        SignActivity.qq=mobile.getQq();
        SignActivity.address=mobile.getAddress();
        SignActivity.safeLevel=mobile.getSafeLevel();
        SignActivity.isExitStudentInfo=mobile.isExitStudentInfo();
        SignActivity.isExitJS=mobile.isExitJS();
        SignActivity.isExitFDY=mobile.isExitFDY();
        SignActivity.isExitTX=mobile.isExitTX();
        SignActivity.tg=mobile.isTg();
        SignActivity.usrCustId=mobile.getUsrCustId();
        SignActivity.letterCount=mobile.getLetterCount();
        SignActivity.bankCount=mobile.getBankCount();
        SignActivity.mobileVerified=mobile.isMobileVerified();
        SignActivity.idcardVerified=mobile.isIdcardVerified();
        SignActivity.withdrawPsw=mobile.isWithdrawPsw();
        SignActivity.emailVerified=mobile.isEmailVerified();
        SignActivity.isSetidcard=mobile.isSetidcard();
        SignActivity.spreadNum=mobile.getSpreadNum();
        SignActivity.photo=mobile.getPhoto();
        SignActivity.isFinashAuth=mobile.isFinashAuth();
    }
}
