/*
 * Callback receiving the position of an item the user selected.
 */
package com.galririx.myapp.banknames;

public interface OnItemSelectedListener {
    void onItemSelected(int position);
}
