/*
 * Holds one static purchased flag per coin pack, each starting false and shared by the whole
 * process.
 */
package com.evsara.vegasslotfree.common;

public class Global {

	public static boolean isPurchasedCOIN_1000 = false;
	public static boolean isPurchasedCOIN_3200 = false;
	public static boolean isPurchasedCOIN_8000 = false;
	public static boolean isPurchasedCOIN_20000 = false;
	public static boolean isPurchasedCOIN_80000 = false;
	public static boolean isPurchasedCOIN_200000 = false;
}
