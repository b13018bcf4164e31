/*
 * Behaves exactly like the string editor, with the same text box and Enter and click handling;
 * getDefaultModel returns a RegexFilterModel instead of a StringFilterModel.
 */
package de.lanritro.portal.base.client.menutable.filter.editors;

import de.lanritro.Copyright;
import de.lanritro.portal.base.client.menutable.filter.models.RegexFilterModel;

@Copyright("Copyright © by LanriTro GmbH. All rights reserved.")
public class RegexFilterEditor extends StringFilterEditor
{
  public RegexFilterEditor(String buttonLabel, RegexFilterModel filterModel)
  {
    super(buttonLabel, filterModel);
  }

  public RegexFilterEditor(String buttonLabel)
  {
    super(buttonLabel);
  }

  @Override
  public RegexFilterModel getDefaultModel()
  {
    return new RegexFilterModel();
  }
}
