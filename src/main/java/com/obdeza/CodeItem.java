package com.obdeza;

/**
 * One row of the omocodia list: its number (1 to 128) and the code it shows.
 */
public class CodeItem {

	private final int idCf;
	private final String cf;

	public CodeItem(int idCf, String cf) {
		this.idCf = idCf;
		this.cf = cf;
	}

	public int getIdCf() {
		return this.idCf;
	}

	public String getCf() {
		return this.cf;
	}

	/**
	 * The code handed back to the caller: the same one the row shows.
	 */
	public String getCode() {
		return this.cf;
	}

}
