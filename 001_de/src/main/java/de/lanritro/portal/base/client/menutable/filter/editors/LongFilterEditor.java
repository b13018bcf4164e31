package de.lanritro.portal.base.client.menutable.filter.editors;

import de.lanritro.Copyright;
import de.lanritro.portal.base.client.menutable.filter.models.LongFilterModel;
import de.lanritro.portal.base.client.menutable.filter.models.NumberFilterModel;
import de.lanritro.portal.base.client.util.FormatValidator;

/** Filter view to filter for {@link Long} values.
 * <p>
 * The user is able to enter either just on value (EQUALS) or a MIN-MAX range.
 * Validation of the input is performed using {@link FormatValidator#isValidLongFormat(String)}.
 * </p>
 * 
 */
@Copyright("Copyright © by LanriTro GmbH. All rights reserved.")
public class LongFilterEditor extends NumberFilterEditor<Long>
{
  /**
   * @see de.lanritro.portal.base.client.menutable.filter.FilterEditor#getDefaultModel()
   */
  @Override
  public NumberFilterModel<Long> getDefaultModel()
  {
    return new LongFilterModel();
  }

  /**
   * @see de.lanritro.portal.base.client.menutable.filter.editors.NumberFilterEditor#setMin(java.lang.String, de.lanritro.portal.base.client.menutable.filter.models.NumberFilterModel)
   */
  @Override
  protected void setMin(String min, NumberFilterModel<Long> filterModel)
  {
    // Null or empty input clears the bound. Any other text goes to new Long, which throws
    // NumberFormatException for text such as "12a"; that exception is not caught here.
    if (min != null && !min.isEmpty())
    {
      filterModel.setMin(new Long(min));
    }
    else
    {
      filterModel.setMin(null);
    }
  }

  /**
   * @see de.lanritro.portal.base.client.menutable.filter.editors.NumberFilterEditor#setMax(java.lang.String, de.lanritro.portal.base.client.menutable.filter.models.NumberFilterModel)
   */
  @Override
  protected void setMax(String max, NumberFilterModel<Long> filterModel)
  {
    if (max != null && !max.isEmpty())
    {
      filterModel.setMax(new Long(max));
    }
    else
    {
      filterModel.setMax(null);
    }
  }

  /**
   * @see de.lanritro.portal.base.client.menutable.filter.editors.NumberFilterEditor#isValid(java.lang.String)
   */
  @Override
  protected boolean isValid(String input)
  {
    // Used by NumberFilterEditor.checkInput only to toggle the error style on the box.
    return FormatValidator.isValidLongFormat(input);
  }

}
