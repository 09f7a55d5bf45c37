/*
 * Fills list rows from an array of SosiOffice entries. getView reuses a recycled row or inflates
 * the layout given to the constructor, then puts the entry's icon into imgIcon and its title into
 * txtTitle.
 */
package com.melvizo.blood.pressure.record.health.hypertension.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.melvizo.blood.pressure.record.health.hypertension.R;
import com.melvizo.blood.pressure.record.health.hypertension.SosiOffice;

/**
 * One row per entry: its icon, then its title. An entry whose icon is 0 shows no picture.
 */
public class SosiListAdopter extends ArrayAdapter<SosiOffice> {
	/**
	 * The layout must hold views with the ids imgIcon and txtTitle.
	 */
	private final int layoutResourceId;

	public SosiListAdopter(Context context, int layoutResourceId, SosiOffice[] data) {
		super(context, layoutResourceId, data);
		this.layoutResourceId = layoutResourceId;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View row = convertView;
		// Only a null convertView is inflated; a recycled row already has the views and is just
		// refilled. attachToRoot is false because the list adds the returned row itself.
		if (row == null) {
			row = LayoutInflater.from(getContext()).inflate(layoutResourceId, parent, false);
		}
		SosiOffice office = getItem(position);
		((ImageView) row.findViewById(R.id.imgIcon)).setImageResource(office.icon);
		((TextView) row.findViewById(R.id.txtTitle)).setText(office.title);
		return row;
	}
}
