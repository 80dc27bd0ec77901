/*
 * Single-method callback handed a SwipeMenu instance to set up.
 */
package com.galririx.myapp.common;

public interface SwipeMenuCreator {

	void create(SwipeMenu menu);
}
