package com.cynovia.common.model.global.translations;

import json.JsonName;

/**
 * Carousel strings; only the "see all" label is mapped.
 */
public final class Carousel {
    @JsonName("see_all")
    public String seeAll;
}
