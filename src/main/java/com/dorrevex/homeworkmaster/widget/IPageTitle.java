/*
 * Lets an implementer supply the title for the page at a given position.
 */
package com.dorrevex.homeworkmaster.widget;

public interface IPageTitle {
    CharSequence getPageTitle(int position);
}
