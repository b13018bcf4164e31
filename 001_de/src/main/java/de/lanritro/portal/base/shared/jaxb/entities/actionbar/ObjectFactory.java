package de.lanritro.portal.base.shared.jaxb.entities.actionbar;

import javax.xml.bind.annotation.XmlRegistry;


/**
 * This object contains factory methods for each Java content interface and Java element interface in the
 * de.lanritro.portal.base.shared.jaxb.entities.actionbar package.
 * <p>
 * An ObjectFactory allows you to programatically construct new instances of the Java representation for XML content.
 * The Java representation of XML content can consist of schema derived interfaces and classes representing the binding
 * of schema type definitions, element declarations and model groups. Factory methods for each of these are provided in
 * this class.
 *
 */
@XmlRegistry
public class ObjectFactory
{

    /**
     * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package: de.lanritro.portal.base.shared.jaxb.entities.actionbar
     *
     */
    public ObjectFactory()
    {
    }

    /**
     * Create an instance of {@link ButtonType }
     *
     */
    public ButtonType createButtonType()
    {
        // This @XmlRegistry lets a JAXBContext built for the package find the bound classes. Each
        // create method only calls the public no-argument constructor, so new objects start with
        // every field null.
        return new ButtonType();
    }

    /**
     * Create an instance of {@link IntegerFilterType }
     *
     */
    public IntegerFilterType createIntegerFilterType()
    {
        return new IntegerFilterType();
    }

    /**
     * Create an instance of {@link FilteringType }
     *
     */
    public FilteringType createFilteringType()
    {
        return new FilteringType();
    }

    /**
     * Create an instance of {@link BooleanFilterType }
     *
     */
    public BooleanFilterType createBooleanFilterType()
    {
        return new BooleanFilterType();
    }

    /**
     * Create an instance of {@link StringFilterType }
     *
     */
    public StringFilterType createStringFilterType()
    {
        return new StringFilterType();
    }

    /**
     * Create an instance of {@link ActionButtonConfig }
     *
     */
    public ActionButtonConfig createActionButtonConfig()
    {
        // Its Button list starts null, and getButton creates it on first access.
        return new ActionButtonConfig();
    }

    /**
     * Create an instance of {@link DateRangeFilterType }
     *
     */
    public DateRangeFilterType createDateRangeFilterType()
    {
        return new DateRangeFilterType();
    }

    /**
     * Create an instance of {@link EnumFilterType }
     *
     */
    public EnumFilterType createEnumFilterType()
    {
        return new EnumFilterType();
    }

    /**
     * Create an instance of {@link FilteringEntryType }
     *
     */
    public FilteringEntryType createFilteringEntryType()
    {
        return new FilteringEntryType();
    }

    /**
     * Create an instance of {@link DecimalFilterType }
     *
     */
    public DecimalFilterType createDecimalFilterType()
    {
        return new DecimalFilterType();
    }

    /**
     * Create an instance of {@link FilterType }
     *
     */
    public FilterType createFilterType()
    {
        // FilterType can be instantiated directly here, so it is a concrete class, not an abstract
        // one.
        return new FilterType();
    }

    /**
     * Create an instance of {@link EnumFilterItemType }
     *
     */
    public EnumFilterItemType createEnumFilterItemType()
    {
        // EnumFilterItemType declares no fields of its own but still gets its own factory method,
        // like every other bound type here.
        return new EnumFilterItemType();
    }

}
