package de.lanritro.portal.base.shared.jaxb.entities.datasource;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * 
 * 
 * <p>
 * Java class for RowsType complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType name="RowsType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="RowType" type="RowTypeType" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RowsType", propOrder = { "rowType" })
public class RowsType implements Serializable {

	private static final long serialVersionUID = 1L;
	// RowType elements are collected here in document order; the field may stay null until the
	// getter is first called.
	@XmlElement(name = "RowType")
	protected List<RowTypeType> rowType;

	/**
	 * Gets the value of the rowType property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a
	 * snapshot. Therefore any modification you make to the returned list will
	 * be present inside the JAXB object. This is why there is not a
	 * <CODE>set</CODE> method for the rowType property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getRowType().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link RowTypeType }
	 * 
	 * 
	 */
	public List<RowTypeType> getRowType() {
		// Created on first access so callers never see null. An empty list writes no RowType
		// elements. The list is live and replaces a setter, so callers add to it directly.
		if (rowType == null) {
			rowType = new ArrayList<RowTypeType>();
		}
		return this.rowType;
	}

}
