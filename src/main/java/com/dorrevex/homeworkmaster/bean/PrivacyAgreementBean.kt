/*
 * Holds a link and a content string and passes them through a Parcel as two strings, with the link
 * first.
 */
package com.dorrevex.homeworkmaster.bean

import android.os.Parcel
import android.os.Parcelable

data class PrivacyAgreementBean(
    val link: String = "",
    val content: String = ""
):Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(link)
        dest.writeString(content)
    }

    companion object CREATOR : Parcelable.Creator<PrivacyAgreementBean> {
        override fun createFromParcel(parcel: Parcel): PrivacyAgreementBean {
            return PrivacyAgreementBean(
                link = parcel.readString()!!,
                content = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<PrivacyAgreementBean?> {
            return arrayOfNulls(size)
        }
    }
}
