/*
 * Wraps a list of points and parcels it as a count followed by each point written as its own
 * Parcelable. The count lets the creator know how many entries to read back.
 */
package com.dorrevex.homeworkmaster.bean

import android.graphics.Point
import android.os.Parcel
import android.os.Parcelable

data class SplitQuestBean(
    val points: List<Point>
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // 首先写入列表的大小
        dest.writeInt(points.size)
        // 然后依次写入每个 Point 对象
        points.forEach { point : Point ->
            dest.writeParcelable(point,flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<SplitQuestBean> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): SplitQuestBean {
            // The count drives the loop below, so a count of 0 gives an empty list, and the
            // ArrayList is presized to that count.
            val size = parcel.readInt()
            // Entries are kept exactly as read, including nulls
            val points = ArrayList<Point?>(size)
            for (i in 0 until size) {
                // Each entry is resolved with the class loader that loaded this bean.
                val point = parcel.readParcelable<Point>(SplitQuestBean::class.java.classLoader)
                points.add(point)
            }
            return SplitQuestBean(points as List<Point>)
        }

        override fun newArray(size: Int): Array<SplitQuestBean?> {
            return arrayOfNulls(size)
        }
    }
}
