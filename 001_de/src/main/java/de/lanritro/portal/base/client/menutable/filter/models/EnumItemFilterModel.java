package de.lanritro.portal.base.client.menutable.filter.models;

import de.lanritro.Copyright;
import de.lanritro.portal.base.client.menutable.filter.FilterModel;
import de.lanritro.portal.base.shared.datasource.DataType;
import de.lanritro.portal.base.shared.datasource.EnumItem;
import de.lanritro.portal.base.shared.datasource.filter.EnumFilterInfo;
import de.lanritro.portal.base.shared.datasource.filter.FilterInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 *
 * <b>EnumItemFilterModel</b> can handle several enumeration values to filter the underlying data.
 * It uses {@link EnumItem} objects for the enumeration values. You need a list of the
 * available values to construct a valid EnumItemFilterModel object by {@link #EnumItemFilterModel(List)}.
 * Use {@link #addValue(String)} or {@link #removeValue(String)} to handle the active filter values
 * or use {@link #contains(String)} to check whether a value is set for the filter.
 * To get the similar EnumItem objects you can use {@link #getAllAvailableItems()} or {@link #getActiveItems()}.
 * <br>
 * A specialized editor for this FilterModel is {@link EnumFilterEditor}.
 *
 * @see EnumItem
 *
 */
@Copyright("Copyright © by Example Corp. All rights reserved.")
public class
EnumItemFilterModel<T extends EnumItem> implements FilterModel {

	public static final String ID_DATA_SEPARATOR = ";";
	private final Set<String> activeItemIds;
	private final HashMap<String, T> availableItems;

	/**
	 * Rejects a null or empty list and null entries. Items are keyed by id, so a later item with a
	 * duplicate id replaces the earlier one.
	 */
	public
	EnumItemFilterModel(List<T> availableItems) {
		activeItemIds = new HashSet<>();
		this.availableItems = new HashMap<>();

		if(availableItems==null || availableItems.isEmpty()) {
			throw new IllegalArgumentException("availableItems cannot be null or empty.");
		}

		for(T item : availableItems) {
			if(item==null) {
				throw new IllegalArgumentException("availableItems cannot contain 'null'.");
			} else {
				this.availableItems.put(item.getId(), item);
			}
		}
	}

	public final void
	addValue(String itemId) {
		// Unknown ids are ignored, so the active ids are always a subset of the available ones and
		// getActiveItems() never adds null.
		if(availableItems.containsKey(itemId)) {
			activeItemIds.add(itemId);
		}
	}

	public final void
	removeValue(String itemId) {
		activeItemIds.remove(itemId);
	}

	public final boolean
	contains(String itemId) {
		return activeItemIds.contains(itemId);
	}

	public final List<String>
	getValues() {
		// The order of this list and the other item lists follows HashSet or HashMap iteration,
		// not the constructor's list order.
		return new ArrayList<>(activeItemIds);
	}

	public List<T>
	getActiveItems() {
		List<T> list = new ArrayList<>();
		for(String id : activeItemIds) {
			list.add(availableItems.get(id));
		}
		return list;
	}

	public List<T>
	getAllAvailableItems() {
		return new ArrayList<>(availableItems.values());
	}

	@Override
	public final boolean
	accept(Object object) {
		// Matches by id, so any EnumItem with an active id passes, not only the instances held
		// here.
		return object!=null && object instanceof EnumItem && activeItemIds!=null && activeItemIds.contains(((EnumItem) object).getId());
	}

	@Override
	public final boolean
	isActive() {
		return activeItemIds!=null && !activeItemIds.isEmpty();
	}

	@Override
	public final FilterInfo getFilterInfo() {
		EnumFilterInfo info = new EnumFilterInfo();
		info.setType(DataType.ENUM_TEXT);
		for(String id : activeItemIds) {
			info.addItemId(id);
		}
		return info;
	}

	@Override
	public final void
	clear() {
		activeItemIds.clear();
	}

	@Override
	public final String
	getFilterDataString() {
		// Ids are joined with ";" and no trailing separator: active ids a and b give "a;b" or
		// "b;a".
		StringBuilder result = new StringBuilder();

		for(String id : activeItemIds) {
			if(result.length()>0) {
				result.append(ID_DATA_SEPARATOR);
			}
			result.append(id);
		}

		return result.toString();
	}

	@Override
	public final void
	setFilterDataString(String dataStr) {
		// Cleared first, so the string replaces the active set instead of adding to it; ids that
		// are not available are dropped.
		clear();
		String[] ids = dataStr.split(ID_DATA_SEPARATOR);
		for(String id : ids) {
			if(availableItems.containsKey(id)) {
				addValue(id);
			}
		}
	}
}
