/*
 * Tracks whether a touch came before a spinner selection: onTouch sets the flag without consuming
 * the event, and onItemSelected clears it.
 */
package com.obdeza;

import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;

public class SpinnerTouchListener implements View.OnTouchListener,
		AdapterView.OnItemSelectedListener {

	boolean touched = false;

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		touched = true;
		return false;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position,
			long id) {
		if (touched) {
			touched = false;
		}

	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {

	}

}
