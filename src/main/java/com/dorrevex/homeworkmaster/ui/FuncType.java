/*
 * Integer codes for the camera and lookup features. Static helpers turn a feature code into its
 * history-record code and tell whether the feature accepts several photos.
 */
package com.dorrevex.homeworkmaster.ui;

public interface FuncType {
    int SEARCH_QUEST = -1; // 单题查询或多题查询
    int SEARCH_QUEST_AI = -2; // 单题查询或多题查询(AI)
    int CORRECT_QUEST_AI = -3; // 作业批改(AI)

    int CHINESE_ARTICLE_CORRECT = 0; // 作文批改
    int CHINESE_PINYIN_CORRECT = 1; // 汉字拼音
    int MATH_ARITHMETIC_CORRECT = 2; // 算术批改
    int ENGLISH_ARTICLE_CORRECT = 3; // 英语作文/英语批改/英语作文识别
    int DICTIONARY = 4; // 汉语词典
    int XH_DICTIONARY = 5; // 新华字典
    int IDIOM = 6; //汉语常用词典
    int TRANSLATE = 7; // 翻译

    int CAMERA_TRANSLATE = 10; // 翻译拍照/人工翻译拍照


    /**
     * Only the four subject corrections and the two AI types map to a history code. Any other
     * code, such as SEARCH_QUEST or TRANSLATE, throws IllegalArgumentException.
     */
    static int toHistoryType(int cameraType) {
        switch (cameraType) {
            case ENGLISH_ARTICLE_CORRECT:
                return 17;

            case CHINESE_ARTICLE_CORRECT:
                return 4;

            case CHINESE_PINYIN_CORRECT:
                return 5;

            case MATH_ARITHMETIC_CORRECT:
                return 13;

            case SEARCH_QUEST_AI:
                return 1;

            case CORRECT_QUEST_AI:
                return 2;

            default:
                throw new IllegalArgumentException("cameraType is not support");
        }
    }

    /**
     * True for the AI correction and the four subject corrections. SEARCH_QUEST_AI has a history
     * code but still returns false here.
     */
    static boolean supportMultiplePhotos(int type) {
        return type == CORRECT_QUEST_AI
                || type == CHINESE_ARTICLE_CORRECT
                || type == CHINESE_PINYIN_CORRECT
                || type == MATH_ARITHMETIC_CORRECT
                || type == ENGLISH_ARTICLE_CORRECT;
    }
}
