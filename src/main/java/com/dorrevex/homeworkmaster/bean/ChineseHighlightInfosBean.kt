/*
 * Wraps a count and a list of Parcelable correction results so that one kind of highlight can
 * travel through a Parcel. The count is written first, then the list size, then each item with
 * writeParcelable. That call records each item's class, so createFromParcel can rebuild items of
 * any Parcelable type with readParcelable.
 */
package com.dorrevex.homeworkmaster.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * 亮点批改的总体对象，用来保存每一种亮点的批改结果
 */
data class ChineseHighlightInfosBean<T : Parcelable>(val num: Int = 0,val info: List<T> = listOf()) :Parcelable{

    fun isEmpty(): Boolean = info.isEmpty()

    companion object CREATOR : Parcelable.Creator<ChineseHighlightInfosBean<*>>{
        // Reads the fields in the same order writeToParcel wrote them. The element type T cannot
        // be recovered, so the result is a star-projected bean.
        override fun createFromParcel(source: Parcel): ChineseHighlightInfosBean<*> {
            val num = source.readInt()
            val size = source.readInt()
            val tmpList = mutableListOf<Parcelable?>()
            for (index in 0 until size) {
                val tmp = source.readParcelable<Parcelable>(ChineseHighlightInfosBean::class.java.classLoader)
                tmpList.add(tmp)
            }
            @Suppress("UNCHECKED_CAST")
            val info:List<Parcelable> = tmpList as List<Parcelable>
            return ChineseHighlightInfosBean(num,info)
        }

        override fun newArray(size: Int): Array<ChineseHighlightInfosBean<*>?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(num)
        dest.writeInt(info.size)
        info.forEach {
            dest.writeParcelable((it as T),flags)
        }
    }
}
