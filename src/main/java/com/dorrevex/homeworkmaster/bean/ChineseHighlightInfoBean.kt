/*
 * Carries an int count and one optional Parcelable payload of any type through a Parcel, writing
 * the count first and the payload second.
 */
package com.dorrevex.homeworkmaster.bean

import android.os.Parcel
import android.os.Parcelable

data class ChineseHighlightInfoBean<T : Parcelable>(val num: Int = 0, val info: T? = null) :
        Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ChineseHighlightInfoBean<*>> {
            override fun createFromParcel(parcel: Parcel): ChineseHighlightInfoBean<*> {
                val num = parcel.readInt()
                // This reads back the class name that writeParcelable stored and resolves it with
                // this class's loader. A null payload is read back as null.
                val info = parcel.readParcelable<Parcelable>(ChineseHighlightInfoBean::class.java.classLoader)
                // T is not known at runtime, so the rebuilt bean is typed as Parcelable.
                return ChineseHighlightInfoBean<Parcelable>(num, info)
            }

            override fun newArray(size: Int): Array<ChineseHighlightInfoBean<*>?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(num)
        parcel.writeParcelable(info, flags)
    }
}
