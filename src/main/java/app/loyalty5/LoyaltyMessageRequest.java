/*
 * GET request, with JSON data type and priority 0, for the loyalty message functionality. It adds
 * functionality, timestamp and the current market's ISO language code to the inherited parameters,
 * and keeps the base URL unchanged.
 */
package app.loyalty5;

import com.cynovia.mgcommon.webservice.HttpDataType;
import com.cynovia.mgcommon.webservice.HttpMethod;

import java.util.Map;

import app.annotations.DataType;
import app.annotations.Method;
import app.annotations.Priority;
import config.AppConfig;
import com.telnono.motoristphoenix.service.loyaltymessage.ValvoTixWrapper;
import market2.MarketFunctionalityParams;

@Priority(0)
@DataType(HttpDataType.JSON)
@Method(HttpMethod.GET)
public final class LoyaltyMessageRequest extends MarketFunctionalityParams<Object, ValvoTixWrapper> {

  @Override
  public final Map params(Object data) {
    // data is cast to Void, so any argument other than null throws ClassCastException.
    Map params = super.params((Void) data);
    params.put("functionality", "loyalty_message");
    params.put("timestamp", "0");
    params.put("lang", AppConfig.currentMarket.getIsoCode());
    return params;
  }

  @Override
  public final String url(Object data) {
    return super.url(null);
  }
}
