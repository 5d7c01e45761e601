/*
 * Minimal map and filter over lists through the package's own Function and Predicate interfaces.
 * map always builds a new list, while filter edits the list it is given, so the list's iterator
 * must support remove.
 */
package com.dorrevex.homeworkmaster.utils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 集合的 map / filter（低版本没有 Stream 时使用）
 */
public class CollectionsCompat {

    public interface Function<T, R> {
        R apply(T t);
    }

    public interface Predicate<T> {
        boolean test(T t);
    }

    /**
     * 按顺序把每个元素转换成新的元素，返回新的列表
     */
    public static <T, R> List<R> map(List<T> list, Function<? super T, ? extends R> function) {
        // The result list is pre-sized to the input, and its order follows the input order.
        List<R> result = new ArrayList<>(list.size());
        for (T t : list) {
            result.add(function.apply(t));
        }
        return result;
    }

    /**
     * 就地过滤：只保留满足条件的元素，返回同一个列表
     */
    public static <T> List<T> filter(List<T> list, Predicate<? super T> predicate) {
        Iterator<T> iterator = list.iterator();
        while (iterator.hasNext()) {
            if (!predicate.test(iterator.next())) {
                // Removing through the iterator avoids the ConcurrentModificationException that
                // list.remove would cause during the loop.
                iterator.remove();
            }
        }
        return list;
    }
}
