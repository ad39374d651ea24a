/*
 * Feeds a list of CodeItem objects to a list view: each row comes from list_oc or from a recycled
 * view, gets a shade by odd or even position, and shows the item's CF and IDCF values.
 */
package com.obdeza;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

public class CardListAdapter extends BaseAdapter {
	private final List<CodeItem> items;

	public CardListAdapter(final Context context, final int layout, final List<CodeItem> items) {
		this.items = items;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(final int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(final int position) {
		return position;
	}

	@Override
	public View getView(final int position, View v, final ViewGroup parent) {
		final CodeItem item = items.get(position);

		// A recycled row keeps its old contents, so the background and both texts below are set on
		// every call to overwrite them.
		if (v == null) {
			final LayoutInflater inflater = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			v = inflater.inflate(R.layout.list_oc, null);
		}
		// alternate row shading
		if (position % 2 == 1) {
			v.setBackgroundColor(0x30FFFFFF);
		} else {
			v.setBackgroundColor(0x30808080);
		}
		final TextView cfText = v.findViewById(R.id.CF);
		cfText.setText(item.getCf());
		
		
		final TextView idCfText = v.findViewById(R.id.IDCF);
		
		// Joining with an empty string turns the value into a String, so the String form of
		// setText is used.
		idCfText.setText(""+item.getIdCf());
		
		return v;
	}
}
