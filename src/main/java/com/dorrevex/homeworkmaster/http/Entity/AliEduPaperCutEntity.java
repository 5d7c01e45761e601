/*
 * Turns a page-cut result, a list of subjects each holding outlined content entries, into flat
 * lists: getSplitQuestBeans builds SplitQuestBean objects from each entry's points, and getRegions
 * builds SegmentEntity.RegionsDTO objects with a comma-joined bounding box. Both walk subjects and
 * then entries in list order and add one element per entry, so the n-th element of either result
 * comes from the same entry.
 */
package com.dorrevex.homeworkmaster.http.Entity;

import com.dorrevex.homeworkmaster.bean.SplitQuestBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AliEduPaperCutEntity implements Serializable {

    public int page_id;
    public List<Subject> subject_list;

    /**
     * Returns an empty list when subject_list is null; subjects whose content_list_info is null
     * add nothing.
     */
    public List<SplitQuestBean> getSplitQuestBeans() {
        if (subject_list == null) return new ArrayList<>();
        List<SplitQuestBean> beans = new ArrayList<>();
        for (Subject subject : subject_list) {
            if (subject.content_list_info != null) {
                for (ContentListInfo contentListInfo : subject.content_list_info) {
                    SplitQuestBean splitQuestBean = contentListInfo.toSplitQuestBean();
                    beans.add(splitQuestBean);
                }
            }
        }
        return beans;
    }


    /**
     * Uses the same walk as getSplitQuestBeans, but toRegionsDTO returns null for entries without
     * exactly four points, and those nulls are added as well, so the list can contain null
     * elements at those positions.
     */
    public List<SegmentEntity.RegionsDTO> getRegions() {
        if (subject_list == null) return new ArrayList<>();
        List<SegmentEntity.RegionsDTO> beans = new ArrayList<>();
        for (Subject subject : subject_list) {
            if (subject.content_list_info != null) {
                for (ContentListInfo contentListInfo : subject.content_list_info) {
                    SegmentEntity.RegionsDTO regions = contentListInfo.toRegionsDTO();
                    beans.add(regions);
                }
            }
        }
        return beans;
    }

    /**
     * Groups the content entries of one subject; the conversions above read only
     * content_list_info.
     */
    public static class Subject implements Serializable {
        public boolean is_multipage;
        public List<ContentListInfo> content_list_info;
    }

    /**
     * One outlined region whose pos list holds its corner points in order.
     */
    public static class ContentListInfo implements Serializable {
        public int doc_index;
        public List<Point> pos;

        public SplitQuestBean toSplitQuestBean() {
            // Copies each serializable Point into an android.graphics.Point, keeping the order of
            // pos.
            List<android.graphics.Point> points = new ArrayList<>();
            for (Point point : pos) {
                points.add(new android.graphics.Point(point.x, point.y));
            }
            return new SplitQuestBean(points);
        }

        public SegmentEntity.RegionsDTO toRegionsDTO() {
            // Only a four-point outline gives a region; a null list or any other count, such as
            // three or five points, returns null.
            if (pos == null || pos.size() != 4) return null;
            SegmentEntity.RegionsDTO bean = new SegmentEntity.RegionsDTO();
            // Writes the corners as eight comma-separated integers x0,y0,x1,y1,x2,y2,x3,y3; for
            // example, corners (0,0), (10,0), (10,5) and (0,5) give "0,0,10,0,10,5,0,5".
            bean.setBoundingBox(
                    pos.get(0).x + "," +
                            pos.get(0).y + "," +
                            pos.get(1).x + "," +
                            pos.get(1).y + "," +
                            pos.get(2).x + "," +
                            pos.get(2).y + "," +
                            pos.get(3).x + "," +
                            pos.get(3).y
            );

            // The entries here carry no score or segment, so fixed values are filled in: 0.0 and
            // an empty string.
            bean.setScore(0.0);
            bean.setSegment("");
            return bean;
        }
    }

    /**
     * Serializable integer coordinate pair; the conversions turn it into android.graphics.Point.
     */
    public static class Point implements Serializable {
        public int x;
        public int y;
    }

}
