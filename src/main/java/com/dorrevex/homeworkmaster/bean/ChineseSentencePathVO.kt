/*
 * Holds the points of one sentence on a page, parcels them as page, point count, then each Point,
 * and derives a sort key from the first point.
 */
package com.dorrevex.homeworkmaster.bean

import android.graphics.Point
import android.os.Parcel
import android.os.Parcelable

/**
 * 语句路径
 */
data class ChineseSentencePathVO(val page:Int = -1, val path:List<Point> = emptyList()) : Parcelable{

    /**
     * 排序
     */
    fun getSort(): Int {

        return if(path.isEmpty()){
            0
        }else{
            val point = path.first()
            // Row-major key: point (30, 2) gives 2*100000+30 = 200030, so y decides the order
            // first as long as x stays below 100000; a path with no points gives 0.
            point.y * 100000 + point.x
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(page)
        dest.writeInt(path.size)
        path.forEach{
            // writeParcelable stores the class name with each point, and readParcelable on the
            // reading side resolves it through the given class loader.
            dest.writeParcelable(it, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<ChineseSentencePathVO> {
        override fun createFromParcel(parcel: Parcel): ChineseSentencePathVO {
            val page = parcel.readInt()
            val loc = parcel.readInt()
            val loc2 = mutableListOf<Point>().apply {
                repeat(loc){
                    add(parcel.readParcelable<Point>(ChineseSentencePathVO::class.java.classLoader))
                }
            }
            return ChineseSentencePathVO(page, loc2)
        }

        override fun newArray(size: Int): Array<ChineseSentencePathVO?> {
            return arrayOfNulls(size)
        }
    }
}
