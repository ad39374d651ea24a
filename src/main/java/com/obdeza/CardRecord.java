/*
 * Holds a code, a name and an enabled flag, all set once in the constructor; only the code and the
 * name have getters.
 */
package com.obdeza;

public class CardRecord {

	private String code;
	private String name;
	private boolean enabled;

	public CardRecord(String code, String name, boolean enabled) {
		this.code = code;
		this.name = name;
		this.enabled = enabled;
	}

	public String getCf() {
		return this.code;
	}

	public String getCognomeNome() {
		return this.name;
	}

}
