/*
 * Stores the points that mark text on one page and turns them into a closed outline for drawing.
 * getChineseSentencePathVO builds that outline. In the Parcel, the page number comes first, then
 * the point count, then each Point written with writeParcelable; createFromParcel reads them back
 * in the same order.
 */
package com.dorrevex.homeworkmaster.bean

import android.graphics.Point
import android.os.Parcel
import android.os.Parcelable

/**
 * 某一页中文字的位置坐标
 */
data class ChineseLocationBean(val page: Int = 0, val location: List<Point> = listOf()) : Parcelable {
    /**
     * Keeps the points in order, then appends them again in reverse with fontHeight subtracted
     * from y, so the path runs along the points and back along a parallel line. For example,
     * [(0,10),(5,10)] with fontHeight 4 gives [(0,10),(5,10),(5,6),(0,6)]. An empty location gives
     * an empty path.
     */
    fun getChineseSentencePathVO(fontHeight: Int):ChineseSentencePathVO{
        val list = mutableListOf<Point>()
        list.addAll(location)
        for (index in location.size - 1 downTo 0){
            list.add(Point(location[index].x, location[index].y - fontHeight))
        }
        return ChineseSentencePathVO(page, list.toList())
    }

    fun isEmpty(): Boolean = location.isEmpty()

    companion object CREATOR : Parcelable.Creator<ChineseLocationBean> {
        override fun createFromParcel(parcel: Parcel): ChineseLocationBean {
            val page = parcel.readInt()
            //  location
            val locationSize = parcel.readInt()
            val locationTmp = mutableListOf<Point?>()
            for (index in 0 until locationSize) {
                val tmp = parcel.readParcelable<Point>(ChineseLocationBean::class.java.classLoader)
                locationTmp.add(tmp)
            }
            @Suppress("UNCHECKED_CAST")
            val location:List<Point> = locationTmp as List<Point>
            return ChineseLocationBean(page, location)
        }

        override fun newArray(size: Int): Array<ChineseLocationBean?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(page)
        dest.writeInt(location.size)
        location.forEach {
            dest.writeParcelable(it, flags)
        }
    }
}
