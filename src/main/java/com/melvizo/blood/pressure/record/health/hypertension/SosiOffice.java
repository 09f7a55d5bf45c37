/*
 * Plain holder for a title, an icon and a color; the constructors set the title and optionally the
 * icon, while setTitleColor stores nothing and returns null.
 */
package com.melvizo.blood.pressure.record.health.hypertension;

public class SosiOffice {
	public String title;
	public int icon;
	public int color;
	
	public SosiOffice(){}
	
	public SosiOffice(int icon,String title){
		this.icon = icon;
		this.title = title;
	}
	
	public SosiOffice(String title){
		this.title = title;
	}
	
	public SosiOffice setTitleColor(int color) {
		return null;
	}
}
