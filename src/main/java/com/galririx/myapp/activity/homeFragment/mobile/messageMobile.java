package com.galririx.myapp.activity.homeFragment.mobile;

/**
 * One contact of the type GETPEOPLES was asked for (JS, FDY or TX); relation is what the user
 * gave for a family member, or the type's label for the others.
 */
public class messageMobile {
    int id;
    String name;
    String phone;
    String relation;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getRelation() {
        return relation;
    }
}
