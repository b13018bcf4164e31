/*
 * Holds one row of the example table (vorname, name, gebDat, a gender item and an employee flag)
 * with getters and setters; only the date is copied on the way in and on the way out.
 */
package de.lanritro.portal.base.client.menutable.example;

import de.lanritro.Copyright;
import de.lanritro.portal.base.shared.datasource.EnumTextItem;

import java.util.Date;

@Copyright("Copyright © by Example Vendor. All rights reserved.")
public class Data {

	private String vorname;
	private String name;
	private Date gebDat;
	private EnumTextItem gender;
	private Boolean employee;
	
	public Data(String vorname, String name, Date gebDat) {
		setVorname(vorname);
		setName(name);
		setGebDat(gebDat);
	}

	public Data(String vorname, String name, Date gebDat, EnumTextItem gender, Boolean employee) {
		this(vorname, name, gebDat);
		setGender(gender);
		setEmployee(employee);
	}
	
	public String getVorname() {
		return vorname;
	}
	
	public void setVorname(String vorname) {
		this.vorname = vorname;
	}
	
	public String getName() {
		return name;
	}
	
	public void setName(String name) {
		this.name = name;
	}

	public Date getGebDat() {
		// Returns a copy so callers cannot change the stored date.
		return new Date(gebDat.getTime());
	}

	public void setGebDat(Date gebDat) {
		// Copies the argument, so a null date throws NullPointerException, including when it comes
		// through either constructor.
		this.gebDat = new Date(gebDat.getTime());
	}

	public EnumTextItem getGender() {
		return gender;
	}

	public void setGender(EnumTextItem gender) {
		this.gender = gender;
	}

	public Boolean isEmployee() {
		return employee;
	}

	public void setEmployee(Boolean employee) {
		this.employee = employee;
	}
}
