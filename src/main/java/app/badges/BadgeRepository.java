package app.badges;

import android.util.Pair;

import com.cynovia.common.model.badges.Badge;
import com.cynovia.common.model.badges.BadgeFamily;
import com.cynovia.common.model.badges.BadgeFilter;
import com.cynovia.common.model.global.config.CmsBadge;
import com.cynovia.common.model.robbins.RobbinsAnonymousUser;
import com.telnono.motoristphoenix.model.badges.RobbinsBadge;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import app.robbins.AwardedBadgesService;
import app.robbins.UserActivityParam;
import callback.SimpleCallback;
import config.AppConfig;
import error.ServiceError;
import request.BaseRequestListener;

/**
 * The badges of the market (from the config) grouped by family, with the ones the user was awarded
 * (from Robbins) unlocked; plus the filtering and counting the badge screens need.
 */
public final class BadgeRepository {

    public static final int STATE_IDLE = 0;
    public static final int STATE_LOADING = 1;
    public static final int STATE_LOADED = 2;

    /** Where the last load stands: STATE_IDLE, STATE_LOADING or STATE_LOADED. */
    public static int STATE = STATE_IDLE;

    private BadgeRepository() {
    }

    /**
     * All available badges of the config, locked, grouped by family in family order and sorted
     * within each family; hidden badges are left out.
     */
    public static LinkedHashMap<BadgeFamily, List<Badge>> getDefaultBadgeMap() {
        return buildMap(new HashMap<Long, RobbinsBadge>());
    }

    /**
     * Loads the user's awarded badges and hands the badge map to the callback; without a user
     * that collects badges the default (all locked) map is handed over.
     */
    public static void loadBadges(final SimpleCallback<Map<BadgeFamily, List<Badge>>> callback) {
        RobbinsAnonymousUser user = AppConfig.anonymousUser;
        if (user == null || !Boolean.TRUE.equals(user.areCollectBadgesEnabled())) {
            callback.onResult(getDefaultBadgeMap());
            return;
        }
        STATE = STATE_LOADING;
        new AwardedBadgesService().execute(new UserActivityParam(user.getId()), new BaseRequestListener<List<RobbinsBadge>>() {
            @Override
            public void onResponse(List<RobbinsBadge> awarded, Boolean isRefresh) {
                STATE = STATE_LOADED;
                Map<Long, RobbinsBadge> byId = new HashMap<>();
                if (awarded != null) {
                    for (RobbinsBadge badge : awarded) {
                        byId.put(badge.getId(), badge);
                    }
                }
                callback.onResult(buildMap(byId));
            }

            @Override
            public void onFailure(ServiceError error) {
                STATE = STATE_IDLE;
                callback.onFailure(error);
            }
        });
    }

    private static LinkedHashMap<BadgeFamily, List<Badge>> buildMap(Map<Long, RobbinsBadge> awarded) {
        TreeMap<BadgeFamily, List<Badge>> families = new TreeMap<>();
        for (CmsBadge cmsBadge : AppConfig.getConfig().getAvailableBadges()) {
            Badge badge = new Badge(cmsBadge);
            RobbinsBadge robbinsBadge = awarded.get(badge.getId());
            if (robbinsBadge != null) {
                badge.setAwardedDate(robbinsBadge.getAwardedDate());
            }
            if (badge.isHidden() && badge.isLocked()) {
                continue;
            }
            BadgeFamily family = BadgeFamily.fromBadge(badge);
            List<Badge> badges = families.get(family);
            if (badges == null) {
                badges = new ArrayList<>();
                families.put(family, badges);
            }
            badges.add(badge);
        }
        LinkedHashMap<BadgeFamily, List<Badge>> map = new LinkedHashMap<>();
        for (Map.Entry<BadgeFamily, List<Badge>> entry : families.entrySet()) {
            Collections.sort(entry.getValue(), new Badge.SortOrderComparator());
            map.put(entry.getKey(), entry.getValue());
        }
        return map;
    }

    /**
     * The categories of the badges in the map, each once, in the order first met.
     */
    public static List<String> getCategories(Map<BadgeFamily, List<Badge>> badgesByFamily) {
        List<String> categories = new ArrayList<>();
        for (List<Badge> badges : badgesByFamily.values()) {
            for (Badge badge : badges) {
                String category = badge.getCategory();
                if (category != null && !categories.contains(category)) {
                    categories.add(category);
                }
            }
        }
        return categories;
    }

    /**
     * Keeps the badges of the selected categories (all when none is selected) with the selected
     * status; families left without badges are dropped.
     */
    public static LinkedHashMap<BadgeFamily, List<Badge>> filterBadges(Map<BadgeFamily, List<Badge>> badgesByFamily, BadgeFilter filter) {
        LinkedHashMap<BadgeFamily, List<Badge>> filtered = new LinkedHashMap<>();
        for (Map.Entry<BadgeFamily, List<Badge>> entry : badgesByFamily.entrySet()) {
            List<Badge> kept = new ArrayList<>();
            for (Badge badge : entry.getValue()) {
                if (filter != null && !filter.areAllCategoriesSelected() && !filter.getSelectedCategories().contains(badge.getCategory())) {
                    continue;
                }
                BadgeFilter.Status status = filter != null ? filter.getStatus() : BadgeFilter.Status.ALL;
                if (status == BadgeFilter.Status.LOCKED && !badge.isLocked()) {
                    continue;
                }
                if (status == BadgeFilter.Status.UNLOCKED && badge.isLocked()) {
                    continue;
                }
                kept.add(badge);
            }
            if (!kept.isEmpty()) {
                filtered.put(entry.getKey(), kept);
            }
        }
        return filtered;
    }

    /**
     * The number of unlocked badges (first) and of all badges (second) in the map.
     */
    public static Pair<Integer, Integer> getProgress(Map<BadgeFamily, List<Badge>> badgesByFamily) {
        int unlocked = 0;
        int total = 0;
        for (List<Badge> badges : badgesByFamily.values()) {
            for (Badge badge : badges) {
                total++;
                if (!badge.isLocked()) {
                    unlocked++;
                }
            }
        }
        return new Pair<>(unlocked, total);
    }
}
