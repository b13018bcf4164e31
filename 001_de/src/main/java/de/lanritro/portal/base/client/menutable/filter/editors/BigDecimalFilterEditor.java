/*
 * Supplies the BigDecimal parts of NumberFilterEditor: a BigDecimalFilterModel as the default
 * model, the conversion of the min and max input strings into model bounds, and input validation.
 * Each non-empty bound string passes through FormatValidator.format before new BigDecimal parses
 * it.
 */
package de.lanritro.portal.base.client.menutable.filter.editors;

import de.lanritro.Copyright;
import de.lanritro.portal.base.client.menutable.filter.models.BigDecimalFilterModel;
import de.lanritro.portal.base.client.menutable.filter.models.NumberFilterModel;
import de.lanritro.portal.base.client.util.FormatValidator;

import java.math.BigDecimal;

/**
 * Class which creates a filter by number for {@link BigDecimal} numbers.
 */
@Copyright("Copyright © by Sample Vendor Ltd. All rights reserved.")
public class BigDecimalFilterEditor extends NumberFilterEditor<BigDecimal>
{

  /* (non-Javadoc)
   * @see de.lanritro.portal.base.client.menutable.filter.FilterEditor#getDefaultModel()
   */
  @Override
  public NumberFilterModel<BigDecimal> getDefaultModel()
  {
    return new BigDecimalFilterModel();
  }

  @Override
  protected void setMin(String min, NumberFilterModel<BigDecimal> filterModel)
  {
    // A null or empty input sets the lower bound to null, so that side has no limit. A string
    // still unparsable after format makes the BigDecimal constructor throw NumberFormatException.
    if(min != null && !min.isEmpty()) filterModel.setMin(new BigDecimal(FormatValidator.format(min)));
    else filterModel.setMin(null);
  }

  @Override
  protected void setMax(String max, NumberFilterModel<BigDecimal> filterModel)
  {
    // Same handling as setMin, applied to the upper bound.
    if(max != null && !max.isEmpty()) filterModel.setMax(new BigDecimal(FormatValidator.format(max)));
    else filterModel.setMax(null);
  }
  
  @Override
  protected boolean isValid(String input)
  {
    return FormatValidator.isValidDecimalFormat(input);
  }


}
