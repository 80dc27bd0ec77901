package com.galririx.myapp.activity.homeFragment.mobile;

import java.math.BigDecimal;

/**
 * The period being paid of a loan in repayment, as RepaymentFrag shows it. number is the count
 * of periods and restNumber the periods still unpaid, the current one included; status is the
 * current period's (WHK unpaid, DSH proof under review, BTG proof rejected).
 */
public class RepaymentMobile {
    int loanId;
    String applyTime;
    String replayTime;
    BigDecimal replayAmount;
    BigDecimal restAmount;
    BigDecimal amount;
    int restNumber;
    int number;
    String status;

    public int getLoanId() {
        return loanId;
    }

    public String getApplyTime() {
        return applyTime;
    }

    public String getReplayTime() {
        return replayTime;
    }

    public BigDecimal getReplayAmount() {
        return replayAmount;
    }

    public BigDecimal getRestAmount() {
        return restAmount;
    }

    public BigDecimal getAmount() {
        return amount;
    }

    public int getRestNumber() {
        return restNumber;
    }

    public int getNumber() {
        return number;
    }

    public String getStatus() {
        return status;
    }
}
