package com.obdeza;

/**
 * The person whose cards are drawn: CfListAdapter's draw methods read these fields, and the form,
 * loadPerson and selectRecord fill them.
 */
public class CardData {

	static String cf = "";
	static String cognome = "";
	static String nome = "";
	static String dataNascita = "";
	static String provincia = "";
	static String comune = "";
	static String sesso = "";
	static String dataStampa = "";
	static String numeroTessera = "";
	static String scadenza = "";
	static String numeroIdentificativo = "";
	static String regione = "Standard";
	static int comCess = 0;

}
