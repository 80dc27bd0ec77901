/*
 * Holds one loan record for myLoanAdp and exposes it only through plain getters and setters with
 * no checks. Until a setter runs, loanId, jkqx and number are 0, and jkje, status and tjsj are
 * null. myLoanAdp's status check needs status to be set first.
 */
package com.galririx.myapp.activity.myFragment.mobile;

import java.math.BigDecimal;

public class myLoanMobile {
    int loanId;
    BigDecimal jkje;
    int jkqx;
    String status;
    String tjsj;
    int number;

    public int getLoanId() {
        return loanId;
    }

    public void setLoanId(int loanId) {
        this.loanId = loanId;
    }

    public BigDecimal getJkje() {
        return jkje;
    }

    public void setJkje(BigDecimal jkje) {
        this.jkje = jkje;
    }

    public int getJkqx() {
        return jkqx;
    }

    public void setJkqx(int jkqx) {
        this.jkqx = jkqx;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTjsj() {
        return tjsj;
    }

    public void setTjsj(String tjsj) {
        this.tjsj = tjsj;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

}
