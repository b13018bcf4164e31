package de.lanritro.portal.base.client.menutable;

import com.google.gwt.core.client.Scheduler;
import com.google.gwt.safehtml.shared.SafeHtml;
import com.google.gwt.safehtml.shared.SafeHtmlBuilder;
import com.google.gwt.user.client.Command;
import com.google.gwt.user.client.ui.Image;
import com.google.gwt.user.client.ui.InlineLabel;
import com.google.gwt.user.client.ui.MenuItem;

import de.lanritro.Copyright;
import de.lanritro.portal.base.client.menutable.columnmodel.ColumnModel;
import de.lanritro.portal.base.client.menutable.columnmodel.HasColumnConfiguration;
import de.lanritro.portal.base.client.menutable.locale.MenuTableLocale;
import de.lanritro.portal.base.client.util.ImageHelper;
import de.lanritro.portal.base.client.util.menu.PopupMenu;

import java.util.ArrayList;
import java.util.List;

/**
 * The popup menu class allows to modify the table. It consists of two areas. The first one
 * controls the key points of the table; the second one allows to add or remove single columns.
 */
@Copyright("Copyright © by LanriTro GmbH. All rights reserved.")
public class TablePopupMenu extends PopupMenu implements MainMenu {
    
    /**
     * The delegate interface which offers many actions of the table.
     */
    @Copyright("Copyright © by LanriTro GmbH. All rights reserved.")
    public interface Delegate {
        void onSetUniformColumnWidth();
        void onFitToParent();
        void onShowAllColumns();
        void onResetTable();
        void onVisibilityChange(String columnId);
        boolean isColumnShown(String columnId);
    }
    
    /** A style constant, marking menu item, as disabled. */
    private static final String DISABLED_TEXT_CLASS = "disabledText";
    
    /** A checkmark displayed when a column is visible. */
    public static final String CHECKED_MARK_URL = CommonConfig.getResources().checkMark().getSafeUri().asString();
    /** A checkmark unmarked displayed when a column is invisible. */
    public static final String UNCHECKED_MARK_URL = CommonConfig.getResources().uncheckedMark().getSafeUri().asString();

    // A reference to the delegate, where most of the actions are being invoked.
    private final Delegate delegate;
    
    // A hasColumnConfiguration to inspect the column state.
    private final HasColumnConfiguration hasColumnConfiguration;
    
    // A list of custom menu items.
    private final List<MenuItem> customMenuItems = new ArrayList<MenuItem>();

    /**
     * The constructor. Must not be null.
     * @param delegate The delegate which invokes the actions. Not null;
     * @param hasColumnConfiguration The HasColumnConfiguration to inspect the column state. Not null.
     */
    public TablePopupMenu(final Delegate delegate, HasColumnConfiguration hasColumnConfiguration) {
        if (delegate == null)
            throw new IllegalArgumentException("delegate cannot be null");
        if (hasColumnConfiguration == null)
            throw new IllegalArgumentException("hasColumnConfiguration cannot be null");
        this.delegate = delegate;
        this.hasColumnConfiguration = hasColumnConfiguration;
    }

    @Override
    public void addCustomItem(MenuItem item) {
        // Null items are silently ignored. The same item may be added more than once.
        if (item != null)
            customMenuItems.add(item);
    }

    @Override
    public void removeCustomItem(MenuItem item) {
        // Removes only the first occurrence of a duplicated item.
        customMenuItems.remove(item);
    }

    @Override
    public List<MenuItem> getCustomMenuItems() {
        // Returns a copy, so callers cannot change the menu's list through it.
        return new ArrayList<MenuItem>(customMenuItems);
    }

    @Override
    public void removeAllCustomItems() {
        customMenuItems.clear();
    }

    /**
     * Adds a column item for single column selection/treatment.
     * @param columnModel The model for that column.
     */
    private void addColumnItem(final ColumnModel columnModel) {
        final String columnName = columnModel.getName();
        // The check mark comes from the delegate, while enablement below comes from the column
        // model. The two sources may disagree.
        final boolean columnShown = delegate.isColumnShown(columnModel.getId());
        // A hidden column can always be shown again. A visible column can be toggled only if
        // hiding is enabled for it.
        final boolean itemEnabled = !columnModel.isVisible() || columnModel.isHideEnabled();
        final ColumnToggleMenuItem item = new ColumnToggleMenuItem(computeItemHtml(columnShown, itemEnabled, columnName), columnName, columnShown, itemEnabled);
        Command cmd = new Command() {
            @Override
            public void execute() {
                // Toggle visibility of the column
                delegate.onVisibilityChange(columnModel.getId());
                // The item's check mark is updated deferred.
                Scheduler.ScheduledCommand schedCmd = new Scheduler.ScheduledCommand() {
                    @Override
                    public void execute() {
                        // Inverse columnShown and change html of toggle item such that it will contain the
                        // corresponding image (check mark or unchecked mark)
                        item.toggleColumnShown();
                    }
                };
                // Deferred so the check mark flips only after the current event and the visibility
                // change have finished.
                Scheduler.get().scheduleDeferred(schedCmd);
            }
        };
        item.setScheduledCommand(cmd);
        // A visible column that may not be hidden gets a disabled item.
        item.setEnabled(itemEnabled);
        getMenuBar().addItem(item);
    }

    private SafeHtml computeItemHtml(boolean columnShown, final boolean itemEnabled, String columnName) {
        final SafeHtmlBuilder sb = new SafeHtmlBuilder();
        final Image icon = ImageHelper.createImage(columnShown ? CHECKED_MARK_URL : UNCHECKED_MARK_URL);
        final InlineLabel label = new InlineLabel(columnName);
        if (itemEnabled) {
            label.getElement().removeClassName(DISABLED_TEXT_CLASS);
        } else {
            label.getElement().addClassName(DISABLED_TEXT_CLASS);
        }
        sb.append(ImageHelper.createLabeledIconHtml(icon, label, ImageHelper.ICON_SIZE_16, true));
        return sb.toSafeHtml();
    }

    /**
     * This method overrides here the primary show() method, its role is to create a list of menu items which can be
     * used to display and act on the table.
     */
    @Override
    public void show() {
        // The menu is rebuilt on every show, so check marks, custom items and the reset item's
        // state reflect the current table.
        this.clear();
        final MenuTableLocale tableLocale = CommonConfig.getLocale();
        // Auto fit column widths.
        addItem(tableLocale.autoColumnWidths(), new Command() {
            @Override
            public void execute() {
                delegate.onFitToParent();
                closeMenu();
            }
        });
        // Set width of all visible columns to the same size.
        addItem(tableLocale.uniformColumnWidth(), new Command() {
            @Override
            public void execute() {
                delegate.onSetUniformColumnWidth();
                closeMenu();
            }
        });
        getMenuBar().addSeparator();
        //Show custom menu items
        if (!customMenuItems.isEmpty()) {
            for (MenuItem item : customMenuItems) {
                addItem(item);
            }
            getMenuBar().addSeparator();
        }
        // Show all columns.
        addItem(tableLocale.showAllColumns(), new Command() {
            @Override
            public void execute() {
                delegate.onShowAllColumns();
                closeMenu();
            }
        });
        // Reset table; only enabled while sorts or filters are active.
        MenuItem resetTableItem = addItem(tableLocale.resetTable(), new Command() {
            @Override
            public void execute() {
                delegate.onResetTable();
                closeMenu();
            }
        });
        // Evaluated only when the menu is shown. It is enabled only while sorts or filters are
        // active.
        resetTableItem.setEnabled(hasColumnConfiguration.hasActiveSortsOrFilters());
        getMenuBar().addSeparator();
        // Add menu items for each column.
        for (ColumnModel columnModel : hasColumnConfiguration.getColumnConfiguration()) {
            addColumnItem(columnModel);
        }
        // The parent show runs only after all items are in the menu bar.
        super.show();
    }

    // Simply hides the popup menu off the table.
    @Override
    public void closeMenu() {
        hide();
    }
    
    //A subclass of MenuItem that keeps track of the toggling of its associated column
    class ColumnToggleMenuItem extends MenuItem {
        /**
         * Defaults apply to the one-argument constructor, whose item is labelled "dummy" when
         * toggled.
         */
        boolean columnShown = true;
        boolean enabled = true;

        // Reference to the item's name stored as an attribute so that changing the status that of that item can be
        // easily kept aligned with its corresponding label
        // (see also ColumnToggleMenuItem.toggleColumnShown())
        private final String name;

        public ColumnToggleMenuItem(SafeHtml html) {
            super(html);
            this.name = "dummy";
        }
        
        public ColumnToggleMenuItem(SafeHtml html, String itemName, boolean columnShown, boolean enabled) {
            super(html);
            this.name = itemName;
            this.enabled = enabled;
            this.columnShown = columnShown;
        }
        
        public final boolean isColumnShown() {
            return columnShown;
        }
        
        public final void toggleColumnShown() {
            this.columnShown = !this.columnShown;
            // Flips only the check mark. The enabled state and the name stay as they were at
            // construction.
            this.setHTML(computeItemHtml(this.isColumnShown(), enabled, name));
        }
    }
    
}
