/*
 * Declares no fields beyond those it inherits from FilterType; EnumFilterType keeps a live list of
 * these as its repeated EnumFilterItem elements.
 */
package de.lanritro.portal.base.shared.jaxb.entities.datasource;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "EnumFilterItemType")
public class EnumFilterItemType extends FilterType
    implements Serializable
{

    private static final long serialVersionUID = 1L;

}
