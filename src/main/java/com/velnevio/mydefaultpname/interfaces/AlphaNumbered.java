/*
 * Lets an item expose an alphanumeric string through one getter.
 */
package com.velnevio.mydefaultpname.interfaces;

public interface AlphaNumbered {

	public String getAlphaNum();

}
