/*
 * Reports whether pulling down or pulling up is possible.
 */
package com.galririx.myapp.refresh;

public interface Pullable {

	boolean canPullDown();

	boolean canPullUp();

}
