package com.galririx.myapp.activity.myFragment.mobile;

import java.math.BigDecimal;

/**
 * One loan of an invited user as DetailsLoan lists it: submit time, amount and status code.
 */
public class detailsLoanMobile {
    String tjsj;
    BigDecimal jkje;
    String status;

    public String getTjsj() {
        return tjsj;
    }

    public BigDecimal getJkje() {
        return jkje;
    }

    public String getStatus() {
        return status;
    }
}
