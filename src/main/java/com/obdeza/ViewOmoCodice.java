/*
 * Reads a code of at least 15 characters from the launching intent's "IDCF" extra and turns it
 * into a list of 128 entries: the code exactly as received, followed by 127 variants of its first
 * 15 characters in which each non-empty combination of the zero-based indexes 6, 7, 9, 10, 12, 13
 * and 14 has any digit there replaced by a letter. For each variant, substituteDigit rewrites one
 * index at a time through setCharAt, and computeCheckCharacter appends a fresh 16th character
 * computed from position-dependent values summed over the 15 characters. The entries are handed to
 * CardListAdapter and shown in a ListView; tapping one stores it in selectedCode, shows it in a
 * toast, sends it back as the "mIDCF" extra with RESULT_OK and finishes the activity. All of the
 * building happens once, in onCreate, before the click listener is attached.
 */
package com.obdeza;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import java.util.ArrayList;

/**
 * An activity used for one pick: everything it displays is computed in onCreate from the incoming
 * extra, and the first tapped row ends it with a result. Being final, its helper methods cannot be
 * overridden by subclasses.
 */
public final class ViewOmoCodice extends Activity {

    /**
     * Empty until a row is tapped, then set to that row's code right before the activity finishes.
     */
    public String selectedCode = "";
    boolean loaded = false;
    /**
     * Created once in onCreate over the finished list and attached to listView.
     */
    private CardListAdapter adapter;
    /**
     * The click handler reads the tapped item through this field rather than through its parent
     * argument, so it must be assigned before the listener can fire, which onCreate does.
     */
    private ListView listView;

    // Computes the check character for the first 15 characters of the code
    public String computeCheckCharacter(String str)
    {
        // Precondition: str needs at least 15 characters, since indexes 0 to 14 are read with
        // charAt and a shorter string throws StringIndexOutOfBoundsException; anything past index
        // 14 is ignored. Each character adds one value to i, taken from one table for even indexes
        // and another for odd indexes, and i % 26 picks the letter. Example: for "111111111111111"
        // the eight even '1's give 0 each and the seven odd '1's give 1 each, so i = 7 and the
        // result is "H".
        int k = 0;
        // k holds the current character's table value and i the running total; i is at most 15 ×
        // 25 = 375, so it cannot overflow and never goes negative, which keeps i % 26 between 0
        // and 25.
        int i = 0;

        // Visits indexes 0, 2, 4, 6, 8, 10, 12 and 14, eight characters in all. In this table a
        // digit and the letter in the same place counting from A share one value: '0' and 'A' give
        // 1, '1' and 'B' give 0, '9' and 'J' give 21.
        for(int j = 0; j <= 14; j += 2){
            // The tests are independent ifs, not else-ifs, so all 36 run for every character, yet
            // at most one matches because each compares against a different character. k is not
            // cleared between iterations: a character outside '0'–'9' and 'A'–'Z', such as a
            // lowercase letter, matches nothing and adds the value k kept from the previous index,
            // or 0 at index 0.
            if(str.charAt(j) == '0'){k = 1;}if(str.charAt(j) == '1'){k = 0;}
            if(str.charAt(j) == '2'){k = 5;}if(str.charAt(j) == '3'){k = 7;}
            if(str.charAt(j) == '4'){k = 9;}if(str.charAt(j) == '5'){k = 13;}
            if(str.charAt(j) == '6'){k = 15;}if(str.charAt(j) == '7'){k = 17;}
            if(str.charAt(j) == '8'){k = 19;}if(str.charAt(j) == '9'){k = 21;}
            if(str.charAt(j) == 'A'){k = 1; }if(str.charAt(j) == 'B'){k = 0; }
            if(str.charAt(j) == 'C'){k = 5; }if(str.charAt(j) == 'D'){k = 7; }
            if(str.charAt(j) == 'E'){k = 9; }if(str.charAt(j) == 'F'){k = 13;}
            if(str.charAt(j) == 'G'){k = 15;}if(str.charAt(j) == 'H'){k = 17;}
            if(str.charAt(j) == 'I'){k = 19;}if(str.charAt(j) == 'J'){k = 21;}
            // From K on the values no longer follow the digits, so swapping a digit for its
            // substitution letter at an even index moves the sum: '1' gives 0 here but 'M' gives
            // 18.
            if(str.charAt(j) == 'K'){k = 2; }if(str.charAt(j) == 'L'){k = 4; }
            if(str.charAt(j) == 'M'){k = 18;}if(str.charAt(j) == 'N'){k = 20;}
            if(str.charAt(j) == 'O'){k = 11;}if(str.charAt(j) == 'P'){k = 3; }
            if(str.charAt(j) == 'Q'){k = 6; }if(str.charAt(j) == 'R'){k = 8; }
            if(str.charAt(j) == 'S'){k = 12;}if(str.charAt(j) == 'T'){k = 14;}
            if(str.charAt(j) == 'U'){k = 16;}if(str.charAt(j) == 'V'){k = 10;}
            if(str.charAt(j) == 'W'){k = 22;}if(str.charAt(j) == 'X'){k = 25;}
            if(str.charAt(j) == 'Y'){k = 24;}if(str.charAt(j) == 'Z'){k = 23;}

            // Added after the whole chain of tests, so i receives whichever value the matching
            // test, if any, left in k.
            i += k;
        }

        // Visits indexes 1, 3, 5, 7, 9, 11 and 13, seven characters, so together with the first
        // loop every index from 0 to 14 is counted exactly once. Here a digit counts as its own
        // value and a letter as its place in the alphabet from 0, so '0' and 'A' give 0, '9' and
        // 'J' give 9, and 'Z' gives 25.
        for(int j = 1; j <= 13; j += 2){
            // On entry k still holds the value from index 14, so the carry-over described for the
            // first loop reaches across into this one at index 1.
            if(str.charAt(j) == '0'){k = 0;}if(str.charAt(j) == '1'){k = 1;}if(str.charAt(j) == '2'){k = 2;}
            if(str.charAt(j) == '3'){k = 3;}if(str.charAt(j) == '4'){k = 4;}if(str.charAt(j) == '5'){k = 5;}
            if(str.charAt(j) == '6'){k = 6;}if(str.charAt(j) == '7'){k = 7;}if(str.charAt(j) == '8'){k = 8;}
            if(str.charAt(j) == '9'){k = 9;}
            if(str.charAt(j) == 'A'){k = 0;}if(str.charAt(j) == 'B'){k = 1;}if(str.charAt(j) == 'C'){k = 2;}
            if(str.charAt(j) == 'D'){k = 3;}if(str.charAt(j) == 'E'){k = 4;}if(str.charAt(j) == 'F'){k = 5;}
            if(str.charAt(j) == 'G'){k = 6;}if(str.charAt(j) == 'H'){k = 7;}if(str.charAt(j) == 'I'){k = 8;}
            // Because letters after J keep counting upward, replacing digit d at an odd index with
            // its substitution letter adds the letter's value minus d; for '1' replaced by 'M'
            // that is 12 − 1 = 11.
            if(str.charAt(j) == 'J'){k = 9;}if(str.charAt(j) == 'K'){k = 10;}if(str.charAt(j) == 'L'){k = 11;}
            if(str.charAt(j) == 'M'){k = 12;}if(str.charAt(j) == 'N'){k = 13;}if(str.charAt(j) == 'O'){k = 14;}
            if(str.charAt(j) == 'P'){k = 15;}if(str.charAt(j) == 'Q'){k = 16;}if(str.charAt(j) == 'R'){k = 17;}
            if(str.charAt(j) == 'S'){k = 18;}if(str.charAt(j) == 'T'){k = 19;}if(str.charAt(j) == 'U'){k = 20;}
            if(str.charAt(j) == 'V'){k = 21;}if(str.charAt(j) == 'W'){k = 22;}if(str.charAt(j) == 'X'){k = 23;}
            if(str.charAt(j) == 'Y'){k = 24;}if(str.charAt(j) == 'Z'){k = 25;}

            // i grows by at most 25 per character here, as in the first loop.
            i += k;
        }

        // Continuing the example: replacing index 14 of "111111111111111" with 'M' gives i = 7 − 0
        // + 18 = 25, so j = 25 and the result is "Z"; replacing index 13 instead gives 7 + 11 =
        // 18, so the result is "S".
        int j = i % 26;
        // The conditionals are read from the outside in: j == 0 returns "A", j == 1 returns "B",
        // and each deeper level moves one letter forward, so j == 25 returns "Z". The result is
        // the single letter at offset j from 'A'.
        return j != 0 ? j != 1 ? j != 2 ? j != 3 ? j != 4 ? j != 5 ? j != 6 ? j != 7 ? j != 8 ? j != 9 ? j !=
                10 ? j != 11 ? j != 12 ? j != 13 ? j != 14 ? j != 15 ? j != 16 ? j != 17 ? j != 18 ? j !=
                19 ? j != 20 ? j != 21 ? j != 22 ? j != 23 ? j != 24 ? j != 25 ? "" : "Z" : "Y" : "X" :
                "W" : "V" : "U" : "T" : "S" : "R" : "Q" : "P" : "O" : "N" : "M" : "L" : "K" : "J" : "I" :
                "H" : "G" : "F" : "E" : "D" : "C" : "B" : "A";
    }

    // Replaces a digit at the given position with its substitution letter
    public String substituteDigit(String str, int n)
    {
        // Reads str.charAt(n) before setCharAt gets to its range check, so an n outside 0 to
        // length − 1 throws StringIndexOutOfBoundsException rather than returning str unchanged.
        // Digits 0 to 9 map in order to L, M, N, P, Q, R, S, T, U and V, with O skipped. A
        // non-digit at n is left alone, so calling this on an index that already holds a letter,
        // including one it produced itself, changes nothing.
        if(str.charAt(n) == '0'){str = setCharAt(str, n, 'L');}
        // Each test reads the str produced by the tests before it, but once a digit has become a
        // letter none of the remaining digit tests can match, so one call replaces at most one
        // character.
        if(str.charAt(n) == '1'){str = setCharAt(str, n, 'M');}
        if(str.charAt(n) == '2'){str = setCharAt(str, n, 'N');}
        if(str.charAt(n) == '3'){str = setCharAt(str, n, 'P');}
        if(str.charAt(n) == '4'){str = setCharAt(str, n, 'Q');}
        if(str.charAt(n) == '5'){str = setCharAt(str, n, 'R');}
        if(str.charAt(n) == '6'){str = setCharAt(str, n, 'S');}
        if(str.charAt(n) == '7'){str = setCharAt(str, n, 'T');}
        if(str.charAt(n) == '8'){str = setCharAt(str, n, 'U');}
        if(str.charAt(n) == '9'){str = setCharAt(str, n, 'V');}
        // Returns a new String when a replacement happened and the same reference otherwise; the
        // caller's string is never altered because Java Strings are immutable.
        return str;
    }

    /**
     * Returns str as it is for a null string or an index outside 0 to length − 1 instead of
     * throwing. Otherwise it copies the characters into a new array, overwrites one slot and
     * builds a new String, so callers must keep the return value; for example setCharAt("111", 1,
     * 'M') returns "1M1".
     */
    public String setCharAt(String str, int n, char ch) {
        if (str == null || n < 0 || n >= str.length()) return str;
        char[] chars = str.toCharArray();
        chars[n] = ch;
        return String.valueOf(chars);
    }

    /**
     * Builds every list entry synchronously before the adapter is created and attached, so the
     * adapter receives all 128 entries at once.
     */
    @Override
    public void onCreate(Bundle bundle) {
        // Runs the base Activity setup before the layout is set or the intent is read.
        super.onCreate(bundle);
        // The layout has to provide the ListView with id listView_OC that findViewById fetches
        // later; setting it here, before that lookup, is what lets the lookup succeed.
        setContentView(R.layout.viewomocod);

        // These locals are reused by every block below; each block assigns substDigit and then
        // computedCheckCharacter before reading them, so nothing carries from one entry into the
        // next.
        String cf15;
        String computedCheckCharacter;
        String substDigit;

        // Without an "IDCF" string in the intent cf16 is null: the first add still succeeds, but
        // substring below throws NullPointerException. A string shorter than 15 characters fails
        // there too, with StringIndexOutOfBoundsException.
        String cf16 = getIntent().getStringExtra("IDCF");


        // The number passed as CodeItem's first argument is 1 plus a 7-bit mask of the replaced
        // indexes, with bit 0 for index 14, bit 1 for 13, bit 2 for 12, bit 3 for 10, bit 4 for 9,
        // bit 5 for 7 and bit 6 for 6. For example 10-9 is 8 + 16 = 24, so entry 25, and all seven
        // indexes give 127, so entry 128. Indexes 0 to 5, 8 and 11 are never replaced.
        ArrayList<CodeItem> cardList = new ArrayList<>();

        // Entry 1 is the received string untouched, including its own 16th character, which is
        // neither checked nor recomputed; only the variants get a fresh check character.
        cardList.add(new CodeItem(1, cf16));

        // Only these 15 characters feed the variants, and each block starts again from cf15, so a
        // replacement made for one entry never appears in another unless that entry names the same
        // index.
        cf15 = cf16.substring(0, 15);
        //14
        substDigit = substituteDigit(cf15, 14);//where n is position >= 0 && n < str.length()
        // With cf15 = "111111111111111", index 14 becomes 'M' and, as traced in
        // computeCheckCharacter, the check is "Z", so entry 2 is "11111111111111MZ".
        computedCheckCharacter = computeCheckCharacter(substDigit);
        // Concatenating the 15-character variant with the one-letter check gives a 16-character
        // string for every generated entry.
        cardList.add(new CodeItem(2, substDigit+computedCheckCharacter));
        //13
        substDigit = substituteDigit(cf15, 13);//where n is position >= 0 && n < str.length()
        computedCheckCharacter = computeCheckCharacter(substDigit);
        cardList.add(new CodeItem(3, substDigit+computedCheckCharacter));
        //14-13
        substDigit = substituteDigit(substituteDigit(cf15, 14), 13);//where n is position >= 0 && n < str.length()
        computedCheckCharacter = computeCheckCharacter(substDigit);
        cardList.add(new CodeItem(4, substDigit+computedCheckCharacter));
        //12
        substDigit = substituteDigit(cf15, 12);//where n is position >= 0 && n < str.length()
        computedCheckCharacter = computeCheckCharacter(substDigit);
        cardList.add(new CodeItem(5, substDigit+computedCheckCharacter));
        //14-12
        substDigit = substituteDigit(substituteDigit(cf15, 14), 12);//where n is position >= 0 && n < str.length()
        computedCheckCharacter = computeCheckCharacter(substDigit);
        cardList.add(new CodeItem(6, substDigit+computedCheckCharacter));
        //13-12
        substDigit = substituteDigit(substituteDigit(cf15, 13), 12);//where n is position >= 0 && n < str.length()
        computedCheckCharacter = computeCheckCharacter(substDigit);
        cardList.add(new CodeItem(7, substDigit+computedCheckCharacter));
        //14-13-12
        substDigit = substituteDigit(substituteDigit(substituteDigit(cf15, 14), 13), 12);//where n is position >= 0 && n < str.length()
        computedCheckCharacter = computeCheckCharacter(substDigit);
        // Entry 8 closes the first group with indexes 14, 13 and 12 all replaced, mask 1 + 2 + 4 =
        // 7.
        cardList.add(new CodeItem(8, substDigit+computedCheckCharacter));
        //10
        substDigit = substituteDigit(cf15, 10);//where n is position >= 0 && n < str.length()
        computedCheckCharacter = computeCheckCharacter(substDigit);
        cardList.add(new CodeItem(9, substDigit+computedCheckCharacter));
        //10-14
        substDigit = substituteDigit(substituteDigit(cf15, 10), 14);//where n is position >= 0 && n < str.length()
        computedCheckCharacter = computeCheckCharacter(substDigit);
        cardList.add(new CodeItem(10, substDigit+computedCheckCharacter));
        //10-13
        substDigit = substituteDigit(substituteDigit(cf15, 10), 13);//where n is position >= 0 && n < str.length()
        computedCheckCharacter = computeCheckCharacter(substDigit);
        cardList.add(new CodeItem(11, substDigit+computedCheckCharacter));
        //10-14-13
        substDigit = substituteDigit(substituteDigit(substituteDigit(cf15, 10), 14), 13);//where n is position >= 0 && n < str.length()
        computedCheckCharacter = computeCheckCharacter(substDigit);
        cardList.add(new CodeItem(12, substDigit+computedCheckCharacter));
        //10-12
        substDigit = substituteDigit(substituteDigit(cf15, 10), 12);//where n is position >= 0 && n < str.length()
        computedCheckCharacter = computeCheckCharacter(substDigit);
        cardList.add(new CodeItem(13, substDigit+computedCheckCharacter));
        //10-14-12
        substDigit = substituteDigit(substituteDigit(substituteDigit(cf15, 10), 14), 12);//where n is position >= 0 && n < str.length()
        computedCheckCharacter = computeCheckCharacter(substDigit);
        cardList.add(new CodeItem(14, substDigit+computedCheckCharacter));
        //10-13-12
        substDigit = substituteDigit(substituteDigit(substituteDigit(cf15, 10), 13), 12);//where n is position >= 0 && n < str.length()
        computedCheckCharacter = computeCheckCharacter(substDigit);
        cardList.add(new CodeItem(15, substDigit+computedCheckCharacter));
        //10-14-13-12
        substDigit = substituteDigit(substituteDigit(substituteDigit(substituteDigit(cf15, 10), 14), 13), 12);//where n is position >= 0 && n < str.length()
        computedCheckCharacter = computeCheckCharacter(substDigit);
        cardList.add(new CodeItem(16, substDigit+computedCheckCharacter));
        //9
        substDigit = substituteDigit(cf15, 9);//where n is position >= 0 && n < str.length()
        computedCheckCharacter = computeCheckCharacter(substDigit);
        cardList.add(new CodeItem(17, substDigit+computedCheckCharacter));
        //9-14
        substDigit = substituteDigit(substituteDigit(cf15, 9), 14);//where n is position >= 0 && n < str.length()
        computedCheckCharacter = computeCheckCharacter(substDigit);
        cardList.add(new CodeItem(18, substDigit+computedCheckCharacter));
        //9-13
        substDigit = substituteDigit(substituteDigit(cf15, 9), 13);//where n is position >= 0 && n < str.length()
        computedCheckCharacter = computeCheckCharacter(substDigit);
        cardList.add(new CodeItem(19, substDigit+computedCheckCharacter));
        //9-14-13
        substDigit = substituteDigit(substituteDigit(substituteDigit(cf15, 9), 14), 13);//where n is position >= 0 && n < str.length()
        computedCheckCharacter = computeCheckCharacter(substDigit);
        cardList.add(new CodeItem(20, substDigit+computedCheckCharacter));
        //9-12
        substDigit = substituteDigit(substituteDigit(cf15, 9), 12);//where n is position >= 0 && n < str.length()
        computedCheckCharacter = computeCheckCharacter(substDigit);
        cardList.add(new CodeItem(21, substDigit+computedCheckCharacter));
        //9-14-12
        substDigit = substituteDigit(substituteDigit(substituteDigit(cf15, 9), 14), 12);//where n is position >= 0 && n < str.length()
        computedCheckCharacter = computeCheckCharacter(substDigit);
        cardList.add(new CodeItem(22, substDigit+computedCheckCharacter));
        //9-13-12
        substDigit = substituteDigit(substituteDigit(substituteDigit(cf15, 9), 13), 12);//where n is position >= 0 && n < str.length()
        computedCheckCharacter = computeCheckCharacter(substDigit);
        cardList.add(new CodeItem(23, substDigit+computedCheckCharacter));
        //9-14-13-12
        substDigit = substituteDigit(substituteDigit(substituteDigit(substituteDigit(cf15, 9), 14), 13), 12);//where n is position >= 0 && n < str.length()
        computedCheckCharacter = computeCheckCharacter(substDigit);
        cardList.add(new CodeItem(24, substDigit+computedCheckCharacter));
        //10-9
        substDigit = substituteDigit(substituteDigit(cf15, 10), 9);//where n is position >= 0 && n < str.length()
        computedCheckCharacter = computeCheckCharacter(substDigit);
        cardList.add(new CodeItem(25, substDigit+computedCheckCharacter));
        //10-9-14
        substDigit = substituteDigit(substituteDigit(substituteDigit(cf15, 10), 9), 14);//where n is position >= 0 && n < str.length()
        computedCheckCharacter = computeCheckCharacter(substDigit);
        cardList.add(new CodeItem(26, substDigit+computedCheckCharacter));
        //10-9-13
        substDigit = substituteDigit(substituteDigit(substituteDigit(cf15, 10), 9), 13);//where n is position >= 0 && n < str.length()
        computedCheckCharacter = computeCheckCharacter(substDigit);
        cardList.add(new CodeItem(27, substDigit+computedCheckCharacter));
        //10-9-14-13
        substDigit = substituteDigit(substituteDigit(substituteDigit(substituteDigit(cf15, 10), 9), 14), 13);//where n is position >= 0 && n < str.length()
        computedCheckCharacter = computeCheckCharacter(substDigit);
        cardList.add(new CodeItem(28, substDigit+computedCheckCharacter));
        //10-9-12
        substDigit = substituteDigit(substituteDigit(substituteDigit(cf15, 10), 9), 12);//where n is position >= 0 && n < str.length()
        computedCheckCharacter = computeCheckCharacter(substDigit);
        cardList.add(new CodeItem(29, substDigit+computedCheckCharacter));
        //10-9-14-12
        substDigit = substituteDigit(substituteDigit(substituteDigit(substituteDigit(cf15, 10), 9), 14), 12);//where n is position >= 0 && n < str.length()
        computedCheckCharacter = computeCheckCharacter(substDigit);
        cardList.add(new CodeItem(30, substDigit+computedCheckCharacter));
        //10-9-13-12
        substDigit = substituteDigit(substituteDigit(substituteDigit(substituteDigit(cf15, 10), 9), 13), 12);//where n is position >= 0 && n < str.length()
        computedCheckCharacter = computeCheckCharacter(substDigit);
        cardList.add(new CodeItem(31, substDigit+computedCheckCharacter));
        //10-9-14-13-12
        substDigit = substituteDigit(substituteDigit(substituteDigit(substituteDigit(substituteDigit(cf15, 10), 9), 14), 13), 12);//where n is position >= 0 && n < str.length()
        computedCheckCharacter = computeCheckCharacter(substDigit);
        cardList.add(new CodeItem(32, substDigit+computedCheckCharacter));
        //7
        substDigit = substituteDigit(cf15, 7);//where n is position >= 0 && n < str.length()
        computedCheckCharacter = computeCheckCharacter(substDigit);
        cardList.add(new CodeItem(33, substDigit+computedCheckCharacter));
        //7-14
        substDigit = substituteDigit(substituteDigit(cf15, 7), 14);//where n is position >= 0 && n < str.length()
        computedCheckCharacter = computeCheckCharacter(substDigit);
        cardList.add(new CodeItem(34, substDigit+computedCheckCharacter));
        //7-13
        substDigit = substituteDigit(substituteDigit(cf15, 7), 13);//where n is position >= 0 && n < str.length()
        computedCheckCharacter = computeCheckCharacter(substDigit);
        cardList.add(new CodeItem(35, substDigit+computedCheckCharacter));
        //7-14-13
        substDigit = substituteDigit(substituteDigit(substituteDigit(cf15, 7), 14), 13);//where n is position >= 0 && n < str.length()
        computedCheckCharacter = computeCheckCharacter(substDigit);
        cardList.add(new CodeItem(36, substDigit+computedCheckCharacter));
        //7-12
        substDigit = substituteDigit(substituteDigit(cf15, 7), 12);//where n is position >= 0 && n < str.length()
        computedCheckCharacter = computeCheckCharacter(substDigit);
        cardList.add(new CodeItem(37, substDigit+computedCheckCharacter));
        //7-14-12
        substDigit = substituteDigit(substituteDigit(substituteDigit(cf15, 7), 14), 12);//where n is position >= 0 && n < str.length()
        computedCheckCharacter = computeCheckCharacter(substDigit);
        cardList.add(new CodeItem(38, substDigit+computedCheckCharacter));
        //7-13-12
        substDigit = substituteDigit(substituteDigit(substituteDigit(cf15, 7), 13), 12);//where n is position >= 0 && n < str.length()
        computedCheckCharacter = computeCheckCharacter(substDigit);
        cardList.add(new CodeItem(39, substDigit+computedCheckCharacter));
        //7-14-13-12
        substDigit = substituteDigit(substituteDigit(substituteDigit(substituteDigit(cf15, 7), 14), 13), 12);//where n is position >= 0 && n < str.length()
        computedCheckCharacter = computeCheckCharacter(substDigit);
        cardList.add(new CodeItem(40, substDigit+computedCheckCharacter));
        //7-10
        substDigit = substituteDigit(substituteDigit(cf15, 7), 10);//where n is position >= 0 && n < str.length()
        computedCheckCharacter = computeCheckCharacter(substDigit);
        cardList.add(new CodeItem(41, substDigit+computedCheckCharacter));
        //7-10-14
        substDigit = substituteDigit(substituteDigit(substituteDigit(cf15, 7), 10), 14);//where n is position >= 0 && n < str.length()
        computedCheckCharacter = computeCheckCharacter(substDigit);
        cardList.add(new CodeItem(42, substDigit+computedCheckCharacter));
        //7-10-13
        substDigit = substituteDigit(substituteDigit(substituteDigit(cf15, 7), 10), 13);//where n is position >= 0 && n < str.length()
        computedCheckCharacter = computeCheckCharacter(substDigit);
        cardList.add(new CodeItem(43, substDigit+computedCheckCharacter));
        //7-10-14-13
        substDigit = substituteDigit(substituteDigit(substituteDigit(substituteDigit(cf15, 7), 10), 14), 13);//where n is position >= 0 && n < str.length()
        computedCheckCharacter = computeCheckCharacter(substDigit);
        cardList.add(new CodeItem(44, substDigit+computedCheckCharacter));
        //7-10-12
        substDigit = substituteDigit(substituteDigit(substituteDigit(cf15, 7), 10), 12);//where n is position >= 0 && n < str.length()
        computedCheckCharacter = computeCheckCharacter(substDigit);
        cardList.add(new CodeItem(45, substDigit+computedCheckCharacter));
        //7-10-14-12
        substDigit = substituteDigit(substituteDigit(substituteDigit(substituteDigit(cf15, 7), 10), 14), 12);//where n is position >= 0 && n < str.length()
        computedCheckCharacter = computeCheckCharacter(substDigit);
        cardList.add(new CodeItem(46, substDigit+computedCheckCharacter));
        //7-10-13-12
        substDigit = substituteDigit(substituteDigit(substituteDigit(substituteDigit(cf15, 7), 10), 13), 12);//where n is position >= 0 && n < str.length()
        computedCheckCharacter = computeCheckCharacter(substDigit);
        cardList.add(new CodeItem(47, substDigit+computedCheckCharacter));
        //7-10-14-13-12
        substDigit = substituteDigit(substituteDigit(substituteDigit(substituteDigit(substituteDigit(cf15, 7), 10), 14), 13), 12);//where n is position >= 0 && n < str.length()
        computedCheckCharacter = computeCheckCharacter(substDigit);
        cardList.add(new CodeItem(48, substDigit+computedCheckCharacter));
        //7-9
        substDigit = substituteDigit(substituteDigit(cf15, 7), 9);//where n is position >= 0 && n < str.length()
        computedCheckCharacter = computeCheckCharacter(substDigit);
        cardList.add(new CodeItem(49, substDigit+computedCheckCharacter));
        //7-9-14
        substDigit = substituteDigit(substituteDigit(substituteDigit(cf15, 7), 9), 14);//where n is position >= 0 && n < str.length()
        computedCheckCharacter = computeCheckCharacter(substDigit);
        cardList.add(new CodeItem(50, substDigit+computedCheckCharacter));
        //7-9-13
        substDigit = substituteDigit(substituteDigit(substituteDigit(cf15, 7), 9), 13);//where n is position >= 0 && n < str.length()
        computedCheckCharacter = computeCheckCharacter(substDigit);
        cardList.add(new CodeItem(51, substDigit+computedCheckCharacter));
        //7-9-14-13
        substDigit = substituteDigit(substituteDigit(substituteDigit(substituteDigit(cf15, 7), 9), 14), 13);//where n is position >= 0 && n < str.length()
        computedCheckCharacter = computeCheckCharacter(substDigit);
        cardList.add(new CodeItem(52, substDigit+computedCheckCharacter));
        //7-9-12
        substDigit = substituteDigit(substituteDigit(substituteDigit(cf15, 7), 9), 12);//where n is position >= 0 && n < str.length()
        computedCheckCharacter = computeCheckCharacter(substDigit);
        cardList.add(new CodeItem(53, substDigit+computedCheckCharacter));
        //7-9-14-12
        substDigit = substituteDigit(substituteDigit(substituteDigit(substituteDigit(cf15, 7), 9), 14), 12);//where n is position >= 0 && n < str.length()
        computedCheckCharacter = computeCheckCharacter(substDigit);
        cardList.add(new CodeItem(54, substDigit+computedCheckCharacter));
        //7-9-13-12
        substDigit = substituteDigit(substituteDigit(substituteDigit(substituteDigit(cf15, 7), 9), 13), 12);//where n is position >= 0 && n < str.length()
        computedCheckCharacter = computeCheckCharacter(substDigit);
        cardList.add(new CodeItem(55, substDigit+computedCheckCharacter));
        //7-9-14-13-12
        substDigit = substituteDigit(substituteDigit(substituteDigit(substituteDigit(substituteDigit(cf15, 7), 9), 14), 13), 12);//where n is position >= 0 && n < str.length()
        computedCheckCharacter = computeCheckCharacter(substDigit);
        cardList.add(new CodeItem(56, substDigit+computedCheckCharacter));
        //7-9-10
        substDigit = substituteDigit(substituteDigit(substituteDigit(cf15, 7), 9), 10);//where n is position >= 0 && n < str.length()
        computedCheckCharacter = computeCheckCharacter(substDigit);
        cardList.add(new CodeItem(57, substDigit+computedCheckCharacter));
        //7-9-10-14
        substDigit = substituteDigit(substituteDigit(substituteDigit(substituteDigit(cf15, 7), 9), 10), 14);//where n is position >= 0 && n < str.length()
        computedCheckCharacter = computeCheckCharacter(substDigit);
        cardList.add(new CodeItem(58, substDigit+computedCheckCharacter));
        //7-9-10-13
        substDigit = substituteDigit(substituteDigit(substituteDigit(substituteDigit(cf15, 7), 9), 10), 13);//where n is position >= 0 && n < str.length()
        computedCheckCharacter = computeCheckCharacter(substDigit);
        cardList.add(new CodeItem(59, substDigit+computedCheckCharacter));
        //7-9-10-14-13
        substDigit = substituteDigit(substituteDigit(substituteDigit(substituteDigit(substituteDigit(cf15, 7), 9), 10), 14), 13);//where n is position >= 0 && n < str.length()
        computedCheckCharacter = computeCheckCharacter(substDigit);
        cardList.add(new CodeItem(60, substDigit+computedCheckCharacter));
        //7-9-10-12
        substDigit = substituteDigit(substituteDigit(substituteDigit(substituteDigit(cf15, 7), 9), 10), 12);//where n is position >= 0 && n < str.length()
        computedCheckCharacter = computeCheckCharacter(substDigit);
        cardList.add(new CodeItem(61, substDigit+computedCheckCharacter));
        //7-9-10-14-12
        substDigit = substituteDigit(substituteDigit(substituteDigit(substituteDigit(substituteDigit(cf15, 7), 9), 10), 14), 12);//where n is position >= 0 && n < str.length()
        computedCheckCharacter = computeCheckCharacter(substDigit);
        cardList.add(new CodeItem(62, substDigit+computedCheckCharacter));
        //7-9-10-13-12
        substDigit = substituteDigit(substituteDigit(substituteDigit(substituteDigit(substituteDigit(cf15, 7), 9), 10), 13), 12);//where n is position >= 0 && n < str.length()
        computedCheckCharacter = computeCheckCharacter(substDigit);
        cardList.add(new CodeItem(63, substDigit+computedCheckCharacter));
        //7-9-10-14-13-12
        substDigit = substituteDigit(substituteDigit(substituteDigit(substituteDigit(substituteDigit(substituteDigit(cf15, 7), 9), 10), 14), 13), 12);//where n is position >= 0 && n < str.length()
        computedCheckCharacter = computeCheckCharacter(substDigit);
        cardList.add(new CodeItem(64, substDigit+computedCheckCharacter));
        //6
        substDigit = substituteDigit(cf15, 6);//where n is position >= 0 && n < str.length()
        computedCheckCharacter = computeCheckCharacter(substDigit);
        cardList.add(new CodeItem(65, substDigit+computedCheckCharacter));
        //6-14
        substDigit = substituteDigit(substituteDigit(cf15, 6), 14);//where n is position >= 0 && n < str.length()
        computedCheckCharacter = computeCheckCharacter(substDigit);
        cardList.add(new CodeItem(66, substDigit+computedCheckCharacter));
        //6-13
        substDigit = substituteDigit(substituteDigit(cf15, 6), 13);//where n is position >= 0 && n < str.length()
        computedCheckCharacter = computeCheckCharacter(substDigit);
        cardList.add(new CodeItem(67, substDigit+computedCheckCharacter));
        //6-14-13
        substDigit = substituteDigit(substituteDigit(substituteDigit(cf15, 6), 14), 13);//where n is position >= 0 && n < str.length()
        computedCheckCharacter = computeCheckCharacter(substDigit);
        cardList.add(new CodeItem(68, substDigit+computedCheckCharacter));
        //6-12
        substDigit = substituteDigit(substituteDigit(cf15, 6), 12);//where n is position >= 0 && n < str.length()
        computedCheckCharacter = computeCheckCharacter(substDigit);
        cardList.add(new CodeItem(69, substDigit+computedCheckCharacter));
        //6-14-12
        substDigit = substituteDigit(substituteDigit(substituteDigit(cf15, 6), 14), 12);//where n is position >= 0 && n < str.length()
        computedCheckCharacter = computeCheckCharacter(substDigit);
        cardList.add(new CodeItem(70, substDigit+computedCheckCharacter));
        //6-13-12
        substDigit = substituteDigit(substituteDigit(substituteDigit(cf15, 6), 13), 12);//where n is position >= 0 && n < str.length()
        computedCheckCharacter = computeCheckCharacter(substDigit);
        cardList.add(new CodeItem(71, substDigit+computedCheckCharacter));
        //6-14-13-12
        substDigit = substituteDigit(substituteDigit(substituteDigit(substituteDigit(cf15, 6), 14), 13), 12);//where n is position >= 0 && n < str.length()
        computedCheckCharacter = computeCheckCharacter(substDigit);
        cardList.add(new CodeItem(72, substDigit+computedCheckCharacter));
        //6-10
        substDigit = substituteDigit(substituteDigit(cf15, 6), 10);//where n is position >= 0 && n < str.length()
        computedCheckCharacter = computeCheckCharacter(substDigit);
        cardList.add(new CodeItem(73, substDigit+computedCheckCharacter));
        //6-10-14
        substDigit = substituteDigit(substituteDigit(substituteDigit(cf15, 6), 10), 14);//where n is position >= 0 && n < str.length()
        computedCheckCharacter = computeCheckCharacter(substDigit);
        cardList.add(new CodeItem(74, substDigit+computedCheckCharacter));
        //6-10-13
        substDigit = substituteDigit(substituteDigit(substituteDigit(cf15, 6), 10), 13);//where n is position >= 0 && n < str.length()
        computedCheckCharacter = computeCheckCharacter(substDigit);
        cardList.add(new CodeItem(75, substDigit+computedCheckCharacter));
        //6-10-14-13
        substDigit = substituteDigit(substituteDigit(substituteDigit(substituteDigit(cf15, 6), 10), 14), 13);//where n is position >= 0 && n < str.length()
        computedCheckCharacter = computeCheckCharacter(substDigit);
        cardList.add(new CodeItem(76, substDigit+computedCheckCharacter));
        //6-10-12
        substDigit = substituteDigit(substituteDigit(substituteDigit(cf15, 6), 10), 12);//where n is position >= 0 && n < str.length()
        computedCheckCharacter = computeCheckCharacter(substDigit);
        cardList.add(new CodeItem(77, substDigit+computedCheckCharacter));
        //6-10-14-12
        substDigit = substituteDigit(substituteDigit(substituteDigit(substituteDigit(cf15, 6), 10), 14), 12);//where n is position >= 0 && n < str.length()
        computedCheckCharacter = computeCheckCharacter(substDigit);
        cardList.add(new CodeItem(78, substDigit+computedCheckCharacter));
        //6-10-13-12
        substDigit = substituteDigit(substituteDigit(substituteDigit(substituteDigit(cf15, 6), 10), 13), 12);//where n is position >= 0 && n < str.length()
        computedCheckCharacter = computeCheckCharacter(substDigit);
        cardList.add(new CodeItem(79, substDigit+computedCheckCharacter));
        //6-10-14-13-12
        substDigit = substituteDigit(substituteDigit(substituteDigit(substituteDigit(substituteDigit(cf15, 6), 10), 14), 13), 12);//where n is position >= 0 && n < str.length()
        computedCheckCharacter = computeCheckCharacter(substDigit);
        cardList.add(new CodeItem(80, substDigit+computedCheckCharacter));
        //6-9
        substDigit = substituteDigit(substituteDigit(cf15, 6), 9);//where n is position >= 0 && n < str.length()
        computedCheckCharacter = computeCheckCharacter(substDigit);
        cardList.add(new CodeItem(81, substDigit+computedCheckCharacter));
        //6-9-14
        substDigit = substituteDigit(substituteDigit(substituteDigit(cf15, 6), 9), 14);//where n is position >= 0 && n < str.length()
        computedCheckCharacter = computeCheckCharacter(substDigit);
        cardList.add(new CodeItem(82, substDigit+computedCheckCharacter));
        //6-9-13
        substDigit = substituteDigit(substituteDigit(substituteDigit(cf15, 6), 9), 13);//where n is position >= 0 && n < str.length()
        computedCheckCharacter = computeCheckCharacter(substDigit);
        cardList.add(new CodeItem(83, substDigit+computedCheckCharacter));
        //6-9-14-13
        substDigit = substituteDigit(substituteDigit(substituteDigit(substituteDigit(cf15, 6), 9), 14), 13);//where n is position >= 0 && n < str.length()
        computedCheckCharacter = computeCheckCharacter(substDigit);
        cardList.add(new CodeItem(84, substDigit+computedCheckCharacter));
        //6-9-12
        substDigit = substituteDigit(substituteDigit(substituteDigit(cf15, 6), 9), 12);//where n is position >= 0 && n < str.length()
        computedCheckCharacter = computeCheckCharacter(substDigit);
        cardList.add(new CodeItem(85, substDigit+computedCheckCharacter));
        //6-9-14-12
        substDigit = substituteDigit(substituteDigit(substituteDigit(substituteDigit(cf15, 6), 9), 14), 12);//where n is position >= 0 && n < str.length()
        computedCheckCharacter = computeCheckCharacter(substDigit);
        cardList.add(new CodeItem(86, substDigit+computedCheckCharacter));
        //6-9-13-12
        substDigit = substituteDigit(substituteDigit(substituteDigit(substituteDigit(cf15, 6), 9), 13), 12);//where n is position >= 0 && n < str.length()
        computedCheckCharacter = computeCheckCharacter(substDigit);
        cardList.add(new CodeItem(87, substDigit+computedCheckCharacter));
        //6-9-14-13-12
        substDigit = substituteDigit(substituteDigit(substituteDigit(substituteDigit(substituteDigit(cf15, 6), 9), 14), 13), 12);//where n is position >= 0 && n < str.length()
        computedCheckCharacter = computeCheckCharacter(substDigit);
        cardList.add(new CodeItem(88, substDigit+computedCheckCharacter));
        //6-9-10
        substDigit = substituteDigit(substituteDigit(substituteDigit(cf15, 6), 9), 10);//where n is position >= 0 && n < str.length()
        computedCheckCharacter = computeCheckCharacter(substDigit);
        cardList.add(new CodeItem(89, substDigit+computedCheckCharacter));
        //6-9-10-14
        substDigit = substituteDigit(substituteDigit(substituteDigit(substituteDigit(cf15, 6), 9), 10), 14);//where n is position >= 0 && n < str.length()
        computedCheckCharacter = computeCheckCharacter(substDigit);
        cardList.add(new CodeItem(90, substDigit+computedCheckCharacter));
        //6-9-10-13
        substDigit = substituteDigit(substituteDigit(substituteDigit(substituteDigit(cf15, 6), 9), 10), 13);//where n is position >= 0 && n < str.length()
        computedCheckCharacter = computeCheckCharacter(substDigit);
        cardList.add(new CodeItem(91, substDigit+computedCheckCharacter));
        //6-9-10-14-13
        substDigit = substituteDigit(substituteDigit(substituteDigit(substituteDigit(substituteDigit(cf15, 6), 9), 10), 14), 13);//where n is position >= 0 && n < str.length()
        computedCheckCharacter = computeCheckCharacter(substDigit);
        cardList.add(new CodeItem(92, substDigit+computedCheckCharacter));
        //6-9-10-12
        substDigit = substituteDigit(substituteDigit(substituteDigit(substituteDigit(cf15, 6), 9), 10), 12);//where n is position >= 0 && n < str.length()
        computedCheckCharacter = computeCheckCharacter(substDigit);
        cardList.add(new CodeItem(93, substDigit+computedCheckCharacter));
        //6-9-10-14-12
        substDigit = substituteDigit(substituteDigit(substituteDigit(substituteDigit(substituteDigit(cf15, 6), 9), 10), 14), 12);//where n is position >= 0 && n < str.length()
        computedCheckCharacter = computeCheckCharacter(substDigit);
        cardList.add(new CodeItem(94, substDigit+computedCheckCharacter));
        //6-9-10-13-12
        substDigit = substituteDigit(substituteDigit(substituteDigit(substituteDigit(substituteDigit(cf15, 6), 9), 10), 13), 12);//where n is position >= 0 && n < str.length()
        computedCheckCharacter = computeCheckCharacter(substDigit);
        cardList.add(new CodeItem(95, substDigit+computedCheckCharacter));
        //6-9-10-14-13-12
        substDigit = substituteDigit(substituteDigit(substituteDigit(substituteDigit(substituteDigit(substituteDigit(cf15, 6), 9), 10), 14), 13), 12);//where n is position >= 0 && n < str.length()
        computedCheckCharacter = computeCheckCharacter(substDigit);
        cardList.add(new CodeItem(96, substDigit+computedCheckCharacter));
        //6-7
        substDigit = substituteDigit(substituteDigit(cf15, 6), 7);//where n is position >= 0 && n < str.length()
        computedCheckCharacter = computeCheckCharacter(substDigit);
        cardList.add(new CodeItem(97, substDigit+computedCheckCharacter));
        //6-7-14
        substDigit = substituteDigit(substituteDigit(substituteDigit(cf15, 6), 7), 14);//where n is position >= 0 && n < str.length()
        computedCheckCharacter = computeCheckCharacter(substDigit);
        cardList.add(new CodeItem(98, substDigit+computedCheckCharacter));
        //6-7-13
        substDigit = substituteDigit(substituteDigit(substituteDigit(cf15, 6), 7), 13);//where n is position >= 0 && n < str.length()
        computedCheckCharacter = computeCheckCharacter(substDigit);
        cardList.add(new CodeItem(99, substDigit+computedCheckCharacter));
        //6-7-14-13
        substDigit = substituteDigit(substituteDigit(substituteDigit(substituteDigit(cf15, 6), 7), 14), 13);//where n is position >= 0 && n < str.length()
        computedCheckCharacter = computeCheckCharacter(substDigit);
        cardList.add(new CodeItem(100, substDigit+computedCheckCharacter));
        //6-7-12
        substDigit = substituteDigit(substituteDigit(substituteDigit(cf15, 6), 7), 12);//where n is position >= 0 && n < str.length()
        computedCheckCharacter = computeCheckCharacter(substDigit);
        cardList.add(new CodeItem(101, substDigit+computedCheckCharacter));
        //6-7-14-12
        substDigit = substituteDigit(substituteDigit(substituteDigit(substituteDigit(cf15, 6), 7), 14), 12);//where n is position >= 0 && n < str.length()
        computedCheckCharacter = computeCheckCharacter(substDigit);
        cardList.add(new CodeItem(102, substDigit+computedCheckCharacter));
        //6-7-13-12
        substDigit = substituteDigit(substituteDigit(substituteDigit(substituteDigit(cf15, 6), 7), 13), 12);//where n is position >= 0 && n < str.length()
        computedCheckCharacter = computeCheckCharacter(substDigit);
        cardList.add(new CodeItem(103, substDigit+computedCheckCharacter));
        //6-7-14-13-12
        substDigit = substituteDigit(substituteDigit(substituteDigit(substituteDigit(substituteDigit(cf15, 6), 7), 14), 13), 12);//where n is position >= 0 && n < str.length()
        computedCheckCharacter = computeCheckCharacter(substDigit);
        cardList.add(new CodeItem(104, substDigit+computedCheckCharacter));
        //6-7-10
        substDigit = substituteDigit(substituteDigit(substituteDigit(cf15, 6), 7), 10);//where n is position >= 0 && n < str.length()
        computedCheckCharacter = computeCheckCharacter(substDigit);
        cardList.add(new CodeItem(105, substDigit+computedCheckCharacter));
        //6-7-10-14
        substDigit = substituteDigit(substituteDigit(substituteDigit(substituteDigit(cf15, 6), 7), 10), 14);//where n is position >= 0 && n < str.length()
        computedCheckCharacter = computeCheckCharacter(substDigit);
        cardList.add(new CodeItem(106, substDigit+computedCheckCharacter));
        //6-7-10-13
        substDigit = substituteDigit(substituteDigit(substituteDigit(substituteDigit(cf15, 6), 7), 10), 13);//where n is position >= 0 && n < str.length()
        computedCheckCharacter = computeCheckCharacter(substDigit);
        cardList.add(new CodeItem(107, substDigit+computedCheckCharacter));
        //6-7-10-14-13
        substDigit = substituteDigit(substituteDigit(substituteDigit(substituteDigit(substituteDigit(cf15, 6), 7), 10), 14), 13);//where n is position >= 0 && n < str.length()
        computedCheckCharacter = computeCheckCharacter(substDigit);
        cardList.add(new CodeItem(108, substDigit+computedCheckCharacter));
        //6-7-10-12
        substDigit = substituteDigit(substituteDigit(substituteDigit(substituteDigit(cf15, 6), 7), 10), 12);//where n is position >= 0 && n < str.length()
        computedCheckCharacter = computeCheckCharacter(substDigit);
        cardList.add(new CodeItem(109, substDigit+computedCheckCharacter));
        //6-7-10-14-12
        substDigit = substituteDigit(substituteDigit(substituteDigit(substituteDigit(substituteDigit(cf15, 6), 7), 10), 14), 12);//where n is position >= 0 && n < str.length()
        computedCheckCharacter = computeCheckCharacter(substDigit);
        cardList.add(new CodeItem(110, substDigit+computedCheckCharacter));
        //6-7-10-13-12
        substDigit = substituteDigit(substituteDigit(substituteDigit(substituteDigit(substituteDigit(cf15, 6), 7), 10), 13), 12);//where n is position >= 0 && n < str.length()
        computedCheckCharacter = computeCheckCharacter(substDigit);
        cardList.add(new CodeItem(111, substDigit+computedCheckCharacter));
        //6-7-10-14-13-12
        substDigit = substituteDigit(substituteDigit(substituteDigit(substituteDigit(substituteDigit(substituteDigit(cf15, 6), 7), 10), 14), 13), 12);//where n is position >= 0 && n < str.length()
        computedCheckCharacter = computeCheckCharacter(substDigit);
        cardList.add(new CodeItem(112, substDigit+computedCheckCharacter));
        //6-7-9
        substDigit = substituteDigit(substituteDigit(substituteDigit(cf15, 6), 7), 9);//where n is position >= 0 && n < str.length()
        computedCheckCharacter = computeCheckCharacter(substDigit);
        cardList.add(new CodeItem(113, substDigit+computedCheckCharacter));
        //6-7-9-14
        substDigit = substituteDigit(substituteDigit(substituteDigit(substituteDigit(cf15, 6), 7), 9), 14);//where n is position >= 0 && n < str.length()
        computedCheckCharacter = computeCheckCharacter(substDigit);
        cardList.add(new CodeItem(114, substDigit+computedCheckCharacter));
        //6-7-9-13
        substDigit = substituteDigit(substituteDigit(substituteDigit(substituteDigit(cf15, 6), 7), 9), 13);//where n is position >= 0 && n < str.length()
        computedCheckCharacter = computeCheckCharacter(substDigit);
        cardList.add(new CodeItem(115, substDigit+computedCheckCharacter));
        //6-7-9-14-13
        substDigit = substituteDigit(substituteDigit(substituteDigit(substituteDigit(substituteDigit(cf15, 6), 7), 9), 14), 13);//where n is position >= 0 && n < str.length()
        computedCheckCharacter = computeCheckCharacter(substDigit);
        cardList.add(new CodeItem(116, substDigit+computedCheckCharacter));
        //6-7-9-12
        substDigit = substituteDigit(substituteDigit(substituteDigit(substituteDigit(cf15, 6), 7), 9), 12);//where n is position >= 0 && n < str.length()
        computedCheckCharacter = computeCheckCharacter(substDigit);
        cardList.add(new CodeItem(117, substDigit+computedCheckCharacter));
        //6-7-9-14-12
        substDigit = substituteDigit(substituteDigit(substituteDigit(substituteDigit(substituteDigit(cf15, 6), 7), 9), 14), 12);//where n is position >= 0 && n < str.length()
        computedCheckCharacter = computeCheckCharacter(substDigit);
        cardList.add(new CodeItem(118, substDigit+computedCheckCharacter));
        //6-7-9-13-12
        substDigit = substituteDigit(substituteDigit(substituteDigit(substituteDigit(substituteDigit(cf15, 6), 7), 9), 13), 12);//where n is position >= 0 && n < str.length()
        computedCheckCharacter = computeCheckCharacter(substDigit);
        cardList.add(new CodeItem(119, substDigit+computedCheckCharacter));
        //6-7-9-14-13-12
        substDigit = substituteDigit(substituteDigit(substituteDigit(substituteDigit(substituteDigit(substituteDigit(cf15, 6), 7), 9), 14), 13), 12);//where n is position >= 0 && n < str.length()
        computedCheckCharacter = computeCheckCharacter(substDigit);
        cardList.add(new CodeItem(120, substDigit+computedCheckCharacter));
        //6-7-9-10
        substDigit = substituteDigit(substituteDigit(substituteDigit(substituteDigit(cf15, 6), 7), 9), 10);//where n is position >= 0 && n < str.length()
        computedCheckCharacter = computeCheckCharacter(substDigit);
        cardList.add(new CodeItem(121, substDigit+computedCheckCharacter));
        //6-7-9-10-14
        substDigit = substituteDigit(substituteDigit(substituteDigit(substituteDigit(substituteDigit(cf15, 6), 7), 9), 10), 14);//where n is position >= 0 && n < str.length()
        computedCheckCharacter = computeCheckCharacter(substDigit);
        cardList.add(new CodeItem(122, substDigit+computedCheckCharacter));
        //6-7-9-10-13
        substDigit = substituteDigit(substituteDigit(substituteDigit(substituteDigit(substituteDigit(cf15, 6), 7), 9), 10), 13);//where n is position >= 0 && n < str.length()
        computedCheckCharacter = computeCheckCharacter(substDigit);
        cardList.add(new CodeItem(123, substDigit+computedCheckCharacter));
        //6-7-9-10-14-13
        substDigit = substituteDigit(substituteDigit(substituteDigit(substituteDigit(substituteDigit(substituteDigit(cf15, 6), 7), 9), 10), 14), 13);//where n is position >= 0 && n < str.length()
        computedCheckCharacter = computeCheckCharacter(substDigit);
        cardList.add(new CodeItem(124, substDigit+computedCheckCharacter));
        //6-7-9-10-12
        substDigit = substituteDigit(substituteDigit(substituteDigit(substituteDigit(substituteDigit(cf15, 6), 7), 9), 10), 12);//where n is position >= 0 && n < str.length()
        computedCheckCharacter = computeCheckCharacter(substDigit);
        cardList.add(new CodeItem(125, substDigit+computedCheckCharacter));
        //6-7-9-10-14-12
        substDigit = substituteDigit(substituteDigit(substituteDigit(substituteDigit(substituteDigit(substituteDigit(cf15, 6), 7), 9), 10), 14), 12);//where n is position >= 0 && n < str.length()
        computedCheckCharacter = computeCheckCharacter(substDigit);
        cardList.add(new CodeItem(126, substDigit+computedCheckCharacter));
        //6-7-9-10-13-12
        substDigit = substituteDigit(substituteDigit(substituteDigit(substituteDigit(substituteDigit(substituteDigit(cf15, 6), 7), 9), 10), 13), 12);//where n is position >= 0 && n < str.length()
        computedCheckCharacter = computeCheckCharacter(substDigit);
        cardList.add(new CodeItem(127, substDigit+computedCheckCharacter));
        //6-7-9-10-14-13-12
        substDigit = substituteDigit(substituteDigit(substituteDigit(substituteDigit(substituteDigit(substituteDigit(substituteDigit(cf15, 6), 7), 9), 10), 14), 13), 12);//where n is position >= 0 && n < str.length()
        computedCheckCharacter = computeCheckCharacter(substDigit);
        cardList.add(new CodeItem(128, substDigit+computedCheckCharacter));

        // The adapter is built with the application context, the list_oc layout and the finished
        // 128-entry list; cardList is not touched again in this method.
        adapter = new CardListAdapter(getApplicationContext(),
                R.layout.list_oc, cardList);
        // Must find the view in the layout set at the top of onCreate; the listener below reads
        // rows back through this field.
        listView = findViewById(R.id.listView_OC);
        listView.setAdapter(adapter);
        // Enables the ListView's type-to-filter support; whether typed text narrows the rows
        // depends on the filter the adapter supplies.
        listView.setTextFilterEnabled(true);


        // Registered last, after the adapter is in place, so every click lands on a populated
        // list.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                // getItemAtPosition returns the adapter's item for the tapped row, and the cast
                // expects the CodeItem objects added above; any other item type would throw
                // ClassCastException.
                CodeItem cardItem = (CodeItem) listView.getItemAtPosition(position);
                // Stored just before the activity finishes, so the field holds the same code that
                // goes into the result intent.
                selectedCode = cardItem.getCode();
                // Toast.LENGTH_LONG shows the chosen code briefly while the activity closes on the
                // following lines.
                Toast.makeText(view.getContext(), cardItem.getCode(), Toast.LENGTH_LONG).show();

                // An Intent with no target serves only as the carrier for the result extra.
                Intent resultIntent = new Intent();
                // The code goes back under "mIDCF", not the "IDCF" key it arrived under, so the
                // receiving side must read the new key.
                resultIntent.putExtra("mIDCF", cardItem.getCode());
                // The result reaches a caller only if this activity was started for a result;
                // setResult has to come before finish for the result to be delivered.
                setResult(RESULT_OK, resultIntent);
                // Closes the screen on the first tap, returning control with the chosen code.
                finish();
            }
        });
    }

}
