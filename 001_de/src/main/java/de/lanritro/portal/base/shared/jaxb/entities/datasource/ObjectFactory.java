/*
 * JAXB registry whose no-argument methods each construct a new, empty instance of one binding type
 * in this package, with nothing cached or shared between calls. JAXB can use these methods to
 * instantiate the classes.
 */
package de.lanritro.portal.base.shared.jaxb.entities.datasource;

import javax.xml.bind.annotation.XmlRegistry;

@XmlRegistry
public class ObjectFactory {


    public ObjectFactory() {
    }

    public PageResponse createPageResponse() {
        return new PageResponse();
    }

    public EnumImageMemberType createEnumImageMemberType() {
        return new EnumImageMemberType();
    }

    public RowTypeType createRowTypeType() {
        return new RowTypeType();
    }

    public FieldsType createFieldsType() {
        return new FieldsType();
    }

    public EnumTextMemberType createEnumTextMemberType() {
        return new EnumTextMemberType();
    }

    public DataRowsType createDataRowsType() {
        return new DataRowsType();
    }

    public DateRangeFilterType createDateRangeFilterType() {
        return new DateRangeFilterType();
    }

    /**
     * A new FieldDefType has length 0 and all Boolean attributes null; getOrder reports 0 while
     * order is unset.
     */
    public FieldDefType createFieldDefType() {
        return new FieldDefType();
    }

    public FilteringType createFilteringType() {
        return new FilteringType();
    }

    public IntegerFilterType createIntegerFilterType() {
        return new IntegerFilterType();
    }

    public SortingType createSortingType() {
        return new SortingType();
    }

    public DataRowType createDataRowType() {
        return new DataRowType();
    }

    public RowsType createRowsType() {
        return new RowsType();
    }

    public URILabelType createURILabelType() {
        return new URILabelType();
    }

    /**
     * PageRequest is also a root element; its Paging, Sorting and Filtering children are all
     * required but stay null until set.
     */
    public PageRequest createPageRequest() {
        return new PageRequest();
    }

    public FilteringEntryType createFilteringEntryType() {
        return new FilteringEntryType();
    }

    public DecimalFilterType createDecimalFilterType() {
        return new DecimalFilterType();
    }

    public DatasourceType createDatasourceType() {
        return new DatasourceType();
    }

    public FieldType createFieldType() {
        return new FieldType();
    }

    public BooleanFilterType createBooleanFilterType() {
        return new BooleanFilterType();
    }

    public StringFilterType createStringFilterType() {
        return new StringFilterType();
    }

    public SortFieldType createSortFieldType() {
        return new SortFieldType();
    }

    public EnumFilterItemType createEnumFilterItemType() {
        return new EnumFilterItemType();
    }

    public PagingType createPagingType() {
        return new PagingType();
    }

    /**
     * FilterType is the superclass of the boolean, integer, decimal, date-range, enum and
     * enum-item filter types made by this factory.
     */
    public FilterType createFilterType() {
        return new FilterType();
    }

    public EnumFilterType createEnumFilterType() {
        return new EnumFilterType();
    }

}
