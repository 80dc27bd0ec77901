/*
 * Wraps one int drawable resource id. The no-argument constructor leaves it 0 until
 * setSmallPicture is called.
 */
package com.galririx.myapp.bankTy;

public class TypeMap {
    private int smallPicture;
    public TypeMap(int smallPicture) {
        this.smallPicture=smallPicture;
    }

    public TypeMap() {
    }

    public int getSmallPicture() {
        return smallPicture;
    }

    public void setSmallPicture(int smallPicture) {
        this.smallPicture = smallPicture;
    }
}
