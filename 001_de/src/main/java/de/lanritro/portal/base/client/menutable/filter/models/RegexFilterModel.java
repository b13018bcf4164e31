package de.lanritro.portal.base.client.menutable.filter.models;

import de.lanritro.Copyright;

/**
 * This class provides a model for a string based regular expression filter.
 */
@Copyright("Copyright © by LanriTro GmbH. All rights reserved.")
public class RegexFilterModel extends StringFilterModel {

    /**
     * New instance with empty filter value.
     */
    public RegexFilterModel() {
    }

    /**
     * New instance with given filter value.
     *
     * @param value A regular expression following the Java syntax (see {@link java.util.regex.Pattern}).
     */
    public RegexFilterModel(final String value) {
        super(value);
    }


    @Override
    public boolean accept(final Object object) {
        // matches has to match the whole string, not a part of it. Non-String objects are always
        // rejected; an inactive filter accepts every String.
        return object instanceof String && (!isActive() || ((String) object).matches(getValue()));
    }
}
