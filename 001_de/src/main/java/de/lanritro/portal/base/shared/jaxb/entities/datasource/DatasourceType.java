/*
 * JAXB binding of a data source definition: a required FieldDefinitions element, an optional
 * RowTypes element, and optional id and source attributes. All are bound directly to the fields,
 * and the accessors only pass the values through.
 */
package de.lanritro.portal.base.shared.jaxb.entities.datasource;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for DatasourceType complex type: the field definitions and row types of a page.
 *
 * <pre>
 * &lt;complexType name="DatasourceType">
 *   &lt;sequence>
 *     &lt;element name="FieldDefinitions" type="{}FieldsType"/>
 *     &lt;element name="RowTypes" type="{}RowsType" minOccurs="0"/>
 *   &lt;/sequence>
 *   &lt;attribute name="id" type="{http://www.w3.org/2001/XMLSchema}string" />
 *   &lt;attribute name="source" type="{http://www.w3.org/2001/XMLSchema}string" />
 * &lt;/complexType>
 * </pre>
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DatasourceType", propOrder = {
    "fieldDefinitions",
    "rowTypes"
})
public class DatasourceType
    implements Serializable
{

    private static final long serialVersionUID = 1L;
    // propOrder names these Java fields and writes FieldDefinitions before RowTypes, so renaming a
    // field means changing the propOrder list as well.
    @XmlElement(name = "FieldDefinitions", required = true)
    protected FieldsType fieldDefinitions;
    // Null when the RowTypes element is absent from the XML.
    @XmlElement(name = "RowTypes")
    protected RowsType rowTypes;
    // id and source are optional attributes and stay null when they are missing.
    @XmlAttribute(name = "id")
    protected String id;
    @XmlAttribute(name = "source")
    protected String source;

    public FieldsType getFieldDefinitions() {
        return fieldDefinitions;
    }

    public void setFieldDefinitions(FieldsType value) {
        this.fieldDefinitions = value;
    }

    public RowsType getRowTypes() {
        return rowTypes;
    }

    public void setRowTypes(RowsType value) {
        this.rowTypes = value;
    }

    public String getId() {
        return id;
    }

    public void setId(String value) {
        this.id = value;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String value) {
        this.source = value;
    }

}
