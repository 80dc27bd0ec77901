/*
 * Holds one entry's values as plain fields: an int loan id, a float amount, a time and a status
 * kept as strings, and an int dqqs. Each field has a getter and a setter that do no checking.
 * Fields read as 0 or null until they are set.
 */
package com.galririx.myapp.activity.homeFragment.mobile;

public class detailMobile {

    int dqqs;
    int loanId;
    float replayAmount;
    /**
     * Stored as given; no parsing or format check happens here.
     */
    String replayTime;
    String status;

    public int getLoanId() {
        return loanId;
    }

    public void setLoanId(int loanId) {
        this.loanId = loanId;
    }

    public String getReplayTime() {
        return replayTime;
    }

    public void setReplayTime(String replayTime) {
        this.replayTime = replayTime;
    }

    public float getReplayAmount() {
        return replayAmount;
    }

    public void setReplayAmount(float replayAmount) {
        this.replayAmount = replayAmount;
    }

    public int getDqqs() {
        return dqqs;
    }

    public void setDqqs(int dqqs) {
        this.dqqs = dqqs;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
