package de.lanritro.portal.base.client.menutable.filter.models;

import de.lanritro.Copyright;
import de.lanritro.portal.base.client.menutable.filter.FilterModel;
import de.lanritro.portal.base.shared.datasource.filter.FilterInfo;
import de.lanritro.portal.base.shared.datasource.filter.NumberFilterInfo;

/**
 * This class provides a model for a comparable number filter.
 * It uses {@code min} and {@code max} members to store the complete filter setting as equality and/or range.
 * Accepting a value will be performed by comparing the value to the filter and use the filter switch for equality and range.
 * <br/>
 * Ranges are defined inclusively at both ends.
 * For equality only the {@code min} value is checked on equality, {@code max} is set to the same value in this case.
 * @param <T> The type of the number to get filtered on
 */
@Copyright("Copyright © by LanriTro GmbH. All rights reserved.")
public abstract class NumberFilterModel<T extends Number & Comparable<T>> implements FilterModel {

    /** The used separator for filter data string */
    public static final String NUMBER_DATA_SEPARATOR = ";";

    /** The maximum value to check range for */
    private T max;

    /** The minimum value to check range for */
    private T min;


    /** Hidden constructor for not leaking out of the package. */
    NumberFilterModel() {
    }


    @Override
    public final boolean accept(Object object) {
        // Null is never accepted, so checkAccept can rely on a non-null argument.
        boolean result = false;
        if (object != null) {
            result = checkAccept(object);
        }
        return result;
    }

    /**
     * This method performs the real check against the filter values.
     *
     * @param object The searched object, which is definitely not {@code null}.
     *
     * @return {@code true} if the object is taken over by the filter, otherwise {@code false}.
     */
    abstract boolean checkAccept(Object object);

    @Override
    public final boolean isActive() {
        // A filter with only one bound set is active and forms an open-ended range.
        return max != null || min != null;
    }


    @Override
    public final FilterInfo getFilterInfo() {
        NumberFilterInfo<T> info = getFilterInfoInstance();
        // Either bound may be null, which means there is no limit on that side.
        info.setMin(this.min);
        info.setMax(this.max);
        return info;
    }

    /**
     * @return The specific data object for the given number type.
     */
    protected abstract NumberFilterInfo<T> getFilterInfoInstance();


    public final T getMax() {
        return max;
    }

    public final void setMax(final T max) {
        this.max = max;
    }

    public final T getMin() {
        return min;
    }

    public final void setMin(final T min) {
        this.min = min;
    }

    /**
     * Equality is stored as a range with identical bounds, for example 5 becomes min = 5 and max =
     * 5.
     */
    public final void setEquals(T equals) {
        this.min = equals;
        this.max = equals;
    }


    /**
     * Sets the minimum number which shall be accepted as filter result.
     * <br/>
     * If the given value can not get parsed as a number or if it is {@code null}, it will be unset.
     *
     * @param value the minimum value to accept
     */
    public abstract void setMinString(String value);

    /**
     * Sets the maximum number which shall be accepted as filter result.
     * <br/>
     * If the given value can not get parsed as a number or if it is {@code null}, it will be unset.
     *
     * @param value the maximum value to accept
     */
    public abstract void setMaxString(String value);

    /**
     * Sets the number which shall be equality accepted as filter result.
     * <br/>
     * If the given value can not get parsed as a number or if it is {@code null}, it will be unset.
     *
     * @param value the value to be equal to
     */
    public abstract void setEqualsString(String value);

    public final String getMaxString() {
        if (max == null) {
            return null;
        }
        return max.toString();
    }

    public final String getMinString() {
        if (min == null) {
            return null;
        }
        return min.toString();
    }

    public final String getEqualsString() {
        // This is non-null only when both bounds are set and equal, so a real range yields null
        // here.
        if (min != null && max != null && min.equals(max)) {
            return max.toString();
        }
        return null;
    }

    /**
     * Encodes the given number to a string representation to be used inside {@link #getFilterDataString()}.
     *
     * @param number The number to encode.
     * @return The encoded string of the number.
     */
    protected abstract String encodeNumber(final T number);

    /**
     * Decodes the given number string, which was encoded with {@link #encodeNumber(Number)}, into a number object.
     *
     * @param numberStr The encoded number string.
     * @return The decoded number or {@code null} if the string is empty or not a number.
     */
    protected abstract T decodeNumber(final String numberStr);


    @Override
    public String getFilterDataString() {
        // The format is "min;max". Example: min 3 and max 7 give encodeNumber(3) + ";" +
        // encodeNumber(7).
        return encodeNumber(getMin()) + NUMBER_DATA_SEPARATOR + encodeNumber(getMax());
    }

    @Override
    public void setFilterDataString(final String dataStr) {
        // split drops trailing empty parts, so "3;" gives only one part and clears the filter.
        String[] strs = dataStr == null ? null : dataStr.split(NUMBER_DATA_SEPARATOR);

        // Null input or any count of parts other than two clears both bounds instead of keeping
        // old values.
        if (strs == null || strs.length != 2) {
            clear();
        }
        else {
            // Each bound decodes on its own; a part that does not decode unsets just that bound.
            setMin(decodeNumber(strs[0]));
            setMax(decodeNumber(strs[1]));
        }
    }

    @Override
    public void clear() {
        setMin(null);
        setMax(null);
    }
}
