/*
 * A help section whose questions Gson reads as HelpFaqQuestion items. getQuestions copies them
 * into a widened list, which is empty when there are none.
 */
package com.cynovia.common.model.global.config;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class HelpFaq extends AbstractFaq {

    @SerializedName("questions")
    private List<HelpFaqQuestion> questions;

    @Override
    public List<AbstractFaqQuestion> getQuestions() {
        return questions == null ? new ArrayList<AbstractFaqQuestion>() : new ArrayList<AbstractFaqQuestion>(questions);
    }
}
