/*
 * Element type for one entry in an EnumFilterType list; it declares no fields of its own, so it
 * carries only what FilterType defines.
 */
package de.lanritro.portal.base.shared.jaxb.entities.actionbar;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java-Klasse für EnumFilterItemType complex type.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "EnumFilterItemType")
public class EnumFilterItemType extends FilterType implements Serializable
{

    private static final long serialVersionUID = 1L;

}
