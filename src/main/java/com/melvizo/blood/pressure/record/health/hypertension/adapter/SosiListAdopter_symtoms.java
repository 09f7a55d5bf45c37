package com.melvizo.blood.pressure.record.health.hypertension.adapter;

import android.content.Context;

import com.melvizo.blood.pressure.record.health.hypertension.SosiOffice;

/**
 * The symptom list's rows. Its two headings have icon 0, so they show a title alone.
 */
public class SosiListAdopter_symtoms extends SosiListAdopter {
	public SosiListAdopter_symtoms(Context context, int layoutResourceId, SosiOffice[] data) {
		super(context, layoutResourceId, data);
	}
}
