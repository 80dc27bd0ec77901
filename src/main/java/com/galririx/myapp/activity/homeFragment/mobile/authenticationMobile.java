package com.galririx.myapp.activity.homeFragment.mobile;

/**
 * One authentication paper. status is WYZ (not sent), DSH (under review), TG (passed) or BTG
 * (refused).
 */
public class authenticationMobile {
    int id;
    String name;
    String status;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getStatus() {
        return status;
    }
}
