/*
 * Renders a String cell by appending the value to the builder as an HTML constant, leaving the
 * text unchanged.
 */
package de.lanritro.portal.base.client.menutable.controlcolumn;

import com.google.gwt.cell.client.AbstractCell;
import com.google.gwt.safehtml.shared.SafeHtmlBuilder;

/**
 * Renders a raw html string to the cell. The Html is not escaped!
 */
public class HtmlCell extends AbstractCell<String> {
  public HtmlCell() {
    super();
  }

  @Override
  public void render(Context context, String value, SafeHtmlBuilder sb) {
    sb.appendHtmlConstant(value);
  }
}
