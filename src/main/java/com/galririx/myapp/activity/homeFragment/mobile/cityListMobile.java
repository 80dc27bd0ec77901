package com.galririx.myapp.activity.homeFragment.mobile;

/**
 * One place found by SEARCHADDRESS: id is sent as "xian" and sheng is the full place name.
 */
public class cityListMobile {
    int id;
    String sheng;

    public int getId() {
        return id;
    }

    public String getSheng() {
        return sheng;
    }
}
