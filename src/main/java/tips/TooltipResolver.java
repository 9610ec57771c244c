package tips;

import com.cynovia.common.model.global.config.SoldaniaTip;
import com.cynovia.common.model.global.config.SoldaniaTipParameter;
import com.telnono.motoristphoenix.model.soldania.SoldaniaEvent;

import java.util.List;

import config.AppConfig;

/**
 * Matches the configured drive tips to driving events: a tip belongs to an event when one of its
 * parameters carries the event type's code (hals, hahs, hbls, hbhs).
 */
public final class TooltipResolver {

    private TooltipResolver() {
    }

    public static boolean isRelevant(SoldaniaTip tip, SoldaniaEvent event) {
        if (tip == null || event == null || event.getType() == null) {
            return false;
        }
        String code = event.getType().name();
        for (SoldaniaTipParameter parameter : tip.getParameters()) {
            if (code.equalsIgnoreCase(parameter.getId())) {
                return true;
            }
        }
        return false;
    }

    public static boolean isRelevant(SoldaniaTip tip, List<SoldaniaEvent> events) {
        for (SoldaniaEvent event : events) {
            if (isRelevant(tip, event)) {
                return true;
            }
        }
        return false;
    }

    /** The first configured tip for the event's type, or null when none is configured. */
    public static SoldaniaTip resolveTip(SoldaniaEvent event) {
        for (SoldaniaTip tip : AppConfig.getConfig().getAvailableSoldaniaTips()) {
            if (isRelevant(tip, event)) {
                return tip;
            }
        }
        return null;
    }
}
