/*
 * Mutable holder pairing a name with an integer volatility; until set, they stay null and zero.
 */
package com.welvorio.picker;

public class SaveData {

	private String name;
	private int volatility;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getVolatility() {
		return volatility;
	}

	public void setVolatility(int volatility) {
		this.volatility = volatility;
	}
}
