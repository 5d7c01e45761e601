/*
 * Two codes that choose between querying a single question and several.
 */
package com.dorrevex.homeworkmaster.ui;

public interface SearchQuestMode {
    int SEARCH_SINGLE_QUEST = 1; // 单题查询
    int SEARCH_MULTIPLE_QUEST = 2; // 多题查询
}
